/*
 * Enumerates the postal services that can be ordered, each with three spellings of its name, and
 * XML binds the constant names.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.valueobject;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "postalServiceType")
@XmlEnum
public enum PostalServiceType {
    PICKUP("Hamtning", "pickup", "Hämtning"),
    POSTBOX("Postbox", "postbox", "Postbox"),
    DELIVERY("Utkorning", "delivery", "Utkörning");

    /**
     * This is the ASCII-only form of the name, for example Hamtning for PICKUP, while
     * customerAssignmentName keeps the Swedish letters as Hämtning.
     */
    private final String smartName;
    /**
     * This is a lower-case key matching the constant name, for example pickup.
     */
    private final String internationalizationServiceName;
    private final String customerAssignmentName;

    PostalServiceType(String smartName, String internationalizationServiceName, String customerAssignmentName) {
        this.smartName = smartName;
        this.internationalizationServiceName = internationalizationServiceName;
        this.customerAssignmentName = customerAssignmentName;
    }

    public String getSmartName() {
        return smartName;
    }

    public String getInternationalizationServiceName() {
        return internationalizationServiceName;
    }

    public String getCustomerAssignmentName() {
        return customerAssignmentName;
    }
}
