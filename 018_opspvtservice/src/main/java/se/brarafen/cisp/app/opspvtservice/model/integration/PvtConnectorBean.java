/*
 * Fetches pricing and descriptive data about postal services from the external PVT web service and
 * converts the replies into this application's own domain objects. The main path,
 * getInfoAboutOtherPostalService, first checks a time-bounded cache keyed on service and
 * frequency. On a miss it asks PVT for a priced service combination, has PVT validate it, fetches
 * details for each additional service and for the base service, then assembles and caches the
 * result. Each remote call follows the same pattern: time it, log at debug, turn any Throwable
 * into a PvtServiceTechnicalException through handleThrowable, and reject a null reply. The
 * configuration service supplies the cache lifetime and whether collection details are logged, and
 * initialize must have run before any lookup because it creates the cache.
 */
package se.brarafen.cisp.app.opspvtservice.model.integration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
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

import se.brarafen.cisp.app.opspvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.opspvtservice.exception.PvtTechnicalError;
import se.brarafen.cisp.app.opspvtservice.model.business.common.BasicInfoAboutAdditionalService;
import se.brarafen.cisp.app.opspvtservice.model.business.common.Frequency;
import se.brarafen.cisp.app.opspvtservice.model.business.common.InfoAboutAdditionalService;
import se.brarafen.cisp.app.opspvtservice.model.business.common.InfoAboutBaseService;
import se.brarafen.cisp.app.opspvtservice.model.business.common.InfoAboutOtherPostalService;
import se.brarafen.cisp.app.opspvtservice.model.business.common.OtherPostalService;
import se.brarafen.cisp.app.opspvtservice.model.business.common.ServicePrice;
import se.brarafen.cisp.app.opspvtservice.utils.TimeHashtable;
import se.brarafen.pricing.service.ws.AdditionalService;
import se.brarafen.pricing.service.ws.BaseService;
import se.brarafen.pricing.service.ws.OtherPostalServiceQuery;
import se.brarafen.pricing.service.ws.Price;
import se.brarafen.pricing.service.ws.ValuedAdditionalService;
import se.brarafen.pricing.service.ws.ValuedBaseService;
import se.brarafen.pricing.service.ws.ValuedServiceCombination;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;

/**
 * Connector with the PVT external system. This bean is a Facade in the sense that it
 * will return objects in the domain of this application, ie of type
 * se.brarafen.cisp.app.opspvtservice.model.business.common.*. This provides an abstraction for the
 * external system.
 */
@Stateless
@Local(PvtConnectorLocal.class)
@PoolClass(value = StrictMaxPool.class, maxSize = 100, timeout = 10000)
public class PvtConnectorBean implements PvtConnectorLocal {

    /**
     * Key read from the "OpsPvtService" configuration group to get the cache lifetime in seconds.
     */
    private static final String CACHE_TIMEOUT = "cache_timeout";

    /**
     * Fallback used when the key is not configured: 300 seconds, which initialize turns into 300 *
     * 1000L = 300000 milliseconds for the cache.
     */
    private static final int DEFAULT_CACHE_TIMEOUT_SECS = 300;

    /**
     * Static, so one logger is shared by every pooled instance of the bean.
     */
    private static Logger log = Logger.getLogger(PvtConnectorBean.class);
    /**
     * Configuration lookup, used once in initialize for the cache timeout and again on every cache
     * miss by logCollectionDetails.
     */
    @EJB
    ConfigurationServiceRemoteI cs;
    /**
     * All remote work is delegated to this communicator; this bean only maps exceptions, checks
     * for null replies and converts the results.
     */
    @EJB
    PvtCommunicatorLocal pvtCommunicator;

    /**
     * Instance field created in initialize, so each pooled bean instance keeps its own cache
     * rather than sharing one. It stays null until the container has run initialize.
     */
    private Map<GetInfoAboutOtherPostalServiceParameters, InfoAboutOtherPostalService> mapOtherPostalService;

