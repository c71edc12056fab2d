/*
 * Holds one expense-report summary of eleven optional elements (names, amounts, ids, a billable
 * flag and a status) and converts it to and from XML through the Salesforce WSC binding classes.
 * Every field has a static TypeInfo giving its element name, schema type and occurrence rules, a
 * value, and an __is_set flag that only its setter raises. write and writeFields emit the elements
 * in one fixed order, and load and loadFields read them back in that same order through the
 * setters, so a loaded object is marked as set only for elements present in the input. toString
 * produces a line-per-field dump for logging.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

import com.sforce.ws.bind.XMLizable;

/**
 * Expense Report(wrapper)
 */
public class ExpenseReport implements XMLizable {
    /**
     * constructor
     */
    public ExpenseReport() {
    }

    /**
     * element : accountName of type {http://www.w3.org/2001/XMLSchema}string
     * java type: String
     */
    private static final com.sforce.ws.bind.TypeInfo accountName__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","accountName","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    /**
     * Element of xsd:string type. Its TypeInfo above ends in 0, 1, true, giving minimum
     * occurrences, maximum occurrences and nillability, and every element of this class uses the
     * same three values.
     */
    private String accountName;

    /**
     * Passed to the mapper beside the value so that a field never touched differs from one
     * explicitly set to null. Each field below has the same kind of flag.
     */
    private boolean accountName__is_set = false;

    public String getAccountName() {
        return accountName;
    }

    /**
     * Every setter follows this pattern: store the value, including null, then raise the flag.
     * Assigning a field directly would leave its flag false when writeFields runs.
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
        accountName__is_set = true;
    }

    /**
     * element : assignmentName of type {http://www.w3.org/2001/XMLSchema}string
     * java type: String
     */
    private static final com.sforce.ws.bind.TypeInfo assignmentName__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","assignmentName","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    private String assignmentName;

    private boolean assignmentName__is_set = false;

    public String getAssignmentName() {
        return assignmentName;
    }

    public void setAssignmentName(String assignmentName) {
        this.assignmentName = assignmentName;
        assignmentName__is_set = true;
    }

    /**
     * element : billableAmount of type {http://www.w3.org/2001/XMLSchema}decimal
     * java type: Double
     */
    private static final com.sforce.ws.bind.TypeInfo billableAmount__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","billableAmount","http://www.w3.org/2001/XMLSchema","decimal",0,1,true);

    /**
     * The schema declares xsd:decimal, but the value is held and converted as a Double.
     */
    private Double billableAmount;

    private boolean billableAmount__is_set = false;

    public Double getBillableAmount() {
        return billableAmount;
    }

    public void setBillableAmount(Double billableAmount) {
        this.billableAmount = billableAmount;
        billableAmount__is_set = true;
    }

