/*
 * Stateless bean that forwards a post box order to the ISU web service and returns its reply
 * string. Each instance gets its port once in initialize and reuses it. Before every order,
 * setBindingProviderProperties rewrites the port's request context with endpoint, timeout and
 * credentials from the configuration service, and createPostBoxOrder then maps the PostBox onto
 * createPostboxArende. Any exception on that path reaches the caller as an
 * ISUPostBoxTechnicalException tagged FAILURE.
 */
package se.brarafen.cisp.postalserviceorderhandling.integration;

import intf.isuws.isu.posten.se.Postbox;
import intf.isuws.isu.posten.se.PostboxService;

import java.util.GregorianCalendar;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.interceptor.ExcludeClassInterceptors;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceRef;

import org.apache.log4j.Logger;
import org.jboss.annotation.ejb.PoolClass;
import org.jboss.ejb3.StrictMaxPool;

import se.brarafen.cisp.postalserviceorderhandling.api.request.CreatePostBoxOrderRequest;
import se.brarafen.cisp.postalserviceorderhandling.api.response.CreatePostBoxOrderResponse;
import se.brarafen.cisp.postalserviceorderhandling.domain.entity.PostBox;
import se.brarafen.cisp.postalserviceorderhandling.exception.ISUPostBoxTechnicalError;
import se.brarafen.cisp.postalserviceorderhandling.exception.ISUPostBoxTechnicalException;
import se.brarafen.cisp.postalserviceorderhandling.util.StringUtil;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;

/**
 * JBoss keeps at most 100 pooled instances, and a caller waits for a free one no longer than the
 * 10000 timeout.
 */
@Stateless
@Local(ISUPostBoxCommunicatorLocalI.class)
@PoolClass(value = org.jboss.ejb3.StrictMaxPool.class, maxSize = 100, timeout = 10000)
public class ISUPostBoxCommunicatorBean implements ISUPostBoxCommunicatorLocalI {
	/**
	 * Fallback endpoint, used by getISUAddress only when the configuration has no isuservice_url
	 * entry.
	 */
	private static final String ISU_SERVICE_ADDRESS = "http://isu.example:11080/isuws/postbox?wsdl";
	
	/**
	 * Default timeout (1 minute). Timeout when communicating with ISU web service.
	 */
	private static final int DEFAULT_ISU_TIMEOUT_SECS = 60;
	private static Logger log = Logger.getLogger(ISUPostBoxCommunicatorBean.class);
	
	/**
	 * These are configuration key names under PostBoxService, not the credentials themselves; the
	 * user and password values are looked up through cs on every call.
	 */
	private static final String ISU_USER = "isu_user";       
    private static final String ISU_PASSWORD = "isu_password";   
    
    /**
     * Set once by initialize; every call casts it to BindingProvider, so it must stay the port
     * returned by PostboxService.
     */
    private Postbox postBoxServiceInterface;
    
    @EJB
	ConfigurationServiceRemoteI cs ;
        
    @WebServiceRef(wsdlLocation = "postbox.wsdl")
    PostboxService postBoxService;
    
    @PostConstruct    
	public void initialize() {
		try {
			log.debug("Enters 'initialize'.");
			long startTime = System.currentTimeMillis();
			setPostBoxService(postBoxService.getPostboxPort());
			long endTime = System.currentTimeMillis();
			log.debug("Time for 'initialize' = " + ((endTime - startTime) / 1000.0) + " seconds.");
		}
		catch (RuntimeException rtExc) {
			log.error("Failed to initialize.",rtExc);
			// Rethrown after logging, so the container discards this instance instead of pooling
			// one that has no port.
			throw rtExc;
		}
	}
    
