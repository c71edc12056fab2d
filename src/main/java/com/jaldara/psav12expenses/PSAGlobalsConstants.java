/*
 * Holds the fixed names and numbers that other classes share. These are table names, column names
 * grouped per table, positions of the arrays inside two JSON responses and inside the picklist
 * array, and key strings for telling why a screen was opened. Every member is a public static
 * final field set from a literal, so Java inlines each value into the classes that read it;
 * changing a value means recompiling those readers too.
 */
package com.jaldara.psav12expenses;

/**
 * This class contains all PSA constants 
 */
public class PSAGlobalsConstants {
	
	/**
	 * Each table name is used exactly as written, so editing a literal changes the name that every
	 * reader sees, while renaming the constant does not.
	 */
	public final static String TABLE_NAME_PROJECTS = "Projects";
	public final static String TABLE_NAME_MILESTONES = "Milestones";
	public final static String TABLE_NAME_PHASES = "Phases";
	public final static String TABLE_NAME_METHOLODIGES = "Metholodiges";
	public final static String TABLE_NAME_ASSIGNMENTS = "Assignments";
	public final static String TABLE_NAME_ATTACHMENT = "Attachment";
	public final static String TABLE_NAME_EXPENSE = "Expense";
	public final static String TABLE_NAME_REPORT = "Report";
	public final static String TABLE_NAME_USERLOCALE = "UserLocale";
	public final static String TABLE_NAME_EXPENSELIMITTYPE = "ExpenseLimitType";
	public final static String TABLE_NAME_TYPE = "Type";
	public final static String TABLE_NAME_RATEUNIT = "Rateunit";
	public final static String TABLE_NAME_CURRENCY = "Currency";
	public final static String TABLE_NAME_REPORTSNOTIFICATION = "ReportsNotification";
	/**
	 * These last four tables have no column constants in this class.
	 */
	public final static String TABLE_NAME_TOSYNCREPORT = "ToSyncReport";
	public final static String TABLE_NAME_SYNC = "Sync";
	public final static String TABLE_NAME_LASTSYNCTIME = "LastSyncTime";
	public final static String TABLE_NAME_LOCALATTACHMENT = "Localattachment";
	
	
	// Projects
	
	public final static String PROJECT_ID = "Id";
	/**
	 * The texts "Id" and "Name" recur in almost every group below, so only the constant's name,
	 * not its value, tells which table a column belongs to.
	 */
	public final static String PROJECT_NAME = "Name";
	public final static String PROJECT_ACCOUNTNAME = "AccountName";
	public final static String PROJECT_ISBILLABLE = "IsBillable";
	public final static String PROJECT_RESOURCENAME = "ResourceName";
	
	// Milestones

	public final static String MILESTONE_ID = "Id";
	public final static String MILESTONE_NAME = "Name";
	/**
	 * Milestones, phases and methodologies write "ProjectId" with a capital I, while expenses and
	 * reports use "Projectid"; these are different Java strings and cannot be swapped for one
	 * another.
	 */
	public final static String MILESTONE_PROJECTID = "ProjectId";
	
	// Phases
	
	public final static String PHASES_ID = "Id";
	public final static String PHASES_NAME = "Name";
	public final static String PHASES_PROJECTID = "ProjectId";
	
	// Metholodigies
	
	public final static String METHOLODGIES_ID = "Id";
	public final static String METHOLODGIES_NAME = "Name";
	public final static String METHOLODGIES_PROJECTID = "ProjectId";
	
	// Assignments
	
	public final static String ASSIGNMENT_ID = "Id";
	/**
	 * The constant says NICKNAME, but its value is the plain "Name" shared with the other groups.
	 */
	public final static String ASSIGNMENT_NICKNAME = "Name";
	public final static String ASSIGNMENT_ISBILLABLE = "IsBillable";
	public final static String ASSIGNMENT_PROJECTID = "ProjectId";
	public final static String ASSIGNMENT_RESOURCENAME = "ResourceName";
	public final static String ASSIGNMENT_PROJECTNAME = "ProjectName";
	public final static String ASSIGNMENT_ACCOUNTNAME = "AccountName";
	
	// Report's Notification
	
