/*
 * Sends one InitSyncRequest as the body of the InitSyncAllData element and reads it back. write
 * puts writeFields between the start and end tags of the caller's QName, and load consumes the
 * start tag, reads the required initReq child in loadFields, then consumes the end tag. initReq
 * and initReq__is_set change only through setInitReq, and writeFields passes both to the
 * TypeMapper.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Binds the InitSyncAllData request element.
 */
public class InitSyncAllData_element implements com.sforce.ws.bind.XMLizable {
    /**
     * initReq must occur exactly once (counts 1 and 1) and is typed InitSyncRequest in the service
     * namespace.
     */
    private static final com.sforce.ws.bind.TypeInfo initReq__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "initReq", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "InitSyncRequest", 1, 1, true);
    private boolean initReq__is_set = false;
    /**
     * Null until setInitReq runs, either from client code or during loadFields.
     */
    private InitSyncRequest initReq;

    public InitSyncRequest getInitReq() {
        return initReq;
    }

    public void setInitReq(InitSyncRequest initReq) {
        this.initReq = initReq;
        initReq__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeObject(__out, initReq__typeInfo, initReq, initReq__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __in.peekTag();
        // Required field, so verifyElement is used: under the WSC TypeMapper, a tag other than
        // initReq raises ConnectionException rather than being skipped like an optional field.
        if (__typeMapper.verifyElement(__in, initReq__typeInfo)) {
            setInitReq((InitSyncRequest) __typeMapper.readObject(__in, initReq__typeInfo, InitSyncRequest.class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[InitSyncAllData_element ");
        sb.append(" initReq=").append("'").append(com.sforce.ws.util.Verbose.toString(initReq)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
