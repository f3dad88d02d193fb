/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: the smallest and largest parcel of a service.
 */
package se.brarafen.pricing.service.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sizeWeightLimits", propOrder = { "min", "max" })
public class SizeWeightLimits {

    protected SizeWeight min;
    protected SizeWeight max;

    public SizeWeight getMin() {
        return min;
    }

    public void setMin(SizeWeight value) {
        this.min = value;
    }

    public SizeWeight getMax() {
        return max;
    }

    public void setMax(SizeWeight value) {
        this.max = value;
    }

}
