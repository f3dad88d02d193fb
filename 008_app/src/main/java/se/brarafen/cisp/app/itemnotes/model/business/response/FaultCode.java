/*
 * Lists the codes a Fault can carry; only bean validation exists.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.io.Serializable;

public enum FaultCode implements Serializable
{
	 BEAN_VALIDATION_ERROR;
}
