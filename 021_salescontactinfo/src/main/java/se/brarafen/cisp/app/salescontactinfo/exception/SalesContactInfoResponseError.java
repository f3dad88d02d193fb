/*
 * Error codes that SalesContactInfoException carries to tell failure kinds apart.
 */
package se.brarafen.cisp.app.salescontactinfo.exception;

/**
 * Internal error codes
 *
 */
public enum SalesContactInfoResponseError {
    Failure,
    InvalidInput,
    Timeout,
    FailedEstablishConnection
}
