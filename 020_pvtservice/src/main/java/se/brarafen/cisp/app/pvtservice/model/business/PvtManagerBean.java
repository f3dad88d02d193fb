/*
 * Stateless EJB that answers catalogue, pricing, validation, destination and giro requests by
 * combining product mappings from the DAO with lookups on the pricing connector and the giro
 * connector. Product ids resolve to a service code plus mapping parameters, and getServiceInfo and
 * filterServices turn the connector's valued service combinations into ServiceInfo objects through
 * buildServiceInfo, which adds names, size and weight limits, prices and filter properties.
 * Base-service, additional-service and service-info results go through static time-limited caches
 * shared by all bean instances, created once under a static lock in init, which the container runs
 * before any business method. Cached entries are handed out as new instances before
 * request-specific flags or prices are set on them. Configuration values, such as the cache
 * timeout and the combinations that block rolls when a diameter is given, come from the
 * configuration service under SERVICE_NAME.
 */
package se.brarafen.cisp.app.pvtservice.model.business;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.interceptor.ExcludeClassInterceptors;
import javax.interceptor.Interceptors;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.itemnotes.commons.DBConnectionInfo;
import se.brarafen.cisp.app.pvtservice.domain.PvtServiceDAOLocalI;
import se.brarafen.cisp.app.pvtservice.domain.entity.Mapping;
import se.brarafen.cisp.app.pvtservice.domain.entity.ProductMapping;
import se.brarafen.cisp.app.pvtservice.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.pvtservice.exception.PvtServiceInternalFunctionalException;
import se.brarafen.cisp.app.pvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.pvtservice.model.business.common.AdditionalServiceInfo;
import se.brarafen.cisp.app.pvtservice.model.business.common.BaseServiceInfo;
import se.brarafen.cisp.app.pvtservice.model.business.common.DeliveryInfo;
import se.brarafen.cisp.app.pvtservice.model.business.common.Destination;
import se.brarafen.cisp.app.pvtservice.model.business.common.GiroType;
import se.brarafen.cisp.app.pvtservice.model.business.common.MappingField;
import se.brarafen.cisp.app.pvtservice.model.business.common.Price;
import se.brarafen.cisp.app.pvtservice.model.business.common.ServiceInfo;
import se.brarafen.cisp.app.pvtservice.model.business.common.ServiceProperty;
import se.brarafen.cisp.app.pvtservice.model.business.common.Size;
import se.brarafen.cisp.app.pvtservice.model.business.common.SizeLimits;
import se.brarafen.cisp.app.pvtservice.model.business.common.ValidatedAdditionalService;
import se.brarafen.cisp.app.pvtservice.model.business.common.ValidatedService;
import se.brarafen.cisp.app.pvtservice.model.business.request.AllServicesInfoRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.FilterServicesRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.GiroRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.ServiceInfoRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.ServicePriceRequest;
import se.brarafen.cisp.app.pvtservice.model.business.request.ServiceRequest;
import se.brarafen.cisp.app.pvtservice.model.business.response.AdditionalInfo;
import se.brarafen.cisp.app.pvtservice.model.business.response.AllServiceInfoResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.CompositeFault;
import se.brarafen.cisp.app.pvtservice.model.business.response.DestinationResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.FilterServicesResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.GetDBConnectionInfoResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.GiroResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.Info;
import se.brarafen.cisp.app.pvtservice.model.business.response.InfoCode;
import se.brarafen.cisp.app.pvtservice.model.business.response.PriceResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.ResponseStatus;
import se.brarafen.cisp.app.pvtservice.model.business.response.ServiceInfoResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.ServiceListResponse;
import se.brarafen.cisp.app.pvtservice.model.business.response.ValidatedServiceResponse;
import se.brarafen.cisp.app.pvtservice.model.integration.PvtConnectorLocal;
import se.brarafen.cisp.app.pvtservice.model.integration.SkickaServiceConnectorLocal;
import se.brarafen.cisp.app.pvtservice.utils.HashHelper;
import se.brarafen.cisp.app.pvtservice.utils.TimeHashtable;
import se.brarafen.cisp.app.pvtservice.utils.TimeObject;
import se.brarafen.pablo.skickaservice.serviceapi.KontinfoData;
import se.brarafen.pricing.service.ws.ServiceCombination;
import se.brarafen.pricing.service.ws.ServiceCombinationEnum;
import se.brarafen.pricing.service.ws.ValuedAdditionalService;
import se.brarafen.pricing.service.ws.ValuedBaseService;
import se.brarafen.pricing.service.ws.ValuedServiceCombination;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;
import se.brarafen.utils.interceptors.BeanValidationInterceptor;

/**
 * Pvt related operations bean, implemented as stateless bean.
 */
@Stateless
@Local(PvtManagerLocal.class)
@Remote(PvtManagerRemote.class)
@Interceptors(BeanValidationInterceptor.class)
public class PvtManagerBean implements PvtManagerLocal, PvtManagerRemote {

	/**
	 * Configuration namespace passed to every configuration-service lookup in this class, so it
	 * scopes the cache timeout, the skip list and the log flag.
	 */
	public static final String SERVICE_NAME = "PvtService";

	/**
	 * Configuration key read by logCollectionDetails; the default of true applies when the
	 * configuration has no value for it.
	 */
	public final static String LOG_COLLECTION_DETAILS = "log_collection_details";
	public final static boolean LOG_COLLECTION_DETAILS_DEFAULT = true;

	/**
	 * Configuration key for the combinations that get rollIsAllowed false, and that filterServices
	 * drops when the request gives a diameter above zero.
	 */
	private static final String SERVICES_TO_SKIP_WHEN_DIAMETER_SPECIFIED="services_to_skip_when_diameter_specified";
	/**
	 * Fallback in the format parsed by readServicesToSkipWhenDiameterIsSpecified: entries
	 * separated by the delimiter below, each made of a combination code and a base service code
	 * joined by the internal delimiter.
	 */
	private static final String SERVICES_TO_SKIP_WHEN_DIAMETER_SPECIFIED_DEFAULT="25:Postpaket_inrikes,LX:1a_klassbrev_utrikes,00:PaseS,00:PaseM,00:PaseL,00:PaseXL,00:Stor_kartong,00:Platt_kartong,00:Kartong_med_brevporto_2kg,00:C5_kuvert";
	private static final String DELIMITER_FOR_SERVICES_TO_SKIP_WHEN_DIAMETER_SPECIFIED=",";
	private static final String INTERNAL_DELIMITER_FOR_SERVICES_TO_SKIP_WHEN_DIAMETER_SPECIFIED=":";

