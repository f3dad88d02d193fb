/*
 * Stand-in for a client class of the Businesscheck Search web service (outside this program), written by hand in the wsimport style: the hits of a search, one column per field, position i being hit i.
 */
package se.brarafen.postalserviceorderhandling.search;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchCompanyResult", namespace = "http://search.postalserviceorderhandling.brarafen.se/", propOrder = { "hitCount", "organizationNumber", "companyName", "companyType", "companyTypeText", "address", "zipCode", "city", "error" })
public class SearchCompanyResult {

    protected int hitCount;
    protected ArrayOfString organizationNumber;
    protected ArrayOfString companyName;
    protected ArrayOfString companyType;
    protected ArrayOfString companyTypeText;
    protected ArrayOfString address;
    protected ArrayOfString zipCode;
    protected ArrayOfString city;
    protected Error error;

    public int getHitCount() {
        return hitCount;
    }

    public void setHitCount(int value) {
        this.hitCount = value;
    }

    public ArrayOfString getOrganizationNumber() {
        return organizationNumber;
    }

    public void setOrganizationNumber(ArrayOfString value) {
        this.organizationNumber = value;
    }

    public ArrayOfString getCompanyName() {
        return companyName;
    }

    public void setCompanyName(ArrayOfString value) {
        this.companyName = value;
    }

    public ArrayOfString getCompanyType() {
        return companyType;
    }

    public void setCompanyType(ArrayOfString value) {
        this.companyType = value;
    }

    public ArrayOfString getCompanyTypeText() {
        return companyTypeText;
    }

    public void setCompanyTypeText(ArrayOfString value) {
        this.companyTypeText = value;
    }

    public ArrayOfString getAddress() {
        return address;
    }

    public void setAddress(ArrayOfString value) {
        this.address = value;
    }

    public ArrayOfString getZipCode() {
        return zipCode;
    }

    public void setZipCode(ArrayOfString value) {
        this.zipCode = value;
    }

    public ArrayOfString getCity() {
        return city;
    }

    public void setCity(ArrayOfString value) {
        this.city = value;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error value) {
        this.error = value;
    }
}
