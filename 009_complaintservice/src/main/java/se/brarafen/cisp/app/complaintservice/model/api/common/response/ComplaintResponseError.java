/*
 * Error categories for complaint replies, covering timeouts, external-system communication
 * problems, internal and consistency errors, and failed creation or parcel lookups.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.response;

/**
 * Enum class that lists the possible error responses.
 */
public enum ComplaintResponseError {
    FAILURE, TIMEOUT, EXTERNAL_SYSTEM_INTERNAL_ERROR, UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM, INTERNAL_ERROR, INCONSITENCY_ERROR, FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM, ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM, FAILED_TO_CREATE_COMPLAINT, FAILED_TO_GET_PARCEL_INFORMATION, NOT_IMPLEMENTED;
}
