/*
 * Maps a JPA entity in table ITEMNOTES_LABEL. It has no setters and only a protected constructor,
 * so outside code can read its fields but never set them. Only the fields marked for XML are
 * written to XML, and labels sort by type, then by name.
 */
package se.brarafen.cisp.app.itemnotes.domain.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A form (blankett) or a packaging (förpackning) that a customer can order, by its product id;
 * ordered in the quantity given, billed to the customer number. Sorted by type, then name.
 */
@Entity(name = "ITEMNOTES_LABEL")
@XmlAccessorType(XmlAccessType.NONE)
public class Label implements Serializable, Comparable<Label> {

    @Id
    @Column(name = "LABEL_ID")
    private Long id;

    @XmlElement
    @Column(name = "PROD_ID")
    private String prodId;

    @XmlElement
    @Column(name = "NAME")
    private String name;

    @XmlElement
    @Column(name = "CUSTOMER_NUMBER")
    private String customerNumber;

    @XmlElement
    @Column(name = "QUANTITY")
    private Integer quantity;

    /**
     * Stored as the constant's name, so renaming a LabelType constant breaks reading existing
     * rows.
     */
    @XmlElement
    @Column(name = "LABEL_TYPE")
    @Enumerated(EnumType.STRING)
    private LabelType labelType;

    protected Label() {
    }

    public String getProdId() {
        return prodId;
    }

    public String getName() {
        return name;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public LabelType getLabelType() {
        return labelType;
    }

    @Override
    public int compareTo(Label other) {
        // Compares by enum declaration order, not alphabetical order; a null type on either side
        // throws NullPointerException.
        int byType = labelType.compareTo(other.labelType);
        // Ties fall to String.compareTo, which is case sensitive: "B" sorts before "a" since 'B'
        // is 66 and 'a' is 97.
        return byType != 0 ? byType : name.compareTo(other.name);
    }

    @Override
    public String toString() {
        return "Label[prodId=" + prodId + ", name=" + name + ", type=" + labelType + ", quantity=" + quantity + "]";
    }
}
