/*
 * Embeddable value holding a contact's first name, last name, phone number and email. It has no
 * identity of its own, so its columns live in the table of whichever entity embeds it. The
 * accessors only read and write the fields.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The customer's contact person, embedded in the customer.
 */
@Embeddable
public class ContactPerson implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Column names are fixed here, so an entity embedding this type twice would have to override
	 * them to keep the columns apart.
	 */
	@Column(name = "FIRST_NAME")
	private String firstName;

	@Column(name = "LAST_NAME")
	private String lastName;

	@Column(name = "PHONE_NUMBER")
	private String phoneNumber;

	@Column(name = "EMAIL")
	private String email;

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

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