    /**
     * Runs after injection because it needs cs. A RuntimeException, for example from the
     * configuration lookup, is logged and rethrown, and the cache map is then never set.
     */
    @PostConstruct
    public void initialize() {
        try {
            log.debug("Enters 'initialize'.");
            long startTime = System.currentTimeMillis();
            int cacheTimeoutSecs = cs.getInteger("OpsPvtService", CACHE_TIMEOUT,
                    DEFAULT_CACHE_TIMEOUT_SECS);
            log.info("Cache timeout (seconds) =   '" + cacheTimeoutSecs + "'.");
            // Multiplying by 1000L makes the product a long, so a large second value such as
            // 3000000 gives 3000000000 ms instead of overflowing int.
            mapOtherPostalService = new TimeHashtable<GetInfoAboutOtherPostalServiceParameters, InfoAboutOtherPostalService>(
                    cacheTimeoutSecs * 1000L);

            if (log.isInfoEnabled()) {
                long endTime = System.currentTimeMillis();
                log.debug("Time for 'initialize' = " + (endTime - startTime) / 1000.0 + " seconds.");
            }
        } catch (RuntimeException rtExc) {
            log.error("Failed to initialize.", rtExc);
            throw rtExc;
        }
    }

    /**
     * A cache hit returns the stored object with no remote call. A miss makes three remote calls
     * plus one per additional service. Only a fully built result is stored, so any exception on
     * the way leaves the cache unchanged and the next call tries PVT again. On a miss both
     * arguments are dereferenced, so each must be non-null there or a NullPointerException
     * follows.
     */
    @Override
    public InfoAboutOtherPostalService getInfoAboutOtherPostalService(
            OtherPostalService otherPostalService, Frequency frequency)
            throws PvtServiceTechnicalException {
        /*
         * First investigate if we have this in the cache. Obviously, the equals() and hashCode()
         * methods of GetInfoAboutOtherPostalServiceParameters has to combine the two parameters.
         */
        GetInfoAboutOtherPostalServiceParameters getInfoAboutOtherPostalServiceParameters = new GetInfoAboutOtherPostalServiceParameters(
                otherPostalService, frequency);
        // The lookup depends on the key's equals and hashCode covering both fields, so two keys
        // built from equal service and frequency values find the same entry.
        InfoAboutOtherPostalService infoAboutOtherPostalService = mapOtherPostalService
                .get(getInfoAboutOtherPostalServiceParameters);

        // The whole fetch-and-build block below runs only on a cache miss.
        if (infoAboutOtherPostalService == null) {

            /**
             * Check if collection details are to be logged or not. Normally should be true (log
             * with details like computerized collection details). But to save underlying
             * infrastructure (mainly log4j), one could opt to make this false.
             */
            boolean logCollDetails = logCollectionDetails();

            /*
             * Call the getOtherPostalService method on PVT.
             */
            String otherPostalServiceName = otherPostalService.getPvtName();
            // This query carries only the frequency, and the same object is sent both to
            // getOtherPostalService and to validateOtherPostalService.
            OtherPostalServiceQuery otherPostalServiceQuery = new OtherPostalServiceQuery();
            otherPostalServiceQuery.setFrequency(frequency.getOtherPostalServiceQueryEnum());
            ValuedServiceCombination valuedServiceCombinationTmp = null;
            if (log.isDebugEnabled()) {
                log.debug("Calls 'getOtherPostalService' with input = '"
                        + Utils.toString(otherPostalServiceName) + ", "
                        + Utils.toString(otherPostalServiceQuery) + "'.");
            }

            long startTime = System.currentTimeMillis();
            // handleThrowable always throws, so the catch never falls through. The reply stays
            // null past this point only when the call itself returned null.
            try {
                valuedServiceCombinationTmp = pvtCommunicator.getOtherPostalService(
                        otherPostalServiceName, otherPostalServiceQuery);
            } catch (Throwable thr) {

                log.error("Got throwable when making 'getOtherPostalService' call, with parameter '"
                        + Utils.toString(otherPostalServiceName)
                        + ", "
                        + Utils.toString(otherPostalServiceQuery)
                        + "', to PVT."
                        , thr);

                // Handle/Unwrap the throwable.
                handleThrowable(thr);
            }

            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                String msg = "Response from PVT ('getOtherPostalService'): '"
                        + Utils.toString(valuedServiceCombinationTmp, "se.brarafen", "  ", true,
                                logCollDetails) + "\nResponse time = " + (endTime - startTime)
                        / 1000.0 + " seconds.";
                log.debug(msg);
            }
            // A null reply that came without an exception is reported as malformed data from PVT,
            // not as a communication failure.
            if (valuedServiceCombinationTmp == null) {
                String info = "Received null answer from PVT ('getOtherPostalService').";
                log.error(info);
                throw new PvtServiceTechnicalException(info,
                        PvtTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
            }

            /*
             * Call the validateOtherPostalService method on PVT.
             */
            ValuedServiceCombination valuedServiceCombination = null;
            // startTime is reset so the logged response time covers only the validation call.
            startTime = System.currentTimeMillis();
            try {
                // The combination from the first call is sent back for validation. Only the
                // validated reply is used from here on, so the first reply serves solely as input
                // to this call.
                valuedServiceCombination = pvtCommunicator.validateOtherPostalService(
                        otherPostalServiceQuery, valuedServiceCombinationTmp);
            } catch (Throwable thr) {

                log.error("Got throwable when making 'validateOtherPostalService' call, with parameter '"
                        + Utils.toString(otherPostalServiceQuery)
                        + ", "
                        + Utils.toString(valuedServiceCombinationTmp)
                        + "', to PVT."
                        , thr);

                // Handle/Unwrap the throwable.
                handleThrowable(thr);
            }

            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                String msg = "Response from PVT ('validateOtherPostalService'): '"
                        + Utils.toString(valuedServiceCombination, "se.brarafen", "  ", true,
                                logCollDetails) + "\nResponse time = " + (endTime - startTime)
                        / 1000.0 + " seconds.";
                log.debug(msg);
            }
            if (valuedServiceCombination == null) {
                String info = "Received null answer from PVT ('validateOtherPostalService').";
                log.error(info);
                throw new PvtServiceTechnicalException(info,
                        PvtTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
            }

            /**
             * Construct the list of infoAboutOtherPostalAdditionalServices of (internal) domain
             * object type:
             */
            List<InfoAboutAdditionalService> infoAboutOtherPostalAdditionalServices = new ArrayList<InfoAboutAdditionalService>();
            // The domain list keeps PVT's order, and an empty list gives an empty result list. A
            // failure for any single additional service aborts the whole method, so nothing is
            // cached.
            List<ValuedAdditionalService> valuedAdditionalServices = valuedServiceCombination
                    .getAdditionalServices();
            for (ValuedAdditionalService valuedAdditionalService : valuedAdditionalServices) {

                InfoAboutAdditionalService infoAboutOtherPostalAdditionalService = getInfoAboutOtherPostalAdditionalService(
                        valuedAdditionalService, logCollDetails);
                infoAboutOtherPostalAdditionalServices.add(infoAboutOtherPostalAdditionalService);

            }

            /**
             * Construct the infoAboutBaseService of (internal) domain object type:
             */
            ValuedBaseService valuedBaseService = valuedServiceCombination.getBaseService();
            // The base-service code from the validated combination selects which base service is
            // fetched below.
            String baseServiceCode = valuedBaseService.getBaseServiceCode();
            Price baseServicePvtPrice = valuedBaseService.getPrice();
            ServicePrice baseServicePrice;
            String companyCode;
            String itemName;
            String itemNo;
            // A missing price is tolerated: price, company code, item name and item number all
            // become null instead of failing. Additional services follow the same rule.
            if (baseServicePvtPrice == null) {
                baseServicePrice = null;
                companyCode = null;
                itemName = null;
                itemNo = null;
            } else {
                baseServicePrice = new ServicePrice(baseServicePvtPrice);
                companyCode = baseServicePvtPrice.getCompanyCode();
                itemName = baseServicePvtPrice.getItemName();
                itemNo = baseServicePvtPrice.getItemNo();
            }

            // No locale list is passed.
            List<String> locales = null;
            if (log.isDebugEnabled()) {
                log.debug("Calls 'getBaseService' with input = '"
                        + Utils.toString(baseServiceCode) + ", " + Utils.toString(locales) + "'.");
            }

            /*
             * In addition, make a call to getBaseService. The purpose of this is to get the
             * detailed information.
             */
            BaseService baseService = null;
            startTime = System.currentTimeMillis();
            try {
                // Unlike the additional-service lookups, this call receives the code taken from
                // the combination, not an argument of this method.
                baseService = pvtCommunicator.getBaseService(baseServiceCode, locales);
            } catch (Throwable thr) {

                log.error("Got throwable when making 'getBaseService' call, with parameter '"
                        + Utils.toString(baseServiceCode)
                        + ", "
                        + Utils.toString(locales)
                        + "', to PVT."
                        , thr);

                // Handle/Unwrap the throwable.
                handleThrowable(thr);
            }

            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                String msg = "Response from PVT ('getBaseService'): '"
                        + Utils.toString(baseService, "se.brarafen", "  ", true, logCollDetails)
                        + "\nResponse time = " + (endTime - startTime) / 1000.0 + " seconds.";
                log.debug(msg);
            }
            // Same null rule as the earlier calls: the reply is reported as malformed, and nothing
            // is cached.
            if (baseService == null) {
                String info = "Received null answer from PVT ('getBaseService').";
                log.error(info);
                throw new PvtServiceTechnicalException(info,
                        PvtTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
            }

            // Identifier, texts and attributes come from the getBaseService reply, while price and
            // item fields come from the validated combination.
            String baseServiceId = baseService.getBaseServiceId();
            String detailedInformation = baseService.getDetailedInformation();
            String information = baseService.getInformation();
            String name = baseService.getName();
            // Resolves to the BaseService.Attributes overload; absent attributes give an empty
            // map.
            Map<Object, Object> attributes = getAttributes(baseService.getAttributes());

            InfoAboutBaseService infoAboutBaseService = new InfoAboutBaseService(baseServiceId,
                    companyCode, itemName, itemNo, baseServicePrice, detailedInformation,
                    information, name, attributes);

            /*
             * Finally, construct the InfoAboutOtherPostalService which will be returned.
             */
            infoAboutOtherPostalService = new InfoAboutOtherPostalService(infoAboutBaseService,
                    infoAboutOtherPostalAdditionalServices);

            /*
             * Store in the cache.
             */
            mapOtherPostalService.put(getInfoAboutOtherPostalServiceParameters,
                    infoAboutOtherPostalService);
        }

        // Reached either with the object found in the cache or with the one just built and stored.
        return infoAboutOtherPostalService;

    }

