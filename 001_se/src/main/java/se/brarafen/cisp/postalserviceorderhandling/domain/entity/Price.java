/*
 * Value type embedded into entities such as AdditionalService, whose table holds these five
 * columns directly; it has no identity or table of its own.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Price implements Serializable
{
	/**
	 * Wrapper types let each column be null, and nothing here derives one price from another, so
	 * the incl-VAT, excl-VAT and VAT values are stored exactly as given.
	 */
	@Column(name = "COUNTS")
	private Integer counts;
	
	@Column(name = "PRICE_EXCL_VAT")
	private Double priceExclVAT;

	@Column(name = "PRICE_INCL_VAT")
	private Double priceInclVAT;

	@Column(name = "UNIT_PRICE")
	private Double unitPrice;

	@Column(name = "VAT")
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
