/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: an additional service of a service combination with its price.
 */
package se.brarafen.pricing.service.ws;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "valuedAdditionalService", propOrder = { "additionalServiceCode", "code", "selected", "forced", "price" })
public class ValuedAdditionalService implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String additionalServiceCode;
    protected String code;
    protected boolean selected;
    protected boolean forced;
    protected Price price;

    public String getAdditionalServiceCode() {
        return additionalServiceCode;
    }

    public void setAdditionalServiceCode(String value) {
        this.additionalServiceCode = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean value) {
        this.selected = value;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean value) {
        this.forced = value;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price value) {
        this.price = value;
    }

}
