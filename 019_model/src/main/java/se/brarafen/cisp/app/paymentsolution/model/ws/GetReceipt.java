package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.paymentsolution.model.api.GetReceiptRequest;

/**
 * <p>Java class for getReceipt complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="getReceipt">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://api.model.paymentsolution.app.cisp.brarafen.se/}getReceiptRequest" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReceipt", propOrder = {
        "arg0"
})
public class GetReceipt {

    // With field access and no @XmlElement, the element name is taken from the field name.
    // Renaming arg0 therefore changes the wire element and breaks the propOrder entry.
    protected GetReceiptRequest arg0;

    /**
     * Gets the value of the arg0 property.
     *
     * @return possible object is {@link GetReceiptRequest }
     */
    public GetReceiptRequest getArg0() {
        // Null when the request carried no arg0, which the schema allows.
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     *
     * @param value allowed object is {@link GetReceiptRequest }
     */
    public void setArg0(GetReceiptRequest value) {
        this.arg0 = value;
    }

}
