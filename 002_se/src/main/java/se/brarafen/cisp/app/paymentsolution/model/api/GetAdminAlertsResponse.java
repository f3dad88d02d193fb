/*
 * Returns admin alerts as a list that JAXB writes as one repeated adminAlerts element per entry,
 * with no wrapper.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class GetAdminAlertsResponse implements Serializable {

    private static final long serialVersionUID = 1355444519148381234L;

    private List<AdminAlert> adminAlerts;

    public void setAdminAlerts(final List<AdminAlert> adminAlerts) {
        this.adminAlerts = adminAlerts;
    }

    /**
     * The list is stored and returned as given, not copied. A null or empty list writes no
     * elements.
     */
    @XmlElement(required = false)
    public List<AdminAlert> getAdminAlerts() {
        return this.adminAlerts;
    }
}
