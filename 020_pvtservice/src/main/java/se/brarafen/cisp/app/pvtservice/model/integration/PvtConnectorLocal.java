/*
 * Declares the business-level PVT operations. Callers pass service codes, mapping-field maps, a
 * size, a weight and a single locale string. Most methods return the module's common model types,
 * but the service-combination methods return the pricing web service types
 * ValuedServiceCombination and ServiceCombination. Every method except getPvtAddress declares
 * PvtServiceTechnicalException, and validateService also declares
 * PvtServiceInternalFunctionalException.
 */
package se.brarafen.cisp.app.pvtservice.model.integration;

import java.util.List;
import java.util.Map;

import se.brarafen.cisp.app.pvtservice.exception.PvtServiceInternalFunctionalException;
import se.brarafen.cisp.app.pvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.pvtservice.model.business.common.AdditionalServiceInfo;
import se.brarafen.cisp.app.pvtservice.model.business.common.BaseServiceInfo;
import se.brarafen.cisp.app.pvtservice.model.business.common.DeliveryInfo;
import se.brarafen.cisp.app.pvtservice.model.business.common.Destination;
import se.brarafen.cisp.app.pvtservice.model.business.common.MappingField;
import se.brarafen.cisp.app.pvtservice.model.business.common.Price;
import se.brarafen.cisp.app.pvtservice.model.business.common.Size;
import se.brarafen.cisp.app.pvtservice.model.business.common.SizeLimits;
import se.brarafen.cisp.app.pvtservice.model.business.common.ValidatedService;
import se.brarafen.cisp.app.pvtservice.model.business.request.ServicePriceRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.ServiceRequest;
import se.brarafen.pricing.service.ws.ServiceCombination;
import se.brarafen.pricing.service.ws.ValuedServiceCombination;

/**
 * bridging business-objects to xml-based objects
 * 
 * 
 */
public interface PvtConnectorLocal {

	BaseServiceInfo getBaseService(String bsc) throws PvtServiceTechnicalException;

	AdditionalServiceInfo getAdditionalService(String asc) throws PvtServiceTechnicalException;

	/**
	 * Takes one locale string, whereas PvtCommunicatorLocal passes locales as lists.
	 */
	ValuedServiceCombination getServiceCombination(String bsc, Map<MappingField, String> fields, String locale)
			throws PvtServiceTechnicalException;

	/**
	 * Weight is a boxed Integer, so the type allows null, unlike a primitive.
	 */
	List<ValuedServiceCombination> getServiceCombinations(List<String> supply, Map<MappingField, String> fields, Size size,
			Integer weight, String locale) throws PvtServiceTechnicalException;

	/**
	 * The combination arrives as a String here; the overload below takes a
	 * ValuedServiceCombination object.
	 */
	ServiceCombination getServiceCombinationInfo(String vsc, Map<MappingField, String> fields, String locale)
			throws PvtServiceTechnicalException;
	
	/**
	 * Accepts a combination object of the type returned by getServiceCombination or
	 * getServiceCombinations.
	 */
	ServiceCombination getServiceCombinationInfo(ValuedServiceCombination vsc, Map<MappingField, String> fields, String locale)
			throws PvtServiceTechnicalException;

	SizeLimits getSizeLimitsForService(String bsc, Map<MappingField, String> fields, String locale)
			throws PvtServiceTechnicalException;

	/**
	 * Returns a List of weights, while the deprecated WeightIntervalResponse stores weights as an
	 * Integer array.
	 */
	List<Integer> getWeightIntervals(String vsc) throws PvtServiceTechnicalException;

	/**
	 * Mapping fields here are keyed by String, not by MappingField as in the combination methods.
	 */
	Price getServicePrice(ServicePriceRequest request, Map<String,String> mappingFields, DeliveryInfo deliveryInfo)
			throws PvtServiceTechnicalException;

	/**
	 * The result map is keyed by String, with one Price per key.
	 */
	Map<String, Price> getPriceForAdditionalServices(ServicePriceRequest request) throws PvtServiceTechnicalException;

	/**
	 * Uses String-keyed mapping fields, like getServicePrice.
	 */
	ValidatedService validateService(ServiceRequest request, Map<String, String> fields)
			throws PvtServiceTechnicalException,PvtServiceInternalFunctionalException;

	List<Destination> listDestinations(boolean onlyActive, String locale) throws PvtServiceTechnicalException;

	String getPvtVersion() throws  PvtServiceTechnicalException;

	/**
	 * Declares no exception, unlike every other method here.
	 */
	String getPvtAddress();

}
