/*
 * Carries a postal address bound to XML and checked by Hibernate Validator. Full name, street, zip
 * and city must be non-empty, the other fields are optional, and an e-mail, when set, must be well
 * formed.
 */
package se.brarafen.cisp.app.itemnotes.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.Email;
import org.hibernate.validator.NotEmpty;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class Address implements Serializable {

	@XmlElement(required = true)
	@NotEmpty
	private String fullName;

	@XmlElement
	private String company;

	@XmlElement(required = true)
	@NotEmpty
	private String street;

	@XmlElement
	private String street2;

	@XmlElement(required = true)
	@NotEmpty
	private String zip;

	@XmlElement(required = true)
	@NotEmpty
	private String city;

	@XmlElement
	private String country;

	@XmlElement
	@Email
	private String eMail;

	@XmlElement
	private String phone;

	@XmlElement
	private String mobile;

	@XmlElement
	private String doorCode;

	/**
	 * Public no-argument constructor, needed by JAXB to create the object before filling its
	 * fields.
	 */
	public Address() {
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getStreet2() {
		return street2;
	}

	public void setStreet2(String street2) {
		this.street2 = street2;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getEMail() {
		return eMail;
	}

	public void setEMail(String eMail) {
		this.eMail = eMail;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getDoorCode() {
		return doorCode;
	}

	public void setDoorCode(String doorCode) {
		this.doorCode = doorCode;
	}
}
