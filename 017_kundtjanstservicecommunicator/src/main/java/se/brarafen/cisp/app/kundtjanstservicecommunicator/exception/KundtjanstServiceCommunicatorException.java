/*
 * Abstract checked base type for the communicator's exceptions; its four constructors only pass
 * message and cause on to Exception, so callers can catch or declare one shared type.
 */
package se.brarafen.cisp.app.kundtjanstservicecommunicator.exception;

public abstract class KundtjanstServiceCommunicatorException extends Exception {

    public KundtjanstServiceCommunicatorException() {
        super();
    }

    public KundtjanstServiceCommunicatorException(String message, Throwable cause) {
        super(message, cause);
    }

    public KundtjanstServiceCommunicatorException(String message) {
        super(message);
    }

    public KundtjanstServiceCommunicatorException(Throwable cause) {
        super(cause);
    }
}
