/*
 * Converts one SOAP element, an expense id plus an ExpenseAttachment, to and from XML through the
 * TypeMapper. write and load wrap the per-field steps in the element's start and end tags. Both
 * sides handle expId before expatt, so the two field sequences must stay in the same order. Each
 * setter also raises a set flag, and writeFields hands that flag to the mapper along with the
 * value.
 */
package com.sforce.soap.MobileExpenseOfflineAPI;

import com.sforce.ws.ConnectionException;
import com.sforce.ws.bind.TypeMapper;
import com.sforce.ws.parser.XmlInputStream;
import com.sforce.ws.parser.XmlOutputStream;

import java.io.IOException;

import javax.xml.namespace.QName;

public class AssignAttachment_element implements com.sforce.ws.bind.XMLizable {

	@Override
	public void write(QName __element, XmlOutputStream __out,
			TypeMapper __typeMapper) throws IOException {
		__out.writeStartTag(__element.getNamespaceURI(),
				__element.getLocalPart());
		writeFields(__out, __typeMapper);
		__out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
	}

	/**
	 * Each value goes to the mapper with its set flag. A field never set can therefore be told
	 * apart from one explicitly set to null.
	 */
	protected void writeFields(XmlOutputStream __out, TypeMapper __typeMapper)
			throws IOException {
		__typeMapper.writeString(__out, expId__typeInfo, expId,
				expId__is_set);
		__typeMapper.writeObject(__out, expatt__typeInfo, expatt,
				expatt__is_set);
	}

	@Override
	public void load(XmlInputStream __in, TypeMapper __typeMapper)
			throws IOException, ConnectionException {
		// The start tag must be consumed before loadFields peeks at child elements, and the end
		// tag only after both fields are read.
		__typeMapper.consumeStartTag(__in);
		loadFields(__in, __typeMapper);
		__typeMapper.consumeEndTag(__in);
	}

	protected void loadFields(
			XmlInputStream __in,
			com.sforce.ws.bind.TypeMapper __typeMapper)
			throws IOException, ConnectionException {
		// Each field is peeked and checked once, in the order writeFields emits them.
		// verifyElement is used here, and both TypeInfos declare a minimum and maximum occurrence
		// of one.
		__in.peekTag();
		if (__typeMapper.verifyElement(__in, expId__typeInfo)) {
			setExpId(__typeMapper.readString(__in,
					expId__typeInfo, String.class));
		}
		__in.peekTag();
		if (__typeMapper.verifyElement(__in, expatt__typeInfo)) {
			// readObject returns an Object, so the cast depends on the ExpenseAttachment class
			// passed as the target type.
			setExpatt((com.sforce.soap.MobileExpenseOfflineAPI.ExpenseAttachment) __typeMapper
					.readObject(__in, expatt__typeInfo,
							com.sforce.soap.MobileExpenseOfflineAPI.ExpenseAttachment.class));
		}
	}

	/**
	 * Prints each field quoted on its own line. With expId abc, the output begins
	 * "[AssignAttachment_element  expId='abc'" followed by a newline, and there are two spaces
	 * because both appends add one.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append("AssignAttachment_element ");
		sb.append(" expId=").append(
				"'").append(com.sforce.ws.util.Verbose.toString(expId)).append(
				"'\n");
		sb.append(" expatt=").append(
				"'").append(
				com.sforce.ws.util.Verbose.toString(expatt)).append("'\n");
		sb.append("]\n");
		return sb.toString();
	}

	public String getExpId() {
		return expId;
	}

	public void setExpId(String expId) {
		this.expId = expId;
		this.expId__is_set = true;
	}

	public ExpenseAttachment getExpatt() {
		return expatt;
	}

	public void setExpatt(ExpenseAttachment expatt) {
		this.expatt = expatt;
		this.expatt__is_set = true;
	}

	private String expId;
	/**
	 * The TypeInfo arguments are the element namespace, element name, type namespace, type name,
	 * minimum and maximum occurrences (both 1), and nillable.
	 */
	private static final com.sforce.ws.bind.TypeInfo expId__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"expId",
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"ID", 1, 1, true);

	/**
	 * Stays false until setExpId runs, and becomes true even when setExpId is called with null.
	 */
	private boolean expId__is_set = false;

	private ExpenseAttachment expatt;
	private static final com.sforce.ws.bind.TypeInfo expatt__typeInfo = new com.sforce.ws.bind.TypeInfo(
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"expatt",
			"http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI",
			"ExpenseAttachment", 1, 1, true);

	/**
	 * Set only by setExpatt, so loadFields raises it only when the expatt element was present and
	 * read.
	 */
	private boolean expatt__is_set = false;

}
