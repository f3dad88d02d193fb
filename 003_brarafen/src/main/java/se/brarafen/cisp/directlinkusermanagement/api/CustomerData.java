/*
 * Wraps a single customer number string for JAXB and Java serialization; only the annotated field
 * is bound, under the element name customerNumber.
 */
package se.brarafen.cisp.directlinkusermanagement.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class CustomerData implements Serializable {
    private static final long serialVersionUID = 1L;

    @XmlElement
    String customerNumber;

    public CustomerData() {
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }
}
