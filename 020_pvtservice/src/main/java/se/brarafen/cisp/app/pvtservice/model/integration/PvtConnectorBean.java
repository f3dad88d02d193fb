/*
 * Adapts the pricing web service, reached through the injected communicator, to this service's own
 * business types. Most public methods build a ServiceQuery, often starting from the fixed values
 * of getDefaultServiceQuery, make a remote call, log the answer and its elapsed time at debug
 * level, and map the answer into info, price, size-limit or destination objects. Each remote call
 * sits in a catch of Throwable that passes the failure to handleThrowable, which always ends by
 * throwing a PvtServiceTechnicalException. The static scCache is the only state shared between
 * calls and between pooled bean instances, and getServiceCombinationInfo reads single service
 * combinations through it.
 */
package se.brarafen.cisp.app.pvtservice.model.integration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.http.HTTPException;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.log4j.Logger;
import org.jboss.annotation.ejb.PoolClass;
import org.jboss.ejb3.StrictMaxPool;
import org.jboss.ws.core.WSTimeoutException;

import se.brarafen.cisp.app.pvtservice.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.pvtservice.exception.PvtServiceInternalFunctionalException;
import se.brarafen.cisp.app.pvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.pvtservice.exception.PvtTechnicalError;
import se.brarafen.cisp.app.pvtservice.model.business.common.AdditionalServiceInfo;
import se.brarafen.cisp.app.pvtservice.model.business.common.BaseServiceInfo;
import se.brarafen.cisp.app.pvtservice.model.business.common.DeliveryInfo;
import se.brarafen.cisp.app.pvtservice.model.business.common.Destination;
import se.brarafen.cisp.app.pvtservice.model.business.common.MappingField;
import se.brarafen.cisp.app.pvtservice.model.business.common.Price;
import se.brarafen.cisp.app.pvtservice.model.business.common.Size;
import se.brarafen.cisp.app.pvtservice.model.business.common.SizeLimits;
import se.brarafen.cisp.app.pvtservice.model.business.common.ValidatedAdditionalService;
import se.brarafen.cisp.app.pvtservice.model.business.common.ValidatedBaseService;
import se.brarafen.cisp.app.pvtservice.model.business.common.ValidatedService;
import se.brarafen.cisp.app.pvtservice.model.business.request.ServicePriceRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.ServiceRequest;
import se.brarafen.cisp.app.pvtservice.utils.TimeHashtable;
import se.brarafen.pricing.service.ws.AdditionalService;
import se.brarafen.pricing.service.ws.Amount;
import se.brarafen.pricing.service.ws.BaseService;
import se.brarafen.pricing.service.ws.DeliveryTime;
import se.brarafen.pricing.service.ws.ServiceCombination;
import se.brarafen.pricing.service.ws.ServiceQuery;
import se.brarafen.pricing.service.ws.SizeWeight;
import se.brarafen.pricing.service.ws.SizeWeightEnum;
import se.brarafen.pricing.service.ws.SizeWeightLimits;
import se.brarafen.pricing.service.ws.ValuedAdditionalService;
import se.brarafen.pricing.service.ws.ValuedBaseService;
import se.brarafen.pricing.service.ws.ValuedServiceCombination;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;

/**
 * A stateless local bean whose JBoss StrictMaxPool allows at most 100 instances at once; a caller
 * that finds none free waits up to 10000 ms for one.
 */
@Stateless
@Local(PvtConnectorLocal.class)
@PoolClass(value = StrictMaxPool.class, maxSize = 100, timeout = 10000)
public class PvtConnectorBean implements PvtConnectorLocal {

	/**
	 * Used only by logCollectionDetails, to read the log-detail flag from configuration on each
	 * call.
	 */
	@EJB
	ConfigurationServiceRemoteI cs;

	/**
	 * Every call to the pricing service in this class goes through this communicator, and each
	 * call except getPvtAddress is wrapped so its failures become PvtServiceTechnicalException.
	 */
	@EJB
	PvtCommunicatorLocal pvtCommunicator;

	/**
	 * Static, so one logger serves every pooled instance; most debug strings are built only after
	 * isDebugEnabled is checked, which avoids the cost of formatting whole answers.
	 */
	private static Logger log = Logger.getLogger(PvtConnectorBean.class);

	/**
	 * This constant is used when we want to cache service combinations.
	 */
	private static final TimeHashtable<String, ValuedServiceCombination> scCache = new TimeHashtable<String, ValuedServiceCombination>(
			1000 * 60 * 60);// Cache service combinations for one hour.

	/**
	 * Fetches one additional service by id and copies its id, name, code and information text into
	 * a new AdditionalServiceInfo; a null answer from the communicator gives a null result instead
	 * of an empty object.
	 */
	public AdditionalServiceInfo getAdditionalService(String additionalServiceId) throws PvtServiceTechnicalException {

		// Read once per call and passed to the log formatting of both the failing parameter and
		// the answer, so a configuration change takes effect on the next call.
		boolean logCollDetails = logCollectionDetails();

		if (log.isDebugEnabled()) {
			log.debug("Calls 'getAdditionalService' with input = " + "'" + Utils.toString(additionalServiceId) + "'.");
		}

		AdditionalService additionalService = null;
		long startTime = System.currentTimeMillis();
		try {
			additionalService = pvtCommunicator.getAdditionalService(additionalServiceId, null);
		} catch (Throwable thr) {
			log.error("Got throwable when making 'getAdditionalService' call, with parameter " + "'"
					+ Utils.toString(logCollDetails, additionalServiceId) + "'" + ", to PVT.", thr);
			// handleThrowable always throws, so after a failed call control never reaches the
			// mapping below with a null additionalService.
			handleThrowable(thr);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			// Elapsed time is measured from before the remote call, so it also covers the failure
			// path's logging; e.g. 1500 ms divided by 1000.0 is logged as 1.5 seconds.
			String msg = "Response from PVT ('getAdditionalService'): " + "'"
					+ Utils.toString(additionalService, "se.brarafen", "  ", true, logCollDetails) + "\n"
					+ "Response time = " + (endTime - startTime) / 1000.0 + " seconds.";
			log.debug(msg);
		}

		if (additionalService == null) {
			return null;
		}

		AdditionalServiceInfo additionalServiceInfo = new AdditionalServiceInfo();

		additionalServiceInfo.setId(additionalService.getId());
		additionalServiceInfo.setName(additionalService.getName());
		additionalServiceInfo.setCode(additionalService.getAdditionalServiceCode());
		additionalServiceInfo.setDescription(additionalService.getInformation());
		// The answer carries no long description, so it is always left null here; forced and
		// selected always start as false, whatever the answer holds.
		additionalServiceInfo.setLongDescription(null);

		additionalServiceInfo.setForced(false);
		additionalServiceInfo.setSelected(false);

		return additionalServiceInfo;
	}

