package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.paymentsolution.model.api.GetAddressesResponse;

/**
 * <p>Java class for getLegalAddressesResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getLegalAddressesResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://api.model.paymentsolution.app.cisp.brarafen.se/}getAddressesResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLegalAddressesResponse", propOrder = {
        "_return"
})
public class GetLegalAddressesResponse {

    // "return" is a Java keyword, so the field is named _return and @XmlElement supplies the
    // element name. propOrder refers to the Java field name. Here the api type can be imported,
    // because its simple name differs from this class's. The field is null when absent.
    @XmlElement(name = "return")
    protected GetAddressesResponse _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link GetAddressesResponse }
     */
    public GetAddressesResponse getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link GetAddressesResponse }
     */
    public void setReturn(GetAddressesResponse value) {
        this._return = value;
    }
}
