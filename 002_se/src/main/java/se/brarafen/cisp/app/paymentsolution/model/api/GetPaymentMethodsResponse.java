/*
 * Returns the available payment methods as a list. propOrder names its single element.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(name = "GetPaymentMethodsResponse", propOrder = {"paymentMethods"})
public class GetPaymentMethodsResponse implements Serializable {

    private static final long serialVersionUID = -3852810515347860080L;

    private List<PaymentMethod> paymentMethods;

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    // The list is returned as stored and may be null. Each entry becomes one paymentMethods
    // element, and a null or empty list writes none.
    @XmlElement(required = true)
    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }
}
