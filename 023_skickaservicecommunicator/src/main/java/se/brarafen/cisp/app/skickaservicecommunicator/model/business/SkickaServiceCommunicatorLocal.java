/*
 * Local business interface through which callers reach the communicator bean: three operations on
 * the external service, each of which may fail with a technical exception during port setup, and a
 * lookup of the configured endpoint address.
 */
package se.brarafen.cisp.app.skickaservicecommunicator.model.business;

import java.util.List;

import se.brarafen.cisp.app.skickaservicecommunicator.exception.SkickaServiceCommunicatorTechnicalException;
import se.brarafen.pablo.skickaservice.serviceapi.BokningSvarsDataDetalj;
import se.brarafen.pablo.skickaservice.serviceapi.LeveransBatch;
import se.brarafen.pablo.skickaservice.serviceapi.SkickaData;

public interface SkickaServiceCommunicatorLocal
{
	List<BokningSvarsDataDetalj> registreraBetaldLeverans(List<SkickaData> skickaDataList) throws SkickaServiceCommunicatorTechnicalException;
	boolean klarmarkeraLeveransbatch(String leveransbatchId, List<String> leveransIds) throws SkickaServiceCommunicatorTechnicalException;
	LeveransBatch hamtaKlaraLeveranser() throws SkickaServiceCommunicatorTechnicalException;

	/**
	 * Reads configuration only and makes no remote call.
	 */
	String getSkickaServiceAddress();
}
