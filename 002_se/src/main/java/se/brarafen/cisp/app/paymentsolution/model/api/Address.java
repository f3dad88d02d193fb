/*
 * Holds one postal address as a plain bean that JAXB reads and writes through its getter and
 * setter pairs. The elements are written in the fixed propOrder sequence: company flag, company
 * name, first and last name, street, zip code, city and country. No method checks or changes a
 * value. Each setter stores what it is given, null included, and each getter returns it unchanged.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A postal address of a person or a company, as the invoice provider's register holds it and as a
 * direct payment gives it (legal and billing address).
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(name = "address", propOrder = {"company", "companyName", "firstName", "lastName", "street", "zipCode", "city", "country"})
public class Address implements Serializable {

    private static final long serialVersionUID = 3530532416203530442L;

    // Defaults to false when never set, and nothing here clears companyName or the name fields to
    // match the flag.
    private boolean company;
    private String companyName;
    private String firstName;
    private String lastName;
    private String street;
    // Kept as a String, so leading zeros and spaces are stored exactly as given.
    private String zipCode;
    private String city;
    private String country;

    public boolean isCompany() {
        return company;
    }

    public void setCompany(boolean company) {
        this.company = company;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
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
}
