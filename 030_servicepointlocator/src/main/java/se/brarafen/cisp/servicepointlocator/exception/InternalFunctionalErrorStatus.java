/*
 * Status codes for internal functional errors; DB_ERROR is the only one defined.
 */
package se.brarafen.cisp.servicepointlocator.exception;

public enum InternalFunctionalErrorStatus {
  DB_ERROR;
}
