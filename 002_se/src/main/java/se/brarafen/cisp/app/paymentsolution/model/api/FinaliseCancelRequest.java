/*
 * Finalises an earlier cancel, identified by its id, and carries a required approved flag, as a
 * serializable JAXB-bound request.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class FinaliseCancelRequest implements Serializable {

    private static final long serialVersionUID = 4320731025824571166L;

    private long cancelId;
    /**
     * This is a primitive boolean, so it is false when never set and is always written. If the
     * element is missing on input, the field keeps false.
     */
    private boolean approved;

    public void setCancelId(long cancelId) {
        this.cancelId = cancelId;
    }

    @XmlElement(required = true)
    public long getCancelId() {
        return cancelId;
    }


    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    @XmlElement(required = true)
    public boolean isApproved() {
        return approved;
    }
}
