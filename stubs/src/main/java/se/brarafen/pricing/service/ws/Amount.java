/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: the total amount of a valued service combination.
 */
package se.brarafen.pricing.service.ws;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "amount", propOrder = { "priceVat", "priceNoVat" })
public class Amount implements Serializable {

    private static final long serialVersionUID = 1L;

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
