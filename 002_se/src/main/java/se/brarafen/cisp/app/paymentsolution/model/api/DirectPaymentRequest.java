package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for directPaymentRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "directPaymentRequest", propOrder = { "legalAddress", "billingAddress", "customer", "currency",
		"language" })
public class DirectPaymentRequest extends InitialisePaymentBaseRequest {

	// The elements of InitialisePaymentBaseRequest are written first, then these in propOrder order, because
	// JAXB places superclass properties before subclass ones.
	@XmlElement(required = true)
	protected Address legalAddress;
	// Optional, and null when absent, unlike legalAddress and customer, which the schema marks as
	// required.
	protected Address billingAddress;
	@XmlElement(required = true)
	protected Customer customer;
	// currency and language are free strings. No value list is enforced here, and both are null
	// when the element is missing.
	protected String currency;
	protected String language;

	/**
	 * Gets the value of the legalAddress property.
	 * 
	 * @return possible object is {@link Address }
	 * 
	 */
	public Address getLegalAddress() {
		return legalAddress;
	}

	/**
	 * Sets the value of the legalAddress property.
	 * 
	 * @param value
	 *            allowed object is {@link Address }
	 * 
	 */
	public void setLegalAddress(Address value) {
		this.legalAddress = value;
	}

	/**
	 * Gets the value of the billingAddress property.
	 * 
	 * @return possible object is {@link Address }
	 * 
	 */
	public Address getBillingAddress() {
		return billingAddress;
	}

	/**
	 * Sets the value of the billingAddress property.
	 * 
	 * @param value
	 *            allowed object is {@link Address }
	 * 
	 */
	public void setBillingAddress(Address value) {
		this.billingAddress = value;
	}

	/**
	 * Gets the value of the customer property.
	 * 
	 * @return possible object is {@link Customer }
	 * 
	 */
	public Customer getCustomer() {
		return customer;
	}

	/**
	 * Sets the value of the customer property.
	 * 
	 * @param value
	 *            allowed object is {@link Customer }
	 * 
	 */
	public void setCustomer(Customer value) {
		this.customer = value;
	}

	/**
	 * Gets the value of the currency property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * Sets the value of the currency property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCurrency(String value) {
		this.currency = value;
	}

	/**
	 * Gets the value of the language property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLanguage() {
		return language;
	}

	/**
	 * Sets the value of the language property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLanguage(String value) {
		this.language = value;
	}

}
