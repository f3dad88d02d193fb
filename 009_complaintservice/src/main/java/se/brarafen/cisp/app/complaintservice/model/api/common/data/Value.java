/*
 * Pairs an amount with its currency code in a plain serializable bean.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.data;

import java.io.Serializable;

/**
 * An amount of money and its currency.
 */
public class Value implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A Double, so an amount such as 0.1 is held only approximately.
     */
    private Double amount;

    private String currency;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
