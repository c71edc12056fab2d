/*
 * Log level constants, mapped to the level element of LogInfo.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

public enum LogCategoryLevel {

    Internal,
    Finest,
    Finer,
    Fine,
    Debug,
    Info,
    Warn,
    Error;

}
