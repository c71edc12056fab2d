package Wrapper;

/**
 * One receipt, with the columns of the Attachment and Localattachment tables in their order.
 */
public class Attachment {
	/**
	 * The image bytes, usually a JPEG.
	 */
	byte[] Data;
	String Name;
	String Type;
	String Id;
	String Externalid;
	/**
	 * The expense's Id, or its Externalid while the expense is not yet synced.
	 */
	String Expid;
	String Status;

	public byte[] getData() {
		return Data;
	}
	public void setData(byte[] data) {
		this.Data = data;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		this.Name = name;
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		this.Type = type;
	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		this.Id = id;
	}
	public String getExternalId() {
		return Externalid;
	}
	public void setExternalId(String externalId) {
		this.Externalid = externalId;
	}
	public String getExpId() {
		return Expid;
	}
	public void setExpId(String expId) {
		this.Expid = expId;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		this.Status = status;
	}
	
}
