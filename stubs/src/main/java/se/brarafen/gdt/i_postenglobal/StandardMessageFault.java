/* Stand-in for a generated SAP global data type (see package-info): the standard fault. */
package se.brarafen.gdt.i_postenglobal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "standard" })
@XmlRootElement(name = "StandardMessageFault")
public class StandardMessageFault {

    @XmlElement(required = true)
    protected ExchangeFaultData standard;

    public ExchangeFaultData getStandard() {
        return standard;
    }

    public void setStandard(ExchangeFaultData value) {
        this.standard = value;
    }
}
