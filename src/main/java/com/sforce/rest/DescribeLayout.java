/*
 * Empty type with no fields or methods.
 */
package com.sforce.rest;

public class DescribeLayout {
}
