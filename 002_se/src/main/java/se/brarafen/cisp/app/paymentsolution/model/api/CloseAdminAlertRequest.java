/*
 * Asks to close one admin alert, identified only by its id, as a serializable JAXB-bound request.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class CloseAdminAlertRequest implements Serializable {

    private static final long serialVersionUID = 5039692056891990095L;

    /**
     * Required in the schema; as a primitive long, an unset id is sent as 0 rather than omitted.
     */
    private long adminAlertId;

    @XmlElement(required = true)
    public long getAdminAlertId() {
        return adminAlertId;
    }

    public void setAdminAlertId(long adminAlertId) {
        this.adminAlertId = adminAlertId;
    }
}
