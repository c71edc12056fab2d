package Wrapper;

/**
 * One approved or rejected report for the notifications screen, as a row of the
 * ReportsNotification table. Comments holds the report's error text and Date its last
 * modified date.
 */
public class ReportsNotification {
	String Id;
	String ReportName;
	String Comments;
	String Date;
	String Status;
	/**
	 * The text "false" until the notification is viewed, then "true".
	 */
	String IsNotificationViewed;

	public String getReportID() {
		return Id;
	}
	public void setReportID(String reportID) {
		this.Id = reportID;
	}
	public String getReportName() {
		return ReportName;
	}
	public void setReportName(String reportName) {
		this.ReportName = reportName;
	}
	public String getReportComments() {
		return Comments;
	}
	public void setReportComments(String reportComments) {
		this.Comments = reportComments;
	}
	public String getReportDate() {
		return Date;
	}
	public void setReportDate(String reportDate) {
		this.Date = reportDate;
	}
	public String getReportStatus() {
		return Status;
	}
	public void setReportStatus(String reportStatus) {
		this.Status = reportStatus;
	}
	public String getIsNotificationViewed() {
		return IsNotificationViewed;
	}
	public void setIsNotificationViewed(String isNotificationViewed) {
		this.IsNotificationViewed = isNotificationViewed;
	}
	
}
