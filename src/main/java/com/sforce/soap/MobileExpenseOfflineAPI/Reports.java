/*
 * Holds one Reports record for the MobileExpenseOfflineAPI schema and converts it to and from XML
 * through the com.sforce.ws binding library. Each of its 23 values has a static TypeInfo naming
 * its element and schema type, plus a flag that only its setter turns on. write wraps writeFields
 * between a start and an end tag, and writeFields hands every value, its TypeInfo and its flag to
 * the TypeMapper in one fixed order. load mirrors this: it consumes the start tag, loadFields
 * reads matching child elements in that same order through the setters, and the end tag is
 * consumed last. toString renders every value as text.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Implements XMLizable through the write and load pair below; its state is the 23 value fields
 * plus one boolean flag per field, and nothing is validated on set, so any value, including null,
 * is accepted and later handed to the TypeMapper as it is.
 */
public class Reports implements com.sforce.ws.bind.XMLizable {

	/**
	 * Every field starts null and every flag starts false, so a freshly built object passes no
	 * field to writeFields as set until a setter is called.
	 */
	public Reports() {
	}

    /**
     * Each field below follows the same pattern: the value, a static TypeInfo naming its XML
     * element and schema type, a getter, a setter and an is_set flag. Adding a field means adding
     * all of these plus a line in writeFields, loadFields and toString at the same position.
     */
    private java.lang.String accountName;

    /**
     * The arguments give the element namespace, the element name, the schema type namespace and
     * type name, then the minimum and maximum occurrences and nillability; here 0, 1 and true, so
     * the element is optional, appears at most once and may be nil. The element name text must
     * match the wire name exactly, because loadFields uses this object to recognise the incoming
     * tag.
     */
    private static final com.sforce.ws.bind.TypeInfo accountName__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","accountName","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    public java.lang.String getAccountName() {
        return accountName;
    }

    /**
     * Setting marks the field as present even when the argument is null, so setAccountName(null)
     * differs from never calling it: writeFields then passes a null value together with a true
     * flag.
     */
    public void setAccountName(java.lang.String accountName) {
        this.accountName = accountName;
        this.accountName__is_set = true;
    }

    /**
     * No member of the class resets a flag to false, so once a field is set it stays marked for
     * every later write.
     */
    private boolean accountName__is_set = false;

    /**
     * Field names mirror the element names exactly, including the capitalisation of Approved,
     * Description and the others; renaming the Java field does not change the XML, but changing
     * the name text in its TypeInfo does.
     */
    private java.lang.Boolean Approved;

    private static final com.sforce.ws.bind.TypeInfo Approved__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","Approved","http://www.w3.org/2001/XMLSchema","boolean",0,1,true);

    public java.lang.Boolean getApproved() {
        return Approved;
    }

    public void setApproved(java.lang.Boolean Approved) {
        this.Approved = Approved;
        this.Approved__is_set = true;
    }

    private boolean Approved__is_set = false;

    private java.lang.String assignmentId;

    private static final com.sforce.ws.bind.TypeInfo assignmentId__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","assignmentId","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    public java.lang.String getAssignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(java.lang.String assignmentId) {
        this.assignmentId = assignmentId;
        this.assignmentId__is_set = true;
    }

    private boolean assignmentId__is_set = false;

    /**
     * dateTime elements are held as java.util.Calendar; the setter stores the reference it is
     * given, so later changes the caller makes to that same Calendar show up in this object and in
     * what it writes.
     */
    private java.util.Calendar CreatedDate;

    private static final com.sforce.ws.bind.TypeInfo CreatedDate__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","CreatedDate","http://www.w3.org/2001/XMLSchema","dateTime",0,1,true);

    public java.util.Calendar getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(java.util.Calendar CreatedDate) {
        this.CreatedDate = CreatedDate;
        this.CreatedDate__is_set = true;
    }

    private boolean CreatedDate__is_set = false;

    private java.lang.String Description;

    private static final com.sforce.ws.bind.TypeInfo Description__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","Description","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    public java.lang.String getDescription() {
        return Description;
    }

    public void setDescription(java.lang.String Description) {
        this.Description = Description;
        this.Description__is_set = true;
    }

    private boolean Description__is_set = false;

    private java.lang.String Error;

    private static final com.sforce.ws.bind.TypeInfo Error__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","Error","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    public java.lang.String getError() {
        return Error;
    }

