/*
 * Checked exception marked ApplicationException, so the EJB container hands it to the caller as it
 * is instead of wrapping it.
 */
package se.brarafen.utils.passthru;

import javax.ejb.ApplicationException;

/**
 * A pass-through call to another system failed.
 */
@ApplicationException
public class PassThruException extends Exception {

    private static final long serialVersionUID = 1L;

    public PassThruException(String message) {
        super(message);
    }

    public PassThruException(String message, Throwable cause) {
        super(message, cause);
    }
}