	/**
	 * Fetches one base service by id and maps it into a BaseServiceInfo, keeping ppid separate
	 * from the base service id; returns null when the communicator returns null.
	 */
	public BaseServiceInfo getBaseService(String baseServiceId) throws PvtServiceTechnicalException {

		boolean logCollDetails = logCollectionDetails();

		if (log.isDebugEnabled()) {
			log.debug("Calls 'getBaseService' with input = " + "'" + Utils.toString(baseServiceId) + "'.");
		}

		BaseService baseService = null;
		long startTime = System.currentTimeMillis();
		try {
			baseService = pvtCommunicator.getBaseService(baseServiceId, null);
		} catch (Throwable thr) {
			log.error("Got throwable when making 'getBaseService' call, with parameter " + "'"
					+ Utils.toString(logCollDetails, baseServiceId) + "'" + ", to PVT.", thr);
			handleThrowable(thr);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			String msg = "Response from PVT ('getBaseService'): " + "'"
					+ Utils.toString(baseService, "se.brarafen", "  ", true, logCollDetails) + "\n"
					+ "Response time = " + (endTime - startTime) / 1000.0 + " seconds.";
			log.debug(msg);
		}

		if (baseService == null) {
			return null;
		}

		BaseServiceInfo baseServiceInfo = new BaseServiceInfo();

		baseServiceInfo.setPpid(baseService.getPpid());
		baseServiceInfo.setId(baseService.getBaseServiceId());
		baseServiceInfo.setName(baseService.getName());
		baseServiceInfo.setDescription(baseService.getInformation());
		baseServiceInfo.setLongDescription(baseService.getDetailedInformation());

		return baseServiceInfo;
	}

	/**
	 * Asks for combinations of exactly one service with no size or weight filter and returns the
	 * first one, or null when none come back.
	 */
	public ValuedServiceCombination getServiceCombination(String service, Map<MappingField, String> parameters,
			String externalMarketPlace) throws PvtServiceTechnicalException {

		ValuedServiceCombination serviceCombination;
		List<String> services = new ArrayList<String>();
		services.add(service);

		List<ValuedServiceCombination> serviceCombinations = getServiceCombinations(services, parameters, null, null,
				externalMarketPlace);
		if (serviceCombinations != null && serviceCombinations.size() > 0) {
			serviceCombination = serviceCombinations.get(0);
		} else {
			serviceCombination = null;
		}

		return serviceCombination;
	}

	/**
	 * Builds a query from the defaults plus market place, country, insured value and prepaid flag,
	 * adds the optional weight and size filters, and returns every combination the service answers
	 * with, never null.
	 */
	public List<ValuedServiceCombination> getServiceCombinations(List<String> services,
			Map<MappingField, String> parameters, Size filterSize, Integer filterWeight, String externalMarketPlace)
			throws PvtServiceTechnicalException {

		boolean logCollDetails = logCollectionDetails();

		List<ValuedServiceCombination> serviceCombinations = null;

		ServiceQuery query = getDefaultServiceQuery();
		query.setMarketplaceId(externalMarketPlace);
		// parameters must not be null; a missing COUNTRY entry sets the destination to null and so
		// replaces the default destination.
		query.setDestinationId(parameters.get(MappingField.COUNTRY));
		if (parameters.get(MappingField.VALUE) != null) {
			// The value text is parsed outside the try block, so text such as "abc" ends the call
			// with a NumberFormatException before any remote call; "100" becomes 100.0.
			query.setInsuranceAmount(Double.valueOf(parameters.get(MappingField.VALUE)));
		}
		// Only the exact text "true" turns the flag on; "TRUE", "yes" or a missing entry all give
		// false.
		query.setForfrankerat("true".equals(parameters.get(MappingField.PREPAID)));

		// Without a weight filter the query's weight field is left at whatever a new ServiceQuery
		// holds.
		if (filterWeight != null) {// Optional parameter
			query.setWeight(filterWeight);
		}

		// All four dimensions are copied together from the filter, including any that are null or
		// zero in it.
		if (filterSize != null) {// Optional parameter.
			query.setLength(filterSize.getLength());
			query.setHeight(filterSize.getHeight());
			query.setWidth(filterSize.getWidth());
			query.setDiameter(filterSize.getDiameter());
		}

		if (log.isDebugEnabled()) {
			log.debug("Calls 'getServiceCombinations' with input = " + "'" + Utils.toString(services) + ", "
					+ Utils.toString(query) + "'.");
		}

		long startTime = System.currentTimeMillis();
		try {
			// A failure here is logged with the requested service ids only, not the query, before
			// handleThrowable converts it.
			serviceCombinations = pvtCommunicator.getServiceCombinations(query, services);
		} catch (Throwable thr) {
			log.error("Got throwable when making 'getServiceCombinations' call, with parameter " + "'"
					+ Utils.toString(logCollDetails, services) + "'" + ", to PVT.", thr);
			handleThrowable(thr);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			String msg = "Response from PVT ('getServiceCombinations'): " + "'"
					+ Utils.toString(serviceCombinations, "se.brarafen", "  ", true, logCollDetails) + "\n"
					+ "Response time = " + (endTime - startTime) / 1000.0 + " seconds.";
			log.debug(msg);
		}

		// No combination fits: the SOAP answer has no element, which the client gives as null.
		if (serviceCombinations == null) {
			serviceCombinations = new ArrayList<ValuedServiceCombination>();
		}
		return serviceCombinations;
	}

