/*
 * Stores a price in ITEMNOTES_PRICE, copied from the request Price, and compares prices by value:
 * two rows with the same currency, amounts and VAT rate are equal whatever their ids. After
 * construction only the two amounts have setters.
 */
package se.brarafen.cisp.app.itemnotes.domain.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A price of a consignment (total or base service) or of an additional service, in the smallest
 * unit of the currency (öre): with and without VAT, and the VAT rate in percent.
 */
@Entity(name = "ITEMNOTES_PRICE")
@XmlAccessorType(XmlAccessType.NONE)
public class Price implements Serializable {

    /**
     * Each insert takes the next ITEMNOTES_PRICE_SEQ value, one database call per id since
     * allocationSize is 1; the id is null until the entity is persisted.
     */
    @Id
    @Column(name = "PRICE_ID")
    @GeneratedValue(generator = "PriceSeq", strategy = GenerationType.SEQUENCE)
    @SequenceGenerator(name = "PriceSeq", sequenceName = "ITEMNOTES_PRICE_SEQ", allocationSize = 1)
    private Long id;

    @XmlElement
    @Column(name = "CURRENCY")
    private String currency;

    @XmlElement
    @Column(name = "AMOUNT")
    private Long amount;

    @XmlElement
    @Column(name = "AMOUNT_NO_VAT")
    private Long amountNoVat;

    @XmlElement
    @Column(name = "VAT")
    private Double vat;

    /**
     * For JPA; outside code builds prices through the copying constructor.
     */
    protected Price() {
    }

    /**
     * Copies the four values without checks; a null argument throws NullPointerException.
     */
    public Price(se.brarafen.cisp.app.itemnotes.model.business.request.Price price) {
        this.currency = price.getCurrency();
        this.amount = price.getAmount();
        this.amountNoVat = price.getAmountNoVat();
        this.vat = price.getVat();
    }

    public Long getId() {
        return id;
    }

    public String getCurrency() {
        return currency;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Long getAmountNoVat() {
        return amountNoVat;
    }

    public void setAmountNoVat(Long amountNoVat) {
        this.amountNoVat = amountNoVat;
    }

    public Double getVat() {
        return vat;
    }

    /** Two prices are equal when currency, amounts and VAT are. */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Price)) {
            return false;
        }
        Price other = (Price) obj;
        // The id is not compared, so an unsaved copy equals its stored row; changing an amount
        // changes both equality and the hash.
        return equal(currency, other.currency) && equal(amount, other.amount) && equal(amountNoVat, other.amountNoVat) && equal(vat, other.vat);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, with null counting as 0, so equal prices
        // share a hash.
        return java.util.Arrays.hashCode(new Object[] { currency, amount, amountNoVat, vat });
    }

    private static boolean equal(Object one, Object other) {
        // Null-safe: two nulls are equal, but one null is not. Doubles use Double.equals, so NaN
        // equals NaN but 0.0 does not equal -0.0.
        return one == null ? other == null : one.equals(other);
    }
}
