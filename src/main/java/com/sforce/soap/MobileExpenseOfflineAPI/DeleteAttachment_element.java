/*
 * Converts a request element with one required child, attachId, to and from XML. The ID is held as
 * a Java String although its schema type is ID from the service namespace, so it goes through
 * writeString and readString. The setter, write and load all share the attachId field and its set
 * flag.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Binds the deleteAttachment request element.
 */
public class DeleteAttachment_element implements com.sforce.ws.bind.XMLizable {
    /**
     * Exactly one attachId element (minOccurs 1, maxOccurs 1), nillable true.
     */
    private static final com.sforce.ws.bind.TypeInfo attachId__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "attachId", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ID", 1, 1, true);
    private boolean attachId__is_set = false;
    private String attachId;

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        // There is no check on the value: null or any string is stored and marks the field set.
        this.attachId = attachId;
        attachId__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeString(__out, attachId__typeInfo, attachId, attachId__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __in.peekTag();
        // verifyElement is the check for this required element; only when it passes does
        // readString read the value into the field.
        if (__typeMapper.verifyElement(__in, attachId__typeInfo)) {
            setAttachId(__typeMapper.readString(__in, attachId__typeInfo, String.class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[DeleteAttachment_element ");
        // The ID appears quoted on one line after the class name.
        sb.append(" attachId=").append("'").append(com.sforce.ws.util.Verbose.toString(attachId)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
