package se.brarafen.cisp.app.inlamningsservicecommunicator.model.business;

/**
 * Different technical error when talking to external systems and/or when internal errors occur.
 */
public enum InlamningsServiceCommunicatorTechnicalError {
    FAILURE,
    TIMEOUT,
    TIMEOUT_COM_WITH_EXTERNAL_SYSTEM,
    SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM,
    INCONSITENCY_ERROR,
    UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM,
    FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM,
    /**
     * Raised when the keystore/truststore file check returns a message. It then overrides every
     * classification except a direct timeout.
     */
    INTERNAL_ERROR,

    /**
     * The external system, Inlamnings Service, has returned an HTTP 500 or 503 status due to an internal error.
     */
    EXTERNAL_SYSTEM_INTERNAL_ERROR,

    /**
     * The external response is OK but the contents is messed up.
     */
    ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM,
}
