/*
 * Calls the ISU service-point web service and turns its answer into this module's response types.
 * The container injects the generated service and the configuration bean, and initialize stores
 * the service's port once per pooled instance. Each findServicePointsWithPostBox call first
 * rewrites that port's request context from configuration (endpoint address, timeout, user,
 * password), then calls getServicestalleStatus with the request's IDs and maps every returned
 * Boxanlaggning to a PostBox with Dozer. Because the settings are read on every call, a changed
 * configuration value applies to the next request.
 */
package se.brarafen.cisp.servicepointlocator.integration;

import intf.isuws.isu.posten.se.Boxanlaggning;
import intf.isuws.isu.posten.se.Servicestalle;
import intf.isuws.isu.posten.se.ServicestalleService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.interceptor.ExcludeClassInterceptors;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceRef;

import org.apache.log4j.Logger;
import org.dozer.DozerBeanMapperSingletonWrapper;
import org.dozer.Mapper;
import org.jboss.annotation.ejb.PoolClass;
import org.jboss.ejb3.StrictMaxPool;

import se.brarafen.cisp.servicepointlocator.api.request.FindServicePointsWithPostBoxRequest;
import se.brarafen.cisp.servicepointlocator.api.response.FindServicePointsWithPostBoxResponse;
import se.brarafen.cisp.servicepointlocator.domain.PostBox;
import se.brarafen.cisp.servicepointlocator.exception.ISUTechnicalError;
import se.brarafen.cisp.servicepointlocator.exception.ISUTechnicalException;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;

/**
 * This class is responsible for communication with ISU.
 */
@Stateless
@Local(ISUCommunicatorLocalI.class)
@PoolClass(value=StrictMaxPool.class, maxSize = 100, timeout = 10000)
public class ISUCommunicatorBean implements ISUCommunicatorLocalI {

	/**
	 * Default address if address cannot be found in the configuration.
	 */
	private static final String ISU_SERVICE_ADDRESS = "http://isu-host.example:11080/isuws/servicestalle?wsdl";

	/**
	 * Default timeout (seconds) for ISU communication if timeout cannot be found in the configuration.
	 */
	private static final int DEFAULT_ISU_TIMEOUT_SECS=60;

	private static Logger log = Logger.getLogger(ISUCommunicatorBean.class);

	private static final String ISU_USER="isu_user";

	private static final String ISU_PASSWORD="isu_password";

	/**
	 * ISU's service.
	 */
	private Servicestalle servicePointServiceInterface;

	/**
	 * Source of every setting used here, always read with "ServicePointLocator" as the first
	 * argument; defaults come from the constants above where a default is passed.
	 */
	@EJB
	ConfigurationServiceRemoteI cs;

	/**
	 * Service Reference
	 */	

	@WebServiceRef(wsdlLocation="servicepoint.wsdl")
	ServicestalleService servicePointService;

	/**
	 * Runs once per bean instance after injection and before any business call, so the port field
	 * is set before setBindingProviderProperties casts it. A failure is logged and rethrown, so
	 * the instance never serves calls with a null port.
	 */
	@PostConstruct
	public void initialize()
	{
		try 
		{
			log.debug("Enters 'initialize'.");
			long startTime=System.currentTimeMillis();

			setServicePointLocatorService(servicePointService.getServicestallePort());
			long endTime = System.currentTimeMillis();
			log.debug("Time for 'initialize' = "+ ((endTime-startTime)/1000.0) + " seconds.");
		} 
		catch (RuntimeException rtExc) {
			log.error("Failed to initialize.",rtExc);
			throw rtExc;
		}
	}

	@Override
	public FindServicePointsWithPostBoxResponse findServicePointsWithPostBox(FindServicePointsWithPostBoxRequest servicePointLocatorRequest) throws ISUTechnicalException 
	{
		FindServicePointsWithPostBoxResponse servicePointLocatorResponse=new FindServicePointsWithPostBoxResponse();

		// Must precede the remote call so the port carries the current address, timeout and
		// credentials; the container gives a stateless instance one call at a time, so changing
		// its port's context here does not affect other calls.
		setBindingProviderProperties();

		List<Long> ssIDs=servicePointLocatorRequest.getSsIDs();

		// An empty result list yields a response whose postBoxes list is empty rather than null.
		List<Boxanlaggning> boxAnlaggningList=servicePointServiceInterface.getServicestalleStatus(ssIDs);

		List<PostBox> postBoxes = new ArrayList<PostBox>();
		for(Boxanlaggning boxanlaggning: boxAnlaggningList)
		{
			// The wrapper returns one shared mapper, so each iteration reuses the same instance.
			Mapper mapper = DozerBeanMapperSingletonWrapper.getInstance();
			PostBox postBox=mapper.map(boxanlaggning, PostBox.class);
			postBoxes.add(postBox);
		}
		servicePointLocatorResponse.setPostBoxes(postBoxes);
		return servicePointLocatorResponse;
	}

	/**
	 * Sets the service construct by the EJB framework.
	 * @param servicePointProxy
	 */
	private void setServicePointLocatorService(Servicestalle servicePointProxy)
	{
		servicePointServiceInterface=servicePointProxy;
	}



	/**
	 * Makes necessary modifications to service instance before it is called.
	 * @throws ISUTechnicalException 
	 */
	private void setBindingProviderProperties() throws ISUTechnicalException
	{
		BindingProvider bindingProvider = (BindingProvider) servicePointServiceInterface;
		String isuAddress=getISUAddress();
		// Seconds, 60 when unset; it is multiplied by 1000 below, so 60 becomes 60000 ms.
		int isuTimeOutSecs=cs.getInteger("ServicePointLocator","isu_timeout",DEFAULT_ISU_TIMEOUT_SECS);
		log.info("ISU Service adress = '"+isuAddress+"'.");
		log.info("ISU timeout (seconds) =   '"+isuTimeOutSecs+"'.");
		// Convert to milli-seconds
		Long isuTimeOutMilliSecs=new Long(isuTimeOutSecs*1000);

		// Read without defaults, unlike the address and timeout.
		String isuUser=cs.getString("ServicePointLocator",ISU_USER);
		String isuPassword=cs.getString("ServicePointLocator", ISU_PASSWORD);


		// Only the request-context writes are wrapped; errors from the configuration reads above
		// propagate unwrapped.
		try
		{
			// Set service address
			Map<String, Object> map = bindingProvider.getRequestContext();
			map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, isuAddress);
			// JBoss-specific key whose value is in milliseconds, hence the conversion above.
			map.put("org.jboss.ws.timeout", isuTimeOutMilliSecs );

			map.put(BindingProvider.USERNAME_PROPERTY, isuUser);
			map.put(BindingProvider.PASSWORD_PROPERTY, isuPassword);		

		}
		catch(Throwable thr)
		{
			String message="Failed to establish contact with ISU using address '"+isuAddress+"'.";
			log.error(message);
			// Any Throwable is reported as a connection failure that includes the address that was
			// used.
			throw new ISUTechnicalException(thr,message,ISUTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
		}
	}

	/**
	 * Gets the address of the ISU service.
	 */
	@Override
	@ExcludeClassInterceptors
	public String getISUAddress()
	{
		// Falls back to the built-in address when "isuservice_url" is not configured.
		String isuAddress= cs.getString("ServicePointLocator", "isuservice_url",ISU_SERVICE_ADDRESS);
		return isuAddress;
	}
}
