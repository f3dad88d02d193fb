/*
 * Carries one administrative alert as a serializable JAXB value object. Each getter/setter pair is
 * bound as an XML element. The class only holds data and does no checks or derivation. Every
 * element is required except freetextDescription.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public class AdminAlert implements Serializable {

    private static final long serialVersionUID = -5319259372043349236L;

    private long adminAlertId;
    /**
     * The Date passed to the setter is stored and returned as is, not copied, so a caller that
     * later mutates it also changes this alert.
     */
    private Date dateCreated;
    /**
     * Nothing here gives meaning to the numeric state values; an unset state is written as 0.
     */
    private long state;
    /**
     * Links the alert to a payment transaction by id, and is 0 when never set.
     */
    private long paymentTransactionId;
    private String raisedBy;
    private String freetextDescription;

    @XmlElement(required = true)
    public long getAdminAlertId() {
        return adminAlertId;
    }

    public void setAdminAlertId(long adminAlertId) {
        this.adminAlertId = adminAlertId;
    }

    @XmlElement(required = true)
    public long getState() {
        return state;
    }

    public void setState(long state) {
        this.state = state;
    }

    @XmlElement(required = false)
    public String getFreetextDescription() {
        return freetextDescription;
    }

    public void setFreetextDescription(String freetextDescription) {
        this.freetextDescription = freetextDescription;
    }

    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    @XmlElement(required = true)
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public Date getDateCreated() {
        return dateCreated;
    }

    public void setPaymentTransactionId(long paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
    }

    @XmlElement(required = true)
    public long getPaymentTransactionId() {
        return paymentTransactionId;
    }

    public void setRaisedBy(String raisedBy) {
        this.raisedBy = raisedBy;
    }

    @XmlElement(required = true)
    public String getRaisedBy() {
        return raisedBy;
    }
}
