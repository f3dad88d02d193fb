package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FinalisePaymentException complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="FinalisePaymentException">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="errorCode" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="errorSpec" type="{http://ws.model.paymentsolution.app.cisp.brarafen.se/}errorSpec" minOccurs="0"/>
 *         &lt;element name="localisedMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="message" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="paymentTransactionId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinalisePaymentException", propOrder = {
    "errorCode",
    "errorSpec",
    "localisedMessage",
    "message",
    "paymentTransactionId"
})
public class FinalisePaymentException {

    // errorCode and paymentTransactionId are primitives because the schema makes both required.
    // Each defaults to 0 when never set, and that 0 is still written to XML, so a receiver cannot
    // tell an unset value from a real 0.
    protected int errorCode;
    // errorSpec and the two strings are optional in the schema and are left out of the XML when
    // null. errorSpec is read and written through the @XmlEnumValue strings of ErrorSpec, so an
    // unlisted string cannot be mapped to a constant.
    protected ErrorSpec errorSpec;
    protected String localisedMessage;
    // This class is a plain fault bean, not a Throwable. The message field is separate from the
    // message of the exception that wraps the bean, and the two need not agree.
    protected String message;
    protected long paymentTransactionId;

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

    /**
     * Gets the value of the paymentTransactionId property.
     * 
     */
    public long getPaymentTransactionId() {
        return paymentTransactionId;
    }

    /**
     * Sets the value of the paymentTransactionId property.
     * 
     */
    public void setPaymentTransactionId(long value) {
        this.paymentTransactionId = value;
    }

}
