/*
 * Pairs a row number with a delivery id as a serializable JAXB-bound value; both elements are
 * required.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class DeliveryIdMapping implements Serializable {
    private static final long serialVersionUID = 4142609134550663472L;

    private long rowNumber;
    private String deliveryId;

    /**
     * JAXB needs this no-argument constructor to create instances while unmarshalling, and it then
     * fills the fields through the setters.
     */
    public DeliveryIdMapping() {
    }

    /**
     * Convenience constructor for code. The delivery id is stored exactly as given, including
     * null.
     */
    public DeliveryIdMapping(final long rowNumber, final String deliveryId) {
        this.rowNumber = rowNumber;
        this.deliveryId = deliveryId;
    }

    public void setRowNumber(long rowNumber) {
        this.rowNumber = rowNumber;
    }

    @XmlElement(required = true)
    public long getRowNumber() {
        return rowNumber;
    }


    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    @XmlElement(required = true)
    public String getDeliveryId() {
        return deliveryId;
    }
}