	/**
	 * Two remote steps: the combination for the service is taken from scCache or fetched, then its
	 * detailed information is requested with a query built from the same parameters. Returns null
	 * when no combination exists for the service.
	 */
	public ServiceCombination getServiceCombinationInfo(String service, Map<MappingField, String> parameters,
			String externalMarketPlace) throws PvtServiceTechnicalException {

		boolean logCollDetails = logCollectionDetails();

		ServiceCombination serviceCombination = null;

		// Served from scCache for up to an hour, so repeated calls with the same service and
		// parameters skip the combination lookup and make only the information call.
		ValuedServiceCombination inputServiceCombination = getServiceCombinationCached(service, parameters,
				externalMarketPlace);
		if (inputServiceCombination == null) {
			return null;
		}
		inputServiceCombination.getAdditionalServices();

		// A second query with the same market place, destination, insurance and prepaid settings
		// as the one getServiceCombinations builds, since that query is not kept.
		ServiceQuery query = getDefaultServiceQuery();
		query.setMarketplaceId(externalMarketPlace);
		String destinationId = parameters.get(MappingField.COUNTRY);
		query.setDestinationId(destinationId);
		if (parameters.get(MappingField.VALUE) != null) {
			query.setInsuranceAmount(Double.valueOf(parameters.get(MappingField.VALUE)));
		}
		query.setForfrankerat("true".equals(parameters.get(MappingField.PREPAID)));

		if (log.isDebugEnabled()) {
			log.debug("Calls 'getServiceCombinationInformation' with input = " + "'" + Utils.toString(service) + ", "
					+ Utils.toString(query) + "'.");
		}

		long startTime = System.currentTimeMillis();
		try {
			// The combination passed here may be the same object held in scCache, shared with
			// other callers that hit the same key.
			serviceCombination = pvtCommunicator.getServiceCombinationInformation(query, inputServiceCombination, null);
		} catch (Throwable thr) {
			log.error("Got throwable when making 'getServiceCombinationInformation' call, with parameter " + "'"
					+ Utils.toString(logCollDetails, service) + "'" + ", to PVT.", thr);
			handleThrowable(thr);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			String msg = "Response from PVT ('getServiceCombinationInformation'): " + "'"
					+ Utils.toString(serviceCombination, "se.brarafen", "  ", true, logCollDetails) + "\n"
					+ "Response time = " + (endTime - startTime) / 1000.0 + " seconds.";
			log.debug(msg);
		}

		return serviceCombination;
	}

	/**
	 * Requests information for a combination the caller already has; unlike the other overload it
	 * sets only market place and, if present, destination, leaving insurance and prepaid at their
	 * defaults.
	 */
	public ServiceCombination getServiceCombinationInfo(ValuedServiceCombination serviceCombination,
			Map<MappingField, String> serviceParameters, String externalMarketPlace) throws PvtServiceTechnicalException {

		boolean logCollDetails = logCollectionDetails();

		ServiceCombination result;

		ServiceQuery query = getDefaultServiceQuery();
		query.setMarketplaceId(externalMarketPlace);

		String destinationId = serviceParameters.get(MappingField.COUNTRY);
		// With no COUNTRY entry the destination keeps the fixed default from
		// getDefaultServiceQuery instead of becoming null.
		if (destinationId != null) {
			query.setDestinationId(destinationId);
		}

		if (log.isDebugEnabled()) {
			log.debug("Calls 'getServiceCombinationInformation' with input = " + "'"
					+ Utils.toString(serviceCombination) + ", " + Utils.toString(query) + "'.");
		}

		long startTime = System.currentTimeMillis();
		try {
			result = pvtCommunicator.getServiceCombinationInformation(query, serviceCombination, null);
		} catch (Throwable thr) {
			log.error("Got throwable when making 'getServiceCombinationInformation' call, with parameter " + "'"
					+ Utils.toString(logCollDetails, serviceCombination) + "'" + ", to PVT.", thr);
			handleThrowable(thr);
			// handleThrowable always throws, but the compiler cannot see that, so this assignment
			// is needed for result to be definitely assigned before it is logged and returned.
			result = null;
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			String msg = "Response from PVT ('getServiceCombinationInformation'): " + "'"
					+ Utils.toString(result, "se.brarafen", "  ", true, logCollDetails) + "\n"
					+ "Response time = " + (endTime - startTime) / 1000.0 + " seconds.";
			log.debug(msg);
		}

		return result;
	}

	/**
	 * Use a cache for ValuedServiceCombination.
	 * 
	 * @param service
	 *            The external service id.
	 * @param parameters
	 *            The parameters for the service, part of the cache key.
	 * @param externalMarketPlace
	 *            The market place id.
	 * @return A service combination.
	 * @throws PvtServiceTechnicalException
	 */
	private ValuedServiceCombination getServiceCombinationCached(String service, Map<MappingField, String> parameters,
			String externalMarketPlace) throws PvtServiceTechnicalException {

		// Calculate the cacheKey from the service and all its parameters.
		String cacheKey = service;
		// Builds the key by appending each entry in the map's iteration order; with service S and
		// one entry k mapped to v, the key is S_k_v.
		for (Map.Entry<MappingField, String> entry : parameters.entrySet()) {// TODO: Don't know if we should be sensitive to case here..
			cacheKey = cacheKey + "_" + entry.getKey() + "_" + entry.getValue();
		}

		ValuedServiceCombination serviceCombination;

		log.debug("Fetching service combination from cache using key (" + cacheKey + ")");
		// Lookup, remote fetch and insert happen under one lock on the shared static cache, so a
		// miss blocks other callers until the fetch ends, and two callers missing on one key
		// cannot both fetch it.
		synchronized (scCache) {
			serviceCombination = scCache.get(cacheKey);
			if (serviceCombination == null) {
				serviceCombination = getServiceCombination(service, parameters, externalMarketPlace);
				// A null result is never stored, so a service with no combination is looked up
				// remotely again on every call.
				if (serviceCombination != null) {
					scCache.put(cacheKey, serviceCombination);
					log.debug("Adding service combination to cache using key (" + cacheKey + ")");
				}
			}
		}

		return serviceCombination;
	}

	/**
	 * Returns the internet weight intervals of a base service as the list in the remote answer, or
	 * a new empty list when the answer is null.
	 */
	public List<Integer> getWeightIntervals(String baseServiceId) throws PvtServiceTechnicalException {

		boolean logCollDetails = logCollectionDetails();

		List<Integer> weightIntervals = new ArrayList<Integer>();

		BaseService baseService = null;
		if (log.isDebugEnabled()) {
			log.debug("Calls 'getBaseService' with input = " + "'" + Utils.toString(baseServiceId) + "'.");
		}

		long startTime = System.currentTimeMillis();
		try {
			baseService = pvtCommunicator.getBaseService(baseServiceId, null);
		} catch (Throwable thr) {
			log.error("Got throwable when making 'getBaseService' call, with parameter " + "'"
					+ Utils.toString(logCollDetails, baseServiceId) + "'" + ", to PVT.", thr);
			handleThrowable(thr);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			String msg = "Response from PVT ('getBaseService'): " + "'"
					+ Utils.toString(baseService, "se.brarafen", "  ", true, logCollDetails) + "\n"
					+ "Response time = " + (endTime - startTime) / 1000.0 + " seconds.";
			log.debug(msg);
		}

		if (baseService != null) {
			// The list comes straight from the answer object rather than being copied into the
			// empty list created above.
			weightIntervals = baseService.getInternetWeightInterval();
		}

		return weightIntervals;
	}

