package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPaymentResultResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="getPaymentResultResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://api.model.paymentsolution.app.cisp.brarafen.se/}getPaymentResultResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPaymentResultResponse", propOrder = {
    "_return"
})
public class GetPaymentResultResponse {

    // "return" is a Java keyword, so the field is named _return and the annotation binds it to the
    // XML element "return". propOrder lists the Java field name, not the element name, so both
    // must change together. The payload type is written in full because it shares this class's
    // simple name.
    @XmlElement(name = "return")
    protected se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentResultResponse _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentResultResponse }
     */
    public se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentResultResponse getReturn() {
        // Null when the optional return element was absent from the message.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentResultResponse }
     */
    public void setReturn(se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentResultResponse value) {
        this._return = value;
    }

}
