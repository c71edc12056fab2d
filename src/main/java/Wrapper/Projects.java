/*
 * Holds one project's id, name, account name, billable flag and resource name as plain strings;
 * each setter stores its argument as given, without checks.
 */
package Wrapper;

/**
 * One row of the Projects table. IsBillable holds the text "true" or "false".
 */
public class Projects {
	String Id;
	String Name;
	String AccountName;
	String IsBillable;
	String ResourceName;

	public String getiD() {
		return Id;
	}
	public void setiD(String iD) {
		this.Id = iD;
	}
	/**
	 * getProjectName and setProjectName read and write the Name field, and getiD and setiD the Id
	 * field, so the accessor names differ from the field names.
	 */
	public String getProjectName() {
		return Name;
	}
	public void setProjectName(String projectName) {
		this.Name = projectName;
	}
	public String getAccountName() {
		return AccountName;
	}
	public void setAccountName(String accountName) {
		this.AccountName = accountName;
	}
	public String getIsBillable() {
		return IsBillable;
	}
	public void setIsBillable(String isBillable) {
		this.IsBillable = isBillable;
	}
	public String getResourceName() {
		return ResourceName;
	}
	public void setResourceName(String resourceName) {
		this.ResourceName = resourceName;
	}
	
}