	public final static String REPORTSNOTIFICATION_ID = "Id";
	public final static String REPORTSNOTIFICATION_NAME = "ReportName";
	public final static String REPORTSNOTIFICATION_COMMENTS = "Comments";
	public final static String REPORTSNOTIFICATION_DATE = "Date";
	public final static String REPORTSNOTIFICATION_STATUS = "Status";
	public final static String REPORTSNOTIFICATION_ISNOTIFICATIONVIEWED = "IsNotificationViewed";
	
	// Expense Limit Type 
	
	public final static String E_LIMIT_TYPE_ID = "Id";
	/**
	 * "Type" here is the same text as TABLE_NAME_TYPE, ATTACHMENT_TYPE and EXPENSE_TYPE.
	 */
	public final static String E_LIMIT_TYPE_TYPE = "Type";
	public final static String E_LIMIT_TYPE_RATE = "Rate";
	public final static String E_LIMIT_TYPE_PROJECTID = "ProjectId";
	
	// User Locale

	public final static String EXPENSE_USERLOCALE = "UserLocale";
	public final static String REPORT_USERLOCALE = "UserLocale";

	// Attachments
	
	
	public final static String ATTACHMENT_ID = "Id";
	public final static String ATTACHMENT_NAME = "Name";
	public final static String ATTACHMENT_DATA = "Data";
	public final static String ATTACHMENT_TYPE = "Type";
	/**
	 * "Expid" is the column that ties an attachment row to an expense; its value is unrelated to
	 * EXPENSE_ID, which is "Id".
	 */
	public final static String ATTACHMENT_EXPENSE_ID = "Expid";
	public final static String ATTACHMENT_STATUS = "Status";
	public final static String ATTACHMENT_EXTERNALID = "Externalid";
	
	// Expenses 
	
	public final static String EXPENSE_ID = "Id";	
	public final static String EXPENSE_NUMBER = "Number";
	public final static String EXPENSE_ASSIGNMENTID = "AssignmentID";
	public final static String EXPENSE_DATE = "Date";
	public final static String EXPENSE_AMOUNT = "Amount";
	public final static String EXPENSE_TYPE = "Type";
	/**
	 * The report id and report name on an expense use the short forms "Exprepid" and "Exprepname",
	 * not the "Id" and "Name" of the report group.
	 */
	public final static String EXPENSE_REPORTID = "Exprepid";
	public final static String EXPENSE_REPORTNAME = "Exprepname";
	public final static String EXPENSE_DESCRIPTION = "Description";
	public final static String EXPENSE_ISBILLABLE = "Isbillable";
	public final static String EXPENSE_PROJECTNAME = "ProjectName";
	public final static String EXPENSE_PROJECTID = "Projectid";
	public final static String EXPENSE_ASSIGNMENTNAME = "AssignmentName";
	public final static String EXPENSE_DISTANCE = "Distance";
	public final static String EXPENSE_RATEUNIT = "Rateunit";
	public final static String EXPENSE_CURRECY = "Currency";
	public final static String EXPENSE_NOTES = "Notes";
	public final static String EXPENSE_STATUS = "Status";
	public final static String EXPENSE_ACCOUNT = "Account"; 
	public final static String EXPENSE_ACCOUNTID = "Accountid"; 
	public final static String EXPENSE_REPORTSTATUS = "Repstatus";
	public final static String EXPENSE_ISPHOTO = "Isphoto";
	/**
	 * "Error" is also the value of REPORT_ERRORMESSAGE.
	 */
	public final static String EXPENSE_ERRORMESSAGE = "Error";
	public final static String EXPENSE_EXTERNALID = "Externalid";
	
	/**
	 * "LastModifiedDate" is also the value of REPORT_LASTMODIFIEDDATE.
	 */
	public final static String EXPENSE_LASTMODIFIEDDATE = "LastModifiedDate";
	/**
	 * The expense flag is "Iserror" and the report flag is "IsError"; the two differ only in case.
	 */
	public final static String EXPENSE_ISERROR = "Iserror";


	// Reports
	
