/*
 * Describes one order line for the XML payment API: identifiers, quantity, price and tax amounts,
 * and optional texts, each bound by JAXB through its getter/setter pair. The class only stores
 * values and computes or checks nothing, so whoever fills it must keep the amounts consistent with
 * each other.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(name = "Article", propOrder = {"articleId", "articleName", "quantity", "articlePrice", "totalPrice", "totalPriceVatIncluded", "tax", "orderNo", "companyCode", "taxRate", "taxCountry", "customerId", "quantityDecimals", "articleDescription", "freetext", "footnoteText", "referenceText", "taxCode"})
public class Article implements Serializable {

    private String articleId;
    private String articleName;
    // Quantity and the amounts are plain longs with no unit or scale enforced here. totalPrice,
    // tax and totalPriceVatIncluded are not derived from quantity and articlePrice, so a caller
    // that changes one must set the others itself.
    private long quantity;
    private long articlePrice;
    private long totalPrice;
    private long totalPriceVatIncluded;
    private long tax;
    private String orderNo;
    private String companyCode;
    private int taxRate;
    private String taxCountry;
    private String customerId;
    // Marked optional in the schema, but as a primitive int it is still written, as 0 when never
    // set.
    private int quantityDecimals;
    private String articleDescription;
    // The optional string fields, such as this one, articleDescription, taxCountry, customerId and
    // taxCode, may be null, and JAXB then writes no element for them.
    private String freetext;
    private String footnoteText;
    private String referenceText;
    private String taxCode;

    @XmlElement(required = true)
    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    @XmlElement(required = true)
    public String getArticleName() {
        return articleName;
    }

    // Several setters name their parameter value; binding follows the getter/setter property name,
    // not the parameter name.
    public void setArticleName(String value) {
        this.articleName = value;
    }

    @XmlElement(required = false)
    public String getArticleDescription() {
        return articleDescription;
    }

    public void setArticleDescription(String value) {
        this.articleDescription = value;
    }

    @XmlElement(required = true)
    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    @XmlElement(required = true)
    public long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    @XmlElement(required = true)
    public long getTax() {
        return tax;
    }

    public void setTax(long value) {
        this.tax = value;
    }

    @XmlElement(required = true)
    public int getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(int taxRate) {
        this.taxRate = taxRate;
    }

    @XmlElement(required = false)
    public String getFreetext() {
        return freetext;
    }

    public void setFreetext(String value) {
        this.freetext = value;
    }

    @XmlElement(required = false)
    public String getReferenceText() {
        return referenceText;
    }

    public void setReferenceText(String value) {
        this.referenceText = value;
    }

    @XmlElement(required = true)
    public long getArticlePrice() {
        return articlePrice;
    }

    public void setArticlePrice(long articlePrice) {
        this.articlePrice = articlePrice;
    }

    @XmlElement(required = false)
    public String getTaxCountry() {
        return taxCountry;
    }

    public void setTaxCountry(String taxCountry) {
        this.taxCountry = taxCountry;
    }

    @XmlElement(required = true)
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @XmlElement(required = true)
    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String value) {
        this.companyCode = value;
    }

    // The order of setters and getters in the source has no effect on the XML; element order comes
    // only from propOrder.
    public void setFootnoteText(String footnoteText) {
        this.footnoteText = footnoteText;
    }

    @XmlElement(required = false)
    public String getFootnoteText() {
        return footnoteText;
    }

    public void setTotalPriceVatIncluded(long totalPriceVatIncluded) {
        this.totalPriceVatIncluded = totalPriceVatIncluded;
    }

    @XmlElement(required = true)
    public long getTotalPriceVatIncluded() {
        return totalPriceVatIncluded;
    }

    @XmlElement(required = false)
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String value) {
        this.customerId = value;
    }

    @XmlElement(required = false)
    public int getQuantityDecimals() {
        return quantityDecimals;
    }

    public void setQuantityDecimals(int quantityDecimals) {
        this.quantityDecimals = quantityDecimals;
    }

    @XmlElement(required = false)
    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

}