	/**
	 * Prices one base service plus the selected additional services by asking the service to
	 * validate that combination, and returns the total price. The caller's attributes map and
	 * deliveryInfo, when not null, are filled from the answer as extra outputs.
	 */
	public Price getServicePrice(ServicePriceRequest priceRequest, Map<String, String> attributes,
			DeliveryInfo deliveryInfo) throws PvtServiceTechnicalException {

		boolean logCollDetails = logCollectionDetails();

		ValuedServiceCombination serviceCombination = new ValuedServiceCombination();

		ServiceQuery query = new ServiceQuery();
		query.setMarketplaceId(priceRequest.getExternalMarketPlace());

		// The same delivery time values that getDefaultServiceQuery uses; this query is built from
		// a new ServiceQuery rather than from those defaults.
		DeliveryTime deliveryTime = new DeliveryTime();
		deliveryTime.setDeliveryDay(-1);
		deliveryTime.setDeliveryHour(-1);
		deliveryTime.setSaturday(false);

		query.setWeight(priceRequest.getWeight());
		query.setLength(priceRequest.getLength());
		// A positive diameter sends the parcel as round, with height and width zero; otherwise
		// height and width go through and diameter is zero. A null diameter takes the second
		// branch.
		if (priceRequest.getDiameter() != null && priceRequest.getDiameter() > 0) {
			query.setDiameter(priceRequest.getDiameter());
			query.setHeight(0);
			query.setWidth(0);
		} else {
			query.setHeight(priceRequest.getHeight());
			query.setWidth(priceRequest.getWidth());
			query.setDiameter(0);
		}

		query.setCompanyRecipient(false);
		query.setCompanySender(false);
		query.setContractCustomer(false);
		query.setDeliveryTime(deliveryTime);
		query.setDeliveryToDoor(false);
		query.setFrankMachine(false);
		// A destination zip of 12345 is sent as "12345"; zero or a negative value falls back to
		// the same fixed zip code used for the sender.
		if (priceRequest.getDestinationZip() > 0) {
			query.setReceivingZipCode("" + priceRequest.getDestinationZip());
		} else {
			query.setReceivingZipCode("10500");
		}

		query.setSendingZipCode("10500");
		query.setUseFakeInfo(false);
		// Unlike validateService, whether the internet price applies comes from the request.
		query.setInternet(priceRequest.getInternetPrice());
		query.setDestinationId(priceRequest.getDestinationId());
		query.setCodAmount(priceRequest.getCodAmount());
		query.setValueAmount(priceRequest.getValueAmount());
		query.setContentType(priceRequest.getContent());
		query.setInsuranceAmount(priceRequest.getInsuranceAmount());

		ValuedBaseService baseService = new ValuedBaseService();
		baseService.setBaseServiceCode(priceRequest.getBaseServiceId());
		serviceCombination.setBaseService(baseService);

		// A null id list prices the base service alone; each id is sent as a selected additional
		// service so it counts toward the total.
		if (priceRequest.getAdditionalServiceIds() != null) {
			for (String id : priceRequest.getAdditionalServiceIds()) {
				ValuedAdditionalService valuedAdditionalService = new ValuedAdditionalService();
				valuedAdditionalService.setAdditionalServiceCode(id);
				valuedAdditionalService.setSelected(true);

				serviceCombination.getAdditionalServices().add(valuedAdditionalService);
			}
		}

		// An empty attributes holder is sent so the answer can return attributes in it.
		serviceCombination.setAttributes(new ValuedServiceCombination.Attributes());

		ValuedServiceCombination resultSC = null;

		if (log.isDebugEnabled()) {
			log.debug("Calls 'validateServiceCombination' with input = " + "'" + Utils.toString(query) + ", "
					+ Utils.toString(serviceCombination) + "'.");
		}

		long startTime = System.currentTimeMillis();
		try {
			resultSC = pvtCommunicator.validateServiceCombination(query, serviceCombination);
		} catch (Throwable thr) {
			log.error("Got throwable when making 'validateServiceCombination' call, with parameter " + "'"
					+ Utils.toString(logCollDetails, serviceCombination) + "'" + ", to PVT.", thr);
			handleThrowable(thr);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			String msg = "Response from PVT ('validateServiceCombination'): " + "'"
					+ Utils.toString(resultSC, "se.brarafen", "  ", true, logCollDetails) + "\n"
					+ "Response time = " + (endTime - startTime) / 1000.0 + " seconds.";
			log.debug(msg);
		}

		Price price = new Price();

		// Callers get -1.0 in all three fields, and no currency, when there is no answer or no
		// usable price.
		if (resultSC == null) {
			price.setAmount(-1.0);
			price.setAmountNoVat(-1.0);
			price.setVat(-1.0);
		} else {
			Amount amount = resultSC.getAmount();

			// A price with VAT of 0.001 or less, including zero, is treated as no price at all.
			if ((amount == null) || (amount.getPriceVat() <= 0.001)) {
				price.setAmount(-1.0);
				price.setAmountNoVat(-1.0);
				price.setVat(-1.0);
			} else {
				price.setAmount(amount.getPriceVat());
				price.setAmountNoVat(amount.getPriceNoVat());
				// VAT percent is derived from the two totals: 125.0 with VAT and 100.0 without
				// gives (125.0 / 100.0 - 1.0) * 100.0 = 25.0.
				price.setVat(((amount.getPriceVat() / amount.getPriceNoVat()) - 1.0) * 100.0);
				price.setCurrency("SEK");
			}

			// Keys and values are stored as their string forms; a key already in the caller's map
			// is overwritten. This runs even when the price above was set to -1.0.
			if ((attributes != null) && (resultSC.getAttributes() != null)) {
				for (ValuedServiceCombination.Attributes.Entry entry : resultSC.getAttributes().getEntry()) {
					attributes.put(entry.getKey().toString(), entry.getValue().toString());
				}
			}

			// deliveryInfo is changed only when the answer has a delivery time; otherwise the
			// caller's values stay as they were.
			if ((deliveryInfo != null) && (resultSC.getDeliveryTime() != null)) {
				deliveryInfo.setDeliveryDay(resultSC.getDeliveryTime().getDeliveryDay());
				deliveryInfo.setDeliveryHour(resultSC.getDeliveryTime().getDeliveryHour());
				deliveryInfo.setSaturday(resultSC.getDeliveryTime().isSaturday());
			}
		}

		return price;
	}

