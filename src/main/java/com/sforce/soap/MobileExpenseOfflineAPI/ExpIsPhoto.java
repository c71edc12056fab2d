/*
 * Holds an attachId string, an ExpeId string and an isPhoto Boolean, each paired with a flag that
 * its setter raises, and serializes them as one XML element through the type mapper. write and
 * load put the element's start and end tags around writeFields and loadFields, and both of those
 * handle attachId, then ExpeId, then isPhoto. The strings go through writeString and readString,
 * while the Boolean goes through writeObject and readObject with its boolean TypeInfo.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

import java.io.IOException;

import javax.xml.namespace.QName;

public class ExpIsPhoto implements com.sforce.ws.bind.XMLizable {

    private static final com.sforce.ws.bind.TypeInfo attachId__typeInfo =
            new com.sforce.ws.bind.TypeInfo(
                    "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "attachId",
                    "http://www.w3.org/2001/XMLSchema", "string", 0, 1, true);

    private String attachId;

    private boolean attachId__is_set = false;

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
        attachId__is_set = true;
    }

    private static final com.sforce.ws.bind.TypeInfo ExpeId__typeInfo =
            new com.sforce.ws.bind.TypeInfo(
                    "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ExpeId",
                    "http://www.w3.org/2001/XMLSchema", "string", 0, 1, true);

    private String ExpeId;

    private boolean ExpeId__is_set = false;

    public String getExpeId() {
        return ExpeId;
    }

    public void setExpeId(String ExpeId) {
        this.ExpeId = ExpeId;
        ExpeId__is_set = true;
    }

    /**
     * Maps to XML Schema's boolean type with bounds 0 and 1, so it is optional and appears at most
     * once.
     */
    private static final com.sforce.ws.bind.TypeInfo isPhoto__typeInfo =
            new com.sforce.ws.bind.TypeInfo(
                    "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "isPhoto",
                    "http://www.w3.org/2001/XMLSchema", "boolean", 0, 1, true);

    /**
     * Held as a Boolean object rather than a primitive, so it stays null, not false, until it is
     * set or read.
     */
    private Boolean isPhoto;

    private boolean isPhoto__is_set = false;

    public Boolean getIsPhoto() {
        return isPhoto;
    }

    /**
     * Raises the flag even for null, so storing null is still recorded as a set, unlike never
     * calling the setter.
     */
    public void setIsPhoto(Boolean isPhoto) {
        this.isPhoto = isPhoto;
        isPhoto__is_set = true;
    }

    public ExpIsPhoto() {}

    public void write(QName __element, com.sforce.ws.parser.XmlOutputStream __out,
            com.sforce.ws.bind.TypeMapper __typeMapper) throws IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out,
            com.sforce.ws.bind.TypeMapper __typeMapper) throws IOException {
        __typeMapper.writeString(__out, attachId__typeInfo, attachId, attachId__is_set);
        __typeMapper.writeString(__out, ExpeId__typeInfo, ExpeId, ExpeId__is_set);
        // isPhoto is not a String, so it goes through writeObject, and its TypeInfo tells the
        // mapper that its schema type is boolean.
        __typeMapper.writeObject(__out, isPhoto__typeInfo, isPhoto, isPhoto__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in,
            com.sforce.ws.bind.TypeMapper __typeMapper) throws IOException,
            com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    /**
     * Checks for the three elements once each, in write order. An element that appears earlier
     * than expected is skipped: if isPhoto comes first, both string checks fail, isPhoto is read,
     * and any attachId or ExpeId that follows stays unread.
     */
    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in,
            com.sforce.ws.bind.TypeMapper __typeMapper) throws IOException,
            com.sforce.ws.ConnectionException {
        __in.peekTag();
        if (__typeMapper.isElement(__in, attachId__typeInfo)) {
            setAttachId(__typeMapper.readString(__in, attachId__typeInfo, String.class));
        }

        __in.peekTag();
        if (__typeMapper.isElement(__in, ExpeId__typeInfo)) {
            setExpeId(__typeMapper.readString(__in, ExpeId__typeInfo, String.class));
        }

        __in.peekTag();
        if (__typeMapper.isElement(__in, isPhoto__typeInfo)) {
            // readObject builds the value from the Boolean class argument, and the cast gives the
            // setter its type.
            setIsPhoto((Boolean) __typeMapper.readObject(__in, isPhoto__typeInfo, Boolean.class));
        }

    }

    /**
     * Prints all three fields in quotes on separate lines, with isPhoto shown through
     * Verbose.toString, whether or not each one was set.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[ExpIsPhoto ");
        sb.append(" attachId=")
                .append("'")
                .append(com.sforce.ws.util.Verbose.toString(attachId))
                .append("'\n");
        sb.append(" ExpeId=")
                .append("'")
                .append(com.sforce.ws.util.Verbose.toString(ExpeId))
                .append("'\n");
        sb.append(" isPhoto=")
                .append("'")
                .append(com.sforce.ws.util.Verbose.toString(isPhoto))
                .append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
