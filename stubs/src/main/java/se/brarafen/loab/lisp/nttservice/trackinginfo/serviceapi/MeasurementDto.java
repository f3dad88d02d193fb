/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "measurementDto", propOrder = { "weight", "width", "length", "height" })
public class MeasurementDto implements Serializable {

    private static final long serialVersionUID = 1L;

    protected WeightDto weight;
    protected DistanceDto width;
    protected DistanceDto length;
    protected DistanceDto height;

    public WeightDto getWeight() {
        return weight;
    }

    public void setWeight(WeightDto value) {
        this.weight = value;
    }

    public DistanceDto getWidth() {
        return width;
    }

    public void setWidth(DistanceDto value) {
        this.width = value;
    }

    public DistanceDto getLength() {
        return length;
    }

    public void setLength(DistanceDto value) {
        this.length = value;
    }

    public DistanceDto getHeight() {
        return height;
    }

    public void setHeight(DistanceDto value) {
        this.height = value;
    }
}
