/*
 * Holds a single currency name, with a getter and setter.
 */
package Wrapper;

public class Currency {
	String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
