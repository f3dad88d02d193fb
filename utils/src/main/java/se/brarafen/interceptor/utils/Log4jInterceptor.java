package se.brarafen.interceptor.utils;

import java.util.Arrays;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

import org.apache.log4j.Logger;

/**
 * Logs each intercepted call with its parameters, its result or exception and its duration, in the
 * logger of the bean class.
 */
public class Log4jInterceptor {

    @AroundInvoke
    public Object log(InvocationContext ctx) throws Exception {
        Logger log = Logger.getLogger(ctx.getTarget().getClass());
        String method = ctx.getMethod().getName();
        if (log.isDebugEnabled()) {
            log.debug("Enters '" + method + "' with " + Arrays.deepToString(ctx.getParameters()) + ".");
        }
        long startTime = System.currentTimeMillis();
        try {
            Object result = ctx.proceed();
            log.info("'" + method + "' returned after " + (System.currentTimeMillis() - startTime) + " ms.");
            if (log.isDebugEnabled()) {
                log.debug("'" + method + "' returned '" + result + "'.");
            }
            return result;
        } catch (Exception exc) {
            log.warn("'" + method + "' threw '" + exc + "' after " + (System.currentTimeMillis() - startTime) + " ms.");
            throw exc;
        }
    }
}
