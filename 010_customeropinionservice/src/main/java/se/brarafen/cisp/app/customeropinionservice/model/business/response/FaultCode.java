/*
 * Kinds of error a Fault can report.
 */
package se.brarafen.cisp.app.customeropinionservice.model.business.response;

import java.io.Serializable;

public enum FaultCode implements Serializable {
    ERROR_FROM_SAP,
    BEAN_VALIDATION_ERROR
}
