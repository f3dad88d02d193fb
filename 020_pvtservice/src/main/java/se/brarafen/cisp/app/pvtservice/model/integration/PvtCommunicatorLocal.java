/*
 * Local EJB view that PvtCommunicator implements. Each method matches one PVT pricing call and
 * uses the pricing web service types directly. Every method except getPvtAddress declares
 * PvtServiceTechnicalException, which the implementation raises when it fails to set up the
 * connection before forwarding.
 */
package se.brarafen.cisp.app.pvtservice.model.integration;

import java.util.List;

import se.brarafen.cisp.app.pvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.pricing.service.ws.AdditionalService;
import se.brarafen.pricing.service.ws.BaseService;
import se.brarafen.pricing.service.ws.Destination;
import se.brarafen.pricing.service.ws.ServiceCombination;
import se.brarafen.pricing.service.ws.ServiceQuery;
import se.brarafen.pricing.service.ws.SizeWeightLimits;
import se.brarafen.pricing.service.ws.ValuedServiceCombination;

public interface PvtCommunicatorLocal {

	AdditionalService getAdditionalService(String asc, List<String> locale) throws PvtServiceTechnicalException;

	BaseService getBaseService(String bsc, List<String> locale) throws PvtServiceTechnicalException;

	/**
	 * The second list is named supply here and in getSizeWeightLimits, while the other list-taking
	 * calls pass locale lists.
	 */
	List<ValuedServiceCombination> getServiceCombinations(ServiceQuery sq, List<String> supply)
			throws PvtServiceTechnicalException;

	ServiceCombination getServiceCombinationInformation(ServiceQuery sq, ValuedServiceCombination vsc, List<String> locale)
			throws PvtServiceTechnicalException;

	ValuedServiceCombination validateServiceCombination(ServiceQuery sq,ValuedServiceCombination vsc)
			throws PvtServiceTechnicalException;

	SizeWeightLimits getSizeWeightLimits(ServiceQuery sq, List<String> supply) throws PvtServiceTechnicalException;

	String getVersion() throws PvtServiceTechnicalException;

	List<Destination> getDestinations(ServiceQuery sq, List<String> locale) throws PvtServiceTechnicalException;

	/**
	 * Declares no exception; the implementation only reads configuration and falls back to a
	 * default address.
	 */
	String getPvtAddress();

}
