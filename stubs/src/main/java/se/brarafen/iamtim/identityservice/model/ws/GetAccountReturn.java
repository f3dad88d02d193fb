/*
 * Stand-in for a generated client class of the identity (IdWS) web service (outside this program),
 * written by hand in the wsimport style: an account.
 */
package se.brarafen.iamtim.identityservice.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class GetAccountReturn extends Response {
    protected String accountType;
    protected String city;
    protected String coAddress;
    protected String companyId;
    protected String companyName;
    protected String country;
    protected String email;
    protected String firstName;
    protected String houseNumber;
    protected String language;
    protected String lastName;
    protected String legalName;
    protected String phoneNumber;
    protected String postalCode;
    protected String smsNumber;
    protected String ssID;
    protected String state;
    protected String stateChangeBy;
    protected String stateChangeReason;
    protected String stateChangeTime;
    protected String streetAddress;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String value) {
        this.accountType = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public String getCoAddress() {
        return coAddress;
    }

    public void setCoAddress(String value) {
        this.coAddress = value;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String value) {
        this.companyId = value;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String value) {
        this.companyName = value;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        this.country = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String value) {
        this.houseNumber = value;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String value) {
        this.legalName = value;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String value) {
        this.postalCode = value;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public void setSmsNumber(String value) {
        this.smsNumber = value;
    }

    public String getSsID() {
        return ssID;
    }

    public void setSsID(String value) {
        this.ssID = value;
    }

    public String getState() {
        return state;
    }

    public void setState(String value) {
        this.state = value;
    }

    public String getStateChangeBy() {
        return stateChangeBy;
    }

    public void setStateChangeBy(String value) {
        this.stateChangeBy = value;
    }

    public String getStateChangeReason() {
        return stateChangeReason;
    }

    public void setStateChangeReason(String value) {
        this.stateChangeReason = value;
    }

    public String getStateChangeTime() {
        return stateChangeTime;
    }

    public void setStateChangeTime(String value) {
        this.stateChangeTime = value;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String value) {
        this.streetAddress = value;
    }
}
