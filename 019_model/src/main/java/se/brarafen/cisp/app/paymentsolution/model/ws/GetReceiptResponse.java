package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getReceiptResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="getReceiptResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://api.model.paymentsolution.app.cisp.brarafen.se/}getReceiptResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReceiptResponse", propOrder = {
        "_return"
})
public class GetReceiptResponse {

    // The XML element "return" cannot be a Java field name, so _return is mapped to it here;
    // propOrder names the field, not the element. The payload type is qualified in full because
    // the api class has the same simple name as this wrapper.
    @XmlElement(name = "return")
    protected se.brarafen.cisp.app.paymentsolution.model.api.GetReceiptResponse _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link se.brarafen.cisp.app.paymentsolution.model.api.GetReceiptResponse }
     */
    public se.brarafen.cisp.app.paymentsolution.model.api.GetReceiptResponse getReturn() {
        // Null when the response carried no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link se.brarafen.cisp.app.paymentsolution.model.api.GetReceiptResponse }
     */
    public void setReturn(se.brarafen.cisp.app.paymentsolution.model.api.GetReceiptResponse value) {
        this._return = value;
    }

}
