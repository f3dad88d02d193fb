/*
 * Request carrying an alert about a payment transaction: who raised it and an optional free-text
 * description. Property access maps each getter/setter pair to an element.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class PostAdminAlertRequest implements Serializable {
    private static final long serialVersionUID = -3315184465199915070L;
    private long paymentTransactionId;
    private String raisedBy;
    private String freetextDescription;

    public PostAdminAlertRequest() {
    }

    public void setFreetextDescription(String freetextDescription) {
        this.freetextDescription = freetextDescription;
    }

    @XmlElement(required = false)
    public String getFreetextDescription() {
        return this.freetextDescription;
    }

    public void setPaymentTransactionId(long paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
    }

    /**
     * defaultValue 0 is the schema default, and a primitive long also reads 0 when unset, so an
     * explicit 0 cannot be told apart from an id never given.
     */
    @XmlElement(required = true, defaultValue = "0")
    public long getPaymentTransactionId() {
        return this.paymentTransactionId;
    }

    public void setRaisedBy(String raisedBy) {
        this.raisedBy = raisedBy;
    }

    @XmlElement(required = true)
    public String getRaisedBy() {
        return this.raisedBy;
    }
}
