/*
 * Holds a site's id, country name and contact email for JAXB binding and Java serialization. All
 * three fields are bound directly by field and marked required, which shapes the generated schema.
 * Nothing in the class checks for null, so a missing element simply leaves the field null.
 */
package se.brarafen.cisp.directlinkusermanagement.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class SiteData implements Serializable {
    private static final long serialVersionUID = 1L;

    @XmlElement(required = true)
    Long id;
    @XmlElement(required = true)
    String countryName;
    @XmlElement(required = true)
    String contactEmail;

    
    public SiteData() {
    }

    public SiteData(Long id, String countryName, String contactEmail) {
        super();
        this.id = id;
        this.countryName = countryName;
        this.contactEmail = contactEmail;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

}
