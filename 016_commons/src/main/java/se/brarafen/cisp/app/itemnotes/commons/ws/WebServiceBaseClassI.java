/*
 * Declares the four per-method statistics operations that WebServiceBaseClass implements, on top
 * of those inherited from WebServiceBaseI. In that class, each returns a response object wrapping
 * a list of per-method info entries built from interceptor data.
 */
package se.brarafen.cisp.app.itemnotes.commons.ws;

import se.brarafen.cisp.app.itemnotes.commons.ws.response.SystemGetAverageNrOfCallsPerMinuteResponse;
import se.brarafen.cisp.app.itemnotes.commons.ws.response.SystemGetAverageResponseTimesResponse;
import se.brarafen.cisp.app.itemnotes.commons.ws.response.SystemGetExceptionInfoResponse;
import se.brarafen.cisp.app.itemnotes.commons.ws.response.SystemGetMaxResponseTimesResponse;
import se.brarafen.utils.ws.WebServiceBaseI;

public interface WebServiceBaseClassI
    extends WebServiceBaseI {
    SystemGetMaxResponseTimesResponse systemGetMaxResponseTimes();

    SystemGetAverageResponseTimesResponse systemGetAverageResponseTimes();

    SystemGetAverageNrOfCallsPerMinuteResponse systemGetAverageNrOfCallsPerMinute();

    SystemGetExceptionInfoResponse systemGetExceptionInfo();
}
