/*
 * Address lookup request holding a social security number and a customer IP address, both required
 * strings.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * NONE binds only the annotated fields. JAXB therefore reads and writes these fields directly and
 * never calls the getters or setters below.
 */
@XmlAccessorType(value = XmlAccessType.NONE)
public class GetAddressesRequest implements Serializable {

    @XmlElement(required = true)
    private String socialSecNo;

    @XmlElement(required = true)
    private String customerIp;

    public String getSocialSecNo() {
        return socialSecNo;
    }

    public void setSocialSecNo(final String socialSecNo) {
        this.socialSecNo = socialSecNo;
    }

    public String getCustomerIp() {
        return customerIp;
    }

    public void setCustomerIp(final String customerIp) {
        this.customerIp = customerIp;
    }
}
