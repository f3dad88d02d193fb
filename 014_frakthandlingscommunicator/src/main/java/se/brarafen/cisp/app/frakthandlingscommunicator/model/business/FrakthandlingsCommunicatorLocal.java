/*
 * Local view of the communicator bean: callers ask for the print response for a booking id and can
 * also read the stub's binding provider and the configured endpoint address.
 */
package se.brarafen.cisp.app.frakthandlingscommunicator.model.business;

import javax.xml.ws.BindingProvider;

import se.brarafen.cisp.app.frakthandlingscommunicator.exception.FrakthandlingsCommunicatorTechnicalException;
import se.brarafen.pablo.frakthandlingutskriftservice.FrakthandlingUtskriftSvarData;

/**
 * Interface FrakthandlingsCommunicatorLocal
 * 
 */
public interface FrakthandlingsCommunicatorLocal {
	public FrakthandlingUtskriftSvarData genereraFrakthandling(String bokningsid)
			throws FrakthandlingsCommunicatorTechnicalException;

	public BindingProvider getBindingProvider();

	public String getFrakthandlingsServiceAddress();
}
