/*
 * Abstract checked base for the communicator's exceptions. Its four constructors only pass message
 * and cause combinations on to Exception, so any extra detail lives in subclasses.
 */
package se.brarafen.cisp.app.inlamningsservicecommunicator.exception;

public abstract class InlamningsServiceCommunicatorException extends Exception {
    public InlamningsServiceCommunicatorException() {
        super();
    }

    public InlamningsServiceCommunicatorException(String message, Throwable cause) {
        super(message, cause);
    }

    public InlamningsServiceCommunicatorException(String message) {
        super(message);
    }

    public InlamningsServiceCommunicatorException(Throwable cause) {
        super(cause);
    }
}
