/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DistanceUnit")
@XmlEnum
public enum DistanceUnit {

    M, DM, CM, MM;

    public String value() {
        return name();
    }

    public static DistanceUnit fromValue(String v) {
        return valueOf(v);
    }
}
