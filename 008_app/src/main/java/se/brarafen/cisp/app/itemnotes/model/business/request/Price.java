/*
 * Carries a price in XML for item-notes requests, with all four values required by validation. It
 * is built field by field from the produce module's Price, and the stored Price entity is built
 * from it in the same way.
 */
package se.brarafen.cisp.app.itemnotes.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;
import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class Price implements Serializable {

	@XmlElement(required = true)
	@NotEmpty
	private String currency;

	@XmlElement(required = true)
	@NotNull
	private Long amount;

	@XmlElement(required = true)
	@NotNull
	private Long amountNoVat;

	@XmlElement(required = true)
	@NotNull
	private Double vat;

	public Price() {
	}

	/**
	 * Copies the values as they are, without validation; a null argument throws
	 * NullPointerException.
	 */
	public Price(se.brarafen.cisp.app.produce.model.business.request.Price producePrice) {
		this.currency = producePrice.getCurrency();
		this.amount = producePrice.getAmount();
		this.amountNoVat = producePrice.getAmountNoVat();
		this.vat = producePrice.getVat();
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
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

	public void setVat(Double vat) {
		this.vat = vat;
	}
}
