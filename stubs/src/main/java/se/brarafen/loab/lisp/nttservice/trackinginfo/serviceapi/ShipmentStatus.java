/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ShipmentStatus")
@XmlEnum
public enum ShipmentStatus {

    CREATED, EN_ROUTE, AVAILABLE_FOR_DELIVERY, DELIVERED, RETURNED;

    public String value() {
        return name();
    }

    public static ShipmentStatus fromValue(String v) {
        return valueOf(v);
    }
}
