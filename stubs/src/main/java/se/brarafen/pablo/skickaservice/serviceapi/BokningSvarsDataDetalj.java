/*
 * Stand-in for a client class of Pablo's SkickaService web service (outside this program), in the
 * wsimport style: the answer for one registered booking.
 */
package se.brarafen.pablo.skickaservice.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bokningSvarsDataDetalj", propOrder = { "orderNumber", "consignmentNr", "status" })
public class BokningSvarsDataDetalj {

    protected String orderNumber;
    protected String consignmentNr;
    protected int status;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String value) {
        this.orderNumber = value;
    }

    public String getConsignmentNr() {
        return consignmentNr;
    }

    public void setConsignmentNr(String value) {
        this.consignmentNr = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int value) {
        this.status = value;
    }
}
