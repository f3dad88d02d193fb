/*
 * Stand-in for a generated client class of the DPD info web service (DpdInfoWs.wsdl, outside this
 * program): the response wrapper of getValidDPDPostalCodes.
 */
package se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getValidDPDPostalCodesResponse", propOrder = { "_return" })
@XmlRootElement(name = "getValidDPDPostalCodesResponse")
public class GetValidDPDPostalCodesResponse {

    @XmlElement(name = "return")
    protected List<PostalCodesFromTo> _return;

    public List<PostalCodesFromTo> getReturn() {
        if (_return == null) {
            _return = new ArrayList<PostalCodesFromTo>();
        }
        return this._return;
    }
}
