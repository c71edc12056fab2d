/*
 * Converts an assignment record of seven optional fields (account, assignment id, billable flag,
 * nickname, project id, project name and resource name) to and from XML through the TypeMapper.
 * write and load wrap the field steps in the element's own start and end tags. writeFields and
 * loadFields walk the fields in the same fixed order, and that order is what lets loadFields match
 * elements in a single forward pass. Every setter raises a per-field flag that writeFields passes
 * to the mapper. A record built by hand therefore differs from one with fields cleared to null.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

import com.sforce.ws.ConnectionException;
import com.sforce.ws.bind.TypeMapper;
import com.sforce.ws.parser.XmlInputStream;
import com.sforce.ws.parser.XmlOutputStream;

import java.io.IOException;

import javax.xml.namespace.QName;

public class AssignmentInfo implements com.sforce.ws.bind.XMLizable {

	@Override
	public void write(QName __element, XmlOutputStream __out,
			TypeMapper __typeMapper) throws IOException {
		__out.writeStartTag(__element.getNamespaceURI(),
				__element.getLocalPart());
		writeFields(__out, __typeMapper);
		__out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
	}

	/**
	 * Writes all seven fields in the same order that loadFields reads them. Each call gets the
	 * field's TypeInfo, its value and its set flag. isBillable is a Boolean rather than a String,
	 * so it goes through writeObject while the rest use writeString.
	 */
	protected void writeFields(XmlOutputStream __out, TypeMapper __typeMapper)
			throws IOException {
		__typeMapper.writeString(__out, Account_Name__typeInfo,
				Account_Name, Account_Name__is_set);

		__typeMapper.writeString(__out, Assign_Id__typeInfo, Assign_Id,
				Assign_Id__is_set);

		__typeMapper.writeObject(__out, isBillable__typeInfo, isBillable,
				isBillable__is_set);

		__typeMapper.writeString(__out, Nick_Name__typeInfo, Nick_Name,
				Nick_Name__is_set);

		__typeMapper.writeString(__out, Project_Id__typeInfo, Project_Id,
				Project_Id__is_set);

		__typeMapper.writeString(__out, Project_Name__typeInfo,
				Project_Name, Project_Name__is_set);

		__typeMapper.writeString(__out, Resource_Name__typeInfo,
				Resource_Name, Resource_Name__is_set);
	}

	/**
	 * Consumes the element's start tag before reading its children and its end tag afterwards.
	 * Calling loadFields alone on a fresh stream would peek at the wrapper tag instead of the
	 * first field.
	 */
	@Override
	public void load(XmlInputStream __in, TypeMapper __typeMapper)
			throws IOException, ConnectionException {
		__typeMapper.consumeStartTag(__in);
		loadFields(__in, __typeMapper);
		__typeMapper.consumeEndTag(__in);
	}

	/**
	 * Reads each field at most once, strictly in declaration order. Every TypeInfo here has a
	 * minimum occurrence of zero, and isElement is used for the check. For an element such as
	 * <Assign_Id> followed by <Project_Id>, the Account_Name check fails and is skipped, Assign_Id
	 * is read, isBillable and Nick_Name are skipped, then Project_Id is read. An element that
	 * arrives after a later field was already checked is not matched.
	 */
	protected void loadFields(XmlInputStream __in, TypeMapper __typeMapper)
			throws IOException, ConnectionException {

		// Each step peeks first so the check sees the next tag without consuming it. A missing
		// element leaves the stream where it was for the following field.
		__in.peekTag();
		if (__typeMapper.isElement(__in, Account_Name__typeInfo)) {
			setAccount_Name(__typeMapper.readString(__in,
					Account_Name__typeInfo, String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, Assign_Id__typeInfo)) {
			setAssign_Id(__typeMapper.readString(__in,
					Assign_Id__typeInfo, String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, isBillable__typeInfo)) {
			// readObject yields an Object for the xsd boolean type, and the cast relies on
			// Boolean.class being the requested target.
			setIsBillable((java.lang.Boolean) __typeMapper
					.readObject(
							__in,
							isBillable__typeInfo,
							java.lang.Boolean.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, Nick_Name__typeInfo)) {
			setNick_Name(__typeMapper.readString(__in,
					Nick_Name__typeInfo, String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, Project_Id__typeInfo)) {
			setProject_Id(__typeMapper.readString(__in,
					Project_Id__typeInfo, String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, Project_Name__typeInfo)) {
			setProject_Name(__typeMapper.readString(__in,
					Project_Name__typeInfo, String.class));
		}

		__in.peekTag();
		if (__typeMapper.isElement(__in, Resource_Name__typeInfo)) {
			setResource_Name(__typeMapper.readString(__in,
					Resource_Name__typeInfo, String.class));
		}
	}

	/**
	 * Lists every field quoted on its own line, whether set or not. A record with only Assign_Id
	 * set to a1 prints "[AssignmentInfo  Account_Name='" plus Verbose's rendering of null, then "
	 * Assign_Id='a1'", and so on. The output ends with "]" and a newline.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append("AssignmentInfo ");
		sb.append(" Account_Name=")
				.append("'")
				.append(com.sforce.ws.util.Verbose.toString(Account_Name))
				.append("'\n");
		sb.append(" Assign_Id=").append("'")
				.append(com.sforce.ws.util.Verbose.toString(Assign_Id))
				.append("'\n");
		sb.append(" isBillable=").append("'")
				.append(com.sforce.ws.util.Verbose.toString(isBillable))
				.append("'\n");
		sb.append(" Nick_Name=").append("'")
				.append(com.sforce.ws.util.Verbose.toString(Nick_Name))
				.append("'\n");

		sb.append(" Project_Id=").append("'")
				.append(com.sforce.ws.util.Verbose.toString(Project_Id))
				.append("'\n");
		sb.append(" Project_Name=").append("'")
				.append(com.sforce.ws.util.Verbose.toString(Project_Name))
				.append("'\n");
		sb.append(" Resource_Name=").append("'")
				.append(com.sforce.ws.util.Verbose.toString(Resource_Name))
				.append("'\n");
		sb.append("]\n");
		return sb.toString();
	}

	public String getAccount_Name() {
		return Account_Name;
	}

	/**
	 * Every setter follows the same pattern: it stores the value and marks the field as set, even
	 * for null. There is no way to clear a flag once it is raised, short of a new instance.
	 */
	public void setAccount_Name(String Account_Name) {
		this.Account_Name = Account_Name;
		this.Account_Name__is_set = true;
	}

	public String getAssign_Id() {
		return Assign_Id;
	}

	public void setAssign_Id(String Assign_Id) {
		this.Assign_Id = Assign_Id;
		this.Assign_Id__is_set = true;
	}

	public Boolean getIsBillable() {
		return isBillable;
	}

	public void setIsBillable(Boolean isBillable) {
		this.isBillable = isBillable;
		this.isBillable__is_set = true;
	}

	public String getNick_Name() {
		return Nick_Name;
	}

	public void setNick_Name(String Nick_Name) {
		this.Nick_Name = Nick_Name;
		this.Nick_Name__is_set = true;
	}

	public String getProject_Id() {
		return Project_Id;
	}

	public void setProject_Id(String Project_Id) {
		this.Project_Id = Project_Id;
		this.Project_Id__is_set = true;
	}

	public String getProject_Name() {
		return Project_Name;
	}

	public void setProject_Name(String Project_Name) {
		this.Project_Name = Project_Name;
		this.Project_Name__is_set = true;
	}

	public String getResource_Name() {
		return Resource_Name;
	}

	public void setResource_Name(String Resource_Name) {
		this.Resource_Name = Resource_Name;
		this.Resource_Name__is_set = true;
	}

	private String Account_Name;
	/**
	 * The arguments are the element namespace, element name, type namespace, type name, minimum
	 * occurrences 0, maximum occurrences 1, and nillable true. The minimum of zero is what lets
	 * loadFields skip a missing Account_Name.
	 */
	private static final com.sforce.ws.bind.TypeInfo Account_Name__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"Account_Name", "http://www.w3.org/2001/XMLSchema", "string", 0,
			1, true);
	/**
	 * Flips to true only through setAccount_Name, whether called directly or by loadFields after a
	 * matching element.
	 */
	private boolean Account_Name__is_set = false;

	private String Assign_Id;
	/**
	 * Unlike the string fields, its type is the service's own ID type in the service namespace,
	 * yet it is still handled as a String in Java.
	 */
	private static final com.sforce.ws.bind.TypeInfo Assign_Id__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"Assign_Id",
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"ID", 0, 1, true);
	private boolean Assign_Id__is_set = false;

	private Boolean isBillable;
	/**
	 * Declared with the xsd boolean type, which is why this field goes through writeObject and
	 * readObject instead of the string calls.
	 */
	private static final com.sforce.ws.bind.TypeInfo isBillable__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"isBillable", "http://www.w3.org/2001/XMLSchema", "boolean", 0, 1,
			true);
	private boolean isBillable__is_set = false;

	private String Nick_Name;
	private static final com.sforce.ws.bind.TypeInfo Nick_Name__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"Nick_Name", "http://www.w3.org/2001/XMLSchema", "string", 0, 1,
			true);
	private boolean Nick_Name__is_set = false;

	private String Project_Id;
	/**
	 * Shares the ID type and service namespace with Assign_Id, and is also optional with at most
	 * one occurrence.
	 */
	private static final com.sforce.ws.bind.TypeInfo Project_Id__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"Project_Id",
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"ID", 0, 1, true);
	private boolean Project_Id__is_set = false;

	private String Project_Name;
	private static final com.sforce.ws.bind.TypeInfo Project_Name__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"Project_Name", "http://www.w3.org/2001/XMLSchema", "string", 0, 1,
			true);
	private boolean Project_Name__is_set = false;

	private String Resource_Name;
	private static final com.sforce.ws.bind.TypeInfo Resource_Name__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"Resource_Name", "http://www.w3.org/2001/XMLSchema", "string", 0,
			1, true);
	/**
	 * The last field in both the write and load order, so a Resource_Name element is read only
	 * after all earlier checks have run.
	 */
	private boolean Resource_Name__is_set = false;

}
