/*
 * Writes and reads a single boolean SOAP header element through the com.sforce.ws binding library.
 * Besides the value, a flag records whether it was ever set, and writeFields hands both to the
 * type mapper. This lets a header that was never touched be told apart from one set to false. load
 * consumes the start tag, reads the optional child, then consumes the end tag.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Binds the AllowFieldTruncationHeader header. The flag is a primitive boolean.
 */
public class AllowFieldTruncationHeader_element implements com.sforce.ws.bind.XMLizable {
    /**
     * Names the child element in the class namespace as an XML Schema boolean; it is used both to
     * write the element and to match it while reading.
     */
    private static final com.sforce.ws.bind.TypeInfo allowFieldTruncation__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "allowFieldTruncation", "http://www.w3.org/2001/XMLSchema", "boolean", 1, 1, true);
    private boolean allowFieldTruncation__is_set = false;
    private boolean allowFieldTruncation;

    public boolean getAllowFieldTruncation() {
        return allowFieldTruncation;
    }

    public void setAllowFieldTruncation(boolean allowFieldTruncation) {
        this.allowFieldTruncation = allowFieldTruncation;
        // Every setter call, including the one load makes, marks the field as set, even when the
        // value is false.
        allowFieldTruncation__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeBoolean(__out, allowFieldTruncation__typeInfo, allowFieldTruncation, allowFieldTruncation__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        // peekTag looks at the next tag without consuming it, so verifyElement can check whether
        // it is this field; if it is not, the value and the set flag stay unchanged.
        __in.peekTag();
        if (__typeMapper.verifyElement(__in, allowFieldTruncation__typeInfo)) {
            setAllowFieldTruncation(__typeMapper.readBoolean(__in, allowFieldTruncation__typeInfo, boolean.class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[AllowFieldTruncationHeader_element ");
        // The text shows only the value, not whether it was set, so an unset header prints as
        // false.
        sb.append(" allowFieldTruncation=").append("'").append(com.sforce.ws.util.Verbose.toString(allowFieldTruncation)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
