package se.brarafen.utils;

/**
 * Whether a parameter reported in a fault was accepted or not.
 */
public enum ParameterStatus {
    OK,
    NOT_OK,
    /** The parameter was required but not given. */
    MISSING
}
