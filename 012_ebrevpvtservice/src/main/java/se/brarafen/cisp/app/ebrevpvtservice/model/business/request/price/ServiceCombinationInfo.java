/*
 * Holds the print and delivery options of one service combination, together with the destination
 * groups that receive it, as one element of a ServiceCombinationPriceRequest. All fields are plain
 * mutable state set through the constructor or the setters. No values are checked, so negative
 * page counts or a null list pass through unchanged.
 */
package se.brarafen.cisp.app.ebrevpvtservice.model.business.request.price;

import java.io.Serializable;
import java.util.List;

/**
 * This class is used to specify a service combination and a list of destination groups. It's used as input when
 * get prices for a service combination
 * 
 *
 */
public class ServiceCombinationInfo implements Serializable {
	private String name;
	private int numberOfPages;
	private int numberOfSheets;
	private boolean printInColor;
	private boolean printDoubleSided;
	private boolean sendAsPremium;
	private boolean simplex;
	private boolean coversheet;
	private boolean paymentForm;

	/**
	 * Set only through setDestinationGroups; neither constructor assigns it, and toString reports
	 * a null list as zero groups.
	 */
	private List<DestinationGroup> destinationGroups;

	/**
	 * Leaves every field at its default: null name and list, zero counts and every flag false.
	 */
	public ServiceCombinationInfo() {
	}

	/**
	 * Does not set destinationGroups, so callers must supply it with setDestinationGroups
	 * afterwards.
	 */
	public ServiceCombinationInfo(String name, int numberOfPages, int numberOfSheets, boolean printInColor, boolean printDoubleSided, boolean sendAsPremium, boolean simplex, boolean coversheet, boolean paymentForm) {
		this.name = name;
		this.numberOfPages = numberOfPages;
		this.numberOfSheets = numberOfSheets;
		this.printInColor = printInColor;
		this.printDoubleSided = printDoubleSided;
		this.sendAsPremium = sendAsPremium;
		this.simplex = simplex;
		this.coversheet = coversheet;
		this.paymentForm = paymentForm;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNumberOfPages() {
		return numberOfPages;
	}

	public void setNumberOfPages(int numberOfPages) {
		this.numberOfPages = numberOfPages;
	}

	public int getNumberOfSheets() {
		return numberOfSheets;
	}

	public void setNumberOfSheets(int numberOfSheets) {
		this.numberOfSheets = numberOfSheets;
	}

	public boolean isPrintDoubleSided() {
		return printDoubleSided;
	}

	public void setPrintDoubleSided(boolean printDoubleSided) {
		this.printDoubleSided = printDoubleSided;
	}

	public boolean isPrintInColor() {
		return printInColor;
	}

	public void setPrintInColor(boolean printInColor) {
		this.printInColor = printInColor;
	}

	public boolean isSendAsPremium() {
		return sendAsPremium;
	}

	public void setSendAsPremium(boolean sendAsPremium) {
		this.sendAsPremium = sendAsPremium;
	}

	public boolean isSimplex() {
		return this.simplex;
	}

	public void setSimplex(boolean simplex) {
		this.simplex = simplex;
	}

	public boolean isCoversheet() {
		return this.coversheet;
	}

	public void setCoversheet(boolean coversheet) {
		this.coversheet = coversheet;
	}

	public boolean isPaymentForm() {
		return this.paymentForm;
	}

	public void setPaymentForm(boolean paymentForm) {
		this.paymentForm = paymentForm;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it affect this object.
	 */
	public List<DestinationGroup> getDestinationGroups() {
		return destinationGroups;
	}

	public void setDestinationGroups(List<DestinationGroup> destinationGroups) {
		this.destinationGroups = destinationGroups;
	}

	/**
	 * Covers only the name, the two counts, the color, premium and double-sided flags, and the
	 * group count; simplex, coversheet and paymentForm are left out. For example, a combination
	 * with two groups ends with "DestinationGroups: 2".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Name: ").append(getName());
		sb.append("\n");
		sb.append("Pages: ").append(getNumberOfPages());
		sb.append("\n");
		sb.append("Sheets: ").append(getNumberOfSheets());
		sb.append("\n");
		sb.append("Color: ").append(isPrintInColor());
		sb.append("\n");
		sb.append("Premium: ").append(isSendAsPremium());
		sb.append("\n");
		sb.append("Doublesided: ").append(isPrintDoubleSided());
		sb.append("\n");
		// Guards against a null list by printing 0 instead of calling size.
		sb.append("DestinationGroups: ").append(getDestinationGroups() == null ? 0 : getDestinationGroups().size());
		sb.append("\n");
		return sb.toString();
	}

}
