/*
 * Holds one company entry from a search as an XML-bound value: organization number, name, company
 * type as code and as text, and postal address, plus an Error slot. With NONE access only fields
 * marked @XmlElement are bound, each as an element of the same name. The accessors are plain
 * getters and setters with no checks, so any field may be null and is then left out of the XML.
 */
package se.brarafen.cisp.parservice.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One company of a search result, with the search's error when there was one.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "Company")
public class Company implements Serializable {

    /**
     * Kept at 1 so that serialized instances stay readable as long as the fields remain
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    @XmlElement
    String organizationNumber;

    @XmlElement
    String companyName;

    /**
     * The type code and its text are set separately, and nothing here keeps the two in step.
     */
    @XmlElement
    String companyType;

    @XmlElement
    String companyTypeText;

    @XmlElement
    String address;

    @XmlElement
    String zipCode;

    @XmlElement
    String city;

    /**
     * Resolves to this package's Error class, not java.lang.Error, because a type in the same
     * package shadows the implicit java.lang import.
     */
    @XmlElement
    Error error;

    public String getOrganizationNumber() {
        return organizationNumber;
    }

    public void setOrganizationNumber(final String organizationNumber) {
        this.organizationNumber = organizationNumber;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(final String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(final String companyType) {
        this.companyType = companyType;
    }

    public String getCompanyTypeText() {
        return companyTypeText;
    }

    public void setCompanyTypeText(final String companyTypeText) {
        this.companyTypeText = companyTypeText;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(final String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public Error getError() {
        return error;
    }

    public void setError(final Error error) {
        this.error = error;
    }
}
