/*
 * JPA entity that records one state a payment transaction entered, with its time, an optional
 * subsystem status and an optional comment. It also defines the numeric state codes, and a static
 * map turns a code into a readable name for display or logging. Several rows per transaction form
 * its history through the lazy many-to-one link.
 */
package se.brarafen.cisp.app.paymentsolution.domain;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "state_change_history")
public class StateChangeHistory {

    /**
     * Ordinary lifecycle states use 0 to 90 in steps of 10.
     */
    public static final long NO_STATE = 0;

    public static final long STATE_INITIALISED = 10;
    public static final long STATE_RESERVED    = 20;
    public static final long STATE_COMMITTED   = 30;
    public static final long STATE_PAID        = 40;
    public static final long STATE_FINALISED   = 50;
    public static final long STATE_CANCELLED   = 70;
    public static final long STATE_OLD         = 80;
    public static final long STATE_CANCELINIT  = 90;

    /**
     * Failure and lookup outcomes use codes of 1000 and up, apart from STATE_ERRONEOUS.
     */
    public static final long STATE_AUTH_FAILED        = 1000;
    public static final long STATE_RESERVATION_FAILED = 1020;
    public static final long STATE_ACTIVATION_FAILED  = 1040;
    public static final long STATE_NOTEXISTING        = 2000;

    public static final long STATE_ERRONEOUS   = 666;

    /**
     * Filled once in the static block and only read afterwards.
     */
    private static final Map<Long, String> STATE_NAMES;

    static {
        STATE_NAMES = new HashMap<>();

        STATE_NAMES.put(NO_STATE, "NO_STATE");
        STATE_NAMES.put(STATE_INITIALISED, "INITIALISED");
        STATE_NAMES.put(STATE_RESERVED, "RESERVED");
        STATE_NAMES.put(STATE_COMMITTED, "COMMITTED");
        STATE_NAMES.put(STATE_PAID, "PAID");
        STATE_NAMES.put(STATE_FINALISED, "FINALISED");
        STATE_NAMES.put(STATE_CANCELLED, "CANCELLED");
        STATE_NAMES.put(STATE_OLD, "OLD");
        STATE_NAMES.put(STATE_AUTH_FAILED, "AUTH_FAILED");
        STATE_NAMES.put(STATE_RESERVATION_FAILED, "RESERVATION_FAILED");
        STATE_NAMES.put(STATE_ACTIVATION_FAILED, "ACTIVATION_FAILED");
        STATE_NAMES.put(STATE_ERRONEOUS, "ERRONEOUS");
        STATE_NAMES.put(STATE_CANCELINIT, "CANCELINIT");

        // Every constant declared above has an entry, so getStateName resolves each of them.
        STATE_NAMES.put(STATE_NOTEXISTING, "NOTEXISTING");
        
    }

    @Id
    @GeneratedValue(generator = "StateChangeHistorySeq")
    @SequenceGenerator(name = "StateChangeHistorySeq", sequenceName = "STATE_CHANGE_HISTORY_SEQ", allocationSize = 1)
    @Column(name = "state_change_history_id", nullable = false)
    public Long getStateChangeHistoryId() {
        return stateChangeHistoryId;
    }

    public void setStateChangeHistoryId(Long stateChangeHistoryId) {
        this.stateChangeHistoryId = stateChangeHistoryId;
    }

    /**
     * Lazy, so the transaction is only loaded on access within an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "payment_transaction_id", nullable = false)
    public PaymentTransaction getPaymentTransaction() {
        return paymentTransaction;
    }

    public void setPaymentTransaction(PaymentTransaction paymentTransaction) {
        this.paymentTransaction = paymentTransaction;
    }

    /**
     * setState accepts any Long; nothing here checks it against the defined codes.
     */
    @Column(name = "state", nullable = false)
    public Long getState() {
        return state;
    }

    public void setState(Long state) {
        this.state = state;
    }

    @Column(name = "time_stamp", nullable = false)
    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Looks up the name in STATE_NAMES; 30 gives "COMMITTED", while an undefined code such as 60,
     * or null, gives null.
     */
    @Transient
    public static String getStateName(Long state) {
        return STATE_NAMES.get(state);
    }

    /**
     * Both text columns are limited to 128 characters.
     */
    @Column(name = "subsystem_status", nullable = true, length = 128)
    public String getSubsystemStatus() {
        return subsystemStatus;
    }

    public void setSubsystemStatus(String subsystemStatus) {
        this.subsystemStatus = subsystemStatus;
    }

    @Column(name = "transition_comment", nullable = true, length = 128)
    public String getTransitionComment() {
        return transitionComment;
    }

    public void setTransitionComment(String transitionComment) {
        this.transitionComment = transitionComment;
    }

    private Long stateChangeHistoryId;
    private PaymentTransaction paymentTransaction;
    private Long state;
    private Timestamp timestamp;
    private String subsystemStatus;
    private String transitionComment;

}
