/*
 * Returns a contact from the service. Without @XmlAccessorType it uses JAXB's default access,
 * which binds public getter and setter pairs. Besides the fields of ContactRequest it carries the
 * distribution lists the contact is on, and through AbstractResponse the code messages. No field
 * has a default, so contactid and every list stay null until set; a reader must not assume empty
 * lists.
 */
package se.brarafen.cisp.addressbook.model.ws.requestresponse;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * A contact with its records and the distribution lists it is on; bound through its getters and
 * setters. The code messages of AbstractResponse tell how the call went.
 */
@XmlType(name = "ContactResponse")
public class ContactResponse extends AbstractResponse {

	/**
	 * A Long rather than the int of ContactDTO, so an unset id is null and is left out of the XML
	 * instead of appearing as 0.
	 */
	private Long contactid;
	private String title;
	private String firstName;
	private String lastName;
	private String company;
	private Date birthday;
	private String comments;
	private List<AddressResponse> addresses;
	private List<EmailResponse> emails;
	private List<PhoneResponse> phones;
	private List<MobileResponse> mobiles;
	/**
	 * The one list with no counterpart in ContactRequest; its public getter and setter pair is
	 * what puts it into the XML type.
	 */
	private List<DistributionListResponse> distList;

	public ContactResponse() {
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

	public List<AddressResponse> getAddresses() {
		return addresses;
	}

	public void setAddresses(List<AddressResponse> addresses) {
		this.addresses = addresses;
	}

	public List<EmailResponse> getEmails() {
		return emails;
	}

	public void setEmails(List<EmailResponse> emails) {
		this.emails = emails;
	}

	public List<PhoneResponse> getPhones() {
		return phones;
	}

	public void setPhones(List<PhoneResponse> phones) {
		this.phones = phones;
	}

	public List<MobileResponse> getMobiles() {
		return mobiles;
	}

	public void setMobiles(List<MobileResponse> mobiles) {
		this.mobiles = mobiles;
	}

	public List<DistributionListResponse> getDistList() {
		return distList;
	}

	public void setDistList(List<DistributionListResponse> distList) {
		this.distList = distList;
	}
}
