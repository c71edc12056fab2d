package Wrapper;

/**
 * Holds a single expense type name; there is no other state.
 */
public class Type {
	String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
