/*
 * Stateless session bean that talks to the external bulk mail pricing web service. After
 * injection, initialize gets the service port and points it at the configured address and timeout.
 * calculateTotal and calculateDiscount then hand their requests straight to that port, and
 * getAvailableDestinations converts the returned destinations into the API's Destination type. The
 * port lives in an instance field that every call on the bean instance uses, so initialize must
 * run first.
 */
package se.brarafen.cisp.app.ebrevpvtservice.model.integration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceRef;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;

import se.brarafen.cisp.app.ebrevpvtservice.api.Destination;
import se.brarafen.cisp.app.ebrevpvtservice.exception.PvtServiceException;
import se.brarafen.cisp.app.ebrevpvtservice.util.ConfigConstants;
import se.brarafen.cisp.app.ebrevpvtservice.util.Constants;
import se.brarafen.pricing.service.ws.ebrev.Amount;
import se.brarafen.pricing.service.ws.ebrev.BulkMailQuery;
import se.brarafen.pricing.service.ws.ebrev.BulkMailService;
import se.brarafen.pricing.service.ws.ebrev.BulkMailService2;
import se.brarafen.pricing.service.ws.ebrev.ValuedServiceCombination;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;

@Stateless
@Local(PvtCommunicatorLocal.class)
public class PvtCommunicatorBean implements PvtCommunicatorLocal {

    // Log4J logger.
    private static final Logger logger = Logger.getLogger(PvtCommunicatorBean.class);

    public static final boolean LOG_COLLECTION_DETAILS_DEFAULT = true;

    @EJB
    private ConfigurationServiceRemoteI cs;

    @WebServiceRef(wsdlLocation = "bulkmail.wsdl")
    private BulkMailService2 bulkmailServiceFactory;

    private BulkMailService bulkmailService;

    /**
     * Runs after the container has injected cs and bulkmailServiceFactory, and both are needed
     * here. A RuntimeException is logged and rethrown, so the failure reaches the container
     * instead of leaving bulkmailService unconfigured. Elapsed time is logged in seconds, so 1500
     * ms shows as 1.5.
     */
    @PostConstruct
    public void initialize() {
        long startTime = System.currentTimeMillis();
        try {
            logger.debug("Enters 'initialize'.");
            bulkmailService = bulkmailServiceFactory.getBulkMailServicePort();
            setBindingProviderProperties((BindingProvider) bulkmailService);
        } catch (RuntimeException rtExc) {
            logger.error("Failed to initialize.", rtExc);
            throw rtExc;
        }
        long endTime = System.currentTimeMillis();
        logger.debug("Time for 'initialize' = " + ((endTime - startTime) / 1000.0) + " seconds.");
    }

    private void setBindingProviderProperties(BindingProvider bindingProvider) {
        String pvtServiceAddress = cs.getString(Constants.SERVICE_NAME, ConfigConstants.EBREV_PVT_SERVICE_ADDRESS,
                ConfigConstants.DEFAULT_EBREV_PVT_SERVICE_ADDRESS);
        int pvtTimeoutSeconds = cs.getInteger(Constants.SERVICE_NAME, ConfigConstants.EBREV_PVT_SERVICE_TIMEOUT_SECS,
                ConfigConstants.DEFAULT_PVT_TIMEOUT_SECS);
        // Multiplying by 1000L makes the product a long, so a large configured value cannot
        // overflow int; the default of 60 seconds gives 60000 ms.
        long pvtPricingTimeOutMilliSecs = pvtTimeoutSeconds * 1000L;

        logger.debug("PVT service address = '" + pvtServiceAddress + "'.");
        logger.debug("PVT service timeout (in seconds) = " + pvtTimeoutSeconds + ".");

        Map<String, Object> map = bindingProvider.getRequestContext();
        map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, pvtServiceAddress);
        // This is a JBoss-specific request context key, and it is given the millisecond value.
        map.put("org.jboss.ws.timeout", pvtPricingTimeOutMilliSecs);
    }

    @Override
    public ValuedServiceCombination calculateTotal(BulkMailQuery bmq) throws PvtServiceException {

        ValuedServiceCombination vsc = bulkmailService.calculateTotalX(bmq);

        return vsc;
    }

    @Override
    public Amount calculateDiscount(ValuedServiceCombination vsc) throws PvtServiceException {
        return bulkmailService.calculateDiscount(vsc);
    }

    @Override
    public List<Destination> getAvailableDestinations() throws PvtServiceException {
        List<Destination> eBrevDestinationList = new ArrayList<Destination>();
        // Destinations are requested for the Constants.EBREV code, and the reply may be null,
        // which is handled below.
        List<se.brarafen.pricing.service.ws.ebrev.Destination> pvtDestinationList = bulkmailService.getServiceDestinationsBM(Constants.EBREV);

        if (pvtDestinationList != null) {
            for (se.brarafen.pricing.service.ws.ebrev.Destination destination : pvtDestinationList) {
                Destination eBrevDestination = new Destination();
                try {
                    // Copies same-named properties from the pricing service's Destination onto the
                    // API Destination. If copying throws, that destination is logged by id and
                    // left out, and the loop goes on with the rest.
                    BeanUtils.copyProperties(eBrevDestination, destination);
                    eBrevDestinationList.add(eBrevDestination);
                } catch (Exception e) {
                    logger.error("Could not copy properties for destination: "+ destination.getDestinationId(), e);
                }
            }
        } else {
            logger.error("Destination list from PVT was null");
        }
        // Never null: a null reply from the service gives an empty list.
        return eBrevDestinationList;
    }
}
