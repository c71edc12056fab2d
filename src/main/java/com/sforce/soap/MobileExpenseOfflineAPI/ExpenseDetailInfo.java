/*
 * Holds one expense record as a set of optional fields and converts it to and from XML through the
 * com.sforce.ws binding library. Each field pairs a static TypeInfo, which names its XML element
 * and schema type, with a value and an is-set flag that only its setter raises. write wraps
 * writeFields in a start and end tag named by the caller, and load consumes a start tag, runs
 * loadFields, then consumes the end tag. Both field passes walk the same fixed element order.
 * loadFields fills values through the setters, so a parsed object reports the same flags as one
 * built by hand.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

import com.sforce.ws.ConnectionException;
import com.sforce.ws.bind.TypeInfo;
import com.sforce.ws.bind.TypeMapper;
import com.sforce.ws.bind.XMLizable;
import com.sforce.ws.parser.XmlInputStream;
import com.sforce.ws.parser.XmlOutputStream;
import com.sforce.ws.util.Verbose;

import java.io.IOException;
import java.util.Calendar;

import javax.xml.namespace.QName;

/**
 * Implements XMLizable, so a TypeMapper can call write and load on it directly. There is no
 * explicit constructor, so a new instance starts with null scalars, empty arrays and every flag
 * false.
 */
public class ExpenseDetailInfo implements XMLizable
{
  /**
   * Element descriptor for account. It gives the service namespace, the local name and the XML
   * Schema string type, then a lower bound of 0 and an upper bound of 1, so the element may be
   * absent. A final true flag is passed unchanged to the mapper. Every other descriptor below
   * follows this layout and changes only the name, the type and the upper bound.
   */
  private static final TypeInfo account__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","account","http://www.w3.org/2001/XMLSchema","string",0,1,true);

  private String account;
  /**
   * Records whether setAccount was ever called. writeString receives it next to the value, so an
   * untouched field can be told apart from one explicitly set to null. Nothing in this class
   * clears the flag once it is raised.
   */
  private boolean account__is_set = false;

  /**
   * Returns the value without touching the flag, so reading a field never makes it count as set.
   */
  public String getAccount() {
    return account;
  }

  /**
   * Raises the flag even when the argument is null, which is how a caller marks a field as
   * deliberately empty rather than untouched.
   */
  public void setAccount(String account) {
    this.account = account;
    account__is_set = true;
  }

