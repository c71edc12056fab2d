/*
 * Holds one assignment or project row as strings with plain getters and setters. AssignmentList
 * fills it from database cursor columns, and its search matches typed text against getName. The
 * search view's adapter receives these objects directly.
 */
package Wrapper;

public class Assignment {
	String AssignmentId;
	String Name;
	String AccountName;
	String Projectid;
	String ProjectName;
	/**
	 * The billable flag is kept as text, copied unchanged from the database cursor into the list
	 * item.
	 */
	String Isbillable;
	String ResourceName;
	
	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		this.Name = name;
	}
	public String getAccountName() {
		return AccountName;
	}
	public void setAccountName(String accountName) {
		this.AccountName = accountName;
	}
	public String getProjectid() {
		return Projectid;
	}
	public void setProjectid(String projectid) {
		this.Projectid = projectid;
	}
	public String getProjectName() {
		return ProjectName;
	}
	public void setProjectName(String projectName) {
		this.ProjectName = projectName;
	}
	public String getAssignmentId() {
		return AssignmentId;
	}
	public void setAssignmentId(String assignmentId) {
		this.AssignmentId = assignmentId;
	}
	public String getIsbillable() {
		return Isbillable;
	}
	public void setIsbillable(String isbillable) {
		Isbillable = isbillable;
	}
	public String getResourceName() {
		return ResourceName;
	}
	public void setResourceName(String resourceName) {
		this.ResourceName = resourceName;
	}
	
	
}
