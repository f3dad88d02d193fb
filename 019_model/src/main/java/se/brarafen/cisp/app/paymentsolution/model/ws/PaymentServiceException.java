package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the fields directly, not through the accessors. propOrder fixes the
 * element order in the XML and must list every mapped field by its exact field name, so adding or
 * renaming a field requires updating it here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentServiceException", propOrder = {
    "errorCode",
    "errorSpec",
    "localisedMessage",
    "message"
})
public class PaymentServiceException {

    // A primitive int always marshals and defaults to 0 when unset, so a missing error code cannot
    // be told apart from code 0.
    protected int errorCode;
    protected ErrorSpec errorSpec;
    protected String localisedMessage;
    protected String message;

    /**
     * Gets the value of the errorCode property.
     * 
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Sets the value of the errorCode property.
     * 
     */
    public void setErrorCode(int value) {
        this.errorCode = value;
    }

    /**
     * Gets the value of the errorSpec property.
     * 
     * @return
     *     possible object is
     *     {@link ErrorSpec }
     *     
     */
    public ErrorSpec getErrorSpec() {
        return errorSpec;
    }

    /**
     * Sets the value of the errorSpec property.
     * 
     * @param value
     *     allowed object is
     *     {@link ErrorSpec }
     *     
     */
    public void setErrorSpec(ErrorSpec value) {
        this.errorSpec = value;
    }

    /**
     * Gets the value of the localisedMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocalisedMessage() {
        return localisedMessage;
    }

    /**
     * Sets the value of the localisedMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocalisedMessage(String value) {
        this.localisedMessage = value;
    }

    /**
     * Gets the value of the message property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessage(String value) {
        this.message = value;
    }

}
