package se.brarafen.cisp.app.paymentsolution.model.api;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PaymentBaseRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentBaseRequest", propOrder = { "clientId", "paymentMethod", "totalAmount", "totalAmountNoTax",
		"totalTax", "captureNow", "articles" })
public class PaymentBaseRequest {

	// Only articles is marked required. The numeric and boolean fields are primitives, so a
	// missing element leaves 0 or false and cannot be told apart from one sent with that value.
	protected long clientId;
	// Held as a long number, not as a PaymentMethod object.
	protected long paymentMethod;
	// The three totals are independent fields. Nothing here checks that totalAmount equals
	// totalAmountNoTax plus totalTax, or that they match the articles.
	protected long totalAmount;
	protected long totalAmountNoTax;
	protected long totalTax;
	// A missing captureNow reads back as false.
	protected boolean captureNow;
	@XmlElement(required = true)
	protected List<Article> articles;

	/**
	 * Gets the value of the clientId property.
	 * 
	 */
	public long getClientId() {
		return clientId;
	}

	/**
	 * Sets the value of the clientId property.
	 * 
	 */
	public void setClientId(long value) {
		this.clientId = value;
	}

	/**
	 * Gets the value of the paymentMethod property.
	 * 
	 */
	public long getPaymentMethod() {
		return paymentMethod;
	}

	/**
	 * Sets the value of the paymentMethod property.
	 * 
	 */
	public void setPaymentMethod(long value) {
		this.paymentMethod = value;
	}

	/**
	 * Gets the value of the totalAmount property.
	 * 
	 */
	public long getTotalAmount() {
		return totalAmount;
	}

	/**
	 * Sets the value of the totalAmount property.
	 * 
	 */
	public void setTotalAmount(long value) {
		this.totalAmount = value;
	}

	/**
	 * Gets the value of the totalAmountNoTax property.
	 * 
	 */
	public long getTotalAmountNoTax() {
		return totalAmountNoTax;
	}

	/**
	 * Sets the value of the totalAmountNoTax property.
	 * 
	 */
	public void setTotalAmountNoTax(long value) {
		this.totalAmountNoTax = value;
	}

	/**
	 * Gets the value of the totalTax property.
	 * 
	 */
	public long getTotalTax() {
		return totalTax;
	}

	/**
	 * Sets the value of the totalTax property.
	 * 
	 */
	public void setTotalTax(long value) {
		this.totalTax = value;
	}

	/**
	 * Gets the value of the captureNow property.
	 * 
	 */
	public boolean isCaptureNow() {
		return captureNow;
	}

	/**
	 * Sets the value of the captureNow property.
	 * 
	 */
	public void setCaptureNow(boolean value) {
		this.captureNow = value;
	}

	/**
	 * Gets the value of the articles property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the articles property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getArticles().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Article }
	 * 
	 * 
	 */
	public List<Article> getArticles() {
		// Created lazily, so callers never see null. There is no setter, so articles are added to
		// the returned list.
		if (articles == null) {
			articles = new ArrayList<Article>();
		}
		return this.articles;
	}

}
