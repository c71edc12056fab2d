/*
 * Converts a response element with a single required result, an ID of the service's ID type held
 * as a Java String, to and from XML. Output and input are symmetrical: write and load manage the
 * element's own tags, while writeFields and loadFields handle the one result child through
 * writeString and readString.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Binds the deleteExpenseReportResponse element.
 */
public class DeleteExpenseReportResponse_element implements com.sforce.ws.bind.XMLizable {
    /**
     * minOccurs 1 and maxOccurs 1, so the result element appears once; nillable true.
     */
    private static final com.sforce.ws.bind.TypeInfo result__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "result", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ID", 1, 1, true);
    private boolean result__is_set = false;
    private String result;

    /**
     * Returns null until setResult runs or load reads the element.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
        result__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        // The set flag goes to the mapper with the value, so a result set to null is still passed
        // as set.
        __typeMapper.writeString(__out, result__typeInfo, result, result__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __in.peekTag();
        // result is required, so the peeked tag goes through verifyElement before readString takes
        // its text.
        if (__typeMapper.verifyElement(__in, result__typeInfo)) {
            setResult(__typeMapper.readString(__in, result__typeInfo, String.class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[DeleteExpenseReportResponse_element ");
        sb.append(" result=").append("'").append(com.sforce.ws.util.Verbose.toString(result)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
