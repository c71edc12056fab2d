/*
 * Abstract root for the record types that RestConnection creates, gets, updates and deletes.
 */
package com.sforce.rest.pojo;

public abstract class SObject {
}