    /**
     * Get the basic information about an additional service (the basic information is the
     * information that PVT delivers and does not include the price, since this is dependent on
     * which other postal service this additional service is used with).
     */
    @Override
    public BasicInfoAboutAdditionalService getBasicInfoAboutOtherPostalAdditionalService(
            String additionalServiceCode) throws PvtServiceTechnicalException {

        // No locale list is passed.
        List<String> locales = null;
        // This path is not cached and carries no price, forced flag or item data, so each call
        // makes exactly one remote request.
        if (log.isDebugEnabled()) {
            log.debug("Calls 'getAdditionalService' with input = '"
                    + Utils.toString(additionalServiceCode) + ", " + Utils.toString(locales) + "'.");
        }
        AdditionalService additionalService = null;
        long startTime = System.currentTimeMillis();
        try {
            additionalService = pvtCommunicator.getAdditionalService(additionalServiceCode, locales);
        } catch (Throwable thr) {

            log.error("Got throwable when making 'getAdditionalService' call, with parameter '"
                    + Utils.toString(additionalServiceCode)
                    + ", "
                    + Utils.toString(locales)
                    + "', to PVT."
                    , thr);

            // Handle/Unwrap the throwable.
            handleThrowable(thr);
        }

        if (log.isDebugEnabled()) {
            long endTime = System.currentTimeMillis();
            // The detail flag is fixed to true here instead of being read through
            // logCollectionDetails.
            String msg = "Response from PVT ('getAdditionalService'): '"
                    + Utils.toString(additionalService, "se.brarafen", "  ", true, true)
                    + "\nResponse time = " + (endTime - startTime) / 1000.0 + " seconds.";
            log.debug(msg);
        }
        // A null reply is reported as malformed data from PVT, the same as in the other calls.
        if (additionalService == null) {
            String info = "Received null answer from PVT ('getAdditionalService').";
            log.error(info);
            throw new PvtServiceTechnicalException(info,
                    PvtTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
        }

        String additionalServiceId = additionalService.getId();
        String name = additionalService.getName();
        String information = additionalService.getInformation();

        // Resolves to the AdditionalService.Attributes overload.
        Map<Object, Object> attributes = getAttributes(additionalService.getAttributes());

        /*
         * Prepare the return value for the base information.
         */
        BasicInfoAboutAdditionalService basicInfoAboutAdditionalService = new BasicInfoAboutAdditionalService(
                additionalServiceId, name, information, attributes);

        return basicInfoAboutAdditionalService;
    }

    /**
     * Copies the entries into a new HashMap. Null attributes give an empty map, never null. With
     * duplicate keys the later entry wins: entries (a,1) then (a,2) give {a=2}.
     */
    private static Map<Object, Object> getAttributes(
            AdditionalService.Attributes attributesForAddService) {
        Map<Object, Object> attributes = new HashMap<Object, Object>();
        if (attributesForAddService != null) {
            List<AdditionalService.Attributes.Entry> entries = attributesForAddService.getEntry();
            for (AdditionalService.Attributes.Entry entry : entries) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                attributes.put(key, value);
            }
        }
        return attributes;
    }

