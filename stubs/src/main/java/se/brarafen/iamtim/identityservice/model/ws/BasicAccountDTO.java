/*
 * Stand-in for a generated client class of the identity (IdWS) web service (outside this program),
 * written by hand in the wsimport style: a basic account to save or update.
 */
package se.brarafen.iamtim.identityservice.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class BasicAccountDTO {
    protected String activationUrl;
    protected String city;
    protected String coAddress;
    protected String companyCode;
    protected String country;
    protected String email;
    protected String firstName;
    protected String houseNumber;
    protected String landLinePhone;
    protected String language;
    protected String lastName;
    protected String legalName;
    protected String password;
    protected String personalCodeNumber;
    protected String popularName;
    protected String postalCode;
    protected String smsNumber;
    protected String streetAddress;
    protected String token;
    protected String type;
    protected String username;
    protected boolean migrated;
    protected AccountStateDTO accountState;

    public String getActivationUrl() {
        return activationUrl;
    }

    public void setActivationUrl(String value) {
        this.activationUrl = value;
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

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String value) {
        this.companyCode = value;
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

    public String getLandLinePhone() {
        return landLinePhone;
    }

    public void setLandLinePhone(String value) {
        this.landLinePhone = value;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public String getPersonalCodeNumber() {
        return personalCodeNumber;
    }

    public void setPersonalCodeNumber(String value) {
        this.personalCodeNumber = value;
    }

    public String getPopularName() {
        return popularName;
    }

    public void setPopularName(String value) {
        this.popularName = value;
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

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String value) {
        this.streetAddress = value;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        this.token = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String value) {
        this.username = value;
    }

    public boolean isMigrated() {
        return migrated;
    }

    public void setMigrated(boolean value) {
        this.migrated = value;
    }

    public AccountStateDTO getAccountState() {
        return accountState;
    }

    public void setAccountState(AccountStateDTO value) {
        this.accountState = value;
    }
}
