/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: the base service of a service combination with its price.
 */
package se.brarafen.pricing.service.ws;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "valuedBaseService", propOrder = { "baseServiceCode", "price" })
public class ValuedBaseService implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String baseServiceCode;
    protected Price price;

    public String getBaseServiceCode() {
        return baseServiceCode;
    }

    public void setBaseServiceCode(String value) {
        this.baseServiceCode = value;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price value) {
        this.price = value;
    }

}
