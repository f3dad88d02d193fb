/*
 * Maps one phone number of a contact in PHONE_NUMBER_RECORD. Records are created and removed
 * through Contact's phone list, which writes CONTACT_ID. findPhoneNumber loads one record by id.
 */
package se.brarafen.cisp.addressbook.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.validator.Length;

@Entity
@NamedQueries({
    @NamedQuery(name = "PhoneNumberRecord.findPhoneNumber", query = "select m from PhoneNumberRecord m where m.phoneNumberId = ?"),
})
@Table(name="PHONE_NUMBER_RECORD")
public class PhoneNumberRecord {

	private int phoneNumberId;
	private int contactId;
    private String primaryRecord;
    private String recordType;
    private String phoneNumber;


	// With allocationSize 1, each new record makes one sequence call.
	@Id	
	@SequenceGenerator(name = "PHONE_NUMBER_RECORD_SEQ", sequenceName ="PHONE_NUMBER_RECORD_SEQ",allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "PHONE_NUMBER_RECORD_SEQ")
	@Column(name = "PHONE_NUMBER_RECORD_ID")
	public int getPhoneNumberId() {
		return phoneNumberId;
	}

	public void setPhoneNumberId(int phoneNumberId) {
		this.phoneNumberId = phoneNumberId;
	}

	// Mapped read-only: the contact's join column owns CONTACT_ID, so this reflects the loaded row
	// and changes to it are not saved.
	@Column(name = "CONTACT_ID", insertable=false, updatable=false)
	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}
	
	// One-character column with no @Length, so longer values fail only when the database writes
	// them.
	@Column(name = "PRIMARY_RECORD", nullable = true, length = 1)
	public String getPrimaryRecord() {
		return primaryRecord;
	}

	public void setPrimaryRecord(String primaryRecord) {
		this.primaryRecord = primaryRecord;
	}

	@Column(name = "RECORD_TYPE", nullable = true, length = 36)
	@Length(max=36)
	public String getRecordType() {
		return recordType;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	// Unlike mobile numbers, this has no @NotEmpty, so a record may be saved with no number; at
	// most 20 characters.
	@Column(name = "TELEPHONE_NUMBER", nullable = true,  length = 20)
	@Length(max=20)
	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
