/*
 * Holds the fields shared by payment initialisation requests: client id, payment method id,
 * totals, a capture flag and the article list. InitialisePaymentRequest extends it, and JAXB
 * writes these inherited elements before the subclass's own. propOrder fixes their order in the
 * XML and must list every mapped property.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(
		name = "PaymentBaseRequest",
		propOrder = {"clientId", "paymentMethod", "totalAmount", "totalAmountNoTax", "totalTax", "captureNow", "articles"}
)
public class InitialisePaymentBaseRequest implements Serializable {
	// Amounts are longs, and nothing here checks that totalAmount equals totalAmountNoTax plus
	// totalTax; the values are stored as given.
	private long clientId;
	// paymentMethod is a numeric id here, unlike the String form used in
	// GetTransactionDetailsResponse.
	private long paymentMethod;
	private long totalAmount;
	private long totalAmountNoTax;
	private long totalTax;
	private boolean captureNow;
	private List<Article> articles;

	public InitialisePaymentBaseRequest() {
	}

	@XmlElement(required = true)
	public long getClientId() {
		return this.clientId;
	}

	public void setClientId(long value) {
		this.clientId = value;
	}

	@XmlElement(required = true)
	public long getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(long value) {
		this.paymentMethod = value;
	}

	@XmlElement(required = true)
	public long getTotalAmount() {
		return this.totalAmount;
	}

	public void setTotalAmount(long value) {
		this.totalAmount = value;
	}

	@XmlElement(required = true)
	public long getTotalAmountNoTax() {
		return this.totalAmountNoTax;
	}

	public void setTotalAmountNoTax(long totalAmountNoTax) {
		this.totalAmountNoTax = totalAmountNoTax;
	}

	@XmlElement(required = true)
	public long getTotalTax() {
		return this.totalTax;
	}

	public void setTotalTax(long value) {
		this.totalTax = value;
	}

	@XmlElement(required = true)
	public boolean isCaptureNow() {
		return this.captureNow;
	}

	public void setCaptureNow(boolean captureNow) {
		this.captureNow = captureNow;
	}

	@XmlElement(required = true)
	public List<Article> getArticles() {
		// Creating the list on demand means that a null passed to setArticles is replaced by a new
		// empty list on the next get.
		if (articles == null) {
			articles = new ArrayList<>();
		}
		return articles;
	}

	public void setArticles(List<Article> articles) {
		this.articles = articles;
	}
}
