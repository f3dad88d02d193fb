package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.paymentsolution.model.api.GetAddressesRequest;

/**
 * <p>Java class for getLegalAddresses complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getLegalAddresses">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="{http://api.model.paymentsolution.app.cisp.brarafen.se/}getAddressesRequest" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLegalAddresses", propOrder = {
        "arg0"
})
public class GetLegalAddresses {

    // Request wrapper for the getLegalAddresses operation. With field access, the element is named
    // after this field, so renaming it changes the XML and breaks the "arg0" entry in propOrder.
    // The field is null when the element is absent.
    protected GetAddressesRequest arg0;

    /**
     * Gets the value of the arg0 property.
     *
     * @return possible object is {@link GetAddressesRequest }
     */
    public GetAddressesRequest getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     *
     * @param value allowed object is {@link GetAddressesRequest }
     */
    public void setArg0(GetAddressesRequest value) {
        this.arg0 = value;
    }
}
