/*
 * Carries one email address from a client, with optional id, primaryRecord and recordType fields.
 * JAXB binds it under the type name EmailRequest.
 */
package se.brarafen.cisp.addressbook.model.ws.requestresponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "EmailRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class EmailRequest {

	private Long emailId;
	private String primaryRecord;
	private String recordType;
	/**
	 * The only element marked required = true, so the generated schema gives it minOccurs 1, while
	 * emailId, primaryRecord and recordType stay optional.
	 */
	@XmlElement(required = true)
	private String emailAddress;

	public EmailRequest() {
		super();
	}

	public Long getEmailId() {
		return emailId;
	}

	public void setEmailId(Long emailId) {
		this.emailId = emailId;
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

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	
}
