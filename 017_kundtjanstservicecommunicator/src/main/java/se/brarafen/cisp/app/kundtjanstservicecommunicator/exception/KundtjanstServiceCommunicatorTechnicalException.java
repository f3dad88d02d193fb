/*
 * Checked exception that carries a KundtjanstServiceCommunicatorTechnicalError category alongside
 * the usual message and cause. The communicator throws it with
 * FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM when setting up a remote call fails. Callers
 * can read the category through the getter to decide how to react.
 */
package se.brarafen.cisp.app.kundtjanstservicecommunicator.exception;

import se.brarafen.cisp.app.kundtjanstservicecommunicator.model.business.KundtjanstServiceCommunicatorTechnicalError;

public class KundtjanstServiceCommunicatorTechnicalException extends KundtjanstServiceCommunicatorException {

    /**
     * Error category; it stays null when one of the constructors without an error argument is
     * used, so code reading it must handle null.
     */
    private KundtjanstServiceCommunicatorTechnicalError kundtjanstServiceCommunicatorTechnicalError = null;

    public KundtjanstServiceCommunicatorTechnicalException(String errorMsg,
            KundtjanstServiceCommunicatorTechnicalError kundtjanstServiceCommunicatorTechnicalError) {
        super(errorMsg);
        setKundtjanstServiceCommunicatorTechnicalError(kundtjanstServiceCommunicatorTechnicalError);
    }

    public KundtjanstServiceCommunicatorTechnicalException(Throwable cause,
            KundtjanstServiceCommunicatorTechnicalError kundtjanstServiceCommunicatorTechnicalError) {
        super(cause);
        setKundtjanstServiceCommunicatorTechnicalError(kundtjanstServiceCommunicatorTechnicalError);
    }

    /**
     * The argument order here is cause first, then message, the reverse of the (String, Throwable)
     * constructor below; both end in the same super call.
     */
    public KundtjanstServiceCommunicatorTechnicalException(Throwable cause, String message,
            KundtjanstServiceCommunicatorTechnicalError kundtjanstServiceCommunicatorTechnicalError) {
        super(message, cause);
        setKundtjanstServiceCommunicatorTechnicalError(kundtjanstServiceCommunicatorTechnicalError);
    }

    public KundtjanstServiceCommunicatorTechnicalException(
            KundtjanstServiceCommunicatorTechnicalError kundtjanstServiceCommunicatorTechnicalError) {
        super();
        setKundtjanstServiceCommunicatorTechnicalError(kundtjanstServiceCommunicatorTechnicalError);
    }

    /**
     * Leaves the error category null, as do the next three constructors.
     */
    public KundtjanstServiceCommunicatorTechnicalException() {
        super();
    }

    public KundtjanstServiceCommunicatorTechnicalException(String message, Throwable cause) {
        super(message, cause);
    }

    public KundtjanstServiceCommunicatorTechnicalException(String message) {
        super(message);
    }

    public KundtjanstServiceCommunicatorTechnicalException(Throwable cause) {
        super(cause);
    }

    /**
     * Copies message, cause and error category from another instance, but not its stack trace, so
     * the new exception's trace starts at this constructor.
     */
    public KundtjanstServiceCommunicatorTechnicalException(KundtjanstServiceCommunicatorTechnicalException kcste) {
        super(kcste.getMessage(), kcste.getCause());
        setKundtjanstServiceCommunicatorTechnicalError(kcste.getKundtjanstServiceCommunicatorTechnicalError());
    }

    public KundtjanstServiceCommunicatorTechnicalError getKundtjanstServiceCommunicatorTechnicalError() {
        return kundtjanstServiceCommunicatorTechnicalError;
    }

    public void setKundtjanstServiceCommunicatorTechnicalError(
            KundtjanstServiceCommunicatorTechnicalError kundtjanstServiceCommunicatorTechnicalError) {
        this.kundtjanstServiceCommunicatorTechnicalError = kundtjanstServiceCommunicatorTechnicalError;
    }
}
