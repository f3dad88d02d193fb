/*
 * Abstract base holding the receipt id shared by the customer and admin receipt requests. The id
 * element is required and, as a primitive long, is 0 when unset.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GetReceiptRequestBase implements Serializable {

    private static final long serialVersionUID = -3046822855037438938L;

    private long receiptId;

    public void setReceiptId(long receiptId) {
        this.receiptId = receiptId;
    }

    @XmlElement(required = true)
    public long getReceiptId() {
        return receiptId;
    }

}
