package se.brarafen.cisp.app.pvtservice.model.business.common;

import java.io.Serializable;

/**
 * A price in SEK: the amount with VAT, without VAT, and the VAT in percent; -1 amounts mean
 * "no price".
 */
public class Price implements Serializable {

    private double amount;
    private double amountNoVat;
    private double vat;
    private String currency;

    public Price() {
    }

    /** A copy that the caller may change without changing the original. */
    public Price(Price other) {
        this.amount = other.amount;
        this.amountNoVat = other.amountNoVat;
        this.vat = other.vat;
        this.currency = other.currency;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmountNoVat() {
        return amountNoVat;
    }

    public void setAmountNoVat(double amountNoVat) {
        this.amountNoVat = amountNoVat;
    }

    public double getVat() {
        return vat;
    }

    public void setVat(double vat) {
        this.vat = vat;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
