/*
 * Converts a request element carrying one required report ID, expRepId, between a Java String and
 * XML. The setter records the value and a set flag, and writeFields passes both to writeString.
 * loadFields reads the value back through the same setter, so a loaded object looks like one built
 * by hand.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Binds the deleteExpenseReport request element.
 */
public class DeleteExpenseReport_element implements com.sforce.ws.bind.XMLizable {
    /**
     * Schema type ID in the service namespace, required once (minOccurs 1, maxOccurs 1), nillable
     * true.
     */
    private static final com.sforce.ws.bind.TypeInfo expRepId__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "expRepId", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ID", 1, 1, true);
    private boolean expRepId__is_set = false;
    /**
     * Null until setExpRepId runs or load finds the element.
     */
    private String expRepId;

    public String getExpRepId() {
        return expRepId;
    }

    public void setExpRepId(String expRepId) {
        this.expRepId = expRepId;
        expRepId__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeString(__out, expRepId__typeInfo, expRepId, expRepId__is_set);
    }

    /**
     * Consumes this element's start tag first, so the stream must be on it; then the child, then
     * the end tag.
     */
    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __in.peekTag();
        // verifyElement checks the required expRepId against the peeked tag; readString runs only
        // on a match.
        if (__typeMapper.verifyElement(__in, expRepId__typeInfo)) {
            setExpRepId(__typeMapper.readString(__in, expRepId__typeInfo, String.class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[DeleteExpenseReport_element ");
        sb.append(" expRepId=").append("'").append(com.sforce.ws.util.Verbose.toString(expRepId)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
