/*
 * Holds the customer, user, currency, language and transfer-text details of a payment request as
 * string properties, on top of what PaymentBaseRequest carries, for JAXB to map to and from XML.
 * Each getter and setter reads or writes one field with no checks, so callers can set them in any
 * order and any of them may stay null.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB reads and writes the protected fields directly, bypassing the setters.
 * propOrder fixes the element order of these eleven fields, and the inherited base-class elements
 * come before them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentRequest", propOrder = { "customerName",
		"customerAddress", "customerZip", "customerCity", "customerAtt",
		"customerCountry", "customerVatNo", "userId", "currency", "language",
		"transferText" })
public class PaymentRequest extends PaymentBaseRequest {
	// A field that is still null at marshalling is written as no element at all, since none of
	// these fields is marked nillable or required.
	protected String customerName;
	protected String customerAddress;
	protected String customerZip;
	protected String customerCity;
	protected String customerAtt;
	protected String customerCountry;
	protected String customerVatNo;
	protected String userId;
	protected String currency;
	protected String language;
	protected String transferText;

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String value) {
		this.customerName = value;
	}
	
	public String getCustomerAddress() {
		return customerAddress;
	}

	public void setCustomerAddress(String value) {
		this.customerAddress = value;
	}

	public String getCustomerZip() {
		return customerZip;
	}

	public void setCustomerZip(String value) {
		this.customerZip = value;
	}

	public String getCustomerCity() {
		return customerCity;
	}

	public void setCustomerCity(String value) {
		this.customerCity = value;
	}

	public String getCustomerAtt() {
		return customerAtt;
	}

	public void setCustomerAtt(String value) {
		this.customerAtt = value;
	}

	public String getCustomerCountry() {
		return customerCountry;
	}

	public void setCustomerCountry(String value) {
		this.customerCountry = value;
	}

	public String getCustomerVatNo() {
		return customerVatNo;
	}

	public void setCustomerVatNo(String value) {
		this.customerVatNo = value;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String value) {
		this.userId = value;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String value) {
		this.currency = value;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String value) {
		this.language = value;
	}

	public String getTransferText() {
		return transferText;
	}

	public void setTransferText(String value) {
		this.transferText = value;
	}
}
