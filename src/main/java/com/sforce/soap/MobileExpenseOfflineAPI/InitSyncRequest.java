/*
 * Carries the inputs of an initial sync call as a SOAP-bound bean with seven fields: three ID
 * arrays held as Java strings, two ExpenseDetailInfo arrays, one Reports array and a last sync
 * time string. Callers fill it through setters, and each setter also raises a matching is_set
 * flag. write opens an element named by the caller, emits the seven fields through the type mapper
 * in a fixed order and closes it. load reverses this: it consumes the start tag, reads whichever
 * fields are present in that same order through the setters, and consumes the end tag. Both
 * directions share the static type infos, so they agree on element names and types.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

public class InitSyncRequest implements com.sforce.ws.bind.XMLizable {
    /**
     * Each type info gives the element name and its schema type to both write and load. The two
     * numbers are minimum and maximum occurrence, so 0 and -1 mark an optional element that may
     * repeat without an upper bound. The last argument allows nil.
     */
    private static final com.sforce.ws.bind.TypeInfo DeletedExpenses__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "DeletedExpenses", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ID", 0, -1, true);
    private static final com.sforce.ws.bind.TypeInfo DeletedReports__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "DeletedReports", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ID", 0, -1, true);
    private static final com.sforce.ws.bind.TypeInfo expenses__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "expenses", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ExpenseDetailInfo", 0, -1, true);
    private static final com.sforce.ws.bind.TypeInfo GenerateERExpenses__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "GenerateERExpenses", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ExpenseDetailInfo", 0, -1, true);
    /**
     * Unlike the arrays, LastSyncTime has a maximum of 1, which makes it a single optional xsd
     * string element.
     */
    private static final com.sforce.ws.bind.TypeInfo LastSyncTime__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "LastSyncTime", "http://www.w3.org/2001/XMLSchema", "string", 0, 1, true);
    private static final com.sforce.ws.bind.TypeInfo ProjIdsForMilestones__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ProjIdsForMilestones", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ID", 0, -1, true);
    private static final com.sforce.ws.bind.TypeInfo reports__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "reports", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "Reports", 0, -1, true);
    /**
     * Each field pairs with an is_set flag that starts false and turns true only through its
     * setter, which load also calls. On write the flag goes to the type mapper with the value, so
     * the mapper can tell a default from a value the caller supplied.
     */
    private boolean DeletedExpenses__is_set = false;
    /**
     * Arrays start empty rather than null, so a getter on a fresh request returns a zero-length
     * array. A setter may still store null.
     */
    private java.lang.String[] DeletedExpenses = new java.lang.String[0];
    private boolean DeletedReports__is_set = false;
    private java.lang.String[] DeletedReports = new java.lang.String[0];
    private boolean expenses__is_set = false;
    private com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo[] expenses = new com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo[0];
    private boolean GenerateERExpenses__is_set = false;
    private com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo[] GenerateERExpenses = new com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo[0];
    private boolean LastSyncTime__is_set = false;
    /**
     * LastSyncTime has no default and stays null until it is set.
     */
    private String LastSyncTime;
    private boolean ProjIdsForMilestones__is_set = false;
    private java.lang.String[] ProjIdsForMilestones = new java.lang.String[0];
    private boolean reports__is_set = false;
    private com.sforce.soap.MobileExpenseOfflineAPI.Reports[] reports = new com.sforce.soap.MobileExpenseOfflineAPI.Reports[0];

    /**
     * Returns the stored array itself, not a copy, so changing its elements changes what write
     * will emit.
     */
    public java.lang.String[] getDeletedExpenses() {
        return DeletedExpenses;
    }

    /**
     * Stores the reference as given and marks the field set, even when the argument is null or
     * empty.
     */
    public void setDeletedExpenses(java.lang.String[] DeletedExpenses) {
        this.DeletedExpenses = DeletedExpenses;
        DeletedExpenses__is_set = true;
    }

    public java.lang.String[] getDeletedReports() {
        return DeletedReports;
    }

    public void setDeletedReports(java.lang.String[] DeletedReports) {
        this.DeletedReports = DeletedReports;
        DeletedReports__is_set = true;
    }

    public com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo[] getExpenses() {
        return expenses;
    }

    public void setExpenses(com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo[] expenses) {
        this.expenses = expenses;
        expenses__is_set = true;
    }

    public com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo[] getGenerateERExpenses() {
        return GenerateERExpenses;
    }

    public void setGenerateERExpenses(com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo[] GenerateERExpenses) {
        this.GenerateERExpenses = GenerateERExpenses;
        GenerateERExpenses__is_set = true;
    }

    public String getLastSyncTime() {
        return LastSyncTime;
    }

    public void setLastSyncTime(String LastSyncTime) {
        this.LastSyncTime = LastSyncTime;
        LastSyncTime__is_set = true;
    }

    public java.lang.String[] getProjIdsForMilestones() {
        return ProjIdsForMilestones;
    }

    public void setProjIdsForMilestones(java.lang.String[] ProjIdsForMilestones) {
        this.ProjIdsForMilestones = ProjIdsForMilestones;
        ProjIdsForMilestones__is_set = true;
    }

    public com.sforce.soap.MobileExpenseOfflineAPI.Reports[] getReports() {
        return reports;
    }

    public void setReports(com.sforce.soap.MobileExpenseOfflineAPI.Reports[] reports) {
        this.reports = reports;
        reports__is_set = true;
    }

    /**
     * The caller's QName supplies the namespace and local name of the wrapping element, so the
     * same bean can be written under different element names.
     */
    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    /**
     * The field order here is the element sequence and must match loadFields. Each call hands over
     * the value together with its is_set flag.
     */
    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {

        __typeMapper.writeObject(__out, DeletedExpenses__typeInfo, DeletedExpenses, DeletedExpenses__is_set);

        __typeMapper.writeObject(__out, DeletedReports__typeInfo, DeletedReports, DeletedReports__is_set);

        __typeMapper.writeObject(__out, expenses__typeInfo, expenses, expenses__is_set);

        __typeMapper.writeObject(__out, GenerateERExpenses__typeInfo, GenerateERExpenses, GenerateERExpenses__is_set);

        // The one scalar string goes through writeString. Everything else, including the ID string
        // arrays, goes through writeObject.
        __typeMapper.writeString(__out, LastSyncTime__typeInfo, LastSyncTime, LastSyncTime__is_set);

        __typeMapper.writeObject(__out, ProjIdsForMilestones__typeInfo, ProjIdsForMilestones, ProjIdsForMilestones__is_set);

        __typeMapper.writeObject(__out, reports__typeInfo, reports, reports__is_set);

    }

    /**
     * Expects the stream to be positioned at this element's start tag. The end tag must follow the
     * last child that loadFields consumes.
     */
    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {

        // Each step peeks at the next tag and reads only if it matches, so an absent element keeps
        // its default and an is_set of false. Each field is tested just once, so an element that
        // appears out of this order is not matched by any later check.
        __in.peekTag();
        if (__typeMapper.isElement(__in, DeletedExpenses__typeInfo)) {
            setDeletedExpenses((java.lang.String[])__typeMapper.readObject(__in, DeletedExpenses__typeInfo, java.lang.String[].class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, DeletedReports__typeInfo)) {
            setDeletedReports((java.lang.String[])__typeMapper.readObject(__in, DeletedReports__typeInfo, java.lang.String[].class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, expenses__typeInfo)) {
            setExpenses((com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo[])__typeMapper.readObject(__in, expenses__typeInfo, com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo[].class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, GenerateERExpenses__typeInfo)) {
            setGenerateERExpenses((com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo[])__typeMapper.readObject(__in, GenerateERExpenses__typeInfo, com.sforce.soap.MobileExpenseOfflineAPI.ExpenseDetailInfo[].class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, LastSyncTime__typeInfo)) {
            // Reading through the setters, rather than assigning the fields, is what marks each
            // element found as set on a loaded request.
            setLastSyncTime(__typeMapper.readString(__in, LastSyncTime__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, ProjIdsForMilestones__typeInfo)) {
            setProjIdsForMilestones((java.lang.String[])__typeMapper.readObject(__in, ProjIdsForMilestones__typeInfo, java.lang.String[].class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, reports__typeInfo)) {
            setReports((com.sforce.soap.MobileExpenseOfflineAPI.Reports[])__typeMapper.readObject(__in, reports__typeInfo, com.sforce.soap.MobileExpenseOfflineAPI.Reports[].class));
        }
    }

    /**
     * Builds a debugging string with one quoted line per field, each rendered by Verbose.toString.
     * The result starts "[InitSyncRequest  DeletedExpenses='" with two spaces, because the prefix
     * ends in a space and each label begins with one. It ends with a closing bracket and a
     * newline.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[InitSyncRequest ");
        sb.append(" DeletedExpenses=")
            .append("'")
            .append(com.sforce.ws.util.Verbose.toString(DeletedExpenses))
            .append("'\n");

        sb.append(" DeletedReports=")
            .append("'")
            .append(com.sforce.ws.util.Verbose.toString(DeletedReports))
            .append("'\n");

        sb.append(" expenses=")
            .append("'")
            .append(com.sforce.ws.util.Verbose.toString(expenses))
            .append("'\n");

        sb.append(" GenerateERExpenses=")
            .append("'")
            .append(com.sforce.ws.util.Verbose.toString(GenerateERExpenses))
            .append("'\n");

        sb.append(" LastSyncTime=")
            .append("'")
            .append(com.sforce.ws.util.Verbose.toString(LastSyncTime))
            .append("'\n");

        sb.append(" ProjIdsForMilestones=")
            .append("'")
            .append(com.sforce.ws.util.Verbose.toString(ProjIdsForMilestones))
            .append("'\n");

        sb.append(" reports=")
            .append("'")
            .append(com.sforce.ws.util.Verbose.toString(reports))
            .append("'\n");

        sb.append("]\n");
        return sb.toString();
    }

}
