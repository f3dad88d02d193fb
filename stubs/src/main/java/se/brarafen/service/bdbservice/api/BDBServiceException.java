/*
 * Stand-in for the exception of the in-house BDB (user database) service, another system than this
 * program.
 */
package se.brarafen.service.bdbservice.api;

public class BDBServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public BDBServiceException(String message) {
        super(message);
    }
}
