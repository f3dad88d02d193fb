/*
 * Carries the language in which transaction details are requested, on top of the fields inherited
 * from TransactionIdRequestBase.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

public class GetTransactionDetailsRequest extends TransactionIdRequestBase implements Serializable {
    private static final long serialVersionUID = 8343525252229491316L;
    private String language;

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * required = true marks the language element as mandatory in the generated schema.
     */
    @XmlElement(required = true)
    public String getLanguage() {
        return language;
    }
}
