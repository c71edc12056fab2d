/*
 * Carries an identifier, a name and a project identifier for one phase record and maps them to and
 * from XML with the com.sforce.ws TypeMapper. Setters store a value and mark it as set. Writing
 * passes each value with its flag to the mapper in a fixed order, and reading fills fields through
 * the setters when the matching child element appears in that same order. The static TypeInfo
 * constants tie each field to its element name and schema type for both directions.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

public class PhaseInfo implements com.sforce.ws.bind.XMLizable {
  /**
   * Element name and schema type of phaseId. The same constant drives writing and the isElement
   * check while loading.
   */
  private static final com.sforce.ws.bind.TypeInfo phaseId__typeInfo =
      new com.sforce.ws.bind.TypeInfo(
          "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
          "phaseId",
          "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
          "ID",
          0,
          1,
          true);

  private java.lang.String phaseId;

  /**
   * Becomes true only through setPhaseId, whether called directly or from loadFields, and is then
   * passed to writeString next to the value.
   */
  private boolean phaseId__is_set = false;

  /**
   * Unlike the identifier fields, phaseName is declared with the XML Schema string type rather
   * than this API's own ID type.
   */
  private static final com.sforce.ws.bind.TypeInfo phaseName__typeInfo =
      new com.sforce.ws.bind.TypeInfo(
          "http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
          "phaseName",
          "http://www.w3.org/2001/XMLSchema",
          "string",
          0,
          1,
          true);

  private java.lang.String phaseName;

  private boolean phaseName__is_set = false;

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

  public java.lang.String getPhaseId() {
    return phaseId;
  }

  /**
   * Setting null still marks the field as set, so the flag records that a call happened, not that
   * a value is present.
   */
  public void setPhaseId(java.lang.String phaseId) {
    this.phaseId = phaseId;
    phaseId__is_set = true;
  }

  public java.lang.String getPhaseName() {
    return phaseName;
  }

  public void setPhaseName(java.lang.String phaseName) {
    this.phaseName = phaseName;
    phaseName__is_set = true;
  }

  public java.lang.String getProj_Id() {
    return Proj_Id;
  }

  public void setProj_Id(java.lang.String Proj_Id) {
    this.Proj_Id = Proj_Id;
    Proj_Id__is_set = true;
  }

  /**
   * The caller chooses the wrapping element through the QName; only the child elements come from
   * writeFields.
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

    // Keep this order in step with loadFields. Reading checks for phaseId, then phaseName, then
    // Proj_Id, so reordering one side alone would make later elements go unread.
    __typeMapper.writeString(__out, phaseId__typeInfo, phaseId, phaseId__is_set);

    __typeMapper.writeString(__out, phaseName__typeInfo, phaseName, phaseName__is_set);

    __typeMapper.writeString(__out, Proj_Id__typeInfo, Proj_Id, Proj_Id__is_set);
  }

  public void load(com.sforce.ws.parser.XmlInputStream __in, com.sforce.ws.bind.TypeMapper __typeMapper)
      throws java.io.IOException, com.sforce.ws.ConnectionException {
    // The start and end tags are consumed around loadFields, which must leave the stream
    // positioned at this element's end tag.
    __typeMapper.consumeStartTag(__in);
    loadFields(__in, __typeMapper);
    __typeMapper.consumeEndTag(__in);
  }

  protected void loadFields(com.sforce.ws.parser.XmlInputStream __in,
      com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException, com.sforce.ws.ConnectionException  {
    // A missing element is not an error. If the peeked tag is not phaseId, the field is left null
    // with its flag false, and the next check looks at the same tag.
    __in.peekTag();
    if (__typeMapper.isElement(__in, phaseId__typeInfo)) {
      setPhaseId((java.lang.String) __typeMapper.readString(__in, phaseId__typeInfo, java.lang.String.class));
    }

    __in.peekTag();
    if (__typeMapper.isElement(__in, phaseName__typeInfo)) {
      setPhaseName(
          (java.lang.String) __typeMapper.readString(__in, phaseName__typeInfo, java.lang.String.class));
    }

    __in.peekTag();
    if (__typeMapper.isElement(__in, Proj_Id__typeInfo)) {
      setProj_Id((java.lang.String) __typeMapper.readString(__in, Proj_Id__typeInfo, java.lang.String.class));
    }
  }

  /**
   * Produces multi-line debug text, for example a null phaseName appears as whatever
   * Verbose.toString yields for null, placed between quotes.
   */
  public java.lang.String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("[PhaseInfo ");

    sb.append(" phaseId='").append(com.sforce.ws.util.Verbose.toString(phaseId)).append("'\n");
    sb.append(" phaseName='").append(com.sforce.ws.util.Verbose.toString(phaseName)).append("'\n");
    sb.append(" Proj_Id='").append(com.sforce.ws.util.Verbose.toString(Proj_Id)).append("'\n");
    sb.append("]\n");
    return sb.toString();
  }
}
