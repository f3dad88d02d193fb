/*
 * Failure categories that the TFS client passes with each FileTransferException it throws.
 */
package se.brarafen.cisp.app.paymentsolution.transport.ftp;

public enum ResponseMessage {
	LoginError,
	ServiceUnavailable,
	UnknownError,
	Error
}
