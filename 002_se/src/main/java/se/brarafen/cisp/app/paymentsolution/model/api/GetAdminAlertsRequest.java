/*
 * Requests the admin alerts, with one flag that chooses whether closed alerts are included.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class GetAdminAlertsRequest implements Serializable {

    private static final long serialVersionUID = 9153839948720753109L;

    private boolean includeClosed;

    public void setIncludeClosed(final boolean includeClosed) {
        this.includeClosed = includeClosed;
    }

    /**
     * The schema default is false, which matches the primitive field's value when the element is
     * absent on input.
     */
    @XmlElement(required = true, defaultValue = "false")
    public boolean isIncludeClosed() {
        return this.includeClosed;
    }
}