  /**
   * Unlike account, the schema type here is ID from the service's own namespace rather than an XML
   * Schema type. The Java side still holds it as a plain String, read with readString.
   */
  private static final TypeInfo accountId__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","accountId","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,1,true);

  private String accountId;
  private boolean accountId__is_set = false;

  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
    accountId__is_set = true;
  }

  private static final TypeInfo AssignmentId__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","AssignmentId","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,1,true);

  private String AssignmentId;
  private boolean AssignmentId__is_set = false;

  public String getAssignmentId() {
    return AssignmentId;
  }

  public void setAssignmentId(String AssignmentId) {
    this.AssignmentId = AssignmentId;
    AssignmentId__is_set = true;
  }

  private static final TypeInfo AssignmentName__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","AssignmentName","http://www.w3.org/2001/XMLSchema","string",0,1,true);

  private String AssignmentName;
  private boolean AssignmentName__is_set = false;

  public String getAssignmentName() {
    return AssignmentName;
  }

  public void setAssignmentName(String AssignmentName) {
    this.AssignmentName = AssignmentName;
    AssignmentName__is_set = true;
  }

  private static final TypeInfo CurrencyIsoCode__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","CurrencyIsoCode","http://www.w3.org/2001/XMLSchema","string",0,1,true);

  private String CurrencyIsoCode;
  private boolean CurrencyIsoCode__is_set = false;

  public String getCurrencyIsoCode() {
    return CurrencyIsoCode;
  }

  public void setCurrencyIsoCode(String CurrencyIsoCode) {
    this.CurrencyIsoCode = CurrencyIsoCode;
    CurrencyIsoCode__is_set = true;
  }

  /**
   * An upper bound of -1 instead of 1 marks this element as repeatable. That is why the value is
   * an array and goes through writeObject and readObject rather than the string helpers.
   */
  private static final TypeInfo DeletedAttachs__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","DeletedAttachs","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,-1,true);

  /**
   * Starts as an empty array rather than null, so getDeletedAttachs returns a zero-length array on
   * a fresh object, while the flag stays false until the setter runs.
   */
  private String[] DeletedAttachs = new String[0];
  private boolean DeletedAttachs__is_set = false;

  /**
   * Returns the stored array itself, so changing its elements changes this object's state without
   * raising the flag.
   */
  public String[] getDeletedAttachs() {
    return DeletedAttachs;
  }

  /**
   * Stores the caller's array reference as given. A null argument replaces the empty default with
   * null and still counts as set.
   */
  public void setDeletedAttachs(String[] DeletedAttachs) {
    this.DeletedAttachs = DeletedAttachs;
    DeletedAttachs__is_set = true;
  }

  private static final TypeInfo description__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","description","http://www.w3.org/2001/XMLSchema","string",0,1,true);

  private String description;
  private boolean description__is_set = false;

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
    description__is_set = true;
  }

  /**
   * Schema type double, held as a boxed Double so that null can stand for no value.
   */
  private static final TypeInfo distance__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","distance","http://www.w3.org/2001/XMLSchema","double",0,1,true);

  private Double distance;
  private boolean distance__is_set = false;

  public Double getDistance() {
    return distance;
  }

  public void setDistance(Double distance) {
    this.distance = distance;
    distance__is_set = true;
  }

  private static final TypeInfo Error__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","Error","http://www.w3.org/2001/XMLSchema","string",0,1,true);

  private String Error;
  private boolean Error__is_set = false;

  public String getError() {
    return Error;
  }

  public void setError(String Error) {
    this.Error = Error;
    Error__is_set = true;
  }

  /**
   * The TypeInfo names decimal, but the field is a Double and loadFields reads it with
   * Double.class, so the value carries only a double's precision.
   */
  private static final TypeInfo expenseAmount__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","expenseAmount","http://www.w3.org/2001/XMLSchema","decimal",0,1,true);

  private Double expenseAmount;
  private boolean expenseAmount__is_set = false;

  public Double getExpenseAmount() {
    return expenseAmount;
  }

  public void setExpenseAmount(Double expenseAmount) {
    this.expenseAmount = expenseAmount;
    expenseAmount__is_set = true;
  }

  /**
   * Schema type date, while LastModifiedDate below uses dateTime. Both are held as Calendar, and
   * in this class the only difference between them is the type name in their TypeInfo.
   */
  private static final TypeInfo expenseDate__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","expenseDate","http://www.w3.org/2001/XMLSchema","date",0,1,true);

  private Calendar expenseDate;
  private boolean expenseDate__is_set = false;

  public Calendar getExpenseDate() {
    return expenseDate;
  }

  public void setExpenseDate(Calendar expenseDate) {
    this.expenseDate = expenseDate;
    expenseDate__is_set = true;
  }

  private static final TypeInfo expenseId__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","expenseId","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,1,true);

  private String expenseId;
  private boolean expenseId__is_set = false;

  public String getExpenseId() {
    return expenseId;
  }

  public void setExpenseId(String expenseId) {
    this.expenseId = expenseId;
    expenseId__is_set = true;
  }

  private static final TypeInfo expenseNumber__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","expenseNumber","http://www.w3.org/2001/XMLSchema","string",0,1,true);

  private String expenseNumber;
  private boolean expenseNumber__is_set = false;

  public String getExpenseNumber() {
    return expenseNumber;
  }

  public void setExpenseNumber(String expenseNumber) {
    this.expenseNumber = expenseNumber;
    expenseNumber__is_set = true;
  }

  private static final TypeInfo expenseReport__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","expenseReport","http://www.w3.org/2001/XMLSchema","string",0,1,true);

  private String expenseReport;
  private boolean expenseReport__is_set = false;

  public String getExpenseReport() {
    return expenseReport;
  }

  public void setExpenseReport(String expenseReport) {
    this.expenseReport = expenseReport;
    expenseReport__is_set = true;
  }

  private static final TypeInfo expenseType__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","expenseType","http://www.w3.org/2001/XMLSchema","string",0,1,true);

  private String expenseType;
  private boolean expenseType__is_set = false;

  public String getExpenseType() {
    return expenseType;
  }

  public void setExpenseType(String expenseType) {
    this.expenseType = expenseType;
    expenseType__is_set = true;
  }

  private static final TypeInfo expRepName__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","expRepName","http://www.w3.org/2001/XMLSchema","string",0,1,true);

  private String expRepName;
  private boolean expRepName__is_set = false;

  public String getExpRepName() {
    return expRepName;
  }

  public void setExpRepName(String expRepName) {
    this.expRepName = expRepName;
    expRepName__is_set = true;
  }

  private static final TypeInfo ExpStatus__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ExpStatus","http://www.w3.org/2001/XMLSchema","string",0,1,true);

  private String ExpStatus;
  private boolean ExpStatus__is_set = false;

  public String getExpStatus() {
    return ExpStatus;
  }

  public void setExpStatus(String ExpStatus) {
    this.ExpStatus = ExpStatus;
    ExpStatus__is_set = true;
  }

  private static final TypeInfo ExternalId__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ExternalId","http://www.w3.org/2001/XMLSchema","string",0,1,true);

  private String ExternalId;
  private boolean ExternalId__is_set = false;

  public String getExternalId() {
    return ExternalId;
  }

  public void setExternalId(String ExternalId) {
    this.ExternalId = ExternalId;
    ExternalId__is_set = true;
  }

  /**
   * The Boolean wrapper rather than boolean allows three values: true, false and null. The flag
   * then separates a null chosen through the setter from a field never set. The same holds for the
   * other three Boolean fields.
   */
  private static final TypeInfo isAutoMileage__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","isAutoMileage","http://www.w3.org/2001/XMLSchema","boolean",0,1,true);

  private Boolean isAutoMileage;
  private boolean isAutoMileage__is_set = false;

  public Boolean getIsAutoMileage() {
    return isAutoMileage;
  }

  public void setIsAutoMileage(Boolean isAutoMileage) {
    this.isAutoMileage = isAutoMileage;
    isAutoMileage__is_set = true;
  }

  private static final TypeInfo isBillable__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","isBillable","http://www.w3.org/2001/XMLSchema","boolean",0,1,true);

  private Boolean isBillable;
  private boolean isBillable__is_set = false;

  public Boolean getIsBillable() {
    return isBillable;
  }

  public void setIsBillable(Boolean isBillable) {
    this.isBillable = isBillable;
    isBillable__is_set = true;
  }

  private static final TypeInfo isError__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","isError","http://www.w3.org/2001/XMLSchema","boolean",0,1,true);

  private Boolean isError;
  private boolean isError__is_set = false;

  public Boolean getIsError() {
    return isError;
  }

  public void setIsError(Boolean isError) {
    this.isError = isError;
    isError__is_set = true;
  }

  private static final TypeInfo isPhotoAttached__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","isPhotoAttached","http://www.w3.org/2001/XMLSchema","boolean",0,1,true);

  private Boolean isPhotoAttached;
  private boolean isPhotoAttached__is_set = false;

  public Boolean getIsPhotoAttached() {
    return isPhotoAttached;
  }

  public void setIsPhotoAttached(Boolean isPhotoAttached) {
    this.isPhotoAttached = isPhotoAttached;
    isPhotoAttached__is_set = true;
  }

  /**
   * dateTime, as opposed to the date used for expenseDate, though both fields share the Calendar
   * Java type.
   */
  private static final TypeInfo LastModifiedDate__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","LastModifiedDate","http://www.w3.org/2001/XMLSchema","dateTime",0,1,true);

  private Calendar LastModifiedDate;
  private boolean LastModifiedDate__is_set = false;

  public Calendar getLastModifiedDate() {
    return LastModifiedDate;
  }

  public void setLastModifiedDate(Calendar LastModifiedDate) {
    this.LastModifiedDate = LastModifiedDate;
    LastModifiedDate__is_set = true;
  }

  /**
   * Repeatable element whose items are ExpenseAttachment values from the service namespace. It is
   * the only field here that holds nested complex objects.
   */
  private static final TypeInfo list_attach__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","list_attach","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ExpenseAttachment",0,-1,true);

  /**
   * Same empty-array default as DeletedAttachs. The getter and setter below share the array
   * reference in the same way, with no copy taken.
   */
  private ExpenseAttachment[] list_attach = new ExpenseAttachment[0];
  private boolean list_attach__is_set = false;

  public ExpenseAttachment[] getList_attach() {
    return list_attach;
  }

  public void setList_attach(ExpenseAttachment[] list_attach) {
    this.list_attach = list_attach;
    list_attach__is_set = true;
  }

  private static final TypeInfo notes__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","notes","http://www.w3.org/2001/XMLSchema","string",0,1,true);

  private String notes;
  private boolean notes__is_set = false;

  public String getNotes() {
    return notes;
  }

  public void setNotes(String notes) {
    this.notes = notes;
    notes__is_set = true;
  }

  private static final TypeInfo ProjectId__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ProjectId","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,1,true);

  private String ProjectId;
  private boolean ProjectId__is_set = false;

  public String getProjectId() {
    return ProjectId;
  }

  public void setProjectId(String ProjectId) {
    this.ProjectId = ProjectId;
    ProjectId__is_set = true;
  }

  private static final TypeInfo ProjectName__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ProjectName","http://www.w3.org/2001/XMLSchema","string",0,1,true);

  private String ProjectName;
  private boolean ProjectName__is_set = false;

  public String getProjectName() {
    return ProjectName;
  }

  public void setProjectName(String ProjectName) {
    this.ProjectName = ProjectName;
    ProjectName__is_set = true;
  }

  private static final TypeInfo rateUnit__typeInfo =
    new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","rateUnit","http://www.w3.org/2001/XMLSchema","string",0,1,true);

  private String rateUnit;
  private boolean rateUnit__is_set = false;

  public String getRateUnit() {
    return rateUnit;
  }

  public void setRateUnit(String rateUnit) {
    this.rateUnit = rateUnit;
    rateUnit__is_set = true;
  }

  /**
   * Writes this object as one element whose name comes from the caller's QName rather than from
   * this class, so the same type can appear under different element names.
   */
  public void write(QName __element, XmlOutputStream __out, TypeMapper __typeMapper)
    throws IOException {
    __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
    // The child elements go between the tags. writeFields is protected, so a subclass can override
    // the body while write keeps the wrapping.
    writeFields(__out, __typeMapper);
    __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
  }

  /**
   * Emits each field in a fixed order, which must stay identical to the order in loadFields for
   * the output to read back into the same fields. Each call passes the flag along with the value,
   * leaving it to the mapper whether an unset or null field produces an element.
   */
  protected void writeFields(XmlOutputStream __out, TypeMapper __typeMapper)
    throws IOException {
    // Strings use writeString. Every other type, arrays included, goes through writeObject.
    __typeMapper.writeString(__out, account__typeInfo, account, account__is_set);
    __typeMapper.writeString(__out, accountId__typeInfo, accountId, accountId__is_set);
    __typeMapper.writeString(__out, AssignmentId__typeInfo, AssignmentId, AssignmentId__is_set);
    __typeMapper.writeString(__out, AssignmentName__typeInfo, AssignmentName, AssignmentName__is_set);
    __typeMapper.writeString(__out, CurrencyIsoCode__typeInfo, CurrencyIsoCode, CurrencyIsoCode__is_set);
    __typeMapper.writeObject(__out, DeletedAttachs__typeInfo, DeletedAttachs, DeletedAttachs__is_set);
    __typeMapper.writeString(__out, description__typeInfo, description, description__is_set);
    __typeMapper.writeObject(__out, distance__typeInfo, distance, distance__is_set);
    __typeMapper.writeString(__out, Error__typeInfo, Error, Error__is_set);
    // expenseAmount is handed over as a Double together with a TypeInfo whose type name is
    // decimal.
    __typeMapper.writeObject(__out, expenseAmount__typeInfo, expenseAmount, expenseAmount__is_set);
    __typeMapper.writeObject(__out, expenseDate__typeInfo, expenseDate, expenseDate__is_set);
    __typeMapper.writeString(__out, expenseId__typeInfo, expenseId, expenseId__is_set);
    __typeMapper.writeString(__out, expenseNumber__typeInfo, expenseNumber, expenseNumber__is_set);
    __typeMapper.writeString(__out, expenseReport__typeInfo, expenseReport, expenseReport__is_set);
    __typeMapper.writeString(__out, expenseType__typeInfo, expenseType, expenseType__is_set);
    __typeMapper.writeString(__out, expRepName__typeInfo, expRepName, expRepName__is_set);
    __typeMapper.writeString(__out, ExpStatus__typeInfo, ExpStatus, ExpStatus__is_set);
    __typeMapper.writeString(__out, ExternalId__typeInfo, ExternalId, ExternalId__is_set);
    // Boolean values go out through writeObject, passing the wrapper, which may be null.
    __typeMapper.writeObject(__out, isAutoMileage__typeInfo, isAutoMileage, isAutoMileage__is_set);
    __typeMapper.writeObject(__out, isBillable__typeInfo, isBillable, isBillable__is_set);
    __typeMapper.writeObject(__out, isError__typeInfo, isError, isError__is_set);
    __typeMapper.writeObject(__out, isPhotoAttached__typeInfo, isPhotoAttached, isPhotoAttached__is_set);
    __typeMapper.writeObject(__out, LastModifiedDate__typeInfo, LastModifiedDate, LastModifiedDate__is_set);
    // The whole attachment array and its TypeInfo go to writeObject in one call, not one call per
    // item.
    __typeMapper.writeObject(__out, list_attach__typeInfo, list_attach, list_attach__is_set);
    __typeMapper.writeString(__out, notes__typeInfo, notes, notes__is_set);
    __typeMapper.writeString(__out, ProjectId__typeInfo, ProjectId, ProjectId__is_set);
    __typeMapper.writeString(__out, ProjectName__typeInfo, ProjectName, ProjectName__is_set);
    __typeMapper.writeString(__out, rateUnit__typeInfo, rateUnit, rateUnit__is_set);
  }

  /**
   * Reads one element into this object in three steps: consume the opening tag, fill fields from
   * its children, then consume the closing tag. Fields whose elements are missing keep whatever
   * value and flag they had before the call.
   */
  public void load(XmlInputStream __in, TypeMapper __typeMapper)
    throws IOException, ConnectionException {
    __typeMapper.consumeStartTag(__in);
    loadFields(__in, __typeMapper);
    __typeMapper.consumeEndTag(__in);
  }

  /**
   * Makes a single forward pass over the expected elements. For each one it peeks at the next tag,
   * asks the mapper whether that tag matches the field's TypeInfo, and only then reads the value
   * and calls the setter. An element that arrives out of order is not matched at its own slot, and
   * no slot is revisited. Example: if expenseId comes before account, the account check fails,
   * every check up to expenseId fails, expenseId then matches, and account stays unset.
   */
  protected void loadFields(XmlInputStream __in, TypeMapper __typeMapper) throws IOException, ConnectionException {
    // Positions the stream on the next tag without consuming it. isElement can then test that tag,
    // and a tag that does not match stays available for the following checks.
    __in.peekTag();
    if (__typeMapper.isElement(__in, account__typeInfo)) {
      // Going through the setter rather than the field raises the flag, so a field read from XML
      // counts as set just as if the caller had set it.
      setAccount(__typeMapper.readString(__in, account__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, accountId__typeInfo)) {
      setAccountId(__typeMapper.readString(__in, accountId__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, AssignmentId__typeInfo)) {
      setAssignmentId(__typeMapper.readString(__in, AssignmentId__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, AssignmentName__typeInfo)) {
      setAssignmentName(__typeMapper.readString(__in, AssignmentName__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, CurrencyIsoCode__typeInfo)) {
      setCurrencyIsoCode(__typeMapper.readString(__in, CurrencyIsoCode__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, DeletedAttachs__typeInfo)) {
      // readObject returns Object, so the result is cast to the class passed in. The cast and the
      // class argument must name the same type.
      setDeletedAttachs((String[])__typeMapper.readObject(__in, DeletedAttachs__typeInfo, String[].class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, description__typeInfo)) {
      setDescription(__typeMapper.readString(__in, description__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, distance__typeInfo)) {
      setDistance((Double)__typeMapper.readObject(__in, distance__typeInfo, Double.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, Error__typeInfo)) {
      setError(__typeMapper.readString(__in, Error__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, expenseAmount__typeInfo)) {
      // Read as a Double even though the TypeInfo names decimal, which matches the field's Java
      // type.
      setExpenseAmount((Double)__typeMapper.readObject(__in, expenseAmount__typeInfo, Double.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, expenseDate__typeInfo)) {
      setExpenseDate((Calendar)__typeMapper.readObject(__in, expenseDate__typeInfo, Calendar.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, expenseId__typeInfo)) {
      setExpenseId(__typeMapper.readString(__in, expenseId__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, expenseNumber__typeInfo)) {
      setExpenseNumber(__typeMapper.readString(__in, expenseNumber__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, expenseReport__typeInfo)) {
      setExpenseReport(__typeMapper.readString(__in, expenseReport__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, expenseType__typeInfo)) {
      setExpenseType(__typeMapper.readString(__in, expenseType__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, expRepName__typeInfo)) {
      setExpRepName(__typeMapper.readString(__in, expRepName__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, ExpStatus__typeInfo)) {
      setExpStatus(__typeMapper.readString(__in, ExpStatus__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, ExternalId__typeInfo)) {
      setExternalId(__typeMapper.readString(__in, ExternalId__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, isAutoMileage__typeInfo)) {
      setIsAutoMileage((Boolean)__typeMapper.readObject(__in, isAutoMileage__typeInfo, Boolean.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, isBillable__typeInfo)) {
      setIsBillable((Boolean)__typeMapper.readObject(__in, isBillable__typeInfo, Boolean.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, isError__typeInfo)) {
      setIsError((Boolean)__typeMapper.readObject(__in, isError__typeInfo, Boolean.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, isPhotoAttached__typeInfo)) {
      setIsPhotoAttached((Boolean)__typeMapper.readObject(__in, isPhotoAttached__typeInfo, Boolean.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, LastModifiedDate__typeInfo)) {
      setLastModifiedDate((Calendar)__typeMapper.readObject(__in, LastModifiedDate__typeInfo, Calendar.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, list_attach__typeInfo)) {
      // The array's element class comes from ExpenseAttachment[].class, and the cast must match
      // it.
      setList_attach((ExpenseAttachment[])__typeMapper.readObject(__in, list_attach__typeInfo, ExpenseAttachment[].class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, notes__typeInfo)) {
      setNotes(__typeMapper.readString(__in, notes__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, ProjectId__typeInfo)) {
      setProjectId(__typeMapper.readString(__in, ProjectId__typeInfo, String.class));
    }
    __in.peekTag();
    if (__typeMapper.isElement(__in, ProjectName__typeInfo)) {
      setProjectName(__typeMapper.readString(__in, ProjectName__typeInfo, String.class));
    }
    __in.peekTag();
    // Last check in the sequence. Any tag still pending after it is left to the caller, which in
    // load is consumeEndTag.
    if (__typeMapper.isElement(__in, rateUnit__typeInfo)) {
      setRateUnit(__typeMapper.readString(__in, rateUnit__typeInfo, String.class));
    }
  }

  /**
   * Builds debug text with one line per field, in the same order as writeFields. Each value goes
   * through Verbose.toString and is wrapped in single quotes. It reads the fields directly and
   * ignores the is-set flags, so the output cannot show whether a field was ever set.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The header ends with a space and each entry starts with one, so two spaces separate the
    // class name from account.
    sb.append("[ExpenseDetailInfo ");
    // Each entry is a space, the name, an equals sign, the quoted value and a newline. With
    // account set to "abc", this appends " account='abc'" and then a newline.
    sb.append(" account=").append("'").append(Verbose.toString(account)).append("'\n");
    sb.append(" accountId=").append("'").append(Verbose.toString(accountId)).append("'\n");
    sb.append(" AssignmentId=").append("'").append(Verbose.toString(AssignmentId)).append("'\n");
    sb.append(" AssignmentName=").append("'").append(Verbose.toString(AssignmentName)).append("'\n");
    sb.append(" CurrencyIsoCode=").append("'").append(Verbose.toString(CurrencyIsoCode)).append("'\n");
    // Arrays are passed to Verbose.toString whole, so their text is whatever that helper produces
    // for an array.
    sb.append(" DeletedAttachs=").append("'").append(Verbose.toString(DeletedAttachs)).append("'\n");
    sb.append(" description=").append("'").append(Verbose.toString(description)).append("'\n");
    sb.append(" distance=").append("'").append(Verbose.toString(distance)).append("'\n");
    sb.append(" Error=").append("'").append(Verbose.toString(Error)).append("'\n");
    sb.append(" expenseAmount=").append("'").append(Verbose.toString(expenseAmount)).append("'\n");
    sb.append(" expenseDate=").append("'").append(Verbose.toString(expenseDate)).append("'\n");
    sb.append(" expenseId=").append("'").append(Verbose.toString(expenseId)).append("'\n");
    sb.append(" expenseNumber=").append("'").append(Verbose.toString(expenseNumber)).append("'\n");
    sb.append(" expenseReport=").append("'").append(Verbose.toString(expenseReport)).append("'\n");
    sb.append(" expenseType=").append("'").append(Verbose.toString(expenseType)).append("'\n");
    sb.append(" expRepName=").append("'").append(Verbose.toString(expRepName)).append("'\n");
    sb.append(" ExpStatus=").append("'").append(Verbose.toString(ExpStatus)).append("'\n");
    sb.append(" ExternalId=").append("'").append(Verbose.toString(ExternalId)).append("'\n");
    sb.append(" isAutoMileage=").append("'").append(Verbose.toString(isAutoMileage)).append("'\n");
    sb.append(" isBillable=").append("'").append(Verbose.toString(isBillable)).append("'\n");
    sb.append(" isError=").append("'").append(Verbose.toString(isError)).append("'\n");
    sb.append(" isPhotoAttached=").append("'").append(Verbose.toString(isPhotoAttached)).append("'\n");
    sb.append(" LastModifiedDate=").append("'").append(Verbose.toString(LastModifiedDate)).append("'\n");
    sb.append(" list_attach=").append("'").append(Verbose.toString(list_attach)).append("'\n");
    sb.append(" notes=").append("'").append(Verbose.toString(notes)).append("'\n");
    sb.append(" ProjectId=").append("'").append(Verbose.toString(ProjectId)).append("'\n");
    sb.append(" ProjectName=").append("'").append(Verbose.toString(ProjectName)).append("'\n");
    sb.append(" rateUnit=").append("'").append(Verbose.toString(rateUnit)).append("'\n");
    // The closing bracket sits on its own line because every field entry already ends with a
    // newline.
    sb.append("]\n");
    return sb.toString();
  }
}
