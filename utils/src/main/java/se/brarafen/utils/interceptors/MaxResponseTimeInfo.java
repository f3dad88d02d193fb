package se.brarafen.utils.interceptors;

import java.lang.reflect.Method;
import java.util.Date;

/**
 * The longest response time recorded so far, when it happened and in which method.
 */
public class MaxResponseTimeInfo {

    private long maxResponseTime = 0;
    private Date timeMaxResponseTime = null;
    private String method = null;

    /**
     * Records one response time in milliseconds and returns the time it was recorded.
     */
    public synchronized Date addResponseTime(long responseTime, Method method) {
        Date now = new Date();
        if (timeMaxResponseTime == null || responseTime > maxResponseTime) {
            maxResponseTime = responseTime;
            timeMaxResponseTime = now;
            this.method = method.getName();
        }
        return now;
    }

    /** Milliseconds. */
    public synchronized long getMaxResponseTime() {
        return maxResponseTime;
    }

    public synchronized Date getTimeMaxResponseTime() {
        return timeMaxResponseTime;
    }

    public synchronized String getMethod() {
        return method;
    }
}
