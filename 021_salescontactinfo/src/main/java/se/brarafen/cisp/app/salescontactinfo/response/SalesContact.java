/*
 * Holds one sales contact as six optional strings bound to XML. With access type NONE, only the
 * annotated fields are bound, so the getters and setters add no XML properties of their own.
 */
package se.brarafen.cisp.app.salescontactinfo.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * One sales contact of a customer: role, name, email and phone numbers.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class SalesContact {

	/**
	 * Together with each field starting null, required = false means an unset field is simply not
	 * written, and a missing element leaves the field null when reading.
	 */
	@XmlElement(required = false)
	private String role = null;

	@XmlElement(required = false)
	private String firstname = null;

	@XmlElement(required = false)
	private String lastname = null;

	@XmlElement(required = false)
	private String email = null;

	@XmlElement(required = false)
	private String phonenumber = null;

	/**
	 * Kept separate from phonenumber, so the two forms are set independently; nothing here derives
	 * one from the other.
	 */
	@XmlElement(required = false)
	private String phonenumberInternational = null;

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhonenumber() {
		return phonenumber;
	}

	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}

	public String getPhonenumberInternational() {
		return phonenumberInternational;
	}

	public void setPhonenumberInternational(String phonenumberInternational) {
		this.phonenumberInternational = phonenumberInternational;
	}
}
