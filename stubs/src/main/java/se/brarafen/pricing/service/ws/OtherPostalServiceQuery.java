/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: a query for an other postal service at a frequency.
 */
package se.brarafen.pricing.service.ws;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "otherPostalServiceQuery", propOrder = { "frequency" })
public class OtherPostalServiceQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    protected OtherPostalServiceQueryEnum frequency;

    public OtherPostalServiceQueryEnum getFrequency() {
        return frequency;
    }

    public void setFrequency(OtherPostalServiceQueryEnum value) {
        this.frequency = value;
    }

}
