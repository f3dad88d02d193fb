/*
 * Holds the account data returned by the identity service as plain strings, with no JAXB
 * annotations and no checks. Values leave exactly as they were set. Address, company, contact and
 * state-change data sit side by side in one flat object, and the class has no behaviour beyond its
 * getters and setters.
 */
package se.brarafen.cisp.app.usermanagement.dto;

import java.io.Serializable;

/**
 * An account as the identity service gives it.
 */
public class GetAccountReturnDTO implements Serializable {

	/**
	 * The identifier is fixed at 1L, so Java serialization can still read older streams after
	 * fields are added or removed. A field that is missing from the stream comes back null.
	 */
	private static final long serialVersionUID = 1L;

	private String accountType;

	private String city;

	private String coAddress;

	private String companyId;

	private String companyName;

	private String country;

	private String email;

	private String firstName;

	/**
	 * The address is split across fields: streetAddress and houseNumber are separate, with
	 * coAddress, postalCode, city and country beside them. A single address line has to be built
	 * by joining them.
	 */
	private String houseNumber;

	private String language;

	private String lastName;

	private String legalName;

	private String phoneNumber;

	private String postalCode;

	/**
	 * smsNumber is kept apart from phoneNumber, so the two may differ or either may be null.
	 */
	private String smsNumber;

	private String ssID;

	/**
	 * state is a String here, while AccountStateDTO carries the state as an int. Moving a state
	 * between the two needs an explicit conversion such as Integer.parseInt, which throws
	 * NumberFormatException on non-numeric text.
	 */
	private String state;

	private String stateChangeBy;

	private String stateChangeReason;

	/**
	 * stateChangeTime is text and is not parsed here, so its format is whatever was set.
	 */
	private String stateChangeTime;

	private String streetAddress;

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCoAddress() {
		return coAddress;
	}

	public void setCoAddress(String coAddress) {
		this.coAddress = coAddress;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getHouseNumber() {
		return houseNumber;
	}

	public void setHouseNumber(String houseNumber) {
		this.houseNumber = houseNumber;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getLegalName() {
		return legalName;
	}

	public void setLegalName(String legalName) {
		this.legalName = legalName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getSmsNumber() {
		return smsNumber;
	}

	public void setSmsNumber(String smsNumber) {
		this.smsNumber = smsNumber;
	}

	public String getSsID() {
		return ssID;
	}

	public void setSsID(String ssID) {
		this.ssID = ssID;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStateChangeBy() {
		return stateChangeBy;
	}

	public void setStateChangeBy(String stateChangeBy) {
		this.stateChangeBy = stateChangeBy;
	}

	public String getStateChangeReason() {
		return stateChangeReason;
	}

	public void setStateChangeReason(String stateChangeReason) {
		this.stateChangeReason = stateChangeReason;
	}

	public String getStateChangeTime() {
		return stateChangeTime;
	}

	public void setStateChangeTime(String stateChangeTime) {
		this.stateChangeTime = stateChangeTime;
	}

	public String getStreetAddress() {
		return streetAddress;
	}

	public void setStreetAddress(String streetAddress) {
		this.streetAddress = streetAddress;
	}
}
