/*
 * Empty type with no fields or methods, so it carries no result data.
 */
package com.sforce.rest;

public class SObjectResult {
}
