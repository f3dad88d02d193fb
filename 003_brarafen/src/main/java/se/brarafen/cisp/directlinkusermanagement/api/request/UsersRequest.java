/*
 * Pairs a DLCustomerVO and a DLCompanyVO as the required customer and company elements of a
 * request. JAXB binds the two private fields directly, creates the object through the implicit
 * no-argument constructor, and leaves either field null if its element is missing.
 */
package se.brarafen.cisp.directlinkusermanagement.api.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.directlinkusermanagement.api.DLCompanyVO;
import se.brarafen.cisp.directlinkusermanagement.api.DLCustomerVO;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class UsersRequest {

    @XmlElement(required = true)
    private DLCustomerVO customer;

    @XmlElement(required = true)
    private DLCompanyVO company;

    public DLCustomerVO getCustomer() {
        return customer;
    }

    public void setCustomer(DLCustomerVO customer) {
        this.customer = customer;
    }

    public DLCompanyVO getCompany() {
        return company;
    }

    public void setCompany(DLCompanyVO company) {
        this.company = company;
    }
}
