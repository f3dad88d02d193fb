/*
 * Stand-in for a client class of Pablo's SkickaService web service (outside this program), in the
 * wsimport style: a handed-in delivery.
 */
package se.brarafen.pablo.skickaservice.serviceapi;

import javax.xml.datatype.XMLGregorianCalendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "forbrukadLeveransData", propOrder = { "ordernr", "forbrukadTid" })
public class ForbrukadLeveransData {

    protected String ordernr;
    protected XMLGregorianCalendar forbrukadTid;

    public String getOrdernr() {
        return ordernr;
    }

    public void setOrdernr(String value) {
        this.ordernr = value;
    }

    public XMLGregorianCalendar getForbrukadTid() {
        return forbrukadTid;
    }

    public void setForbrukadTid(XMLGregorianCalendar value) {
        this.forbrukadTid = value;
    }
}
