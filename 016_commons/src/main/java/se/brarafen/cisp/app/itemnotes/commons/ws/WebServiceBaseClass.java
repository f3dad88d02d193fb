/*
 * Reports per-method call statistics collected by IncomingResponseTimeInterceptor as web-service
 * operations: calls per minute, average and maximum response times, and thrown exceptions. Each of
 * the four reporting methods fetches the interceptor's class list, locks each class entry while
 * walking its method map, builds one info object per method, logs the list at debug level and
 * wraps it in a response. Class-level interceptors are excluded from these four methods. The
 * remaining methods return the superclass result unchanged.
 */
package se.brarafen.cisp.app.itemnotes.commons.ws;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.interceptor.ExcludeClassInterceptors;
import javax.jws.WebMethod;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.itemnotes.commons.interceptors.IncomingResponseTimeInterceptor;
import se.brarafen.cisp.app.itemnotes.commons.interceptors.ResponseTimeInfoForClass;
import se.brarafen.cisp.app.itemnotes.commons.interceptors.ResponseTimeInfoForMethod;
import se.brarafen.cisp.app.itemnotes.commons.ws.response.AverageNrOfCallsPerMinuteInfo;
import se.brarafen.cisp.app.itemnotes.commons.ws.response.AverageResponseTimeInfo;
import se.brarafen.cisp.app.itemnotes.commons.ws.response.ExceptionInfo;
import se.brarafen.cisp.app.itemnotes.commons.ws.response.MaximumResponseTimeInfo;
import se.brarafen.cisp.app.itemnotes.commons.ws.response.SystemGetAverageNrOfCallsPerMinuteResponse;
import se.brarafen.cisp.app.itemnotes.commons.ws.response.SystemGetAverageResponseTimesResponse;
import se.brarafen.cisp.app.itemnotes.commons.ws.response.SystemGetExceptionInfoResponse;
import se.brarafen.cisp.app.itemnotes.commons.ws.response.SystemGetMaxResponseTimesResponse;
import se.brarafen.utils.Utils;
import se.brarafen.utils.interceptors.InstanceInfo;
import se.brarafen.utils.ws.WebServiceBase;

/**
 * <p>
 * Base-class for all web services
 *
 */
