/*
 * Moves a named list of string entries between Java and XML. write puts writeFields inside the
 * caller-named element, writing key first and values second, and loadFields reads them in that
 * same order between the start and end tags that load consumes. Each field has an __is_set flag
 * that only its setter raises, whether client code or loadFields calls the setter. writeFields
 * passes each flag with its value, so an untouched key can be told apart from one set to null.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * A picklist: its name in key and its entries in values.
 */
public class Picklist implements com.sforce.ws.bind.XMLizable {
    /**
     * key is one optional xsd string (counts 0 and 1), so it is written with writeString rather
     * than writeObject.
     */
    private static final com.sforce.ws.bind.TypeInfo key__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "key", "http://www.w3.org/2001/XMLSchema", "string", 0, 1, true);
    /**
     * values is an xsd string element that may be absent or repeated without limit (counts 0 and
     * -1).
     */
    private static final com.sforce.ws.bind.TypeInfo values__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "values", "http://www.w3.org/2001/XMLSchema", "string", 0, -1, true);
    private boolean key__is_set = false;
    /**
     * Null until setKey runs, unlike values, which starts as an empty array.
     */
    private String key;
    private boolean values__is_set = false;
    private String[] values = new String[0];

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
        key__is_set = true;
    }

    public String[] getValues() {
        return values;
    }

    /**
     * Stores the array reference without copying and marks values as set, even when the array is
     * empty.
     */
    public void setValues(String[] values) {
        this.values = values;
        values__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeString(__out, key__typeInfo, key, key__is_set);
        __typeMapper.writeObject(__out, values__typeInfo, values, values__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        // Each optional child gets its own peek-and-test, in schema order; a key tag that arrived
        // after values would not be read by this method.
        __in.peekTag();
        if (__typeMapper.isElement(__in, key__typeInfo)) {
            setKey(__typeMapper.readString(__in, key__typeInfo, String.class));
        }
        // Peeks again because reading key advanced the stream past its element.
        __in.peekTag();
        if (__typeMapper.isElement(__in, values__typeInfo)) {
            setValues((String[]) __typeMapper.readObject(__in, values__typeInfo, String[].class));
        }
    }

    /**
     * Prints both fields through Verbose on separate lines, for example "[Picklist  key='...'"
     * then " values='...'" then "]", each ending in a newline.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[Picklist ");
        sb.append(" key=").append("'").append(com.sforce.ws.util.Verbose.toString(key)).append("'\n");
        sb.append(" values=").append("'").append(com.sforce.ws.util.Verbose.toString(values)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
