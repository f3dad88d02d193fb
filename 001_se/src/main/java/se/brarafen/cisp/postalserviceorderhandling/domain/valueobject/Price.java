/*
 * Holds one price for XML exchange and validation: amounts excluding and including VAT, the VAT
 * figure, and an optional count and unit price. Nothing here derives one amount from another, so
 * callers must supply values that agree. The five field names match the attribute names that the
 * entity ServiceConfig overrides for its base price columns.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.valueobject;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class Price implements Serializable {

    /**
     * The count is optional, as is unitPrice, and only the three VAT fields are required.
     */
    @XmlElement
    private Integer counts;

    @XmlElement(required = true)
    @NotNull
    private Double priceExclVAT;

    @XmlElement(required = true)
    @NotNull
    private Double priceInclVAT;

    @XmlElement
    private Double unitPrice;

    @XmlElement(required = true)
    @NotNull
    private Double vat;

    public Integer getCounts() {
        return counts;
    }

    public void setCounts(Integer counts) {
        this.counts = counts;
    }

    public Double getPriceExclVAT() {
        return priceExclVAT;
    }

    public void setPriceExclVAT(Double priceExclVAT) {
        this.priceExclVAT = priceExclVAT;
    }

    public Double getPriceInclVAT() {
        return priceInclVAT;
    }

    public void setPriceInclVAT(Double priceInclVAT) {
        this.priceInclVAT = priceInclVAT;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Double getVat() {
        return vat;
    }

    public void setVat(Double vat) {
        this.vat = vat;
    }
}
