package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.paymentsolution.model.api.PaymentRequest;

/**
 * <p>Java class for initialisePayment complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="initialisePayment">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://api.model.paymentsolution.app.cisp.brarafen.se/}paymentRequest" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "initialisePayment", propOrder = {
        "arg0"
})
public class InitialisePayment {

    // Under field access the element name comes from the field, so arg0 is the name on the wire.
    // Renaming it breaks the schema match and the propOrder entry.
    protected PaymentRequest arg0;

    /**
     * Gets the value of the arg0 property.
     *
     * @return possible object is {@link PaymentRequest }
     */
    public PaymentRequest getArg0() {
        // Null if the request arrived without arg0, which minOccurs="0" permits.
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     *
     * @param value allowed object is {@link PaymentRequest }
     */
    public void setArg0(PaymentRequest value) {
        this.arg0 = value;
    }

}
