package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Article complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Article", propOrder = { "articleId", "articleName", "quantity", "articlePrice", "totalPrice",
		"totalPriceVatIncluded", "tax", "orderNo", "companyCode", "taxRate", "taxCountry", "customerId",
		"quantityDecimals", "articleDescription", "freetext", "footnoteText", "referenceText", "taxCode" })
public class Article {

	// Binding is field-based (XmlAccessType.FIELD), so JAXB reads and writes these fields directly
	// and never calls the accessors below. Logic added to a setter is skipped on unmarshalling.
	// Every field must be listed in propOrder on the class, and that list also fixes the element
	// order in the XML.
	@XmlElement(required = true)
	protected String articleId;
	// required = true marks the element as mandatory in a generated schema. JAXB alone does not
	// reject a document that omits it unless schema validation is enabled, and the field is then
	// left null.
	@XmlElement(required = true)
	protected String articleName;
	// The long and int fields are primitives. A missing element leaves 0, so a caller cannot tell
	// an absent value from an explicit zero.
	protected long quantity;
	protected long articlePrice;
	// Nothing in this class ties the price fields together. totalPrice, totalPriceVatIncluded and
	// tax are kept exactly as set, with no check against quantity or articlePrice.
	protected long totalPrice;
	protected long totalPriceVatIncluded;
	protected long tax;
	// orderNo and companyCode are required elements. customerId and the text fields below are
	// optional and stay null when absent.
	@XmlElement(required = true)
	protected String orderNo;
	@XmlElement(required = true)
	protected String companyCode;
	// taxRate is an int while the amounts are long, so the rate is held as a whole number with no
	// fraction.
	protected int taxRate;
	protected String taxCountry;
	protected String customerId;
	// quantityDecimals is kept apart from quantity, and this class never applies it to quantity.
	protected int quantityDecimals;
	protected String articleDescription;
	protected String freetext;
	protected String footnoteText;
	protected String referenceText;
	protected String taxCode;

	/**
	 * Gets the value of the articleId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getArticleId() {
		return articleId;
	}

	/**
	 * Sets the value of the articleId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setArticleId(String value) {
		this.articleId = value;
	}

	/**
	 * Gets the value of the articleName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getArticleName() {
		return articleName;
	}

	/**
	 * Sets the value of the articleName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setArticleName(String value) {
		this.articleName = value;
	}

	/**
	 * Gets the value of the quantity property.
	 * 
	 */
	public long getQuantity() {
		return quantity;
	}

	/**
	 * Sets the value of the quantity property.
	 * 
	 */
	public void setQuantity(long value) {
		this.quantity = value;
	}

	/**
	 * Gets the value of the articlePrice property.
	 * 
	 */
	public long getArticlePrice() {
		return articlePrice;
	}

	/**
	 * Sets the value of the articlePrice property.
	 * 
	 */
	public void setArticlePrice(long value) {
		this.articlePrice = value;
	}

	/**
	 * Gets the value of the totalPrice property.
	 * 
	 */
	public long getTotalPrice() {
		return totalPrice;
	}

	/**
	 * Sets the value of the totalPrice property.
	 * 
	 */
	public void setTotalPrice(long value) {
		this.totalPrice = value;
	}

	/**
	 * Gets the value of the totalPriceVatIncluded property.
	 * 
	 */
	public long getTotalPriceVatIncluded() {
		return totalPriceVatIncluded;
	}

	/**
	 * Sets the value of the totalPriceVatIncluded property.
	 * 
	 */
	public void setTotalPriceVatIncluded(long value) {
		this.totalPriceVatIncluded = value;
	}

	/**
	 * Gets the value of the tax property.
	 * 
	 */
	public long getTax() {
		return tax;
	}

	/**
	 * Sets the value of the tax property.
	 * 
	 */
	public void setTax(long value) {
		this.tax = value;
	}

	/**
	 * Gets the value of the orderNo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * Sets the value of the orderNo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOrderNo(String value) {
		this.orderNo = value;
	}

	/**
	 * Gets the value of the companyCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * Sets the value of the companyCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCompanyCode(String value) {
		this.companyCode = value;
	}

	/**
	 * Gets the value of the taxRate property.
	 * 
	 */
	public int getTaxRate() {
		return taxRate;
	}

	/**
	 * Sets the value of the taxRate property.
	 * 
	 */
	public void setTaxRate(int value) {
		this.taxRate = value;
	}

	/**
	 * Gets the value of the taxCountry property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTaxCountry() {
		return taxCountry;
	}

	/**
	 * Sets the value of the taxCountry property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTaxCountry(String value) {
		this.taxCountry = value;
	}

	/**
	 * Gets the value of the customerId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustomerId() {
		return customerId;
	}

	/**
	 * Sets the value of the customerId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCustomerId(String value) {
		this.customerId = value;
	}

	/**
	 * Gets the value of the quantityDecimals property.
	 * 
	 */
	public int getQuantityDecimals() {
		return quantityDecimals;
	}

	/**
	 * Sets the value of the quantityDecimals property.
	 * 
	 */
	public void setQuantityDecimals(int value) {
		this.quantityDecimals = value;
	}

	/**
	 * Gets the value of the articleDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getArticleDescription() {
		return articleDescription;
	}

	/**
	 * Sets the value of the articleDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setArticleDescription(String value) {
		this.articleDescription = value;
	}

	/**
	 * Gets the value of the freetext property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFreetext() {
		return freetext;
	}

	/**
	 * Sets the value of the freetext property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFreetext(String value) {
		this.freetext = value;
	}

	/**
	 * Gets the value of the footnoteText property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFootnoteText() {
		return footnoteText;
	}

	/**
	 * Sets the value of the footnoteText property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFootnoteText(String value) {
		this.footnoteText = value;
	}

	/**
	 * Gets the value of the referenceText property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReferenceText() {
		return referenceText;
	}

	/**
	 * Sets the value of the referenceText property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReferenceText(String value) {
		this.referenceText = value;
	}

	/**
	 * Gets the value of the taxCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTaxCode() {
		return taxCode;
	}

	/**
	 * Sets the value of the taxCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTaxCode(String value) {
		this.taxCode = value;
	}

}
