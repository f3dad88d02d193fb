/*
 * Extends AllServicesInfoRequest with the destination and the parcel's measurements, bound to XML
 * field by field. Only destinationId is marked required. The measurements are Integers, so an
 * absent element stays null rather than becoming 0.
 */
package se.brarafen.cisp.app.pvtservice.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Request for the services that fit a parcel: its destination, size (mm; a diameter for a roll)
 * and weight (g). Size and weight are optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FilterServicesRequest extends AllServicesInfoRequest implements Serializable {

	/**
	 * required = true marks the element as mandatory in a generated schema. JAXB does not check it
	 * when reading, so destinationId can still be null.
	 */
	@XmlElement(required = true)
	private String destinationId;
	@XmlElement
	private Integer diameter;
	@XmlElement
	private Integer length;
	@XmlElement
	private Integer width;
	@XmlElement
	private Integer height;
	/**
	 * Nullable like the sizes; unboxing an absent weight into an int throws NullPointerException.
	 */
	@XmlElement
	private Integer weight;

	public String getDestinationId() {
		return destinationId;
	}

	public void setDestinationId(String destinationId) {
		this.destinationId = destinationId;
	}

	public Integer getDiameter() {
		return diameter;
	}

	public void setDiameter(Integer diameter) {
		this.diameter = diameter;
	}

	public Integer getLength() {
		return length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	public Integer getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	public Integer getHeight() {
		return height;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}
}
