/*
 * Stand-in for a client class of Pablo's SkickaService web service (outside this program), in the
 * wsimport style: a price.
 */
package se.brarafen.pablo.skickaservice.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "priceData", propOrder = { "currency", "amount", "amountNoVat", "vat" })
public class PriceData {

    protected String currency;
    protected Long amount;
    protected Long amountNoVat;
    protected Double vat;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long value) {
        this.amount = value;
    }

    public Long getAmountNoVat() {
        return amountNoVat;
    }

    public void setAmountNoVat(Long value) {
        this.amountNoVat = value;
    }

    public Double getVat() {
        return vat;
    }

    public void setVat(Double value) {
        this.vat = value;
    }
}
