package se.brarafen.cisp.app.pvtservice.model.integration;

import java.io.IOException;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.net.ssl.SSLHandshakeException;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.http.HTTPException;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.log4j.Logger;
import org.jboss.ws.core.WSTimeoutException;

import se.brarafen.cisp.app.pvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.pvtservice.exception.PvtTechnicalError;
import se.brarafen.pablo.skickaservice.serviceapi.KontinfoData;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;

/**
 * This class is to be used for communicating with the 'Pablo ServiceWeb Skicka Service.
 */
@Stateless
@Local(SkickaServiceConnectorLocal.class)
public class SkickaServiceConnectorBean implements SkickaServiceConnectorLocal {
	// For configuration service access.
	@EJB
	private ConfigurationServiceRemoteI cs;
	
	/**
	 * The bean for the SkickaServiceCommunicator.
	 */
	@EJB
	SkickaServiceCommunicatorLocal skickaServiceCommunicator;
	
	// Used for logging.
	private static final Logger log = Logger.getLogger(SkickaServiceConnectorBean.class);

	/**
	 * This method is to be used for validating the bankgiro account data. 
	 * <p>
	 * This method accesses the Pablo ServiceWeb Skicka Service through a WSDL web service call. 
	 * All InterruptedException will be converted to something else, and it is never (declared to be)
	 * thrown from this method.
	 * 
	 * @param kontonummer
	 * 		Account number
	 * @param referens
	 * 		OCR number. 
	 * @return
	 * 		The result from the Pablo Skicka Service.
	 * @throws PvtServiceTechnicalException
	 * A PvtServiceTechnicalException exception will be thrown in the following cases:
	 * <ul>
	 *   <li>
	 *   	An illegal/unexpected result is returned from Pablo Skicka Service.
	 *   </li> 
	 * 	 <li>
	 * 			Http 500 (Internal Server Error) is returned from Pablo Skicka Service.
	 * 	   </li>
	 * </ul>
	 */
	@Override
	public KontinfoData valideraBankgiro(String kontonummer, String referens) throws PvtServiceTechnicalException {
		// Boolean indicating if it is allowed to log details.
		boolean logCollDetails = logCollectionDetails();
		// Stays null unless the call returns, which the null check below rejects.
		KontinfoData kontinfoData = null;
		// Everything in this block, including the null-answer exception, lands in the outer catch;
		// handleThrowable passes an already converted exception on unchanged.
		try {
			if(log.isDebugEnabled()) {
				log.debug("Calls 'skickaServiceCommunicator.valideraBankgiro' with input = '"+ 
						Utils.toString(kontonummer)+"' and '"+Utils.toString(referens)+"'.");
			}	
			long startTime = System.currentTimeMillis();
			try  {
				// Exceptions from the communicator are not wrapped there, so all classification
				// happens in this bean.
				kontinfoData = skickaServiceCommunicator.valideraBankgiro(kontonummer, referens);
			}
			catch(Throwable thr) {
				// Only log parts of the parameters, depending on the value of 'log_collection_details'.
				log.error("Got uncontrolled throwable when making 'valideraBankgiro' call, with parameters '"+
						Utils.toString(logCollDetails, kontonummer)+"' and '"+Utils.toString(logCollDetails, referens)+"', to Skicka Service.", thr);
				// handleThrowable always throws, so the response logging below runs only after a
				// returned call.
				handleThrowable(thr);
			}
			// Response details are masked according to 'log_collection_details', read once at the
			// start of this call.
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				String msg = "Response from Skicka Service ('skickaServiceCommunicator.valideraBankgiro'): '"+
					Utils.toString(kontinfoData, "se.brarafen", "  ", true, logCollDetails)+
					"\nResponse time = "+(endTime - startTime) / 1000.0+" seconds.";
					log.debug(msg);				
			}
			
			// If the result is null, treat this as an error. 
			if(kontinfoData==null) {
				String info = "Received null answer from Skicka Service ('valideraBankgiro').";
				// A null result counts as a malformed answer, not a missing account.
				throw new PvtServiceTechnicalException(info, PvtTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);							
			}
		}
		catch(Throwable thr) {
			handleThrowable(thr);
		}
		// Only reached with a non-null result.
		return kontinfoData;
	}

	/**
	 * This method is to be used for validating the plusgiro account data. 
	 * <p>
	 * This method accesses the Pablo ServiceWeb Skicka Service through a WSDL web service call. 
	 * All InterruptedException will be converted to something else, and it is never (declared to be)
	 * thrown from this method.
	 * 
	 * @param kontonummer
	 * 		Account number
	 * @param referens
	 * 		OCR number. 
	 * @return
	 * 		The result from the Pablo Skicka Service.
	 * @throws PvtServiceTechnicalException
	 * A PvtServiceTechnicalException exception will be thrown in the following cases:
	 * <ul>
	 *   <li>
	 *   	An illegal/unexpected result is returned from Pablo Skicka Service.
	 *   </li> 
	 * 	 <li>
	 * 			Http 500 (Internal Server Error) is returned from Pablo Skicka Service.
	 * 	   </li>
	 * </ul>
	 */
	@Override
	public KontinfoData valideraPlusgiro(String kontonummer, String referens) throws PvtServiceTechnicalException {
		// Boolean indicating if it is allowed to log details.
		boolean logCollDetails = logCollectionDetails();
		// Same flow as valideraBankgiro: null until a returned call, then checked for null.
		KontinfoData kontinfoData = null;
		try {	
			if(log.isDebugEnabled()) {
				log.debug("Calls 'skickaServiceCommunicator.valideraPlusgiro' with input = '"+ 
						Utils.toString(kontonummer)+"' and '"+Utils.toString(referens)+"'.");
			}	
			long startTime = System.currentTimeMillis();
			try  {
				kontinfoData = skickaServiceCommunicator.valideraPlusgiro(kontonummer, referens);
			}
			catch(Throwable thr) {
				// Only log parts of the parameters, depending on the value of 'log_collection_details'.
				log.error("Got uncontrolled throwable when making 'valideraPlusgiro' call, with parameters '"+
						Utils.toString(logCollDetails, kontonummer)+"' and '"+Utils.toString(logCollDetails, referens)+"', to Skicka Service.", thr);
				// Never returns; the outer catch below receives the exception it throws.
				handleThrowable(thr);
			}
			if(log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				String msg = "Response from Skicka Service ('skickaServiceCommunicator.valideraPlusgiro'): '"+
					Utils.toString(kontinfoData, "se.brarafen", "  ", true, logCollDetails)+
					"\nResponse time = "+(endTime - startTime) / 1000.0+" seconds.";
					log.debug(msg);				
			}
			
			// If the result is null, treat this as an error. 
			if(kontinfoData==null) {
				String info = "Received null answer from Skicka Service ('valideraPlusgiro').";
				// A null plusgiro answer is reported as ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM, as
				// for bankgiro.
				throw new PvtServiceTechnicalException(info, PvtTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);							
			}
		}
		catch(Throwable thr) {
			handleThrowable(thr);
		}
		return kontinfoData;
	}

	/**
	 * Indicates if the method may log details about request parameters and response from external system.
     * @return
     * 		True if detailed logging on this service is allowed. If this return false,
     * 	   no detailed information about parameters and response to/from external system may be logged.
     */
    private boolean logCollectionDetails() {
    	// Read on every call under the communicator's service name, so both beans share one
    	// setting. When it is not configured, details are logged.
    	return cs.getBoolean(SkickaServiceCommunicator.SERVICE_NAME, 
    			SkickaServiceCommunicator.LOG_COLLECTION_DETAILS, 
    			SkickaServiceCommunicator.LOG_COLLECTION_DETAILS_DEFAULT);
    }

	/**
	 * Handles a thrown throwable. This will convert the caught exception to something else (and throw this).
	 * This should never return.
	 * 
	 * @param thr
	 * 		The caught Throwable.
	 * @throws PvtServiceTechnicalException
	 * 		Always thrown.
	 */
	private static void handleThrowable(Throwable thr) throws PvtServiceTechnicalException {
		
		// Every branch assigns this, and it is always thrown at the end. Only the message of the
		// caught Throwable is kept, not its stack trace.
		PvtServiceTechnicalException pvtServiceTechnicalException;
		
		// Already converted (by the inner catch or the null-answer check): pass it on unchanged.
		if(thr instanceof PvtServiceTechnicalException) {
			throw (PvtServiceTechnicalException) thr;
		}
		
		// Investigate the exception type, and decide what to do. 
		if(thr instanceof WSTimeoutException) {
			// Checked first so a timeout is reported as TIMEOUT whichever other types it might
			// also match.
			pvtServiceTechnicalException = new PvtServiceTechnicalException(thr.getMessage(), PvtTechnicalError.TIMEOUT);				
		}
		else if(thr instanceof SOAPFaultException) {
			// SOAPFaultException is a subtype of WebServiceException, so it must be tested before
			// the broader branch below or faults would be handled as transport errors.
			pvtServiceTechnicalException = new PvtServiceTechnicalException(thr.getMessage(), PvtTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);							
		}
		else if(thr instanceof WebServiceException) {
			// The cause may be null; the SSL check and the timeout check below both look at this
			// cause, not at the outer exception.
			Throwable cause = thr.getCause();
			// Check if we got this exception because of a SSLHandshakeException.
			SSLHandshakeException sSLHandshakeException = se.brarafen.cisp.app.itemnotes.commons.Utils.checkIfIncludesSSLHandshakeException(cause);
			if(sSLHandshakeException!=null) {
				// The error occurred because the truststore/keystore file may be invalid.				
				pvtServiceTechnicalException = new PvtServiceTechnicalException("The truststore/keystore files used may be invalid. "+
						sSLHandshakeException.getMessage(), 
						PvtTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);	
			}
			else {
				// A timeout wrapped inside a WebServiceException is also reported as TIMEOUT.
				if(cause !=null && cause instanceof WSTimeoutException) {
					pvtServiceTechnicalException = new PvtServiceTechnicalException(thr.getMessage(), 
							PvtTechnicalError.TIMEOUT);									
				}
				else {
					// HTTPException is a subtype of WebServiceException, so it is only reached
					// through this branch.
					if(thr instanceof HTTPException) {
						int status = ((HTTPException)thr).getStatusCode();				
						// Investigate status, and handle as appropriate.
						// 500 = Internal Server Error, 503 = Service Unavailable
						if(status == 500 || status == 503) {
							// 500 and 503 both map to EXTERNAL_SYSTEM_INTERNAL_ERROR; 400 and all
							// other codes map to UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM.
							pvtServiceTechnicalException = new PvtServiceTechnicalException(thr.getMessage(), 
									PvtTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
						}	
						else if(status == 400) {
							// 400 = Bad Request
							pvtServiceTechnicalException = new PvtServiceTechnicalException(thr.getMessage(),
									PvtTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
						}
						else {
							// Any other status code.
							pvtServiceTechnicalException = new PvtServiceTechnicalException(thr.getMessage(),
									PvtTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
						}					
					}
					else {
						pvtServiceTechnicalException = new PvtServiceTechnicalException(thr.getMessage(), PvtTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);							
					}
				}
			}
		}
		else if(thr instanceof IOException) {
			// A plain IOException is treated as a connection failure, not as an error reported by
			// the service.
			pvtServiceTechnicalException = new PvtServiceTechnicalException(thr.getMessage(), PvtTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);					
		}
		else {
			pvtServiceTechnicalException = new PvtServiceTechnicalException(thr.getMessage(), PvtTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);					
		}

		// Logged at debug with a stack trace, since callers are expected to log the error
		// themselves.
		log.debug("Will throw PvtServiceTechnicalException", pvtServiceTechnicalException);
		throw pvtServiceTechnicalException;
	}	
}
