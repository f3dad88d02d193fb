/*
 * Request carrying a credit amount, a tax value and an optional cause, on top of the fields
 * inherited from TransactionIdRequestBase.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

public class InitialiseCreditRequest extends TransactionIdRequestBase implements Serializable {

    private static final long serialVersionUID = -3367442805679924165L;
    private long amount;
    private long tax;
    private String cause;

    public InitialiseCreditRequest() {
    }

    /**
     * Amount and tax are mandatory in the schema, while cause may be omitted and then stays null.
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

    public void setCause(String cause) {
        this.cause = cause;
    }

    @XmlElement(required = false)
    public String getCause() {
        return this.cause;
    }
}
