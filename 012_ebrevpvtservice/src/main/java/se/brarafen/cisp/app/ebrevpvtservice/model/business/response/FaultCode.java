package se.brarafen.cisp.app.ebrevpvtservice.model.business.response;

import java.io.Serializable;

/**
 * This Enum consists of possible error codes for this specific service. All error codes that are too general are
 * represented by one of the {@link ResponseStatus}.
 * 
 *
 */
public enum FaultCode implements Serializable {
	/**
	 * Error from the external SAP-system.
	 */
	ERROR_FROM_SAP,
	/**
	 * Error occurred when input failed validation
	 */
	BEAN_VALIDATION_ERROR
}