	/**
	 * Sends the same kind of query as getServicePrice but lists the additional services as not
	 * selected, and returns each priced additional service's price keyed by its code.
	 */
	public Map<String, Price> getPriceForAdditionalServices(ServicePriceRequest priceRequest)
			throws PvtServiceTechnicalException {

		boolean logCollDetails = logCollectionDetails();

		ValuedServiceCombination serviceCombination = new ValuedServiceCombination();

		ServiceQuery query = new ServiceQuery();
		query.setMarketplaceId(priceRequest.getExternalMarketPlace());

		DeliveryTime deliveryTime = new DeliveryTime();
		deliveryTime.setDeliveryDay(-1);
		deliveryTime.setDeliveryHour(-1);
		deliveryTime.setSaturday(false);

		query.setWeight(priceRequest.getWeight());
		query.setLength(priceRequest.getLength());
		if (priceRequest.getDiameter() != null && priceRequest.getDiameter() > 0) {
			query.setDiameter(priceRequest.getDiameter());
			query.setHeight(0);
			query.setWidth(0);
		} else {
			query.setHeight(priceRequest.getHeight());
			query.setWidth(priceRequest.getWidth());
			query.setDiameter(0);
		}

		query.setCompanyRecipient(false);
		query.setCompanySender(false);
		query.setContractCustomer(false);
		query.setDeliveryTime(deliveryTime);
		query.setDeliveryToDoor(false);
		query.setFrankMachine(false);
		if (priceRequest.getDestinationZip() > 0) {
			query.setReceivingZipCode("" + priceRequest.getDestinationZip());
		} else {
			query.setReceivingZipCode("10500");
		}

		query.setSendingZipCode("10500");
		query.setUseFakeInfo(false);
		query.setInternet(priceRequest.getInternetPrice());
		query.setDestinationId(priceRequest.getDestinationId());
		query.setCodAmount(priceRequest.getCodAmount());
		query.setValueAmount(priceRequest.getValueAmount());
		query.setContentType(priceRequest.getContent());
		query.setInsuranceAmount(priceRequest.getInsuranceAmount());

		ValuedBaseService baseService = new ValuedBaseService();
		baseService.setBaseServiceCode(priceRequest.getBaseServiceId());
		serviceCombination.setBaseService(baseService);

		if (priceRequest.getAdditionalServiceIds() != null) {
			for (String id : priceRequest.getAdditionalServiceIds()) {
				ValuedAdditionalService valuedAdditionalService = new ValuedAdditionalService();
				valuedAdditionalService.setAdditionalServiceCode(id);
				// Marked as not selected, unlike getServicePrice, so the answer can price each
				// service on its own rather than adding it to a chosen combination.
				valuedAdditionalService.setSelected(false);

				serviceCombination.getAdditionalServices().add(valuedAdditionalService);
			}
		}

		serviceCombination.setAttributes(new ValuedServiceCombination.Attributes());

		ValuedServiceCombination resultSC = null;

		if (log.isDebugEnabled()) {
			log.debug("Calls 'validateServiceCombination' with input = " + "'" + Utils.toString(query) + ", "
					+ Utils.toString(serviceCombination) + "'.");
		}

		long startTime = System.currentTimeMillis();
		try {
			resultSC = pvtCommunicator.validateServiceCombination(query, serviceCombination);
		} catch (Throwable thr) {
			log.error("Got throwable when making 'validateServiceCombination' call, with parameter " + "'"
					+ Utils.toString(logCollDetails, serviceCombination) + "'" + ", to PVT.", thr);
			handleThrowable(thr);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			String msg = "Response from PVT ('validateServiceCombination'): " + "'"
					+ Utils.toString(resultSC, "se.brarafen", "  ", true, logCollDetails) + "\n"
					+ "Response time = " + (endTime - startTime) / 1000.0 + " seconds.";
			log.debug(msg);
		}

		// A TreeMap, so callers see the codes in sorted order; an empty map is returned when there
		// is no answer.
		Map<String, Price> prices = new TreeMap<String, Price>();
		if (resultSC == null) {
			return prices;
		}
		for (ValuedAdditionalService additionalService : resultSC.getAdditionalServices()) {
			// Additional services without a price are left out of the map instead of getting a
			// -1.0 price.
			if (additionalService.getPrice() != null) {
				Price price = new Price();
				price.setAmount(additionalService.getPrice().getPriceVAT());
				price.setAmountNoVat(additionalService.getPrice().getPrice());

				// Only amount with and without VAT are set; VAT percent and currency stay unset. A
				// duplicate code keeps the later price.
				prices.put(additionalService.getAdditionalServiceCode(), price);
			}
		}

		return prices;
	}

