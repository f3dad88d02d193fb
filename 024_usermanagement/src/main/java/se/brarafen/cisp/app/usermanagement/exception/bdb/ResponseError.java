/*
 * Kinds of error for BDBServiceException; Failure is the only one.
 */
package se.brarafen.cisp.app.usermanagement.exception.bdb;

public enum ResponseError {
    Failure
}
