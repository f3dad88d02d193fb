/*
 * Returns one phone number of a contact with its id, primary flag and type. All four properties
 * are object types, so each one is left out of the XML when it is null.
 */
package se.brarafen.cisp.addressbook.model.ws.requestresponse;

import javax.xml.bind.annotation.XmlType;

/**
 * Bound through public getters and setters, like EmailResponse.
 */
@XmlType(name = "PhoneResponse")
public class PhoneResponse {

	/**
	 * The only property whose matching request field is marked required; here nothing enforces it.
	 */
	private String phoneNumber;
	private Long phoneId;
	private String primaryRecord;
	private String recordType;

	public PhoneResponse() {
		super();
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public Long getPhoneId() {
		return phoneId;
	}

	public void setPhoneId(Long phoneId) {
		this.phoneId = phoneId;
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
