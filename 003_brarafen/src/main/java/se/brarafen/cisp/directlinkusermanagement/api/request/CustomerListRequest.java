/*
 * Carries the site whose customers are requested, as a single siteData element mapped by JAXB from
 * the field.
 */
package se.brarafen.cisp.directlinkusermanagement.api.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.directlinkusermanagement.api.SiteData;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class CustomerListRequest {
    @XmlElement(required = true)
    SiteData siteData;
    
    /**
     * JAXB uses this no-argument constructor; the site is then filled in through the field or
     * through setSiteData.
     */
    public CustomerListRequest() {
        
    }

    public SiteData getSiteData() {
        return siteData;
    }

    public void setSiteData(SiteData siteData) {
        this.siteData = siteData;
    }
}
