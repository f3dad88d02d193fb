/*
 * Stand-in for the exception of the in-house KMR2 communicator (customer register, outside this
 * program): a lookup in KMR2 failed.
 */
package se.brarafen.service.kmr2communicator.api;

public class KMR2Exception extends Exception {

    private static final long serialVersionUID = 1L;

    public KMR2Exception(String message) {
        super(message);
    }

    public KMR2Exception(String message, Throwable cause) {
        super(message, cause);
    }
}
