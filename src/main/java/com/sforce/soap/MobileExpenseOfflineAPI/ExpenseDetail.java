/*
 * Holds one expense record as a bean that a TypeMapper turns into and out of XML elements in the
 * MobileExpenseOfflineAPI namespace. Each property has three parts: a static TypeInfo naming its
 * element and schema type, a private value, and an is_set flag that its setter raises even when
 * the value is null. write wraps writeFields in start and end tags named by the caller's QName.
 * load consumes a start tag, fills the fields through loadFields and the setters, then consumes
 * the end tag. writeFields and loadFields walk the properties in the same fixed order, so elements
 * are read back in the order they are written.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

/**
 * 
 * Represents an Expense
 * 
 */
public class ExpenseDetail implements com.sforce.ws.bind.XMLizable {
	/**
	 * Each TypeInfo gives the element's namespace and local name, the namespace and name of its
	 * schema type, its minimum and maximum occurrence, and a nillable flag; here account is an
	 * optional, single xsd:string element.
	 */
	private static final com.sforce.ws.bind.TypeInfo account__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"account", "http://www.w3.org/2001/XMLSchema", "string", 0, 1,
			true);

	/**
	 * Stays null until a setter or loadFields assigns it; a null here cannot show whether the
	 * field was never assigned or was assigned null, which is what the flag below records.
	 */
	private java.lang.String account;

	/**
	 * Raised by setAccount and never lowered anywhere in this class, so once any value, null
	 * included, is assigned the flag stays true; writeFields hands it to the mapper together with
	 * the value.
	 */
	private boolean account__is_set = false;

	/**
	 * Unlike account, accountId's schema type is the service's own ID type in the API namespace
	 * rather than xsd:string, though it is still held, written and read as a Java String.
	 */
	private static final com.sforce.ws.bind.TypeInfo accountId__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"accountId",
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"ID", 0, 1, true);

	private java.lang.String accountId;

	private boolean accountId__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo CurrencyIsoCode__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"CurrencyIsoCode", "http://www.w3.org/2001/XMLSchema", "string", 0,
			1, true);

	private java.lang.String CurrencyIsoCode;

	private boolean CurrencyIsoCode__is_set = false;

	/**
	 * A maximum occurrence of -1, used here and for list_attach, marks a repeating element, which
	 * is why both of these properties are held as arrays.
	 */
	private static final com.sforce.ws.bind.TypeInfo DeletedAttachs__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"DeletedAttachs",
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"ID", 0, -1, true);

	/**
	 * Starts as a zero-length array rather than null, so getDeletedAttachs on a fresh object
	 * returns an empty array; setDeletedAttachs(null) can still replace it with null.
	 */
	private java.lang.String[] DeletedAttachs = new java.lang.String[0];

	private boolean DeletedAttachs__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo description__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"description", "http://www.w3.org/2001/XMLSchema", "string", 0, 1,
			true);

	private java.lang.String description;

	private boolean description__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo distance__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"distance", "http://www.w3.org/2001/XMLSchema", "double", 0, 1,
			true);

	/**
	 * Boxed Double so that null can stand for a distance that was never given.
	 */
	private java.lang.Double distance;

	private boolean distance__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo Error__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"Error", "http://www.w3.org/2001/XMLSchema", "string", 0, 1, true);

	private java.lang.String Error;

	private boolean Error__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo expenseAmount__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"expenseAmount", "http://www.w3.org/2001/XMLSchema", "decimal", 0,
			1, true);

	/**
	 * The schema type is xsd:decimal, but the value is held as a Double, and loadFields asks the
	 * mapper for Double.class to match this field.
	 */
	private java.lang.Double expenseAmount;

	private boolean expenseAmount__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo expenseDate__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"expenseDate", "http://www.w3.org/2001/XMLSchema", "date", 0, 1,
			true);

	/**
	 * The xsd:date element is carried as a java.util.Calendar; the conversion in both directions
	 * is done by the mapper through writeObject and readObject.
	 */
	private java.util.Calendar expenseDate;

	private boolean expenseDate__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo expenseId__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"expenseId",
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"ID", 0, 1, true);

	private java.lang.String expenseId;

	private boolean expenseId__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo expenseNumber__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"expenseNumber", "http://www.w3.org/2001/XMLSchema", "string", 0,
			1, true);

	private java.lang.String expenseNumber;

	private boolean expenseNumber__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo expenseReport__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"expenseReport",
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"ID", 0, 1, true);

	private java.lang.String expenseReport;

	private boolean expenseReport__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo expenseType__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"expenseType", "http://www.w3.org/2001/XMLSchema", "string", 0, 1,
			true);

	private java.lang.String expenseType;

	private boolean expenseType__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo expRepName__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"expRepName", "http://www.w3.org/2001/XMLSchema", "string", 0, 1,
			true);

	private java.lang.String expRepName;

	private boolean expRepName__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo ExpStatus__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"ExpStatus", "http://www.w3.org/2001/XMLSchema", "string", 0, 1,
			true);

	private java.lang.String ExpStatus;

	private boolean ExpStatus__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo ExternalId__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"ExternalId", "http://www.w3.org/2001/XMLSchema", "string", 0, 1,
			true);

	private java.lang.String ExternalId;

	private boolean ExternalId__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo isAutoMileage__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"isAutoMileage", "http://www.w3.org/2001/XMLSchema", "boolean", 0,
			1, true);

	/**
	 * The boolean properties are boxed, so each has three states: true, false, or null when
	 * nothing has been assigned or null was assigned.
	 */
	private java.lang.Boolean isAutoMileage;

	private boolean isAutoMileage__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo isBillable__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"isBillable", "http://www.w3.org/2001/XMLSchema", "boolean", 0, 1,
			true);

	private java.lang.Boolean isBillable;

	private boolean isBillable__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo isError__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"isError", "http://www.w3.org/2001/XMLSchema", "boolean", 0, 1,
			true);

	private java.lang.Boolean isError;

	private boolean isError__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo isPhotoAttached__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"isPhotoAttached", "http://www.w3.org/2001/XMLSchema", "boolean",
			0, 1, true);

	private java.lang.Boolean isPhotoAttached;

	private boolean isPhotoAttached__is_set = false;

	/**
	 * Repeating element whose items use the service's ExpenseAttachment type, mapped to the
	 * ExpenseAttachment bean from this package.
	 */
	private static final com.sforce.ws.bind.TypeInfo list_attach__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"list_attach",
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"ExpenseAttachment", 0, -1, true);

	/**
	 * Empty rather than null by default, like DeletedAttachs.
	 */
	private com.sforce.soap.MobileExpenseOfflineAPI.ExpenseAttachment[] list_attach = new com.sforce.soap.MobileExpenseOfflineAPI.ExpenseAttachment[0];

	private boolean list_attach__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo notes__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"notes", "http://www.w3.org/2001/XMLSchema", "string", 0, 1, true);

	private java.lang.String notes;

	private boolean notes__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo ProjectId__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"ProjectId",
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"ID", 0, 1, true);

	private java.lang.String ProjectId;

	private boolean ProjectId__is_set = false;

	private static final com.sforce.ws.bind.TypeInfo rateUnit__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"rateUnit", "http://www.w3.org/2001/XMLSchema", "string", 0, 1,
			true);

	private java.lang.String rateUnit;

	private boolean rateUnit__is_set = false;

	/**
	 * Returns the stored value as is; a null result can mean either never assigned or assigned
	 * null, and only the is_set flag, which has no getter in this class, tells the two apart.
	 */
	public java.lang.String getAccount() {
		return account;
	}

	/**
	 * Every setter in this class has this shape: store the value, then raise the matching is_set
	 * flag, so the field is passed to the mapper as set on the next write even when the value is
	 * null.
	 */
	public void setAccount(java.lang.String account) {
		this.account = account;
		this.account__is_set = true;
	}

	public java.lang.String getAccountId() {
		return accountId;
	}

	public void setAccountId(java.lang.String accountId) {
		this.accountId = accountId;
		this.accountId__is_set = true;
	}

	public java.lang.String getCurrencyIsoCode() {
		return CurrencyIsoCode;
	}

	public void setCurrencyIsoCode(java.lang.String CurrencyIsoCode) {
		this.CurrencyIsoCode = CurrencyIsoCode;
		this.CurrencyIsoCode__is_set = true;
	}

	/**
	 * Returns the internal array itself rather than a copy, so changing its elements changes what
	 * writeFields will send.
	 */
	public java.lang.String[] getDeletedAttachs() {
		return DeletedAttachs;
	}

	/**
	 * Stores the caller's array reference directly; later changes the caller makes to that array
	 * show up in this object.
	 */
	public void setDeletedAttachs(java.lang.String[] DeletedAttachs) {
		this.DeletedAttachs = DeletedAttachs;
		this.DeletedAttachs__is_set = true;
	}

	public java.lang.String getDescription() {
		return description;
	}

	public void setDescription(java.lang.String description) {
		this.description = description;
		this.description__is_set = true;
	}

	/**
	 * May return null; unboxing the result into a primitive double without a check throws
	 * NullPointerException.
	 */
	public java.lang.Double getDistance() {
		return distance;
	}

	public void setDistance(java.lang.Double distance) {
		this.distance = distance;
		this.distance__is_set = true;
	}

	public java.lang.String getError() {
		return Error;
	}

	public void setError(java.lang.String Error) {
		this.Error = Error;
		this.Error__is_set = true;
	}

	public java.lang.Double getExpenseAmount() {
		return expenseAmount;
	}

	public void setExpenseAmount(java.lang.Double expenseAmount) {
		this.expenseAmount = expenseAmount;
		this.expenseAmount__is_set = true;
	}

	/**
	 * Returns the stored Calendar reference, so mutating the returned object alters this bean's
	 * expenseDate.
	 */
	public java.util.Calendar getExpenseDate() {
		return expenseDate;
	}

	public void setExpenseDate(java.util.Calendar expenseDate) {
		this.expenseDate = expenseDate;
		this.expenseDate__is_set = true;
	}

	public java.lang.String getExpenseId() {
		return expenseId;
	}

	public void setExpenseId(java.lang.String expenseId) {
		this.expenseId = expenseId;
		this.expenseId__is_set = true;
	}

	public java.lang.String getExpenseNumber() {
		return expenseNumber;
	}

	public void setExpenseNumber(java.lang.String expenseNumber) {
		this.expenseNumber = expenseNumber;
		this.expenseNumber__is_set = true;
	}

	public java.lang.String getExpenseReport() {
		return expenseReport;
	}

	public void setExpenseReport(java.lang.String expenseReport) {
		this.expenseReport = expenseReport;
		this.expenseReport__is_set = true;
	}

	public java.lang.String getExpenseType() {
		return expenseType;
	}

	public void setExpenseType(java.lang.String expenseType) {
		this.expenseType = expenseType;
		this.expenseType__is_set = true;
	}

	public java.lang.String getExpRepName() {
		return expRepName;
	}

	public void setExpRepName(java.lang.String expRepName) {
		this.expRepName = expRepName;
		this.expRepName__is_set = true;
	}

	public java.lang.String getExpStatus() {
		return ExpStatus;
	}

	public void setExpStatus(java.lang.String ExpStatus) {
		this.ExpStatus = ExpStatus;
		this.ExpStatus__is_set = true;
	}

	public java.lang.String getExternalId() {
		return ExternalId;
	}

	public void setExternalId(java.lang.String ExternalId) {
		this.ExternalId = ExternalId;
		this.ExternalId__is_set = true;
	}

	public java.lang.Boolean getIsAutoMileage() {
		return isAutoMileage;
	}

	public void setIsAutoMileage(java.lang.Boolean isAutoMileage) {
		this.isAutoMileage = isAutoMileage;
		this.isAutoMileage__is_set = true;
	}

	public java.lang.Boolean getIsBillable() {
		return isBillable;
	}

	public void setIsBillable(java.lang.Boolean isBillable) {
		this.isBillable = isBillable;
		this.isBillable__is_set = true;
	}

	/**
	 * isError and Error travel as two separate elements; nothing in this class keeps them
	 * consistent with each other.
	 */
	public java.lang.Boolean getIsError() {
		return isError;
	}

	public void setIsError(java.lang.Boolean isError) {
		this.isError = isError;
		this.isError__is_set = true;
	}

	public java.lang.Boolean getIsPhotoAttached() {
		return isPhotoAttached;
	}

	public void setIsPhotoAttached(java.lang.Boolean isPhotoAttached) {
		this.isPhotoAttached = isPhotoAttached;
		this.isPhotoAttached__is_set = true;
	}

	/**
	 * Like getDeletedAttachs, returns the internal array reference, which stays an empty array
	 * until a setter replaces it.
	 */
	public com.sforce.soap.MobileExpenseOfflineAPI.ExpenseAttachment[] getList_attach() {
		return list_attach;
	}

	public void setList_attach(
			com.sforce.soap.MobileExpenseOfflineAPI.ExpenseAttachment[] list_attach) {
		this.list_attach = list_attach;
		this.list_attach__is_set = true;
	}

	public java.lang.String getNotes() {
		return notes;
	}

	public void setNotes(java.lang.String notes) {
		this.notes = notes;
		this.notes__is_set = true;
	}

	public java.lang.String getProjectId() {
		return ProjectId;
	}

	public void setProjectId(java.lang.String ProjectId) {
		this.ProjectId = ProjectId;
		this.ProjectId__is_set = true;
	}

	public java.lang.String getRateUnit() {
		return rateUnit;
	}

	public void setRateUnit(java.lang.String rateUnit) {
		this.rateUnit = rateUnit;
		this.rateUnit__is_set = true;
	}

	/**
	 * Writes this bean as one element whose name comes from the caller's QName rather than from
	 * this class, so the same bean can appear under different element names.
	 */
	@Override
	public void write(javax.xml.namespace.QName __element,
			com.sforce.ws.parser.XmlOutputStream __out,
			com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
		// The start tag must be written before writeFields so that the property elements nest
		// inside it; the end tag closes it with the same namespace and local part.
		__out.writeStartTag(__element.getNamespaceURI(), __element
				.getLocalPart());
		writeFields(__out, __typeMapper);
		__out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
	}

	/**
	 * Emits the properties in a fixed sequence that loadFields reads back in the same order, and
	 * being protected it can be called from a subclass. Adding, removing or moving a property here
	 * needs the same change in loadFields, or the written element will no longer meet the check
	 * that reads it.
	 */
	protected void writeFields(com.sforce.ws.parser.XmlOutputStream __out,
			com.sforce.ws.bind.TypeMapper __typeMapper) throws java.io.IOException {
		// String properties go through writeString; each call passes the TypeInfo, the value and
		// the is_set flag, so the mapper sees both the value and whether it was ever assigned.
		__typeMapper.writeString(__out, account__typeInfo, account,
				account__is_set);

		__typeMapper.writeString(__out, accountId__typeInfo, accountId,
				accountId__is_set);

		__typeMapper.writeString(__out, CurrencyIsoCode__typeInfo,
				CurrencyIsoCode, CurrencyIsoCode__is_set);

		// Arrays, numbers, dates and booleans go through writeObject, which receives the value as
		// an Object along with its TypeInfo instead of a String.
		__typeMapper.writeObject(__out, DeletedAttachs__typeInfo,
				DeletedAttachs, DeletedAttachs__is_set);

		__typeMapper.writeString(__out, description__typeInfo, description,
				description__is_set);

		__typeMapper.writeObject(__out, distance__typeInfo, distance,
				distance__is_set);

		__typeMapper.writeString(__out, Error__typeInfo, Error, Error__is_set);

		__typeMapper.writeObject(__out, expenseAmount__typeInfo, expenseAmount,
				expenseAmount__is_set);

		__typeMapper.writeObject(__out, expenseDate__typeInfo, expenseDate,
				expenseDate__is_set);

		__typeMapper.writeString(__out, expenseId__typeInfo, expenseId,
				expenseId__is_set);

		__typeMapper.writeString(__out, expenseNumber__typeInfo,
				expenseNumber, expenseNumber__is_set);

		__typeMapper.writeString(__out, expenseReport__typeInfo,
				expenseReport, expenseReport__is_set);

		__typeMapper.writeString(__out, expenseType__typeInfo, expenseType,
				expenseType__is_set);

		__typeMapper.writeString(__out, expRepName__typeInfo, expRepName,
				expRepName__is_set);

		__typeMapper.writeString(__out, ExpStatus__typeInfo, ExpStatus,
				ExpStatus__is_set);

		__typeMapper.writeString(__out, ExternalId__typeInfo, ExternalId,
				ExternalId__is_set);

		__typeMapper.writeObject(__out, isAutoMileage__typeInfo, isAutoMileage,
				isAutoMileage__is_set);

		__typeMapper.writeObject(__out, isBillable__typeInfo, isBillable,
				isBillable__is_set);

		__typeMapper.writeObject(__out, isError__typeInfo, isError,
				isError__is_set);

		__typeMapper.writeObject(__out, isPhotoAttached__typeInfo,
				isPhotoAttached, isPhotoAttached__is_set);

		// The attachments are handed over as one whole array; writing each ExpenseAttachment is
		// left to the mapper.
		__typeMapper.writeObject(__out, list_attach__typeInfo, list_attach,
				list_attach__is_set);

		__typeMapper.writeString(__out, notes__typeInfo, notes, notes__is_set);

		__typeMapper.writeString(__out, ProjectId__typeInfo, ProjectId,
				ProjectId__is_set);

		// rateUnit is the last element written, matching the last check in loadFields.
		__typeMapper.writeString(__out, rateUnit__typeInfo, rateUnit,
				rateUnit__is_set);

	}

	/**
	 * Reads one element back into this bean; consumeStartTag, loadFields and consumeEndTag must
	 * run in this order so that the property elements are read between the enclosing tags.
	 */
	@Override
	public void load(com.sforce.ws.parser.XmlInputStream __in,
			com.sforce.ws.bind.TypeMapper __typeMapper)
			throws java.io.IOException, com.sforce.ws.ConnectionException {
		__typeMapper.consumeStartTag(__in);
		loadFields(__in, __typeMapper);
		__typeMapper.consumeEndTag(__in);
	}

	/**
	 * Each property gets exactly one chance, in order. peekTag looks at the next tag, isElement
	 * tests it against that property's TypeInfo, and only on a match is the value read and stored
	 * through the setter. A missing element is skipped, leaving its field at the default and its
	 * flag false; an element that arrives after its turn has already missed its own check.
	 */
	protected void loadFields(com.sforce.ws.parser.XmlInputStream __in,
			com.sforce.ws.bind.TypeMapper __typeMapper)
			throws java.io.IOException, com.sforce.ws.ConnectionException {

		// peekTag runs before every check so that isElement compares against the tag following
		// whatever the previous read consumed.
		__in.peekTag();
		// Example: if the input holds only accountId and description, the account check fails and
		// is skipped, then accountId and description are read, and every other field keeps its
		// default with its flag false.
		if (__typeMapper.isElement(__in, account__typeInfo)) {
			// Loading through the setter rather than assigning the field raises account__is_set,
			// so each element that was read counts as set on the next write.
			setAccount((java.lang.String) __typeMapper.readString(__in,
					account__typeInfo, java.lang.String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, accountId__typeInfo)) {
			setAccountId((java.lang.String) __typeMapper.readString(__in,
					accountId__typeInfo, java.lang.String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, CurrencyIsoCode__typeInfo)) {
			setCurrencyIsoCode((java.lang.String) __typeMapper.readString(__in,
					CurrencyIsoCode__typeInfo, java.lang.String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, DeletedAttachs__typeInfo)) {
			// The whole array is read in one readObject call given the array class, and the cast
			// relies on the mapper returning that type.
			setDeletedAttachs((java.lang.String[]) __typeMapper.readObject(__in,
					DeletedAttachs__typeInfo, java.lang.String[].class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, description__typeInfo)) {
			setDescription((java.lang.String) __typeMapper.readString(__in,
					description__typeInfo, java.lang.String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, distance__typeInfo)) {
			setDistance((java.lang.Double) __typeMapper.readObject(__in,
					distance__typeInfo, java.lang.Double.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, Error__typeInfo)) {
			setError((java.lang.String) __typeMapper.readString(__in,
					Error__typeInfo, java.lang.String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, expenseAmount__typeInfo)) {
			setExpenseAmount((java.lang.Double) __typeMapper.readObject(__in,
					expenseAmount__typeInfo, java.lang.Double.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, expenseDate__typeInfo)) {
			// The mapper is asked for a Calendar to match the xsd:date TypeInfo of expenseDate.
			setExpenseDate((java.util.Calendar) __typeMapper.readObject(__in,
					expenseDate__typeInfo, java.util.Calendar.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, expenseId__typeInfo)) {
			setExpenseId((java.lang.String) __typeMapper.readString(__in,
					expenseId__typeInfo, java.lang.String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, expenseNumber__typeInfo)) {
			setExpenseNumber((java.lang.String) __typeMapper.readString(__in,
					expenseNumber__typeInfo, java.lang.String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, expenseReport__typeInfo)) {
			setExpenseReport((java.lang.String) __typeMapper.readString(__in,
					expenseReport__typeInfo, java.lang.String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, expenseType__typeInfo)) {
			setExpenseType((java.lang.String) __typeMapper.readString(__in,
					expenseType__typeInfo, java.lang.String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, expRepName__typeInfo)) {
			setExpRepName((java.lang.String) __typeMapper.readString(__in,
					expRepName__typeInfo, java.lang.String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, ExpStatus__typeInfo)) {
			setExpStatus((java.lang.String) __typeMapper.readString(__in,
					ExpStatus__typeInfo, java.lang.String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, ExternalId__typeInfo)) {
			setExternalId((java.lang.String) __typeMapper.readString(__in,
					ExternalId__typeInfo, java.lang.String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, isAutoMileage__typeInfo)) {
			setIsAutoMileage((java.lang.Boolean) __typeMapper.readObject(__in,
					isAutoMileage__typeInfo, java.lang.Boolean.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, isBillable__typeInfo)) {
			setIsBillable((java.lang.Boolean) __typeMapper.readObject(__in,
					isBillable__typeInfo, java.lang.Boolean.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, isError__typeInfo)) {
			setIsError((java.lang.Boolean) __typeMapper.readObject(__in,
					isError__typeInfo, java.lang.Boolean.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, isPhotoAttached__typeInfo)) {
			setIsPhotoAttached((java.lang.Boolean) __typeMapper.readObject(__in,
					isPhotoAttached__typeInfo, java.lang.Boolean.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, list_attach__typeInfo)) {
			// The attachments are read as an ExpenseAttachment array in one call; filling in each
			// attachment is left to the mapper.
			setList_attach((com.sforce.soap.MobileExpenseOfflineAPI.ExpenseAttachment[]) __typeMapper
					.readObject(__in, list_attach__typeInfo,
							com.sforce.soap.MobileExpenseOfflineAPI.ExpenseAttachment[].class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, notes__typeInfo)) {
			setNotes((java.lang.String) __typeMapper.readString(__in,
					notes__typeInfo, java.lang.String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, ProjectId__typeInfo)) {
			setProjectId((java.lang.String) __typeMapper.readString(__in,
					ProjectId__typeInfo, java.lang.String.class));
		}

		// Last check in the sequence, so no property element after rateUnit is read by this
		// method.
		__in.peekTag();
		if (__typeMapper.isElement(__in, rateUnit__typeInfo)) {
			setRateUnit((java.lang.String) __typeMapper.readString(__in,
					rateUnit__typeInfo, java.lang.String.class));
		}

	}

	/**
	 * Builds a multi-line text dump with one line per property, in the same order as writeFields,
	 * each value quoted and passed through Verbose.toString. The is_set flags are not shown, so a
	 * field never assigned and one assigned null print the same.
	 */
	@Override
	public String toString() {
		java.lang.StringBuilder sb = new java.lang.StringBuilder();
		// This opening bracket and the closing one appended at the end enclose every property
		// line.
		sb.append("[ExpenseDetail ");
		sb.append(" account='").append(
				com.sforce.ws.util.Verbose.toString(account)).append("'\n");
		sb.append(" accountId='").append(
				com.sforce.ws.util.Verbose.toString(accountId)).append("'\n");
		sb.append(" CurrencyIsoCode='").append(
				com.sforce.ws.util.Verbose.toString(CurrencyIsoCode)).append(
				"'\n");
		// Arrays such as DeletedAttachs and list_attach are passed whole to Verbose.toString for
		// formatting.
		sb.append(" DeletedAttachs='").append(
				com.sforce.ws.util.Verbose.toString(DeletedAttachs)).append(
				"'\n");
		sb.append(" description='").append(
				com.sforce.ws.util.Verbose.toString(description)).append("'\n");
		sb.append(" distance='").append(
				com.sforce.ws.util.Verbose.toString(distance)).append("'\n");
		sb.append(" Error='").append(
				com.sforce.ws.util.Verbose.toString(Error)).append("'\n");
		sb.append(" expenseAmount='").append(
				com.sforce.ws.util.Verbose.toString(expenseAmount)).append("'\n");
		sb.append(" expenseDate='").append(
				com.sforce.ws.util.Verbose.toString(expenseDate)).append("'\n");
		sb.append(" expenseId='").append(
				com.sforce.ws.util.Verbose.toString(expenseId)).append("'\n");
		sb.append(" expenseNumber='").append(
				com.sforce.ws.util.Verbose.toString(expenseNumber)).append("'\n");
		sb.append(" expenseReport='").append(
				com.sforce.ws.util.Verbose.toString(expenseReport)).append("'\n");
		sb.append(" expenseType='").append(
				com.sforce.ws.util.Verbose.toString(expenseType)).append("'\n");
		sb.append(" expRepName='").append(
				com.sforce.ws.util.Verbose.toString(expRepName)).append("'\n");
		sb.append(" ExpStatus='").append(
				com.sforce.ws.util.Verbose.toString(ExpStatus)).append("'\n");
		sb.append(" ExternalId='").append(
				com.sforce.ws.util.Verbose.toString(ExternalId)).append("'\n");
		sb.append(" isAutoMileage='").append(
				com.sforce.ws.util.Verbose.toString(isAutoMileage)).append("'\n");
		sb.append(" isBillable='").append(
				com.sforce.ws.util.Verbose.toString(isBillable)).append("'\n");
		sb.append(" isError='").append(
				com.sforce.ws.util.Verbose.toString(isError)).append("'\n");
		sb.append(" isPhotoAttached='").append(
				com.sforce.ws.util.Verbose.toString(isPhotoAttached)).append(
				"'\n");
		sb.append(" list_attach='").append(
				com.sforce.ws.util.Verbose.toString(list_attach)).append("'\n");
		sb.append(" notes='").append(
				com.sforce.ws.util.Verbose.toString(notes)).append("'\n");
		sb.append(" ProjectId='").append(
				com.sforce.ws.util.Verbose.toString(ProjectId)).append("'\n");
		sb.append(" rateUnit='").append(
				com.sforce.ws.util.Verbose.toString(rateUnit)).append("'\n");
		// Closes the dump with the bracket and a final newline before the text is returned.
		sb.append("]\n");
		return sb.toString();
	}

}
