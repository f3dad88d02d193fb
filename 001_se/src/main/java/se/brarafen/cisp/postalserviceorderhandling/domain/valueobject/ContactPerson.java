/*
 * Request-side contact person bound by JAXB with access type NONE. Only the four @XmlElement
 * fields take part in the XML, each under its own field name, and a field added without the
 * annotation is ignored both when reading and when writing.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.valueobject;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The customer's contact person in the request. The names are those of the entity ContactPerson, which Dozer maps it to.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class ContactPerson implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every field is optional: an absent element leaves it null, and no format check is made on
	 * the phone number or email.
	 */
	@XmlElement
	private String firstName;

	@XmlElement
	private String lastName;

	@XmlElement
	private String phoneNumber;

	@XmlElement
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
