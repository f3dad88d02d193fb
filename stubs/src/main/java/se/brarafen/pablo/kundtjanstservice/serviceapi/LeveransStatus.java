/*
 * Stand-in for a client class of Pablo's SkickaKundtjanstService web service (outside this program), in the
 * wsimport style: the status of a delivery.
 */
package se.brarafen.pablo.kundtjanstservice.serviceapi;

import javax.xml.datatype.XMLGregorianCalendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "leveransStatus", propOrder = { "ordernr", "status", "angringsbar", "sistaGiltighetsdag", "inlamnadTid", "angradTid" })
public class LeveransStatus {

    protected String ordernr;
    protected int status;
    protected boolean angringsbar;
    protected XMLGregorianCalendar sistaGiltighetsdag;
    protected XMLGregorianCalendar inlamnadTid;
    protected XMLGregorianCalendar angradTid;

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

    public boolean isAngringsbar() {
        return angringsbar;
    }

    public void setAngringsbar(boolean value) {
        this.angringsbar = value;
    }

    public XMLGregorianCalendar getSistaGiltighetsdag() {
        return sistaGiltighetsdag;
    }

    public void setSistaGiltighetsdag(XMLGregorianCalendar value) {
        this.sistaGiltighetsdag = value;
    }

    public XMLGregorianCalendar getInlamnadTid() {
        return inlamnadTid;
    }

    public void setInlamnadTid(XMLGregorianCalendar value) {
        this.inlamnadTid = value;
    }

    public XMLGregorianCalendar getAngradTid() {
        return angradTid;
    }

    public void setAngradTid(XMLGregorianCalendar value) {
        this.angradTid = value;
    }
}
