package se.brarafen.cisp.app.paymentsolution.model.api;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for InitialisePaymentResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InitialisePaymentResponse", propOrder = { "paymentUrl", "paymentTransactionId", "deliveryIdMappings" })
public class InitialisePaymentResponse {

	// XmlSchemaType declares the element as xs:anyURI in the schema, while the Java value stays a
	// String. No URI check is made on set.
	@XmlElement(required = true)
	@XmlSchemaType(name = "anyURI")
	protected String paymentUrl;
	// Primitive, so a missing element reads back as 0.
	protected long paymentTransactionId;
	@XmlElement(required = true)
	protected List<DeliveryIdMapping> deliveryIdMappings;

	/**
	 * Gets the value of the paymentUrl property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPaymentUrl() {
		return paymentUrl;
	}

	/**
	 * Sets the value of the paymentUrl property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPaymentUrl(String value) {
		this.paymentUrl = value;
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

	/**
	 * Gets the value of the deliveryIdMappings property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the deliveryIdMappings property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDeliveryIdMappings().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DeliveryIdMapping }
	 * 
	 * 
	 */
	public List<DeliveryIdMapping> getDeliveryIdMappings() {
		// Created on first access, so the getter never returns null. There is no setter, so
		// callers and subclasses fill the returned list.
		if (deliveryIdMappings == null) {
			deliveryIdMappings = new ArrayList<DeliveryIdMapping>();
		}
		return this.deliveryIdMappings;
	}

}
