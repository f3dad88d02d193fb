/*
 * Stand-in for a generated client class of the DPD info web service (DpdInfoWs.wsdl, outside this
 * program): the response wrapper of getDPDCountries.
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
@XmlType(name = "getDPDCountriesResponse", propOrder = { "_return" })
@XmlRootElement(name = "getDPDCountriesResponse")
public class GetDPDCountriesResponse {

    @XmlElement(name = "return")
    protected List<String> _return;

    public List<String> getReturn() {
        if (_return == null) {
            _return = new ArrayList<String>();
        }
        return this._return;
    }
}
