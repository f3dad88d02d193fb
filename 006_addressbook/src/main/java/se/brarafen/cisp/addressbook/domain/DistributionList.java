/*
 * Maps a named distribution list in DISTRIBUTION_LIST. The list is owned by an address book
 * through the plain int addressBookId rather than through an association. Contacts join lists
 * through DISTRIBUTION_RECORD, which is written from Contact's many-to-many or through
 * DistributionRecord. The named queries list, find, search and delete lists inside one address
 * book.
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
@Table(name = "DISTRIBUTION_LIST")
@NamedQueries({
	// The positional ? takes the address book id, or the list id in the id queries; in
	// findByDistListName it comes before the name. :search is a LIKE pattern whose wildcards the
	// caller supplies. The bulk delete touches only DISTRIBUTION_LIST, so links in
	// DISTRIBUTION_RECORD go through DistributionRecord.deleteDistRecordByDL.
	@NamedQuery(name = "DistributionList.getAllDistList", query = "select m from DistributionList m where m.addressBookId = ?"),
	@NamedQuery(name = "DistributionList.findByDistListId", query = "select m from DistributionList m where m.distListId = ?"),
	@NamedQuery(name = "DistributionList.findByDistListName", query = "select m from DistributionList m where m.addressBookId = ? AND m.distListName = ?"),
	@NamedQuery(name = "DistributionList.deleteDistList", query = "delete from DistributionList m where m.distListId = ?"),
	@NamedQuery(name = "DistributionList.searchDistList", query = "select m from DistributionList m where m.addressBookId = ? AND m.distListName LIKE :search")
})
public class DistributionList {
	private int distListId;
	private String distListName;
	private String description;
	private int addressBookId;
	
	@Id	
	@SequenceGenerator(name = "DISTRIBUTION_LIST_SEQ", sequenceName ="DISTRIBUTION_LIST_SEQ",allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DISTRIBUTION_LIST_SEQ")
	@Column(name = "DISTRIBUTION_LIST_ID")	
	public int getDistListId() {
		return distListId;
	}
	public void setDistListId(int distListId) {
		this.distListId = distListId;
	}
	
	@Column(name = "NAME", nullable = true, length = 36)	
	public String getDistListName() {
		return distListName;
	}
	public void setDistListName(String distListName) {
		this.distListName = distListName;
	}
	
	@Column(name = "DESCRIPTION", nullable = true, length = 180)	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
	@Column(name = "USER_ADDRESS_BOOK_ID", nullable = true, length = 38)	
	public int getAddressBookId() {
		return addressBookId;
	}
	public void setAddressBookId(int addressBookId) {
		this.addressBookId = addressBookId;
	}
}
