/*
 * Holds one expense-limit record of four optional elements and converts it to and from XML through
 * the Salesforce WSC binding classes. Each setter stores a value and raises a matching __is_set
 * flag. writeFields passes each value, its static TypeInfo and that flag to the TypeMapper, and
 * loadFields reads the elements back in the same order through the same setters. write and load
 * wrap that field pass in the start and end tag of an element named by the caller, and toString
 * renders every field for logging.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

import com.sforce.ws.bind.XMLizable;

/**
 * Expense Limits(wrapper)
 */
public class ExpenseLimit implements XMLizable {
    /**
     * constructor
     */
    public ExpenseLimit() {
    }

    /**
     * element : ExpLimId of type {http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI}ID
     * java type: String
     */
    private static final com.sforce.ws.bind.TypeInfo ExpLimId__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ExpLimId","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,1,true);

    /**
     * Bound to the ExpLimId element described by the TypeInfo above. Its schema type is the
     * service's ID type, but the value is carried here as a plain String. The trailing 0, 1, true
     * in that TypeInfo give minimum occurrences, maximum occurrences and nillability.
     */
    private String ExpLimId;

    /**
     * Stays false until the setter runs, even when the setter is given null, so the mapper can
     * tell an untouched field from one deliberately set to null.
     */
    private boolean ExpLimId__is_set = false;

    public String getExpLimId() {
        return ExpLimId;
    }

    /**
     * Assigning the field any other way would leave the flag false when writeFields hands it to
     * the mapper.
     */
    public void setExpLimId(String ExpLimId) {
        this.ExpLimId = ExpLimId;
        ExpLimId__is_set = true;
    }

    /**
     * element : ExpType of type {http://www.w3.org/2001/XMLSchema}string
     * java type: String
     */
    private static final com.sforce.ws.bind.TypeInfo ExpType__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ExpType","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    private String ExpType;

    private boolean ExpType__is_set = false;

    public String getExpType() {
        return ExpType;
    }

    public void setExpType(String ExpType) {
        this.ExpType = ExpType;
        ExpType__is_set = true;
    }

    /**
     * element : ProjectId of type {http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI}ID
     * java type: String
     */
    private static final com.sforce.ws.bind.TypeInfo ProjectId__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ProjectId","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,1,true);

    private String ProjectId;

    private boolean ProjectId__is_set = false;

    public String getProjectId() {
        return ProjectId;
    }

    public void setProjectId(String ProjectId) {
        this.ProjectId = ProjectId;
        ProjectId__is_set = true;
    }

    /**
     * element : Rate of type {http://www.w3.org/2001/XMLSchema}boolean
     * java type: Boolean
     */
    private static final com.sforce.ws.bind.TypeInfo Rate__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","Rate","http://www.w3.org/2001/XMLSchema","boolean",0,1,true);

    /**
     * Boxed so that an absent or nil xsd:boolean can stay null rather than turning into false.
     */
    private Boolean Rate;

    private boolean Rate__is_set = false;

    public Boolean getRate() {
        return Rate;
    }

    public void setRate(Boolean Rate) {
        this.Rate = Rate;
        Rate__is_set = true;
    }

    /**
     * The element name comes from the caller, so this object is written under whatever QName the
     * enclosing message uses.
     */
    public void write(javax.xml.namespace.QName element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(element.getNamespaceURI(), element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(element.getNamespaceURI(), element.getLocalPart());
    }

    /**
     * The order of these calls fixes the element order in the output and must match the reads in
     * loadFields. The Boolean goes through writeObject rather than writeString.
     */
    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
          __typeMapper.writeString(__out, ExpLimId__typeInfo, ExpLimId, ExpLimId__is_set);
          __typeMapper.writeString(__out, ExpType__typeInfo, ExpType, ExpType__is_set);
          __typeMapper.writeString(__out, ProjectId__typeInfo, ProjectId, ProjectId__is_set);
          __typeMapper.writeObject(__out, Rate__typeInfo, Rate, Rate__is_set);
    }

    /**
     * Expects the reader to be at this object's start tag. It consumes that tag, then the fields,
     * then the matching end tag.
     */
    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        // Each check sees only the tag peeked just before it, so elements are matched strictly in
        // this order. A missing element leaves its field null and its flag false, and an element
        // arriving ahead of its slot is left unread by these checks.
        __in.peekTag();
        if (__typeMapper.isElement(__in, ExpLimId__typeInfo)) {
            setExpLimId(__typeMapper.readString(__in, ExpLimId__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, ExpType__typeInfo)) {
            setExpType(__typeMapper.readString(__in, ExpType__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, ProjectId__typeInfo)) {
            setProjectId(__typeMapper.readString(__in, ProjectId__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, Rate__typeInfo)) {
            // readObject returns Object, so the result is cast; the Boolean.class argument selects
            // the conversion.
            setRate((Boolean)__typeMapper.readObject(__in, Rate__typeInfo, Boolean.class));
        }
    }

    /**
     * Output starts with "[ExpenseLimit ", then one " name='value'" line per field in write order,
     * and ends with "]\n"; Verbose.toString formats each value.
     */
    public String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("[ExpenseLimit ");
        sb.append(" ExpLimId=").append("'").append(com.sforce.ws.util.Verbose.toString(ExpLimId)).append("'\n");
        sb.append(" ExpType=").append("'").append(com.sforce.ws.util.Verbose.toString(ExpType)).append("'\n");
        sb.append(" ProjectId=").append("'").append(com.sforce.ws.util.Verbose.toString(ProjectId)).append("'\n");
        sb.append(" Rate=").append("'").append(com.sforce.ws.util.Verbose.toString(Rate)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }


}
