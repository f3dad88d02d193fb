/*
 * Describes the search filters for a transaction listing, bound to XML through its fields. With
 * NONE access only the annotated fields map, so the getters and setters are plain Java helpers and
 * take no part in binding. Callers use hasDateInterval and hasAmountInterval to learn whether a
 * date or amount range filter was given.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must name every mapped field; a new annotated field that is not listed here makes JAXB
 * reject the class.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(
		name = "GetTransactionsRequest",
		propOrder = {"amountFrom", "amountTo", "cardAuthCode", "currency", "dateFrom", "dateTo", "orderNo", "paymentTransactionId", "receiptId", "referenceText"}
)
public class GetTransactionsRequest implements Serializable {
	@XmlElement(required = false)
	private long receiptId;

	@XmlElement(required = false)
	private long paymentTransactionId;

	@XmlElement(required = false)
	private String cardAuthCode;

	@XmlElement(required = false)
	private String orderNo;

	@XmlElement(required = false)
	private String referenceText;

	@XmlElement(required = false)
	private Date dateFrom;

	@XmlElement(required = false)
	private Date dateTo;

	// defaultValue -1 is the schema default, and negative values are what hasAmountInterval treats
	// as an unset bound.
	@XmlElement(required = true, defaultValue = "-1")
	private long amountFrom;

	@XmlElement(required = true, defaultValue = "-1")
	private long amountTo;

	@XmlElement(required = false)
	private String currency;


	// Boxes the primitive field, so the result is never null; an absent id reads as 0.
	public Long getReceiptId() {
		return this.receiptId;
	}

	public void setReceiptId(long receiptId) {
		this.receiptId = receiptId;
	}

	public long getPaymentTransactionId() {
		return this.paymentTransactionId;
	}

	public void setPaymentTransactionId(long paymentTransactionId) {
		this.paymentTransactionId = paymentTransactionId;
	}

	public String getCardAuthCode() {
		return this.cardAuthCode;
	}

	public void setCardAuthCode(String cardAuthCode) {
		this.cardAuthCode = cardAuthCode;
	}

	public String getOrderNo() {
		return this.orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getReferenceText() {
		return this.referenceText;
	}

	public void setReferenceText(String referenceText) {
		this.referenceText = referenceText;
	}

	@edu.umd.cs.findbugs.annotations.SuppressWarnings
	public Date getDateFrom() {
		return this.dateFrom;
	}

	@edu.umd.cs.findbugs.annotations.SuppressWarnings
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	@edu.umd.cs.findbugs.annotations.SuppressWarnings
	public Date getDateTo() {
		return this.dateTo;
	}

	@edu.umd.cs.findbugs.annotations.SuppressWarnings
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	public long getAmountFrom() {
		return this.amountFrom;
	}

	public void setAmountFrom(long amountFrom) {
		this.amountFrom = amountFrom;
	}

	public long getAmountTo() {
		return this.amountTo;
	}

	public void setAmountTo(long amountTo) {
		this.amountTo = amountTo;
	}

	public String getCurrency() {
		return this.currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	// True when either end is set, so an open-ended range such as only dateFrom still counts as an
	// interval.
	public boolean hasDateInterval() {
		return dateFrom != null || dateTo != null;
	}

	// Example: amountFrom -1 and amountTo 500 gives true (upper bound only), while both at -1
	// gives false; a bound of 0 counts as set.
	public boolean hasAmountInterval() {
		return amountFrom >= 0 || amountTo >= 0;
	}

}
