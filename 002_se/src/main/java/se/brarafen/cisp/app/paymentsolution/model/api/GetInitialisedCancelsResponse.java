/*
 * Returns a list of InitialisedCancel entries, each written by JAXB as one repeated
 * initialisedCancels element.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class GetInitialisedCancelsResponse implements Serializable {

    private static final long serialVersionUID = 5808634217939792012L;

    private List<InitialisedCancel> initialisedCancels;

    public void setInitialisedCancels(List<InitialisedCancel> initialisedCancels) {
        this.initialisedCancels = initialisedCancels;
    }

    /**
     * Unlike the list in GetAdminRulesResponse, this getter returns null when nothing was set. A
     * null or empty list writes no elements.
     */
    @XmlElement(required = false)
    public List<InitialisedCancel> getInitialisedCancels() {
        return initialisedCancels;
    }
}
