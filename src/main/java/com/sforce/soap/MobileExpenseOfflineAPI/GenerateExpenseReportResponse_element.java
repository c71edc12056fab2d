/*
 * Serializes and parses an XML element that has no child content, so write emits only a start and
 * end tag named by the caller's QName, and load only consumes a matching pair of tags. The empty
 * writeFields and loadFields are the points where child fields would be handled, and because they
 * are protected, a subclass override runs between the two tags in both directions.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Binds the GenerateExpenseReportResponse element, which has no children.
 */
public class GenerateExpenseReportResponse_element implements com.sforce.ws.bind.XMLizable {

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
    }

    /**
     * Returns the fixed text "[GenerateExpenseReportResponse_element ]" plus a newline, because
     * there are no fields to print.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[GenerateExpenseReportResponse_element ");
        sb.append("]\n");
        return sb.toString();
    }
}
