/*
 * Returns one email address with its id, primaryRecord and recordType strings. It has only a
 * default constructor and getters and setters.
 */
package se.brarafen.cisp.addressbook.model.ws.requestresponse;

import javax.xml.bind.annotation.XmlType;

/**
 * With JAXB's default public member access, each field is bound through its public getter and
 * setter pair.
 */
@XmlType(name = "EmailResponse")
public class EmailResponse {
	private String emailAddress;
	private Long emailId;
	private String primaryRecord;
	private String recordType;
	
	public EmailResponse() {
		super();
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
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

	
}
