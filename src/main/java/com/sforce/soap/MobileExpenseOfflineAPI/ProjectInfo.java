/*
 * Holds five optional values describing one project, namely account, billable flag, project id,
 * project name and resource name, and converts them to and from XML with the com.sforce.ws
 * TypeMapper. Each setter stores a value and raises a paired __is_set flag. writeFields emits all
 * five in a fixed order with their flags, and loadFields reads them back in that same order
 * through the setters. The billable value is the one non-string field, so it goes through the
 * mapper's object read and write calls instead of the string ones.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

public class ProjectInfo implements com.sforce.ws.bind.XMLizable {
  /**
   * Element description for Account_Name, used both to write the value and to recognise its
   * element during loadFields.
   */
  private static final com.sforce.ws.bind.TypeInfo Account_Name__typeInfo =
      new com.sforce.ws.bind.TypeInfo(
          "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
          "Account_Name",
          "http://www.w3.org/2001/XMLSchema",
          "string",
          0,
          1,
          true);

  private java.lang.String Account_Name;

  private boolean Account_Name__is_set = false;

  /**
   * Declared with the XML Schema boolean type. The field is therefore read and written with
   * readObject and writeObject, which take the target class, rather than the string-specific
   * calls.
   */
  private static final com.sforce.ws.bind.TypeInfo isBillable__typeInfo =
      new com.sforce.ws.bind.TypeInfo(
          "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
          "isBillable",
          "http://www.w3.org/2001/XMLSchema",
          "boolean",
          0,
          1,
          true);

  /**
   * A boxed Boolean rather than a primitive, so it can stay null when the element is absent or
   * never set. Callers unboxing getIsBillable must handle that null.
   */
  private java.lang.Boolean isBillable;

  /**
   * False until setIsBillable is called, including with null, and sent alongside the value so an
   * unset field and an explicitly set one reach the mapper differently.
   */
  private boolean isBillable__is_set = false;

  /**
   * This identifier uses the API's own ID type, while the three name fields use the XML Schema
   * string type.
   */
  private static final com.sforce.ws.bind.TypeInfo Project_Id__typeInfo =
      new com.sforce.ws.bind.TypeInfo(
          "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
          "Project_Id",
          "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
          "ID",
          0,
          1,
          true);

  private java.lang.String Project_Id;

  private boolean Project_Id__is_set = false;

  private static final com.sforce.ws.bind.TypeInfo Project_Name__typeInfo =
      new com.sforce.ws.bind.TypeInfo(
          "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
          "Project_Name",
          "http://www.w3.org/2001/XMLSchema",
          "string",
          0,
          1,
          true);

  private java.lang.String Project_Name;

  private boolean Project_Name__is_set = false;

  private static final com.sforce.ws.bind.TypeInfo Resource_Name__typeInfo =
      new com.sforce.ws.bind.TypeInfo(
          "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
          "Resource_Name",
          "http://www.w3.org/2001/XMLSchema",
          "string",
          0,
          1,
          true);

  private java.lang.String Resource_Name;

  private boolean Resource_Name__is_set = false;

  public java.lang.String getAccount_Name() {
    return Account_Name;
  }

  public void setAccount_Name(java.lang.String Account_Name) {
    this.Account_Name = Account_Name;
    Account_Name__is_set = true;
  }

  public java.lang.Boolean getIsBillable() {
    return isBillable;
  }

  /**
   * Stores the value and marks it set. loadFields uses this same setter, so a value read from XML
   * is also flagged as set.
   */
  public void setIsBillable(java.lang.Boolean isBillable) {
    this.isBillable = isBillable;
    isBillable__is_set = true;
  }

  public java.lang.String getProject_Id() {
    return Project_Id;
  }

  public void setProject_Id(java.lang.String Project_Id) {
    this.Project_Id = Project_Id;
    Project_Id__is_set = true;
  }

  public java.lang.String getProject_Name() {
    return Project_Name;
  }

  public void setProject_Name(java.lang.String Project_Name) {
    this.Project_Name = Project_Name;
    Project_Name__is_set = true;
  }

  public java.lang.String getResource_Name() {
    return Resource_Name;
  }

  public void setResource_Name(java.lang.String Resource_Name) {
    this.Resource_Name = Resource_Name;
    Resource_Name__is_set = true;
  }

  /**
   * Wraps the five child elements in a start and end tag named by the caller's QName, so this type
   * can appear under any element name the enclosing message chooses.
   */
  public void write(
      javax.xml.namespace.QName __element,
      com.sforce.ws.parser.XmlOutputStream __out,
      com.sforce.ws.bind.TypeMapper __typeMapper)
      throws java.io.IOException {
    __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
    writeFields(__out, __typeMapper);
    __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
  }

  protected void writeFields(
      com.sforce.ws.parser.XmlOutputStream __out, com.sforce.ws.bind.TypeMapper __typeMapper)
      throws java.io.IOException {

    // The five writes run in a fixed order: Account_Name, isBillable, Project_Id, Project_Name,
    // Resource_Name. That order matches loadFields; changing one without the other would stop
    // later elements from being read back.
    __typeMapper.writeString(__out, Account_Name__typeInfo, Account_Name, Account_Name__is_set);

    // writeObject lets the mapper pick the XML form from the Boolean value and its TypeInfo, where
    // the other fields go through writeString.
    __typeMapper.writeObject(__out, isBillable__typeInfo, isBillable, isBillable__is_set);

    __typeMapper.writeString(__out, Project_Id__typeInfo, Project_Id, Project_Id__is_set);

    __typeMapper.writeString(__out, Project_Name__typeInfo, Project_Name, Project_Name__is_set);

    __typeMapper.writeString(__out, Resource_Name__typeInfo, Resource_Name, Resource_Name__is_set);
  }

  public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper)
      throws java.io.IOException, com.sforce.ws.ConnectionException {
    // The outer element's tags are consumed here, so loadFields works only on the child sequence
    // between them.
    __typeMapper.consumeStartTag(__in);
    loadFields(__in, __typeMapper);
    __typeMapper.consumeEndTag(__in);
  }

  protected void loadFields(com.sforce.ws.parser.XmlInputStream __in,
      com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException  {
    // Each block peeks the next tag and reads it only if it matches that field's element. A
    // skipped field stays null with its flag false, and the same tag is offered to the next check.
    // With input holding only Project_Id and Resource_Name, the first two checks fail, the third
    // and fifth read values, and Account_Name, isBillable and Project_Name remain unset.
    __in.peekTag();
    if (__typeMapper.isElement(__in, Account_Name__typeInfo)) {
      setAccount_Name(
          (java.lang.String)
              __typeMapper.readString(__in, Account_Name__typeInfo, java.lang.String.class));
    }

    __in.peekTag();
    if (__typeMapper.isElement(__in, isBillable__typeInfo)) {
      // readObject returns an Object, so the cast to Boolean depends on the mapper honouring the
      // Boolean.class argument for this boolean-typed element.
      setIsBillable(
          (java.lang.Boolean) __typeMapper.readObject(__in, isBillable__typeInfo, java.lang.Boolean.class));
    }

    __in.peekTag();
    if (__typeMapper.isElement(__in, Project_Id__typeInfo)) {
      setProject_Id(
          (java.lang.String) __typeMapper.readString(__in, Project_Id__typeInfo, java.lang.String.class));
    }

    __in.peekTag();
    if (__typeMapper.isElement(__in, Project_Name__typeInfo)) {
      setProject_Name(
          (java.lang.String) __typeMapper.readString(__in, Project_Name__typeInfo, java.lang.String.class));
    }

    __in.peekTag();
    if (__typeMapper.isElement(__in, Resource_Name__typeInfo)) {
      setResource_Name(
          (java.lang.String)
              __typeMapper.readString(__in, Resource_Name__typeInfo, java.lang.String.class));
    }
  }

  /**
   * Debug text with one name='value' line for each of the five fields in write order.
   * Verbose.toString renders each value, including the Boolean and any nulls.
   */
  public java.lang.String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("[ProjectInfo ");

    sb.append(" Account_Name='").append(com.sforce.ws.util.Verbose.toString(Account_Name)).append("'\n");
    sb.append(" isBillable='").append(com.sforce.ws.util.Verbose.toString(isBillable)).append("'\n");
    sb.append(" Project_Id='").append(com.sforce.ws.util.Verbose.toString(Project_Id)).append("'\n");
    sb.append(" Project_Name='").append(com.sforce.ws.util.Verbose.toString(Project_Name)).append("'\n");
    sb.append(" Resource_Name='").append(com.sforce.ws.util.Verbose.toString(Resource_Name)).append("'\n");
    sb.append("]\n");
    return sb.toString();
  }
}
