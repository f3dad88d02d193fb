package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPaymentMethodsResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getPaymentMethodsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://api.model.paymentsolution.app.cisp.brarafen.se/}getPaymentMethodsResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPaymentMethodsResponse", propOrder = {
        "_return"
})
public class GetPaymentMethodsResponse {

    // "return" is a Java keyword, so the field is named _return and the element name is set by
    // @XmlElement. propOrder must use "_return". The api type is fully qualified because its
    // simple name is the same as this class's. The field is null when the element is absent.
    @XmlElement(name = "return")
    protected se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentMethodsResponse _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentMethodsResponse }
     */
    public se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentMethodsResponse getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentMethodsResponse }
     */
    public void setReturn(se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentMethodsResponse value) {
        this._return = value;
    }
}
