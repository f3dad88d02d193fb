package se.brarafen.utils.ws;

import se.brarafen.utils.interceptors.InstanceInfo;
import se.brarafen.utils.interceptors.MaximumResponseTimeInfo;

/**
 * Statistics that every web service reports about itself ("this") and about all beans ("total").
 * Response times are in seconds.
 */
public interface WebServiceBaseI {

    Long systemGetTotalNrOfRunningBeanInstances();

    InstanceInfo systemGetTotalMaxConcurrentNrOfRunningBeanInstances();

    Long systemGetNrOfRunningBeanInstances();

    InstanceInfo systemGetMaxConcurrentNrOfRunningBeanInstances();

    MaximumResponseTimeInfo systemGetTotalMaxResponseTime();

    Double systemGetTotalAverageResponseTime();

    MaximumResponseTimeInfo systemGetMaxResponseTime();

    Double systemGetAverageResponseTime();

    Double systemGetAvgNrOfCallsPerMinute();

    Double systemGetTotalAvgNrOfCallsPerMinute();
}
