/*
 * Holds a list of attachment records and an error flag, both optional, and converts them to and
 * from XML. The setters fill the fields and their set flags. writeFields emits attachs then
 * isError, and loadFields reads them in that order, checking each element once and calling the
 * setter only on a match. Absent elements leave the defaults: an empty array and a null flag.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * The attachments sent back for an expense, with an error flag.
 */
public class AttachResponse implements com.sforce.ws.bind.XMLizable {
    private static final com.sforce.ws.bind.TypeInfo attachs__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "attachs", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ExpenseAttachment", 0, -1, true);
    /**
     * Typed as an XML Schema boolean rather than a type from the service namespace; minOccurs 0
     * makes it optional.
     */
    private static final com.sforce.ws.bind.TypeInfo isError__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "isError", "http://www.w3.org/2001/XMLSchema", "boolean", 0, 1, true);
    private boolean attachs__is_set = false;
    private ExpenseAttachment[] attachs = new ExpenseAttachment[0];
    private boolean isError__is_set = false;
    /**
     * A boxed Boolean that stays null when never set or absent from the input, so code that
     * unboxes getIsError must check for null first.
     */
    private Boolean isError;

    public ExpenseAttachment[] getAttachs() {
        return attachs;
    }

    public void setAttachs(ExpenseAttachment[] attachs) {
        // Stores the given array reference as is; passing null replaces the empty default and
        // still marks the field set.
        this.attachs = attachs;
        attachs__is_set = true;
    }

    public Boolean getIsError() {
        return isError;
    }

    public void setIsError(Boolean isError) {
        this.isError = isError;
        isError__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeObject(__out, attachs__typeInfo, attachs, attachs__is_set);
        __typeMapper.writeObject(__out, isError__typeInfo, isError, isError__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __in.peekTag();
        if (__typeMapper.isElement(__in, attachs__typeInfo)) {
            // The mapper gathers the repeated attachs elements into one array of the class passed
            // in, which the cast relies on.
            setAttachs((ExpenseAttachment[]) __typeMapper.readObject(__in, attachs__typeInfo, ExpenseAttachment[].class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, isError__typeInfo)) {
            // Read as an object of class Boolean, not through readString, because the field is
            // boxed rather than a String.
            setIsError((Boolean) __typeMapper.readObject(__in, isError__typeInfo, Boolean.class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[AttachResponse ");
        sb.append(" attachs=").append("'").append(com.sforce.ws.util.Verbose.toString(attachs)).append("'\n");
        sb.append(" isError=").append("'").append(com.sforce.ws.util.Verbose.toString(isError)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
