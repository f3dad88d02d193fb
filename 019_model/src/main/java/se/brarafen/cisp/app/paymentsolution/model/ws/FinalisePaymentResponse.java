package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for finalisePaymentResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="finalisePaymentResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://api.model.paymentsolution.app.cisp.brarafen.se/}finalisePaymentResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "finalisePaymentResponse", propOrder = {
    "_return"
})
public class FinalisePaymentResponse {

    // "return" is a Java keyword, so the field is named _return and @XmlElement restores the
    // element name. propOrder must list the Java field name, "_return", not the element name. The
    // api type is written in full because its simple name is the same as this class's. The field
    // is null when the element is absent.
    @XmlElement(name = "return")
    protected se.brarafen.cisp.app.paymentsolution.model.api.FinalisePaymentResponse _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link se.brarafen.cisp.app.paymentsolution.model.api.FinalisePaymentResponse }
     *     
     */
    public se.brarafen.cisp.app.paymentsolution.model.api.FinalisePaymentResponse getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link se.brarafen.cisp.app.paymentsolution.model.api.FinalisePaymentResponse }
     *     
     */
    public void setReturn(se.brarafen.cisp.app.paymentsolution.model.api.FinalisePaymentResponse value) {
        this._return = value;
    }

}