	/**
	 * Validates a full shipment request with real sender and receiver data and builds a
	 * ValidatedService with total, base and per-additional-service prices, codes, delivery info,
	 * size and weight. Returns null when there is no answer or no positive total, and throws a
	 * functional exception when any part lacks a price.
	 */
	public ValidatedService validateService(ServiceRequest serviceRequest, Map<String, String> attributes)
			throws PvtServiceTechnicalException, PvtServiceInternalFunctionalException {

		boolean logCollDetails = logCollectionDetails();

		ValuedServiceCombination serviceCombination = new ValuedServiceCombination();

		ServiceQuery query = new ServiceQuery();
		query.setMarketplaceId(serviceRequest.getExternalMarketPlace());

		DeliveryTime deliveryTime = new DeliveryTime();
		deliveryTime.setDeliveryDay(-1);
		deliveryTime.setDeliveryHour(-1);
		deliveryTime.setSaturday(false);

		query.setWeight(serviceRequest.getWeight());
		query.setLength(serviceRequest.getLength());
		// The same round-versus-box rule as in getServicePrice, but the diameter is not checked
		// for null.
		if (serviceRequest.getDiameter() > 0) {
			query.setDiameter(serviceRequest.getDiameter());
			query.setHeight(0);
			query.setWidth(0);
		} else {
			query.setHeight(serviceRequest.getHeight());
			query.setWidth(serviceRequest.getWidth());
			query.setDiameter(0);
		}

		query.setCompanyRecipient(false);
		// The recipient counts as a company only when the company text is non-null and non-empty;
		// an empty string leaves the flag false.
		if ((serviceRequest.getToAddress().getCompany() != null) && (serviceRequest.getToAddress().getCompany().length() > 0)) {
			query.setCompanyRecipient(true);
		}

		query.setCompanySender(false);
		if ((serviceRequest.getFromAddress().getCompany() != null)
				&& (serviceRequest.getFromAddress().getCompany().length() > 0)) {
			query.setCompanySender(true);
		}
		query.setContractCustomer(false);
		query.setDeliveryTime(deliveryTime);
		query.setDeliveryToDoor(false);
		query.setFrankMachine(false);
		// Both addresses must be present, since their zip codes are read without a null check;
		// there is no fallback zip here.
		query.setReceivingZipCode(serviceRequest.getToAddress().getZip());
		query.setSendingZipCode(serviceRequest.getFromAddress().getZip());
		query.setUseFakeInfo(false);
		// Always true here, whatever the request holds.
		query.setInternet(true);
		query.setDestinationId(serviceRequest.getDestinationId());
		query.setCodAmount(serviceRequest.getCodAmount());
		query.setValueAmount(serviceRequest.getValueAmount());
		query.setContentType(serviceRequest.getContent());
		query.setInsuranceAmount(serviceRequest.getInsuranceAmount());

		ValuedBaseService baseService = new ValuedBaseService();
		baseService.setBaseServiceCode(serviceRequest.getBaseServiceId());
		serviceCombination.setBaseService(baseService);

		if (serviceRequest.getAdditionalServiceIds() != null) {
			for (String id : serviceRequest.getAdditionalServiceIds()) {
				ValuedAdditionalService valuedAdditionalService = new ValuedAdditionalService();
				valuedAdditionalService.setAdditionalServiceCode(id);
				valuedAdditionalService.setSelected(true);

				serviceCombination.getAdditionalServices().add(valuedAdditionalService);
			}
		}

		serviceCombination.setAttributes(new ValuedServiceCombination.Attributes());

		ValuedServiceCombination resultSC = null;
		if (log.isDebugEnabled()) {
			log.debug("Calls 'validateServiceCombination' with input = " + "'" + Utils.toString(query) + ", "
					+ Utils.toString(serviceCombination) + "'.");
		}

		long startTime = System.currentTimeMillis();
		try {
			resultSC = pvtCommunicator.validateServiceCombination(query, serviceCombination);
		} catch (Throwable thr) {
			log.error("Got throwable when making 'validateServiceCombination' call, with parameter " + "'"
					+ Utils.toString(logCollDetails, serviceCombination) + "'" + ", to PVT.", thr);
			handleThrowable(thr);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			String msg = "Response from PVT ('validateServiceCombination'): " + "'"
					+ Utils.toString(resultSC, "se.brarafen", "  ", true, logCollDetails) + "\n"
					+ "Response time = " + (endTime - startTime) / 1000.0 + " seconds.";
			log.debug(msg);
		}

		ValidatedService validatedService = new ValidatedService();

		// The ValidatedService created above is dropped in this case.
		if (resultSC == null) {
			return null;
		}

		// Attributes are copied before the price check below, so the caller's map is filled even
		// when this method then returns null.
		if ((attributes != null) && (resultSC.getAttributes() != null)) {
			for (ValuedServiceCombination.Attributes.Entry entry : resultSC.getAttributes().getEntry()) {
				attributes.put(entry.getKey().toString(), entry.getValue().toString());
			}
		}

		// Without a positive total price there is no validated service.
		if ((resultSC.getAmount() == null) || (resultSC.getAmount().getPriceVat() <= 0.001)) {
			return null;
		} else {
			Price price = new Price();
			price.setAmount(resultSC.getAmount().getPriceVat());
			price.setAmountNoVat(resultSC.getAmount().getPriceNoVat());
			// Same derivation as in getServicePrice: totals of 250.0 and 200.0 give a VAT of 25.0
			// percent.
			price.setVat(((resultSC.getAmount().getPriceVat() / resultSC.getAmount().getPriceNoVat()) - 1.0) * 100.0);
			price.setCurrency("SEK");

			validatedService.setPrice(price);
		}

		validatedService.setCode(resultSC.getCode());

		ValidatedBaseService validatedBaseService = new ValidatedBaseService();
		ValuedBaseService theBaseService = resultSC.getBaseService();

		// The answer carries no name, so a fixed "unknown" is used.
		validatedBaseService.setId(theBaseService.getBaseServiceCode());
		validatedBaseService.setName("unknown");
		Price baseServicePrice = new Price();

		// Unlike the total, the base service VAT is taken as given by the answer, and the item
		// number and company code also come from its price.
		if (theBaseService.getPrice() != null) {
			baseServicePrice.setAmount(theBaseService.getPrice().getPriceVAT());
			baseServicePrice.setAmountNoVat(theBaseService.getPrice().getPrice());
			baseServicePrice.setVat(theBaseService.getPrice().getVat());
			baseServicePrice.setCurrency("SEK");

			validatedBaseService.setSapId(theBaseService.getPrice().getItemNo());
			validatedBaseService.setCompanyCode(theBaseService.getPrice().getCompanyCode());

			validatedBaseService.setPrice(baseServicePrice);
			validatedService.setBaseService(validatedBaseService);
		} else {
			// Thrown outside any try block, so it reaches the caller as a functional exception and
			// is not turned into a technical one by handleThrowable.
			throw new PvtServiceInternalFunctionalException(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR,
					"Additional service has no price", null);
		}

		List<ValidatedAdditionalService> validatedAdditionalServices = new ArrayList<ValidatedAdditionalService>();
		// Every additional service in the answer must have a price; one without a price throws and
		// discards the whole result, including services already mapped.
		for (ValuedAdditionalService vas : resultSC.getAdditionalServices()) {
			ValidatedAdditionalService theAdditionalService = new ValidatedAdditionalService();

			theAdditionalService.setId(vas.getAdditionalServiceCode());
			theAdditionalService.setName("unknown");
			theAdditionalService.setCode(vas.getCode());

			Price additionalServicePrice = new Price();
			if (vas.getPrice() != null) {
				additionalServicePrice.setAmount(vas.getPrice().getPriceVAT());
				additionalServicePrice.setAmountNoVat(vas.getPrice().getPrice());
				additionalServicePrice.setVat(vas.getPrice().getVat());
				additionalServicePrice.setCurrency("SEK");

				theAdditionalService.setSapId(vas.getPrice().getItemNo());
				theAdditionalService.setCompanyCode(vas.getPrice().getCompanyCode());

				theAdditionalService.setPrice(additionalServicePrice);
				validatedAdditionalServices.add(theAdditionalService);
			} else {
				throw new PvtServiceInternalFunctionalException(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR,
						"Additional service has no price", null);
			}
		}
		validatedService.setAdditionalServices(validatedAdditionalServices);

		// Without a delivery time in the answer the caller still gets a non-null DeliveryInfo with
		// its initial values.
		DeliveryInfo deliveryInfo = new DeliveryInfo();
		if (resultSC.getDeliveryTime() != null) {
			deliveryInfo.setDeliveryDay(resultSC.getDeliveryTime().getDeliveryDay());
			deliveryInfo.setDeliveryHour(resultSC.getDeliveryTime().getDeliveryHour());
			deliveryInfo.setSaturday(resultSC.getDeliveryTime().isSaturday());
		}
		validatedService.setDeliveryInfo(deliveryInfo);

		validatedService.setReferenceNumberSerialType(resultSC.getReferenceNumberSerialType());

		// Size and weight come from the request, not the answer; the fifth Size argument is always
		// -1.
		validatedService.setSize(new Size(serviceRequest.getDiameter(), serviceRequest.getLength(), serviceRequest
				.getWidth(), serviceRequest.getHeight(), Integer.valueOf(-1)));
		validatedService.setWeight(serviceRequest.getWeight());

		return validatedService;
	}

