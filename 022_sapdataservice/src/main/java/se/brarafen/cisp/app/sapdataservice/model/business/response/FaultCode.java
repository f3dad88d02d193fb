/*
 * Codes a Fault uses to classify a business error, from missing or conflicting fields to errors
 * from SAP.
 */
package se.brarafen.cisp.app.sapdataservice.model.business.response;

import java.io.Serializable;

/**
 * Fault codes.
 * 
 */
public enum FaultCode implements Serializable {

    MANDATORY_FIELD_NOT_SET,
    ONE_FIELD_MUST_BE_SET,
    FIELD_VALUE_NOT_UNIQUE,
    FIELD_NOT_APPLICABLE,
    ERROR_FROM_SAP,
    BEAN_VALIDATION_ERROR;
}
