/*
 * Binds the request element that carries one required request child of type SyncRequest. write
 * emits the wrapper tag under the QName the caller supplies and has writeFields hand the child to
 * the TypeMapper. load must consume the start tag first, because the child sits inside the
 * wrapper, then reads it in loadFields and consumes the end tag. Assigning the child through
 * setRequest marks it as set for serialisation.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Binds the saveExpenses request element.
 */
public class SaveExpenses_element implements com.sforce.ws.bind.XMLizable {
    /**
     * request in the API namespace, typed SyncRequest, required exactly once by the 1, 1 pair.
     */
    private static final com.sforce.ws.bind.TypeInfo request__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "request", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "SyncRequest", 1, 1, true);
    /**
     * Becomes true only via setRequest and is passed with the value so a null assignment is still
     * distinguishable from none.
     */
    private boolean request__is_set = false;
    private SyncRequest request;

    public SyncRequest getRequest() {
        return request;
    }

    public void setRequest(SyncRequest request) {
        this.request = request;
        request__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeObject(__out, request__typeInfo, request, request__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        // Advances to the next tag; verifyElement checks it against request__typeInfo before the
        // child is read and stored.
        __in.peekTag();
        if (__typeMapper.verifyElement(__in, request__typeInfo)) {
            setRequest((SyncRequest) __typeMapper.readObject(__in, request__typeInfo, SyncRequest.class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[SaveExpenses_element ");
        sb.append(" request=").append("'").append(com.sforce.ws.util.Verbose.toString(request)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