	/**
	 * Asks for the size and weight limits of one service to one destination and maps them with
	 * setSize; a null answer gives a SizeLimits with nothing set.
	 */
	public SizeLimits getSizeLimitsForService(String service, Map<MappingField, String> parameters,
			String externalMarketPlace) throws PvtServiceTechnicalException {

		boolean logCollDetails = logCollectionDetails();

		SizeLimits sizeLimits = new SizeLimits();
		SizeWeightLimits sizeWeightLimits = null;
		List<String> supply = new ArrayList<String>();
		supply.add(service);

		ServiceQuery query = getDefaultServiceQuery();
		query.setMarketplaceId(externalMarketPlace);
		// Of the parameters only the country is used; value and prepaid entries do not affect the
		// limits query.
		query.setDestinationId(parameters.get(MappingField.COUNTRY));

		long startTime = System.currentTimeMillis();
		try {
			sizeWeightLimits = pvtCommunicator.getSizeWeightLimits(query, supply);
		} catch (Throwable thr) {
			log.error("Got throwable when making 'getSizeWeightLimits' call, with parameter " + "'"
					+ Utils.toString(logCollDetails, service) + "'" + ", to PVT.", thr);
			handleThrowable(thr);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			String msg = "Response from PVT ('getSizeWeightLimits'): " + "'"
					+ Utils.toString(sizeWeightLimits, "se.brarafen", "  ", true, logCollDetails) + "\n"
					+ "Response time = " + (endTime - startTime) / 1000.0 + " seconds.";
			log.debug(msg);
		}

		if (sizeWeightLimits != null) {
			sizeLimits = setSize(sizeWeightLimits);
		}

		return sizeLimits;
	}

	/**
	 * Returns the version text reported by the pricing service, or passes a failure on as a
	 * technical exception; logs no request.
	 */
	public String getPvtVersion() throws PvtServiceTechnicalException {

		long startTime = System.currentTimeMillis();
		String pvtVersion = null;
		try {
			pvtVersion = pvtCommunicator.getVersion();
		} catch (Throwable thr) {
			log.error("Got throwable when making 'getVersion' call to PVT.", thr);
			handleThrowable(thr);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			String msg = "Response from PVT ('getVersion')" + ": " + "'" + pvtVersion + "'." + "\n" + "Response time = "
					+ (endTime - startTime) / 1000.0 + " seconds.";
			log.debug(msg);
		}

		return pvtVersion;
	}

	/**
	 * Called without a try block, so anything thrown here reaches the caller unconverted.
	 */
	public String getPvtAddress() {
		return pvtCommunicator.getPvtAddress();
	}

	/**
	 * Lists destinations in one locale; with onlyActive true the inactive ones are dropped, with
	 * false every destination is kept.
	 */
	public List<Destination> listDestinations(boolean onlyActive, String locale) throws PvtServiceTechnicalException {
		boolean logCollDetails = logCollectionDetails();
		long startTime = System.currentTimeMillis();

		List<se.brarafen.pricing.service.ws.Destination> destinations = null;
		List<String> locales = new ArrayList<String>();
		locales.add(locale);
		try {
			// The default query is sent unchanged; the locale goes as a one-element list, even
			// when it is null.
			destinations = pvtCommunicator.getDestinations(getDefaultServiceQuery(), locales);
		} catch (Throwable thr) {
			log.error("Got throwable when making 'getDestinations' call, with parameter " + "'"
					+ Utils.toString(logCollDetails, locale) + "'" + ", to PVT.", thr);
			handleThrowable(thr);
		}

		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			String msg = "Response from PVT ('getDestinations')" + ": " + "'"
					+ Utils.toString(destinations, "se.brarafen", "  ", true, logCollDetails) + "\n"
					+ "Response time = " + (endTime - startTime) / 1000.0 + " seconds.";
			log.debug(msg);
		}

