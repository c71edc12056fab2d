/*
 * Describes a methodology linked to a project through three plain strings: an ID, a name and a
 * project ID. Setters store a value and flag it as set. write emits the three fields under the
 * caller's element name in a fixed order, using writeString with those flags. load consumes the
 * start tag, reads whichever fields appear in the same order through the setters, and then
 * consumes the end tag.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

public class MethodologyInfo implements com.sforce.ws.bind.XMLizable {
    /**
     * methodologyId and Proj_Id use the schema's ID type but map to Java String. All three fields
     * are optional and occur at most once.
     */
    private static final com.sforce.ws.bind.TypeInfo methodologyId__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "methodologyId", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ID", 0, 1, true);
    private static final com.sforce.ws.bind.TypeInfo methodologyName__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "methodologyName", "http://www.w3.org/2001/XMLSchema", "string", 0, 1, true);
    private static final com.sforce.ws.bind.TypeInfo Proj_Id__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "Proj_Id", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ID", 0, 1, true);
    /**
     * All fields start null and unset. A setter marks a field set even when it is given null.
     */
    private boolean methodologyId__is_set = false;
    private String methodologyId;
    private boolean methodologyName__is_set = false;
    private String methodologyName;
    private boolean Proj_Id__is_set = false;
    private String Proj_Id;

    /**
     * Returns the stored ID string as loaded or set, without any checking.
     */
    public String getMethodologyId() {
        return methodologyId;
    }

    public void setMethodologyId(String methodologyId) {
        this.methodologyId = methodologyId;
        methodologyId__is_set = true;
    }

    public String getMethodologyName() {
        return methodologyName;
    }

    public void setMethodologyName(String methodologyName) {
        this.methodologyName = methodologyName;
        methodologyName__is_set = true;
    }

    public String getProj_Id() {
        return Proj_Id;
    }

    public void setProj_Id(String Proj_Id) {
        this.Proj_Id = Proj_Id;
        Proj_Id__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    /**
     * Every field is a single string, so all three use writeString. The order must stay in step
     * with loadFields.
     */
    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {

        __typeMapper.writeString(__out, methodologyId__typeInfo, methodologyId, methodologyId__is_set);

        __typeMapper.writeString(__out, methodologyName__typeInfo, methodologyName, methodologyName__is_set);

        __typeMapper.writeString(__out, Proj_Id__typeInfo, Proj_Id, Proj_Id__is_set);

    }

    /**
     * Expects the stream to be at this element's start tag. The end tag must follow the last child
     * that loadFields reads.
     */
    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    /**
     * Peeks and then reads, once per field. A missing element is skipped and keeps null and an
     * unset flag. An element that appears after one listed later here is not read.
     */
    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {

        __in.peekTag();
        if (__typeMapper.isElement(__in, methodologyId__typeInfo)) {
            setMethodologyId(__typeMapper.readString(__in, methodologyId__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, methodologyName__typeInfo)) {
            setMethodologyName(__typeMapper.readString(__in, methodologyName__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, Proj_Id__typeInfo)) {
            setProj_Id(__typeMapper.readString(__in, Proj_Id__typeInfo, String.class));
        }
    }

    /**
     * Writes one quoted line per field, rendered by Verbose.toString, between the
     * "[MethodologyInfo " prefix and a closing bracket with a newline.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[MethodologyInfo ");
        sb.append(" methodologyId=")
            .append("'")
            .append(com.sforce.ws.util.Verbose.toString(methodologyId))
            .append("'\n");

        sb.append(" methodologyName=")
            .append("'")
            .append(com.sforce.ws.util.Verbose.toString(methodologyName))
            .append("'\n");

        sb.append(" Proj_Id=")
            .append("'")
            .append(com.sforce.ws.util.Verbose.toString(Proj_Id))
            .append("'\n");

        sb.append("]\n");
        return sb.toString();
    }

}
