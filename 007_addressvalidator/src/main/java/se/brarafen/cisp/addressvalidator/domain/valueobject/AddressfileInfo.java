/*
 * JAXB value object that describes an address file: its estimated row count and cost, its format,
 * its column header, and one entry for each of the id, street, number, letter, postal code,
 * locality and country columns. Access type NONE binds only annotated fields, so each of these
 * eleven strings is an XML element. The getters and setters are plain accessors outside the
 * binding.
 */
package se.brarafen.cisp.addressvalidator.domain.valueobject;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class AddressfileInfo implements Serializable {
	/**
	 * Pinned to 1, so recompiling the class does not change its serialized version.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * required = true marks the element as mandatory in a schema generated from this class.
	 * Nothing in this class checks it, so any field may still be null.
	 */
	@XmlElement(required = true)
	private String estimatedRowCount;

	@XmlElement(required = true)
	private String estimatedCost;

	@XmlElement(required = true)
	private String format;

	@XmlElement(required = true)
	private String columnHeader;

	@XmlElement(required = true)
	private String idColumn;

	@XmlElement(required = true)
	private String streetColumn;

	@XmlElement(required = true)
	private String numberColumn;

	@XmlElement(required = true)
	private String letterColumn;

	@XmlElement(required = true)
	private String postalcodeColumn;

	@XmlElement(required = true)
	private String localityColumn;

	@XmlElement(required = true)
	private String countryColumn;

	/**
	 * All values, including the count and the cost, are kept as text; nothing here converts them
	 * to numbers.
	 */
	public String getEstimatedRowCount() {
		return estimatedRowCount;
	}

	public String getEstimatedCost() {
		return estimatedCost;
	}

	public String getFormat() {
		return format;
	}

	public String getColumnHeader() {
		return columnHeader;
	}

	public String getIdColumn() {
		return idColumn;
	}

	public String getStreetColumn() {
		return streetColumn;
	}

	public String getNumberColumn() {
		return numberColumn;
	}

	public String getLetterColumn() {
		return letterColumn;
	}

	public String getPostalcodeColumn() {
		return postalcodeColumn;
	}

	public String getLocalityColumn() {
		return localityColumn;
	}

	public String getCountryColumn() {
		return countryColumn;
	}

	public void setEstimatedRowCount(String estimatedRowCount) {
		this.estimatedRowCount = estimatedRowCount;
	}

	public void setEstimatedCost(String estimatedCost) {
		this.estimatedCost = estimatedCost;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setColumnHeader(String columnHeader) {
		this.columnHeader = columnHeader;
	}

	public void setIdColumn(String idColumn) {
		this.idColumn = idColumn;
	}

	public void setStreetColumn(String streetColumn) {
		this.streetColumn = streetColumn;
	}

	public void setNumberColumn(String numberColumn) {
		this.numberColumn = numberColumn;
	}

	public void setLetterColumn(String letterColumn) {
		this.letterColumn = letterColumn;
	}

	public void setPostalcodeColumn(String postalcodeColumn) {
		this.postalcodeColumn = postalcodeColumn;
	}

	public void setLocalityColumn(String localityColumn) {
		this.localityColumn = localityColumn;
	}

	public void setCountryColumn(String countryColumn) {
		this.countryColumn = countryColumn;
	}

}
