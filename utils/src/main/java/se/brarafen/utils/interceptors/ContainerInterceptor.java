package se.brarafen.utils.interceptors;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

/**
 * Counts the bean instances that are running a call right now, per bean class and in total, and
 * remembers the largest number that ran at once.
 */
public class ContainerInterceptor {

    private static final Map<Class<?>, Counter> mapCounters = new HashMap<Class<?>, Counter>();
    private static final Counter total = new Counter();

    @AroundInvoke
    public Object intercept(InvocationContext ctx) throws Exception {
        Counter counter = getCounter(ctx.getTarget().getClass());
        counter.add(1);
        total.add(1);
        try {
            return ctx.proceed();
        } finally {
            counter.add(-1);
            total.add(-1);
        }
    }

    private static Counter getCounter(Class<?> clas) {
        synchronized (mapCounters) {
            Counter counter = mapCounters.get(clas);
            if (counter == null) {
                counter = new Counter();
                mapCounters.put(clas, counter);
            }
            return counter;
        }
    }

    /** Instances of the class (all classes when null) running a call now. */
    public static Long getNrOfRunningBeanInstances(Class<?> clas) {
        return (clas == null ? total : getCounter(clas)).getRunning();
    }

    /** The most instances of the class (all classes when null) that ran at once. */
    public static InstanceInfo getMaxConcurrentNrOfRunningBeanInstances(Class<?> clas) {
        return (clas == null ? total : getCounter(clas)).getMax();
    }

    private static class Counter {
        private long running = 0;
        private long max = 0;
        private Date timeMax = null;

        synchronized void add(long delta) {
            running += delta;
            if (running > max) {
                max = running;
                timeMax = new Date();
            }
        }

        synchronized Long getRunning() {
            return running;
        }

        synchronized InstanceInfo getMax() {
            return new InstanceInfo(max, timeMax);
        }
    }
}
