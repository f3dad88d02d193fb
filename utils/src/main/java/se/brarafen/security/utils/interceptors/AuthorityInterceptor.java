package se.brarafen.security.utils.interceptors;

import java.security.Principal;

import javax.annotation.Resource;
import javax.ejb.EJBAccessException;
import javax.ejb.SessionContext;
import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

import org.apache.log4j.Logger;

/**
 * Lets a call through only for a signed-in caller, and logs who calls which method: a call without
 * a caller principal, or as the container's unauthenticated user, is refused.
 */
public class AuthorityInterceptor {

    private static final Logger log = Logger.getLogger(AuthorityInterceptor.class);

    /** The names the container gives an unauthenticated caller. */
    private static final String[] UNAUTHENTICATED = { "guest", "anonymous", "UNAUTHENTICATED" };

    @Resource
    private SessionContext sessionContext;

    @AroundInvoke
    public Object checkAuthority(InvocationContext ctx) throws Exception {
        Principal caller = sessionContext.getCallerPrincipal();
        String name = caller == null ? null : caller.getName();
        for (String unauthenticated : UNAUTHENTICATED) {
            if (name == null || unauthenticated.equalsIgnoreCase(name)) {
                log.warn("Refused '" + ctx.getMethod().getName() + "' to an unauthenticated caller.");
                throw new EJBAccessException("Unauthorized Access by Principal Denied");
            }
        }
        log.info("'" + name + "' calls '" + ctx.getTarget().getClass().getSimpleName() + "." + ctx.getMethod().getName() + "'.");
        return ctx.proceed();
    }
}
