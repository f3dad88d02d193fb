/*
 * Carries one user's name, contact, address, authority and customer data through the service's
 * XML. Field access is NONE, so JAXB reads and writes the seventeen annotated fields directly, and
 * the getters and setters serve only Java callers. The fourteen-argument constructor fills
 * everything except customerNumber, userStatus and customerAccountId. The first two are set
 * through their setters afterwards. customerAccountId has no setter, so outside this class only
 * unmarshalling fills it.
 */
package se.brarafen.cisp.directlinkusermanagement.api;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A Direct Link user as the service shows it: name, contact and address data, the authorities
 * for a customer, the customers the user is linked to and the user's status in BDB.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class UserData implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement
    private String userId;
    @XmlElement
    private String companyName;
    @XmlElement
    private String firstName;
    @XmlElement
    private String lastName;
    @XmlElement
    private String phone;
    @XmlElement
    private String cellPhone;
    @XmlElement
    private String eMail;
    @XmlElement
    private String addressLine1;
    @XmlElement
    private String addressLine2;
    @XmlElement
    private String houseNumber;
    @XmlElement
    private String postalCode;
    @XmlElement
    private String city;
    @XmlElement
    private String countryIsoCode;
    /**
     * Each entry is written as its own repeated authorityData element, and a null list writes no
     * element.
     */
    @XmlElement
    private List<AuthorityData> authorityData;
    /**
     * The constructor leaves this null, so it reaches the XML only after setCustomerNumber is
     * called or when the incoming XML contains it.
     */
    @XmlElement
    private List<String> customerNumber;
    /**
     * There is a setter but no getter, so Java code can only write this value. It still reaches
     * the XML because the field itself is annotated.
     */
    @XmlElement
    private String userStatus;
    @XmlElement
    private String customerAccountId;

    /**
     * Used by JAXB, which needs a no-argument constructor; every field starts null.
     */
    public UserData() {
    }

    /**
     * Lists are stored as passed, not copied, so later changes to the caller's list show up in
     * this object.
     */
    public UserData(String userId, String companyName, String firstName, String lastName, String phone,
            String cellPhone, String eMail, String addressLine1, String addressLine2, String houseNumber,
            String postalCode, String city, String countryIsoCode, List<AuthorityData> authorityData) {
        this.userId = userId;
        this.companyName = companyName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.cellPhone = cellPhone;
        this.eMail = eMail;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.houseNumber = houseNumber;
        this.postalCode = postalCode;
        this.city = city;
        this.countryIsoCode = countryIsoCode;
        this.authorityData = authorityData;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String geteMail() {
        return eMail;
    }

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    public void setCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }

    public List<AuthorityData> getAuthorityData() {
        return authorityData;
    }

    /**
     * Replaces the stored reference; the previous list itself is left unchanged.
     */
    public void setAuthorityData(List<AuthorityData> authorityData) {
        this.authorityData = authorityData;
    }

    public List<String> getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(List<String> customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Returns null unless the object was unmarshalled from XML that carries customerAccountId.
     */
    public String getCustomerAccountId() {
        return customerAccountId;
    }

}
