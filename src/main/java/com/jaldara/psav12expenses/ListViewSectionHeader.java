package com.jaldara.psav12expenses;

/**
 * A section title row in the sectioned lists; its title is shown in list_item_section.
 */
public class ListViewSectionHeader implements ListViewHeader {
	private String title;

	public ListViewSectionHeader(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public boolean isSection() {
		return true;
	}
}
