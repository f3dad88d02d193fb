package se.brarafen.utils.interceptors;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

/**
 * Measures the response time of every intercepted call and keeps the statistics per bean class,
 * for the systemGet* operations of WebServiceBase.
 */
public class ResponseTimeInterceptor {

    private static final Map<Class<?>, ResponseTimes> mapResponseTimes = new HashMap<Class<?>, ResponseTimes>();

    @AroundInvoke
    public Object intercept(InvocationContext ctx) throws Exception {
        long startTime = System.currentTimeMillis();
        try {
            return ctx.proceed();
        } finally {
            getResponseTimes(ctx.getTarget().getClass()).addResponseTime(System.currentTimeMillis() - startTime, ctx.getMethod());
        }
    }

    private static ResponseTimes getResponseTimes(Class<?> clas) {
        synchronized (mapResponseTimes) {
            ResponseTimes responseTimes = mapResponseTimes.get(clas);
            if (responseTimes == null) {
                responseTimes = new ResponseTimes(clas.getName());
                mapResponseTimes.put(clas, responseTimes);
            }
            return responseTimes;
        }
    }

    /** The statistics of the class, or of all classes when clas is null. */
    private static List<ResponseTimes> select(Class<?> clas) {
        synchronized (mapResponseTimes) {
            List<ResponseTimes> list = new ArrayList<ResponseTimes>();
            for (Map.Entry<Class<?>, ResponseTimes> entry : mapResponseTimes.entrySet()) {
                if (clas == null || entry.getKey().equals(clas)) {
                    list.add(entry.getValue());
                }
            }
            return list;
        }
    }

    /** Maximum response time of the class (all classes when null); null before the first call. */
    public static MaximumResponseTimeInfo getMaxResponseTime(Class<?> clas) {
        ResponseTimes max = null;
        for (ResponseTimes responseTimes : select(clas)) {
            if (max == null || responseTimes.getMaxResponseTime() > max.getMaxResponseTime()) {
                max = responseTimes;
            }
        }
        if (max == null) {
            return null;
        }
        synchronized (max) {
            return new MaximumResponseTimeInfo(max, max.className);
        }
    }

    /** Average response time in seconds of the class (all classes when null); null before the first call. */
    public static Double getAverageResponseTime(Class<?> clas) {
        long nrOfCalls = 0;
        long sum = 0;
        for (ResponseTimes responseTimes : select(clas)) {
            synchronized (responseTimes) {
                nrOfCalls += responseTimes.nrOfCalls;
                sum += responseTimes.sumResponseTimes;
            }
        }
        return nrOfCalls == 0 ? null : sum / (1000.0 * nrOfCalls);
    }

    /** Calls per minute since the first call of the class (summed over all classes when null). */
    public static Double getAvgNrOfCallsPerMinute(Class<?> clas) {
        Double sum = null;
        long now = System.currentTimeMillis();
        for (ResponseTimes responseTimes : select(clas)) {
            synchronized (responseTimes) {
                double minutes = Math.max(now - responseTimes.timeFirstCall, 1) / 60000.0;
                sum = (sum == null ? 0 : sum) + responseTimes.nrOfCalls / minutes;
            }
        }
        return sum;
    }

    private static class ResponseTimes extends MaxResponseTimeInfo {
        private long nrOfCalls = 0;
        private long sumResponseTimes = 0;
        private long timeFirstCall = System.currentTimeMillis();
        private final String className;

        ResponseTimes(String className) {
            this.className = className;
        }

        @Override
        public synchronized Date addResponseTime(long responseTime, Method method) {
            nrOfCalls++;
            sumResponseTimes += responseTime;
            return super.addResponseTime(responseTime, method);
        }
    }
}