	// Destination id that is cached as domestic; all others are cached as international
	private static final String SWEDEN = "Sverige";
	/**
	 * These two markers replace the destination in serviceInfoCache keys, so a ServiceInfo built
	 * for one foreign destination is reused for every other foreign destination.
	 */
	private static final String DOMESTIC = "domestic";
	private static final String INTERNATIONAL = "international";
	
	/**
	 * Property names that buildServiceInfo adds to a ServiceInfo with the strings true or false,
	 * derived from the combination's attributes.
	 */
	private static final String FILTER_LEVERANS_FORE_12 = "filter.quick";
	private static final String FILTER_UTKORNING = "filter.delivery";
	private static final String FILTER_VARUVARDE = "filter.value";
	private static final String FILTER_TRACKNTRACE = "filter.track";
	private static final String FILTER_POSTFORSKOTT = "filter.cod";

	/**
	 * Connector used for every combination, limit, price, validation and destination lookup; its
	 * answers feed the static caches.
	 */
	@EJB
	protected PvtConnectorLocal pvtConnector;
	/**
	 * Connector used only by validateGiro.
	 */
	@EJB
	protected SkickaServiceConnectorLocal leveransServiceConnector;
	/**
	 * DAO holding the product mappings (product id to service code plus parameters) and the
	 * database connection info.
	 */
	@EJB
	protected PvtServiceDAOLocalI pvtServiceDAOLocalI;
	/**
	 * Configuration service, read in init for the cache timeout and later for the skip list and
	 * the log flag.
	 */
	@EJB
	ConfigurationServiceRemoteI cs;

	/**
	 * Debug output that renders whole combinations is guarded by isDebugEnabled, so Utils.toString
	 * only runs when it will be logged.
	 */
	Logger log = Logger.getLogger(PvtManagerBean.class);

	/**
	 * Runs after injection for each new bean instance, but the caches are static: the lock and the
	 * null check on timeForFirstCall make only the first instance in the class loader create them,
	 * and that same step records the first-call time.
	 */
	@PostConstruct
	public void init() {
		synchronized (semForTimeForFirstCall) {
			if (timeForFirstCall == null) {
				timeForFirstCall = Calendar.getInstance().getTime();
				// Without a configured value the timeout is DEFAULT_CACHE_TIMEOUT_SECS times 1000,
				// that is 3,600,000, and one value is shared by all four caches.
				Integer cacheTimeout=cs.getInteger(SERVICE_NAME, "pvtservice_internal_cache_timeout", DEFAULT_CACHE_TIMEOUT_SECS*1000);
				serviceInfoCache=new TimeHashtable<String, ServiceInfo>(cacheTimeout);
				baseServiceInfoCache=new TimeHashtable<String, BaseServiceInfo>(cacheTimeout);
				additionalServiceInfoCache=new TimeHashtable<String, AdditionalServiceInfo>(cacheTimeout);
				servicesToSkipWhenDiameterIsSpecifiedCache=new TimeObject<Set<Service>>(cacheTimeout);
			}
		}
	}

	/**
	 * Shared by every instance and null until the first init, so each method that locks one of
	 * them relies on the container having run init first.
	 */
	private static TimeHashtable<String, ServiceInfo> serviceInfoCache = null;
	private static TimeHashtable<String, BaseServiceInfo> baseServiceInfoCache = null;
	private static TimeHashtable<String, AdditionalServiceInfo> additionalServiceInfoCache = null;
	private static TimeObject<Set<Service>> servicesToSkipWhenDiameterIsSpecifiedCache = null;

	/**
	 * A compile-time constant, so init can use it even though it is declared further down.
	 */
	private final static int DEFAULT_CACHE_TIMEOUT_SECS = 3600;

	/**
	 * Returns the additional service with this id, asking the connector only on a cache miss.
	 * Lookup and fetch run under the cache's lock, so concurrent misses wait instead of fetching
	 * twice. The caller gets a new instance built from the cached one, so setters it calls, such
	 * as setForced or setPrice in buildServiceInfo, change that instance and not the cached entry.
	 */
	private AdditionalServiceInfo getAdditionalServiceInfoCached(String id)
			throws PvtServiceTechnicalException {

		AdditionalServiceInfo additionalServiceInfo = null;
		synchronized (additionalServiceInfoCache) {
			additionalServiceInfo = additionalServiceInfoCache.get(id);
			if (additionalServiceInfo == null) {
				additionalServiceInfo = pvtConnector.getAdditionalService(id);
				additionalServiceInfoCache.put(id, additionalServiceInfo);
			}
		}
		return new AdditionalServiceInfo(additionalServiceInfo);
	}

	/**
	 * Same miss-then-fetch pattern as getAdditionalServiceInfoCached, for base services keyed by
	 * base service code; the result is likewise a new instance.
	 */
	private BaseServiceInfo getBaseServiceInfoCached(String id)
			throws PvtServiceTechnicalException {
		BaseServiceInfo baseServiceInfo = null;
		synchronized (baseServiceInfoCache) {
			baseServiceInfo = baseServiceInfoCache.get(id);
			if (baseServiceInfo == null) {
				baseServiceInfo = pvtConnector.getBaseService(id);
				baseServiceInfoCache.put(id, baseServiceInfo);
			}
		}
		return new BaseServiceInfo(baseServiceInfo);
	}

