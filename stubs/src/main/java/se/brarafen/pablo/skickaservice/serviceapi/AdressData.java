/*
 * Stand-in for a client class of Pablo's SkickaService web service (outside this program), in the
 * wsimport style: an address.
 */
package se.brarafen.pablo.skickaservice.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "adressData", propOrder = { "fullName", "company", "street", "street2", "zip", "city", "country", "email", "phone", "mobile", "entryCode" })
public class AdressData {

    protected String fullName;
    protected String company;
    protected String street;
    protected String street2;
    protected String zip;
    protected String city;
    protected String country;
    protected String email;
    protected String phone;
    protected String mobile;
    protected String entryCode;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String value) {
        this.fullName = value;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        this.company = value;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String value) {
        this.street = value;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String value) {
        this.street2 = value;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String value) {
        this.zip = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = value;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String value) {
        this.mobile = value;
    }

    public String getEntryCode() {
        return entryCode;
    }

    public void setEntryCode(String value) {
        this.entryCode = value;
    }
}
