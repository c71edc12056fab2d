/*
 * Pairs a log category with a log level as a SOAP-bound bean. Unlike the optional fields of the
 * other beans here, both elements have a minimum and maximum occurrence of 1. loadFields checks
 * them with verifyElement instead of isElement. write emits category and then level under the
 * caller's element name, passing each value with its is_set flag. load consumes the start tag,
 * reads both fields in that order through the setters, and consumes the end tag.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

public class LogInfo implements com.sforce.ws.bind.XMLizable {
    /**
     * Both type infos name schema types that match the Java enums. readObject is given the enum
     * class to map each element onto a constant.
     */
    private static final com.sforce.ws.bind.TypeInfo category__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "category", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "LogCategory", 1, 1, true);
    private static final com.sforce.ws.bind.TypeInfo level__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "level", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "LogCategoryLevel", 1, 1, true);
    /**
     * There are no defaults: both fields stay null and unset until a setter or load runs.
     */
    private LogCategory category;
    private boolean category__is_set = false;
    private LogCategoryLevel level;
    private boolean level__is_set = false;

    public LogCategory getCategory() {
        return category;
    }

    public void setCategory(LogCategory category) {
        this.category = category;
        category__is_set = true;
    }

    public LogCategoryLevel getLevel() {
        return level;
    }

    public void setLevel(LogCategoryLevel level) {
        this.level = level;
        level__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {

        // The enums go through writeObject. category must come before level to match the read
        // order.
        __typeMapper.writeObject(__out, category__typeInfo, category, category__is_set);

        __typeMapper.writeObject(__out, level__typeInfo, level, level__is_set);

    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    /**
     * Each of the two checks runs once, in order, so category has to come before level in the
     * input.
     */
    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {

        __in.peekTag();
        if (__typeMapper.verifyElement(__in, category__typeInfo)) {
            setCategory((com.sforce.soap.MobileExpenseOfflineAPI.LogCategory)__typeMapper.readObject(__in, category__typeInfo, com.sforce.soap.MobileExpenseOfflineAPI.LogCategory.class));
        }
        __in.peekTag();
        if (__typeMapper.verifyElement(__in, level__typeInfo)) {
            setLevel((com.sforce.soap.MobileExpenseOfflineAPI.LogCategoryLevel)__typeMapper.readObject(__in, level__typeInfo, com.sforce.soap.MobileExpenseOfflineAPI.LogCategoryLevel.class));
        }
    }

    /**
     * Prints both fields, quoted, one per line, between the "[LogInfo " prefix and a closing
     * bracket.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[LogInfo ");
        sb.append(" category=")
            .append("'")
            .append(com.sforce.ws.util.Verbose.toString(category))
            .append("'\n");

        sb.append(" level=")
            .append("'")
            .append(com.sforce.ws.util.Verbose.toString(level))
            .append("'\n");

        sb.append("]\n");
        return sb.toString();
    }

}
