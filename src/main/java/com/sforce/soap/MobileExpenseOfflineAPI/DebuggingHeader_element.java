/*
 * Converts a header made of an optional, repeatable list of LogInfo entries followed by one
 * required LogType value. writeFields emits categories before debugLevel, and loadFields expects
 * them in that order. It tests for categories with isElement, moving on when they are absent, then
 * checks debugLevel with verifyElement as the required part. Each setter records a set flag that
 * writeFields passes to the mapper with the value.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Binds the DebuggingHeader header: log categories and a debug level.
 */
public class DebuggingHeader_element implements com.sforce.ws.bind.XMLizable {
    /**
     * minOccurs 0 and maxOccurs -1, so there are zero or more categories elements.
     */
    private static final com.sforce.ws.bind.TypeInfo categories__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "categories", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "LogInfo", 0, -1, true);
    /**
     * minOccurs 1 and maxOccurs 1, so debugLevel must appear exactly once.
     */
    private static final com.sforce.ws.bind.TypeInfo debugLevel__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "debugLevel", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "LogType", 1, 1, true);
    private boolean categories__is_set = false;
    /**
     * Empty by default, so getCategories returns a zero-length array until categories are set or
     * loaded.
     */
    private LogInfo[] categories = new LogInfo[0];
    private boolean debugLevel__is_set = false;
    /**
     * Null until setDebugLevel runs or load finds the element.
     */
    private LogType debugLevel;

    public LogInfo[] getCategories() {
        return categories;
    }

    public void setCategories(LogInfo[] categories) {
        // The array is kept by reference, not copied; null is accepted and marks the field set.
        this.categories = categories;
        categories__is_set = true;
    }

    public LogType getDebugLevel() {
        return debugLevel;
    }

    public void setDebugLevel(LogType debugLevel) {
        this.debugLevel = debugLevel;
        debugLevel__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeObject(__out, categories__typeInfo, categories, categories__is_set);
        __typeMapper.writeObject(__out, debugLevel__typeInfo, debugLevel, debugLevel__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __in.peekTag();
        if (__typeMapper.isElement(__in, categories__typeInfo)) {
            setCategories((LogInfo[]) __typeMapper.readObject(__in, categories__typeInfo, LogInfo[].class));
        }
        // Peeks again because reading categories may have moved the stream past the tag peeked
        // before.
        __in.peekTag();
        if (__typeMapper.verifyElement(__in, debugLevel__typeInfo)) {
            // LogType is read through readObject with its class, and the cast relies on the mapper
            // returning that class.
            setDebugLevel((LogType) __typeMapper.readObject(__in, debugLevel__typeInfo, LogType.class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[DebuggingHeader_element ");
        sb.append(" categories=").append("'").append(com.sforce.ws.util.Verbose.toString(categories)).append("'\n");
        sb.append(" debugLevel=").append("'").append(com.sforce.ws.util.Verbose.toString(debugLevel)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
