/*
 * Returns the result of initialising a payment: a payment URL typed as xs:anyURI, the payment
 * transaction id, and a list of delivery id mappings, written in the order propOrder fixes.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(
		name = "InitialisePaymentResponse",
		propOrder = {"paymentUrl", "paymentTransactionId", "deliveryIdMappings"}
)
public class InitialisePaymentResponse implements Serializable {

	private static final long serialVersionUID = -2114671621081339850L;
	private String paymentUrl;
	private long paymentTransactionId;
	private List<DeliveryIdMapping> deliveryIdMappings;

	public InitialisePaymentResponse() {
	}

	// XmlSchemaType anyURI types the element as xs:anyURI in the schema, while the Java value
	// stays a plain String with no URL checking here.
	@XmlElement(required = true)
	@XmlSchemaType(name = "anyURI")
	public String getPaymentUrl() {
		return this.paymentUrl;
	}

	public void setPaymentUrl(String value) {
		this.paymentUrl = value;
	}

	@XmlElement(required = true)
	public long getPaymentTransactionId() {
		return this.paymentTransactionId;
	}

	public void setPaymentTransactionId(long value) {
		this.paymentTransactionId = value;
	}

	public void setDeliveryIdMappings(List<DeliveryIdMapping> deliveryIdMappings) {
		this.deliveryIdMappings = deliveryIdMappings;
	}

	// The element is required in the schema, yet there is no lazy creation, so this returns null
	// until setDeliveryIdMappings is called, and a null list is left out when marshalling.
	@XmlElement(required = true)
	public List<DeliveryIdMapping> getDeliveryIdMappings() {
		return this.deliveryIdMappings;
	}
}
