/*
 * Local business view of the ISU communicator, used in-process and implemented by the stateless
 * bean.
 */
package se.brarafen.cisp.servicepointlocator.integration;

import se.brarafen.cisp.servicepointlocator.api.request.FindServicePointsWithPostBoxRequest;
import se.brarafen.cisp.servicepointlocator.api.response.FindServicePointsWithPostBoxResponse;
import se.brarafen.cisp.servicepointlocator.exception.ISUTechnicalException;

public interface ISUCommunicatorLocalI {

	/**
	 * Asks ISU for the status of the given service-point IDs and returns the mapped post boxes.
	 */
	FindServicePointsWithPostBoxResponse findServicePointsWithPostBox(FindServicePointsWithPostBoxRequest servicePointLocatorRequest) throws ISUTechnicalException;
	
	/**
	 * Returns the configured ISU endpoint, or the built-in default.
	 */
	String getISUAddress();

}
