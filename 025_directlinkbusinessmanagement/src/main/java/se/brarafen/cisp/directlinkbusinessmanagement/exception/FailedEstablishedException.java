/*
 * Signals a FailureException fixed to DlErrorSpec.BmsServiceError, carrying caller-supplied detail
 * text to the base class.
 */
package se.brarafen.cisp.directlinkbusinessmanagement.exception;

public class FailedEstablishedException extends FailureException {
    public FailedEstablishedException(String details) {
        super(DlErrorSpec.BmsServiceError, details);
    }

    private static final long serialVersionUID = 1L;

}
