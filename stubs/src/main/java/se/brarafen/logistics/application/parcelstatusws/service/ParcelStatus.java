/* Stand-in for a generated client class of Ella's parcel status web service (see package-info). */
package se.brarafen.logistics.application.parcelstatusws.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "parcelStatus")
@XmlEnum
public enum ParcelStatus {

    REGISTERED, COLLECTED, IN_TRANSIT, DELIVERED, RETURNED;

    public String value() {
        return name();
    }

    public static ParcelStatus fromValue(String v) {
        return valueOf(v);
    }
}
