/*
 * Binds the SessionHeader SOAP header, a wrapper holding one required sessionId string. write
 * emits the header under the caller's QName and writes the string through the TypeMapper's string
 * writer rather than its object writer. load consumes the header's start tag, reads the string
 * when the next tag matches, then consumes the end tag. The session id is marked for output only
 * after setSessionId runs.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Binds the SessionHeader header, which carries the session id.
 */
public class SessionHeader_element implements com.sforce.ws.bind.XMLizable {
    /**
     * sessionId lives in the API namespace, but its type is the XML Schema string, so it goes
     * through writeString and readString; 1, 1 makes it required.
     */
    private static final com.sforce.ws.bind.TypeInfo sessionId__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "sessionId", "http://www.w3.org/2001/XMLSchema", "string", 1, 1, true);
    /**
     * Forwarded to writeString so an unset id can be distinguished from one set to null.
     */
    private boolean sessionId__is_set = false;
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        sessionId__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeString(__out, sessionId__typeInfo, sessionId, sessionId__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __in.peekTag();
        // After peekTag moves to the next tag, the check confirms it is sessionId before the text
        // is read as a String and stored.
        if (__typeMapper.verifyElement(__in, sessionId__typeInfo)) {
            setSessionId(__typeMapper.readString(__in, sessionId__typeInfo, String.class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[SessionHeader_element ");
        sb.append(" sessionId=").append("'").append(com.sforce.ws.util.Verbose.toString(sessionId)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
