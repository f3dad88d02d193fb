package se.brarafen.cisp.app.itemnotes.commons.validate;

/**
 * Thrown when a schema validator cannot be built or a message is not valid against it. Unchecked,
 * since it is thrown from JAX-WS handlers.
 */
public class ValidatorException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ValidatorException(String message) {
        super(message);
    }

    public ValidatorException(String message, Throwable cause) {
        super(message, cause);
    }
}
