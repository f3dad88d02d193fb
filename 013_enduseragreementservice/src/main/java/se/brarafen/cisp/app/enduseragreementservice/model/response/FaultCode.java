package se.brarafen.cisp.app.enduseragreementservice.model.response;

import java.io.Serializable;

/**
 * Carried by each Fault; JAXB writes the constant name, so renaming changes the wire value.
 */
public enum FaultCode implements Serializable {

    //Validering av indata misslyckades
    BEAN_VALIDATION_ERROR
}
