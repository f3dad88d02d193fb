/*
 * Identifies a user to delete by site, customer and user, bound by JAXB and serializable. It has
 * the same shape as AddUserRequest, but the user element is named userData here. JAXB takes the
 * element name from the field, so the two request types do not share that element name.
 */
package se.brarafen.cisp.directlinkusermanagement.api.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.directlinkusermanagement.api.CustomerData;
import se.brarafen.cisp.directlinkusermanagement.api.SiteData;
import se.brarafen.cisp.directlinkusermanagement.api.UserData;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class DeleteUserRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    @XmlElement(required = true)
    private SiteData siteData;
    @XmlElement(required = true)
    private CustomerData customerData;
    /**
     * Renaming this field renames the XML element, so XML that uses userData would no longer map
     * onto it.
     */
    @XmlElement(required = true)
    private UserData userData;
    
    /**
     * Empty constructor required by JAXB; all fields start null until set.
     */
    public DeleteUserRequest() {
        
    }

    /**
     * @return the siteData
     */
    public SiteData getSiteData() {
        return siteData;
    }

    /**
     * @param siteData the siteData to set
     */
    public void setSiteData(SiteData siteData) {
        this.siteData = siteData;
    }

    /**
     * @return the customerData
     */
    public CustomerData getCustomerData() {
        return customerData;
    }

    /**
     * @param customerData the customerData to set
     */
    public void setCustomerData(CustomerData customerData) {
        this.customerData = customerData;
    }

    /**
     * @return the userData
     */
    public UserData getUserData() {
        return userData;
    }

    /**
     * @param userData the userData to set
     */
    public void setUserData(UserData userData) {
        this.userData = userData;
    }
}
