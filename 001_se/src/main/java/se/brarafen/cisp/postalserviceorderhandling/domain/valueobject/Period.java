/*
 * Enumerates billing periods, each with a Swedish display name and a price unit label such as
 * kr/månad. XML binds the constant names, and the entity ServiceConfig stores them as strings.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.valueobject;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "period")
@XmlEnum
public enum Period {
    MONTH("månad", "kr/månad"),
    YEAR("år", "kr/år");

    private final String displayName;
    private final String pricePeriod;

    Period(String displayName, String pricePeriod) {
        this.displayName = displayName;
        this.pricePeriod = pricePeriod;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPricePeriod() {
        return pricePeriod;
    }
}
