/*
 * Finalises an earlier credit, identified by its id, and carries a required approved flag, as a
 * serializable JAXB-bound request.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class FinaliseCreditRequest implements Serializable {

    private static final long serialVersionUID = 6211345686301013477L;

    private long creditId;
    /**
     * This is a primitive boolean, so it is false when never set and is always written. If the
     * element is missing on input, the field keeps false.
     */
    private boolean approved;

    public void setCreditId(long creditId) {
        this.creditId = creditId;
    }

    @XmlElement(required = true)
    public long getCreditId() {
        return creditId;
    }


    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    @XmlElement(required = true)
    public boolean isApproved() {
        return approved;
    }
}