	/**
	 * Splits the product's mapping into the SERVICECODE value and a parameter map for the
	 * connector; if several SERVICECODE entries exist the last one read wins, and with none the
	 * code stays null. A product without a mapping raises INVALID_INPUT. The result is built fresh
	 * on every call and bypasses serviceInfoCache.
	 */
	@Override
	public ServiceInfoResponse getServiceInfo(
			ServiceInfoRequest serviceInfoRequest)
			throws PvtServiceTechnicalException,
			PvtServiceInternalFunctionalException {

		ServiceInfoResponse response = null;
		String serviceCode = null;
		Map<MappingField, String> serviceParameters = new HashMap<MappingField, String>();

		// read parameters
		String productId = serviceInfoRequest.getProduct();
		// call db (findProduct)
		ProductMapping productMapping = pvtServiceDAOLocalI
				.findProductMapping(productId);
		if (productMapping != null) {
			for (Mapping mapping : productMapping.getMapping()) {
				if (MappingField.SERVICECODE == mapping.getField()) {
					serviceCode = mapping.getValue();
				} else {
					// Example: mappings SERVICECODE=19 and COUNTRY=X give service code 19 and
					// parameters {COUNTRY=X}.
					serviceParameters.put(mapping.getField(), mapping.getValue());
				}
			}

			ValuedServiceCombination serviceCombination = pvtConnector
					.getServiceCombination(serviceCode, serviceParameters, serviceInfoRequest.getExternalMarketPlace());			
			ServiceInfo serviceInfo = buildServiceInfo(serviceCombination,
					serviceParameters,serviceInfoRequest.getExternalMarketPlace());
			
		
			response = new ServiceInfoResponse();
			response.setServiceInfo(serviceInfo);
			return response;
			
		} else {
			// product does not exist
			throw new PvtServiceInternalFunctionalException(
					InternalFunctionalErrorStatus.INVALID_INPUT,
					"Product does not exist", null);
		}
	}



	/**
	 * Note that class interceptors are not used for this method.
	 */			
	@Override
	@ExcludeClassInterceptors
	public AllServiceInfoResponse getAllServiceInfo(AllServicesInfoRequest allServicesInfoRequest) throws PvtServiceTechnicalException,
	PvtServiceInternalFunctionalException {

		// Calls getServiceInfo once per product id from listServices; these are plain calls within
		// the bean, so the container's interceptors do not run for them either. The returned list
		// holds only the products that gave a non-null ServiceInfo, in listing order.
		AllServiceInfoResponse allServiceInfoResponse = new AllServiceInfoResponse();

		ServiceListResponse serviceListResponse = listServices();
		if (serviceListResponse != null) {

			List<ServiceInfo> serviceInfos = new ArrayList<ServiceInfo>();
			// Attached before it is filled, so the response carries an empty list rather than none
			// when there are no products or every product fails.
			allServiceInfoResponse.setServiceInfos(serviceInfos);

			List<String> services = serviceListResponse.getServices();
			if (services != null) {

				String externalMarketPlace=allServicesInfoRequest.getExternalMarketPlace();
				
				for (String service : services) {

					log.debug("Shall get service info. for service '"+service+"'.");
					ServiceInfoRequest serviceInfoRequest = new ServiceInfoRequest();
					serviceInfoRequest.setProduct(service);
					serviceInfoRequest.setExternalMarketPlace(externalMarketPlace);
					try {
						ServiceInfoResponse serviceInfoResponse = getServiceInfo(serviceInfoRequest);
						ServiceInfo serviceInfo = serviceInfoResponse.getServiceInfo();
						if (serviceInfo != null) {
							serviceInfos.add(serviceInfo);
						}
					} catch (Throwable thr) {
						// Note that we do not re-throw; the failure is only logged.
						log.error("Failed to get service info. for service '"+service+"'.", thr);
					}
				}
			}
		}
		return allServiceInfoResponse;
	}

	/**
	 * Tags each attribute with an InfoCode by key: prefixes matt., vikt., BulkyPrice and
	 * VolumeWeight, or ZipCode appearing after the first character; the first test that matches
	 * wins, anything else is INFO_UNKNOWN. Example: vikt.max gives INFO_WEIGHT and fromZipCode
	 * gives INFO_ZIP, while a key starting with ZipCode gives INFO_UNKNOWN because indexOf returns
	 * 0. Infos follow the map's iteration order, which for the callers' TreeMaps is key order.
	 */
	private AdditionalInfo getAdditionalInfoFromAttributes(Map<String, String> attributes) {
		AdditionalInfo additionalInfo = new AdditionalInfo();

		for (Map.Entry<String, String> entry : attributes.entrySet()) {
			InfoCode infoCode = InfoCode.INFO_UNKNOWN;
			if (entry.getKey().startsWith("matt.") ) {
				infoCode = InfoCode.INFO_SIZE;
			} else if (entry.getKey().startsWith("vikt.")) {
				infoCode = InfoCode.INFO_WEIGHT;
			} else if (entry.getKey().startsWith("BulkyPrice")) {
				infoCode = InfoCode.INFO_BULKY;
			} else if (entry.getKey().indexOf("ZipCode") > 0) {
				infoCode = InfoCode.INFO_ZIP;
			} else if (entry.getKey().startsWith("VolumeWeight")) {
				infoCode = InfoCode.INFO_VOLUME;
			}
			additionalInfo.add(new Info(infoCode, entry.getKey(), entry.getValue()));
		}

		return additionalInfo;
	}

	/**
	 * A negative amount from the connector yields an INVALID_INPUT response without a price; zero
	 * or more is returned as the price. Any entries in the attribute map after the call are
	 * attached as additional info in both cases.
	 */
	@Override
	public PriceResponse calculateServicePrice(
			ServicePriceRequest servicePriceRequest)
			throws PvtServiceTechnicalException,
			PvtServiceInternalFunctionalException {

		PriceResponse response = null;
		// TreeMap keeps the attribute keys sorted, which fixes the order of the resulting
		// additional info.
		Map<String, String> attributes = new TreeMap<String, String> ();

		Price price = pvtConnector.getServicePrice(servicePriceRequest, attributes, null);

		if (price.getAmount() < 0.0) {

			response = new PriceResponse(ResponseStatus.INVALID_INPUT, "", new CompositeFault(), null, null);

		} else {

			response = new PriceResponse(price);
		}
		
		if (attributes.size() > 0) {
			response.setAdditionalInfo(getAdditionalInfoFromAttributes(attributes));
		}
		
		return response;
	}

