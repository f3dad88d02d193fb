package se.brarafen.cisp.app.itemnotes.commons.interceptors;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

/**
 * The purpose of this interceptor is to measure and log response times of all
 * methods that are intercepted by it.
 * <br>
 * The response times are measured both externally/incoming (external to the class the method belongs to),
 * and internally (measured by this interceptor).
 */
public class IncomingResponseTimeInterceptor extends ExternalResponseTimeInterceptor 
{
    /**
     * Held per interceptor instance, not per thread. It is read in additionalInterceptLogic after
     * super.intercept has run.
     */
    private long externalResponseTimeStartValue;

	/**
	 * Intercepts a method call.
	 *
     * @param ctx InvocationContext
     * @return Object returned by the intercepted method
	 * @throws Exception Whatever that may have been thrown in the intercepted method
	 */
    @Override
	@AroundInvoke
	public Object intercept(InvocationContext ctx) throws Exception 
	{    
        boolean initiatedExternalResponseTime;
        // Only the outermost incoming interceptor on a thread starts the total at 0. Nested ones
        // keep accumulating into the same total.
        if (getExternalResponseTime() == null) {
            setExternalResponseTime(0l);
            initiatedExternalResponseTime = true;
        } else {
            initiatedExternalResponseTime = false;
        }

        try {
            // Captured before proceeding. The difference read afterwards is the external time
            // added during this call. Example: start 40, then external calls add 15 and 25, giving
            // 80, so 40 is recorded.
            externalResponseTimeStartValue = getExternalResponseTime();
            return super.intercept(ctx);
            
        } finally {

            if (initiatedExternalResponseTime) {
                // Cleared so the next top-level call on a reused thread starts from null. Without
                // this, external times would also be collected outside any incoming call.
                setExternalResponseTime(null);
            }
        }
	}
    
    @Override
	void additionalInterceptLogic(long currentResponseTime, ResponseTimeInfoForClass responseTimeInfoForClass,
			InvocationContext ctx) {
		// The total is non-null here because super.intercept calls this before this class's
		// finally block clears it. This call's own time is not added to the thread total.
		responseTimeInfoForClass.addResponseTime(currentResponseTime, getExternalResponseTime() - externalResponseTimeStartValue, ctx.getMethod());
	}

}
