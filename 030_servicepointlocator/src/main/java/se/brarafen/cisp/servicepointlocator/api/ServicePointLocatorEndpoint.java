/*
 * Declares the single operation the web service bean implements: a request carrying ssIDs goes in,
 * a response with PostBox entries comes out, and technical failures surface as
 * ISUTechnicalException.
 */
package se.brarafen.cisp.servicepointlocator.api;

import se.brarafen.cisp.servicepointlocator.api.request.FindServicePointsWithPostBoxRequest;
import se.brarafen.cisp.servicepointlocator.api.response.FindServicePointsWithPostBoxResponse;
import se.brarafen.cisp.servicepointlocator.exception.ISUTechnicalException;

public interface ServicePointLocatorEndpoint {

    FindServicePointsWithPostBoxResponse findServicePointsWithPostBox(FindServicePointsWithPostBoxRequest findServicePointsWithPostBoxRequest)
            throws ISUTechnicalException;

}
