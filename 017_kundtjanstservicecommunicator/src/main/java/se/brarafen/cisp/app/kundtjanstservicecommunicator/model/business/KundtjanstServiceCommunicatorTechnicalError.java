package se.brarafen.cisp.app.kundtjanstservicecommunicator.model.business;

/**
 * Categories carried by KundtjanstServiceCommunicatorTechnicalException. In
 * KundtjanstServiceCommunicator only FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM is set,
 * when configuring the port fails. Constant names, including their spelling, are what callers
 * match on.
 */
public enum KundtjanstServiceCommunicatorTechnicalError {

    /**
     * Signals that a technical failure has occured.
     */
    FAILURE,

    /**
     * Signals that the connection attempt with a service has timed out.
     */
    TIMEOUT,

    /**
     * Signals that a timeout (or similar) has occured when communicating with
     * some external system ("External system" is a system that is located
     * outside CISP).
     */
    TIMEOUT_COM_WITH_EXTERNAL_SYSTEM,

    /**
     * Signals that a SOAP fault has been detected when communicating with some
     * external system.
     */
    SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM,

    /**
     * Signals that an inconsistency error occurred - this is probably due to
     * programmer error.
     */
    INCONSITENCY_ERROR,

    /**
     * Signals that an unknown error during communication with an external
     * system has occurred.
     */
    UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM,

    /**
     * Signals that no connection with an external system could be set up.
     */
    FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM,

    /**
     * Signals that an internal error of an unspecified type (could be
     * programmer/system/integration error) has happened.
     */
    INTERNAL_ERROR,

    /**
     * Signals that an internal (inside the external system) error has occurred
     * in an external system.
     */
    EXTERNAL_SYSTEM_INTERNAL_ERROR,

    /**
     * Signals that the CISP server somehow has received data in an illegal
     * format from an external system.
     */
    ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM
};
