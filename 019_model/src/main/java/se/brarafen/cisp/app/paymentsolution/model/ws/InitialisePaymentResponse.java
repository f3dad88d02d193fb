package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for initialisePaymentResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="initialisePaymentResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://api.model.paymentsolution.app.cisp.brarafen.se/}initialisePaymentResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "initialisePaymentResponse", propOrder = {
        "_return"
})
public class InitialisePaymentResponse {

    // Field access binds this field to element "return"; the underscore only avoids the Java
    // keyword, and propOrder must keep the field name "_return". The type is qualified because the
    // wrapped api class has the same simple name.
    @XmlElement(name = "return")
    protected se.brarafen.cisp.app.paymentsolution.model.api.InitialisePaymentResponse _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link se.brarafen.cisp.app.paymentsolution.model.api.InitialisePaymentResponse }
     */
    public se.brarafen.cisp.app.paymentsolution.model.api.InitialisePaymentResponse getReturn() {
        // Null when the optional return element was not present.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link se.brarafen.cisp.app.paymentsolution.model.api.InitialisePaymentResponse }
     */
    public void setReturn(se.brarafen.cisp.app.paymentsolution.model.api.InitialisePaymentResponse value) {
        this._return = value;
    }

}
