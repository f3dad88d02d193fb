/*
 * Stand-in for a generated client class of the country (CountryWs) web service (outside this program),
 * written by hand in the wsimport style: a fault code and its explanation.
 */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class Fault {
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
