/*
 * Local business view of the manager, injected into the web service bean; it offers the same
 * single operation as the remote view, with ISUTechnicalException for technical failures.
 */
package se.brarafen.cisp.servicepointlocator.business;

import javax.ejb.Local;

import se.brarafen.cisp.servicepointlocator.api.request.FindServicePointsWithPostBoxRequest;
import se.brarafen.cisp.servicepointlocator.api.response.FindServicePointsWithPostBoxResponse;
import se.brarafen.cisp.servicepointlocator.exception.ISUTechnicalException;

@Local
public interface ServicePointLocatorManagerLocalI {
	
    FindServicePointsWithPostBoxResponse findServicePointsWithPostBox(FindServicePointsWithPostBoxRequest findServicePointsWithPostBoxRequest) throws ISUTechnicalException;

}
