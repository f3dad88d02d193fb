/*
 * Stand-in for a client class of the PVT bulk-mail pricing web service (outside this program), in the
 * wsimport style: an amount with and without VAT.
 */
package se.brarafen.pricing.service.ws.ebrev;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "amount", propOrder = { "priceVat", "priceNoVat" })
public class Amount {

    protected double priceVat;
    protected double priceNoVat;

    public double getPriceVat() {
        return priceVat;
    }

    public void setPriceVat(double value) {
        this.priceVat = value;
    }

    public double getPriceNoVat() {
        return priceNoVat;
    }

    public void setPriceNoVat(double value) {
        this.priceNoVat = value;
    }

}
