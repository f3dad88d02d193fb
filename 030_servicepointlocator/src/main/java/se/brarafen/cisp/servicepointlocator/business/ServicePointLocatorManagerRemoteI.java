/*
 * Remote business view of the manager bean, declaring the same lookup operation as the local
 * interface so remote clients use identical request and response types.
 */
package se.brarafen.cisp.servicepointlocator.business;

import javax.ejb.Remote;

import se.brarafen.cisp.servicepointlocator.api.request.FindServicePointsWithPostBoxRequest;
import se.brarafen.cisp.servicepointlocator.api.response.FindServicePointsWithPostBoxResponse;
import se.brarafen.cisp.servicepointlocator.exception.ISUTechnicalException;

@Remote
public interface ServicePointLocatorManagerRemoteI {
	
    FindServicePointsWithPostBoxResponse findServicePointsWithPostBox(FindServicePointsWithPostBoxRequest findServicePointsWithPostBoxRequest) throws ISUTechnicalException;
}
