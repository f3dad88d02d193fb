/*
 * Asks for the users of one customer at one site, sending siteData and customerData elements that
 * JAXB maps straight from the fields. Both are marked required, yet the setters accept null and
 * the class checks nothing.
 */
package se.brarafen.cisp.directlinkusermanagement.api.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.directlinkusermanagement.api.CustomerData;
import se.brarafen.cisp.directlinkusermanagement.api.SiteData;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class UserListRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    @XmlElement(required = true)
    SiteData siteData;
    @XmlElement(required = true)
    CustomerData customerData;
    
    /**
     * No-argument constructor needed by JAXB; both references stay null until set.
     */
    public UserListRequest() {
        
    }

    public SiteData getSiteData() {
        return siteData;
    }

    public void setSiteData(SiteData siteData) {
        this.siteData = siteData;
    }

    public CustomerData getCustomerData() {
        return customerData;
    }

    public void setCustomerData(CustomerData customerData) {
        this.customerData = customerData;
    }

}
