/*
 * Holds three optional text values for one milestone record and converts them to and from XML
 * through the com.sforce.ws binding layer. Each setter stores its value and raises a matching
 * __is_set flag. write and writeFields hand every value, together with its flag, to the
 * TypeMapper. load and loadFields read child elements back through the same setters, so loaded
 * fields carry the flag too. The static TypeInfo constants give each element's name and schema
 * type, and both directions use them.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

public class MilestoneInfo implements com.sforce.ws.bind.XMLizable {
  /**
   * Describes the milestoneId element for both writeFields and loadFields. The element name here
   * must match the incoming XML, or loadFields skips the value.
   */
  private static final com.sforce.ws.bind.TypeInfo milestoneId__typeInfo =
      new com.sforce.ws.bind.TypeInfo(
          "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
          "milestoneId",
          "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
          "ID",
          0,
          1,
          true);

  private java.lang.String milestoneId;

  /**
   * Stays false until setMilestoneId runs, even when it runs with null. A null that was set
   * therefore reaches the mapper with a different flag from a field never touched.
   */
  private boolean milestoneId__is_set = false;

  private static final com.sforce.ws.bind.TypeInfo milestoneName__typeInfo =
      new com.sforce.ws.bind.TypeInfo(
          "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
          "milestoneName",
          "http://www.w3.org/2001/XMLSchema",
          "string",
          0,
          1,
          true);

  private java.lang.String milestoneName;

  private boolean milestoneName__is_set = false;

  private static final com.sforce.ws.bind.TypeInfo Proj_Id__typeInfo =
      new com.sforce.ws.bind.TypeInfo(
          "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
          "Proj_Id",
          "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
          "ID",
          0,
          1,
          true);

  private java.lang.String Proj_Id;

  private boolean Proj_Id__is_set = false;

  public java.lang.String getMilestoneId() {
    return milestoneId;
  }

  public void setMilestoneId(java.lang.String milestoneId) {
    this.milestoneId = milestoneId;
    milestoneId__is_set = true;
  }

  public java.lang.String getMilestoneName() {
    return milestoneName;
  }

  public void setMilestoneName(java.lang.String milestoneName) {
    this.milestoneName = milestoneName;
    milestoneName__is_set = true;
  }

  public java.lang.String getProj_Id() {
    return Proj_Id;
  }

  public void setProj_Id(java.lang.String Proj_Id) {
    this.Proj_Id = Proj_Id;
    Proj_Id__is_set = true;
  }

  /**
   * The start and end tags take their namespace and local name from the caller's QName, so the
   * same object can be written under whatever element name the enclosing message needs.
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

    // Fields go out in this fixed order, which is the order loadFields checks for when reading
    // them back.
    __typeMapper.writeString(__out, milestoneId__typeInfo, milestoneId, milestoneId__is_set);

    __typeMapper.writeString(__out, milestoneName__typeInfo, milestoneName, milestoneName__is_set);

    __typeMapper.writeString(__out, Proj_Id__typeInfo, Proj_Id, Proj_Id__is_set);
  }

  public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper)
      throws java.io.IOException, com.sforce.ws.ConnectionException {
    // The wrapping element is consumed before and after the fields, so loadFields sees only the
    // child elements.
    __typeMapper.consumeStartTag(__in);
    loadFields(__in, __typeMapper);
    __typeMapper.consumeEndTag(__in);
  }

  protected void loadFields(com.sforce.ws.parser.XmlInputStream __in,
      com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException  {
    // Each field is optional. The next tag is peeked, and the field is read only if that tag
    // matches its element; otherwise the value stays null and its flag false. The checks run once,
    // in sequence. If Proj_Id arrives first, the first two checks fail and the third reads it, so
    // a milestoneId that follows is never read here.
    __in.peekTag();
    if (__typeMapper.isElement(__in, milestoneId__typeInfo)) {
      setMilestoneId(
          (java.lang.String) __typeMapper.readString(__in, milestoneId__typeInfo, java.lang.String.class));
    }

    __in.peekTag();
    if (__typeMapper.isElement(__in, milestoneName__typeInfo)) {
      setMilestoneName(
          (java.lang.String)
              __typeMapper.readString(__in, milestoneName__typeInfo, java.lang.String.class));
    }

    __in.peekTag();
    if (__typeMapper.isElement(__in, Proj_Id__typeInfo)) {
      setProj_Id((java.lang.String) __typeMapper.readString(__in, Proj_Id__typeInfo, java.lang.String.class));
    }
  }

  /**
   * Builds debug text with one name='value' line per field, each value rendered by
   * Verbose.toString, framed by a leading label and a closing bracket.
   */
  public java.lang.String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("[MilestoneInfo ");

    sb.append(" milestoneId='").append(com.sforce.ws.util.Verbose.toString(milestoneId)).append("'\n");
    sb.append(" milestoneName='")
        .append(com.sforce.ws.util.Verbose.toString(milestoneName))
        .append("'\n");
    sb.append(" Proj_Id='").append(com.sforce.ws.util.Verbose.toString(Proj_Id)).append("'\n");
    sb.append("]\n");
    return sb.toString();
  }
}