    @Override
    public CreatePostBoxOrderResponse createPostBoxOrder(CreatePostBoxOrderRequest createPostBoxOrderRequest) throws ISUPostBoxTechnicalException {
    	try {
    		CreatePostBoxOrderResponse createPostBoxOrderResponse = new CreatePostBoxOrderResponse();
    		//The security information must be filled in before every outbound call
            setBindingProviderProperties();
    		PostBox postBox = createPostBoxOrderRequest.getPostBox();
    		GregorianCalendar c = new GregorianCalendar();
    		c.setTime(postBox.getStartdatum());
    		XMLGregorianCalendar xmlGCal = null;
    		try {
    			xmlGCal = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
    		} catch (DatatypeConfigurationException e) {
 			   // On this failure xmlGCal stays null and the order is still sent, with a null start
 			   // date.
 			   e.printStackTrace();
 		   }
    		String companyName = postBox.getForetagsnamn();
    		//TODO: check trim or throw exception
    		if(companyName.length() > 36){
    			// Names longer than 36 characters are cut, e.g. a 40-character name keeps its
    			// first 36; a null name throws and ends as FAILURE.
    			companyName = companyName.substring(0, 36);
    		}
    		// Only the first 10 digits of the organisation number (without its hyphen) are sent. A shorter value
    		// throws, and that ends as FAILURE below.
    		String return1 = postBoxServiceInterface.createPostboxArende(
    				postBox.getId(), 
    				postBox.getSsid(),
    				companyName, 
    				postBox.getOrganisationsnummer().replace("-", "").substring(0, 10), 
    				postBox.getGatuadress(),
    				postBox.getPostnummer(), 
    				postBox.getPostort(), 
    				postBox.getNamn(), 
    				postBox.getTelefon(), 
    				postBox.getEmail(), 
    				StringUtil.notNull(postBox.getOnskemal()), 
    				postBox.getFaktadrgata(), 
    				postBox.getFaktadrpostnr(), 
    				postBox.getFaktadrort(), 
    				postBox.getFirmatecknare(), 
    				xmlGCal, 
    				postBox.getRedankund());
    		createPostBoxOrderResponse.setReturn(return1);
    		return createPostBoxOrderResponse;
    	}
    	catch (Exception e) {
 		   //Must catch all possible exceptions and throw an ISUPostBoxTechnicalException.
 		   String msg = "Got exception when trying to save post box order to ISU'";
 		   //Special rule: only log the ISUPostBoxTechnicalException when creating the exception. 
 		   log.error(msg,e);
 		   // Every exception is rewrapped with FAILURE. This includes an
 		   // ISUPostBoxTechnicalException from setBindingProviderProperties, whose own category
 		   // then survives only in the cause.
 		   ISUPostBoxTechnicalException iSUPostBoxTechnicalException=new ISUPostBoxTechnicalException(e,msg,ISUPostBoxTechnicalError.FAILURE);
 		   throw iSUPostBoxTechnicalException;
 	   }
    	
    }
    private void setPostBoxService(Postbox postBoxServiceInterface){
    	this.postBoxServiceInterface=postBoxServiceInterface;
    }
    
    private void setBindingProviderProperties() throws ISUPostBoxTechnicalException{
    	BindingProvider bindingProvider=(BindingProvider)postBoxServiceInterface;
    	String isuAddress=getISUAddress();
    	// Seconds from configuration, 60 when unset; the default of 60 becomes 60000 milliseconds
    	// below.
    	int isuTimeOutSecs = cs.getInteger("PostBoxService", "isu_timeout",DEFAULT_ISU_TIMEOUT_SECS);
    	log.info("ISU Service adress = '" + isuAddress + "'.");
    	log.info("ISU timeout (seconds) =   '" + isuTimeOutSecs + "'.");
    	//Transform to milliseconds.
		Long isuTimeOutMilliSecs=new Long(isuTimeOutSecs*1000);
    	// These lookups sit outside the try below, so a failing lookup is not turned into the
    	// connection error; it still reaches the caller as FAILURE through createPostBoxOrder.
    	String isuUser = cs.getString("PostBoxService", ISU_USER);
		String isuPassword =  cs.getString("PostBoxService", ISU_PASSWORD);
    	
    	try{
    		Map<String, Object> map = bindingProvider.getRequestContext(); 
    		map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, isuAddress);

    		//Set the timeout value.
            map.put("org.jboss.ws.timeout",isuTimeOutMilliSecs);
            
            //Username and password
            map.put(BindingProvider.USERNAME_PROPERTY, isuUser);
            map.put(BindingProvider.PASSWORD_PROPERTY, isuPassword);
    	}
    	catch(Throwable thr){
    		// Any throwable while filling the context, even an Error, becomes a
    		// FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM exception; no request has been
    		// sent yet at this point.
    		String message="Failed to establish contact with ISU using address '" + isuAddress + "'.";
    		log.error(message);
    		//Forward a ISUPostBoxTechnicalException.
    		throw new ISUPostBoxTechnicalException(thr,message,ISUPostBoxTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
    	}
    	
    }
    
    /**
     * Also called by setBindingProviderProperties before each order, so a changed isuservice_url
     * takes effect on the next call.
     */
    @Override
    @ExcludeClassInterceptors
	public String getISUAddress()
	{		
    	final String isuAddress = cs.getString("PostBoxService", "isuservice_url", ISU_SERVICE_ADDRESS);		
		return isuAddress;
	}
}
