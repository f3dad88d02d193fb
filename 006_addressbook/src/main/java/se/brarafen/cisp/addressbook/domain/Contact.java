/*
 * Maps one contact row in CONTACT together with its addresses, e-mails, mobiles and phones, each
 * kept in its own table keyed by CONTACT_ID, and its distribution lists through
 * DISTRIBUTION_RECORD. The annotations sit on the getters, so Hibernate reads and writes state
 * through these accessors and the fields carry no mapping. The named queries look up, bulk-delete
 * and search contacts by id. The child record classes map CONTACT_ID read-only, so the join
 * columns here are what write that column.
 */
package se.brarafen.cisp.addressbook.domain;

import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.validator.Length;

@Entity
@NamedQueries({
    // All three queries bind the contact id to the positional ?. The delete runs as one bulk
    // statement: it skips the cascades below and leaves Contact objects already loaded in the
    // session unchanged. The search fetches addresses through one join and filters through a
    // second alias a, so the fetched list is not trimmed to the matching addresses. Distinct drops
    // the repeated Contact that each joined row would return. :search is used as given, so the
    // caller supplies wildcards: "%holm" matches the city Stockholm.
    @NamedQuery(name = "Contact.findContact", query = "select m from Contact m where m.contactid = ?"),
    @NamedQuery(name = "Contact.deleteContact", query = "delete from Contact m where m.contactid = ?"),
    @NamedQuery(name = "Contact.searchContact", query = "select distinct m from Contact m left join fetch m.addresses left join m.addresses a where m.contactid = ? AND (m.title LIKE :search OR m.firstName LIKE :search OR m.company LIKE :search OR m.lastName LIKE :search OR a.city LIKE :search OR a.country LIKE :search OR a.entryCode LIKE :search OR a.zipCode LIKE :search OR a.addressName LIKE :search)"),
})
@Table(name="CONTACT")
public class Contact {
	private int contactid;
	private String title;
	private String firstName;
	private String lastName;
	private String attention;
	private String company;
	private Date birthday;
	private String comments;
	private List<AddressRecord> addresses;
	private List<EmailAddressRecord> emails;
    private List<MobileNumberRecord> mobiles;
    private List<PhoneNumberRecord> phones;
    private Set<DistributionList> distributionList;
	
	// Column name of the id; being static, it is not a mapped property.
	private static final transient String PRIMARYKEY = "CONTACT_ID";

	// With allocationSize 1, each new contact takes its id from a single CONTACT_SEQ call, so ids
	// equal sequence values.
	@Id	
	@SequenceGenerator(name = "CONTACT_SEQ", sequenceName ="CONTACT_SEQ",allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "CONTACT_SEQ")
	@Column(name = PRIMARYKEY)
	public int getContactid() {
		return contactid;
	}

	public void setContactid(int contactid) {
		this.contactid = contactid;
	}
	
	// The column length shapes the generated schema, while @Length is checked by the validator
	// before the write, so an 11-character title is rejected.
	@Column(name = "TITLE", nullable = true, length = 10)
	@Length(max=10)
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Column(name = "FIRST_NAME", nullable = true, length = 36)
	@Length(max=36)
	public String getFirstName() {
		return firstName;
	}
	
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	
	@Column(name = "LAST_NAME", nullable = true, length = 36)
	@Length(max=72)
	public String getLastName() {
		return lastName;
	}
	
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	
	@Column(name = "ATTENTION", nullable = true, length = 36)
	@Length(max=36)
	public String getAttention() {
		return attention;
	}	
	
	public void setAttention(String attention) {
		this.attention = attention;
	}
	
	// Company has no @Length, so only the 36-character column bounds it.
	@Column(name = "COMPANY", nullable = true, length = 36)
	public String getCompany() {
		return company;
	}	
	
	public void setCompany(String company) {
		this.company = company;
	}
	
	@Column(name = "BIRTHDAY", nullable = true, length = 40)
	public Date getBirthday() {
		return birthday;
	}
	
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}	
	
	@Column(name = "COMMENTS", nullable = true, length = 180)
	@Length(max=180)
	public String getComments() {
		return comments;
	}
	
	public void setComments(String comments) {
		this.comments = comments;
	}
	
	// This is a one-way one-to-many: the foreign key lives in the child table's CONTACT_ID and is
	// written from this side. CascadeType.ALL saves and deletes addresses along with the contact
	// through the session. FetchMode.JOIN loads the addresses in the same outer join when a
	// contact is fetched by id. HQL ignores that setting, hence the explicit fetch in
	// searchContact. BatchSize 500 loads the collections of up to 500 contacts in one query when
	// lazy ones are touched.
	@OneToMany(cascade = {CascadeType.ALL, CascadeType.REMOVE})	
	@JoinColumn(name="CONTACT_ID", nullable=false)
	@org.hibernate.annotations.BatchSize(size=500)
	@org.hibernate.annotations.Fetch(org.hibernate.annotations.FetchMode.JOIN)
	public List<AddressRecord> getAddresses() {
		return addresses;
	}

	public void setAddresses(List<AddressRecord> addresses) {
		this.addresses = addresses;
	}
	
	// Same join-column pattern as addresses but without the join fetch, so e-mails load on their
	// own when first read, up to 500 contacts per batch.
	@OneToMany(cascade = {CascadeType.ALL, CascadeType.REMOVE})	
	@JoinColumn(name="CONTACT_ID", nullable=false)	
	@org.hibernate.annotations.BatchSize(size=500)
	public List<EmailAddressRecord> getEmails() {
		return emails;
	}

	public void setEmails(List<EmailAddressRecord> emails) {
		this.emails = emails;
	}
	
	@OneToMany(cascade = {CascadeType.ALL, CascadeType.REMOVE})	
	@JoinColumn(name="CONTACT_ID", nullable=false)
	@org.hibernate.annotations.BatchSize(size=500)
	public List<MobileNumberRecord> getMobiles() {
		return mobiles;
	}

	public void setMobiles(List<MobileNumberRecord> mobiles) {
		this.mobiles = mobiles;
	}
	
	@OneToMany(cascade = {CascadeType.ALL, CascadeType.REMOVE})	
	@JoinColumn(name="CONTACT_ID", nullable=false)
	@org.hibernate.annotations.BatchSize(size=500)
	public List<PhoneNumberRecord> getPhones() {
		return phones;
	}

	public void setPhones(List<PhoneNumberRecord> phones) {
		this.phones = phones;
	}
	
		// Linked through DISTRIBUTION_RECORD, which DistributionRecord also maps. Only CONTACT_ID
		// and DISTRIBUTION_LIST_ID are filled from this side. The cascade excludes remove, so
		// deleting a contact leaves the DistributionList entities in this set. Many-to-many,
		// since a list holds many contacts (one-to-many would make a list unique to one contact).
		@ManyToMany(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH})
		@org.hibernate.annotations.Cascade({org.hibernate.annotations.CascadeType.SAVE_UPDATE})
		@JoinTable(name = "DISTRIBUTION_RECORD", joinColumns = { @JoinColumn(name = "CONTACT_ID") }, 
		inverseJoinColumns = { @JoinColumn(name = "DISTRIBUTION_LIST_ID") })
    	@org.hibernate.annotations.BatchSize(size=500)
		public Set<DistributionList> getDistributionList() {
			return distributionList;
		}

		public void setDistributionList(Set<DistributionList> distList) {
			this.distributionList = distList;
		}
}
