/*
 * SOAP client for the MobileExpenseOfflineAPI service: each public operation wraps its arguments
 * in a request element, builds a fresh transport connection through newConnection, attaches
 * headers, sends, and unwraps the result from the bound response element. Header state is kept in
 * instance fields shared by every call; four of them are attached whenever they are non-null,
 * while DebuggingInfo is never attached by any operation here. A map of extra headers is attached
 * after those four. The constructor seeds the session header from the ConnectorConfig, and header
 * changes take effect only for calls made after them.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

import com.sforce.ws.ConnectorConfig;
import com.sforce.ws.bind.XMLizable;

import javax.xml.namespace.QName;

/**
 * WSDL to Java Bean COnnection class file
 *
 */
public class SoapConnection {

    /**
     * Request and response element names come in pairs, one pair per operation, all in the same
     * namespace; each operation hands both names of its pair to send, so renaming one side here
     * changes what the stub writes or expects on the wire for that operation.
     */
    private static final javax.xml.namespace.QName deleteExpenseReport_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "deleteExpenseReport");
    private static final javax.xml.namespace.QName deleteExpenseReportResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "deleteExpenseReportResponse");
    private static final javax.xml.namespace.QName InitSyncAllData_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "InitSyncAllData");
    private static final javax.xml.namespace.QName InitSyncAllDataResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "InitSyncAllDataResponse");
    private static final javax.xml.namespace.QName assignAttachment_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "assignAttachment");
    private static final javax.xml.namespace.QName assignAttachmentResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "assignAttachmentResponse");
    private static final javax.xml.namespace.QName deleteExpense_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "deleteExpense");
    private static final javax.xml.namespace.QName deleteExpenseResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "deleteExpenseResponse");
    private static final javax.xml.namespace.QName getAllDeletedExpenses_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "getAllDeletedExpenses");
    private static final javax.xml.namespace.QName getAllDeletedExpensesResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "getAllDeletedExpensesResponse");
    private static final javax.xml.namespace.QName getMoreAttachments_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "getMoreAttachments");
    private static final javax.xml.namespace.QName getMoreAttachmentsResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "getMoreAttachmentsResponse");
    private static final javax.xml.namespace.QName saveExpenseReport_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "saveExpenseReport");
    private static final javax.xml.namespace.QName saveExpenseReportResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "saveExpenseReportResponse");
    private static final javax.xml.namespace.QName SyncAllData_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "SyncAllData");
    private static final javax.xml.namespace.QName SyncAllDataResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "SyncAllDataResponse");
    private static final javax.xml.namespace.QName saveAllRecords_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "saveAllRecords");
    private static final javax.xml.namespace.QName saveAllRecordsResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "saveAllRecordsResponse");
    private static final javax.xml.namespace.QName deleteAttachment_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "deleteAttachment");
    private static final javax.xml.namespace.QName deleteAttachmentResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "deleteAttachmentResponse");
    private static final javax.xml.namespace.QName GenerateExpenseReport_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "GenerateExpenseReport");
    private static final javax.xml.namespace.QName GenerateExpenseReportResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "GenerateExpenseReportResponse");
    private static final javax.xml.namespace.QName getDeletedExpensesInfo_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "getDeletedExpensesInfo");
    private static final javax.xml.namespace.QName getDeletedExpensesInfoResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "getDeletedExpensesInfoResponse");
    private static final javax.xml.namespace.QName saveExpenses_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "saveExpenses");
    private static final javax.xml.namespace.QName saveExpensesResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "saveExpensesResponse");
    private static final javax.xml.namespace.QName getAttachments_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "getAttachments");
    private static final javax.xml.namespace.QName getAttachmentsResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "getAttachmentsResponse");
    private static final javax.xml.namespace.QName getDeletedExpenses_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "getDeletedExpenses");
    private static final javax.xml.namespace.QName getDeletedExpensesResponse_qname= new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "getDeletedExpensesResponse");
    /**
     * Names of the five header elements; four are used when attaching outgoing headers, and all
     * five are registered in knownHeaders below.
     */
    private static final javax.xml.namespace.QName DebuggingInfo_qname = new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "DebuggingInfo");
    private static final javax.xml.namespace.QName CallOptions_qname = new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "CallOptions");
    private static final javax.xml.namespace.QName SessionHeader_qname = new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "SessionHeader");
    private static final javax.xml.namespace.QName AllowFieldTruncationHeader_qname = new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "AllowFieldTruncationHeader");
    private static final javax.xml.namespace.QName DebuggingHeader_qname = new javax.xml.namespace.QName("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI", "DebuggingHeader");

    /**
     * Static, so every SoapConnection instance shares one table; it is filled once in the static
     * block and handed to each transport connection by newConnection.
     */
    private static java.util.HashMap<QName,Class> knownHeaders = new java.util.HashMap<QName, Class>();

    static {
        // Each entry pairs a header element name with the class bound to it; DebuggingInfo is
        // registered here even though no operation in this class attaches it to a request.
        knownHeaders.put(DebuggingInfo_qname, DebuggingInfo_element.class);
        knownHeaders.put(CallOptions_qname, CallOptions_element.class);
        knownHeaders.put(SessionHeader_qname, SessionHeader_element.class);
        knownHeaders.put(AllowFieldTruncationHeader_qname, AllowFieldTruncationHeader_element.class);
        knownHeaders.put(DebuggingHeader_qname, DebuggingHeader_element.class);
    }

    /**
     * One mapper per instance, configured in the constructor and passed to every transport
     * connection this instance creates, so all its calls share the same mapping settings.
     */
    private com.sforce.ws.bind.TypeMapper __typeMapper = new com.sforce.ws.bind.TypeMapper();
    

    /**
     * Headers added by callers beyond the fixed ones, keyed by element name; because it is a map,
     * adding a second value under the same QName replaces the first.
     */
    private java.util.HashMap<QName, com.sforce.ws.bind.XMLizable> __extraHeaders = new java.util.HashMap<QName, com.sforce.ws.bind.XMLizable>();
    
    /**
     * The caller's config object itself is kept, not a copy, and newConnection reads the endpoint
     * from it at every call.
     */
    private com.sforce.ws.ConnectorConfig __config ;
    /**
     * The session header is created here from config.getSessionId(), so a fresh instance sends a
     * SessionHeader on every call without any setter being used; if the id is null the element is
     * still attached, since the per-call checks test the element, not the id.
     */
    public SoapConnection(com.sforce.ws.ConnectorConfig config) throws com.sforce.ws.ConnectionException {
        __config = config ;
        // The mapper is set up before any operation can run, because every connection built later
        // reuses this same mapper.
        __typeMapper.setPackagePrefix(null);
        __typeMapper.setConfig(config);
        __SessionHeader = new SessionHeader_element();
        __SessionHeader.setSessionId(config.getSessionId());
    }
     /**
      * Returns the same object given to the constructor, so changing its service endpoint
      * redirects later calls, since newConnection reads getServiceEndpoint each time it runs.
      */
     public ConnectorConfig getConfig() {
        return __config;
    }
     
    /**
     * Held only so callers can set or read it; none of the operation methods below add it to a
     * request.
     */
    private DebuggingInfo_element __DebuggingInfo;
     /**
      * Builds a new element each time, replacing any earlier one rather than updating it.
      */
     public void setDebuggingInfo(java.lang.String debugLog) {
        this.__DebuggingInfo = new DebuggingInfo_element();
        __DebuggingInfo.setDebugLog(debugLog);
    }
    /**
     * Sets the field back to null, after which getDebuggingInfo returns null.
     */
    public void clearDebuggingInfo() {
        __DebuggingInfo = null;
    }
    
     public DebuggingInfo_element getDebuggingInfo() {
        return __DebuggingInfo;
    }
    /**
     * Stores the given element reference directly; unlike setDebuggingInfo it builds nothing, and
     * passing null has the same effect as clearDebuggingInfo.
     */
    public void __setDebuggingInfo(DebuggingInfo_element __header) {
        __DebuggingInfo = __header;
    }
    /**
     * Null until setCallOptions or __setCallOptions is called; while null, operations send no
     * CallOptions header.
     */
    private CallOptions_element __CallOptions;
     /**
      * A new element per call, so a later call to this setter fully replaces the client value
      * rather than merging with it.
      */
     public void setCallOptions(java.lang.String client) {
        this.__CallOptions = new CallOptions_element();
        __CallOptions.setClient(client);
    }
    /**
     * Later operations skip the CallOptions header; calls already in progress have read the field
     * before this runs, so they are unaffected.
     */
    public void clearCallOptions() {
        __CallOptions = null;
    }
    
     public CallOptions_element getCallOptions() {
        return __CallOptions;
    }
    /**
     * Keeps the caller's element by reference, so changes the caller makes to that element later
     * are seen by every later request that attaches it.
     */
    public void __setCallOptions(CallOptions_element __header) {
        __CallOptions = __header;
    }
    /**
     * Starts non-null because the constructor fills it; it is the first header attached in each
     * operation.
     */
    private SessionHeader_element __SessionHeader;
     /**
      * Replaces the element the constructor built from the config, so the config's session id is
      * no longer sent after this call.
      */
     public void setSessionHeader(java.lang.String sessionId) {
        this.__SessionHeader = new SessionHeader_element();
        __SessionHeader.setSessionId(sessionId);
    }
    /**
     * After this, requests go out with no session header at all until a setter stores a new
     * element.
     */
    public void clearSessionHeader() {
        __SessionHeader = null;
    }
    
     public SessionHeader_element getSessionHeader() {
        return __SessionHeader;
    }
    /**
     * Stores the caller's element as is; null here has the same effect as clearSessionHeader.
     */
    public void __setSessionHeader(SessionHeader_element __header) {
        __SessionHeader = __header;
    }
    /**
     * Attached when non-null regardless of the flag's value, so
     * setAllowFieldTruncationHeader(false) still sends the header carrying false; only clearing
     * the field omits it.
     */
    private AllowFieldTruncationHeader_element __AllowFieldTruncationHeader;
     public void setAllowFieldTruncationHeader(boolean allowFieldTruncation) {
        this.__AllowFieldTruncationHeader = new AllowFieldTruncationHeader_element();
        __AllowFieldTruncationHeader.setAllowFieldTruncation(allowFieldTruncation);
    }
    /**
     * Removes the header entirely, which differs from sending it with false.
     */
    public void clearAllowFieldTruncationHeader() {
        __AllowFieldTruncationHeader = null;
    }
    
     public AllowFieldTruncationHeader_element getAllowFieldTruncationHeader() {
        return __AllowFieldTruncationHeader;
    }
    /**
     * Takes the whole element as given; null behaves like clearAllowFieldTruncationHeader.
     */
    public void __setAllowFieldTruncationHeader(AllowFieldTruncationHeader_element __header) {
        __AllowFieldTruncationHeader = __header;
    }
    /**
     * Attached third, after the session and call-options headers, when non-null.
     */
    private DebuggingHeader_element __DebuggingHeader;
     /**
      * Both values go onto one fresh element; null arguments are stored as given, and the element
      * is still attached because only the field itself is null-checked.
      */
     public void setDebuggingHeader(LogInfo[] categories,LogType debugLevel) {
        this.__DebuggingHeader = new DebuggingHeader_element();
        __DebuggingHeader.setCategories(categories);
        __DebuggingHeader.setDebugLevel(debugLevel);
    }
    /**
     * Later operations send no DebuggingHeader.
     */
    public void clearDebuggingHeader() {
        __DebuggingHeader = null;
    }
    
     public DebuggingHeader_element getDebuggingHeader() {
        return __DebuggingHeader;
    }
    /**
     * Stores the caller's element by reference; null acts like clearDebuggingHeader.
     */
    public void __setDebuggingHeader(DebuggingHeader_element __header) {
        __DebuggingHeader = __header;
    }
    /**
     * Builds a new transport connection for one call, reading the endpoint from the config at this
     * moment and sharing this instance's mapper; setConnection links the transport back to this
     * object, and setKnownHeaders hands it the static header table.
     */
    private com.sforce.ws.transport.SoapConnection newConnection() {
        com.sforce.ws.transport.SoapConnection __c = new com.sforce.ws.transport.SoapConnection(__config.getServiceEndpoint(),null,__typeMapper,__config);
        __c.setConnection(this);
        __c.setKnownHeaders(knownHeaders);
        return __c;
    }
    
    /**
     * Executes the deleteExpenseReport operation.
     * @param expRepId id of the expense report
     * @return the operation result
     * @throws ConnectionException on error
     */
    public java.lang.String deleteExpenseReport(java.lang.String expRepId)throws com.sforce.ws.ConnectionException {
        // Each operation begins with its own transport connection, so no header added to one
        // call's connection carries over to the next; only this object's fields persist between
        // calls.
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
        DeleteExpenseReport_element __request = new DeleteExpenseReport_element();
        DeleteExpenseReportResponse_element __response = new DeleteExpenseReportResponse_element();
         
         // The id is placed on the request element exactly as given, without checks; a null id is
         // passed along to the request.
         __request.setExpRepId(expRepId);
         // Headers go on in a fixed order: session, call options, debugging, then field
         // truncation, each only when its field is non-null; the fields are read now, so a setter
         // called during this method affects only later calls.
         if (__SessionHeader!=null) __connection.addHeader(SessionHeader_qname, __SessionHeader);
        if (__CallOptions!=null) __connection.addHeader(CallOptions_qname, __CallOptions);
        if (__DebuggingHeader!=null) __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
        if (__AllowFieldTruncationHeader!=null) __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
    
        // Caller-supplied extra headers are attached after the four fixed ones, from the map at
        // the moment of the call.
        addHeaders(__connection);
        // send receives the request element and its name plus the expected response element name
        // and class; the cast matches the class passed, so the returned object is read as that
        // response type.
        __response = (DeleteExpenseReportResponse_element)__connection.send("",deleteExpenseReport_qname , __request,deleteExpenseReportResponse_qname,DeleteExpenseReportResponse_element.class);
        // The String result is read from the bound response element; when the service reports a
        // fault, send throws ConnectionException and this line is never reached.
        return __response.getResult();
        
    }
    
    /**
     * Executes the InitSyncAllData operation.
     * @param initReq the initial sync request
     * @return InitSyncResponse
     * @throws ConnectionException on error
     */
    public InitSyncResponse InitSyncAllData(InitSyncRequest initReq)throws com.sforce.ws.ConnectionException {
        // Same sequence as deleteExpenseReport, carrying an InitSyncRequest and returning an
        // InitSyncResponse.
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
        InitSyncAllData_element __request = new InitSyncAllData_element();
        InitSyncAllDataResponse_element __response = new InitSyncAllDataResponse_element();
         
         // The whole request object is set on the element as one child value.
         __request.setInitReq(initReq);
         if (__SessionHeader!=null) __connection.addHeader(SessionHeader_qname, __SessionHeader);
        if (__CallOptions!=null) __connection.addHeader(CallOptions_qname, __CallOptions);
        if (__DebuggingHeader!=null) __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
        if (__AllowFieldTruncationHeader!=null) __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
    
        addHeaders(__connection);
        // Uses the InitSyncAllData / InitSyncAllDataResponse name pair; saveAllRecords sends the
        // same Java types under a different pair, so the service tells the two apart only by
        // element name.
        __response = (InitSyncAllDataResponse_element)__connection.send("",InitSyncAllData_qname , __request,InitSyncAllDataResponse_qname,InitSyncAllDataResponse_element.class);
        return __response.getResult();
        
    }
    
    /**
     * Executes the assignAttachment operation.
     * @param expId id of the expense
     * @param expatt the attachment to assign
     * @return ExpAttach
     * @throws ConnectionException on error
     */
    public ExpAttach assignAttachment(java.lang.String expId,ExpenseAttachment expatt)throws com.sforce.ws.ConnectionException {
        // Builds a request carrying two values: an expense id and the attachment object.
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
        AssignAttachment_element __request = new AssignAttachment_element();
        AssignAttachmentResponse_element __response = new AssignAttachmentResponse_element();
         
         // Both fields are set before any header is added; neither is checked, so a null in either
         // reaches the request element.
         __request.setExpId(expId);
         __request.setExpatt(expatt);
         if (__SessionHeader!=null) __connection.addHeader(SessionHeader_qname, __SessionHeader);
        if (__CallOptions!=null) __connection.addHeader(CallOptions_qname, __CallOptions);
        if (__DebuggingHeader!=null) __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
        if (__AllowFieldTruncationHeader!=null) __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
    
        addHeaders(__connection);
        // The response is bound to AssignAttachmentResponse_element and its ExpAttach result
        // returned.
        __response = (AssignAttachmentResponse_element)__connection.send("",assignAttachment_qname , __request,assignAttachmentResponse_qname,AssignAttachmentResponse_element.class);
        return __response.getResult();
        
    }
    
    /**
     * Executes the deleteExpense operation.
     * @param expId id of the expense
     * @return the operation result
     * @throws ConnectionException on error
     */
    public java.lang.String deleteExpense(java.lang.String expId)throws com.sforce.ws.ConnectionException {
        // Follows the same steps as deleteExpenseReport with an expense id in place of a report
        // id; the two differ only in element names and in the setter used.
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
        DeleteExpense_element __request = new DeleteExpense_element();
        DeleteExpenseResponse_element __response = new DeleteExpenseResponse_element();
         
         __request.setExpId(expId);
         if (__SessionHeader!=null) __connection.addHeader(SessionHeader_qname, __SessionHeader);
        if (__CallOptions!=null) __connection.addHeader(CallOptions_qname, __CallOptions);
        if (__DebuggingHeader!=null) __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
        if (__AllowFieldTruncationHeader!=null) __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
    
        addHeaders(__connection);
        // The deleteExpense name pair is used, so the service receives a different operation
        // element than deleteExpenseReport even though both carry a single String id.
        __response = (DeleteExpenseResponse_element)__connection.send("",deleteExpense_qname , __request,deleteExpenseResponse_qname,DeleteExpenseResponse_element.class);
        return __response.getResult();
        
    }
    
    /**
     * Executes the getAllDeletedExpenses operation.
     * @throws ConnectionException on error
     */
    public java.lang.String[] getAllDeletedExpenses()throws com.sforce.ws.ConnectionException {
        // Takes no argument, so the request element is sent with none of its fields set.
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
        GetAllDeletedExpenses_element __request = new GetAllDeletedExpenses_element();
        GetAllDeletedExpensesResponse_element __response = new GetAllDeletedExpensesResponse_element();
         // Headers are attached the same way as for operations with arguments; the session header
         // is still what identifies the caller's session to the service.
         if (__SessionHeader!=null) __connection.addHeader(SessionHeader_qname, __SessionHeader);
        if (__CallOptions!=null) __connection.addHeader(CallOptions_qname, __CallOptions);
        if (__DebuggingHeader!=null) __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
        if (__AllowFieldTruncationHeader!=null) __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
    
        addHeaders(__connection);
        __response = (GetAllDeletedExpensesResponse_element)__connection.send("",getAllDeletedExpenses_qname , __request,getAllDeletedExpensesResponse_qname,GetAllDeletedExpensesResponse_element.class);
        // Returns the String array taken from the response element.
        return __response.getResult();
        
    }
    
    /**
     * Executes the getMoreAttachments operation.
     * @param req the attachment request
     * @return AttachResponse
     * @throws ConnectionException on error
     */
    public AttachResponse getMoreAttachments(AttachRequest req)throws com.sforce.ws.ConnectionException {
        // Takes the same AttachRequest type as getAttachments; only the request and response
        // element names differ between the two.
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
        GetMoreAttachments_element __request = new GetMoreAttachments_element();
        GetMoreAttachmentsResponse_element __response = new GetMoreAttachmentsResponse_element();
         
         // The request object is set as the element's single child value.
         __request.setReq(req);
         if (__SessionHeader!=null) __connection.addHeader(SessionHeader_qname, __SessionHeader);
        if (__CallOptions!=null) __connection.addHeader(CallOptions_qname, __CallOptions);
        if (__DebuggingHeader!=null) __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
        if (__AllowFieldTruncationHeader!=null) __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
    
        addHeaders(__connection);
        // Bound with the getMoreAttachments name pair and class, returning an AttachResponse.
        __response = (GetMoreAttachmentsResponse_element)__connection.send("",getMoreAttachments_qname , __request,getMoreAttachmentsResponse_qname,GetMoreAttachmentsResponse_element.class);
        return __response.getResult();
        
    }
    
    /**
     * Executes the saveExpenseReport operation.
     * @param ExpReports the expense reports to save
     * @throws ConnectionException on error
     */
    public Reports[] saveExpenseReport(Reports[] ExpReports)throws com.sforce.ws.ConnectionException {
        // The array is placed on the request element as given; its length and entries are not
        // checked here.
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
        SaveExpenseReport_element __request = new SaveExpenseReport_element();
        SaveExpenseReportResponse_element __response = new SaveExpenseReportResponse_element();
         
         // A null array or null entries pass straight through to the request element.
         __request.setExpReports(ExpReports);
         if (__SessionHeader!=null) __connection.addHeader(SessionHeader_qname, __SessionHeader);
        if (__CallOptions!=null) __connection.addHeader(CallOptions_qname, __CallOptions);
        if (__DebuggingHeader!=null) __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
        if (__AllowFieldTruncationHeader!=null) __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
    
        addHeaders(__connection);
        __response = (SaveExpenseReportResponse_element)__connection.send("",saveExpenseReport_qname , __request,saveExpenseReportResponse_qname,SaveExpenseReportResponse_element.class);
        // Returns the Reports array taken from the response element.
        return __response.getResult();
        
    }
    
    /**
     * Executes the SyncAllData operation.
     * @param req the sync request
     * @return SyncResponse[]
     * @throws ConnectionException on error
     */
    public SyncResponse[] SyncAllData(SyncRequest req)throws com.sforce.ws.ConnectionException {
        // Sends a SyncRequest and returns an array of SyncResponse, whereas saveExpenses sends the
        // same request type but returns a single SyncResponse.
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
        SyncAllData_element __request = new SyncAllData_element();
        SyncAllDataResponse_element __response = new SyncAllDataResponse_element();
         
         // The request is stored on the element unchanged before headers are added.
         __request.setReq(req);
         if (__SessionHeader!=null) __connection.addHeader(SessionHeader_qname, __SessionHeader);
        if (__CallOptions!=null) __connection.addHeader(CallOptions_qname, __CallOptions);
        if (__DebuggingHeader!=null) __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
        if (__AllowFieldTruncationHeader!=null) __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
    
        addHeaders(__connection);
        // Bound using the SyncAllData name pair.
        __response = (SyncAllDataResponse_element)__connection.send("",SyncAllData_qname , __request,SyncAllDataResponse_qname,SyncAllDataResponse_element.class);
        return __response.getResult();
        
    }
    
    /**
     * Executes the saveAllRecords operation.
     * @param request the records to save
     * @return InitSyncResponse
     * @throws ConnectionException on error
     */
    public InitSyncResponse saveAllRecords(InitSyncRequest request)throws com.sforce.ws.ConnectionException {
        // Carries the same InitSyncRequest and InitSyncResponse types as InitSyncAllData but under
        // the saveAllRecords element names.
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
        SaveAllRecords_element __request = new SaveAllRecords_element();
        SaveAllRecordsResponse_element __response = new SaveAllRecordsResponse_element();
         
         // The argument is stored with setRequest, where InitSyncAllData uses setInitReq; the
         // element classes differ even though the value type is the same.
         __request.setRequest(request);
         if (__SessionHeader!=null) __connection.addHeader(SessionHeader_qname, __SessionHeader);
        if (__CallOptions!=null) __connection.addHeader(CallOptions_qname, __CallOptions);
        if (__DebuggingHeader!=null) __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
        if (__AllowFieldTruncationHeader!=null) __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
    
        addHeaders(__connection);
        // The response is read as SaveAllRecordsResponse_element and its InitSyncResponse
        // returned.
        __response = (SaveAllRecordsResponse_element)__connection.send("",saveAllRecords_qname , __request,saveAllRecordsResponse_qname,SaveAllRecordsResponse_element.class);
        return __response.getResult();
        
    }
    
    /**
     * Executes the deleteAttachment operation.
     * @param attachId id of the attachment
     * @return ExpIsPhoto
     * @throws ConnectionException on error
     */
    public ExpIsPhoto deleteAttachment(java.lang.String attachId)throws com.sforce.ws.ConnectionException {
        // Sends one attachment id and returns an ExpIsPhoto taken from the response.
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
        DeleteAttachment_element __request = new DeleteAttachment_element();
        DeleteAttachmentResponse_element __response = new DeleteAttachmentResponse_element();
         
         // The id is stored as given, null included.
         __request.setAttachId(attachId);
         if (__SessionHeader!=null) __connection.addHeader(SessionHeader_qname, __SessionHeader);
        if (__CallOptions!=null) __connection.addHeader(CallOptions_qname, __CallOptions);
        if (__DebuggingHeader!=null) __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
        if (__AllowFieldTruncationHeader!=null) __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
    
        addHeaders(__connection);
        // Bound with the deleteAttachment name pair.
        __response = (DeleteAttachmentResponse_element)__connection.send("",deleteAttachment_qname , __request,deleteAttachmentResponse_qname,DeleteAttachmentResponse_element.class);
        return __response.getResult();
        
    }
    
    /**
     * Executes the GenerateExpenseReport operation.
     * @param expenses the expenses for the report
     * @throws ConnectionException on error
     */
    public void GenerateExpenseReport(ExpenseDetailInfo[] expenses)throws com.sforce.ws.ConnectionException {
        // Same sequence as the other operations, but the method has no result to return.
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
        GenerateExpenseReport_element __request = new GenerateExpenseReport_element();
        GenerateExpenseReportResponse_element __response = new GenerateExpenseReportResponse_element();
         
         // The expense array is set on the request element as passed.
         __request.setExpenses(expenses);
         if (__SessionHeader!=null) __connection.addHeader(SessionHeader_qname, __SessionHeader);
        if (__CallOptions!=null) __connection.addHeader(CallOptions_qname, __CallOptions);
        if (__DebuggingHeader!=null) __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
        if (__AllowFieldTruncationHeader!=null) __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
    
        addHeaders(__connection);
        // The bound response is assigned but nothing is read from it, so the caller learns only
        // that send returned without throwing ConnectionException.
        __response = (GenerateExpenseReportResponse_element)__connection.send("",GenerateExpenseReport_qname , __request,GenerateExpenseReportResponse_qname,GenerateExpenseReportResponse_element.class);
        
    }
    
    /**
     * Executes the getDeletedExpensesInfo operation.
     * @throws ConnectionException on error
     */
    public java.lang.String[] getDeletedExpensesInfo()throws com.sforce.ws.ConnectionException {
        // Like getDeletedExpenses and getAllDeletedExpenses, takes no argument and returns a
        // String array; the three differ only in the element names sent and expected.
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
        GetDeletedExpensesInfo_element __request = new GetDeletedExpensesInfo_element();
        GetDeletedExpensesInfoResponse_element __response = new GetDeletedExpensesInfoResponse_element();
         // The request element has no fields set; only the headers carry caller state.
         if (__SessionHeader!=null) __connection.addHeader(SessionHeader_qname, __SessionHeader);
        if (__CallOptions!=null) __connection.addHeader(CallOptions_qname, __CallOptions);
        if (__DebuggingHeader!=null) __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
        if (__AllowFieldTruncationHeader!=null) __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
    
        addHeaders(__connection);
        // Uses the getDeletedExpensesInfo name pair.
        __response = (GetDeletedExpensesInfoResponse_element)__connection.send("",getDeletedExpensesInfo_qname , __request,getDeletedExpensesInfoResponse_qname,GetDeletedExpensesInfoResponse_element.class);
        return __response.getResult();
        
    }
    
    /**
     * Executes the saveExpenses operation.
     * @param request the expenses to save
     * @return SyncResponse
     * @throws ConnectionException on error
     */
    public SyncResponse saveExpenses(SyncRequest request)throws com.sforce.ws.ConnectionException {
        // Sends a SyncRequest and returns a single SyncResponse.
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
        SaveExpenses_element __request = new SaveExpenses_element();
        SaveExpensesResponse_element __response = new SaveExpensesResponse_element();
         
         // The request is stored with setRequest on a SaveExpenses_element.
         __request.setRequest(request);
         if (__SessionHeader!=null) __connection.addHeader(SessionHeader_qname, __SessionHeader);
        if (__CallOptions!=null) __connection.addHeader(CallOptions_qname, __CallOptions);
        if (__DebuggingHeader!=null) __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
        if (__AllowFieldTruncationHeader!=null) __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
    
        addHeaders(__connection);
        // Bound as SaveExpensesResponse_element; its result is returned.
        __response = (SaveExpensesResponse_element)__connection.send("",saveExpenses_qname , __request,saveExpensesResponse_qname,SaveExpensesResponse_element.class);
        return __response.getResult();
        
    }
    
    /**
     * Executes the getAttachments operation.
     * @param req the attachment request
     * @return AttachResponse
     * @throws ConnectionException on error
     */
    public AttachResponse getAttachments(AttachRequest req)throws com.sforce.ws.ConnectionException {
        // Same request and result types as getMoreAttachments but sent under the getAttachments
        // element name.
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
        GetAttachments_element __request = new GetAttachments_element();
        GetAttachmentsResponse_element __response = new GetAttachmentsResponse_element();
         
         // The AttachRequest is stored on the element unchanged.
         __request.setReq(req);
         if (__SessionHeader!=null) __connection.addHeader(SessionHeader_qname, __SessionHeader);
        if (__CallOptions!=null) __connection.addHeader(CallOptions_qname, __CallOptions);
        if (__DebuggingHeader!=null) __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
        if (__AllowFieldTruncationHeader!=null) __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
    
        addHeaders(__connection);
        // The response is read with the getAttachments name pair and class.
        __response = (GetAttachmentsResponse_element)__connection.send("",getAttachments_qname , __request,getAttachmentsResponse_qname,GetAttachmentsResponse_element.class);
        return __response.getResult();
        
    }
    
    /**
     * Executes the getDeletedExpenses operation.
     * @throws ConnectionException on error
     */
    public java.lang.String[] getDeletedExpenses()throws com.sforce.ws.ConnectionException {
        // No argument; the request element is sent empty apart from headers.
        com.sforce.ws.transport.SoapConnection __connection = newConnection();
        GetDeletedExpenses_element __request = new GetDeletedExpenses_element();
        GetDeletedExpensesResponse_element __response = new GetDeletedExpensesResponse_element();
         // Header attachment is identical to the other operations.
         if (__SessionHeader!=null) __connection.addHeader(SessionHeader_qname, __SessionHeader);
        if (__CallOptions!=null) __connection.addHeader(CallOptions_qname, __CallOptions);
        if (__DebuggingHeader!=null) __connection.addHeader(DebuggingHeader_qname, __DebuggingHeader);
        if (__AllowFieldTruncationHeader!=null) __connection.addHeader(AllowFieldTruncationHeader_qname, __AllowFieldTruncationHeader);
    
        addHeaders(__connection);
        __response = (GetDeletedExpensesResponse_element)__connection.send("",getDeletedExpenses_qname , __request,getDeletedExpensesResponse_qname,GetDeletedExpensesResponse_element.class);
        // Returns the String array from the response element.
        return __response.getResult();
        
    }
    
    /**
     * Called by every operation after the four fixed headers; iteration over a HashMap follows no
     * defined order, so the relative order of extra headers is not fixed, and an empty map adds
     * nothing.
     */
    private void addHeaders(com.sforce.ws.transport.SoapConnection __connection) {
        // Reads the map that is current when the operation runs, so clearExtraHeaders or
        // removeExtraHeader affect only calls that begin afterwards.
        for (java.util.Map.Entry<QName, XMLizable> entry : __extraHeaders.entrySet()) {
            __connection.addHeader(entry.getKey(), entry.getValue());
        }
    }
    
    /**
     * Adding under a name that is already present replaces the earlier value; the value is stored
     * by reference, so later changes to it show up in later requests.
     */
    public void addExtraHeader(QName __headerName, XMLizable __value) {
        __extraHeaders.put(__headerName, __value);
    }
    
    /**
     * Removing a name that was never added leaves the map unchanged.
     */
    public void removeExtraHeader(QName __headerName) {
        __extraHeaders.remove(__headerName);
    }
    
    /**
     * Returns null when no extra header is stored under that name.
     */
    public XMLizable getExtraHeader(QName __headerName) {
        return __extraHeaders.get(__headerName);
    }

    /**
     * Swaps in a new empty map instead of emptying the old one; afterwards operations send only
     * the fixed headers, and those fields are left unchanged.
     */
    public void clearExtraHeaders() {
        __extraHeaders = new java.util.HashMap<QName, XMLizable>();
    }
    
}
