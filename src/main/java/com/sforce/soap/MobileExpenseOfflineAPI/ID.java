package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * This is the SOAP ID simple type.
 */
public enum ID { }
