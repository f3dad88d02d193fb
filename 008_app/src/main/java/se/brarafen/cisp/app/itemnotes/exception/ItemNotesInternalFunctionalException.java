/*
 * Checked functional error that carries one of two optional details: an
 * InternalFunctionalErrorStatus code, or a CompositeFault holding the functional faults found in
 * an incoming command. Each constructor fills at most one of the two and leaves the other null, so
 * callers must null-check both getters before use. The setters let either detail be added or
 * replaced after construction. Like its base class, throwing it from an EJB makes the container
 * roll back the transaction.
 */
package se.brarafen.cisp.app.itemnotes.exception;

import javax.ejb.ApplicationException;

import se.brarafen.cisp.app.itemnotes.model.business.response.CompositeFault;

@ApplicationException(rollback=true)
public class ItemNotesInternalFunctionalException extends ItemNotesException {

	/**
	 * Null unless a status constructor or the setter fills it; the CompositeFault constructors
	 * leave it null.
	 */
	private InternalFunctionalErrorStatus internalFunctionalErrorStatus = null;

	/**
	 * Vid inkomna sändncommando kan det macha funktionella fel, som "component fraktion fel" ol.,
	 * Dessa fel skall innehållas i denna instans.
	 */
	private CompositeFault compositeFault = null;

	public CompositeFault getCompositeFault() {
		return this.compositeFault;
	}

	public void setCompositeFault(
			final CompositeFault pCompositeFault) {
		this.compositeFault = pCompositeFault;
	}

	public ItemNotesInternalFunctionalException(
			final String pMessage
			, final CompositeFault pCompositeFault) {
		super(pMessage);
		this.setCompositeFault(pCompositeFault);
	}

	public ItemNotesInternalFunctionalException(
			final String pMessage
			, final Throwable pThrowable
			, final CompositeFault pCompositeFault) {
		super(pMessage, pThrowable);
		this.setCompositeFault(pCompositeFault);
	}

	/**
	 * Sets neither detail, so both getters return null until a setter is called.
	 */
	public ItemNotesInternalFunctionalException(
			final String pMessage
			, final Throwable pThrowable) {
		super(pMessage, pThrowable);
	}
	
	public ItemNotesInternalFunctionalException(final InternalFunctionalErrorStatus pInternalFunctionalErrorStatus
			, final String pMessage, final Throwable pThrowable) {
		super(pMessage, pThrowable);
		this.internalFunctionalErrorStatus = pInternalFunctionalErrorStatus;
	}
	
	/**
	 * Delegates with a null cause, so getCause() returns null for instances built this way.
	 */
	public ItemNotesInternalFunctionalException(final InternalFunctionalErrorStatus pInternalFunctionalErrorStatus
			, final String pMessage) {
		this(pInternalFunctionalErrorStatus, pMessage, null);
	}

	public ItemNotesInternalFunctionalException() {
		super();
	}

	public InternalFunctionalErrorStatus getInternalFunctionalErrorStatus() {
		return internalFunctionalErrorStatus;
	}

	public void setInternalFunctionalErrorStatus(InternalFunctionalErrorStatus pInternalFunctionalErrorStatus) {
		this.internalFunctionalErrorStatus = pInternalFunctionalErrorStatus;
	}
}
