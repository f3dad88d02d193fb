/*
 * Remote view of the ISU communicator, offering the same two operations as the local interface.
 */
package se.brarafen.cisp.servicepointlocator.integration;

import se.brarafen.cisp.servicepointlocator.api.request.FindServicePointsWithPostBoxRequest;
import se.brarafen.cisp.servicepointlocator.api.response.FindServicePointsWithPostBoxResponse;
import se.brarafen.cisp.servicepointlocator.exception.ISUTechnicalException;

/**
 * Both methods are only redeclared, so their contracts match the local interface.
 */
public interface ISUCommunicatorRemoteI  extends ISUCommunicatorLocalI {
	
	@Override
	FindServicePointsWithPostBoxResponse findServicePointsWithPostBox(FindServicePointsWithPostBoxRequest servicePointLocatorRequest) throws ISUTechnicalException;
	
	@Override
	String getISUAddress();

}
