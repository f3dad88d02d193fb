/*
 * Maps one postal address row of ADDRESS_RECORD through its getters, which carry every JPA
 * annotation, so the provider reads and writes state through the getter and setter pairs. Most
 * text getters pair a column length with a Hibernate Validator @Length of the same limit. UPDATED
 * is stored as a full timestamp. The named query AddressRecord.findAddress fetches a row by its
 * id.
 */
package se.brarafen.cisp.addressbook.domain;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.validator.Length;

/**
 * An address row owned by Contact.addresses. Each new row takes its id from ADDRESS_RECORD_SEQ.
 */
@Entity
@NamedQueries({
    // The bare ? is the query's single positional parameter, which the caller binds to the address
    // id before running it.
    @NamedQuery(name = "AddressRecord.findAddress", query = "select m from AddressRecord m where m.addressId = ?"),
})
@Table(name="ADDRESS_RECORD")
public class AddressRecord {

	// These fields carry no annotations; the mapping reaches them only through the annotated
	// getters and their setters.
	private int addressId;
	private int contactId;
	private String primaryRecord;
	private String recordType;
	private String addressName;
	private String compAddr;
	private String entryCode;
	private String zipCode;
	private String city;
	private String country;
	private Date updated;

	// Because @Id sits on a getter, JPA uses property access for the whole entity, so any new
	// persistent value needs an annotated getter and a matching setter. addressId is an int, so it
	// reads 0 until the sequence value is assigned.
	@Id	
	@SequenceGenerator(name = "ADDRESS_RECORD_SEQ", sequenceName ="ADDRESS_RECORD_SEQ",allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ADDRESS_RECORD_SEQ")
	@Column(name = "ADDRESS_RECORD_ID")
	public int getAddressId() {
		return addressId;
	}

	public void setAddressId(int addressId) {
		this.addressId = addressId;
	}

	// Read-only here, as in the other records: the owning Contact's join column writes it.
	@Column(name = "CONTACT_ID", insertable=false, updatable=false)
	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}

	// A one-character flag column; unlike most columns below it has no @Length, so a longer value
	// gets no check from the validator.
	@Column(name = "PRIMARY_RECORD", nullable = true, length = 1)
	public String getPrimaryRecord() {
		return primaryRecord;
	}

	public void setPrimaryRecord(String primaryRecord) {
		this.primaryRecord = primaryRecord;
	}

	// @Length(max=36) lets Hibernate Validator reject a value longer than the column before it is
	// written, so the two limits must be changed together.
	@Column(name = "RECORD_TYPE", nullable = true, length = 36)
	@Length(max=36)
	public String getRecordType() {
		return recordType;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	@Column(name = "ADDRESS_NAME", nullable = true, length = 72)
	@Length(max=72)
	public String getAddressName() {
		return addressName;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	@Column(name = "CO_ADDRESS", nullable = true, length = 72)
	@Length(max=72)
	public String getCompAddr() {
		return compAddr;
	}

	public void setCompAddr(String compAddr) {
		this.compAddr = compAddr;
	}

	@Column(name = "ENTRY_CODE", nullable = true, length = 36)
	@Length(max=36)
	public String getEntryCode() {
		return entryCode;
	}

	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}

	@Column(name = "ZIP_CODE", nullable = true, length = 10)
	@Length(max=10)
	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	@Column(name = "CITY", nullable = true, length = 36)
	@Length(max=36)
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	// COUNTRY has a column length of 36 but no @Length, so the validator does not catch an
	// over-long value here.
	@Column(name = "COUNTRY", nullable = true, length = 36)
	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	// TIMESTAMP stores both the date and the time of day, so updated keeps the moment of a change,
	// not only the day.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "UPDATED", nullable = true)
	public Date getUpdated() {
		return updated;
	}

	public void setUpdated(Date updated) {
		this.updated = updated;
	}
}
