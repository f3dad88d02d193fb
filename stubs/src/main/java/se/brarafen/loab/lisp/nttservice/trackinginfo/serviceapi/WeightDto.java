/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "weightDto", propOrder = { "value", "unit" })
public class WeightDto implements Serializable {

    private static final long serialVersionUID = 1L;

    protected BigDecimal value;
    protected WeightUnit unit;

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public WeightUnit getUnit() {
        return unit;
    }

    public void setUnit(WeightUnit value) {
        this.unit = value;
    }
}
