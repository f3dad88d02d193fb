/*
 * JPA entity for one line of a payment transaction in payment_transaction_row: article, price,
 * quantity, tax and order details, each mapped through its getter. Quantities and tax rates are
 * stored as scaled integers. The transient "SapStyle" getters render them as decimal strings
 * through fixedPrecisionToString, which uses raiseTenBy for the scale factor.
 */
package se.brarafen.cisp.app.paymentsolution.domain;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "payment_transaction_row")
public class PaymentTransactionRow {

	@Id
	@GeneratedValue(generator = "PaymentTransactionRowSeq")
	@SequenceGenerator(name = "PaymentTransactionRowSeq", sequenceName = "PAYMENT_TRANSACTION_ROW_SEQ", allocationSize = 1)
	@Column(name = "payment_transaction_row_id", nullable = false)
	public Long getPaymentTransactionRowId() {
		return paymentTransactionRowId;
	}

	public void setPaymentTransactionRowId(Long paymentTransactionRowId) {
		this.paymentTransactionRowId = paymentTransactionRowId;
	}

	/**
	 * Lazy, so the parent transaction is only loaded when first accessed, which requires an open
	 * persistence context.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "payment_transaction_id", nullable = false)
	public PaymentTransaction getPaymentTransaction() {
		return paymentTransaction;
	}

	public void setPaymentTransaction(PaymentTransaction paymentTransaction) {
		this.paymentTransaction = paymentTransaction;
	}

	@Column(name = "row_no", nullable = false)
	public Long getRowNo() {
		return rowNo;
	}

	public void setRowNo(Long rowNo) {
		this.rowNo = rowNo;
	}

	@Column(name = "article_id", nullable = false)
	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	@Column(name = "article_name", nullable = false, length = 128)
	public String getArticleName() {
		return articleName;
	}

	public void setArticleName(String articleName) {
		this.articleName = articleName;
	}

	@Column(name = "article_price", nullable = false)
	public Long getArticlePrice() {
		return articlePrice;
	}

	public void setArticlePrice(Long articlePrice) {
		this.articlePrice = articlePrice;
	}

	@Column(name = "quantity", nullable = false)
	public Long getQuantity() {
		return quantity;
	}

	public void setQuantity(Long quantity) {
		this.quantity = quantity;
	}

	@Column(name = "total_price", nullable = false)
	public Long getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Long totalPrice) {
		this.totalPrice = totalPrice;
	}

	@Column(name = "tax", nullable = false)
	public Long getTax() {
		return tax;
	}

	public void setTax(Long tax) {
		this.tax = tax;
	}

	/**
	 * A primitive int with an implied two decimal places, as getTaxRateSapStyle shows; 2500 reads
	 * as 25.00.
	 */
	@Column(name = "tax_rate", nullable = false)
	public int getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(int taxRate) {
		this.taxRate = taxRate;
	}

	@Column(name = "tax_country", nullable = false)
	public String getTaxCountry() {
		return taxCountry;
	}

	public void setTaxCountry(String taxCountry) {
		this.taxCountry = taxCountry;
	}

	@Column(name = "tax_code", nullable = true, length = 2)
	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	@Column(name = "freetext", nullable = true, length = 512)
	public String getFreetext() {
		return freetext;
	}

	public void setFreetext(String freetext) {
		this.freetext = freetext;
	}

	@Column(name = "reference_text", nullable = true, length = 512)
	public String getReferenceText() {
		return referenceText;
	}

	public void setReferenceText(String referenceText) {
		this.referenceText = referenceText;
	}

	@Column(name = "article_description", nullable = true, length = 512)
	public String getArticleDescription() {
		return articleDescription;
	}

	public void setArticleDescription(String articleDescription) {
		this.articleDescription = articleDescription;
	}

	@Column(name = "delivery_id", nullable = false, length = 256)
	public String getDeliveryId() {
		return deliveryId;
	}

	public void setDeliveryId(String deliveryId) {
		this.deliveryId = deliveryId;
	}

