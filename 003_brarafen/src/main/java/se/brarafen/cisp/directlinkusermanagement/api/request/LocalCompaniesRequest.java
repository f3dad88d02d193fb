/*
 * Wraps one DLCustomerVO as the required customer element. JAXB binds the private field directly
 * and uses the implicit no-argument constructor, since none is declared.
 */
package se.brarafen.cisp.directlinkusermanagement.api.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.directlinkusermanagement.api.DLCustomerVO;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class LocalCompaniesRequest {

    @XmlElement(required = true)
    private DLCustomerVO customer;

    public DLCustomerVO getCustomer() {
        return customer;
    }

    public void setCustomer(DLCustomerVO customer) {
        this.customer = customer;
    }
}
