/*
 * Local contract of the connector bean: revenue registration that signals failure only by
 * exception, plus diagnostics returning address, port description and a test-call result as text.
 */
package se.brarafen.cisp.app.deliveredservicecommunicator.model.business;

import se.brarafen.cisp.app.deliveredservicecommunicator.exception.DeliveredServiceCommunicatorTechnicalException;
import se.brarafen.ws.drbyran.i_portal_ws.DTDeliveredServiceRequest;

public interface DeliveredServiceConnectorLocal {
	public void revenueRegistrate(DTDeliveredServiceRequest dtDeliveredServiceRequest) throws DeliveredServiceCommunicatorTechnicalException;
	public String getSapAddress();
	public String getsIDeliveredServiceRequestOs(); // The java-object will be described as string.
	public String sendTestTransactionToSap();
}
