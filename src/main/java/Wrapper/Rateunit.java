/*
 * Holds a single rate unit name, with a getter and setter.
 */
package Wrapper;

public class Rateunit {
	
	String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
