/*
 * Binds one phone number of a contact request field by field. phoneId, primaryRecord and
 * recordType are optional and read null when left out.
 */
package se.brarafen.cisp.addressbook.model.ws.requestresponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound, like EmailRequest. Only phoneNumber is required in the schema.
 */
@XmlType(name = "PhoneRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class PhoneRequest {

	private Long phoneId;
	private String primaryRecord;
	private String recordType;
	/**
	 * required = true marks the element as mandatory in the generated schema, but JAXB does not
	 * reject a document without it unless schema validation is on, so phoneNumber can still be
	 * null here.
	 */
	@XmlElement(required = true)
	private String phoneNumber;

	public PhoneRequest() {
		super();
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

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
