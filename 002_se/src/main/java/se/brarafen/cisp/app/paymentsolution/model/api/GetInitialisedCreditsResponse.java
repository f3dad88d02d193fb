/*
 * Returns a list of InitialisedCredit entries, each written by JAXB as one repeated
 * initialisedCredits element.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class GetInitialisedCreditsResponse implements Serializable {
    private static final long serialVersionUID = 5268788509828303918L;

    private List<InitialisedCredit> initialisedCredits;

    public void setInitialisedCredits(final List<InitialisedCredit> initialisedCredits) {
        this.initialisedCredits = initialisedCredits;
    }

    /**
     * Unlike the list in GetAdminRulesResponse, this getter returns null when nothing was set. A
     * null or empty list writes no elements.
     */
    @XmlElement(required = false)
    public List<InitialisedCredit> getInitialisedCredits() {
        return this.initialisedCredits;
    }
}
