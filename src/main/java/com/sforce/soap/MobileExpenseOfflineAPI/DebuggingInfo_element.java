/*
 * Converts one required string, debugLog, to and from an XML element, with write and load each
 * wrapping a single field step in this element's tags.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Binds the DebuggingInfo header, which carries the debug log.
 */
public class DebuggingInfo_element implements com.sforce.ws.bind.XMLizable {
    /**
     * Schema string type, exactly one occurrence (minOccurs 1, maxOccurs 1), nillable true.
     */
    private static final com.sforce.ws.bind.TypeInfo debugLog__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "debugLog", "http://www.w3.org/2001/XMLSchema", "string", 1, 1, true);
    private boolean debugLog__is_set = false;
    /**
     * Stays null until setDebugLog runs or load reads the element.
     */
    private String debugLog;

    public String getDebugLog() {
        return debugLog;
    }

    public void setDebugLog(String debugLog) {
        this.debugLog = debugLog;
        // The flag flips even for a null argument, so writeFields sees the field as set.
        debugLog__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeString(__out, debugLog__typeInfo, debugLog, debugLog__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __in.peekTag();
        // verifyElement serves the required debugLog; on a match the string goes in through the
        // setter, so the flag is set.
        if (__typeMapper.verifyElement(__in, debugLog__typeInfo)) {
            setDebugLog(__typeMapper.readString(__in, debugLog__typeInfo, String.class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[DebuggingInfo_element ");
        // The log appears quoted on its own line; a long log makes the whole text long, since
        // nothing here shortens it.
        sb.append(" debugLog=").append("'").append(com.sforce.ws.util.Verbose.toString(debugLog)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
