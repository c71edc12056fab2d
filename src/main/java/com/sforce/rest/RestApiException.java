/*
 * Checked exception that adds no fields or constructors of its own.
 */
package com.sforce.rest;

public class RestApiException extends Exception {
}
