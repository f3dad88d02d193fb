/*
 * Holds one result row that pairs a company with an address, bound to XML through its annotated
 * fields and sortable. compareTo chains three case-insensitive string comparisons, and each later
 * comparison runs only when all earlier ones tie. The private compare helper turns nulls into
 * text, so sorting never throws on a missing field.
 */
package se.brarafen.cisp.parservice.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One row of a search with data: a company at one of its workplaces (or at its own address). Rows sort by company name, then organization number, then city.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "CompanyWithData")
public class CompanyWithData implements Serializable, Comparable<CompanyWithData> {

    private static final long serialVersionUID = 1L;

    @XmlElement
    String companyName;

    @XmlElement
    String organizationNumber;

    @XmlElement
    String address;

    @XmlElement
    String zipCode;

    @XmlElement
    String city;

    /**
     * Kept as text, not a flag. Neither the ordering nor any check reads it.
     */
    @XmlElement
    String mainOffice;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(final String companyName) {
        this.companyName = companyName;
    }

    public String getOrganizationNumber() {
        return organizationNumber;
    }

    public void setOrganizationNumber(final String organizationNumber) {
        this.organizationNumber = organizationNumber;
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

    public String getMainOffice() {
        return mainOffice;
    }

    public void setMainOffice(final String mainOffice) {
        this.mainOffice = mainOffice;
    }

    @Override
    public int compareTo(final CompanyWithData other) {
        // Example: rows named "acme" and "ACME" with the same organization number tie on the first
        // two keys, so city decides, and "Lund" sorts before "Malmö".
        int result = compare(companyName, other.companyName);
        if (result == 0) {
            result = compare(organizationNumber, other.organizationNumber);
        }
        return result == 0 ? compare(city, other.city) : result;
    }

    private static int compare(final String one, final String other) {
        // String.valueOf turns null into the word "null", so a null city sorts as that word,
        // between "Malmö" and "Nybro".
        return String.valueOf(one).compareToIgnoreCase(String.valueOf(other));
    }
}
