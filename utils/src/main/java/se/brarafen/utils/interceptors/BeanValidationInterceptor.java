/*
 * Runs as an around-invoke interceptor: before the target method proceeds, it checks each
 * parameter whose declared type is marked ValidationBean. It gathers every Hibernate Validator
 * InvalidValue from that parameter and from marked objects reachable through its instance fields.
 * If any turn up, it throws one BeanValidationException holding all of them instead of proceeding.
 * The recursive validate shares one identity map per parameter, so an object met twice in a graph
 * is checked once and cycles end.
 */
package se.brarafen.utils.interceptors;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

import org.hibernate.validator.ClassValidator;
import org.hibernate.validator.InvalidValue;

import se.brarafen.utils.annotations.ValidationBean;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * Validates every parameter whose class is marked {@link ValidationBean} against its Hibernate
 * Validator annotations before the method runs, and so each object it holds (alone or in a
 * collection) whose class is marked too. A null parameter is invalid too.
 */
public class BeanValidationInterceptor {

    @AroundInvoke
    public Object validate(InvocationContext ctx) throws Exception {
        List<InvalidValue> invalidValues = new ArrayList<InvalidValue>();
        Class<?>[] parameterTypes = ctx.getMethod().getParameterTypes();
        Object[] parameters = ctx.getParameters();
        for (int i = 0; i < parameterTypes.length; i++) {
            // The check uses the declared parameter type, not the argument's runtime class, so a
            // marked subclass passed where an unmarked type is declared is skipped.
            if (!parameterTypes[i].isAnnotationPresent(ValidationBean.class)) {
                continue;
            }
            if (parameters[i] == null) {
                // A null marked parameter gives a synthetic InvalidValue named after the type's
                // simple name, with no bean or value.
                invalidValues.add(new InvalidValue("may not be null", parameterTypes[i], parameterTypes[i].getSimpleName(), null, null));
            } else {
                // Each parameter gets a fresh visited map, so an object reachable from two
                // parameters is validated once for each.
                validate(parameters[i], invalidValues, new IdentityHashMap<Object, Object>());
            }
        }
        // Violations from all parameters are collected first, so the caller sees every one in a
        // single exception.
        if (!invalidValues.isEmpty()) {
            throw new BeanValidationException("Invalid input to '" + ctx.getMethod().getName() + "': " + invalidValues, invalidValues);
        }
        return ctx.proceed();
    }

    private static void validate(Object bean, List<InvalidValue> invalidValues, Map<Object, Object> validated) throws IllegalAccessException {
        // Identity, not equals, decides what was visited, so two distinct but equal beans are both
        // validated; a non-null put result means this exact object was already seen.
        if (validated.put(bean, bean) != null) {
            return;
        }
        invalidValues.addAll(Arrays.asList(validator(bean.getClass()).getInvalidValues(bean)));
        // Walking up the superclass chain also inspects inherited private fields; the walk stops
        // at Object.
        for (Class<?> clas = bean.getClass(); clas != null && clas != Object.class; clas = clas.getSuperclass()) {
            for (Field field : clas.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(bean);
                // A Collection is walked element by element; any other value, including null, an
                // array or a Map, is treated as one element.
                for (Object element : value instanceof Collection<?> ? (Collection<?>) value : Collections.singleton(value)) {
                    if (element != null && element.getClass().isAnnotationPresent(ValidationBean.class)) {
                        // Nested violations are kept apart so that only they get this bean and
                        // field name added as parent; deeper levels gain each ancestor as the
                        // recursion unwinds.
                        List<InvalidValue> nested = new ArrayList<InvalidValue>();
                        validate(element, nested, validated);
                        for (InvalidValue invalidValue : nested) {
                            invalidValue.addParentBean(bean, field.getName());
                        }
                        invalidValues.addAll(nested);
                    }
                }
            }
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static ClassValidator validator(Class<?> clas) {
        // A new ClassValidator is built for every visited object; nothing is cached.
        return new ClassValidator(clas);
    }
}
