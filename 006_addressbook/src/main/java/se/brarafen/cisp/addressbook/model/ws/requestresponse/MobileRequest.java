/*
 * Binds one mobile number of a contact request field by field. mobileId, primaryRecord and
 * recordType are optional and read null when left out.
 */
package se.brarafen.cisp.addressbook.model.ws.requestresponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound, like EmailRequest. Only mobilePhone is required in the schema.
 */
@XmlType(name = "MobileRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class MobileRequest {

	private Long mobileId;
	private String primaryRecord;
	private String recordType;
	/**
	 * required = true marks the element as mandatory in the generated schema, but JAXB does not
	 * reject a document without it unless schema validation is on, so mobilePhone can still be
	 * null here.
	 */
	@XmlElement(required = true)
	private String mobilePhone;

	public MobileRequest() {
		super();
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

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
}
