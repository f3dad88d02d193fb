/*
 * Adds required amount and tax values to the shared fields of InitialisedTwoUserOperation,
 * matching the amount and tax carried by InitialiseCreditRequest.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

public class InitialisedCredit extends InitialisedTwoUserOperation implements Serializable {

    private static final long serialVersionUID = 570534548066954769L;
    private long amount;
    private long tax;

    public InitialisedCredit() {
    }

    /**
     * No check here ties tax to amount; both values are stored exactly as given.
     */
    @XmlElement(required = true)
    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    @XmlElement(required = true)
    public long getTax() {
        return this.tax;
    }

    public void setTax(long tax) {
        this.tax = tax;
    }
}
