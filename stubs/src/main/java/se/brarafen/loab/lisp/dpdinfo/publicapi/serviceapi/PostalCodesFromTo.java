/*
 * Stand-in for a generated client class of the DPD info web service (DpdInfoWs.wsdl, outside this
 * program): a range of postal codes, from and to.
 */
package se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "postalCodesFromTo", propOrder = { "postalCodeFrom", "postalCodeTo" })
public class PostalCodesFromTo {

    @XmlElement(name = "postalCodeFrom")
    protected String postalCodeFrom;

    @XmlElement(name = "postalCodeTo")
    protected String postalCodeTo;

    public String getPostalCodeFrom() {
        return postalCodeFrom;
    }

    public void setPostalCodeFrom(String value) {
        this.postalCodeFrom = value;
    }

    public String getPostalCodeTo() {
        return postalCodeTo;
    }

    public void setPostalCodeTo(String value) {
        this.postalCodeTo = value;
    }
}
