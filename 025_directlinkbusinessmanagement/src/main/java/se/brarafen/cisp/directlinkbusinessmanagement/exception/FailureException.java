/*
 * Carries one DlErrorSpec reason as a checked exception: the exception message is the spec's text,
 * with details appended when they are given, while dlErrorMessage keeps the bare spec text for
 * callers.
 */
package se.brarafen.cisp.directlinkbusinessmanagement.exception;

/**
 * The failure answer of every Direct Link business management operation. The enum DlErrorSpec
 * names what went wrong and holds its message text.
 */
public class FailureException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Only the two-argument constructor sets this, so getDlErrorMessage returns "" for an
     * exception built without details.
     */
    private String dlErrorMessage = "";

    public FailureException(DlErrorSpec dlErrorSpec) {
        super(dlErrorSpec.getErrorMesssage());
    }

    public FailureException(DlErrorSpec dlErrorSpec, String details) {
        // For example, InvalidInput with details "x" gives the message "Invalid input. Details:
        // x".
        super(dlErrorSpec.getErrorMesssage() + ". Details: " + details);
        this.dlErrorMessage = dlErrorSpec.getErrorMesssage();
    }

    public String getDlErrorMessage() {
        return dlErrorMessage;
    }

    public enum DlErrorSpec {
        BmsServiceError("Error calling BMS service"),
        BdbServiceError("Error persisting BDB"),
        InvalidInput("Invalid input"),
        InvalidUserId("Invalid user id"),
        EmailMissingSubjectError("Missing email subject"),
        EmailMissingContentError("Missing email content"),
        EmailMissingRecipientsError("Missing email recipients"),
        InvalidNewsLetterUrl("Invalid newsletter url"),
        SendMailError("Error Sending email");

        private final String errorMesssage;

        DlErrorSpec(String errorMsg) {
            this.errorMesssage = errorMsg;
        }

        public final String getErrorMesssage() {
            return errorMesssage;
        }
    }
}
