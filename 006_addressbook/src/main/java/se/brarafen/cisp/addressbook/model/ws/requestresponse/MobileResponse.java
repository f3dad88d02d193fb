/*
 * Returns one mobile number of a contact with its id, primary flag and type. All four properties
 * are object types, so each one is left out of the XML when it is null.
 */
package se.brarafen.cisp.addressbook.model.ws.requestresponse;

import javax.xml.bind.annotation.XmlType;

/**
 * Bound through public getters and setters, like EmailResponse.
 */
@XmlType(name = "MobileResponse")
public class MobileResponse {

	/**
	 * The only property whose matching request field is marked required; here nothing enforces it.
	 */
	private String mobilePhone;
	private Long mobileId;
	private String primaryRecord;
	private String recordType;

	public MobileResponse() {
		super();
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public Long getMobileId() {
		return mobileId;
	}

	public void setMobileId(Long mobileId) {
		this.mobileId = mobileId;
	}

	public String getPrimaryRecord() {
		return primaryRecord;
	}

	public void setPrimaryRecord(String primaryRecord) {
		this.primaryRecord = primaryRecord;
	}

	public String getRecordType() {
		return recordType;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}
}
