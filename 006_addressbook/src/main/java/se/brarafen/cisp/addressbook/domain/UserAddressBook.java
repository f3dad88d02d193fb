/*
 * Maps a user's address book: a USER_ID string and the set of contacts linked through
 * CONTACT_ADDRESS_BOOK, a table that ContactAddressBook also maps as an entity. The named queries
 * find a user's books, optionally narrowed by a contact's first name or contact id.
 */
package se.brarafen.cisp.addressbook.domain;

import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.validator.Length;
import org.hibernate.validator.NotEmpty;

@Entity 
@Table(name = "USER_ADDRESS_BOOK")
@NamedQueries({
	// Each query returns UserAddressBook rows, not contacts. The inner join only filters, so a
	// result's contact set still loads in full when read. Without distinct, a book is returned
	// once per matching contact. :search takes a LIKE pattern whose wildcards the caller supplies.
	@NamedQuery(name = "UserAddressBook.getAllContacts", query = "select m from UserAddressBook m where m.userId = ?"),
	@NamedQuery(name = "UserAddressBook.searchContacts", query = "select m from UserAddressBook m inner join m.contact as c where m.userId = ? AND c.firstName LIKE :search"),
	@NamedQuery(name = "UserAddressBook.getContacts", query = "select m from UserAddressBook m inner join m.contact as c where m.userId = ? AND c.contactid = ?")
})
public class UserAddressBook {
	private int userAddressBookId;
	private String userId;
	private Set<Contact> contact;

	@Id	
	@SequenceGenerator(name = "USER_ADDRESS_BOOK_SEQ", sequenceName ="USER_ADDRESS_BOOK_SEQ",allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "USER_ADDRESS_BOOK_SEQ")
	@Column(name = "USER_ADDRESS_BOOK_ID")
	public int getUserAddressBookId() {
		return userAddressBookId;
	}
	public void setUserAddressBookId(int userAddressBookId) {
		this.userAddressBookId = userAddressBookId;
	}
	
	@Column(name = "USER_ID")
	@NotEmpty
	@Length(max=36)
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	// One-to-many through a join table, with CascadeType.ALL: saving or deleting the book through
	// the session does the same to its contacts.
	@OneToMany(cascade=CascadeType.ALL)
	@JoinTable(name="CONTACT_ADDRESS_BOOK", 
			joinColumns = @JoinColumn(name="USER_ADDRESS_BOOK_ID"), 
			inverseJoinColumns = @JoinColumn(name="CONTACT_ID"))
	public Set<Contact> getContact() {
		return contact;
	}
	
	public void setContact(Set<Contact> contact) {
		this.contact = contact;
	}
}