    public void setError(java.lang.String Error) {
        this.Error = Error;
        this.Error__is_set = true;
    }

    private boolean Error__is_set = false;

    private java.lang.String ExternalId;

    private static final com.sforce.ws.bind.TypeInfo ExternalId__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ExternalId","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    public java.lang.String getExternalId() {
        return ExternalId;
    }

    public void setExternalId(java.lang.String ExternalId) {
        this.ExternalId = ExternalId;
        this.ExternalId__is_set = true;
    }

    private boolean ExternalId__is_set = false;

    /**
     * Boolean fields use the wrapper type so null can stand for an absent or nil element; unboxing
     * getIncludeFinancials() into a primitive boolean throws NullPointerException when the field
     * holds null.
     */
    private java.lang.Boolean IncludeFinancials;

    private static final com.sforce.ws.bind.TypeInfo IncludeFinancials__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","IncludeFinancials","http://www.w3.org/2001/XMLSchema","boolean",0,1,true);

    public java.lang.Boolean getIncludeFinancials() {
        return IncludeFinancials;
    }

    public void setIncludeFinancials(java.lang.Boolean IncludeFinancials) {
        this.IncludeFinancials = IncludeFinancials;
        this.IncludeFinancials__is_set = true;
    }

    private boolean IncludeFinancials__is_set = false;

    private java.lang.Boolean isBillable;

    private static final com.sforce.ws.bind.TypeInfo isBillable__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","isBillable","http://www.w3.org/2001/XMLSchema","boolean",0,1,true);

    public java.lang.Boolean getIsBillable() {
        return isBillable;
    }

    public void setIsBillable(java.lang.Boolean isBillable) {
        this.isBillable = isBillable;
        this.isBillable__is_set = true;
    }

    private boolean isBillable__is_set = false;

    /**
     * isError is a Boolean element separate from the Error string above; nothing in this class
     * keeps the two consistent with each other.
     */
    private java.lang.Boolean isError;

    private static final com.sforce.ws.bind.TypeInfo isError__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","isError","http://www.w3.org/2001/XMLSchema","boolean",0,1,true);

    public java.lang.Boolean getIsError() {
        return isError;
    }

    public void setIsError(java.lang.Boolean isError) {
        this.isError = isError;
        this.isError__is_set = true;
    }

    private boolean isError__is_set = false;

    private java.util.Calendar LastModifiedDate;

    private static final com.sforce.ws.bind.TypeInfo LastModifiedDate__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","LastModifiedDate","http://www.w3.org/2001/XMLSchema","dateTime",0,1,true);

    public java.util.Calendar getLastModifiedDate() {
        return LastModifiedDate;
    }

    public void setLastModifiedDate(java.util.Calendar LastModifiedDate) {
        this.LastModifiedDate = LastModifiedDate;
        this.LastModifiedDate__is_set = true;
    }

    private boolean LastModifiedDate__is_set = false;

    private java.lang.String Milestone_Id;

