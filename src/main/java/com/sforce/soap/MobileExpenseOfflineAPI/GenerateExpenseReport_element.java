/*
 * Moves an array of ExpenseDetailInfo entries between Java and XML. write wraps writeFields in the
 * element named by the caller, and load consumes the start tag, reads the optional repeated
 * expenses child in loadFields, then consumes the end tag. The expenses array and its
 * expenses__is_set flag are the only state. setExpenses raises the flag whether client code or
 * loadFields calls it, and writeFields passes the flag to the TypeMapper.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * Binds the GenerateExpenseReport request element.
 */
public class GenerateExpenseReport_element implements com.sforce.ws.bind.XMLizable {
    /**
     * Names the expenses child and its ExpenseDetailInfo schema type in the service namespace; the
     * counts 0 and -1 let it be absent or repeat without an upper limit.
     */
    private static final com.sforce.ws.bind.TypeInfo expenses__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "expenses", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ExpenseDetailInfo", 0, -1, true);
    private boolean expenses__is_set = false;
    /**
     * Defaults to a zero-length array, so getExpenses never returns null unless null is explicitly
     * set.
     */
    private ExpenseDetailInfo[] expenses = new ExpenseDetailInfo[0];

    public ExpenseDetailInfo[] getExpenses() {
        return expenses;
    }

    /**
     * Keeps the caller's array reference without copying, and marks the field set even for an
     * empty or null array.
     */
    public void setExpenses(ExpenseDetailInfo[] expenses) {
        this.expenses = expenses;
        expenses__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __typeMapper.writeObject(__out, expenses__typeInfo, expenses, expenses__is_set);
    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __in.peekTag();
        // The child is optional, so when the peeked tag does not match, expenses keeps its empty
        // default and the flag stays false.
        if (__typeMapper.isElement(__in, expenses__typeInfo)) {
            setExpenses((ExpenseDetailInfo[]) __typeMapper.readObject(__in, expenses__typeInfo, ExpenseDetailInfo[].class));
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[GenerateExpenseReport_element ");
        sb.append(" expenses=").append("'").append(com.sforce.ws.util.Verbose.toString(expenses)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
