/*
 * Maps each row of DISTRIBUTION_RECORD, the table Contact's many-to-many uses to join contacts to
 * distribution lists, as an entity so rows can be read and deleted directly. The four optional ids
 * can name one address, e-mail, phone or mobile record of the contact, and they may be null. Ids
 * are Long here but int in Contact and DistributionList, so callers convert, as in
 * Long.valueOf(contact.getContactid()).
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

@Entity
@Table(name = "DISTRIBUTION_RECORD")
@NamedQueries({
	// Positional parameters bind in order: list id first, then contact id. The first query returns
	// every link row of a list. The second returns the links of one contact and one list, empty
	// when the contact is not a member. The delete queries run as bulk statements that skip the
	// session; they remove one link, all of a contact's links, or all of a list's links.
	@NamedQuery(name = "DistributionRecord.getAllDLContactsCount", query = "select m from DistributionRecord m where m.distListId=?"),
	@NamedQuery(name = "DistributionRecord.getAllContactsForDL", query = "select m from DistributionRecord m where m.distListId=? AND m.contactId = ?"),
	@NamedQuery(name = "DistributionRecord.deleteDistRecord", query = "delete  from DistributionRecord m where m.distListId=? AND m.contactId = ?"),
	@NamedQuery(name = "DistributionRecord.deleteDistRecordByContacts", query = "delete  from DistributionRecord m where m.contactId = ?"),
	@NamedQuery(name = "DistributionRecord.deleteDistRecordByDL", query = "delete  from DistributionRecord m where distListId = ?")
})
public class DistributionRecord {
	private Integer distRecordId;
	private Long contactId;
	private Long distListId;
	private Long addressRecordId;
	private Long emailAddrRecordId;
	private Long phoneNumberId;
	private Long mobileNumberId;
	
	// The id is an Integer, so it stays null until the sequence assigns one at save.
	@Id	
	@SequenceGenerator(name = "DISTRIBUTION_RECORD_SEQ", sequenceName ="DISTRIBUTION_RECORD_SEQ",allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DISTRIBUTION_RECORD_SEQ")
	@Column(name = "DISTRIBUTION_RECORD_ID")	
	public Integer getDistRecordId() {
		return distRecordId;
	}
	public void setDistRecordId(Integer distRecordId) {
		this.distRecordId = distRecordId;
	}
	
	@Column(name = "CONTACT_ID", nullable = false, length = 38)
	public Long getContactId() {
		return contactId;
	}
	
	public void setContactId(Long contactId) {
		this.contactId = contactId;
	}
	
	@Column(name = "DISTRIBUTION_LIST_ID", nullable = false)	
	public Long getDistListId() {
		return distListId;
	}
	public void setDistListId(Long distListId) {
		this.distListId = distListId;
	}
	
	@Column(name = "ADDRESS_RECORD_ID", nullable = true, length = 38)	
	public Long getAddressRecordId() {
		return addressRecordId;
	}
	public void setAddressRecordId(Long addressRecordId) {
		this.addressRecordId = addressRecordId;
	}
	
	@Column(name = "EMAIL_ADDRESS_RECORD_ID", nullable = true, length = 38)	
	public Long getEmailAddrRecordId() {
		return emailAddrRecordId;
	}
	public void setEmailAddrRecordId(Long emailAddrRecordId) {
		this.emailAddrRecordId = emailAddrRecordId;
	}
	
	@Column(name = "PHONE_NUMBER_RECORD_ID", nullable = true, length = 38)	
	public Long getPhoneNumberId() {
		return phoneNumberId;
	}
	public void setPhoneNumberId(Long phoneNumberId) {
		this.phoneNumberId = phoneNumberId;
	}
	
	@Column(name = "MOBILE_NUMBER_RECORD_ID", nullable = true, length = 38)	
	public Long getMobileNumberId() {
		return mobileNumberId;
	}
	public void setMobileNumberId(Long mobileNumberId) {
		this.mobileNumberId = mobileNumberId;
	}
}
