/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "WeightUnit")
@XmlEnum
public enum WeightUnit {

    G, KG;

    public String value() {
        return name();
    }

    public static WeightUnit fromValue(String v) {
        return valueOf(v);
    }
}
