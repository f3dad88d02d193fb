package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.paymentsolution.model.api.FinalisePaymentRequest;

/**
 * <p>Java class for finalisePayment complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="finalisePayment">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://api.model.paymentsolution.app.cisp.brarafen.se/}finalisePaymentRequest" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "finalisePayment", propOrder = {
        "arg0"
})
public class FinalisePayment {

    // Request wrapper for the finalisePayment operation. With field access, JAXB binds this field
    // directly and names the element after it. Renaming the field would change the element name
    // and break the "arg0" entry in propOrder. The field is null when the element is absent, which
    // the schema allows.
    protected FinalisePaymentRequest arg0;

    /**
     * Gets the value of the arg0 property.
     *
     * @return possible object is {@link FinalisePaymentRequest }
     */
    public FinalisePaymentRequest getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     *
     * @param value allowed object is {@link FinalisePaymentRequest }
     */
    public void setArg0(FinalisePaymentRequest value) {
        this.arg0 = value;
    }
}
