/*
 * Checked exception for DirectLink user management whose messages can come from the fixed texts in
 * DlErrorSpec. The spec-and-details constructor sends the combined text to the superclass message
 * and keeps the bare spec text separately for getDlErrorMessage.
 */
package se.brarafen.cisp.directlinkusermanagement.exception;

public class DirectLinkUserManagementException extends Exception {

    /**
     * Fixed so serialized instances stay compatible; changing it breaks deserialization against
     * peers holding the old value.
     */
    private static final long serialVersionUID = 3012805206899277022L;
    private String dlErrorMessage = "";

    public DirectLinkUserManagementException() {

    }

    public DirectLinkUserManagementException(String message, Throwable cause) {
        super(message, cause);
    }

    public DirectLinkUserManagementException(String message) {
        super(message);
    }

    public DirectLinkUserManagementException(Throwable cause) {
        super(cause);
    }

    public DirectLinkUserManagementException(DlErrorSpec dlErrorSpec) {
        super(dlErrorSpec.getErrorMesssage());
    }

    /**
     * SiteDoesNotExistError with details 17 gives the message Site does not exist. Details: 17,
     * while getDlErrorMessage returns Site does not exist.
     */
    public DirectLinkUserManagementException(DlErrorSpec dlErrorSpec, String details) {
        super(dlErrorSpec.getErrorMesssage() + ". Details: " + details);
        this.dlErrorMessage = dlErrorSpec.getErrorMesssage();
    }

    /**
     * Set only by the spec-and-details constructor; every other constructor leaves the initial
     * empty string.
     */
    public String getDlErrorMessage() {
        return dlErrorMessage;
    }

    public enum DlErrorSpec {
        BdbServiceError("Error persisting BDB"),
        BmsServiceError("Error calling BMS service"),
        TimServiceError("Error calling TIM service"),
        SendMailError("Error Sending email"),
        InvalidAuthorityData("At least one user role must be selected"),
        UserAlreadyAddedForCustomer("The user is already added for the customer"),
        NullInvitationalTextError("Invitational Text can not be null"),
        InvalidTimUserData("Invalid user data from TIM service"),
        SiteDoesNotExistError("Site does not exist"),
        EmailMissingRecipientsError("Missing email recipients"),
        EmailMissingSubjectError("Missing email subject"),
        EmailMissingContentError("Missing email content");

        private final String errorMesssage;

        DlErrorSpec(String errorMsg) {
            this.errorMesssage = errorMsg;
        }

        public final String getErrorMesssage() {
            return errorMesssage;
        }

    }
}
