/*
 * Carries a country's id, name and ISO code in the service's XML. Field access is NONE, so JAXB
 * binds only the three annotated fields. There are no setters, so the values come from the
 * three-argument constructor or from JAXB writing the fields while unmarshalling.
 */
package se.brarafen.cisp.directlinkusermanagement.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A country of a Direct Link site.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class CountryData implements Serializable {
    private static final long serialVersionUID = 1L;

    @XmlElement
    Long id;
    @XmlElement
    String countryName;
    @XmlElement
    String countryIsoCode;

    /**
     * JAXB needs this no-argument constructor to create the object before it fills the fields.
     */
    public CountryData() {
    }

    public CountryData(Long id, String countryName, String countryIsoCode) {
        this.id = id;
        this.countryName = countryName;
        this.countryIsoCode = countryIsoCode;
    }

    public Long getId() {
        return id;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }
}
