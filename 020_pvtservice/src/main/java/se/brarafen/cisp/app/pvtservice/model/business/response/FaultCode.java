/*
 * Lists the codes a Fault carries in its required faultCode element.
 */
package se.brarafen.cisp.app.pvtservice.model.business.response;

import java.io.Serializable;

/**
 * 
 * Code for faults.
 * 
 * 
 */

public enum FaultCode implements Serializable {
	ERROR_FROM_SAP, BEAN_VALIDATION_ERROR;
}
