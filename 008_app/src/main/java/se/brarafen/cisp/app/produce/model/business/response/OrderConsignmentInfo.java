package se.brarafen.cisp.app.produce.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The answer for one order of a produced booking: its order number, and the consignment id
 * element of the eShop produce contract, here the confirmation details that hold the consignment
 * number.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class OrderConsignmentInfo implements Serializable {

    @XmlElement
    private String orderNumber;

    @XmlElement
    private String consignmentId;

    public OrderConsignmentInfo() {
    }

    public OrderConsignmentInfo(String orderNumber, String consignmentId) {
        this.orderNumber = orderNumber;
        this.consignmentId = consignmentId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getConsignmentId() {
        return consignmentId;
    }
}
