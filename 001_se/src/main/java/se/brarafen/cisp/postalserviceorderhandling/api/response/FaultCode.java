/*
 * Codes that identify the kind of fault; the only code is for a bean validation failure.
 */
package se.brarafen.cisp.postalserviceorderhandling.api.response;

import java.io.Serializable;

public enum FaultCode implements Serializable {
	
	BEAN_VALIDATION_ERROR

};
