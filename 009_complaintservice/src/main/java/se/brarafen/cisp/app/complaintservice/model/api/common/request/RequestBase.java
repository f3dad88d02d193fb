package se.brarafen.cisp.app.complaintservice.model.api.common.request;

import java.io.Serializable;

import org.hibernate.validator.NotNull;

/**
 * Base class of the requests: the language and country (ISO 639-1 and ISO 3166-1 alpha-2 codes,
 * e.g. "sv" and "SE") of the caller, which choose the rules, the texts and the SAP locale.
 */
public class RequestBase implements Serializable {

    private static final long serialVersionUID = 1L;

    @NotNull
    private String isoLanguage;

    @NotNull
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