    /**
     * element : exp_Id of type {http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI}ID
     * java type: String
     */
    private static final com.sforce.ws.bind.TypeInfo exp_Id__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","exp_Id","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,1,true);

    /**
     * Uses the service's ID schema type, like ProjId below, yet is stored as a String and read
     * with readString.
     */
    private String exp_Id;

    private boolean exp_Id__is_set = false;

    public String getExp_Id() {
        return exp_Id;
    }

    public void setExp_Id(String exp_Id) {
        this.exp_Id = exp_Id;
        exp_Id__is_set = true;
    }

    /**
     * element : isBillable of type {http://www.w3.org/2001/XMLSchema}boolean
     * java type: Boolean
     */
    private static final com.sforce.ws.bind.TypeInfo isBillable__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","isBillable","http://www.w3.org/2001/XMLSchema","boolean",0,1,true);

    /**
     * Boxed Boolean, so an absent or nil element stays null instead of becoming false.
     */
    private Boolean isBillable;

    private boolean isBillable__is_set = false;

    public Boolean getIsBillable() {
        return isBillable;
    }

    public void setIsBillable(Boolean isBillable) {
        this.isBillable = isBillable;
        isBillable__is_set = true;
    }

    /**
     * element : nonBillableAmount of type {http://www.w3.org/2001/XMLSchema}decimal
     * java type: Double
     */
    private static final com.sforce.ws.bind.TypeInfo nonBillableAmount__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","nonBillableAmount","http://www.w3.org/2001/XMLSchema","decimal",0,1,true);

    /**
     * Also xsd:decimal carried as a Double, and read through readObject with a cast.
     */
    private Double nonBillableAmount;

    private boolean nonBillableAmount__is_set = false;

    public Double getNonBillableAmount() {
        return nonBillableAmount;
    }

    public void setNonBillableAmount(Double nonBillableAmount) {
        this.nonBillableAmount = nonBillableAmount;
        nonBillableAmount__is_set = true;
    }

    /**
     * element : projectName of type {http://www.w3.org/2001/XMLSchema}string
     * java type: String
     */
    private static final com.sforce.ws.bind.TypeInfo projectName__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","projectName","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    private String projectName;

    private boolean projectName__is_set = false;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        projectName__is_set = true;
    }

    /**
     * element : ProjId of type {http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI}ID
     * java type: String
     */
    private static final com.sforce.ws.bind.TypeInfo ProjId__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ProjId","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,1,true);

    /**
     * A separate element from projectName despite the similar name. This is an ID-typed value, and
     * its element name starts with a capital letter, so lookups must use that exact case.
     */
    private String ProjId;

    private boolean ProjId__is_set = false;

    public String getProjId() {
        return ProjId;
    }

    public void setProjId(String ProjId) {
        this.ProjId = ProjId;
        ProjId__is_set = true;
    }

    /**
     * element : reportName of type {http://www.w3.org/2001/XMLSchema}string
     * java type: String
     */
    private static final com.sforce.ws.bind.TypeInfo reportName__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","reportName","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    private String reportName;

    private boolean reportName__is_set = false;

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
        reportName__is_set = true;
    }

    /**
     * element : resourceName of type {http://www.w3.org/2001/XMLSchema}string
     * java type: String
     */
    private static final com.sforce.ws.bind.TypeInfo resourceName__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","resourceName","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    private String resourceName;

    private boolean resourceName__is_set = false;

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
        resourceName__is_set = true;
    }

    /**
     * element : status of type {http://www.w3.org/2001/XMLSchema}string
     * java type: String
     */
    private static final com.sforce.ws.bind.TypeInfo status__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","status","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    /**
     * Kept as free text; nothing in this class restricts its values.
     */
    private String status;

    private boolean status__is_set = false;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        status__is_set = true;
    }

    /**
     * Uses the namespace and local part of the QName the caller gives, so the wrapper element's
     * name is fixed by the enclosing message, not by this class.
     */
    public void write(javax.xml.namespace.QName element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(element.getNamespaceURI(), element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(element.getNamespaceURI(), element.getLocalPart());
    }

    /**
     * The order of these calls fixes the element order in the output and must stay the same as the
     * order of checks in loadFields. If a field is added, both lists need it in the same position.
     */
    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
          __typeMapper.writeString(__out, accountName__typeInfo, accountName, accountName__is_set);
          __typeMapper.writeString(__out, assignmentName__typeInfo, assignmentName, assignmentName__is_set);
          // Double and Boolean values go through writeObject, which takes the value as an Object,
          // while Strings use writeString.
          __typeMapper.writeObject(__out, billableAmount__typeInfo, billableAmount, billableAmount__is_set);
          __typeMapper.writeString(__out, exp_Id__typeInfo, exp_Id, exp_Id__is_set);
          __typeMapper.writeObject(__out, isBillable__typeInfo, isBillable, isBillable__is_set);
          __typeMapper.writeObject(__out, nonBillableAmount__typeInfo, nonBillableAmount, nonBillableAmount__is_set);
          __typeMapper.writeString(__out, projectName__typeInfo, projectName, projectName__is_set);
          __typeMapper.writeString(__out, ProjId__typeInfo, ProjId, ProjId__is_set);
          __typeMapper.writeString(__out, reportName__typeInfo, reportName, reportName__is_set);
          __typeMapper.writeString(__out, resourceName__typeInfo, resourceName, resourceName__is_set);
          __typeMapper.writeString(__out, status__typeInfo, status, status__is_set);
    }

    /**
     * Expects the reader to be at this object's start tag. It consumes that tag, reads the fields,
     * then consumes the matching end tag, leaving the reader after this element.
     */
    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    /**
     * Each field is read only if the next tag is its element. A missing element is simply skipped,
     * leaving that field null and its flag false.
     */
    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        // Each check compares only against the tag peeked just before it, so matching depends on
        // input order. An element that arrives before its expected slot is passed over by its own
        // check and left unread by all later ones.
        __in.peekTag();
        if (__typeMapper.isElement(__in, accountName__typeInfo)) {
            setAccountName(__typeMapper.readString(__in, accountName__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, assignmentName__typeInfo)) {
            setAssignmentName(__typeMapper.readString(__in, assignmentName__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, billableAmount__typeInfo)) {
            // readObject returns Object, hence the cast; the Double.class argument selects the
            // conversion from the decimal text.
            setBillableAmount((Double)__typeMapper.readObject(__in, billableAmount__typeInfo, Double.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, exp_Id__typeInfo)) {
            setExp_Id(__typeMapper.readString(__in, exp_Id__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, isBillable__typeInfo)) {
            setIsBillable((Boolean)__typeMapper.readObject(__in, isBillable__typeInfo, Boolean.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, nonBillableAmount__typeInfo)) {
            setNonBillableAmount((Double)__typeMapper.readObject(__in, nonBillableAmount__typeInfo, Double.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, projectName__typeInfo)) {
            setProjectName(__typeMapper.readString(__in, projectName__typeInfo, String.class));
        }
        __in.peekTag();
        // Read after projectName and before reportName, the same position it has in writeFields.
        if (__typeMapper.isElement(__in, ProjId__typeInfo)) {
            setProjId(__typeMapper.readString(__in, ProjId__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, reportName__typeInfo)) {
            setReportName(__typeMapper.readString(__in, reportName__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, resourceName__typeInfo)) {
            setResourceName(__typeMapper.readString(__in, resourceName__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, status__typeInfo)) {
            // Last element read; the end-tag step in load follows directly.
            setStatus(__typeMapper.readString(__in, status__typeInfo, String.class));
        }
    }

    /**
     * The output begins "[ExpenseReport ", then adds one " name='value'" line per field in write
     * order, and ends with "]\n". Verbose.toString formats each value, including the Double and
     * Boolean ones.
     */
    public String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("[ExpenseReport ");
        sb.append(" accountName=").append("'").append(com.sforce.ws.util.Verbose.toString(accountName)).append("'\n");
        sb.append(" assignmentName=").append("'").append(com.sforce.ws.util.Verbose.toString(assignmentName)).append("'\n");
        sb.append(" billableAmount=").append("'").append(com.sforce.ws.util.Verbose.toString(billableAmount)).append("'\n");
        sb.append(" exp_Id=").append("'").append(com.sforce.ws.util.Verbose.toString(exp_Id)).append("'\n");
        sb.append(" isBillable=").append("'").append(com.sforce.ws.util.Verbose.toString(isBillable)).append("'\n");
        sb.append(" nonBillableAmount=").append("'").append(com.sforce.ws.util.Verbose.toString(nonBillableAmount)).append("'\n");
        sb.append(" projectName=").append("'").append(com.sforce.ws.util.Verbose.toString(projectName)).append("'\n");
        sb.append(" ProjId=").append("'").append(com.sforce.ws.util.Verbose.toString(ProjId)).append("'\n");
        sb.append(" reportName=").append("'").append(com.sforce.ws.util.Verbose.toString(reportName)).append("'\n");
        sb.append(" resourceName=").append("'").append(com.sforce.ws.util.Verbose.toString(resourceName)).append("'\n");
        sb.append(" status=").append("'").append(com.sforce.ws.util.Verbose.toString(status)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }


}
