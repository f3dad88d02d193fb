/*
 * Stand-in for the exception of the in-house TIM user directory service, another system than this
 * program.
 */
package se.brarafen.service.timservice.api;

public class TIMException extends Exception {

    private static final long serialVersionUID = 1L;

    public TIMException(String message) {
        super(message);
    }
}