	public final static String REPORT_ID = "Id";
	public final static String REPORT_NAME = "Name";
	public final static String REPORT_DESCRIPTION = "Description";
	public final static String REPORT_PROJECTID = "Projectid";
	public final static String REPORT_STATUS = "Status";
	public final static String REPORT_CREATEDDATE = "CreatedDate";
	public final static String REPORT_LASTMODIFIEDDATE = "LastModifiedDate";
	public final static String REPORT_ISAPPROVED = "IsApproved";
	public final static String REPORT_ISSUBMITTED = "IsSubmitted";
	public final static String REPORT_RESOURCENAME = "ResourceName";
	public final static String REPORT_ASSIGNMENTID = "AssignmentId";
	public final static String REPORT_PROJECTMETHODOLOGYID = "MethodologyId";
	public final static String REPORT_MILESTONEID = "MilestoneId";
	public final static String REPORT_PROJECTPHASEID = "PhaseId";
	public final static String REPORT_ISBILLABLE = "Isbillable";
	public final static String REPORT_REIMBURSEMENTAMOUNT = "ReimbursementAmount";
	public final static String REPORT_REIMBURSEMENTCURRENCY = "ReimbursementCurrency";
	public final static String REPORT_TOTALBILLAMOUNT = "TotalBillAmount";
	public final static String REPORT_ISINCLUDEFINANCIALS = "IsIncludeFinancials";
	public final static String REPORT_ACCOUNTNAME = "AccountName";
	
	/**
	 * The report value is "ExternalId", while expenses and attachments use "Externalid".
	 */
	public final static String REPORT_EXTERNALID = "ExternalId";	
	public final static String REPORT_LOCALSTATUS = "LocalStatus";
	public final static String REPORT_ERRORMESSAGE = "Error";
	public final static String REPORT_ISERROR = "IsError";
	

	
	/* Indexes of the JSON arrays in the all-in-one response : 0-Projects, 1-Assignments, 2-Reports, 3-ExpenseLines, 
	 * 4-ExpenseLimits, 5-Milestones, 6-Phases, 7-Methologies, 8-Picklists  */ 
	
	public static final int RESPONSE_KEYS_PROJECTS = 0;
	public static final int RESPONSE_KEYS_ASSIGNMENTS = 1;
	public static final int RESPONSE_KEYS_REPORTS = 2;
	public static final int RESPONSE_KEYS_EXPENSELINES = 3;
	public static final int RESPONSE_KEYS_EXPENSELIMITS = 4;
	public static final int RESPONSE_KEYS_MILESTONES = 5;
	public static final int RESPONSE_KEYS_PHASES = 6;
	public static final int RESPONSE_KEYS_METHOLODOGIES = 7;
	public static final int RESPONSE_KEYS_PICKLISTS = 8;
	
	
	/*
	 * Indexes of the JSON arrays in the save-all response :
	 * 	0 - Reports
	 *  1 - Expense lines
	 */
	public static final int SAVE_ALL_RECORDS_RESPONSE_KEYS_REPORTS = 0;
	public static final int SAVE_ALL_RECORDS_RESPONSE_KEYS_EXPENSELINES = 1;
	
	/*
	 * Sent to Picklists following JSON arrays : 0-ExpenseType  1- rateUnit 2- CurrencyCode
	 */
	public static final int RESPONSE_PICKLISTS_KEYS_EXPENSETYPE = 0;
	public static final int RESPONSE_PICKLISTS_KEYS_RATEUNIT = 1;
	public static final int RESPONSE_PICKLISTS_KEYS_CURRENCYCODE = 2;
	
	
	// Static final variables for checking Intent purpose 
	
	public final static String IS_EXPENSE_DETAILS_FROM_HOME_SCREEN = "IsExpenseDetailsFromHomeScreen";
	public final static String IS_EXPENSE_DETAILS_FROM_HOME_SCREEN_SEARCH = "IsExpenseDetailsFromHomeScreenSearch";
	public final static String IS_NEW_EXPENSE = "IsNewExpense";
	public final static String IS_NEW_EXPENSE_FROM_REPORT_DETAILS = "IsNewExpenseFromReportDetails";
	public final static String IS_NEW_EXPENSE_FROM_INCOMPLETE_EXPENSE_LIST = "IsNewExpenseFromIncompleteExpenseList";
	public final static String IS_APPLICATION_ENTERED_BACKGROUND_FROM_CAMERA_OR_GALLERY = "IsApplicationEnteredBackgroundFromCameraOrGallery";
	public final static String IS_APPLICATION_CAME_FROM_BACKGROUND = "IsApplicationCameFromBackground";
	/**
	 * The only key here whose name does not start with IS_.
	 */
	public final static String NETWORK_BROADCAST_RECEIVER_STATUS = "NetworkBroadcastReceiverStatus";
}
