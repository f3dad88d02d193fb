/*
 * Holds a postal service's SAP id and a language-to-description map that addDescription fills one
 * entry at a time; JAXB binds both fields directly.
 */
package se.brarafen.cisp.app.sapdataservice.model.business.response;

import java.util.HashMap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A postal service (SAP material): its SAP id and its descriptions keyed by language.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PostalService {

    private String sapId;

    private HashMap<String, String> descriptionTable;

    public String getSapId() {
        return sapId;
    }

    public void setSapId(final String sapId) {
        this.sapId = sapId;
    }

    public HashMap<String, String> getDescriptionTable() {
        return descriptionTable;
    }

    /**
     * Creates the map on first use, so getDescriptionTable gives null until then; a repeated
     * language replaces its earlier description.
     */
    public void addDescription(final String language, final String description) {
        if (descriptionTable == null) {
            descriptionTable = new HashMap<String, String>();
        }
        descriptionTable.put(language, description);
    }
}
