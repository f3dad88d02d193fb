package se.brarafen.cisp.app.enduseragreementservice.model;

/**
 * This enumeration is used to indicate technical errors.
 */
public enum EndUserAgreementTechnicalError {
    /** A temporary or permanent error occurred during processing. */
    FAILURE,

    /** A timeout occurred during processing. */
    TIMEOUT,

    /**
     * There are inconsistencies in the database which makes continued
     * processing either impossible or dangerous.
     */
    INCONSISTENCY_ERROR,

    /**
     * As the last constant, its ordinal shifts if one is inserted above it; compare by name.
     */
    INTERNAL_ERROR
}
