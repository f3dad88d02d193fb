/*
 * Stand-in for a client class of Pablo's SkickaKundtjanstService web service (outside this program), in the
 * wsimport style: the answer to a regret.
 */
package se.brarafen.pablo.kundtjanstservice.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "angraLeveransStatus", propOrder = { "ordernr", "status" })
public class AngraLeveransStatus {

    protected String ordernr;
    protected int status;

    public String getOrdernr() {
        return ordernr;
    }

    public void setOrdernr(String value) {
        this.ordernr = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int value) {
        this.status = value;
    }
}