    /**
     * Unlike the plain string fields, this TypeInfo names ID in the API's own namespace as the
     * schema type, yet the Java value is still a String and is written with writeString like the
     * others.
     */
    private static final com.sforce.ws.bind.TypeInfo Milestone_Id__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","Milestone_Id","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,1,true);

    public java.lang.String getMilestone_Id() {
        return Milestone_Id;
    }

    public void setMilestone_Id(java.lang.String Milestone_Id) {
        this.Milestone_Id = Milestone_Id;
        this.Milestone_Id__is_set = true;
    }

    private boolean Milestone_Id__is_set = false;

    private java.lang.String Proj_Methodology_Id;

    private static final com.sforce.ws.bind.TypeInfo Proj_Methodology_Id__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","Proj_Methodology_Id","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,1,true);

    public java.lang.String getProj_Methodology_Id() {
        return Proj_Methodology_Id;
    }

    public void setProj_Methodology_Id(java.lang.String Proj_Methodology_Id) {
        this.Proj_Methodology_Id = Proj_Methodology_Id;
        this.Proj_Methodology_Id__is_set = true;
    }

    private boolean Proj_Methodology_Id__is_set = false;

    private java.lang.String Proj_Phase_Id;

    private static final com.sforce.ws.bind.TypeInfo Proj_Phase_Id__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","Proj_Phase_Id","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,1,true);

    public java.lang.String getProj_Phase_Id() {
        return Proj_Phase_Id;
    }

    public void setProj_Phase_Id(java.lang.String Proj_Phase_Id) {
        this.Proj_Phase_Id = Proj_Phase_Id;
        this.Proj_Phase_Id__is_set = true;
    }

    private boolean Proj_Phase_Id__is_set = false;

    private java.lang.String ProjId;

    private static final com.sforce.ws.bind.TypeInfo ProjId__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ProjId","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,1,true);

    public java.lang.String getProjId() {
        return ProjId;
    }

    public void setProjId(java.lang.String ProjId) {
        this.ProjId = ProjId;
        this.ProjId__is_set = true;
    }

    private boolean ProjId__is_set = false;

    /**
     * The schema type decimal is carried as java.lang.Double and goes through writeObject and
     * readObject rather than the string helpers.
     */
    private java.lang.Double Reimbursement_Amount;

    private static final com.sforce.ws.bind.TypeInfo Reimbursement_Amount__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","Reimbursement_Amount","http://www.w3.org/2001/XMLSchema","decimal",0,1,true);

    public java.lang.Double getReimbursement_Amount() {
        return Reimbursement_Amount;
    }

    public void setReimbursement_Amount(java.lang.Double Reimbursement_Amount) {
        this.Reimbursement_Amount = Reimbursement_Amount;
        this.Reimbursement_Amount__is_set = true;
    }

    private boolean Reimbursement_Amount__is_set = false;

    /**
     * The currency is a plain string element kept apart from Reimbursement_Amount; the class does
     * not link or check the two together.
     */
    private java.lang.String Reimbursement_Currency;

    private static final com.sforce.ws.bind.TypeInfo Reimbursement_Currency__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","Reimbursement_Currency","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    public java.lang.String getReimbursement_Currency() {
        return Reimbursement_Currency;
    }

    public void setReimbursement_Currency(java.lang.String Reimbursement_Currency) {
        this.Reimbursement_Currency = Reimbursement_Currency;
        this.Reimbursement_Currency__is_set = true;
    }

    private boolean Reimbursement_Currency__is_set = false;

    private java.lang.String Rep_Id;

    private static final com.sforce.ws.bind.TypeInfo Rep_Id__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","Rep_Id","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,1,true);

    public java.lang.String getRep_Id() {
        return Rep_Id;
    }

    public void setRep_Id(java.lang.String Rep_Id) {
        this.Rep_Id = Rep_Id;
        this.Rep_Id__is_set = true;
    }

    private boolean Rep_Id__is_set = false;

    private java.lang.String reportName;

    private static final com.sforce.ws.bind.TypeInfo reportName__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","reportName","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    public java.lang.String getReportName() {
        return reportName;
    }

    public void setReportName(java.lang.String reportName) {
        this.reportName = reportName;
        this.reportName__is_set = true;
    }

    private boolean reportName__is_set = false;

    private java.lang.String resourceName;

    private static final com.sforce.ws.bind.TypeInfo resourceName__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","resourceName","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    public java.lang.String getResourceName() {
        return resourceName;
    }

    public void setResourceName(java.lang.String resourceName) {
        this.resourceName = resourceName;
        this.resourceName__is_set = true;
    }

    private boolean resourceName__is_set = false;

    private java.lang.String status;

    private static final com.sforce.ws.bind.TypeInfo status__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","status","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    public java.lang.String getStatus() {
        return status;
    }

    public void setStatus(java.lang.String status) {
        this.status = status;
        this.status__is_set = true;
    }

    private boolean status__is_set = false;

    private java.lang.Boolean Submitted;

    private static final com.sforce.ws.bind.TypeInfo Submitted__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","Submitted","http://www.w3.org/2001/XMLSchema","boolean",0,1,true);

    public java.lang.Boolean getSubmitted() {
        return Submitted;
    }

    public void setSubmitted(java.lang.Boolean Submitted) {
        this.Submitted = Submitted;
        this.Submitted__is_set = true;
    }

    private boolean Submitted__is_set = false;

    private java.lang.Double Total_Bill_Amount;

    private static final com.sforce.ws.bind.TypeInfo Total_Bill_Amount__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","Total_Bill_Amount","http://www.w3.org/2001/XMLSchema","decimal",0,1,true);

    public java.lang.Double getTotal_Bill_Amount() {
        return Total_Bill_Amount;
    }

    public void setTotal_Bill_Amount(java.lang.Double Total_Bill_Amount) {
        this.Total_Bill_Amount = Total_Bill_Amount;
        this.Total_Bill_Amount__is_set = true;
    }

    private boolean Total_Bill_Amount__is_set = false;

    /**
     * Writes this object as one element whose name and namespace come from __element, supplied by
     * the caller, so the same object can appear under whatever element name the enclosing message
     * uses.
     */
    public void write(javax.xml.namespace.QName __element,
                      com.sforce.ws.parser.XmlOutputStream __out,
                      com.sforce.ws.bind.TypeMapper __typeMapper)
      throws java.io.IOException {
        // The start tag takes both namespace and local part from __element; the end tag below
        // repeats the same pair, so the two tags always match.
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        // Any IOException from the stream propagates unchanged, possibly after some fields have
        // already been written.
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    /**
     * Emits the 23 fields in schema order, passing each value with its TypeInfo and is_set flag,
     * so the mapper receives both the value and whether it was ever assigned. String fields go
     * through writeString; Boolean, Calendar and Double fields go through writeObject. The order
     * here must match loadFields, since reading checks elements one by one in that same sequence.
     */
    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out,
                               com.sforce.ws.bind.TypeMapper __typeMapper)
      throws java.io.IOException {
        __typeMapper.writeString(__out, accountName__typeInfo, accountName, accountName__is_set);
        __typeMapper.writeObject(__out, Approved__typeInfo, Approved, Approved__is_set);
        __typeMapper.writeString(__out, assignmentId__typeInfo, assignmentId, assignmentId__is_set);
        __typeMapper.writeObject(__out, CreatedDate__typeInfo, CreatedDate, CreatedDate__is_set);
        __typeMapper.writeString(__out, Description__typeInfo, Description, Description__is_set);
        __typeMapper.writeString(__out, Error__typeInfo, Error, Error__is_set);
        __typeMapper.writeString(__out, ExternalId__typeInfo, ExternalId, ExternalId__is_set);
        __typeMapper.writeObject(__out, IncludeFinancials__typeInfo, IncludeFinancials, IncludeFinancials__is_set);
        __typeMapper.writeObject(__out, isBillable__typeInfo, isBillable, isBillable__is_set);
        __typeMapper.writeObject(__out, isError__typeInfo, isError, isError__is_set);
        __typeMapper.writeObject(__out, LastModifiedDate__typeInfo, LastModifiedDate, LastModifiedDate__is_set);
        __typeMapper.writeString(__out, Milestone_Id__typeInfo, Milestone_Id, Milestone_Id__is_set);
        __typeMapper.writeString(__out, Proj_Methodology_Id__typeInfo, Proj_Methodology_Id, Proj_Methodology_Id__is_set);
        __typeMapper.writeString(__out, Proj_Phase_Id__typeInfo, Proj_Phase_Id, Proj_Phase_Id__is_set);
        __typeMapper.writeString(__out, ProjId__typeInfo, ProjId, ProjId__is_set);
        __typeMapper.writeObject(__out, Reimbursement_Amount__typeInfo, Reimbursement_Amount, Reimbursement_Amount__is_set);
        __typeMapper.writeString(__out, Reimbursement_Currency__typeInfo, Reimbursement_Currency, Reimbursement_Currency__is_set);
        __typeMapper.writeString(__out, Rep_Id__typeInfo, Rep_Id, Rep_Id__is_set);
        __typeMapper.writeString(__out, reportName__typeInfo, reportName, reportName__is_set);
        __typeMapper.writeString(__out, resourceName__typeInfo, resourceName, resourceName__is_set);
        __typeMapper.writeString(__out, status__typeInfo, status, status__is_set);
        __typeMapper.writeObject(__out, Submitted__typeInfo, Submitted, Submitted__is_set);
        __typeMapper.writeObject(__out, Total_Bill_Amount__typeInfo, Total_Bill_Amount, Total_Bill_Amount__is_set);
    }

    /**
     * Reads one element in the shape write produces: it consumes the start tag, fills fields from
     * the child elements, then consumes the end tag, so the stream must be positioned at this
     * object's start tag when called.
     */
    public void load(com.sforce.ws.parser.XmlInputStream __in,
                     com.sforce.ws.bind.TypeMapper __typeMapper)
      throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        // Loading goes through the public setters, so each field found in the input also gets its
        // is_set flag, and writing the object again sends those fields back out.
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    /**
     * Checks each of the 23 elements once, in the same order as writeFields; for every check it
     * peeks at the next tag and reads a value only if that tag matches the field's TypeInfo,
     * otherwise the field keeps its current value and flag. Elements missing from the input are
     * simply skipped, so a sparse record loads with only the fields it carried.
     */
    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in,
                               com.sforce.ws.bind.TypeMapper __typeMapper)
      throws java.io.IOException, com.sforce.ws.ConnectionException {
        // peekTag looks at the next tag without consuming it, so a failed isElement check leaves
        // the tag in place for the next field's check. An element arriving earlier than its place
        // is never matched later: if status precedes accountName, status is read at its own check,
        // and the pending accountName tag then fails the Submitted and Total_Bill_Amount checks
        // and stays unread.
        __in.peekTag();
        if (__typeMapper.isElement(__in, accountName__typeInfo)) {
            // readString returns a String directly; the Boolean, Calendar and Double fields below
            // use readObject instead and cast its result to the class passed as the third
            // argument.
            setAccountName(__typeMapper.readString(__in, accountName__typeInfo, java.lang.String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, Approved__typeInfo)) {
            setApproved((java.lang.Boolean)__typeMapper.readObject(__in, Approved__typeInfo, java.lang.Boolean.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, assignmentId__typeInfo)) {
            setAssignmentId(__typeMapper.readString(__in, assignmentId__typeInfo, java.lang.String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, CreatedDate__typeInfo)) {
            setCreatedDate((java.util.Calendar)__typeMapper.readObject(__in, CreatedDate__typeInfo, java.util.Calendar.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, Description__typeInfo)) {
            setDescription(__typeMapper.readString(__in, Description__typeInfo, java.lang.String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, Error__typeInfo)) {
            setError(__typeMapper.readString(__in, Error__typeInfo, java.lang.String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, ExternalId__typeInfo)) {
            setExternalId(__typeMapper.readString(__in, ExternalId__typeInfo, java.lang.String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, IncludeFinancials__typeInfo)) {
            setIncludeFinancials((java.lang.Boolean)__typeMapper.readObject(__in, IncludeFinancials__typeInfo, java.lang.Boolean.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, isBillable__typeInfo)) {
            setIsBillable((java.lang.Boolean)__typeMapper.readObject(__in, isBillable__typeInfo, java.lang.Boolean.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, isError__typeInfo)) {
            setIsError((java.lang.Boolean)__typeMapper.readObject(__in, isError__typeInfo, java.lang.Boolean.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, LastModifiedDate__typeInfo)) {
            setLastModifiedDate((java.util.Calendar)__typeMapper.readObject(__in, LastModifiedDate__typeInfo, java.util.Calendar.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, Milestone_Id__typeInfo)) {
            setMilestone_Id(__typeMapper.readString(__in, Milestone_Id__typeInfo, java.lang.String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, Proj_Methodology_Id__typeInfo)) {
            setProj_Methodology_Id(__typeMapper.readString(__in, Proj_Methodology_Id__typeInfo, java.lang.String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, Proj_Phase_Id__typeInfo)) {
            setProj_Phase_Id(__typeMapper.readString(__in, Proj_Phase_Id__typeInfo, java.lang.String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, ProjId__typeInfo)) {
            setProjId(__typeMapper.readString(__in, ProjId__typeInfo, java.lang.String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, Reimbursement_Amount__typeInfo)) {
            setReimbursement_Amount((java.lang.Double)__typeMapper.readObject(__in, Reimbursement_Amount__typeInfo, java.lang.Double.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, Reimbursement_Currency__typeInfo)) {
            setReimbursement_Currency(__typeMapper.readString(__in, Reimbursement_Currency__typeInfo, java.lang.String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, Rep_Id__typeInfo)) {
            setRep_Id(__typeMapper.readString(__in, Rep_Id__typeInfo, java.lang.String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, reportName__typeInfo)) {
            setReportName(__typeMapper.readString(__in, reportName__typeInfo, java.lang.String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, resourceName__typeInfo)) {
            setResourceName(__typeMapper.readString(__in, resourceName__typeInfo, java.lang.String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, status__typeInfo)) {
            setStatus(__typeMapper.readString(__in, status__typeInfo, java.lang.String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, Submitted__typeInfo)) {
            setSubmitted((java.lang.Boolean)__typeMapper.readObject(__in, Submitted__typeInfo, java.lang.Boolean.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, Total_Bill_Amount__typeInfo)) {
            // Total_Bill_Amount is the last check; any tag still pending after it is left for
            // consumeEndTag in load.
            setTotal_Bill_Amount((java.lang.Double)__typeMapper.readObject(__in, Total_Bill_Amount__typeInfo, java.lang.Double.class));
        }
    }

    /**
     * Builds a multi-line text listing all 23 fields in the same order as writeFields, each as a
     * space, the name, an equals sign and the Verbose rendering of the value in single quotes,
     * ending with a newline. Fields print whether or not their flag is set, so this output cannot
     * show which fields were assigned.
     */
    public String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("[Reports ");
        sb.append(" accountName=").append("'").append(com.sforce.ws.util.Verbose.toString(accountName)).append("'\n");
        sb.append(" Approved=").append("'").append(com.sforce.ws.util.Verbose.toString(Approved)).append("'\n");
        sb.append(" assignmentId=").append("'").append(com.sforce.ws.util.Verbose.toString(assignmentId)).append("'\n");
        sb.append(" CreatedDate=").append("'").append(com.sforce.ws.util.Verbose.toString(CreatedDate)).append("'\n");
        sb.append(" Description=").append("'").append(com.sforce.ws.util.Verbose.toString(Description)).append("'\n");
        sb.append(" Error=").append("'").append(com.sforce.ws.util.Verbose.toString(Error)).append("'\n");
        sb.append(" ExternalId=").append("'").append(com.sforce.ws.util.Verbose.toString(ExternalId)).append("'\n");
        sb.append(" IncludeFinancials=").append("'").append(com.sforce.ws.util.Verbose.toString(IncludeFinancials)).append("'\n");
        sb.append(" isBillable=").append("'").append(com.sforce.ws.util.Verbose.toString(isBillable)).append("'\n");
        sb.append(" isError=").append("'").append(com.sforce.ws.util.Verbose.toString(isError)).append("'\n");
        sb.append(" LastModifiedDate=").append("'").append(com.sforce.ws.util.Verbose.toString(LastModifiedDate)).append("'\n");
        sb.append(" Milestone_Id=").append("'").append(com.sforce.ws.util.Verbose.toString(Milestone_Id)).append("'\n");
        sb.append(" Proj_Methodology_Id=").append("'").append(com.sforce.ws.util.Verbose.toString(Proj_Methodology_Id)).append("'\n");
        sb.append(" Proj_Phase_Id=").append("'").append(com.sforce.ws.util.Verbose.toString(Proj_Phase_Id)).append("'\n");
        sb.append(" ProjId=").append("'").append(com.sforce.ws.util.Verbose.toString(ProjId)).append("'\n");
        sb.append(" Reimbursement_Amount=").append("'").append(com.sforce.ws.util.Verbose.toString(Reimbursement_Amount)).append("'\n");
        sb.append(" Reimbursement_Currency=").append("'").append(com.sforce.ws.util.Verbose.toString(Reimbursement_Currency)).append("'\n");
        sb.append(" Rep_Id=").append("'").append(com.sforce.ws.util.Verbose.toString(Rep_Id)).append("'\n");
        sb.append(" reportName=").append("'").append(com.sforce.ws.util.Verbose.toString(reportName)).append("'\n");
        sb.append(" resourceName=").append("'").append(com.sforce.ws.util.Verbose.toString(resourceName)).append("'\n");
        sb.append(" status=").append("'").append(com.sforce.ws.util.Verbose.toString(status)).append("'\n");
        sb.append(" Submitted=").append("'").append(com.sforce.ws.util.Verbose.toString(Submitted)).append("'\n");
        sb.append(" Total_Bill_Amount=").append("'").append(com.sforce.ws.util.Verbose.toString(Total_Bill_Amount)).append("'\n");
        // The closing bracket sits on its own line because each field entry above already ends
        // with a newline.
        sb.append("]\n");
        return sb.toString();
    }
}
