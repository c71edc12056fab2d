package Wrapper;

/**
 * One expense line, with the columns of the Expense and Sync tables in their order. Every
 * field is a String: flags hold the text "true" or "false", and amounts are text such as "0.00".
 */
public class Expense {
	/**
	 * A random UUID set on the device. Sync rows are keyed on it.
	 */
	String Externalid;
	String Number;
	String Id;
	String Date;
	String Type;
	String Amount;
	String Currency;
	String Description;
	String Distance;
	String Notes;
	String Rateunit;
	String Exprepname;
	/**
	 * The report's Id, or its ExternalId while the report has none; "" when unassigned.
	 */
	String Exprepid;
	/**
	 * The account name, not its id.
	 */
	String Account;
	String Accountid;
	String Projectid;
	String Isbillable;
	String Iserror;
	String Isphoto;
	String Error;
	/**
	 * The server status: "Draft", "Submitted", "Approved", "Rejected", or "" when new.
	 */
	String Status;
	/**
	 * The local status, e.g. "Saved", "ToSync", "Modified", "Deleted" or "Error".
	 */
	String Repstatus;
	String AssignmentID;
	String LastModifiedDate;
	String ProjectName;
	String AssignmentName;
	String UserLocale;

	public String getExternalid() {
		return Externalid;
	}
	public void setExternalid(String externalid) {
		this.Externalid = externalid;
	}
	public String getNumber() {
		return Number;
	}
	public void setNumber(String number) {
		this.Number = number;
	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		this.Id = id;
	}
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		this.Date = date;
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		this.Type = type;
	}
	public String getAmount() {
		return Amount;
	}
	public void setAmount(String amount) {
		this.Amount = amount;
	}
	public String getCurrency() {
		return Currency;
	}
	public void setCurrency(String currency) {
		this.Currency = currency;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		this.Description = description;
	}
	public String getDistance() {
		return Distance;
	}
	public void setDistance(String distance) {
		this.Distance = distance;
	}
	public String getNotes() {
		return Notes;
	}
	public void setNotes(String notes) {
		this.Notes = notes;
	}
	public String getRateunit() {
		return Rateunit;
	}
	public void setRateunit(String rateunit) {
		this.Rateunit = rateunit;
	}
	public String getExprepname() {
		return Exprepname;
	}
	public void setExprepname(String exprepname) {
		this.Exprepname = exprepname;
	}
	public String getExprepid() {
		return Exprepid;
	}
	public void setExprepid(String exprepid) {
		this.Exprepid = exprepid;
	}
	public String getAccount() {
		return Account;
	}
	public void setAccount(String account) {
		this.Account = account;
	}
	public String getAccountid() {
		return Accountid;
	}
	public void setAccountid(String accountid) {
		this.Accountid = accountid;
	}
	public String getProjectid() {
		return Projectid;
	}
	public void setProjectid(String projectid) {
		this.Projectid = projectid;
	}
	public String getIsbillable() {
		return Isbillable;
	}
	public void setIsbillable(String isbillable) {
		this.Isbillable = isbillable;
	}
	public String getIserror() {
		return Iserror;
	}
	public void setIserror(String iserror) {
		this.Iserror = iserror;
	}
	public String getIsphoto() {
		return Isphoto;
	}
	public void setIsphoto(String isphoto) {
		this.Isphoto = isphoto;
	}
	public String getError() {
		return Error;
	}
	public void setError(String error) {
		this.Error = error;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		this.Status = status;
	}
	public String getRepstatus() {
		return Repstatus;
	}
	public void setRepstatus(String repstatus) {
		this.Repstatus = repstatus;
	}
	public String getAssignmentID() {
		return AssignmentID;
	}
	public void setAssignmentID(String assignmentID) {
		this.AssignmentID = assignmentID;
	}
	public String getLastModifiedDate() {
		return LastModifiedDate;
	}
	public void setLastModifiedDate(String lastModifiedDate) {
		this.LastModifiedDate = lastModifiedDate;
	}
	public String getProjectName() {
		return ProjectName;
	}
	public void setProjectName(String projectName) {
		this.ProjectName = projectName;
	}
	public String getAssignmentName() {
		return AssignmentName;
	}
	public void setAssignmentName(String assignmentName) {
		this.AssignmentName = assignmentName;
	}
	public String getUserLocale() {
		return UserLocale;
	}
	public void setUserLocale(String userLocale) {
		this.UserLocale = userLocale;
	}
	
}