	/**
	 * A null result from the connector gives INVALID_INPUT. On success the base service name and
	 * each additional service name are replaced with names from the caches, which may call the
	 * connector on a miss; attributes are attached as in calculateServicePrice.
	 */
	@Override
	public ValidatedServiceResponse validateService(
			ServiceRequest serviceRequest) throws PvtServiceTechnicalException,
			PvtServiceInternalFunctionalException {

		ValidatedServiceResponse response = null;

		Map<String, String> attributes = new TreeMap<String, String> ();

		ValidatedService validatedService;

		validatedService = pvtConnector.validateService(serviceRequest, attributes);

		if (validatedService == null) {
			response = new ValidatedServiceResponse(
					ResponseStatus.INVALID_INPUT, "", new CompositeFault(), null);
		} else {
			BaseServiceInfo baseService = getBaseServiceInfoCached(validatedService
					.getBaseService().getId());
			validatedService.getBaseService().setName(baseService.getName());
			for (ValidatedAdditionalService vas : validatedService
					.getAdditionalServices()) {
				AdditionalServiceInfo additionalService = getAdditionalServiceInfoCached(vas
						.getId());
				vas.setName(additionalService.getName());
			}
			response = new ValidatedServiceResponse(validatedService);			
		}
		
		if (attributes.size() > 0) {
			response.setAdditionalInfo(getAdditionalInfoFromAttributes(attributes));
		}
		return response;
	}

	/**
	 * Any type other than the two giro types, null included, is rejected with INVALID_INPUT before
	 * a connector call is made; otherwise the connector's account data is copied field by field
	 * into the response.
	 */
	@Override
	public GiroResponse validateGiro(GiroRequest giroRequest)
			throws PvtServiceTechnicalException,
			PvtServiceInternalFunctionalException {

		KontinfoData info = null;

		if (giroRequest.getType() == GiroType.PLUSGIRO) {
			info = leveransServiceConnector.valideraPlusgiro(giroRequest
					.getAccount(), giroRequest.getReference());
		} else if (giroRequest.getType() == GiroType.BANKGIRO) {
			info = leveransServiceConnector.valideraBankgiro(giroRequest
					.getAccount(), giroRequest.getReference());
		} else {
			throw new PvtServiceInternalFunctionalException(
					InternalFunctionalErrorStatus.INVALID_INPUT, "Invalid type", null);
		}

		GiroResponse response = new GiroResponse();
		response.setValid(info.isValid());
		response.setValidFormat(info.isValidKontoFormat());
		response.setAccount(info.getKontoNummer());
		response.setAccountHolder(info.getKontoInnehavare());
		response.setOcr(info.isOCRKonto());
		response.setReference(info.getReferens());
		response.setRefCheckStatus(info.getRefCheckStatus());

		return response;
	}


	/**
	 * Note that class interceptors are not used for this method.
	 */			
	@Override
	@ExcludeClassInterceptors
	public DestinationResponse listDestinations()
			throws PvtServiceTechnicalException,
			PvtServiceInternalFunctionalException {

		// The TreeSet sorts destinations by their natural order and drops any that compare as
		// equal; the copy into a list keeps that order. The connector is asked with true and the
		// sv_SE locale string.
		TreeSet<Destination> destinations = new TreeSet<Destination>(pvtConnector.listDestinations(true, "sv_SE"));

		List<Destination> sortedDestinations = new ArrayList<Destination>();

		for (Destination destination : destinations) {
			sortedDestinations.add(destination);
		}

		return new DestinationResponse(sortedDestinations);
	}


	/**
	 * Note that class interceptors are not used for this method.
	 */			
	@Override
	@ExcludeClassInterceptors 
	public ServiceListResponse listServices()
			throws PvtServiceInternalFunctionalException {

		// Collects the product id of each mapping in DAO order, always with SUCCESS status; no
		// mappings gives an empty list.
		List<String> services = new ArrayList<String>();

		for (ProductMapping mapping : pvtServiceDAOLocalI
				.listProductMappings()) {
			services.add(mapping.getProductId());
		}

		return new ServiceListResponse(ResponseStatus.SUCCESS, "",
				new CompositeFault(), services);
	}
	
