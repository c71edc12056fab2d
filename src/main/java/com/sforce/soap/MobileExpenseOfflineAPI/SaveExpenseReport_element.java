/*
 * Binds the request element that carries zero or more ExpReports children of type Reports. write
 * emits the wrapper under the caller's QName and delegates the array to the TypeMapper with its
 * set flag. load consumes the wrapper's start tag, reads the array when the next tag is
 * ExpReports, then consumes the end tag. If the element is absent, the field keeps its empty
 * initial array, so readers can iterate without a null check unless setExpReports was given null.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Binds the saveExpenseReport request element.
 */
public class SaveExpenseReport_element implements com.sforce.ws.bind.XMLizable {
    /**
     * ExpReports in the API namespace, typed Reports; 0, -1 makes it optional and unbounded, hence
     * the array field.
     */
    private static final com.sforce.ws.bind.TypeInfo ExpReports__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ExpReports", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "Reports", 0, -1, true);
    private boolean ExpReports__is_set = false;
    /**
     * Empty by default, so serialising an untouched request hands the mapper a zero-length array
     * together with a false flag.
     */
    private Reports[] ExpReports = new Reports[0];

    public Reports[] getExpReports() {
        return ExpReports;
    }

    public void setExpReports(Reports[] ExpReports) {
        this.ExpReports = ExpReports;
        ExpReports__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeObject(__out, ExpReports__typeInfo, ExpReports, ExpReports__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __in.peekTag();
        // An optional element is only tested, not verified, so a missing ExpReports skips the read
        // instead of failing the load.
        if (__typeMapper.isElement(__in, ExpReports__typeInfo)) {
            setExpReports((Reports[]) __typeMapper.readObject(__in, ExpReports__typeInfo, Reports[].class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[SaveExpenseReport_element ");
        sb.append(" ExpReports=").append("'").append(com.sforce.ws.util.Verbose.toString(ExpReports)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
