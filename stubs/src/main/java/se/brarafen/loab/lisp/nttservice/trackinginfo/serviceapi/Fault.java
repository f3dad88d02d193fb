/*
 * Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info):
 * a fault, as the track-and-trace pass-through and the country (CountryWs) service give it.
 */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fault", propOrder = { "faultCode", "explanationText" })
public class Fault extends FaultBase {

    private static final long serialVersionUID = 1L;

    protected String faultCode;
    protected String explanationText;

    public String getFaultCode() {
        return faultCode;
    }

    public void setFaultCode(String value) {
        this.faultCode = value;
    }

    public String getExplanationText() {
        return explanationText;
    }

    public void setExplanationText(String value) {
        this.explanationText = value;
    }
}