	/**
	 * Lists the combinations that fit the requested destination, size and weight and have a
	 * positive consumer or retail price. The connector is asked twice, for the mapped codes as
	 * non-prepaid and for code 00 as prepaid; the results are merged, skip-listed combinations are
	 * dropped when a diameter is given, and each remaining one is built or taken from the cache,
	 * priced as a copy and kept only if priced. An exception in one combination is logged and only
	 * that combination is left out.
	 */
	@Override
	public FilterServicesResponse filterServices(FilterServicesRequest filterServicesRequest) 
			throws PvtServiceTechnicalException, PvtServiceInternalFunctionalException {
		
		List<ServiceInfo> resultList = new ArrayList<ServiceInfo>();
				
		// The TreeSet removes codes shared by several products and sorts them; 00 is added even
		// when no product maps to it.
		Set<String> services = new TreeSet<String>();

		for(ProductMapping productMapping : pvtServiceDAOLocalI.listProductMappings()) {
			
			for(Mapping mapping : productMapping.getMapping()) {
				if(mapping.getField() == MappingField.SERVICECODE) {
					services.add(mapping.getValue());
				}
			}
		}
		services.add("00");
				
		String destinationId = filterServicesRequest.getDestinationId();
		Map<MappingField, String> serviceParameters = new HashMap<MappingField, String>();
		serviceParameters.put(MappingField.COUNTRY, destinationId);
		serviceParameters.put(MappingField.PREPAID, "false");
		// These non-prepaid parameters also go to buildServiceInfo and supply the country for both
		// price requests below.
		serviceParameters.put(MappingField.VALUE, "1.0");

		// Get non prepaid service code combinations
		
		Size filterSize = new Size(filterServicesRequest.getDiameter(), filterServicesRequest.getLength(), filterServicesRequest.getWidth(), filterServicesRequest.getHeight(), -1); 

		List<ValuedServiceCombination> serviceCombinations = pvtConnector
				.getServiceCombinations(new ArrayList<String>(services),
						serviceParameters, filterSize,
						filterServicesRequest.getWeight(),
		                                filterServicesRequest.getExternalMarketPlace()
		                                );
		
		// Get prepaid postpaket and combinations of them
		
		List<String> prepaidServices=new ArrayList<String>();
		// The prepaid lookup asks only for code 00 and, unlike the first lookup, sets no VALUE
		// parameter.
		Map<MappingField, String> prepaidServiceParameters=new HashMap<MappingField, String>();
		prepaidServices.add("00");
		prepaidServiceParameters.put(MappingField.COUNTRY, destinationId);
		prepaidServiceParameters.put(MappingField.PREPAID, "true");
		
		List<ValuedServiceCombination> valuedServiceCombinations = pvtConnector
				.getServiceCombinations(prepaidServices,
						prepaidServiceParameters, filterSize,
						filterServicesRequest.getWeight(),
		                                filterServicesRequest.getExternalMarketPlace()
		                                 );
		
		// Non-prepaid combinations come first in the merged list, so they also come first in the
		// result.
		serviceCombinations.addAll(valuedServiceCombinations);
		
		Integer diameter = filterServicesRequest.getDiameter();
		// A null, zero or negative diameter counts as not given; the skip set is then empty and no
		// combination is skipped.
		boolean diameterSpecified = ((diameter != null) && (diameter.intValue() > 0));
		
		Set <Service> servicesToSkip;
		if(diameterSpecified) {
			servicesToSkip = readServicesToSkipWhenDiameterIsSpecified();
		} else {
			servicesToSkip = new HashSet<Service>();
		}
		
		for(ValuedServiceCombination serviceCombination : serviceCombinations) {
			
			boolean skip = serviceInSet(serviceCombination, servicesToSkip);
			if(skip) {
				if (log.isDebugEnabled()) {
					log.debug("Skips service combination: '"+Utils.toString(serviceCombination)+"'.");
				}
				continue;
			}  else {
				if (log.isDebugEnabled()) {
					log.debug("Does NOT skip service combination: '"+Utils.toString(serviceCombination)+"'.");
				}
			}
			
			try {

				// Example: a destination of sverige in any case keys as domestic; any other id,
				// null included, keys as international because equalsIgnoreCase(null) is false.
				String cachDestinationId=null;
				if(SWEDEN.equalsIgnoreCase(destinationId)) {
					cachDestinationId=DOMESTIC;
				} else {
					cachDestinationId=INTERNATIONAL;
				}

				// The key combines the combination with the domestic or international marker, so
				// cached entries do not depend on the exact foreign destination.
				String cacheKey=HashHelper.buildCacheKey(true, serviceCombination, cachDestinationId);
				ServiceInfo serviceInfo;
				// Lookup and build share the cache lock, so concurrent requests for one key reuse
				// a single build; buildServiceInfo makes several connector calls while the lock is
				// held.
				synchronized (serviceInfoCache) {
					serviceInfo = serviceInfoCache.get(cacheKey);
					if (serviceInfo == null) {
						serviceInfo = buildServiceInfo(
								serviceCombination, serviceParameters,filterServicesRequest.getExternalMarketPlace());
						serviceInfoCache.put(cacheKey, serviceInfo);
					}
				}
				// Each request prices its own copy, so the cached service info and its additional
				// services keep the prices they were built with.
				List<AdditionalServiceInfo> additionalServices = new ArrayList<AdditionalServiceInfo>();
				for (AdditionalServiceInfo asi : serviceInfo.getAdditionalServices()) {
					additionalServices.add(new AdditionalServiceInfo(asi));
				}
				// The new ServiceInfo takes its other fields from the cached one, so its price and
				// retail price start as the cached values and stay so when a lookup below fails or
				// returns a non-positive amount.
				serviceInfo = new ServiceInfo(serviceInfo.getName(), serviceInfo.getDescription(), serviceInfo.getLongDescription(),
						serviceInfo.getId(), serviceInfo.getBaseService(), additionalServices, serviceInfo.getMinSize(),
						serviceInfo.getMaxSize(), serviceInfo.getSkrymmandeSize(), serviceInfo.getWeightIntervals(),
						serviceInfo.getDeliveryInfo(), serviceInfo.getPrice(), serviceInfo.getRetailPrice(),
						serviceInfo.getProperties(), serviceInfo.getRollIsAllowed());
				
				// Forced ids go into both price requests; the full id list is used only for the
				// additional-service retail prices.
				List<String> forcedAdditionalServiceIds = new ArrayList<String>();
				List<String> additionalServiceIds=new ArrayList<String>();
				
				for (AdditionalServiceInfo asi : serviceInfo
						.getAdditionalServices()) {
					if (asi.getForced())
						forcedAdditionalServiceIds.add(asi.getId());
					additionalServiceIds.add(asi.getId());
				}

				// Get the consumer price
				
				ServicePriceRequest servicePriceRequest = new ServicePriceRequest(
						serviceInfo.getBaseService().getId(),
						forcedAdditionalServiceIds, filterServicesRequest.getLength(),
						filterServicesRequest.getHeight(), filterServicesRequest.getWidth(),
						serviceParameters.get(MappingField.COUNTRY),
						filterServicesRequest.getWeight(),
						filterServicesRequest.getDiameter(),
						0.0, 1.0, 0.0, "", 10500, true, filterServicesRequest.getExternalMarketPlace());

				boolean hasPrice=false;
				
				// A failure or non-positive amount here is ignored, and the combination can still
				// qualify through its retail price.
				try {
					Price price = pvtConnector.getServicePrice(servicePriceRequest, null, null);

					if (price.getAmount() > 0.0) {
						//service has price
						serviceInfo.setPrice(price);
						hasPrice=true;
					}
				} catch (Throwable thr) {
					//dont fail here
				}
								
				// Get retail prices and delivery info
				
				ServicePriceRequest serviceRetailPriceRequest = new ServicePriceRequest(
						serviceInfo.getBaseService().getId(),
						forcedAdditionalServiceIds, filterServicesRequest.getLength(),
						filterServicesRequest.getHeight(), filterServicesRequest.getWidth(),
						serviceParameters.get(MappingField.COUNTRY),
						filterServicesRequest.getWeight(),
						filterServicesRequest.getDiameter(),
						0.0, 1.0, 0.0, "", 10500, false, filterServicesRequest.getExternalMarketPlace());

				DeliveryInfo deliveryInfo = new DeliveryInfo();
				// A failure here reaches the outer handler, so the combination is logged and left
				// out even if it already had a consumer price.
				Price retailPrice = pvtConnector.getServicePrice(serviceRetailPriceRequest, null, deliveryInfo);

				if(retailPrice.getAmount()> 0.0) {
					//service has retail price
					serviceInfo.setRetailPrice(retailPrice);
					serviceInfo.setDeliveryInfo(deliveryInfo);
																		
					serviceRetailPriceRequest.setAdditionalServiceIds(additionalServiceIds);
					
					// Retail prices for all additional services are mapped back by each service's
					// code; a code missing from the map sets a null retail price.
					Map<String, Price> additionalServiceRetailPrices = pvtConnector.getPriceForAdditionalServices(serviceRetailPriceRequest);
									
					for (AdditionalServiceInfo asi : serviceInfo.getAdditionalServices())
							asi.setRetailPrice(additionalServiceRetailPrices.get(asi.getCode()));
					hasPrice=true;
				}
								
				// Example: consumer amount 0 and retail amount 45 still include the combination;
				// both at 0 or below leave it out.
				if(hasPrice) {
					// Add services with prices to response, only services that has price should be listed
					
					resultList.add(serviceInfo);
					
				}
					
			} catch (Exception ex) {

				log.error("Failure while getting information about service conbination", ex);
			}
		}

		return new FilterServicesResponse(ResponseStatus.SUCCESS, "", new CompositeFault(), null, resultList);
	}	
	
