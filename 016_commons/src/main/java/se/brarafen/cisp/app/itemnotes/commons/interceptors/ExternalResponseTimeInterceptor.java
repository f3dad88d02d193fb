package se.brarafen.cisp.app.itemnotes.commons.interceptors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

/**
 * The purpose of this interceptor is to measure and log response times of all
 * methods that are intercepted by it. <br>
 * <br>
 * Note that the interceptors will here be added to a thread local storage for
 * intercepted MBeans. This can give two types of response times (although one
 * of them may usually be of no interest):
 * <ol>
 * <li>the total response time for the intercepted method calls. This may give
 * the client, for example, the time for the client to perform a web service
 * call.</li>
 * <li>the response time for the intercepted methods within a thread. This can
 * give the time it takes within a transaction, for example. This way, one could
 * use the interceptor for only logging methods that directly interfaces an
 * external system (database or webservice or similar), and taking the response
 * time from an MBean calling these methods to identify its own response time
 * accurately.</li>
 * </ol>
 */
public class ExternalResponseTimeInterceptor 
{
	/**
	 * Shared by all threads and keyed by target class. Every access synchronizes on this map, so
	 * each class gets exactly one statistics object.
	 */
	private static final Map<Class<?>, ResponseTimeInfoForClass> mapResponseTimeInfoForClass = new HashMap<Class<?>, ResponseTimeInfoForClass>();
	/**
	 * Running total in milliseconds for the current thread. Null means no
	 * IncomingResponseTimeInterceptor has started a total on this thread, so nothing is
	 * accumulated.
	 */
	private static ThreadLocal<Long> threadLocalExternalResponseTime = new ThreadLocal<Long>();

    /**
     * Add time measured by an interceptor as "external response time". Needed
     * only for possible additional logging feature of the interceptor class.
     * 
     * @param externalResponseTime
     *            Milliseconds
     */
    public static void addExternalResponseTime(Long externalResponseTime) {
        // When no total has been started, the time is dropped rather than starting a new total.
        Long extRespTime = getExternalResponseTime();
        if (extRespTime != null) {
            threadLocalExternalResponseTime.set(extRespTime.longValue() + externalResponseTime.longValue());
        }
    }

    static Long getExternalResponseTime() {
        return threadLocalExternalResponseTime.get();
    }

    static void setExternalResponseTime(Long value) {
        threadLocalExternalResponseTime.set(value);
    }

	/**
	 * Intercepts a method call.
	 *
     * @param ctx InvocationContext
     * @return Object returned by the intercepted method
	 * @throws Exception Whatever that may have been thrown in the intercepted method
	 */
	@AroundInvoke
	public Object intercept(InvocationContext ctx) throws Exception 
	{    
		Object target = ctx.getTarget();
		// Statistics are keyed by the runtime class of the target instance, not by the declaring
		// class of the method.
		Class<?> targetClass = target.getClass();
    
        Object contextReplyObject = null;
		ResponseTimeInfoForClass responseTimeInfoForClass = null;
		long startTime = System.currentTimeMillis();
		try {
			contextReplyObject = ctx.proceed();
			return contextReplyObject;
		}
		catch(Exception exc) {
			// The exception is recorded before being rethrown. The finally block still records the
			// elapsed time, so failed calls also count as calls.
			responseTimeInfoForClass = getResponseTimeInfoForClass(targetClass);
			handleException(exc, responseTimeInfoForClass, ctx);
			throw exc;
		} finally {    
			// Runs for both normal and exceptional completion, so every invocation is timed.
			long endTime = System.currentTimeMillis();
			long currentResponseTime = endTime - startTime;
			responseTimeInfoForClass = getResponseTimeInfoForClass(targetClass);
			
			// Hook that subclasses override. This version also adds the time to the thread's
			// running total, so that an enclosing incoming call can see it.
			additionalInterceptLogic(currentResponseTime, responseTimeInfoForClass, ctx);
		}
	}
    
	private static void handleException(Exception exc, ResponseTimeInfoForClass responseTimeInfoForClass, InvocationContext ctx) {
		responseTimeInfoForClass.addThrownException(exc, ctx.getMethod());
	}
                
	void additionalInterceptLogic(long currentResponseTime, ResponseTimeInfoForClass responseTimeInfoForClass, InvocationContext ctx) {
		responseTimeInfoForClass.addResponseTime(currentResponseTime, ctx.getMethod());
        addExternalResponseTime(currentResponseTime);
	}

    /**
     * Creates the entry lazily under the map lock, so concurrent first calls for a class share one
     * instance.
     */
    private static ResponseTimeInfoForClass getResponseTimeInfoForClass(Class<?> clas) {
		ResponseTimeInfoForClass responseTimeInfoForClass = null;
		synchronized(mapResponseTimeInfoForClass) {
			responseTimeInfoForClass = mapResponseTimeInfoForClass.get(clas);
			if(responseTimeInfoForClass == null) {
				responseTimeInfoForClass = new ResponseTimeInfoForClass(clas);
				mapResponseTimeInfoForClass.put(clas, responseTimeInfoForClass);
			}
		}
		return responseTimeInfoForClass;
	}

	/**
	 * Returns a new list, but its elements are the live statistics objects. Their counters keep
	 * changing after the copy is made.
	 */
	public static List<ResponseTimeInfoForClass> getResponseTimeInfoForClassesCopy() {
		List<ResponseTimeInfoForClass> listResponseTimeInfoForClasses = null;
		synchronized(mapResponseTimeInfoForClass) {
			Collection<ResponseTimeInfoForClass> responseTimeInfoForClasses = mapResponseTimeInfoForClass.values();
			listResponseTimeInfoForClasses = new ArrayList<ResponseTimeInfoForClass>();					
			for(ResponseTimeInfoForClass responseTimeInfoForClass : responseTimeInfoForClasses) {
				listResponseTimeInfoForClasses.add(responseTimeInfoForClass);
			}
		}
		return listResponseTimeInfoForClasses;
	}

}
