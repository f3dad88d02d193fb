/*
 * Binds the fields of a contact sent in a web service call straight to and from XML; field access
 * means the getters and setters play no part in binding. The contact comes with lists of address,
 * email, phone and mobile requests, and each list may be absent and therefore null after
 * unmarshalling. Unlike ContactResponse there are no distribution lists here. contactid is the
 * only field with a default, so the other fields read null when left out.
 */
package se.brarafen.cisp.addressbook.model.ws.requestresponse;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound, like the other requests. contactid is 0 for a new contact (also when left out),
 * else the id of a stored one.
 */
@XmlType(name = "ContactRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class ContactRequest {

	/**
	 * The initializer runs when JAXB creates the object through the no-argument constructor, so an
	 * absent element leaves 0; an element that is present overwrites it, and setContactid(null)
	 * sets it to null.
	 */
	private Long contactid = Long.valueOf(0);
	private String title;
	private String firstName;
	private String lastName;
	private String company;
	private Date birthday;
	private String comments;
	private List<AddressRequest> addresses;
	private List<EmailRequest> emails;
	private List<PhoneRequest> phones;
	private List<MobileRequest> mobiles;

	public ContactRequest() {
		super();
	}

	public Long getContactid() {
		return contactid;
	}

	public void setContactid(Long contactid) {
		this.contactid = contactid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public List<AddressRequest> getAddresses() {
		return addresses;
	}

	public void setAddresses(List<AddressRequest> addresses) {
		this.addresses = addresses;
	}

	public List<EmailRequest> getEmails() {
		return emails;
	}

	public void setEmails(List<EmailRequest> emails) {
		this.emails = emails;
	}

	public List<PhoneRequest> getPhones() {
		return phones;
	}

	public void setPhones(List<PhoneRequest> phones) {
		this.phones = phones;
	}

	public List<MobileRequest> getMobiles() {
		return mobiles;
	}

	public void setMobiles(List<MobileRequest> mobiles) {
		this.mobiles = mobiles;
	}
}
