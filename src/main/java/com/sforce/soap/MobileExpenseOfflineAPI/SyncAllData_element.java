/*
 * Binds the request element holding one required req child of type SyncRequest. write emits the
 * wrapper under the caller's QName, and writeFields delegates the child and its set flag to the
 * TypeMapper. load consumes the start tag, lets loadFields verify and read the child, and consumes
 * the end tag. The child is marked for output only once setReq has been called.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Binds the SyncAllData request element.
 */
public class SyncAllData_element implements com.sforce.ws.bind.XMLizable {
    /**
     * Element req in the API namespace, typed SyncRequest; the 1, 1 pair requires exactly one.
     */
    private static final com.sforce.ws.bind.TypeInfo req__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "req", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "SyncRequest", 1, 1, true);
    /**
     * False until setReq runs, so a never-assigned req differs from one set to null when written.
     */
    private boolean req__is_set = false;
    private SyncRequest req;

    public SyncRequest getReq() {
        return req;
    }

    public void setReq(SyncRequest req) {
        this.req = req;
        req__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeObject(__out, req__typeInfo, req, req__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        // Moves to the next tag so verifyElement checks req before it is read as SyncRequest and
        // stored.
        __in.peekTag();
        if (__typeMapper.verifyElement(__in, req__typeInfo)) {
            setReq((SyncRequest) __typeMapper.readObject(__in, req__typeInfo, SyncRequest.class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[SyncAllData_element ");
        sb.append(" req=").append("'").append(com.sforce.ws.util.Verbose.toString(req)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
