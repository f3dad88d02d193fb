/*
 * Serializable price record for one service, built either from the pricing web service's Price
 * object or from explicit values; only its @XmlElement fields are bound.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.pricing.service.ws.Price;

@XmlAccessorType(XmlAccessType.NONE)
public class ServicePrice implements Serializable {

	@XmlElement
	private int count;

	@XmlElement
	private double priceExclVat;

	@XmlElement
	private double priceInclVAT;

	@XmlElement
	private double unitPrice;

	@XmlElement
	private double vat;


	/**
	 * 	Only for serialization purposes.
	 */
	public ServicePrice() {
	}

	/**
	 * Maps getPrice to priceExclVat and getPriceVAT to priceInclVAT; a null Price fails with a
	 * NullPointerException here.
	 */
	public ServicePrice(Price servicePvtPrice) {
		this(servicePvtPrice.getCount(), servicePvtPrice.getPrice(), servicePvtPrice.getPriceVAT(), servicePvtPrice.getUnitPrice(), servicePvtPrice.getVat());
	}

	/**
	 * Stores the values unchanged; no relation between count, unit price, VAT and the totals is
	 * computed or checked.
	 */
	public ServicePrice(int count, double priceExclVat, double priceInclVAT, double unitPrice, double vat) {
		this.count = count;
		this.priceExclVat = priceExclVat;
		this.priceInclVAT = priceInclVAT;
		this.unitPrice = unitPrice;
		this.vat = vat;
	}

	public int getCount() {
		return count;
	}

	public double getPriceExclVat() {
		return priceExclVat;
	}

	public double getPriceInclVAT() {
		return priceInclVAT;
	}

	public double getUnitPrice() {
		return unitPrice;
	}

	public double getVat() {
		return vat;
	}
}