	/**
	 * True unless the combination's code and base service code are in the configured skip list;
	 * this check does not depend on whether a diameter was given.
	 */
	private boolean rollIsAllowed(ValuedServiceCombination serviceCombination) {
		Set <Service> services= readServicesToSkipWhenDiameterIsSpecified();
		boolean inCollection = serviceInSet(serviceCombination, services);
		return !inCollection;
	}

	/**
	 * 
	 * @return set of service.  Never returns null.
	 */
	private Set <Service> readServicesToSkipWhenDiameterIsSpecified() {

		// On a miss the configured string is parsed and stored in the time-limited holder, all
		// under its lock. Example: A:B,C,D:E:F yields only Service(A, B), since C and D:E:F do not
		// split into exactly two parts. The first part is the combination code and the second the
		// base service code, as serviceInInSet builds them; the cached set itself is returned and
		// callers here only read it.
		Set<Service> servicesToSkipWhenDiameterSpecified;
		synchronized(servicesToSkipWhenDiameterIsSpecifiedCache) {
			servicesToSkipWhenDiameterSpecified=servicesToSkipWhenDiameterIsSpecifiedCache.get();
			if(servicesToSkipWhenDiameterSpecified==null) {
				servicesToSkipWhenDiameterSpecified=new HashSet<Service>();
				String servicesToSkipWhenDiameterIsSpecad=cs.getString(PvtManagerBean.SERVICE_NAME,
						SERVICES_TO_SKIP_WHEN_DIAMETER_SPECIFIED, 
						SERVICES_TO_SKIP_WHEN_DIAMETER_SPECIFIED_DEFAULT);
				if(servicesToSkipWhenDiameterIsSpecad!=null) {
					String [] servicesToSkipWhenDiameterSpecad=servicesToSkipWhenDiameterIsSpecad.split(DELIMITER_FOR_SERVICES_TO_SKIP_WHEN_DIAMETER_SPECIFIED);
					if(servicesToSkipWhenDiameterSpecad!=null && servicesToSkipWhenDiameterSpecad.length>0) {
						for(String serviceToSkipWhenDiameterSpecad:servicesToSkipWhenDiameterSpecad) {
							String [] codesToSkipWhenDiameterSpecad=serviceToSkipWhenDiameterSpecad.split(INTERNAL_DELIMITER_FOR_SERVICES_TO_SKIP_WHEN_DIAMETER_SPECIFIED);
							if(codesToSkipWhenDiameterSpecad!=null && codesToSkipWhenDiameterSpecad.length==2) {
								Service serviceToSkip=new Service(codesToSkipWhenDiameterSpecad[0], codesToSkipWhenDiameterSpecad[1]);
								servicesToSkipWhenDiameterSpecified.add(serviceToSkip);
							}
						}
					}
				}
				servicesToSkipWhenDiameterIsSpecifiedCache.put(servicesToSkipWhenDiameterSpecified);
			}
		}
		return servicesToSkipWhenDiameterSpecified;
	}

	/**
	 * Builds a Service key from the combination's code and base service code and tests membership
	 * by value. A combination without a base service gets a null base code, which no parsed entry
	 * has, so it never matches.
	 */
	private static boolean serviceInSet(
			ValuedServiceCombination serviceCombination, Set<Service> services) {
		String baseServiceCode=null;
		String serviceCode=serviceCombination.getCode();
		ValuedBaseService baseService = serviceCombination.getBaseService();
		if(baseService!=null) {
			baseServiceCode=baseService.getBaseServiceCode();
		}
		Service service=new Service(serviceCode, baseServiceCode);
		boolean inCollection = services.contains(service);
		return inCollection;
	}

