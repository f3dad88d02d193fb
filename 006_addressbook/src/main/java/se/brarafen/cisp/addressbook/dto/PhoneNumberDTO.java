/*
 * Mutable bean for one phone number entry, with an empty constructor and one that sets
 * primaryRecord, recordType and phoneNumber. phoneId is not set by either constructor and stays
 * null until setPhoneId is called. Values are stored unchecked, so null or empty numbers pass
 * through unchanged.
 */
package se.brarafen.cisp.addressbook.dto;

public class PhoneNumberDTO {

	private Long phoneId;
	private String primaryRecord;
	private String recordType;
	private String phoneNumber;

	/**
	 * Constructor for the PhoneNumberDTO
	 * 
	 */
	public PhoneNumberDTO() {

	}

	/**
	 * 
	 * Parameterized constructor for the PhoneNumberDTO
	 * 
	 * @param primaryRecord
	 * @param recordType
	 * @param phoneNumber
	 */
	public PhoneNumberDTO(String primaryRecord, String recordType,
			String phoneNumber) {
		this.primaryRecord = primaryRecord;
		this.recordType = recordType;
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

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
