/*
 * Mutable bean for one mobile number entry, with an empty constructor and one that fills the three
 * text fields. The constructor's mobileNumber argument is stored in the mobilePhone field, which
 * is read back through getMobilePhone. mobileId is never set by a constructor and stays null until
 * setMobileId is called.
 */
package se.brarafen.cisp.addressbook.dto;

public class MobileNumberRecordDTO {

	private Long mobileId;
	private String primaryRecord;
	private String recordType;
	private String mobilePhone;

	/**
	 * Constructor for the MobileNumberRecordDTO
	 * 
	 */
	public MobileNumberRecordDTO() {

	}

	/**
	 * 
	 * Parameterized constructor for the MobileNumberRecordDTO
	 * 
	 * @param primaryRecord
	 * @param recordType
	 * @param mobileNumber
	 */
	public MobileNumberRecordDTO(String primaryRecord, String recordType,
			String mobileNumber) {
		this.mobilePhone = mobileNumber;
		this.primaryRecord = primaryRecord;
		this.recordType = recordType;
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
