/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "distanceDto", propOrder = { "value", "unit" })
public class DistanceDto implements Serializable {

    private static final long serialVersionUID = 1L;

    protected BigDecimal value;
    protected DistanceUnit unit;

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public DistanceUnit getUnit() {
        return unit;
    }

    public void setUnit(DistanceUnit value) {
        this.unit = value;
    }
}
