/*
 * Holds the data of a sync request to the MobileExpenseOfflineAPI SOAP service and converts it to
 * and from XML with the com.sforce.ws binding library. Each field is paired with a static TypeInfo
 * naming its XML element and schema type, and with an is-set flag that its setter raises. write
 * emits the wrapper element and calls writeFields, which hands every value, its TypeInfo and its
 * flag to the TypeMapper in a fixed order. load consumes the wrapper tags around loadFields, which
 * reads the same elements back in that same order through the setters.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Implementing XMLizable lets the binding framework call write and load on this type when it
 * appears as an element of a SOAP message.
 */
public class SyncRequest
    implements com.sforce.ws.bind.XMLizable
{

    /**
     * Constructor
     */
    public SyncRequest() {
    }

    /**
     * Describes element contactId in the service namespace with schema type ID, at least 0 and at
     * most 1 occurrence, so the element may be left out of the XML.
     */
    private static final com.sforce.ws.bind.TypeInfo contactId__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "contactId", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ID", 0, 1, true);

    private java.lang.String contactId;

    /**
     * Raised by setContactId even when the argument is null, and passed to the type mapper
     * together with the value in writeFields.
     */
    private boolean contactId__is_set = false;

    public java.lang.String getContactId() {
        return contactId;
    }

    public void setContactId(java.lang.String contactId) {
        this.contactId = contactId;
        contactId__is_set = true;
    }

    /**
     * The maximum of -1, unlike the single-valued fields, marks a repeating element, which this
     * class holds as an array of ID strings.
     */
    private static final com.sforce.ws.bind.TypeInfo DeletedRecords__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "DeletedRecords", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ID", 0, -1, true);

    private boolean DeletedRecords__is_set = false;

    /**
     * Starts as an empty array rather than null, so getDeletedRecords returns a usable array
     * before any set or load.
     */
    private java.lang.String[] DeletedRecords = new java.lang.String[0];

    /**
     * Returns the stored array itself, so writing into its elements changes this request.
     */
    public java.lang.String[] getDeletedRecords() {
        return DeletedRecords;
    }

    public void setDeletedRecords(java.lang.String[] DeletedRecords) {
        this.DeletedRecords = DeletedRecords;
        DeletedRecords__is_set = true;
    }

    /**
     * Repeating ExpenseDetail elements, read and written as one ExpenseDetail array.
     */
    private static final com.sforce.ws.bind.TypeInfo Expense__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "Expense", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ExpenseDetail", 0, -1, true);

    private boolean Expense__is_set = false;

    private ExpenseDetail[] Expense = new ExpenseDetail[0];

    public ExpenseDetail[] getExpense() {
        return Expense;
    }

    public void setExpense(ExpenseDetail[] Expense) {
        this.Expense = Expense;
        Expense__is_set = true;
    }

    /**
     * Unlike the ID fields, this uses the plain XML Schema string type, so the time is kept as
     * text and never parsed by this class.
     */
    private static final com.sforce.ws.bind.TypeInfo LastSyncTime__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "LastSyncTime", "http://www.w3.org/2001/XMLSchema", "string", 0, 1, true);

    private java.lang.String LastSyncTime;

    private boolean LastSyncTime__is_set = false;

    public java.lang.String getLastSyncTime() {
        return LastSyncTime;
    }

    public void setLastSyncTime(java.lang.String LastSyncTime) {
        this.LastSyncTime = LastSyncTime;
        LastSyncTime__is_set = true;
    }

    private static final com.sforce.ws.bind.TypeInfo ProjectIds__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ProjectIds", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ID", 0, -1, true);

    private boolean ProjectIds__is_set = false;

    private java.lang.String[] ProjectIds = new java.lang.String[0];

    public java.lang.String[] getProjectIds() {
        return ProjectIds;
    }

    public void setProjectIds(java.lang.String[] ProjectIds) {
        this.ProjectIds = ProjectIds;
        ProjectIds__is_set = true;
    }

    /**
     * Strings go through writeString and arrays through writeObject. The order here matches the
     * order loadFields tests for elements, so changing one without the other makes read-back skip
     * elements.
     */
    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper)
        throws java.io.IOException {

        __typeMapper.writeString(__out, contactId__typeInfo, contactId, contactId__is_set);
        __typeMapper.writeObject(__out, DeletedRecords__typeInfo, DeletedRecords, DeletedRecords__is_set);
        __typeMapper.writeObject(__out, Expense__typeInfo, Expense, Expense__is_set);
        __typeMapper.writeString(__out, LastSyncTime__typeInfo, LastSyncTime, LastSyncTime__is_set);
        __typeMapper.writeObject(__out, ProjectIds__typeInfo, ProjectIds, ProjectIds__is_set);

    }

    /**
     * The element's namespace and name come from the caller, so the same fields can be written
     * under whatever element the message uses.
     */
    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper)
        throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    /**
     * For each field the next tag is peeked and read only if it matches the expected element; a
     * missing element is skipped, leaving that field at its default and its flag false. Each
     * element is tested once, in this order, so one that arrives after a later element is not read
     * here.
     */
    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper)
        throws java.io.IOException, com.sforce.ws.ConnectionException {

        // Same object as __in; the cast only gives it a local name for the peek calls.
        com.sforce.ws.parser.XmlInputStream __tmpIn = (com.sforce.ws.parser.XmlInputStream)__in;
        __tmpIn.peekTag();
        if (__typeMapper.isElement(__in, contactId__typeInfo)) {
            setContactId(__typeMapper.readString(__in, contactId__typeInfo, java.lang.String.class));
        }
        __tmpIn.peekTag();
        if (__typeMapper.isElement(__in, DeletedRecords__typeInfo)) {
            setDeletedRecords((java.lang.String[])__typeMapper.readObject(__in, DeletedRecords__typeInfo, java.lang.String[].class));
        }
        __tmpIn.peekTag();
        if (__typeMapper.isElement(__in, Expense__typeInfo)) {
            setExpense((ExpenseDetail[])__typeMapper.readObject(__in, Expense__typeInfo, ExpenseDetail[].class));
        }
        __tmpIn.peekTag();
        if (__typeMapper.isElement(__in, LastSyncTime__typeInfo)) {
            setLastSyncTime(__typeMapper.readString(__in, LastSyncTime__typeInfo, java.lang.String.class));
        }
        __tmpIn.peekTag();
        if (__typeMapper.isElement(__in, ProjectIds__typeInfo)) {
            setProjectIds((java.lang.String[])__typeMapper.readObject(__in, ProjectIds__typeInfo, java.lang.String[].class));
        }

    }

    /**
     * Expects the stream at this object's start tag; consumes it, then the fields, then the
     * matching end tag, mirroring write.
     */
    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper)
        throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    /**
     * Prints every field on its own line through Verbose.toString, which also renders the arrays.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[SyncRequest ");
        sb.append(" contactId='" + com.sforce.ws.util.Verbose.toString(contactId) + "'\n");
        sb.append(" DeletedRecords='" + com.sforce.ws.util.Verbose.toString(DeletedRecords) + "'\n");
        sb.append(" Expense='" + com.sforce.ws.util.Verbose.toString(Expense) + "'\n");
        sb.append(" LastSyncTime='" + com.sforce.ws.util.Verbose.toString(LastSyncTime) + "'\n");
        sb.append(" ProjectIds='" + com.sforce.ws.util.Verbose.toString(ProjectIds) + "'\n");
        sb.append("]\n");
        return sb.toString();
    }

}
