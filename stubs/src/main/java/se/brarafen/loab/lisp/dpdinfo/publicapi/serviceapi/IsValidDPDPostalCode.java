/*
 * Stand-in for a generated client class of the DPD info web service (DpdInfoWs.wsdl, outside this
 * program): the request wrapper of isValidDPDPostalCode.
 */
package se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isValidDPDPostalCode", propOrder = { "countryCode", "postalCode" })
@XmlRootElement(name = "isValidDPDPostalCode")
public class IsValidDPDPostalCode {

    @XmlElement(name = "countryCode")
    protected String countryCode;

    @XmlElement(name = "postalCode")
    protected String postalCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        this.countryCode = value;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String value) {
        this.postalCode = value;
    }
}
