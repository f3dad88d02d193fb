/*
 * Stand-in for a generated client class of the DPD info web service (DpdInfoWs.wsdl, outside this
 * program): the response wrapper of isValidDPDPostalCode.
 */
package se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isValidDPDPostalCodeResponse", propOrder = { "_return" })
@XmlRootElement(name = "isValidDPDPostalCodeResponse")
public class IsValidDPDPostalCodeResponse {

    @XmlElement(name = "return")
    protected boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }
}
