package se.brarafen.cisp.app.sapdataservice.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotNull;

/**
 * Base class of the requests: the language and country (ISO codes, e.g. "sv" and "SE") that SAP
 * answers in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class RequestBase implements Serializable {

    private static final long serialVersionUID = 1L;

    @NotNull
    @XmlElement(required = true)
    private String language;

    @NotNull
    @XmlElement(required = true)
    private String country;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(final String country) {
        this.country = country;
    }
}
