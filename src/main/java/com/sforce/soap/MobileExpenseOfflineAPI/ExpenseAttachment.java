/*
 * Holds one expense attachment record exchanged as XML in the MobileExpenseOfflineAPI namespace:
 * an attachment id, a binary body, a content type, error text, a file name, an error flag and a
 * parent id. Each field is paired with a static TypeInfo that describes its XML element and schema
 * type, and with an is_set flag that only its setter raises. write emits an enclosing element and
 * then the fields through the TypeMapper in a fixed order, passing each value together with its
 * flag. load consumes the start tag, reads the same elements in the same order and consumes the
 * end tag. toString lists every field for logging.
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

import javax.xml.namespace.QName;

@SuppressWarnings("unchecked")
public class ExpenseAttachment implements XMLizable {
    /**
     * Each TypeInfo gives the element's namespace and name, then its schema type's namespace and
     * name; the trailing 0, 1, true mark the element as optional, occurring at most once, and
     * nillable.
     */
    private static final TypeInfo attachId__typeInfo =
        new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","attachId","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,1,true);

    private String attachId;

    /**
     * Starts false and is raised by setAttachId even when the value passed is null, so an explicit
     * null counts as set while a field that was never touched does not.
     */
    private boolean attachId__is_set = false;

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
        attachId__is_set = true;
    }

    private static final TypeInfo body__typeInfo =
        new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","body","http://www.w3.org/2001/XMLSchema","base64Binary",0,1,true);

    /**
     * setBody stores the caller's array and getBody returns that same array, so changes the caller
     * makes to it later show through in this object.
     */
    private byte[] body;

    private boolean body__is_set = false;

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
        body__is_set = true;
    }

    private static final TypeInfo contentType__typeInfo =
        new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","contentType","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    private String contentType;

    private boolean contentType__is_set = false;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
        contentType__is_set = true;
    }

    /**
     * The field and element are named with a capital E, unlike the other fields; the local name in
     * this TypeInfo must stay exactly "Error" to match the XML element.
     */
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

    private static final TypeInfo fileName__typeInfo =
        new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","fileName","http://www.w3.org/2001/XMLSchema","string",0,1,true);

    private String fileName;

    private boolean fileName__is_set = false;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        fileName__is_set = true;
    }

    private static final TypeInfo isError__typeInfo =
        new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","isError","http://www.w3.org/2001/XMLSchema","boolean",0,1,true);

    /**
     * Boxed rather than primitive, so the field can stay null when the isError element is absent
     * or is never set.
     */
    private Boolean isError;

    private boolean isError__is_set = false;

    public Boolean getIsError() {
        return isError;
    }

    public void setIsError(Boolean isError) {
        this.isError = isError;
        isError__is_set = true;
    }

    private static final TypeInfo parentId__typeInfo =
        new TypeInfo("http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","parentId","http://soap.sforce.com/schemas/class/pse/MobileExpenseOfflineAPI","ID",0,1,true);

    private String parentId;

    private boolean parentId__is_set = false;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
        parentId__is_set = true;
    }

    /**
     * The caller supplies the element name, so the same type can be written under whatever
     * enclosing tag the message needs.
     */
    public void write(QName __element, XmlOutputStream __out, TypeMapper __typeMapper)
            throws IOException {
        __out.writeStartTag(__element.getNamespaceURI(), __element.getLocalPart());
        writeFields(__out, __typeMapper);
        __out.writeEndTag(__element.getNamespaceURI(), __element.getLocalPart());
    }

    /**
     * The order here is the element order in the output. body and isError go through writeObject
     * because they are not strings, and the mapper picks their encoding from the schema types
     * base64Binary and boolean.
     */
    protected void writeFields(XmlOutputStream __out, TypeMapper __typeMapper)
            throws IOException {
        __typeMapper.writeString(__out, attachId__typeInfo, attachId, attachId__is_set);
        __typeMapper.writeObject(__out, body__typeInfo, body, body__is_set);
        __typeMapper.writeString(__out, contentType__typeInfo, contentType, contentType__is_set);
        __typeMapper.writeString(__out, Error__typeInfo, Error, Error__is_set);
        __typeMapper.writeString(__out, fileName__typeInfo, fileName, fileName__is_set);
        __typeMapper.writeObject(__out, isError__typeInfo, isError, isError__is_set);
        __typeMapper.writeString(__out, parentId__typeInfo, parentId, parentId__is_set);
    }

    public void load(XmlInputStream __in, TypeMapper __typeMapper)
            throws IOException, ConnectionException {
        // Must be balanced with consumeEndTag below, so that loadFields sees only this record's
        // child elements.
        __typeMapper.consumeStartTag(__in);
        loadFields(__in, __typeMapper);
        __typeMapper.consumeEndTag(__in);
    }

    /**
     * Before each test, peekTag looks at the next tag. A missing element leaves its field at the
     * default with its flag false. Each element is tested only once, at its place in this
     * sequence, so input must list elements in the same order writeFields uses.
     */
    protected void loadFields(XmlInputStream __in, TypeMapper __typeMapper)
            throws IOException, ConnectionException {
        __in.peekTag();
        if (__typeMapper.isElement(__in, attachId__typeInfo)) {
            setAttachId(__typeMapper.readString(__in, attachId__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, body__typeInfo)) {
            // readObject is asked for byte[].class, and the cast matches that request. The same
            // pattern reads isError as a Boolean below.
            setBody((byte[])__typeMapper.readObject(__in, body__typeInfo, byte[].class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, contentType__typeInfo)) {
            setContentType(__typeMapper.readString(__in, contentType__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, Error__typeInfo)) {
            setError(__typeMapper.readString(__in, Error__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, fileName__typeInfo)) {
            setFileName(__typeMapper.readString(__in, fileName__typeInfo, String.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, isError__typeInfo)) {
            setIsError((Boolean)__typeMapper.readObject(__in, isError__typeInfo, Boolean.class));
        }
        __in.peekTag();
        if (__typeMapper.isElement(__in, parentId__typeInfo)) {
            setParentId(__typeMapper.readString(__in, parentId__typeInfo, String.class));
        }
    }

    /**
     * Each field is wrapped in single quotes on its own line, and every value goes through
     * Verbose.toString, including the byte array body and a null isError.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[ExpenseAttachment ");
        sb.append(" attachId=").append("'").append(Verbose.toString(attachId)).append("'\n");
        sb.append(" body=").append("'").append(Verbose.toString(body)).append("'\n");
        sb.append(" contentType=").append("'").append(Verbose.toString(contentType)).append("'\n");
        sb.append(" Error=").append("'").append(Verbose.toString(Error)).append("'\n");
        sb.append(" fileName=").append("'").append(Verbose.toString(fileName)).append("'\n");
        sb.append(" isError=").append("'").append(Verbose.toString(isError)).append("'\n");
        sb.append(" parentId=").append("'").append(Verbose.toString(parentId)).append("'\n");
        sb.append("]\n");
        return sb.toString();
    }
}
