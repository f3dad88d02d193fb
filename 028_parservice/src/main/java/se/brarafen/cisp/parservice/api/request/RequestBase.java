/*
 * XmlAccessType.FIELD binds both fields as XML elements without annotations. Neither is required
 * or validated here, so either may be null in a received request.
 */
package se.brarafen.cisp.parservice.api.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Base of the service's requests: the country and language of the caller (024 sends them).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class RequestBase implements Serializable {

    private static final long serialVersionUID = 1L;

    private String isoCountry;

    private String isoLanguage;

    public String getIsoCountry() {
        return isoCountry;
    }

    public void setIsoCountry(String isoCountry) {
        this.isoCountry = isoCountry;
    }

    public String getIsoLanguage() {
        return isoLanguage;
    }

    public void setIsoLanguage(String isoLanguage) {
        this.isoLanguage = isoLanguage;
    }
}
