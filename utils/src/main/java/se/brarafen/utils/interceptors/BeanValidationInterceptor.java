package se.brarafen.utils.interceptors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

import org.hibernate.validator.ClassValidator;
import org.hibernate.validator.InvalidValue;

import se.brarafen.utils.annotations.ValidationBean;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * Validates every parameter whose class is marked {@link ValidationBean} against its Hibernate
 * Validator annotations before the method runs. A null parameter is invalid too.
 */
public class BeanValidationInterceptor {

    @AroundInvoke
    public Object validate(InvocationContext ctx) throws Exception {
        List<InvalidValue> invalidValues = new ArrayList<InvalidValue>();
        Class<?>[] parameterTypes = ctx.getMethod().getParameterTypes();
        Object[] parameters = ctx.getParameters();
        for (int i = 0; i < parameterTypes.length; i++) {
            if (!parameterTypes[i].isAnnotationPresent(ValidationBean.class)) {
                continue;
            }
            if (parameters[i] == null) {
                invalidValues.add(new InvalidValue("may not be null", parameterTypes[i], parameterTypes[i].getSimpleName(), null, null));
            } else {
                invalidValues.addAll(Arrays.asList(validator(parameters[i].getClass()).getInvalidValues(parameters[i])));
            }
        }
        if (!invalidValues.isEmpty()) {
            throw new BeanValidationException("Invalid input to '" + ctx.getMethod().getName() + "': " + invalidValues, invalidValues);
        }
        return ctx.proceed();
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static ClassValidator validator(Class<?> clas) {
        return new ClassValidator(clas);
    }
}
