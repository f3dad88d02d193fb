package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class contains the information about the account retrieved from the database.
 */
@XmlType(name = "GetAccountResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class GetAccountResponse extends Response implements Serializable {
	/**
	 * The serial version uid.
	 */
	private static final long serialVersionUID = 8312505313722768843L;

	/**
	 * JAXB reads these fields directly, so each element name is the field name. Renaming a field
	 * renames the element in the response.
	 */
	@XmlElement(required = false)
	private String careOfAddress;
	@XmlElement(required = false)
	private String city;
	@XmlElement(required = false)
	private String companyCode;
	@XmlElement(required = false)
	private String companyName;
	@XmlElement(required = false)
	private String country;
	/**
	 * Email, first and last name, language, stateChangedBy and type are the required elements. The
	 * flag shapes the generated schema, but a null value is still left out on output rather than
	 * sent empty.
	 */
	@XmlElement(required = true)
	private String email;
	@XmlElement(required = true)
	private String firstName;
	@XmlElement(required = false)
	private String houseNumber;
	@XmlElement(required = true)
	private String language;
	@XmlElement(required = true)
	private String lastName;
	@XmlElement(required = false)
	private String personalCodeNumber;
	@XmlElement(required = false)
	private String phoneNumber;
	@XmlElement(required = false)
	private String postalCode;
	@XmlElement(required = false)
	private String smsNumber;
	/**
	 * State is a string here, whereas GetAccountStateResponse carries state as a long, so the two
	 * are not interchangeable without conversion.
	 */
	@XmlElement(required = false)
	private String state;
	/**
	 * stateChangedBy is required even though the state itself and its reason and time are
	 * optional.
	 */
	@XmlElement(required = true)
	private String stateChangedBy;
	@XmlElement(required = false)
	private String stateChangeReason;
	/**
	 * The change time is plain text, not a date type, so its format is whatever the setter
	 * receives. Parse it with the format the producer uses.
	 */
	@XmlElement(required = false)
	private String stateChangeTime;
	@XmlElement(required = false)
	private String streetAddress;
	@XmlElement(required = true)
	private String type;

	/**
	 * @return The careOfAddress field
	 */
	public String getCareOfAddress() {
		return careOfAddress;
	}

	/**
	 * @return The city field
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @return The companyCode field
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @return The companyName field
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * @return The country field
	 */
	public String getCountry() {
		return country;
	}

	/**
	 * @return The email field
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @return The first name field
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * @return The houseNumber field
	 */
	public String getHouseNumber() {
		return houseNumber;
	}

	/**
	 * @return The language field
	 */
	public String getLanguage() {
		return language;
	}

	/**
	 * @return The last name field
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * @return The personalCodeNumber field
	 */
	public String getPersonalCodeNumber() {
		return personalCodeNumber;
	}

	/**
	 * @return The phoneNumber field
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * @return The postalCode field
	 */
	public String getPostalCode() {
		return postalCode;
	}

	/**
	 * @return The smsNumber field
	 */
	public String getSmsNumber() {
		return smsNumber;
	}

	/**
	 * @return The state of the Account
	 */
	public String getState() {
		return state;
	}

	/**
	 * @return The stateChangedBy field
	 */
	public String getStateChangedBy() {
		return stateChangedBy;
	}

	/**
	 * @return The stateChangeReason field
	 */
	public String getStateChangeReason() {
		return stateChangeReason;
	}

	/**
	 * @return The stateChangeTime field
	 */
	public String getStateChangeTime() {
		return stateChangeTime;
	}

	/**
	 * @return The streetAddress field
	 */
	public String getStreetAddress() {
		return streetAddress;
	}

	/**
	 * @return The type of the Account
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param careOfAddress The careOfAddress to set
	 */
	public void setCareOfAddress(final String careOfAddress) {
		// Setters store values untrimmed and accept null, unlike the request classes that trim
		// their input.
		this.careOfAddress = careOfAddress;
	}

	/**
	 * @param city The city to set
	 */
	public void setCity(final String city) {
		this.city = city;
	}

	/**
	 * @param companyCode The companyCode to set
	 */
	public void setCompanyCode(final String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @param companyName The company name to set
	 */
	public void setCompanyName(final String companyName) {
		this.companyName = companyName;
	}

	/**
	 * @param country The country to set
	 */
	public void setCountry(final String country) {
		this.country = country;
	}

	/**
	 * @param email The email to set
	 */
	public void setEmail(final String email) {
		this.email = email;
	}

	/**
	 * @param firstName The firstName to set
	 */
	public void setFirstName(final String firstName) {
		this.firstName = firstName;
	}

	/**
	 * @param houseNumber The houseNumber to set
	 */
	public void setHouseNumber(final String houseNumber) {
		this.houseNumber = houseNumber;
	}

	/**
	 * @param language The language to set
	 */
	public void setLanguage(final String language) {
		this.language = language;
	}

	/**
	 * @param lastName The lastName to set
	 */
	public void setLastName(final String lastName) {
		this.lastName = lastName;
	}

	/**
	 * @param personalCodeNumber The personalCodeNumber to set
	 */
	public void setPersonalCodeNumber(final String personalCodeNumber) {
		this.personalCodeNumber = personalCodeNumber;
	}

	/**
	 * @param phoneNumber The phoneNumber to set
	 */
	public void setPhoneNumber(final String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * @param postalCode The postalCode to set
	 */
	public void setPostalCode(final String postalCode) {
		this.postalCode = postalCode;
	}

	/**
	 * @param smsNumber The smsNumber to set
	 */
	public void setSmsNumber(final String smsNumber) {
		this.smsNumber = smsNumber;
	}

	/**
	 * @param state The state of the Account
	 */
	public void setState(final String state) {
		this.state = state;
	}

	/**
	 * @param stateChangedBy The stateChangedBy to set
	 */
	public void setStateChangedBy(final String stateChangedBy) {
		this.stateChangedBy = stateChangedBy;
	}

	/**
	 * @param stateChangeReason The stateChangeReason to set
	 */
	public void setStateChangeReason(final String stateChangeReason) {
		this.stateChangeReason = stateChangeReason;
	}

	/**
	 * @param stateChangeTime The stateChangeTime to set
	 */
	public void setStateChangeTime(final String stateChangeTime) {
		this.stateChangeTime = stateChangeTime;
	}

	/**
	 * @param streetAddress The street address to set
	 */
	public void setStreetAddress(final String streetAddress) {
		this.streetAddress = streetAddress;
	}

	/**
	 * @param type The type of the Account
	 */
	public void setType(final String type) {
		this.type = type;
	}
}
