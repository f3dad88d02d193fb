/*
 * Signals a FailureException fixed to DlErrorSpec.InvalidInput, with no detail text.
 */
package se.brarafen.cisp.directlinkbusinessmanagement.exception;

public class InvalidInputException extends FailureException {

    public InvalidInputException() {
        super(DlErrorSpec.InvalidInput);
    }

    private static final long serialVersionUID = 1L;

}