	/**
	 * Build Service Info. The result is not cached here; filterServices
	 * caches it.
	 * 
	 * @param serviceCombination
	 * @param serviceParameters
	 * @param externalMarketPlace
	 * @return the built service info
	 * @throws PvtServiceTechnicalException
	 */
	private ServiceInfo buildServiceInfo(
			ValuedServiceCombination serviceCombination, Map<MappingField, String> serviceParameters, 
			String externalMarketPlace)
					throws PvtServiceTechnicalException {

		// Fills name and description from the connector's combination info, base and additional
		// services from the caches, then the id, weight intervals, size limits, a sample price,
		// additional-service prices and properties. Only the sample price lookup is guarded; every
		// other failure propagates to the caller.
		ServiceInfo serviceInfo = new ServiceInfo();

		ServiceCombination serviceCombinationInfo = 
				pvtConnector.getServiceCombinationInfo(serviceCombination, serviceParameters,externalMarketPlace);
		serviceInfo.setName(serviceCombinationInfo.getName());
		serviceInfo.setDescription(serviceCombinationInfo.getPromoteHtml());
		// Evaluated for every combination, whatever diameter the request holds.
		serviceInfo.setRollIsAllowed(rollIsAllowed(serviceCombination));

		String baseServiceCode=serviceCombination.getBaseService().getBaseServiceCode();

		// get base service
		BaseServiceInfo baseService = getBaseServiceInfoCached(baseServiceCode);
		serviceInfo.setBaseService(baseService);

		// Get additional services
		List<AdditionalServiceInfo> additionalServices = new ArrayList<AdditionalServiceInfo>();
		List<String> forcedAdditionalServiceIds = new ArrayList<String>();
		List<String> allAdditionalServiceIds = new ArrayList<String>();
		for (ValuedAdditionalService as : serviceCombination
				.getAdditionalServices()) {
			AdditionalServiceInfo additionalService = getAdditionalServiceInfoCached(as
					.getAdditionalServiceCode());
			// Forced and selected come from this combination; forced codes also feed the id and
			// the sample price request, while every code feeds the additional-price request.
			additionalService.setForced(as.isForced());
			additionalService.setSelected(as.isSelected());
			additionalServices.add(additionalService);
			if (as.isForced()) {
				forcedAdditionalServiceIds.add(as.getAdditionalServiceCode());
			}
			allAdditionalServiceIds.add(as.getAdditionalServiceCode());
		}
		serviceInfo.setAdditionalServices(additionalServices);

		// Set the service info id
		String serviceInfoId = baseServiceCode;
		for (String aId : forcedAdditionalServiceIds) {
			serviceInfoId += "." + aId;
		}
		serviceInfo.setId(serviceInfoId);

		// Set the weight intervals
		List<Integer> weightIntervals = pvtConnector
				.getWeightIntervals(baseServiceCode);
		if (weightIntervals == null || weightIntervals.size() == 0) {
			log.debug("weightIntervals = '" + weightIntervals + "' - empty - should maybe NOT happen (baseServiceCode = '" + baseServiceCode + "')?");
		}
		serviceInfo.setWeightIntervals(weightIntervals);

		// Example: intervals [500, 100, 2000] give 100; a null or empty list leaves the default 1.
		int minWeight = 1;
		if (weightIntervals != null && weightIntervals.size() != 0) {
			minWeight = Integer.MAX_VALUE;
			for (Integer weightInterval : weightIntervals) {
				minWeight = Math.min(minWeight, weightInterval);
			}
		}

		// Set min/max size
		SizeLimits sizeLimits = pvtConnector.getSizeLimitsForService(serviceCombination
				.getCode(), serviceParameters,externalMarketPlace);
		serviceInfo.setMinSize(sizeLimits.getMin());
		serviceInfo.setMaxSize(sizeLimits.getMax());
		serviceInfo.setSkrymmandeSize(sizeLimits.getSkrymmande());

		// Set price
		ServicePriceRequest servicePriceRequest = new ServicePriceRequest(
				baseServiceCode,forcedAdditionalServiceIds,
				// Use minimum size for prices
				Math.max(140, serviceInfo.getMinSize().getLength()),
				Math.max(1, serviceInfo.getMinSize().getHeight()),
				Math.max(90, serviceInfo.getMinSize().getWidth()),
				serviceParameters.get(MappingField.COUNTRY),
				minWeight, 0, 0.0, 0.0, 0.0, "", 10500, true, externalMarketPlace);
		DeliveryInfo deliveryInfo = new DeliveryInfo();

		// If an exception is thrown here, just go on
		try {
			// If this call throws, neither delivery info nor price is set and the remaining steps
			// still run.
			Price price=pvtConnector.getServicePrice(servicePriceRequest, null, deliveryInfo);
			serviceInfo.setDeliveryInfo(deliveryInfo);
			serviceInfo.setPrice(price);			
		} catch(Exception thr) {
			//dont need to fail, service combination might exist within service with no price
		}	
		
		// Get the prices for the additional services
		servicePriceRequest.setAdditionalServiceIds(allAdditionalServiceIds);
		// The same request is reused with every additional code, optional ones included; prices
		// are mapped back by id, so an id absent from the map gets a null price.
		Map<String, Price> additionalServicePrices = pvtConnector
				.getPriceForAdditionalServices(servicePriceRequest);

		for (AdditionalServiceInfo asi : additionalServices) {
			asi.setPrice(additionalServicePrices.get(asi.getId()));
		}

		serviceInfo.setAdditionalServices(additionalServices);

		List<ServiceProperty> properties = new ArrayList<ServiceProperty>();
		List<ServiceProperty> filterProperties = new ArrayList<ServiceProperty>();

		// The four listed attributes become true unless the value is Nej or a dash in any case;
		// POSTFORSKOTT becomes true only when the additional-price map holds a non-null price
		// under Postforskott. Other attributes give no filter property.
		if (serviceCombination.getAttributes() != null) {
			for (ServiceCombination.Attributes.Entry entry : serviceCombinationInfo
					.getAttributes().getEntry()) {
				String filterKey = null;
				if (entry.getKey() == ServiceCombinationEnum.LEVERANS_FORE_12) {
					filterKey = FILTER_LEVERANS_FORE_12;
				} else if (entry.getKey() == ServiceCombinationEnum.UTKORNING) {
					filterKey = FILTER_UTKORNING;
				} else if (entry.getKey() == ServiceCombinationEnum.VARUVARDE) {
					filterKey = FILTER_VARUVARDE;
				} else if (entry.getKey() == ServiceCombinationEnum.TRACKNTRACE) {
						filterKey = FILTER_TRACKNTRACE;
				} 
				if (filterKey != null) {
					if ("Nej".equalsIgnoreCase(entry.getValue()) ||
							"-".equalsIgnoreCase(entry.getValue())) {
						filterProperties.add(new ServiceProperty(
								filterKey, "false"));
						
					} else {
						filterProperties.add(new ServiceProperty(
								filterKey, "true"));
					}
				} else if(entry.getKey() == ServiceCombinationEnum.POSTFORSKOTT) {
					filterProperties.add(new ServiceProperty(
							FILTER_POSTFORSKOTT, ""+(additionalServicePrices.get("Postforskott")!=null)));
				}
			}
		}

		// Every attribute also becomes a property named info. plus the lower-cased key text, for
		// example info.trackntrace for TRACKNTRACE with the default enum toString; these precede
		// the filter properties in the final list.
		if (serviceCombination.getAttributes() != null) {
			for (ServiceCombination.Attributes.Entry entry : serviceCombinationInfo
					.getAttributes().getEntry()) {
				properties.add(new ServiceProperty(
						"info." + entry.getKey().toString().toLowerCase(),
						entry.getValue()));
			}
		}

		properties.addAll(filterProperties);

		serviceInfo.setProperties(properties);

		return serviceInfo;
	}

