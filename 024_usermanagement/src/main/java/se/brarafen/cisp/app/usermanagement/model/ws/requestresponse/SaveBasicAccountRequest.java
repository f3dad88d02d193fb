/*
 * Carries the data for saving a basic account: contact and address fields, credentials, language
 * choices and an acceptance flag. Each String setter passes its value through
 * StringUtils.trimToEmpty, so null becomes "" and surrounding whitespace is removed, e.g. "  Anna
 * " becomes "Anna". Because the XmlElement annotations sit on the fields and the access type is
 * NONE, JAXB fills the fields directly when unmarshalling and bypasses the setters, so values read
 * from XML keep their whitespace and absent elements stay null.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.StringUtils;

@XmlAccessorType(XmlAccessType.NONE)
public class SaveBasicAccountRequest implements Serializable {

	private static final long serialVersionUID = -4299937724489706949L;

	@XmlElement(required = false)
	private String activationUrl;

	@XmlElement(required = false)
	private String city;

	@XmlElement(required = false)
	private String coAddress;

	@XmlElement(required = false)
	private String companyCode;

	/**
	 * Primitive boolean, so an absent element or an unset value reads as false; unlike the String
	 * fields it gets no trimming or null handling.
	 */
	@XmlElement(required = false)
	private boolean conditionsAccepted;

	@XmlElement(required = false)
	private String country;

	/**
	 * required = true marks email, firstName, language, lastName, password and type as mandatory
	 * elements in the generated schema; the other elements are optional.
	 */
	@XmlElement(required = true)
	private String email;

	@XmlElement(required = true)
	private String firstName;

	@XmlElement(required = false)
	private String houseNumber;

	@XmlElement(required = true)
	private String language;

	@XmlElement(required = false)
	private String languageForWelcomeEmail;

	@XmlElement(required = true)
	private String lastName;

	@XmlElement(required = true)
	private String password;

	@XmlElement(required = false)
	private String personalCodeNumber;

	@XmlElement(required = false)
	private String postalCode;

	@XmlElement(required = false)
	private String smsNumber;

	@XmlElement(required = false)
	private String streetAddress;

	@XmlElement(required = true)
	private String type;

	/**
	 * JAXB uses this no-arg constructor to create the instance before filling fields; every String
	 * field starts as null until it is set.
	 */
	public SaveBasicAccountRequest() {
	}

	/**
	 * Getters return stored values as they are; a field filled through a setter is never null,
	 * while one filled by unmarshalling may be.
	 */
	public String getActivationUrl() {
		return activationUrl;
	}

	public String getCity() {
		return city;
	}

	public String getCoAddress() {
		return coAddress;
	}

	public String getCompanyCode() {
		return companyCode;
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

	/**
	 * Get what language to use in the sent email.
	 * 
	 * @return
	 */
	public String getLanguageForWelcomeEmail() {
		return languageForWelcomeEmail;
	}

	public String getLastName() {
		return lastName;
	}

	public String getPassword() {
		return password;
	}

	public String getPersonalCodeNumber() {
		return personalCodeNumber;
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

	public String getType() {
		return type;
	}

	public boolean isConditionsAccepted() {
		return conditionsAccepted;
	}

	/**
	 * A null argument stores "" rather than null, so code that used the setters must test for
	 * emptiness, not null, to detect an absent value.
	 */
	public void setActivationUrl(String activationUrl) {
		this.activationUrl = StringUtils.trimToEmpty(activationUrl);
	}

	public void setCity(String city) {
		this.city = StringUtils.trimToEmpty(city);
	}

	public void setCoAddress(String coAddress) {
		this.coAddress = StringUtils.trimToEmpty(coAddress);
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = StringUtils.trimToEmpty(companyCode);
	}

	public void setConditionsAccepted(boolean conditionsAccepted) {
		this.conditionsAccepted = conditionsAccepted;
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

	/**
	 * Set what language to use in the sent email.
	 * 
	 * @param languageForWelcomeEmail
	 */
	public void setLanguageForWelcomeEmail(String languageForWelcomeEmail) {
		this.languageForWelcomeEmail = StringUtils.trimToEmpty(languageForWelcomeEmail);
	}

	public void setLastName(String lastName) {
		this.lastName = StringUtils.trimToEmpty(lastName);
	}

	/**
	 * Trimming applies to the password as well, so "  secret " is stored as "secret", and a
	 * password made only of spaces becomes the empty string.
	 */
	public void setPassword(String password) {
		this.password = StringUtils.trimToEmpty(password);
	}

	public void setPersonalCodeNumber(String personalCodeNumber) {
		this.personalCodeNumber = StringUtils.trimToEmpty(personalCodeNumber);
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

	public void setType(String type) {
		this.type = StringUtils.trimToEmpty(type);
	}

}
