/*
 * Stand-in for a client class of Pablo's FrakthandlingUtskriftService web service (outside this program), in the
 * wsimport style: the answer of a print request (the PDF comes as a SOAP attachment).
 */
package se.brarafen.pablo.frakthandlingutskriftservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "frakthandlingUtskriftSvarData", propOrder = { "status", "bokningsid" })
public class FrakthandlingUtskriftSvarData {

    protected int status;
    protected String bokningsid;

    public int getStatus() {
        return status;
    }

    public void setStatus(int value) {
        this.status = value;
    }

    public String getBokningsid() {
        return bokningsid;
    }

    public void setBokningsid(String value) {
        this.bokningsid = value;
    }
}
