/*
 * XmlAccessType.FIELD binds every non-static, non-transient field, so isoCountry is bound as well.
 * Under validation isoLanguage must be non-empty, while isoCountry may be null. Subclasses such as
 * FindLabelRequest inherit both fields.
 */
package se.brarafen.cisp.internationalizationservice.api.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;

/**
 * The language (and country) that every request of the service is made for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class RequestBase implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(required = true)
    @NotEmpty
    private String isoLanguage;

    @XmlElement
    private String isoCountry;

    public String getIsoLanguage() {
        return isoLanguage;
    }

    public void setIsoLanguage(String isoLanguage) {
        this.isoLanguage = isoLanguage;
    }

    public String getIsoCountry() {
        return isoCountry;
    }

    public void setIsoCountry(String isoCountry) {
        this.isoCountry = isoCountry;
    }
}