	@Column(name = "order_no", nullable = false, length = 128)
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	@Column(name = "company_code", nullable = false, length = 64)
	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	@Column(name = "customer_id", nullable = false)
	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	@Column(name = "footnote_text", nullable = true, length = 256)
	public String getFootnoteText() {
		return footnoteText;
	}

	public void setFootnoteText(String footnoteText) {
		this.footnoteText = footnoteText;
	}

	@Column(name = "total_price_vat_included", nullable = false)
	public Long getTotalPriceVatIncluded() {
		return totalPriceVatIncluded;
	}

	public void setTotalPriceVatIncluded(Long totalPriceVatIncluded) {
		this.totalPriceVatIncluded = totalPriceVatIncluded;
	}

	/**
	 * The number of implied decimals in quantity; the column may be null.
	 */
	@Column(name = "quantity_decimals", nullable = true)
	public Integer getQuantityDecimals() {
		return quantityDecimals;
	}

	public void setQuantityDecimals(Integer quantityDecimals) {
		this.quantityDecimals = quantityDecimals;
	}

	/**
	 * Treats taxRate as a value with two implied decimals. For 2500, the divisor is 100, the whole
	 * part is "25" and the remainder "0" is padded to "00", giving "25.00".
	 */
	@Transient
	public String getTaxRateSapStyle() {
		long taxRate = getTaxRate();

		return fixedPrecisionToString(taxRate, 2, '.');
	}

	/**
	 * Scales quantity by quantityDecimals with a dot separator; 1500 with 3 decimals gives
	 * "1.500". Both values are unboxed, so a null quantity or quantityDecimals throws
	 * NullPointerException.
	 */
	@Transient
	public String getQuantitySapStyle() {
		long quantity = getQuantity();

		return fixedPrecisionToString(quantity, getQuantityDecimals(), '.');
	}

	/**
	 * Same as above with a caller-chosen separator; 1500 with 3 decimals and ',' gives "1,500".
	 */
	@Transient
	public String getQuantitySapStyle(char decSep) {
		long quantity = getQuantity();

		return fixedPrecisionToString(quantity, getQuantityDecimals(), decSep);
	}

	/**
	 * Formats a scaled integer as a decimal string, returning the plain number when there are no
	 * decimals.
	 */
	@Transient
	private String fixedPrecisionToString(long n, long numDecimals, char decSep) {
		if (numDecimals == 0) {
			return "" + n;
		}

		// The sign is written separately and both parts use Math.abs, because integer division of
		// -5 by 100 gives 0 and would lose it. Tracing -5 with 2 decimals gives "-0" and "5",
		// which is padded to "-0.05"; -250 gives "-2" and "50", so "-2.50".
		long divisor = raiseTenBy(numDecimals);
		String wholes = (n < 0 ? "-" : "") + Math.abs(n / divisor);
		String decimals = "" + Math.abs(n % divisor);

		// Restores the leading zeros of the fraction; a remainder of 7 with 3 decimals becomes
		// "007".
		while (decimals.length() < numDecimals) {
			decimals = "0" + decimals;
		}

		return wholes + decSep + decimals;
	}

	/**
	 * Computes 10 to the power n recursively, for example 3 gives 1000; zero or negative n gives
	 * 1. Values of n above 18 overflow long.
	 */
	@Transient
	private long raiseTenBy(long n) {
		if (n <= 0) {
			return 1;
		}

		return 10 * raiseTenBy(n - 1);
	}

	/**
	 * Backing fields for the getter-mapped columns; taxRate is primitive, so it defaults to 0
	 * rather than null.
	 */
	private Long paymentTransactionRowId;
	private PaymentTransaction paymentTransaction;
	private Long rowNo;
	private String articleId;
	private String articleName;
	private Long articlePrice;
	private Long quantity;
	private Long totalPrice;
	private Long totalPriceVatIncluded;
	private Long tax;
	private int taxRate;
	private String taxCountry;
	private String taxCode;
	private String deliveryId;
	private String orderNo;
	private String companyCode;
	private String customerId;
	private Integer quantityDecimals;
	private String articleDescription;
	private String freetext;
	private String footnoteText;
	private String referenceText;

}
