/*
 * Holds two optional strings, AttachId and ExpenseId, each paired with a flag that its setter
 * raises, and reads or writes them as one XML element through the type mapper. write and load put
 * the element's start and end tags around writeFields and loadFields. Both inner methods handle
 * AttachId before ExpenseId, and that shared order has to stay the same in both.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

import java.io.IOException;

import javax.xml.namespace.QName;

public class ExpAttach implements com.sforce.ws.bind.XMLizable {

    /**
     * Both fields use XML Schema's string type with bounds 0 and 1, the same shape used for key in
     * the list response.
     */
    private static final com.sforce.ws.bind.TypeInfo AttachId__typeInfo =
            new com.sforce.ws.bind.TypeInfo(
                    "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "AttachId",
                    "http://www.w3.org/2001/XMLSchema", "string", 0, 1, true);

    private String AttachId;

    /**
     * Stays false until setAttachId runs, even if it is called with null, and is then passed with
     * the value to writeString.
     */
    private boolean AttachId__is_set = false;

    public String getAttachId() {
        return AttachId;
    }

    public void setAttachId(String AttachId) {
        this.AttachId = AttachId;
        AttachId__is_set = true;
    }

    private static final com.sforce.ws.bind.TypeInfo ExpenseId__typeInfo =
            new com.sforce.ws.bind.TypeInfo(
                    "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ExpenseId",
                    "http://www.w3.org/2001/XMLSchema", "string", 0, 1, true);

    private String ExpenseId;

    private boolean ExpenseId__is_set = false;

    public String getExpenseId() {
        return ExpenseId;
    }

    public void setExpenseId(String ExpenseId) {
        this.ExpenseId = ExpenseId;
        ExpenseId__is_set = true;
    }

    /**
     * Leaves both strings null and both flags false.
     */
    public ExpAttach() {}


    public void write(QName __element, com.sforce.ws.parser.XmlOutputStream __out,
            com.sforce.ws.bind.TypeMapper __typeMapper) throws IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out,
            com.sforce.ws.bind.TypeMapper __typeMapper) throws IOException {
        // AttachId is written before ExpenseId, and loadFields checks for them in that same order.
        __typeMapper.writeString(__out, AttachId__typeInfo, AttachId, AttachId__is_set);
        __typeMapper.writeString(__out, ExpenseId__typeInfo, ExpenseId, ExpenseId__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in,
            com.sforce.ws.bind.TypeMapper __typeMapper) throws IOException,
            com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    /**
     * Reads an element only when the peeked tag matches it. Example: if ExpenseId comes before
     * AttachId in the input, the AttachId check fails, the ExpenseId check then reads ExpenseId,
     * and AttachId is left unset.
     */
    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in,
            com.sforce.ws.bind.TypeMapper __typeMapper) throws IOException,
            com.sforce.ws.ConnectionException {
        __in.peekTag();
        if (__typeMapper.isElement(__in, AttachId__typeInfo)) {
            setAttachId(__typeMapper.readString(__in, AttachId__typeInfo, String.class));
        }

        __in.peekTag();
        if (__typeMapper.isElement(__in, ExpenseId__typeInfo)) {
            setExpenseId(__typeMapper.readString(__in, ExpenseId__typeInfo, String.class));
        }

    }

    /**
     * Lists both fields in quotes on separate lines whether or not they were set.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[ExpAttach ");
        sb.append(" AttachId=")
                .append("'")
                .append(com.sforce.ws.util.Verbose.toString(AttachId))
                .append("'\n");
        sb.append(" ExpenseId=")
                .append("'")
                .append(com.sforce.ws.util.Verbose.toString(ExpenseId))
                .append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