    /**
     * Same copying rule for base-service attributes. A separate overload is needed because the two
     * generated Attributes and Entry types are distinct.
     */
    private static Map<Object, Object> getAttributes(
            BaseService.Attributes attributesForBaseService) {
        Map<Object, Object> attributes = new HashMap<Object, Object>();
        if (attributesForBaseService != null) {
            List<BaseService.Attributes.Entry> entries = attributesForBaseService.getEntry();
            for (BaseService.Attributes.Entry entry : entries) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                attributes.put(key, value);
            }
        }
        return attributes;
    }

    /**
     * Construct the infoAboutAdditionalService of (internal) domain object type
     */
    private InfoAboutAdditionalService getInfoAboutOtherPostalAdditionalService(
            ValuedAdditionalService valuedAdditionalService, boolean logCollDetails)
            throws PvtServiceTechnicalException {

        // Price and item fields are taken from the valued combination before the remote call. Id,
        // name, information and attributes come from the getAdditionalService reply below.
        Price additionalServicePvtPrice = valuedAdditionalService.getPrice();

        ServicePrice additionalServicePrice;
        String companyCode;
        String itemName;
        String itemNo;
        if (additionalServicePvtPrice == null) {
            additionalServicePrice = null;
            companyCode = null;
            itemName = null;
            itemNo = null;
        } else {
            additionalServicePrice = new ServicePrice(additionalServicePvtPrice);
            companyCode = additionalServicePvtPrice.getCompanyCode();
            itemName = additionalServicePvtPrice.getItemName();
            itemNo = additionalServicePvtPrice.getItemNo();
        }

        String additionalServiceCode = valuedAdditionalService.getAdditionalServiceCode();
        // The forced flag also comes only from the combination; the service lookup does not supply
        // it.
        boolean forced = valuedAdditionalService.isForced();

        // No locale list is passed.
        List<String> locales = null;
        if (log.isDebugEnabled()) {
            log.debug("Calls 'getAdditionalService' with input = '"
                    + Utils.toString(additionalServiceCode) + ", " + Utils.toString(locales) + "'.");
        }

        /*
         * Call the getAdditionalService method on PVT.
         */
        AdditionalService additionalService = null;
        long startTime = System.currentTimeMillis();
        try {
            // One uncached remote call per additional service. A code that appears in several
            // combinations is fetched again each time its combination is not already cached.
            additionalService = pvtCommunicator.getAdditionalService(additionalServiceCode, locales);
        } catch (Throwable thr) {

            log.error("Got throwable when making 'getAdditionalService' call, with parameter '"
                    + Utils.toString(additionalServiceCode)
                    + ", "
                    + Utils.toString(locales)
                    + "', to PVT."
                    , thr);

            // Handle/Unwrap the throwable.
            handleThrowable(thr);
        }

        if (log.isDebugEnabled()) {
            long endTime = System.currentTimeMillis();
            String msg = "Response from PVT ('getAdditionalService'): '"
                    + Utils.toString(additionalService, "se.brarafen", "  ", true, logCollDetails)
                    + "\nResponse time = " + (endTime - startTime) / 1000.0 + " seconds.";
            log.debug(msg);
        }
        // A null reply is reported as malformed data; the exception propagates through the
        // caller's loop and aborts the whole lookup.
        if (additionalService == null) {
            String info = "Received null answer from PVT ('getAdditionalService').";
            log.error(info);
            throw new PvtServiceTechnicalException(info,
                    PvtTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
        }

        String additionalServiceId = additionalService.getId();
        String name = additionalService.getName();
        String information = additionalService.getInformation();
        Map<Object, Object> attributes = getAttributes(additionalService.getAttributes());

        // Merges the two sources: combination data (forced, company code, item fields, price) with
        // lookup data (id, name, information, attributes).
        InfoAboutAdditionalService infoAboutOtherPostalAdditionalService = new InfoAboutAdditionalService(
                additionalServiceId, forced, companyCode, itemName, itemNo, name, information,
                attributes, additionalServicePrice);
        return infoAboutOtherPostalAdditionalService;
    }

    /**
     * Get the PVT version, to be able to check that we have a connection to PVT.
     */
    @Override
    public String getPvtVersion() throws PvtServiceTechnicalException {

        /*
         * Call the getVersion method on PVT.
         */
        long startTime = System.currentTimeMillis();
        // There is no null check on this reply, so a null version is logged and returned as is.
        String pvtVersion = null;
        try {
            pvtVersion = pvtCommunicator.getVersion();
        } catch (Throwable thr) {

            log.error("Got throwable when making 'getVersion' call to PVT."
                    , thr);

            // Handle/Unwrap the throwable.
            handleThrowable(thr);
        }
        long endTime = System.currentTimeMillis();
        String msg = "Response from PVT ('getVersion'): '" + pvtVersion + "'."
                + "\nResponse time = " + (endTime - startTime) / 1000.0 + " seconds.";
        // Logged at info level on every call, so each call leaves a timing record regardless of
        // the debug setting.
        log.info(msg);

        return pvtVersion;

    }

    @Override
    public String getPvtAddress() {
        // Called without a try/catch, so any exception from the communicator reaches the caller
        // unmapped.
        return pvtCommunicator.getPvtAddress();
    }

    /**
     * Handle/Unwrap the thrown throwable by mapping it to a PvtServiceTechnicalException, which
     * is always thrown.
     */
    private static void handleThrowable(Throwable thr) throws PvtServiceTechnicalException {

        // An exception that is already mapped passes through unchanged, keeping its error code and
        // message.
        if (thr instanceof PvtServiceTechnicalException) {
            throw (PvtServiceTechnicalException) thr;
        }

        PvtServiceTechnicalException pvtServiceTechnicalException = null;

        // Order matters here. SOAPFaultException and HTTPException both extend
        // WebServiceException, so SOAP faults are caught before the general branch, and HTTP
        // status handling lives inside it.
        if (thr instanceof WSTimeoutException) {
            pvtServiceTechnicalException = new PvtServiceTechnicalException(PvtTechnicalError.TIMEOUT);
        } else if (thr instanceof SOAPFaultException) {
            pvtServiceTechnicalException = new PvtServiceTechnicalException(
                    PvtTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
        } else if (thr instanceof WebServiceException) {
            Throwable cause = thr.getCause();
            // A timeout wrapped as the cause of a WebServiceException maps to TIMEOUT, the same as
            // a direct WSTimeoutException.
            if (cause != null && cause instanceof WSTimeoutException) {
                pvtServiceTechnicalException = new PvtServiceTechnicalException(PvtTechnicalError.TIMEOUT);
            } else if (thr instanceof HTTPException) {
                int status = ((HTTPException) thr).getStatusCode();
                // For example, status 500 or 503 gives EXTERNAL_SYSTEM_INTERNAL_ERROR, while 400,
                // 404 or any other status gives UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM.
                if (status == 500 || status == 503) {

                    pvtServiceTechnicalException = new PvtServiceTechnicalException(
                            PvtTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
                } else if (status == 400) {
                    // Status 400 is currently mapped to the same error as other statuses.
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
            // An I/O failure outside the web-service stack is reported as a failure to connect.
            pvtServiceTechnicalException = new PvtServiceTechnicalException(
                    PvtTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
        } else {
            // Only this branch passes the original throwable into the new exception. The other
            // branches build it from the error code alone, so their original stack trace survives
            // only in the error log written by the caller.
            pvtServiceTechnicalException = new PvtServiceTechnicalException(thr,
                    PvtTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
        }

        // Each mapped exception is logged once more at warn level before it is thrown.
        log.warn("Will throw PvtServiceTechnicalException", pvtServiceTechnicalException);

        throw pvtServiceTechnicalException;

    }

    /**
     * Check if collection details are to be logged or not. Normally should be true (log with
     * details like computerized collection details). But to save underlying infrastructure (mainly
     * log4j), one could opt to make this false.
     */
    private boolean logCollectionDetails() {
        // Read from configuration on every call, defaulting to true when unset. It is called once
        // per cache miss, so a changed setting takes effect at the next miss.
        return cs.getBoolean("OpsPvtService", "log_collection_details", true);
    }

    // Just an inner class/bean to store the parameters for the method
    // getInfoAboutOtherPostalService(), used as cache key.
    private static class GetInfoAboutOtherPostalServiceParameters {

        /**
         * The two fields together form the cache key; they are never changed after construction,
         * which keeps the hash stable while the key sits in the map.
         */
        private OtherPostalService otherPostalService;
        private Frequency frequency;

        /**
         * No validation is done, so null fields are accepted and are handled by hashCode and
         * equals.
         */
        public GetInfoAboutOtherPostalServiceParameters(OtherPostalService otherPostalService,
                Frequency frequency) {
            this.otherPostalService = otherPostalService;
            this.frequency = frequency;
        }

        @Override
        public int hashCode() {
            // Computes 31 * (31 * 1 + h(frequency)) + h(service), with 0 for a null field. With a
            // null frequency this gives 961 + h(service).
            final int prime = 31;
            int result = 1;
            result = prime * result + ((frequency == null) ? 0 : frequency.hashCode());
            result = prime * result
                    + ((otherPostalService == null) ? 0 : otherPostalService.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            // Requires the exact same class, and compares each field by equals. A null field
            // matches only a null field, which agrees with hashCode's use of 0 for null.
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            GetInfoAboutOtherPostalServiceParameters other = (GetInfoAboutOtherPostalServiceParameters) obj;
            if (frequency == null) {
                if (other.frequency != null)
                    return false;
            } else if (!frequency.equals(other.frequency))
                return false;
            if (otherPostalService == null) {
                if (other.otherPostalService != null)
                    return false;
            } else if (!otherPostalService.equals(other.otherPostalService))
                return false;
            return true;
        }

    }

}
