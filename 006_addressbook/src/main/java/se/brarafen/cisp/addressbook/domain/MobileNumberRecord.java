/*
 * Maps one mobile number of a contact in MOBILE_NUMBER_RECORD. Records are created and removed
 * through Contact's mobile list, which also writes CONTACT_ID. findMobileNumber loads one record
 * by id.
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
import org.hibernate.validator.NotEmpty;

@Entity
@NamedQueries({
    @NamedQuery(name = "MobileNumberRecord.findMobileNumber", query = "select m from MobileNumberRecord m where m.mobileNumberId = ?"),
})
@Table(name="MOBILE_NUMBER_RECORD")
public class MobileNumberRecord {

	private int mobileNumberId;
	private int contactId;
	private String primaryRecord;
	private String recordType;
	private String mobilePhone;
	
	@Id	
	@SequenceGenerator(name = "MOBILE_NUMBER_RECORD_SEQ", sequenceName ="MOBILE_NUMBER_RECORD_SEQ",allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MOBILE_NUMBER_RECORD_SEQ")
	@Column(name = "MOBILE_NUMBER_RECORD_ID")
	public int getMobileNumberId() {
		return mobileNumberId;
	}

	public void setMobileNumberId(int mobileNumberId) {
		this.mobileNumberId = mobileNumberId;
	}

	// Read-only: the value is filled when the row is loaded, but a value set here is never
	// inserted or updated, since the owning Contact's join column writes the column.
	@Column(name = "CONTACT_ID", insertable=false, updatable=false)
	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}
	
	// @NotEmpty makes the validator reject null and empty numbers, even though the column itself
	// allows null. @Length caps the number at 20 characters, matching the column.
	@Column(name = "MOBILE_NUMBER", nullable = true, length = 20)
    @NotEmpty
    @Length(max=20)
	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
		
	// The column is two characters here but one in the e-mail and phone records. With no @Length,
	// a longer value fails only at the database.
	@Column(name = "PRIMARY_RECORD", nullable = true, length = 2)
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

}
