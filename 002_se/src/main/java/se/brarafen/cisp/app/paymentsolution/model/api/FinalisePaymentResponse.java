/*
 * Payment-result response for the finalise step, which adds the payment transaction id to the
 * inherited fields.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "FinalisePaymentResponse")
public class FinalisePaymentResponse extends PaymentResultResponseBase implements Serializable {

    private static final long serialVersionUID = 7737427068840103014L;

    private long paymentTransactionId;

    /**
     * Optional in the schema, but as a primitive long it is always written, as 0 when no id was
     * set.
     */
    @XmlElement(required = false)
    public long getPaymentTransactionId() {
        return paymentTransactionId;
    }

    public void setPaymentTransactionId(long paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
    }

}
