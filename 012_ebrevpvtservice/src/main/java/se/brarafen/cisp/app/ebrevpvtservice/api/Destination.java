/*
 * Serializable JAXB data holder for one destination: three boolean flags and four string fields,
 * each marked as a required XML element and read and written through a plain getter and setter.
 * With access type NONE, only the annotated fields are bound, so the accessors play no part in the
 * XML mapping. The boolean flags are primitives and read false until set.
 */
package se.brarafen.cisp.app.ebrevpvtservice.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class Destination implements Serializable {
	/**
	 * A fixed serialVersionUID keeps existing serialized instances readable after compatible field
	 * changes; changing it breaks their deserialization.
	 */
	private static final long serialVersionUID = -5863912425593577734L;

	@XmlElement(required = true)
	private boolean active;

	@XmlElement(required = true)
	private boolean eu;

	@XmlElement(required = true)
	private boolean europa;

	@XmlElement(required = true)
	private String destinationId;

	@XmlElement(required = true)
	private String iso;

	@XmlElement(required = true)
	private String name;

	@XmlElement(required = true)
	private String print;

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isEu() {
		return eu;
	}

	public void setEu(boolean eu) {
		this.eu = eu;
	}

	public boolean isEuropa() {
		return europa;
	}

	public void setEuropa(boolean europa) {
		this.europa = europa;
	}

	public String getDestinationId() {
		return destinationId;
	}

	public void setDestinationId(String destinationId) {
		this.destinationId = destinationId;
	}

	public String getIso() {
		return iso;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrint() {
		return print;
	}

	public void setPrint(String print) {
		this.print = print;
	}
}
