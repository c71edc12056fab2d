/*
 * Moves two optional values, a list of IDs and one ID, between Java fields and XML. Setters store
 * each value and mark its set flag. writeFields hands value and flag to the mapper in a fixed
 * order, attachIds then expId, and loadFields reads them back in that same order. write and load
 * wrap the fields in this element's own start and end tags, taking the element name from the
 * caller on output.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Asks for the attachments of one expense; attachIds lists those already held.
 */
public class AttachRequest implements com.sforce.ws.bind.XMLizable {
    /**
     * minOccurs 0 and maxOccurs -1, so attachIds may be absent or repeat any number of times.
     */
    private static final com.sforce.ws.bind.TypeInfo attachIds__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "attachIds", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ID", 0, -1, true);
    private static final com.sforce.ws.bind.TypeInfo expId__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "expId", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ID", 0, 1, true);
    private boolean attachIds__is_set = false;
    /**
     * Starts as a zero-length array, so getAttachIds returns an empty array, not null, until a
     * setter or load replaces it.
     */
    private String[] attachIds = new String[0];
    private boolean expId__is_set = false;
    private String expId;

    public String[] getAttachIds() {
        return attachIds;
    }

    public void setAttachIds(String[] attachIds) {
        // Keeps the caller's array itself, so later edits to it show in the getter and in what
        // write sends; null is accepted and still counts as set.
        this.attachIds = attachIds;
        attachIds__is_set = true;
    }

    public String getExpId() {
        return expId;
    }

    public void setExpId(String expId) {
        this.expId = expId;
        expId__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeObject(__out, attachIds__typeInfo, attachIds, attachIds__is_set);
        __typeMapper.writeString(__out, expId__typeInfo, expId, expId__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __in.peekTag();
        // isElement only tests for a match, so with no attachIds tag nothing is read and the field
        // keeps its empty default and false flag.
        if (__typeMapper.isElement(__in, attachIds__typeInfo)) {
            setAttachIds((String[]) __typeMapper.readObject(__in, attachIds__typeInfo, String[].class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, expId__typeInfo)) {
            setExpId(__typeMapper.readString(__in, expId__typeInfo, String.class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[AttachRequest ");
        sb.append(" attachIds=").append("'").append(com.sforce.ws.util.Verbose.toString(attachIds)).append("'\n");
        sb.append(" expId=").append("'").append(com.sforce.ws.util.Verbose.toString(expId)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
