/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: the wished delivery time of a query (-1: any).
 */
package se.brarafen.pricing.service.ws;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deliveryTime", propOrder = { "deliveryDay", "deliveryHour", "saturday" })
public class DeliveryTime implements Serializable {

    private static final long serialVersionUID = 1L;

    protected int deliveryDay;
    protected int deliveryHour;
    protected boolean saturday;

    public int getDeliveryDay() {
        return deliveryDay;
    }

    public void setDeliveryDay(int value) {
        this.deliveryDay = value;
    }

    public int getDeliveryHour() {
        return deliveryHour;
    }

    public void setDeliveryHour(int value) {
        this.deliveryHour = value;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public void setSaturday(boolean value) {
        this.saturday = value;
    }

}
