package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for deliveryIdMapping complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deliveryIdMapping", propOrder = { "deliveryId", "rowNumber" })
public class DeliveryIdMapping {

	// deliveryId is required in the schema. The element order is deliveryId, then rowNumber.
	@XmlElement(required = true)
	protected String deliveryId;
	// Primitive long, so a missing element reads back as 0, the same as an explicit zero.
	protected long rowNumber;

	/**
	 * Gets the value of the deliveryId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDeliveryId() {
		return deliveryId;
	}

	/**
	 * Sets the value of the deliveryId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDeliveryId(String value) {
		this.deliveryId = value;
	}

	/**
	 * Gets the value of the rowNumber property.
	 * 
	 */
	public long getRowNumber() {
		return rowNumber;
	}

	/**
	 * Sets the value of the rowNumber property.
	 * 
	 */
	public void setRowNumber(long value) {
		this.rowNumber = value;
	}

}
