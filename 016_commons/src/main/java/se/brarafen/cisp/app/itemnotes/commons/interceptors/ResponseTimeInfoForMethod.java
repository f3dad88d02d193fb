/*
 * Collects, for one method, the number of calls, the sums of response times and external times,
 * and the latest exception with its time. Each response time is also passed on to
 * MaxResponseTimeInfo together with the method. Every accessor and mutator is synchronized on the
 * instance, so counters and timestamps are read and written together.
 */
package se.brarafen.cisp.app.itemnotes.commons.interceptors;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;

import se.brarafen.utils.interceptors.MaxResponseTimeInfo;

public class ResponseTimeInfoForMethod extends MaxResponseTimeInfo
{
	private Method method = null;
    
    private long nrOfCalls = 0;  
    private Date timeLastCall = null;

    private long nrOfThrownExceptions = 0;
    private Exception lastException = null;
    private Date timeLastException = null;

    private long sumResponseTimes = 0;
    private long sumExternalResponseTimes = 0;

    /**
     * Set when the entry is created, which is at the method's first reported event; the call rate
     * is measured from here.
     */
    private long timeCreated = System.currentTimeMillis();

	public ResponseTimeInfoForMethod(Method method) {
		this.method = method;
	}

	public synchronized long getNrOfCalls() {
		return nrOfCalls;
	}

	public synchronized Date getTimeLastCall() {
		return timeLastCall;
	}

	public synchronized long getNrOfThrownExceptions() {
		return nrOfThrownExceptions;
	}

	public synchronized Exception getLastException() {
		return lastException;
	}

	public synchronized Date getTimeLastException() {
		return timeLastException;
	}

    public synchronized long getSumResponseTimes() {
		return sumResponseTimes;
	}

    public synchronized long getSumExternalResponseTimes() {
		return sumExternalResponseTimes;
	}
    
    /**
     * Example: 30 calls with 90000 ms since creation gives aliveTime 1.5 and a result of 20.0.
     * Returns null when less than a millisecond has passed, so there is no division by zero.
     */
    public synchronized Double getAvgNrOfCallsPerMinute() {
        long timeNow = System.currentTimeMillis();
        double aliveTime = (double)(timeNow - timeCreated) / (1000 * 60);
        if (aliveTime == 0) {
            return null;
        }
        double avgNrOfCallsPerMinute = (double)nrOfCalls / aliveTime;
        return avgNrOfCallsPerMinute;
    }
    
    /**
     * Exceptions are counted apart from calls. The interceptors also record a response time from
     * their finally block, so a call that throws is counted in both.
     */
    public synchronized void addThrownException(Exception exception) {
		this.nrOfThrownExceptions++;
		this.lastException = exception;
		this.timeLastException = Calendar.getInstance().getTime();
	}

	public synchronized Date addResponseTime(long responseTime) {
		this.nrOfCalls++;
		this.timeLastCall = Calendar.getInstance().getTime();
		this.sumResponseTimes += responseTime;
		return super.addResponseTime(responseTime, method);
	}

	/**
	 * Adds only the external part, then delegates, so nrOfCalls rises once per call. The nested
	 * call re-enters the same monitor, which Java allows.
	 */
	public synchronized Date addResponseTime(long responseTime, long externalResponseTime) {
        this.sumExternalResponseTimes += externalResponseTime;
		return addResponseTime(responseTime);
	}

}
