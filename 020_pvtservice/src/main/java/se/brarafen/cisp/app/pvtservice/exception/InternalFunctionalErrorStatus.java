package se.brarafen.cisp.app.pvtservice.exception;

/**
 * <P>Used by:</P>
 * <UL>
 * 	<LI>PvtServiceInternalFunctionalException</LI>.
 * </UL>
 *
 * <h3>Description</h3>
 * Defines values for internalFunctionalErrorStatus attribute of a PvtServiceInternalFunctionalException
 * exception.
 * 
 */
public enum InternalFunctionalErrorStatus {
	
	DB_ERROR, 
    GENERAL_FUNCTIONAL_ERROR,
    FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM,
    INVALID_INPUT;
}
