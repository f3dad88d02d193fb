/*
 * Lists the two codes a Fault can carry.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.response;

import java.io.Serializable;

public enum FaultCode implements Serializable {
	ERROR_FROM_SAP,
	BEAN_VALIDATION_ERROR	
}
