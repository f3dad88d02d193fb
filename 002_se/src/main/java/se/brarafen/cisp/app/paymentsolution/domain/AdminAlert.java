/*
 * JPA entity for a row of admin_alert: a text note raised by someone, optionally tied to a payment
 * transaction id, with an open or closed state. The mapping annotations sit on the getters, so the
 * provider reads and writes through these accessors rather than the fields.
 */
package se.brarafen.cisp.app.paymentsolution.domain;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "admin_alert")
public class AdminAlert {

    /**
     * Codes stored in the state column; setState accepts any Long and does not check it against
     * these.
     */
    public static final long STATE_OPEN    = 10L;
    public static final long STATE_CLOSED  = 20L;


    /**
     * Ids come from ADMIN_ALERT_SEQ with allocationSize 1, so each insert takes a fresh sequence
     * value rather than a preallocated block.
     */
    @Id
    @GeneratedValue(generator = "AdminAlertSeq")
    @SequenceGenerator(name = "AdminAlertSeq", sequenceName = "ADMIN_ALERT_SEQ", allocationSize = 1)
    @Column(name = "admin_alert_id", nullable = false)
    public Long getAdminAlertId() {
        return adminAlertId;
    }

    public void setAdminAlertId(Long adminAlertId) {
        this.adminAlertId = adminAlertId;
    }

    @Column(name = "state", nullable = false)
    public Long getState() {
        return state;
    }

    public void setState(Long state) {
        this.state = state;
    }

    @Column(name = "freetext_description", nullable = true, length = 512)
    public String getFreetextDescription() {
        return freetextDescription;
    }

    public void setFreetextDescription(String freetextDescription) {
        this.freetextDescription = freetextDescription;
    }

    @Column(name = "payment_transaction_id", nullable = true)
    public Long getPaymentTransactionId() {
        return paymentTransactionId;
    }

    public void setPaymentTransactionId(Long paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
    }

    @Column(name = "date_created", nullable = false)
    public Timestamp getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Timestamp dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Transient
    public long getPaymentTransactionIdNullSafe() {
        long paymentTransactionId = 0L;
        try {
            paymentTransactionId = getPaymentTransactionId();
        } catch (Throwable t) {
            paymentTransactionId = 0L;
        }

        return paymentTransactionId;
    }

    @Column(name = "raised_by", nullable = false)
    public String getRaisedBy() {
        return raisedBy;
    }

    public void setRaisedBy(String raisedBy) {
        this.raisedBy = raisedBy;
    }

    /**
     * Plain backing fields; only the annotated getters define the columns.
     */
    private Long adminAlertId;
    private Timestamp dateCreated;
    private Long state;
    private String raisedBy;
    private Long paymentTransactionId;
    private String freetextDescription;
}