	/**
	 * Note that class interceptors are not used for this method.
	 */			
	@Override
	@ExcludeClassInterceptors
	public String getPvtVersion() throws PvtServiceTechnicalException {
		// Delegates to the connector on every call; nothing is cached.
		String pvtVersion=pvtConnector.getPvtVersion();
		return pvtVersion;
	}

	/**
	 * Note that class interceptors are not used for this method.
	 */			
	@Override
	@ExcludeClassInterceptors
	public String getPvtAddress() {
		String pvtAddress=pvtConnector.getPvtAddress();
		return pvtAddress;
	}

	/**
	 * Value key pairing a combination code with a base service code; equals and hashCode compare
	 * both fields and treat null as equal only to null, so HashSet lookups work with freshly built
	 * instances.
	 */
	private static class Service {
		private String serviceCode;
		private String baseServiceCode;

		public Service(String serviceCode, String baseServiceCode) {
			super();
			this.serviceCode = serviceCode;
			this.baseServiceCode = baseServiceCode;
		}
		@Override
		public int hashCode() {
			// 31-based hash over both fields with 0 for a null field, consistent with equals.
			final int prime = 31;
			int result = 1;
			result = prime * result + ((baseServiceCode == null) ? 0 : baseServiceCode.hashCode());
			result = prime * result + ((serviceCode == null) ? 0 : serviceCode.hashCode());
			return result;
		}
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			// Exact class comparison, so no subclass instance equals a Service.
			if (getClass() != obj.getClass())
				return false;
			Service other = (Service) obj;
			if (baseServiceCode == null) {
				if (other.baseServiceCode != null)
					return false;
			} else if (!baseServiceCode.equals(other.baseServiceCode))
				return false;
			if (serviceCode == null) {
				if (other.serviceCode != null)
					return false;
			} else if (!serviceCode.equals(other.serviceCode))
				return false;
			return true;
		}
	}

	/**
	 * Note that class interceptors are not used for this method.
	 */			
	@Override
	@ExcludeClassInterceptors	
	public GetDBConnectionInfoResponse getDBConnectionInfo() throws PvtServiceInternalFunctionalException {

		// Read before the DAO call; it only decides how much of the connection info Utils.toString
		// writes to the debug log.
		boolean logCollDetails = logCollectionDetails();

		log.debug("Calls pvtServiceDAOLocalI.getDBConnectionInfo.");
		// Elapsed milliseconds are divided by 1000.0, so 1250 ms logs as 1.25 seconds; the end
		// time is taken only when debug is on.
		long startTime = System.currentTimeMillis();
		DBConnectionInfo dBConnectionInfo = pvtServiceDAOLocalI.getDBConnectionInfo();
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("Response from pvtServiceDAOLocalI.getDBConnectionInfo: '"+Utils.toString(logCollDetails, dBConnectionInfo)+"'.\n"+
					"Response time = "+(endTime - startTime)/1000.0+" seconds.");
		}

		GetDBConnectionInfoResponse getDBConnectionInfoResponse = new GetDBConnectionInfoResponse(dBConnectionInfo);

		return getDBConnectionInfoResponse;
	}
	
	/**
	 * Static lock guarding timeForFirstCall; init also holds it while creating the static caches.
	 */
	private static Object semForTimeForFirstCall = new Object();

	/**
	 * Set once, by the first init in the class loader, and not changed afterwards.
	 */
	private static Date timeForFirstCall = null;

	/**
	 * Note that class interceptors are not used for this method.
	 */			
	@Override
	@ExcludeClassInterceptors
	public String systemGetTimeForFirstCall() {
		// Read under the lock init writes with, then formatted with the pattern yyyy.MM.dd:
		// HH.mm.ss in the default time zone.
		Date dateForFirstCall;
		synchronized (semForTimeForFirstCall) {
			dateForFirstCall = timeForFirstCall;
		}
		return new SimpleDateFormat("yyyy.MM.dd: HH.mm.ss").format(dateForFirstCall);
	}

	/**
	 * Queried on each call, defaulting to true when the configuration has no value.
	 */
	private boolean logCollectionDetails() {
		return cs.getBoolean(PvtManagerBean.SERVICE_NAME,PvtManagerBean.LOG_COLLECTION_DETAILS, LOG_COLLECTION_DETAILS_DEFAULT);		
	}
}
