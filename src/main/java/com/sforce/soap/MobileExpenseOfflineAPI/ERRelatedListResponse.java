/*
 * Holds ten typed arrays (Assignments, DeletedRecords, Expense_Lines, Expense_Reports,
 * ExpenseLimits, Milestones, pickLists, Projects, Projects_Methodologies, Projects_Phase) and one
 * string key, and converts them to and from a single XML element through the binding library's
 * type mapper. write opens the element's tag, writeFields emits each field in one fixed order, and
 * then write closes the tag; load mirrors this with consumeStartTag, loadFields and consumeEndTag.
 * Each field is paired with a private flag that only its setter raises, and writeFields hands that
 * flag to the mapper along with the value. loadFields checks for elements in the same order
 * writeFields writes them, so any change to one order must be made to the other.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

import java.io.IOException;

import javax.xml.namespace.QName;

public class ERRelatedListResponse implements com.sforce.ws.bind.XMLizable {
    /**
     * Leaves every array empty, key null and every is_set flag false until a setter runs.
     */
    public ERRelatedListResponse() {
    }

    /**
     * Describes the Assignments element to the type mapper: its namespace and name, then the
     * namespace and name of its schema type AssignmentInfo, then the occurrence bounds 0 and -1
     * and the nillable flag. Every array field below follows this same pattern.
     */
    private static final com.sforce.ws.bind.TypeInfo Assignments__typeInfo = new com.sforce.ws.bind.TypeInfo(
            "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "Assignments", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "AssignmentInfo", 0, -1, true);

    /**
     * Starts as a zero-length array rather than null, so getAssignments on a fresh object returns
     * an empty array; a setter can still replace it with null.
     */
    private AssignmentInfo[] Assignments = new AssignmentInfo[0];

    /**
     * Only setAssignments raises this flag, and loadFields raises it too because it stores what it
     * reads through that setter; nothing in this class clears it again.
     */
    private boolean Assignments__is_set = false;

    /**
     * Returns the stored array itself, so changes made to its elements show up in this object and
     * in later writes.
     */
    public AssignmentInfo[] getAssignments() {
        return Assignments;
    }

    /**
     * Keeps the caller's array reference without copying it, and marks the field as set even when
     * the argument is null or empty.
     */
    public void setAssignments(AssignmentInfo[] Assignments) {
        this.Assignments = Assignments;
        Assignments__is_set = true;
    }

    private static final com.sforce.ws.bind.TypeInfo DeletedRecords__typeInfo = new com.sforce.ws.bind.TypeInfo(
            "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "DeletedRecords", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "ID", 0, -1, true);

    /**
     * Its schema type is ID, yet the values are held and read back as plain String values.
     */
    private String[] DeletedRecords = new String[0];

    private boolean DeletedRecords__is_set = false;

    public String[] getDeletedRecords() {
        return DeletedRecords;
    }

    public void setDeletedRecords(String[] DeletedRecords) {
        this.DeletedRecords = DeletedRecords;
        DeletedRecords__is_set = true;
    }

    private static final com.sforce.ws.bind.TypeInfo Expense_Lines__typeInfo = new com.sforce.ws.bind.TypeInfo(
            "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "Expense_Lines",
            "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "ExpenseDetailInfo", 0, -1, true);

    private ExpenseDetailInfo[] Expense_Lines = new ExpenseDetailInfo[0];

    private boolean Expense_Lines__is_set = false;

    public ExpenseDetailInfo[] getExpense_Lines() {
        return Expense_Lines;
    }

    public void setExpense_Lines(ExpenseDetailInfo[] Expense_Lines) {
        this.Expense_Lines = Expense_Lines;
        Expense_Lines__is_set = true;
    }

    private static final com.sforce.ws.bind.TypeInfo Expense_Reports__typeInfo = new com.sforce.ws.bind.TypeInfo(
            "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "Expense_Reports",
            "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "Reports", 0, -1,
            true);

    private Reports[] Expense_Reports = new Reports[0];

    private boolean Expense_Reports__is_set = false;

    public Reports[] getExpense_Reports() {
        return Expense_Reports;
    }

    public void setExpense_Reports(Reports[] Expense_Reports) {
        this.Expense_Reports = Expense_Reports;
        Expense_Reports__is_set = true;
    }

    private static final com.sforce.ws.bind.TypeInfo ExpenseLimits__typeInfo = new com.sforce.ws.bind.TypeInfo(
            "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "ExpenseLimits", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "ExpenseLimit", 0, -1, true);

    private ExpenseLimit[] ExpenseLimits = new ExpenseLimit[0];

    private boolean ExpenseLimits__is_set = false;

    public ExpenseLimit[] getExpenseLimits() {
        return ExpenseLimits;
    }

    public void setExpenseLimits(ExpenseLimit[] ExpenseLimits) {
        this.ExpenseLimits = ExpenseLimits;
        ExpenseLimits__is_set = true;
    }

    /**
     * Unlike the array fields, key uses XML Schema's string type with an upper bound of 1 instead
     * of -1, and it starts as null instead of an empty value.
     */
    private static final com.sforce.ws.bind.TypeInfo key__typeInfo = new com.sforce.ws.bind.TypeInfo(
            "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "key", "http://www.w3.org/2001/XMLSchema",
            "string", 0, 1, true);

    private String key;

    private boolean key__is_set = false;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
        key__is_set = true;
    }

    private static final com.sforce.ws.bind.TypeInfo Milestones__typeInfo = new com.sforce.ws.bind.TypeInfo(
            "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "Milestones", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "MilestoneInfo", 0, -1, true);

    private MilestoneInfo[] Milestones = new MilestoneInfo[0];

    private boolean Milestones__is_set = false;

    public MilestoneInfo[] getMilestones() {
        return Milestones;
    }

    public void setMilestones(MilestoneInfo[] Milestones) {
        this.Milestones = Milestones;
        Milestones__is_set = true;
    }

    private static final com.sforce.ws.bind.TypeInfo pickLists__typeInfo = new com.sforce.ws.bind.TypeInfo(
            "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "pickLists", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "Picklist", 0, -1, true);

    private Picklist[] pickLists = new Picklist[0];

    private boolean pickLists__is_set = false;

    public Picklist[] getPickLists() {
        return pickLists;
    }

    public void setPickLists(Picklist[] pickLists) {
        this.pickLists = pickLists;
        pickLists__is_set = true;
    }

    private static final com.sforce.ws.bind.TypeInfo Projects__typeInfo = new com.sforce.ws.bind.TypeInfo(
            "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "Projects", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "ProjectInfo", 0, -1, true);

    private ProjectInfo[] Projects = new ProjectInfo[0];

    private boolean Projects__is_set = false;

    public ProjectInfo[] getProjects() {
        return Projects;
    }

    public void setProjects(ProjectInfo[] Projects) {
        this.Projects = Projects;
        Projects__is_set = true;
    }

    private static final com.sforce.ws.bind.TypeInfo Projects_Methodologies__typeInfo = new com.sforce.ws.bind.TypeInfo(
            "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "Projects_Methodologies",
            "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "MethodologyInfo",
            0, -1, true);

    private MethodologyInfo[] Projects_Methodologies = new MethodologyInfo[0];

    private boolean Projects_Methodologies__is_set = false;

    public MethodologyInfo[] getProjects_Methodologies() {
        return Projects_Methodologies;
    }

    public void setProjects_Methodologies(MethodologyInfo[] Projects_Methodologies) {
        this.Projects_Methodologies = Projects_Methodologies;
        Projects_Methodologies__is_set = true;
    }

    private static final com.sforce.ws.bind.TypeInfo Projects_Phase__typeInfo = new com.sforce.ws.bind.TypeInfo(
            "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "Projects_Phase", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
            "PhaseInfo", 0, -1, true);

    private PhaseInfo[] Projects_Phase = new PhaseInfo[0];

    private boolean Projects_Phase__is_set = false;

    public PhaseInfo[] getProjects_Phase() {
        return Projects_Phase;
    }

    public void setProjects_Phase(PhaseInfo[] Projects_Phase) {
        this.Projects_Phase = Projects_Phase;
        Projects_Phase__is_set = true;
    }

    /**
     * The element name comes from the caller's QName, so the same object can be written under
     * whatever name its enclosing element uses.
     */
    public void write(QName __element, com.sforce.ws.parser.XmlOutputStream __out,
            com.sforce.ws.bind.TypeMapper __typeMapper) throws IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    /**
     * Writes the fields in a fixed order, each with its TypeInfo, its value and its is_set flag;
     * key goes through writeString and every array goes through writeObject. Reordering these
     * calls changes the element order in the output, and loadFields must then be reordered to
     * match.
     */
    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out,
            com.sforce.ws.bind.TypeMapper __typeMapper) throws IOException {
        __typeMapper.writeObject(__out, Assignments__typeInfo, Assignments, Assignments__is_set);
        __typeMapper
                .writeObject(__out, DeletedRecords__typeInfo, DeletedRecords, DeletedRecords__is_set);
        __typeMapper
                .writeObject(__out, Expense_Lines__typeInfo, Expense_Lines, Expense_Lines__is_set);
        __typeMapper
                .writeObject(__out, Expense_Reports__typeInfo, Expense_Reports, Expense_Reports__is_set);
        __typeMapper
                .writeObject(__out, ExpenseLimits__typeInfo, ExpenseLimits, ExpenseLimits__is_set);
        // key is the only scalar here, so it uses the string-specific writer.
        __typeMapper.writeString(__out, key__typeInfo, key, key__is_set);
        __typeMapper.writeObject(__out, Milestones__typeInfo, Milestones, Milestones__is_set);
        __typeMapper.writeObject(__out, pickLists__typeInfo, pickLists, pickLists__is_set);
        __typeMapper.writeObject(__out, Projects__typeInfo, Projects, Projects__is_set);
        __typeMapper.writeObject(__out, Projects_Methodologies__typeInfo, Projects_Methodologies,
                Projects_Methodologies__is_set);
        __typeMapper.writeObject(__out, Projects_Phase__typeInfo, Projects_Phase,
                Projects_Phase__is_set);
    }

    /**
     * Consumes this object's own start tag, so the stream must be positioned at it before the
     * call; after loadFields has read the children, consumeEndTag consumes the closing tag.
     */
    public void load(com.sforce.ws.parser.XmlInputStream __in,
            com.sforce.ws.bind.TypeMapper __typeMapper) throws IOException,
            com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    /**
     * Each field is optional. peekTag looks at the next tag, isElement compares it with that
     * field's TypeInfo, and only on a match is the element read and passed to its setter. Each
     * check runs once, in this order, so an element that arrives out of order is skipped. Example:
     * if the input holds key before Assignments, every check before key fails, key is read, and
     * the later checks see Assignments and fail, so Assignments is never read.
     */
    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in,
            com.sforce.ws.bind.TypeMapper __typeMapper) throws IOException,
            com.sforce.ws.ConnectionException {
        // peekTag is repeated before every check so that isElement looks at the tag that follows
        // the element just read.
        __in.peekTag();
        if (__typeMapper.isElement(__in, Assignments__typeInfo)) {
            // readObject is told to build an AssignmentInfo array from the class argument, and the
            // cast gives the setter that array type.
            setAssignments((AssignmentInfo[]) __typeMapper.readObject(__in, Assignments__typeInfo, AssignmentInfo[].class));
        }

        __in.peekTag();
        if (__typeMapper.isElement(__in, DeletedRecords__typeInfo)) {
            setDeletedRecords((String[]) __typeMapper.readObject(__in,
                    DeletedRecords__typeInfo, String[].class));
        }

        __in.peekTag();
        if (__typeMapper.isElement(__in, Expense_Lines__typeInfo)) {
            setExpense_Lines((ExpenseDetailInfo[]) __typeMapper.readObject(__in, Expense_Lines__typeInfo, ExpenseDetailInfo[].class));
        }

        __in.peekTag();
        if (__typeMapper.isElement(__in, Expense_Reports__typeInfo)) {
            setExpense_Reports((Reports[]) __typeMapper.readObject(__in, Expense_Reports__typeInfo, Reports[].class));
        }

        __in.peekTag();
        if (__typeMapper.isElement(__in, ExpenseLimits__typeInfo)) {
            setExpenseLimits((ExpenseLimit[]) __typeMapper.readObject(__in, ExpenseLimits__typeInfo, ExpenseLimit[].class));
        }

        __in.peekTag();
        if (__typeMapper.isElement(__in, key__typeInfo)) {
            // Reads key with readString, which matches writeString on the write side.
            setKey(__typeMapper.readString(__in, key__typeInfo, String.class));
        }

        __in.peekTag();
        if (__typeMapper.isElement(__in, Milestones__typeInfo)) {
            setMilestones((MilestoneInfo[]) __typeMapper.readObject(__in, Milestones__typeInfo, MilestoneInfo[].class));
        }

        __in.peekTag();
        if (__typeMapper.isElement(__in, pickLists__typeInfo)) {
            setPickLists((Picklist[]) __typeMapper.readObject(__in, pickLists__typeInfo, Picklist[].class));
        }

        __in.peekTag();
        if (__typeMapper.isElement(__in, Projects__typeInfo)) {
            setProjects((ProjectInfo[]) __typeMapper.readObject(__in, Projects__typeInfo, ProjectInfo[].class));
        }

        __in.peekTag();
        if (__typeMapper.isElement(__in, Projects_Methodologies__typeInfo)) {
            setProjects_Methodologies((MethodologyInfo[]) __typeMapper
                    .readObject(__in, Projects_Methodologies__typeInfo, MethodologyInfo[].class));
        }

        __in.peekTag();
        if (__typeMapper.isElement(__in, Projects_Phase__typeInfo)) {
            setProjects_Phase((PhaseInfo[]) __typeMapper.readObject(__in, Projects_Phase__typeInfo, PhaseInfo[].class));
        }

    }

    /**
     * Builds multi-line text with one quoted entry per field, each ending in a newline, and
     * renders values through Verbose.toString. Every field is listed whether or not its is_set
     * flag is raised, so an unset field and one set to the same value look alike here.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[ERRelatedListResponse ");
        sb.append(" Assignments=")
                .append("'")
                .append(com.sforce.ws.util.Verbose.toString(Assignments))
                .append("'\n");
        sb.append(" DeletedRecords=")
                .append("'")
                .append(com.sforce.ws.util.Verbose.toString(DeletedRecords))
                .append("'\n");
        sb.append(" Expense_Lines=")
                .append("'")
                .append(com.sforce.ws.util.Verbose.toString(Expense_Lines))
                .append("'\n");
        sb.append(" Expense_Reports=")
                .append("'")
                .append(com.sforce.ws.util.Verbose.toString(Expense_Reports))
                .append("'\n");
        sb.append(" ExpenseLimits=")
                .append("'")
                .append(com.sforce.ws.util.Verbose.toString(ExpenseLimits))
                .append("'\n");
        sb.append(" key=").append("'").append(com.sforce.ws.util.Verbose.toString(key)).append("'\n");
        sb.append(" Milestones=")
                .append("'")
                .append(com.sforce.ws.util.Verbose.toString(Milestones))
                .append("'\n");
        sb.append(" pickLists=")
                .append("'")
                .append(com.sforce.ws.util.Verbose.toString(pickLists))
                .append("'\n");
        sb.append(" Projects=")
                .append("'")
                .append(com.sforce.ws.util.Verbose.toString(Projects))
                .append("'\n");
        sb.append(" Projects_Methodologies=")
                .append("'")
                .append(com.sforce.ws.util.Verbose.toString(Projects_Methodologies))
                .append("'\n");
        sb.append(" Projects_Phase=")
                .append("'")
                .append(com.sforce.ws.util.Verbose.toString(Projects_Phase))
                .append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
