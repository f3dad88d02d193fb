/*
 * Maps a row of CONTACT_ADDRESS_BOOK, the link table that UserAddressBook also uses as the join
 * table for its contacts, as an entity of its own with plain int ids. This lets code read or
 * delete links by id without loading either side.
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
@Table(name = "CONTACT_ADDRESS_BOOK")
@NamedQueries({
	// The first query returns every link row of one address book. The second removes a contact's
	// links from all address books in one bulk statement that bypasses the session.
	@NamedQuery(name = "ContactAddressBook.getAllContactsCount", query = "select m from ContactAddressBook m where m.addressBookId=?"),
	@NamedQuery(name = "ContactAddressBook.deleteContact", query = "delete from ContactAddressBook m where m.contactId=?"),
})
public class ContactAddressBook {
	private int contactAddrBookId;
	private int addressBookId;
	private int contactId;
	
	@Id	
	@SequenceGenerator(name = "CONTACT_ADDRESS_SEQ", sequenceName ="CONTACT_ADDRESS_BOOK_SEQ",allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CONTACT_ADDRESS_SEQ")
	@Column(name = "CONTACT_ADDRESS_BOOK_ID")	
	public int getContactAddrBookId() {
		return contactAddrBookId;
	}
	public void setContactAddrBookId(int contactAddrBookId) {
		this.contactAddrBookId = contactAddrBookId;
	}
	
	@Column(name = "USER_ADDRESS_BOOK_ID")	
	public int getAddressBookId() {
		return addressBookId;
	}
	public void setAddressBookId(int addressBookId) {
		this.addressBookId = addressBookId;
	}
	
	@Column(name = "CONTACT_ID")	
	public int getContactId() {
		return contactId;
	}
	public void setContactId(int contactId) {
		this.contactId = contactId;
	}
}
