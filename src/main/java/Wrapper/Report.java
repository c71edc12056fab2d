/*
 * Mutable set of string fields describing one expense report; ids, amounts, flags and dates are
 * all kept as text. AssignmentList starts a new report by setting nearly every field. It uses
 * empty strings for unknown ids, "true"/"false" strings for flags, "0.0" for the reimbursement
 * amount, a random UUID as the external id and "ToSync" as the local status. No field is validated
 * or parsed here, so callers must convert values before doing arithmetic or comparing dates.
 */
package Wrapper;

public class Report {
    String Name;
    /**
     * Starts as an empty string on a new report; ExternalId identifies the report until this is
     * filled.
     */
    String Id;
	String AccountName;
	String Projectid;
	String AssignmentId;
	String Isbillable;
	String Status;
	String ResourceName;
	String MilestoneId;
	String PhaseId;
	String MethodologyId;
	/**
	 * Amount as text; a new report starts at "0.0", so parse it before any arithmetic.
	 */
	String ReimbursementAmount;
	String ReimbursementCurrency;
	String LastModifiedDate;
	String TotalBillAmount;
	/**
	 * Like IsIncludeFinancials, IsApproved and IsError, this flag holds the string "true" or
	 * "false" when AssignmentList creates a report, not a boolean.
	 */
	String IsSubmitted;
	String IsIncludeFinancials;
	String IsApproved;
	String Description;
	/**
	 * Formatted text, not a timestamp. AssignmentList writes a short date and time in the user's
	 * locale, so its layout depends on UserLocale and it cannot be sorted as a string.
	 */
	String CreatedDate;
	/**
	 * Random UUID string set when the report is created, independent of Id.
	 */
	String ExternalId;
	String Error;
	String IsError;
	/**
	 * A newly created report gets "ToSync" here.
	 */
	String LocalStatus;
	/**
	 * Locale string read from the database; AssignmentList also builds the Locale that formats
	 * CreatedDate from this same value.
	 */
	String UserLocale;

	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getAccountName() {
		return AccountName;
	}
	public void setAccountName(String accountName) {
		AccountName = accountName;
	}
	public String getProjectid() {
		return Projectid;
	}
	public void setProjectid(String projectid) {
		this.Projectid = projectid;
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
		this.Isbillable = isbillable;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		this.Status = status;
	}
	public String getResourceName() {
		return ResourceName;
	}
	public void setResourceName(String resourceName) {
		this.ResourceName = resourceName;
	}
	public String getMilestoneId() {
		return MilestoneId;
	}
	public void setMilestoneId(String milestoneId) {
		this.MilestoneId = milestoneId;
	}
	public String getPhaseId() {
		return PhaseId;
	}
	public void setPhaseId(String phaseId) {
		this.PhaseId = phaseId;
	}
	public String getMethodologyId() {
		return MethodologyId;
	}
	public void setMethodologyId(String methodologyId) {
		MethodologyId = methodologyId;
	}
	public String getReimbursementAmount() {
		return ReimbursementAmount;
	}
	public void setReimbursementAmount(String reimbursementAmount) {
		ReimbursementAmount = reimbursementAmount;
	}
	public String getReimbursementCurrency() {
		return ReimbursementCurrency;
	}
	public void setReimbursementCurrency(String reimbursementCurrency) {
		ReimbursementCurrency = reimbursementCurrency;
	}
	public String getLastModifiedDate() {
		return LastModifiedDate;
	}
	public void setLastModifiedDate(String lastModifiedDate) {
		LastModifiedDate = lastModifiedDate;
	}
	public String getTotalBillAmount() {
		return TotalBillAmount;
	}
	public void setTotalBillAmount(String totalBillAmount) {
		this.TotalBillAmount = totalBillAmount;
	}
	public String getIsSubmitted() {
		return IsSubmitted;
	}
	public void setIsSubmitted(String isSubmitted) {
		IsSubmitted = isSubmitted;
	}
	public String getIsIncludeFinancials() {
		return IsIncludeFinancials;
	}
	public void setIsIncludeFinancials(String isIncludeFinancials) {
		IsIncludeFinancials = isIncludeFinancials;
	}

	public String getIsApproved() {
		return IsApproved;
	}
	public void setIsApproved(String isApproved) {
		IsApproved = isApproved;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}
	public String getExternalId() {
		return ExternalId;
	}
	public void setExternalId(String externalId) {
		this.ExternalId = externalId;
	}
	public String getError() {
		return Error;
	}
	public void setError(String error) {
		this.Error = error;
	}
	public String getIsError() {
		return IsError;
	}
	public void setIsError(String isError) {
		this.IsError = isError;
	}
	public String getLocalStatus() {
		return LocalStatus;
	}
	public void setLocalStatus(String localStatus) {
		this.LocalStatus = localStatus;
	}
	public String getUserLocale() {
		return UserLocale;
	}
	public void setUserLocale(String userLocale) {
		UserLocale = userLocale;
	}
	
	
	
}
