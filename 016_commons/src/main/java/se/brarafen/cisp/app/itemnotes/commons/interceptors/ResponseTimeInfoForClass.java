/*
 * Keeps per-method statistics for one target class. Each method gets a ResponseTimeInfoForMethod,
 * created the first time that method reports a time or an exception, and the update is then handed
 * to that object. The lookup map is guarded by this object's lock, but the per-method update runs
 * after that lock is released, under the method object's own lock.
 */
package se.brarafen.cisp.app.itemnotes.commons.interceptors;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ResponseTimeInfoForClass 
{
	
	private Class<?> clas = null;
	
	private final Map<Method,ResponseTimeInfoForMethod> mapResponseTimesInfoForMethods = new HashMap<Method,ResponseTimeInfoForMethod>();

	public ResponseTimeInfoForClass(Class<?> clas) {
		this.clas = clas;
	}

	public Class<?> getClas() {
		return clas;
	}
	
	/**
	 * Returns the map itself, not a copy, so entries added by later calls show up in it.
	 */
	public synchronized Map<Method,ResponseTimeInfoForMethod> getMapResponseTimesInfoForMethods() {
		return mapResponseTimesInfoForMethods;
	}
	
	public void addThrownException(Exception exception, Method method) {
		ResponseTimeInfoForMethod responseTimeInfoForMethod = getResponseTimeInfoForMethod(method);
		responseTimeInfoForMethod.addThrownException(exception);
	}

	public Date addResponseTime(long responseTime, Method method) {
		ResponseTimeInfoForMethod responseTimeInfoForMethod = getResponseTimeInfoForMethod(method);
		return responseTimeInfoForMethod.addResponseTime(responseTime);
	}
    
    /**
     * The interceptor that tracks external time calls this overload, passing the time spent in
     * nested intercepted calls during this call.
     */
    public Date addResponseTime(long responseTime, long externalResponseTime, Method method) {
		ResponseTimeInfoForMethod responseTimeInfoForMethod = getResponseTimeInfoForMethod(method);
		return responseTimeInfoForMethod.addResponseTime(responseTime, externalResponseTime);
	}

	/**
	 * Both add paths and addThrownException go through here, so whichever event comes first
	 * creates the entry. The synchronized lookup-or-create means two threads hitting a new method
	 * at once share one entry.
	 */
	private synchronized ResponseTimeInfoForMethod getResponseTimeInfoForMethod(Method method) {
		ResponseTimeInfoForMethod responseTimeInfoForMethod = null;
		responseTimeInfoForMethod = mapResponseTimesInfoForMethods.get(method);
		if(responseTimeInfoForMethod == null) {
			responseTimeInfoForMethod = new ResponseTimeInfoForMethod(method);
			mapResponseTimesInfoForMethods.put(method, responseTimeInfoForMethod);
		}
		return responseTimeInfoForMethod;
	}

}
