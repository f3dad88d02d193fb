/*
 * Mutable bean for one e-mail entry, with a no-argument constructor and one that fills the three
 * text fields. Neither constructor sets emailId, so it stays null until setEmailId is called. No
 * field is validated, and null or empty strings are stored as given.
 */
package se.brarafen.cisp.addressbook.dto;

public class EmailAddressDTO {
	private Long emailId;
	private String primaryRecord;
	private String recordType;
	private String emailAddress;

	/**
	 * Constructor for the EmailAddressDTO
	 * 
	 */
	public EmailAddressDTO() {

	}

	/**
	 * 
	 * Parameterized constructor for the EmailAddressDTO
	 * 
	 * @param primaryRecord
	 * @param recordType
	 * @param emailAddress
	 */
	public EmailAddressDTO(String primaryRecord, String recordType,
			String emailAddress) {
		this.primaryRecord = primaryRecord;
		this.recordType = recordType;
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

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String email) {
		this.emailAddress = email;
	}
}
