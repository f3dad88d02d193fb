/*
 * Stand-in for a client class of Pablo's SSDInlamningsService web service (outside this program), in the
 * wsimport style: drop-off points for a booking.
 */
package se.brarafen.pablo.serviceapi;

import javax.xml.datatype.XMLGregorianCalendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "findInlamningSvarsData", propOrder = { "status", "ordernr", "startAdress", "uppgiftsDag", "inlamningsstallen" })
public class FindInlamningSvarsData {

    protected int status;
    protected String ordernr;
    protected se.brarafen.pablo.server.applikation.inlamning.Address startAdress;
    protected XMLGregorianCalendar uppgiftsDag;
    protected ArrayOfInlamningsstalle inlamningsstallen;

    public int getStatus() {
        return status;
    }

    public void setStatus(int value) {
        this.status = value;
    }

    public String getOrdernr() {
        return ordernr;
    }

    public void setOrdernr(String value) {
        this.ordernr = value;
    }

    public se.brarafen.pablo.server.applikation.inlamning.Address getStartAdress() {
        return startAdress;
    }

    public void setStartAdress(se.brarafen.pablo.server.applikation.inlamning.Address value) {
        this.startAdress = value;
    }

    public XMLGregorianCalendar getUppgiftsDag() {
        return uppgiftsDag;
    }

    public void setUppgiftsDag(XMLGregorianCalendar value) {
        this.uppgiftsDag = value;
    }

    public ArrayOfInlamningsstalle getInlamningsstallen() {
        return inlamningsstallen;
    }

    public void setInlamningsstallen(ArrayOfInlamningsstalle value) {
        this.inlamningsstallen = value;
    }
}