public abstract class WebServiceBaseClass
    extends WebServiceBase
    implements WebServiceBaseClassI  {
    /**
     * Uses the runtime class rather than this base class for the logger name, so debug output is
     * attributed to the concrete service. The log field itself is inherited.
     */
    public WebServiceBaseClass() {
        log = Logger.getLogger(getClass());
    }

    /**
     * Builds one entry per intercepted method across all classes, pairing the method's
     * calls-per-minute value with its method and class name. The value is passed through as the
     * interceptor reports it, with no zero-call handling here. An empty or null class list gives a
     * response with an empty list.
     */
    @Override
    @ExcludeClassInterceptors
    @WebMethod
    public SystemGetAverageNrOfCallsPerMinuteResponse systemGetAverageNrOfCallsPerMinute() {
        final List<AverageNrOfCallsPerMinuteInfo> averageNrOfCallsPerMinuteInfos = new ArrayList<AverageNrOfCallsPerMinuteInfo>();
        // The list is only read here. A null result skips the loop and yields an empty response.
        final List<ResponseTimeInfoForClass> responseTimeInfoForClasses = IncomingResponseTimeInterceptor.getResponseTimeInfoForClassesCopy();
        if ( responseTimeInfoForClasses != null ) {
            for ( final ResponseTimeInfoForClass responseTimeInfoForClass : responseTimeInfoForClasses ) {
                final String className = responseTimeInfoForClass.getClas().getName();
                final Map<Method, ResponseTimeInfoForMethod> mapResponseTimesInfoForMethods = responseTimeInfoForClass.getMapResponseTimesInfoForMethods();         
                // The values view is iterated while holding the monitor of the owning class-info
                // object. Code that changes the map must lock the same object, or this loop may
                // throw ConcurrentModificationException.
                synchronized ( responseTimeInfoForClass ) {               
                    final Collection<ResponseTimeInfoForMethod> responseTimeInfoForMethods = mapResponseTimesInfoForMethods.values();
                    if ( responseTimeInfoForMethods != null ) {
                        for ( final ResponseTimeInfoForMethod responseTimeInfoForMethod : responseTimeInfoForMethods ) {
                            // The rate comes straight from the per-method object and is not
                            // scaled, unlike the response times in the two methods below.
                            final Double averageResponseAvgNrOfCallsPerMinute = responseTimeInfoForMethod.getAvgNrOfCallsPerMinute();
                            final AverageNrOfCallsPerMinuteInfo averageNrOfCallsPerMinuteInfo = new AverageNrOfCallsPerMinuteInfo(averageResponseAvgNrOfCallsPerMinute,
                                    responseTimeInfoForMethod.getMethod(),
                                    className);
                            averageNrOfCallsPerMinuteInfos.add(averageNrOfCallsPerMinuteInfo);
                        }
                    }               
                }
            }
        }

        if ( log.isDebugEnabled() ) {
            log.debug("Response from systemGetAverageNrOfCallsPerMinute: '" + Utils.toString( true, averageNrOfCallsPerMinuteInfos ) + "'.");
        }

        return new SystemGetAverageNrOfCallsPerMinuteResponse(averageNrOfCallsPerMinuteInfos);
    }

    /**
     * Computes each method's average and average external response time from running sums and the
     * call count, taken inside the class lock so all methods of a class are read in one pass.
     */
    @Override
    @ExcludeClassInterceptors
    @WebMethod
    public SystemGetAverageResponseTimesResponse systemGetAverageResponseTimes() {
        final List<AverageResponseTimeInfo> averageResponseTimeInfos = new ArrayList<AverageResponseTimeInfo>();
        final List<ResponseTimeInfoForClass> responseTimeInfoForClasses = IncomingResponseTimeInterceptor.getResponseTimeInfoForClassesCopy();
        if ( responseTimeInfoForClasses != null ) {
            for ( final ResponseTimeInfoForClass responseTimeInfoForClass : responseTimeInfoForClasses ) {
                final String className = responseTimeInfoForClass.getClas().getName();
                Map<Method, ResponseTimeInfoForMethod> mapResponseTimesInfoForMethods = responseTimeInfoForClass.getMapResponseTimesInfoForMethods();         
                synchronized ( responseTimeInfoForClass ) {               
                    final Collection<ResponseTimeInfoForMethod> responseTimeInfoForMethods = mapResponseTimesInfoForMethods.values();
                    if ( responseTimeInfoForMethods != null ) {
                        for ( final ResponseTimeInfoForMethod responseTimeInfoForMethod : responseTimeInfoForMethods ) {
                            final long nrOfCalls = responseTimeInfoForMethod.getNrOfCalls();
                            Double averageResponseTime;
                            Double averageExternalResponseTime;
                            // A method with no recorded calls gets null averages instead of a
                            // division by zero, but it is still listed with its count of 0 and its
                            // last-call time.
                            if ( nrOfCalls == 0 ) {
                                averageResponseTime = null;
                                averageExternalResponseTime = null;
                            } else {
                                // The sum is divided by the count and by 1000 in one step, the
                                // same factor the maximum report applies for seconds. For example,
                                // a sum of 4500 over 3 calls gives 4500 / 3000 = 1.5.
                                averageResponseTime = responseTimeInfoForMethod.getSumResponseTimes() / (1000.0 * nrOfCalls);
                                averageExternalResponseTime = responseTimeInfoForMethod.getSumExternalResponseTimes() / (1000.0 * nrOfCalls);
                            }
                            // Each entry keeps the raw call count and the time of the last call
                            // alongside the two averages.
                            final AverageResponseTimeInfo averageResponseTimeInfo = new AverageResponseTimeInfo(averageResponseTime, averageExternalResponseTime, nrOfCalls, responseTimeInfoForMethod.getTimeLastCall(), responseTimeInfoForMethod.getMethod(), className);
                            averageResponseTimeInfos.add(averageResponseTimeInfo);
                        }
                    }               
                }
            }
        }

        if ( log.isDebugEnabled() ) {
            log.debug("Response from systemGetAverageResponseTimes: '" + Utils.toString( true, averageResponseTimeInfos ) + "'.");
        }

        return new SystemGetAverageResponseTimesResponse(averageResponseTimeInfos);
    }

    /**
     * Lists each method's largest response time and when it occurred, then scales every value by
     * 1000 in a second pass.
     */
    @Override
    @ExcludeClassInterceptors
    @WebMethod
    public SystemGetMaxResponseTimesResponse systemGetMaxResponseTimes() {
        final List<MaximumResponseTimeInfo> maximumResponseTimeInfos = new ArrayList<MaximumResponseTimeInfo>();
        
        final List<ResponseTimeInfoForClass> responseTimeInfoForClasses = IncomingResponseTimeInterceptor.getResponseTimeInfoForClassesCopy();
        if ( responseTimeInfoForClasses != null ) {
            for ( final ResponseTimeInfoForClass responseTimeInfoForClass : responseTimeInfoForClasses ) {
                final String className = responseTimeInfoForClass.getClas().getName();
                Map<Method, ResponseTimeInfoForMethod> mapResponseTimesInfoForMethods = responseTimeInfoForClass.getMapResponseTimesInfoForMethods(); 
                synchronized ( responseTimeInfoForClass ) {               
                    final Collection<ResponseTimeInfoForMethod> responseTimeInfoForMethods = mapResponseTimesInfoForMethods.values();
                    if ( responseTimeInfoForMethods != null ) {
                        for ( final ResponseTimeInfoForMethod responseTimeInfoForMethod : responseTimeInfoForMethods ) {
                            // Locks the per-method object as well, so the maximum and its
                            // timestamp are read together. They match only if the code that
                            // updates them locks the same object.
                            synchronized ( responseTimeInfoForMethod ) {
                                final MaximumResponseTimeInfo maximumResponseTimeInfo = new MaximumResponseTimeInfo(responseTimeInfoForMethod.getMaxResponseTime(),
                                        responseTimeInfoForMethod.getTimeMaxResponseTime(),
                                        responseTimeInfoForMethod.getMethod(),
                                        className);
                                maximumResponseTimeInfos.add(maximumResponseTimeInfo);
                            }
                        }
                    }               
                }
            }
        }

        // All response times in seconds
        for ( final MaximumResponseTimeInfo maximumResponseTimeInfo : maximumResponseTimeInfos ) {
            // Runs after all locks are released and changes only the info objects built here. For
            // example, 2350 becomes 2.35.
            maximumResponseTimeInfo.setMaxResponseTime(maximumResponseTimeInfo.getMaxResponseTime() / 1000.0);
        }

        if ( log.isDebugEnabled() ) {
            log.debug("Response from systemGetMaxResponseTimes: '" + Utils.toString( true, maximumResponseTimeInfos ) + "'.");
        }

        return new SystemGetMaxResponseTimesResponse(maximumResponseTimeInfos);
    }

    /**
     * Reports exception counts, the last exception and its time for each method. Methods that
     * never threw are left out.
     */
    @Override
    @ExcludeClassInterceptors
    @WebMethod
    public SystemGetExceptionInfoResponse systemGetExceptionInfo() {
        final List<ExceptionInfo> exceptionInfoInfos = new ArrayList<ExceptionInfo>();
        final List<ResponseTimeInfoForClass> responseTimeInfoForClasses = IncomingResponseTimeInterceptor.getResponseTimeInfoForClassesCopy();
        if ( responseTimeInfoForClasses != null ) {
            for ( final ResponseTimeInfoForClass responseTimeInfoForClass : responseTimeInfoForClasses ) {
                final String className = responseTimeInfoForClass.getClas().getName();
                Map<Method, ResponseTimeInfoForMethod> mapResponseTimesInfoForMethods = responseTimeInfoForClass.getMapResponseTimesInfoForMethods();         
                synchronized ( responseTimeInfoForClass ) {               
                    final Collection<ResponseTimeInfoForMethod> responseTimeInfoForMethods = mapResponseTimesInfoForMethods.values();
                    if ( responseTimeInfoForMethods != null ) {
                        for ( final ResponseTimeInfoForMethod responseTimeInfoForMethod : responseTimeInfoForMethods ) {
                            final long nrOfExceptions = responseTimeInfoForMethod.getNrOfThrownExceptions();
                            // A zero count filters the method out, so the response can be empty
                            // even when many calls were made.
                            if ( nrOfExceptions != 0 ) {
                                final ExceptionInfo exceptionInfo = new ExceptionInfo(nrOfExceptions, responseTimeInfoForMethod.getLastException(), responseTimeInfoForMethod.getTimeLastException(), responseTimeInfoForMethod.getMethod(), className);
                                exceptionInfoInfos.add(exceptionInfo);
                            }
                        }
                    }               
                }
            }
        }

        if ( log.isDebugEnabled() ) {
            log.debug("Response from systemGetExceptionInfo: '" + Utils.toString( true, exceptionInfoInfos ) + "'.");
        }

        return new SystemGetExceptionInfoResponse(exceptionInfoInfos);
    }

    @Override
    public Long systemGetTotalNrOfRunningBeanInstances() {
        return super.systemGetTotalNrOfRunningBeanInstances();
    }

    /**
     * Returns an InstanceInfo from the base class rather than a bare count.
     */
    @Override
    public InstanceInfo systemGetTotalMaxConcurrentNrOfRunningBeanInstances() {
        return super.systemGetTotalMaxConcurrentNrOfRunningBeanInstances();
    }

    @Override
    public Long systemGetNrOfRunningBeanInstances() {
        return super.systemGetNrOfRunningBeanInstances();
    }

    @Override
    public InstanceInfo systemGetMaxConcurrentNrOfRunningBeanInstances() {
        return super.systemGetMaxConcurrentNrOfRunningBeanInstances();
    }

    /**
     * Uses the utils-package MaximumResponseTimeInfo, a different type from the commons one in
     * systemGetMaxResponseTimes, which is why the name is fully qualified.
     */
    @Override
    public se.brarafen.utils.interceptors.MaximumResponseTimeInfo systemGetTotalMaxResponseTime() {
        return super.systemGetTotalMaxResponseTime();
    }

    @Override
    public Double systemGetTotalAverageResponseTime() {
        return super.systemGetTotalAverageResponseTime();
    }

    @Override
    public se.brarafen.utils.interceptors.MaximumResponseTimeInfo systemGetMaxResponseTime() {
        return super.systemGetMaxResponseTime();
    }

    @Override
    public Double systemGetAverageResponseTime() {
        return super.systemGetAverageResponseTime();
    }

    /**
     * A single rate from the base class. The per-method rates come from
     * systemGetAverageNrOfCallsPerMinute instead.
     */
    @Override
    public Double systemGetAvgNrOfCallsPerMinute() {
        return super.systemGetAvgNrOfCallsPerMinute();
    }

    @Override
    public Double systemGetTotalAvgNrOfCallsPerMinute() {
        return super.systemGetTotalAvgNrOfCallsPerMinute();
    }
}
