/*
 * Stand-in for a generated client class of the DPD info web service (DpdInfoWs.wsdl, outside this
 * program): the request wrapper of getValidDPDPostalCodes.
 */
package se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getValidDPDPostalCodes", propOrder = { "countryCode" })
@XmlRootElement(name = "getValidDPDPostalCodes")
public class GetValidDPDPostalCodes {

    @XmlElement(name = "countryCode")
    protected String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        this.countryCode = value;
    }
}
