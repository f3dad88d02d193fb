/*
 * Maps one e-mail address of a contact in EMAIL_ADDRESS_RECORD. Rows are created and removed
 * through the list on Contact, whose join column writes CONTACT_ID. findEmailAddress loads one
 * record by its id.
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
    @NamedQuery(name = "EmailAddressRecord.findEmailAddress", query = "select m from EmailAddressRecord m where m.emailAddrId = ?"),
})
@Table(name="EMAIL_ADDRESS_RECORD")

public class EmailAddressRecord {
	
	private int emailAddrId;
	private int contactId;
	private String primaryRecord;
	private String recordType;
	private String emailAddress;
	
	// With allocationSize 1, each insert draws one value from EMAIL_ADDRESS_RECORD_SEQ.
	@Id	
	@SequenceGenerator(name = "EMAIL_ADDRESS_RECORD_SEQ", sequenceName ="EMAIL_ADDRESS_RECORD_SEQ",allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "EMAIL_ADDRESS_RECORD_SEQ")
	@Column(name = "EMAIL_ADDRESS_RECORD_ID")
	public int getEmailAddrId() {
		return emailAddrId;
	}

	public void setEmailAddrId(int emailAddrId) {
		this.emailAddrId = emailAddrId;
	}

	// This is a read-only mapping of the foreign key owned by Contact's join column. The value is
	// loaded from the row, but setContactId never reaches the database, so moving a record means
	// moving it between Contact lists.
	@Column(name = "CONTACT_ID", insertable=false, updatable=false)
	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}

	// The column holds one character, and no @Length guards it, so a longer flag fails only at the
	// database.
	@Column(name = "PRIMARY_RECORD", nullable = true, length = 1)
	public String getPrimaryRecord() {
		return primaryRecord;
	}

	public void setPrimaryRecord(String primaryRecord) {
		this.primaryRecord = primaryRecord;
	}
			
	@Column(name = "RECORD_TYPE", nullable = true, length = 26)
	@Length(max=26)
	public String getRecordType() {
		return recordType;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}
	
	@Column(name = "EMAIL_ADDRESS", nullable = true, length = 36)
	@Length(max=36)
	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
}
