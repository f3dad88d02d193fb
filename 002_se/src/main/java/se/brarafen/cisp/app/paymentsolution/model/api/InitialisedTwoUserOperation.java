/*
 * Abstract base holding the fields that InitialisedCancel and InitialisedCredit share: an entity
 * id, the payment transaction id, when and by whom the operation was requested, and an optional
 * cause. PROPERTY access maps each getter/setter pair, and subclasses add their own amount
 * properties on top. The protected constructor leaves creation to subclasses and to JAXB through
 * their public no-arg constructors.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class InitialisedTwoUserOperation implements Serializable {
    private static final long serialVersionUID = 6399624443406995970L;
    private long id;
    private long paymentTransactionId;
    /**
     * requestTimestamp is a java.util.Date, which JAXB binds as xs:dateTime by default.
     */
    private Date requestTimestamp;
    private String requestedByUser;
    private String cause;

    protected InitialisedTwoUserOperation() {
    }

    @XmlElement(required = true)
    public long getId() {
        return this.id;
    }

    public void setId(long entityId) {
        this.id = entityId;
    }

    @XmlElement(required = true)
    public long getPaymentTransactionId() {
        return this.paymentTransactionId;
    }

    public void setPaymentTransactionId(long paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
    }

    @XmlElement(required = true)
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public Date getRequestTimestamp() {
        return this.requestTimestamp;
    }

    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public void setRequestTimestamp(Date requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }

    @XmlElement(required = true)
    public String getRequestedByUser() {
        return this.requestedByUser;
    }

    public void setRequestedByUser(String requestedByUser) {
        this.requestedByUser = requestedByUser;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    /**
     * Cause is the only optional element in this base; it stays null when not given.
     */
    @XmlElement(required = false)
    public String getCause() {
        return this.cause;
    }
}
