/* Stand-in for a generated SAP global data type (see package-info): the data of a fault. */
package se.brarafen.gdt.i_postenglobal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExchangeFaultData", propOrder = { "faultText" })
public class ExchangeFaultData {

    @XmlElement(required = true)
    protected String faultText;

    public String getFaultText() {
        return faultText;
    }

    public void setFaultText(String value) {
        this.faultText = value;
    }
}
