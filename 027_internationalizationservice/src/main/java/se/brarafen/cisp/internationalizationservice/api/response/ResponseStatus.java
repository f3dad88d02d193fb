/*
 * Outcome codes for Response; only SUCCESS makes the main constructor drop the message and fault.
 */
package se.brarafen.cisp.internationalizationservice.api.response;

public enum ResponseStatus {

  SUCCESS,
  INVALID_INPUT,
  DB_ERROR,
  GENERAL_FUNCTIONAL_ERROR,
  INCONSITENCY_ERROR,
  ILLEGAL

}
