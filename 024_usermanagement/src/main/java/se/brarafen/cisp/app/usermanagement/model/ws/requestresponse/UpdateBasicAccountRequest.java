/*
 * Carries the input for a basic account update as an XML-bound, serializable bean. Four fields are
 * marked as required elements and the rest as optional. Because the access type is NONE, only
 * these annotated fields take part in binding. The annotations sit on the fields, so JAXB reads
 * and writes the fields directly, and the trimming in the setters applies only when code calls
 * them, not to values unmarshalled from XML.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.StringUtils;

/**
 * Service UpdateBasicAccountRequest model.
 *
 */
@XmlAccessorType(XmlAccessType.NONE)
public class UpdateBasicAccountRequest implements Serializable {

	/**
	 * Fixed serial version; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 2630761569406358188L;

	@XmlElement(required=true)
	private String email;

	@XmlElement(required=true)
	private String language;

	@XmlElement(required=true)
	private String firstName;

	@XmlElement(required=true)
	private String lastName;

	@XmlElement(required = false)
	private String personalCodeNumber;

	/**
	 * Appears in XML as phoneNumber while the Java property stays landLinePhone, so the XML side
	 * and the Java side use different names for the same value.
	 */
	@XmlElement(name = "phoneNumber", required = false)
	private String landLinePhone;

	@XmlElement(required = false)
	private String smsNumber;

	@XmlElement(required = false)
	private String streetAddress;

	@XmlElement(required = false)
	private String houseNumber;

	@XmlElement(required = false)
	private String postalCode;

	@XmlElement(required = false)
	private String city;

	@XmlElement(required = false)
	private String country;

	@XmlElement(required = false)
	private String coAddress;


	/**
	 * Getters return the stored value unchanged, which is null when a field was neither set
	 * through a setter nor present in the XML.
	 */
	public String getCity() {
		return city;
	}

	public String getCoAddress() {
		return coAddress;
	}

	public String getCountry() {
		return country;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getHouseNumber() {
		return houseNumber;
	}

	public String getLanguage() {
		return language;
	}

	public String getLastName() {
		return lastName;
	}

	public String getPersonalCodeNumber() {
		return personalCodeNumber;
	}

	public String getLandLinePhone() {
		return landLinePhone;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getSmsNumber() {
		return smsNumber;
	}

	public String getStreetAddress() {
		return streetAddress;
	}

	/**
	 * Each setter stores the trimmed value and turns null into an empty string, so " 12 " becomes
	 * "12" and null becomes "". After a setter call, the matching getter never returns null.
	 */
	public void setCity(String city) {
		this.city = StringUtils.trimToEmpty(city);
	}

	public void setCoAddress(String coAddress) {
		this.coAddress = StringUtils.trimToEmpty(coAddress);
	}

	public void setCountry(String country) {
		this.country = StringUtils.trimToEmpty(country);
	}

	public void setEmail(String email) {
		this.email = StringUtils.trimToEmpty(email);
	}

	public void setFirstName(String firstName) {
		this.firstName = StringUtils.trimToEmpty(firstName);
	}

	public void setHouseNumber(String houseNumber) {
		this.houseNumber = StringUtils.trimToEmpty(houseNumber);
	}

	public void setLanguage(String language) {
		this.language = StringUtils.trimToEmpty(language);
	}

	public void setLastName(String lastName) {
		this.lastName = StringUtils.trimToEmpty(lastName);
	}

	public void setPersonalCodeNumber(String personalCodeNumber) {
		this.personalCodeNumber = StringUtils.trimToEmpty(personalCodeNumber);
	}

	public void setLandLinePhone(String landLinePhone) {
		this.landLinePhone = StringUtils.trimToEmpty(landLinePhone);
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = StringUtils.trimToEmpty(postalCode);
	}

	public void setSmsNumber(String smsNumber) {
		this.smsNumber = StringUtils.trimToEmpty(smsNumber);
	}

	public void setStreetAddress(String streetAddress) {
		this.streetAddress = StringUtils.trimToEmpty(streetAddress);
	}


}
