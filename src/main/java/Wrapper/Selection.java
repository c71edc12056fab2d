package Wrapper;

/**
 * Holds the Id and Name of one milestone, phase or methodology.
 */
public class Selection {
	String Id;
	String Name;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		this.Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

}
