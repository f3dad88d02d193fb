/*
 * Adds a required amount for a cancel to InitialisedTwoUserOperation, from which the id,
 * transaction id, request time, requesting user and cause come.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

public class InitialisedCancel extends InitialisedTwoUserOperation implements Serializable {

    private static final long serialVersionUID = -682617365274758743L;
    private long amount;

    public InitialisedCancel() {
    }

    @XmlElement(required = true)
    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
