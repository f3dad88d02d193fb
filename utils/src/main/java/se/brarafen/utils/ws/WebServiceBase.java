/*
 * Abstract base for web service beans, giving them a per-subclass logger, the injected
 * WebServiceContext and the ten statistics operations of WebServiceBaseI. Each operation only
 * delegates to the static counters of ContainerInterceptor or ResponseTimeInterceptor. It passes
 * getClass() for figures on the concrete bean class, or null for totals over all classes. The
 * operations are excluded from class interceptors, so reading statistics neither counts as a
 * running instance nor adds a response time.
 */
package se.brarafen.utils.ws;

import java.security.Principal;

import javax.annotation.Resource;
import javax.interceptor.ExcludeClassInterceptors;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.apache.log4j.Logger;

import se.brarafen.utils.interceptors.ContainerInterceptor;
import se.brarafen.utils.interceptors.InstanceInfo;
import se.brarafen.utils.interceptors.MaximumResponseTimeInfo;
import se.brarafen.utils.interceptors.ResponseTimeInterceptor;

/**
 * Base class of the web service beans: a logger, the web service context and the statistics that
 * ContainerInterceptor and ResponseTimeInterceptor collect, for this bean class and for all.
 */
public abstract class WebServiceBase implements WebServiceBaseI {

    /**
     * getClass() gives the concrete subclass, so log lines carry its name, not this base class's.
     */
    protected Logger log = Logger.getLogger(getClass());

    @Resource
    protected WebServiceContext webServiceContext;

    /**
     * The message context of the current call, or null outside a web service call.
     */
    protected MessageContext getSOAPMessageContext() {
        // Null is returned only when no context was injected.
        return webServiceContext == null ? null : webServiceContext.getMessageContext();
    }

    /**
     * A header for log messages: the web service and the caller.
     */
    protected String getHeaderMessage() {
        Principal principal = null;
        try {
            principal = webServiceContext == null ? null : webServiceContext.getUserPrincipal();
        } catch (IllegalStateException notInCall) {
            // Not called through the web service
        }
        // With no principal the caller part reads 'null', as in: Web service MyService, caller
        // 'null'.
        return "Web service " + getClass().getSimpleName() + ", caller '" + (principal == null ? null : principal.getName()) + "'";
    }

    @Override
    @ExcludeClassInterceptors
    public Long systemGetTotalNrOfRunningBeanInstances() {
        // Null selects the totals over all bean classes.
        return ContainerInterceptor.getNrOfRunningBeanInstances(null);
    }

    @Override
    @ExcludeClassInterceptors
    public InstanceInfo systemGetTotalMaxConcurrentNrOfRunningBeanInstances() {
        return ContainerInterceptor.getMaxConcurrentNrOfRunningBeanInstances(null);
    }

    @Override
    @ExcludeClassInterceptors
    public Long systemGetNrOfRunningBeanInstances() {
        // getClass() is the concrete bean class, the key the interceptors use when this instance
        // is the call's target.
        return ContainerInterceptor.getNrOfRunningBeanInstances(getClass());
    }

    @Override
    @ExcludeClassInterceptors
    public InstanceInfo systemGetMaxConcurrentNrOfRunningBeanInstances() {
        return ContainerInterceptor.getMaxConcurrentNrOfRunningBeanInstances(getClass());
    }

    @Override
    @ExcludeClassInterceptors
    public MaximumResponseTimeInfo systemGetTotalMaxResponseTime() {
        // Null until some bean has completed a call.
        return ResponseTimeInterceptor.getMaxResponseTime(null);
    }

    @Override
    @ExcludeClassInterceptors
    public Double systemGetTotalAverageResponseTime() {
        // Seconds; null until a call has completed.
        return ResponseTimeInterceptor.getAverageResponseTime(null);
    }

    @Override
    @ExcludeClassInterceptors
    public MaximumResponseTimeInfo systemGetMaxResponseTime() {
        return ResponseTimeInterceptor.getMaxResponseTime(getClass());
    }

    @Override
    @ExcludeClassInterceptors
    public Double systemGetAverageResponseTime() {
        return ResponseTimeInterceptor.getAverageResponseTime(getClass());
    }

    @Override
    @ExcludeClassInterceptors
    public Double systemGetAvgNrOfCallsPerMinute() {
        // Calls per minute since this class's statistics were created at its first call; null
        // before then.
        return ResponseTimeInterceptor.getAvgNrOfCallsPerMinute(getClass());
    }

    @Override
    @ExcludeClassInterceptors
    public Double systemGetTotalAvgNrOfCallsPerMinute() {
        return ResponseTimeInterceptor.getAvgNrOfCallsPerMinute(null);
    }
}
