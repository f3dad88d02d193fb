package se.brarafen.utils.interceptors.exception;

import java.util.List;

import javax.ejb.ApplicationException;

import org.hibernate.validator.InvalidValue;

/**
 * Thrown by BeanValidationInterceptor when a parameter breaks its validation rules. It reaches the
 * caller unwrapped, so the web service can answer INVALID_INPUT.
 */
@ApplicationException(rollback = true)
public class BeanValidationException extends Exception {

    private static final long serialVersionUID = 1L;

    private final List<InvalidValue> validationMessages;

    public BeanValidationException(String message, List<InvalidValue> validationMessages) {
        super(message);
        this.validationMessages = validationMessages;
    }

    public List<InvalidValue> getValidationMessages() {
        return validationMessages;
    }
}
