/*
 * Converts a single required string, client, to and from an XML element. Writing and loading are
 * symmetrical: the outer methods handle this element's tags and the field methods handle the one
 * child.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Binds the CallOptions header, which names the client.
 */
public class CallOptions_element implements com.sforce.ws.bind.XMLizable {
    /**
     * XML Schema string with minOccurs and maxOccurs both 1 and nillable true, so exactly one
     * client element is expected.
     */
    private static final com.sforce.ws.bind.TypeInfo client__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "client", "http://www.w3.org/2001/XMLSchema", "string", 1, 1, true);
    private boolean client__is_set = false;
    private String client;

    public String getClient() {
        return client;
    }

    /**
     * Marks the field set even when client is null; that flag, not the value, tells the mapper
     * whether the setter ran.
     */
    public void setClient(String client) {
        this.client = client;
        client__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeString(__out, client__typeInfo, client, client__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __in.peekTag();
        // Uses verifyElement, not isElement, since client is required. On a match, readString
        // supplies the value through setClient, so a loaded object has its flag set just like one
        // built by hand.
        if (__typeMapper.verifyElement(__in, client__typeInfo)) {
            setClient(__typeMapper.readString(__in, client__typeInfo, String.class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[CallOptions_element ");
        sb.append(" client=").append("'").append(com.sforce.ws.util.Verbose.toString(client)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
