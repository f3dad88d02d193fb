/*
 * Failure categories: UNKNOWN_ERROR when the FTP reply text is null, otherwise ERROR.
 */
package se.brarafen.cisp.addressvalidator.integration;

public enum ResponseMessage {
	ERROR, UNKNOWN_ERROR
}
