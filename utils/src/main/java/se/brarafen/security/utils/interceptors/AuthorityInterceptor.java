package se.brarafen.security.utils.interceptors;

import java.security.Principal;

import javax.annotation.Resource;
import javax.ejb.EJBAccessException;
import javax.ejb.EJBContext;
import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

import org.apache.log4j.Logger;

/**
 * Lets an intercepted call through only from a signed-in caller, and logs who made it.
 */
public class AuthorityInterceptor {

    private static final Logger log = Logger.getLogger(AuthorityInterceptor.class);

    /** The name the container gives a caller that did not sign in. */
    private static final String UNAUTHENTICATED = "guest";

    @Resource
    private EJBContext ejbContext;

    @AroundInvoke
    public Object checkAuthority(InvocationContext ctx) throws Exception {
        Principal caller = ejbContext.getCallerPrincipal();
        if (caller == null || caller.getName() == null || UNAUTHENTICATED.equals(caller.getName())) {
            log.warn("Refused '" + ctx.getMethod().getName() + "' to a caller that is not signed in.");
            throw new EJBAccessException("Unauthorized Access by Principal Denied");
        }
        log.info("'" + ctx.getMethod().getName() + "' called by '" + caller.getName() + "'.");
        return ctx.proceed();
    }
}
