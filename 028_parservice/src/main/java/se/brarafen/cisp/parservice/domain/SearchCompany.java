/*
 * Holds the criteria of a company search as an XML-bound value: text criteria for number, name,
 * address, postal code, city and phone, a language, and five Boolean flags. The flags use the
 * wrapper type, so a request can omit one (null) as distinct from sending false. Binding goes
 * through the annotated fields (NONE access), so the isX getters that return Boolean do not affect
 * the XML. Nothing here validates or defaults any field.
 */
package se.brarafen.cisp.parservice.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The search criteria of a company search; an empty or null criterion does not narrow the search. A null flag leaves the communicator's setting as it is.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "SearchCompany")
public class SearchCompany implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement
    String organizationNumber;

    @XmlElement
    String companyName;

    @XmlElement
    String address;

    @XmlElement
    String zipCode;

    @XmlElement
    String city;

    @XmlElement
    String phone;

    @XmlElement
    String language;

    /**
     * Null when the request has no such element, which is not the same as an explicit false.
     */
    @XmlElement
    Boolean phoneticSearch;

    /**
     * searchAB, searchEF, searchHB and searchOV are independent. Nothing here requires any of them
     * to be set or true.
     */
    @XmlElement
    Boolean searchAB;

    @XmlElement
    Boolean searchEF;

    @XmlElement
    Boolean searchHB;

    @XmlElement
    Boolean searchOV;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }

    public Boolean isPhoneticSearch() {
        return phoneticSearch;
    }

    public void setPhoneticSearch(final Boolean phoneticSearch) {
        this.phoneticSearch = phoneticSearch;
    }

    public Boolean isSearchAB() {
        return searchAB;
    }

    public void setSearchAB(final Boolean searchAB) {
        this.searchAB = searchAB;
    }

    public Boolean isSearchEF() {
        return searchEF;
    }

    public void setSearchEF(final Boolean searchEF) {
        this.searchEF = searchEF;
    }

    public Boolean isSearchHB() {
        return searchHB;
    }

    public void setSearchHB(final Boolean searchHB) {
        this.searchHB = searchHB;
    }

    public Boolean isSearchOV() {
        return searchOV;
    }

    public void setSearchOV(final Boolean searchOV) {
        this.searchOV = searchOV;
    }
}