		List<Destination> result = new ArrayList<Destination>();
		if (destinations != null) {
			for (se.brarafen.pricing.service.ws.Destination destination : destinations) {
				// Skips a destination only when it is inactive and the caller asked for active
				// ones only.
				if (!destination.isActive() && onlyActive) {
					continue;
				}
				result.add(new Destination(destination.getDestinationId(), destination.getName(), destination.getIso(),
						destination.isEu(), destination.isEuropa(), destination.getInformation()));
			}
		}
		return result;
	}

	/**
	 * Copies the min and max sizes from the answer and builds a third size from the max entry's
	 * attributes; absent min or max still give empty, non-null Size objects.
	 */
	private SizeLimits setSize(SizeWeightLimits sizeWeightLimits) {
		SizeLimits sizeLimits = new SizeLimits();
		Size minSize = new Size();
		Size maxSize = new Size();
		Size skrymmandeSize = new Size();

		SizeWeight sizeWeightMin = sizeWeightLimits.getMin();
		if (sizeWeightMin != null) {
			minSize.setDiameter(sizeWeightMin.getDiameterMm());
			minSize.setHeight(sizeWeightMin.getHeightMm());
			minSize.setLength(sizeWeightMin.getLengthMm());
			minSize.setLengthWidthHeight(sizeWeightMin.getBltMm());
			minSize.setWidth(sizeWeightMin.getWidthMm());
		}

		SizeWeight sizeWeightMax = sizeWeightLimits.getMax();
		if (sizeWeightMax != null) {
			maxSize.setDiameter(sizeWeightMax.getDiameterMm());
			maxSize.setHeight(sizeWeightMax.getHeightMm());
			maxSize.setLength(sizeWeightMax.getLengthMm());
			maxSize.setLengthWidthHeight(sizeWeightMax.getBltMm());
			maxSize.setWidth(sizeWeightMax.getWidthMm());

			// The third size is read only from the attributes of the max entry; the min entry's
			// attributes are ignored.
			SizeWeight.Attributes attributes = sizeWeightMax.getAttributes();
			if (attributes != null) {
				List<SizeWeight.Attributes.Entry> listEntries = attributes.getEntry();

				if (listEntries != null) {
					for (SizeWeight.Attributes.Entry entry : listEntries) {
						if (entry != null) {
							SizeWeightEnum sizeWeightEnum = entry.getKey();
							// Only width, height and diameter have keys here; other keys and null
							// entries are skipped, and length is never set on this size.
							if (SizeWeightEnum.SKRYMMANDE_BREDD_MM.equals(sizeWeightEnum)) {
								Integer width = entry.getValue();
								skrymmandeSize.setWidth(width);
							} else if (SizeWeightEnum.SKRYMMANDE_HOJD_MM.equals(sizeWeightEnum)) {
								Integer height = entry.getValue();
								skrymmandeSize.setHeight(height);
							} else if (SizeWeightEnum.SKRYMMANDE_DIAMETER_MM.equals(sizeWeightEnum)) {
								Integer diameter = entry.getValue();
								skrymmandeSize.setDiameter(diameter);
							}
						}
					}
				}
			}
		}
		// All three sizes are always set, so callers need no null checks on min, max or the third
		// size.
		sizeLimits.setMin(minSize);
		sizeLimits.setMax(maxSize);
		sizeLimits.setSkrymmande(skrymmandeSize);
		return sizeLimits;
	}

	/**
	 * Get a ServiceQuery object where the common fields have been filled with default values. This query object is
	 * used as the base for calls to PVT.
	 * 
	 * @return A service query with default values.
	 */
	private ServiceQuery getDefaultServiceQuery() {
		// A fresh object per call, so callers can change fields on it without affecting other
		// queries.
		ServiceQuery query = new ServiceQuery();

		query.setCompanyRecipient(false);
		query.setCompanySender(false);
		query.setContractCustomer(false);

		DeliveryTime deliveryTime = new DeliveryTime();
		deliveryTime.setDeliveryDay(-1);
		deliveryTime.setDeliveryHour(-1);
		deliveryTime.setSaturday(false);

		query.setDeliveryTime(deliveryTime);
		query.setDeliveryToDoor(false);
		query.setFrankMachine(false);
		query.setReceivingZipCode("10500");
		query.setSendingZipCode("10500");
		query.setUseFakeInfo(false);
		query.setInternet(true);
		// A fixed default destination id, kept only when a caller does not set its own.
		query.setDestinationId("Sverige");
		query.setCodAmount(0.0);
		query.setValueAmount(0.0);
		query.setContentType(null);
		query.setInsuranceAmount(0.0);

		return query;
	}

	/**
	 * Converts any failure of a remote call into a PvtServiceTechnicalException with an error code
	 * and always throws; it never returns normally.
	 */
	private static void handleThrowable(Throwable thr) throws PvtServiceTechnicalException {
		// Rethrown as it is, without the warn log below.
		if (thr instanceof PvtServiceTechnicalException) {
			throw (PvtServiceTechnicalException) thr;
		}

		PvtServiceTechnicalException pvtServiceTechnicalException;
		if (thr instanceof WSTimeoutException) {
			pvtServiceTechnicalException = new PvtServiceTechnicalException(PvtTechnicalError.TIMEOUT);
		} else if (thr instanceof SOAPFaultException) {
			pvtServiceTechnicalException = new PvtServiceTechnicalException(
					PvtTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
		} else if (thr instanceof WebServiceException) {
			Throwable cause = thr.getCause();
			if (cause != null && cause instanceof WSTimeoutException) {
				// Not sure if this can happen
				pvtServiceTechnicalException = new PvtServiceTechnicalException(PvtTechnicalError.TIMEOUT);
			} else if (thr instanceof HTTPException) {
				// HTTPException is also a WebServiceException, which is why it is tested inside
				// that branch.
				int status = ((HTTPException) thr).getStatusCode();
				// Status 500 or 503 means the external system failed internally; 400 and every
				// other status, for example 404, are reported as an unknown communication error.
				if (status == 500 || status == 503) {
					pvtServiceTechnicalException = new PvtServiceTechnicalException(
							PvtTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
				} else if (status == 400) {
					pvtServiceTechnicalException = new PvtServiceTechnicalException(
							PvtTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
				} else {
					pvtServiceTechnicalException = new PvtServiceTechnicalException(
							PvtTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
				}
			} else {
				pvtServiceTechnicalException = new PvtServiceTechnicalException(
						PvtTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
			}
		} else if (thr instanceof IOException) {
			// An I/O failure is reported as a failed connection to the external system.
			pvtServiceTechnicalException = new PvtServiceTechnicalException(
					PvtTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
		} else {
			// The only branch that keeps the original throwable as the cause of the new exception.
			pvtServiceTechnicalException = new PvtServiceTechnicalException(thr,
					PvtTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
		}
		// Logged at warn level so the conversion is visible even when the caller handles the
		// exception.
		log.warn("Will throw PvtServiceTechnicalException", pvtServiceTechnicalException);
		throw pvtServiceTechnicalException;
	}

	/**
	 * Read configuration property value
	 * 
	 * @return true if details related to communication with PVT should be written in log
	 * 
	 */
	private boolean logCollectionDetails() {
		// Defaults to true when the property is not configured; read from the configuration
		// service each time, with no caching.
		return cs.getBoolean("PvtService", "log_collection_details", true);
	}
}
