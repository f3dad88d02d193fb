/*
 * Local EJB view of the communicator: a caller sends a DTDeliveredServiceRequest and gets back the
 * response or a DeliveredServiceCommunicatorTechnicalException. It can also read the configured
 * endpoint address or the port itself.
 */
package se.brarafen.cisp.app.deliveredservicecommunicator.model.business;

import se.brarafen.cisp.app.deliveredservicecommunicator.exception.DeliveredServiceCommunicatorTechnicalException;
import se.brarafen.ws.drbyran.i_portal_ws.DTDeliveredServiceRequest;
import se.brarafen.ws.drbyran.i_portal_ws.DTDeliveredServiceResponse;
import se.brarafen.ws.drbyran.i_portal_ws.SIDeliveredServiceRequestOs;

public interface DeliveredServiceConmmunicatorLocal {

	DTDeliveredServiceResponse siDeliveredServiceRequestOs(
			DTDeliveredServiceRequest mtDeliveredServiceRequest)
			throws DeliveredServiceCommunicatorTechnicalException;
	
	String getSapAddress();

	SIDeliveredServiceRequestOs getsIDeliveredServiceRequestOs();
}
