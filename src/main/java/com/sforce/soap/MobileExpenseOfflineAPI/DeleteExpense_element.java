/*
 * Converts a request element carrying one required expense ID, expId, between a Java String and
 * XML. write emits the caller-named tags around writeFields, and load consumes the start tag, lets
 * loadFields read expId, then consumes the end tag.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Binds the deleteExpense request element.
 */
public class DeleteExpense_element implements com.sforce.ws.bind.XMLizable {
    /**
     * Required exactly once (minOccurs 1, maxOccurs 1) with the service's ID type; nillable true.
     */
    private static final com.sforce.ws.bind.TypeInfo expId__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "expId", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ID", 1, 1, true);
    private boolean expId__is_set = false;
    /**
     * Null until setExpId runs or load reads the element.
     */
    private String expId;

    public String getExpId() {
        return expId;
    }

    public void setExpId(String expId) {
        // Stores the value unchecked; the set flag turns true even for null.
        this.expId = expId;
        expId__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeString(__out, expId__typeInfo, expId, expId__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __in.peekTag();
        // verifyElement checks the peeked tag against the required expId; readString runs only on
        // a match and feeds setExpId.
        if (__typeMapper.verifyElement(__in, expId__typeInfo)) {
            setExpId(__typeMapper.readString(__in, expId__typeInfo, String.class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[DeleteExpense_element ");
        // The output is the class name, then expId quoted on its own line, then a closing bracket
        // and newline.
        sb.append(" expId=").append("'").append(com.sforce.ws.util.Verbose.toString(expId)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
