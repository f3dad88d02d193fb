package se.brarafen.cisp.app.complaintservice.model.api.common.response;

/**
 * Enum class listing the possible overall responses from the ComplaintService.
 */
public enum ResponseStatus {
    /**
     * SUCCESS is the status the no-argument Response constructor assigns by default.
     */
    SUCCESS, INVALID_INPUT, INVALID_ATTACHMENT, FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM, FAILED_TO_SEND_CONFIRMATION_MAIL, NO_SHIPMENT_FOUND, MISSING_SENDER_INFORMATION, COMPLAINT_CREATION_NOT_ALLOWED;

}
