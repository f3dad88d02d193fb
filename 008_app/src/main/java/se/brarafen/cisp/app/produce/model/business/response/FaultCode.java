package se.brarafen.cisp.app.produce.model.business.response;

import java.io.Serializable;

/**
 * Class to manage fault codes.
 */
public enum FaultCode implements Serializable
{
    /**
     * Bean validation fault
     */
    BEAN_VALIDATION_ERROR
}
