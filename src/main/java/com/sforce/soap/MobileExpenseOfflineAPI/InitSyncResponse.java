/*
 * Holds the result of an initial sync call: a current sync time string, an array of
 * ERRelatedListResponse entries and a user locale string. load consumes this element's start tag,
 * fills whichever of the three children appear through the setters in a fixed order, and consumes
 * the end tag. write emits the children in that same order under an element name chosen by the
 * caller. Each setter also raises an is_set flag, which write passes to the type mapper with the
 * value.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

public class InitSyncResponse implements com.sforce.ws.bind.XMLizable {
    /**
     * All three children are optional, with a minimum of 0. The two strings occur at most once,
     * while ERRelatedList is unbounded (-1).
     */
    private static final com.sforce.ws.bind.TypeInfo CurrentSyncTime__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "CurrentSyncTime", "http://www.w3.org/2001/XMLSchema", "string", 0, 1, true);
    private static final com.sforce.ws.bind.TypeInfo ERRelatedList__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ERRelatedList", "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "ERRelatedListResponse", 0, -1, true);
    private static final com.sforce.ws.bind.TypeInfo UserLocale__typeInfo = new com.sforce.ws.bind.TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "UserLocale", "http://www.w3.org/2001/XMLSchema", "string", 0, 1, true);
    private boolean CurrentSyncTime__is_set = false;
    private String CurrentSyncTime;
    private boolean ERRelatedList__is_set = false;
    /**
     * ERRelatedList starts as an empty array and both strings start null. So a response loaded
     * without that child gives an empty list, unless a setter has stored null.
     */
    private com.sforce.soap.MobileExpenseOfflineAPI.ERRelatedListResponse[] ERRelatedList = new com.sforce.soap.MobileExpenseOfflineAPI.ERRelatedListResponse[0];
    private boolean UserLocale__is_set = false;
    private String UserLocale;

    public String getCurrentSyncTime() {
        return CurrentSyncTime;
    }

    public void setCurrentSyncTime(String CurrentSyncTime) {
        this.CurrentSyncTime = CurrentSyncTime;
        CurrentSyncTime__is_set = true;
    }

    /**
     * Returns the held array without copying it.
     */
    public com.sforce.soap.MobileExpenseOfflineAPI.ERRelatedListResponse[] getERRelatedList() {
        return ERRelatedList;
    }

    public void setERRelatedList(com.sforce.soap.MobileExpenseOfflineAPI.ERRelatedListResponse[] ERRelatedList) {
        this.ERRelatedList = ERRelatedList;
        ERRelatedList__is_set = true;
    }

    public String getUserLocale() {
        return UserLocale;
    }

    public void setUserLocale(String UserLocale) {
        this.UserLocale = UserLocale;
        UserLocale__is_set = true;
    }

    public void write(javax.xml.namespace.QName __element, com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    /**
     * The order matches loadFields. The strings go through writeString and the array goes through
     * writeObject.
     */
    protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {

        __typeMapper.writeString(__out, CurrentSyncTime__typeInfo, CurrentSyncTime, CurrentSyncTime__is_set);

        __typeMapper.writeObject(__out, ERRelatedList__typeInfo, ERRelatedList, ERRelatedList__is_set);

        __typeMapper.writeString(__out, UserLocale__typeInfo, UserLocale, UserLocale__is_set);

    }

    public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    /**
     * Each child is peeked at and read once, in order. A missing or out-of-order child is skipped
     * and keeps its default and an unset flag.
     */
    protected void loadFields(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException {

        __in.peekTag();
        if (__typeMapper.isElement(__in, CurrentSyncTime__typeInfo)) {
            setCurrentSyncTime(__typeMapper.readString(__in, CurrentSyncTime__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, ERRelatedList__typeInfo)) {
            setERRelatedList((com.sforce.soap.MobileExpenseOfflineAPI.ERRelatedListResponse[])__typeMapper.readObject(__in, ERRelatedList__typeInfo, com.sforce.soap.MobileExpenseOfflineAPI.ERRelatedListResponse[].class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, UserLocale__typeInfo)) {
            setUserLocale(__typeMapper.readString(__in, UserLocale__typeInfo, String.class));
        }
    }

    /**
     * Writes one quoted line per field, each rendered by Verbose.toString, between the
     * "[InitSyncResponse " prefix and a closing bracket with a newline.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[InitSyncResponse ");
        sb.append(" CurrentSyncTime=")
            .append("'")
            .append(com.sforce.ws.util.Verbose.toString(CurrentSyncTime))
            .append("'\n");

        sb.append(" ERRelatedList=")
            .append("'")
            .append(com.sforce.ws.util.Verbose.toString(ERRelatedList))
            .append("'\n");

        sb.append(" UserLocale=")
            .append("'")
            .append(com.sforce.ws.util.Verbose.toString(UserLocale))
            .append("'\n");

        sb.append("]\n");
        return sb.toString();
    }

}
