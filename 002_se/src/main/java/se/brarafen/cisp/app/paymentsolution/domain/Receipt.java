/*
 * JPA entity for a receipt tied one-to-one to a payment transaction, holding a creation time,
 * optional PDF bytes and an optional password. Here the annotations are on the fields, so the
 * provider accesses state directly. The transient getPdfDataAsBase64 exposes the PDF as Base64
 * text.
 */
package se.brarafen.cisp.app.paymentsolution.domain;

import java.sql.Timestamp;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.codec.binary.Base64;

import edu.umd.cs.findbugs.annotations.SuppressWarnings;

@Entity
@Table(name = "receipt")
public class Receipt {

	@Id
	@GeneratedValue(generator = "ReceiptSeq")
	@SequenceGenerator(name = "ReceiptSeq", sequenceName = "RECEIPT_SEQ", allocationSize = 1)
	@Column(name = "receipt_id", nullable = false)
	private Long receiptId;

	@Column(name = "time_stamp", nullable = false)
	private Timestamp timestamp;

	/**
	 * Lazy one-to-one; the transaction is fetched only when first navigated.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "payment_transaction_id", nullable = false)
	private PaymentTransaction paymentTransaction;

	/**
	 * Lazy fetching of a basic attribute is only a hint in JPA, so the provider may still load the
	 * PDF bytes with the row.
	 */
	@Lob
	@Basic(fetch = FetchType.LAZY)
	@Column(name = "pdf_data", nullable = true)
	private byte[] pdfData;

	@Column(name = "receipt_password", nullable = true)
	private String receiptPassword;

	/**
	 * No-argument constructor, which JPA requires to instantiate loaded rows.
	 */
	public Receipt() {
	}

	/**
	 * Stamps the current time and leaves receiptId null so the sequence assigns it on persist.
	 */
	public Receipt(PaymentTransaction paymentTransaction) {
		super();
		this.timestamp = new Timestamp(System.currentTimeMillis());
		this.paymentTransaction = paymentTransaction;
	}

	public Long getReceiptId() {
		return receiptId;
	}

	public PaymentTransaction getPaymentTransaction() {
		return paymentTransaction;
	}

	public void setPaymentTransaction(PaymentTransaction paymentTransaction) {
		this.paymentTransaction = paymentTransaction;
	}

	public void setReceiptId(Long receiptId) {
		this.receiptId = receiptId;
	}

	public Timestamp getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Timestamp timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Stores the caller's array without copying, so later changes to it show up in the entity. The
	 * FindBugs annotation silences warnings about this.
	 */
	@SuppressWarnings
	public void setPdfData(byte[] pdfData) {
		this.pdfData = pdfData;
	}

	@SuppressWarnings
	public byte[] getPdfData() {
		return pdfData;
	}

	public void setReceiptPassword(String receiptPassword) {
		this.receiptPassword = receiptPassword;
	}

	public String getReceiptPassword() {
		return receiptPassword;
	}

	/**
	 * Returns null when there is no PDF, and otherwise the commons-codec Base64 encoding as a
	 * string.
	 */
	@Transient
	public String getPdfDataAsBase64() {
		return getPdfData() == null ? null : new String(Base64.encodeBase64(getPdfData()));
	}

}
