/*
 * Empty outer type holding an empty nested SobjectDescribe; neither has state.
 */
package com.sforce.rest;

public class DescribeSobject {
	public static class SobjectDescribe {
	}
}
