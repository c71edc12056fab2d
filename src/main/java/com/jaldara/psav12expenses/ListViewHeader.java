/*
 * Common row type; isSection reports whether a row is a section title.
 */
package com.jaldara.psav12expenses;

public interface ListViewHeader {
	

	
	public boolean isSection();
	
	
}
