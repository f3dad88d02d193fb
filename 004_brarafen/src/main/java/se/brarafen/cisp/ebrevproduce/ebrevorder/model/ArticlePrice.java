/*
 * Holds one price line of an order as a plain mutable bean, and Order keeps a list of these. There
 * is only the default constructor, so every field stays null until its setter is called.
 */
package se.brarafen.cisp.ebrevproduce.ebrevorder.model;

import java.math.BigDecimal;

/**
 * One priced article of an eBrev order, read from its price schema; prices in kronor.
 */
public class ArticlePrice {

    private String companyCode;
    /**
     * A boxed Integer, so an unset count is null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer count;
    private String itemName;
    private String itemNo;
    private String type;
    /**
     * The amounts use BigDecimal, so they keep their exact decimal digits instead of the rounding
     * that a double would bring.
     */
    private BigDecimal price;
    private BigDecimal priceVat;
    private BigDecimal unitPrice;
    private BigDecimal vat;
    /**
     * deliveryId is kept as text and is not checked against any Order field here.
     */
    private String deliveryId;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getPriceVat() {
        return priceVat;
    }

    public void setPriceVat(BigDecimal priceVat) {
        this.priceVat = priceVat;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public BigDecimal getVat() {
        return vat;
    }

    public void setVat(BigDecimal vat) {
        this.vat = vat;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }
}
