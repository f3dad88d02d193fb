/*
 * Returns a receipt as one required string element, stored and returned unchanged.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class GetReceiptResponse implements Serializable {

    private static final long serialVersionUID = 3310539376721756555L;

    private String receipt;

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    /**
     * A null receipt writes no element, because JAXB omits null properties.
     */
    @XmlElement(required = true)
    public String getReceipt() {
        return receipt;
    }

}
