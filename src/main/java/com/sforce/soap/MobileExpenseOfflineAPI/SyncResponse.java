/*
 * Holds the data of a sync response from the MobileExpenseOfflineAPI SOAP service and converts it
 * to and from XML with the com.sforce.ws binding library. It follows the same pattern as
 * SyncRequest: every field has a static TypeInfo describing its element, an is-set flag raised by
 * its setter, and a place in a fixed field order. write wraps writeFields in the caller's element,
 * and writeFields passes each value, TypeInfo and flag to the TypeMapper. load consumes the
 * wrapper tags around loadFields, which reads elements in the same order and stores them through
 * the setters.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * As an XMLizable, this type is written and loaded by the binding framework wherever a response
 * element of this type occurs.
 */
public class SyncResponse
    implements com.sforce.ws.bind.XMLizable
{

    /**
     * Constructor
     */
    public SyncResponse() {
    }

    /**
     * A single optional element of XML Schema string type, at least 0 and at most 1 occurrence, so
     * the time is kept as text and not parsed by this class.
     */
    private static final com.sforce.ws.bind.TypeInfo CurrentSyncTime__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "CurrentSyncTime", "http://www.w3.org/2001/XMLSchema", "string", 0, 1, true);

    private java.lang.String CurrentSyncTime;

    /**
     * Raised by setCurrentSyncTime even for a null argument; writeFields passes it to the mapper
     * with the value.
     */
    private boolean CurrentSyncTime__is_set = false;

    public java.lang.String getCurrentSyncTime() {
        return CurrentSyncTime;
    }

    public void setCurrentSyncTime(java.lang.String CurrentSyncTime) {
        this.CurrentSyncTime = CurrentSyncTime;
        CurrentSyncTime__is_set = true;
    }

    /**
     * Same element name, namespace, ID type and repeating maximum of -1 as the DeletedRecords
     * element in SyncRequest, so both carry the same shape of data.
     */
    private static final com.sforce.ws.bind.TypeInfo DeletedRecords__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "DeletedRecords", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ID", 0, -1, true);

    private boolean DeletedRecords__is_set = false;

    /**
     * Starts as an empty array rather than null, so callers can loop over getDeletedRecords before
     * anything is loaded.
     */
    private java.lang.String[] DeletedRecords = new java.lang.String[0];

    public java.lang.String[] getDeletedRecords() {
        return DeletedRecords;
    }

    public void setDeletedRecords(java.lang.String[] DeletedRecords) {
        this.DeletedRecords = DeletedRecords;
        DeletedRecords__is_set = true;
    }

    /**
     * Repeating ExpenseDetail elements, the same definition SyncRequest uses for Expense.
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
     * Repeating ExpenseLimit elements; the element name is plural while the schema type name is
     * singular.
     */
    private static final com.sforce.ws.bind.TypeInfo ExpenseLimits__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ExpenseLimits", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ExpenseLimit", 0, -1, true);

    private boolean ExpenseLimits__is_set = false;

    /**
     * Empty until set or loaded; the flag below stays false in that case.
     */
    private ExpenseLimit[] ExpenseLimits = new ExpenseLimit[0];

    /**
     * Returns the stored array itself, not a copy, so edits to its elements show up in this
     * response and in later writes.
     */
    public ExpenseLimit[] getExpenseLimits() {
        return ExpenseLimits;
    }

    public void setExpenseLimits(ExpenseLimit[] ExpenseLimits) {
        this.ExpenseLimits = ExpenseLimits;
        ExpenseLimits__is_set = true;
    }

    /**
     * A single optional string element, written with writeString rather than writeObject.
     */
    private static final com.sforce.ws.bind.TypeInfo key__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "key", "http://www.w3.org/2001/XMLSchema", "string", 0, 1, true);

    private java.lang.String key;

    /**
     * Tracks whether setKey was called, including with null, separately from the key value.
     */
    private boolean key__is_set = false;

    public java.lang.String getKey() {
        return key;
    }

    public void setKey(java.lang.String key) {
        this.key = key;
        key__is_set = true;
    }

    /**
     * Repeating Picklist elements, held as a Picklist array.
     */
    private static final com.sforce.ws.bind.TypeInfo pickLists__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "pickLists", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "Picklist", 0, -1, true);

    private boolean pickLists__is_set = false;

    /**
     * Empty array default, so getPickLists never returns null unless setPickLists was given null.
     */
    private Picklist[] pickLists = new Picklist[0];

    public Picklist[] getPickLists() {
        return pickLists;
    }

    public void setPickLists(Picklist[] pickLists) {
        this.pickLists = pickLists;
        pickLists__is_set = true;
    }

    /**
     * Repeating ExpenseReport elements, held as an ExpenseReport array.
     */
    private static final com.sforce.ws.bind.TypeInfo reports__typeInfo =
      new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "reports", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ExpenseReport", 0, -1, true);

    private boolean reports__is_set = false;

    /**
     * Replaced as a whole by setReports or by loadFields, never appended to.
     */
    private ExpenseReport[] reports = new ExpenseReport[0];

    public ExpenseReport[] getReports() {
        return reports;
    }

    public void setReports(ExpenseReport[] reports) {
        this.reports = reports;
        reports__is_set = true;
    }

    /**
     * Writes the seven fields in the order loadFields reads them; single strings use writeString
     * and arrays use writeObject with their is-set flag.
     */
    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper)
        throws java.io.IOException {

        // First element written, so it must also be the first tested in loadFields.
        __typeMapper.writeString(__out, CurrentSyncTime__typeInfo, CurrentSyncTime, CurrentSyncTime__is_set);
        __typeMapper.writeObject(__out, DeletedRecords__typeInfo, DeletedRecords, DeletedRecords__is_set);
        __typeMapper.writeObject(__out, Expense__typeInfo, Expense, Expense__is_set);
        __typeMapper.writeObject(__out, ExpenseLimits__typeInfo, ExpenseLimits, ExpenseLimits__is_set);
        // The key sits between ExpenseLimits and pickLists in both the write and the load order.
        __typeMapper.writeString(__out, key__typeInfo, key, key__is_set);
        __typeMapper.writeObject(__out, pickLists__typeInfo, pickLists, pickLists__is_set);
        __typeMapper.writeObject(__out, reports__typeInfo, reports, reports__is_set);

    }

    /**
     * The caller's QName supplies the wrapper element, so this response can be written under any
     * element name the message needs.
     */
    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper)
        throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    /**
     * Each step peeks the next tag and reads it only if it is the expected element. Absent
     * elements are skipped with their fields left at defaults and flags false, and each element is
     * tested only once, so one arriving out of this order is not read.
     */
    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper)
        throws java.io.IOException, com.sforce.ws.ConnectionException {

        // Same object as __in; the cast only names it for the peek calls.
        com.sforce.ws.parser.XmlInputStream __tmpIn = (com.sforce.ws.parser.XmlInputStream)__in;
        // Peeking before isElement positions the stream on the next tag without consuming it, so a
        // non-matching element stays for the next check.
        __tmpIn.peekTag();
        if (__typeMapper.isElement(__in, CurrentSyncTime__typeInfo)) {
            setCurrentSyncTime(__typeMapper.readString(__in, CurrentSyncTime__typeInfo, java.lang.String.class));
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
        if (__typeMapper.isElement(__in, ExpenseLimits__typeInfo)) {
            setExpenseLimits((ExpenseLimit[])__typeMapper.readObject(__in, ExpenseLimits__typeInfo, ExpenseLimit[].class));
        }
        __tmpIn.peekTag();
        if (__typeMapper.isElement(__in, key__typeInfo)) {
            setKey(__typeMapper.readString(__in, key__typeInfo, java.lang.String.class));
        }
        __tmpIn.peekTag();
        if (__typeMapper.isElement(__in, pickLists__typeInfo)) {
            setPickLists((Picklist[])__typeMapper.readObject(__in, pickLists__typeInfo, Picklist[].class));
        }
        __tmpIn.peekTag();
        if (__typeMapper.isElement(__in, reports__typeInfo)) {
            setReports((ExpenseReport[])__typeMapper.readObject(__in, reports__typeInfo, ExpenseReport[].class));
        }

    }

    /**
     * Expects the stream at this object's start tag; consumes that tag, the fields and the
     * matching end tag, mirroring write.
     */
    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper)
        throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    /**
     * Lists every field on its own line through Verbose.toString, arrays included, with the class
     * name as a prefix.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[SyncResponse ");
        sb.append(" CurrentSyncTime='" + com.sforce.ws.util.Verbose.toString(CurrentSyncTime) + "'\n");
        sb.append(" DeletedRecords='" + com.sforce.ws.util.Verbose.toString(DeletedRecords) + "'\n");
        sb.append(" Expense='" + com.sforce.ws.util.Verbose.toString(Expense) + "'\n");
        sb.append(" ExpenseLimits='" + com.sforce.ws.util.Verbose.toString(ExpenseLimits) + "'\n");
        sb.append(" key='" + com.sforce.ws.util.Verbose.toString(key) + "'\n");
        sb.append(" pickLists='" + com.sforce.ws.util.Verbose.toString(pickLists) + "'\n");
        sb.append(" reports='" + com.sforce.ws.util.Verbose.toString(reports) + "'\n");
        sb.append("]\n");
        return sb.toString();
    }

}
