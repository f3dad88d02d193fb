/*
 * Stand-in for the exception of the in-house KMR2 customer register's API (another system than
 * this program): a look-up failed or found nothing.
 */
package se.brarafen.service.kmr2communicator.api;

import javax.ejb.ApplicationException;

@ApplicationException
public class KMR2Exception extends Exception {

    private static final long serialVersionUID = 1L;

    public KMR2Exception(String message) {
        super(message);
    }

    public KMR2Exception(String message, Throwable cause) {
        super(message, cause);
    }
}
