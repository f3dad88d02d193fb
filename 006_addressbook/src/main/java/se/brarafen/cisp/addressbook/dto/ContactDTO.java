/*
 * Carries a contact between layers as a plain bean: its name fields, birthday and comments, one
 * list each of address, email, phone and mobile records, and the distribution lists it belongs to.
 * No field has a default, so every list is null until a setter gives it one, and a reader must
 * allow for null as well as an empty list. Getters hand back the stored list itself, so changes
 * made through a returned list show up in this bean.
 */
package se.brarafen.cisp.addressbook.dto;

import java.util.Date;
import java.util.List;

/**
 * Bean for one contact with its records and distribution lists. The id is 0 for a contact not
 * yet stored.
 */
public class ContactDTO {

	/**
	 * An int, so it reads 0 when never set, which the class comment treats as a contact not yet
	 * stored; a stored contact is told apart only by a non-zero id.
	 */
	private int contactid;
	private String title;
	private String firstName;
	private String lastName;
	private String company;
	private Date birthday;
	private String comments;
	private List<AddressDTO> addresses;
	private List<EmailAddressDTO> emails;
	private List<PhoneNumberDTO> phones;
	private List<MobileNumberRecordDTO> mobiles;
	private List<DistributionListDTO> distList;

	public ContactDTO() {
	}

	public int getContactid() {
		return contactid;
	}

	public void setContactid(int contactid) {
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

	public List<AddressDTO> getAddresses() {
		return addresses;
	}

	public void setAddresses(List<AddressDTO> addresses) {
		this.addresses = addresses;
	}

	public List<EmailAddressDTO> getEmails() {
		return emails;
	}

	public void setEmails(List<EmailAddressDTO> emails) {
		this.emails = emails;
	}

	public List<PhoneNumberDTO> getPhones() {
		return phones;
	}

	public void setPhones(List<PhoneNumberDTO> phones) {
		this.phones = phones;
	}

	public List<MobileNumberRecordDTO> getMobiles() {
		return mobiles;
	}

	public void setMobiles(List<MobileNumberRecordDTO> mobiles) {
		this.mobiles = mobiles;
	}

	public List<DistributionListDTO> getDistList() {
		return distList;
	}

	public void setDistList(List<DistributionListDTO> distList) {
		this.distList = distList;
	}
}
