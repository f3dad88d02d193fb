package se.brarafen.cisp.app.paymentsolution.domain;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

/**
 * Base class for operations on a payment transaction that are requested by one user
 * and authorised or rejected by another.
 */

@MappedSuperclass
public abstract class TwoUserOperation {

	/**
	 * Stored in the state column, so changing these values changes the meaning of rows already
	 * saved.
	 */
	public static final long STATE_REQUESTED = 10l;
	public static final long STATE_AUTHORISED = 20l;
	public static final long STATE_REJECTED = 30l;
	
	/**
	 * Mapping annotations sit on the getters, so JPA uses property access and every mapped getter
	 * needs a matching setter.
	 */
	private PaymentTransaction paymentTransaction;
	
	private Timestamp requestTimestamp;
	private String requestedByUser;
	/**
	 * These authorisation columns allow null, so an operation can be stored before another user
	 * authorises or rejects it.
	 */
	private Timestamp authorisationTimestamp;
	private String authorisedByUser;
	private String cause;
	/**
	 * Long rather than long, so an unset state stays null and is refused by the not-null column
	 * instead of being stored as 0.
	 */
	private Long state;
	
	/**
	 * @param authorisationTimestamp the authorisationTimestamp to set
	 */
	public void setAuthorisationTimestamp(Timestamp authorisationTimestamp) {
		this.authorisationTimestamp = authorisationTimestamp;
	}

	/**
	 * @return the authorisationTimestamp
	 */
	@Column(name="authorisation_time_stamp", nullable=true)
	public Timestamp getAuthorisationTimestamp() {
		return authorisationTimestamp;
	}

	/**
	 * @param authroisedByUser the authorisedByUser to set
	 */
	public void setAuthorisedByUser(String authroisedByUser) {
		this.authorisedByUser = authroisedByUser;
	}

	/**
	 * @return the authorisedByUser
	 */
	@Column(name="authorised_by_user", nullable=true)
	public String getAuthorisedByUser() {
		return authorisedByUser;
	}

	/**
	 * @param cause the cause to set
	 */
	public void setCause(String cause) {
		this.cause = cause;
	}

	/**
	 * @return the cause
	 */
	@Column(name="cause", nullable=true)
	public String getCause() {
		return cause;
	}

	/**
	 * @param paymentTransaction the paymentTransaction to set
	 */
	public void setPaymentTransaction(PaymentTransaction paymentTransaction) {
		// The association is fetched lazily, so its fields may need an open persistence context to
		// load.
		this.paymentTransaction = paymentTransaction;
	}

	/**
	 * @return the paymentTransaction
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="payment_transaction_id", nullable=false)
	public PaymentTransaction getPaymentTransaction() {
		return paymentTransaction;
	}

	/**
	 * @param requestTimestamp the requestTimestamp to set
	 */
	public void setRequestTimestamp(Timestamp requestTimestamp) {
		this.requestTimestamp = requestTimestamp;
	}

	/**
	 * @return the requestTimestamp
	 */
	@Column(name="request_time_stamp", nullable=false)
	public Timestamp getRequestTimestamp() {
		return requestTimestamp;
	}

	/**
	 * @param requestedByUser the requestedByUser to set
	 */
	public void setRequestedByUser(String requestedByUser) {
		this.requestedByUser = requestedByUser;
	}

	/**
	 * @return the requestedByUser
	 */
	@Column(name="requested_by_user", nullable=false)
	public String getRequestedByUser() {
		return requestedByUser;
	}

	/**
	 * @param state the state to set
	 */
	public void setState(Long state) {
		this.state = state;
	}

	/**
	 * @return the state
	 */
	@Column(name="state", nullable=false)
	public Long getState() {
		return state;
	}

}
