package se.brarafen.cisp.app.complaintservice.model.integration.ella;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;
import org.jboss.annotation.ejb.PoolClass;
import org.jboss.ejb3.StrictMaxPool;

import se.brarafen.cisp.app.complaintservice.exception.ComplaintServiceException;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.ParcelStatusRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ComplaintResponseError;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ParcelStatusResponse;
import se.brarafen.logistics.application.parcelstatusws.service.ParcelDTO;
import se.brarafen.logistics.application.parcelstatusws.service.ParcelStatusService;
import se.brarafen.logistics.application.parcelstatusws.service.ParcelStatusWSEndpoint;
import se.brarafen.logistics.application.parcelstatusws.service.ParcelStatusWSException_Exception;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;

/**
 * Thin client wrapper for the Ella parcel status service to
 * get parcel related transactions
 *
 */
@TransactionAttribute(TransactionAttributeType.NEVER)
@Stateless
@Local(ParcelHistoryLocal.class)
@PoolClass(value = StrictMaxPool.class,maxSize=5, timeout = 100000)
public class ParcelHistory implements ParcelHistoryLocal {

	/** Reference to the configuration service. */
	@EJB(name = "ejb/configurationService")
	private ConfigurationServiceRemoteI cs;

	// Default address for the Ella service, used when no configuration value is found.
	private static final String ELLA_ADDRESS_DEVELOPMENT = "http://parcelstatus.example:18080/ParcelStatusWS/ParcelStatusWS?wsdl";
	private static final String ELLA_ADDRESS_DEVELOPMENT_EDI = "WRONG_ELLA_EDI_ADDRESS_IN_DATABASE";

	// Default time out for the Ella service, used when no configuration value is found.
	private static final int DEFAULT_ELLA_TIMEOUT_SECS = 60;

	/** Our neat logger. */
	private static final Logger log = Logger.getLogger(ParcelHistory.class);

	ParcelStatusService parcelService;
	ParcelStatusWSEndpoint parcelEndpoint;


	/**
	 * Creates the Ella service and endpoint after construction.
	 */
	@PostConstruct
	public void initialize() {
		try {
			log.debug("Enters 'initialize'.");
			long startTime = System.currentTimeMillis();
			parcelService = new ParcelStatusService();
			parcelEndpoint = parcelService.getParcelStatusWSPort();
			setBindingProviderProperties((BindingProvider) parcelEndpoint);
			long endTime = System.currentTimeMillis();
			log.info("Time for 'initialize' = " + (endTime-startTime)/1000.0 + " seconds.");
		} catch (RuntimeException rtExc) {
			log.error("Failed to initialize.", rtExc);
			// Rethrown so that creating the bean fails, rather than leaving an instance with no
			// endpoint.
			throw rtExc;
		}
	}

	/**
	 * Parcel history, gets parcel transactions for the given customer number,
	 * customer reference, service codes, retailer id and submission date.
	 *
	 * @param parcelRequest
	 * 				the parcel request for fetching parcel transaction history
	 * @return return the List of Parcel History List
	 */
	@Override
	public List<ParcelStatusResponse> getParcelHistory(ParcelStatusRequest parcelRequest) throws ComplaintServiceException {

		ParcelStatusResponse response=new ParcelStatusResponse();
		List<ParcelStatusResponse> respList=new ArrayList<ParcelStatusResponse>();

		List<ParcelDTO>  parcelList=null;

		// Each call builds its own service and port and sets the endpoint address again, so a
		// changed "ella_url" value applies from the next request on.
		parcelService = new ParcelStatusService();
		parcelEndpoint = parcelService.getParcelStatusWSPort();
		setBindingProviderProperties((BindingProvider) parcelEndpoint);

		// The submission date is sent as an eight-digit yyyyMMdd integer (year*10000 + month*100 +
		// day), so numeric order matches calendar order.
		Integer dropOffDate=getFormatedDate(parcelRequest.getSubmissionDate());
		if (log.isDebugEnabled()) {
			log.debug("days : " + dropOffDate);
		}

		try{
			// Only the service's declared fault becomes a ComplaintServiceException with
			// FAILED_TO_GET_PARCEL_INFORMATION. Runtime errors from the port pass through
			// unchanged.
			parcelList  = parcelEndpoint.getParcelsWithCusRefAndRetailer(parcelRequest.getCustomerNumber(), parcelRequest.getServices(), dropOffDate, 
					parcelRequest.getCustomerReference(), parcelRequest.getRetailerId());
			// No parcel: the SOAP answer has no element, which the client gives as null.
			if (parcelList == null) {
				parcelList = new ArrayList<ParcelDTO>();
			}
			if (log.isDebugEnabled()) {
				log.debug("parcel list>>>> " + parcelList.size());
			}
		}catch (ParcelStatusWSException_Exception parcelException) {
			log.error("Got exception when communicating with Ella", parcelException);
			String messageString = parcelException.getMessage();
			ComplaintServiceException cse = new ComplaintServiceException(messageString, ComplaintResponseError.FAILED_TO_GET_PARCEL_INFORMATION);
			throw cse;
		}

		// One response per returned parcel, in the order Ella returns them. An empty list gives an
		// empty result.
		for (ParcelDTO parcelDto : parcelList){
			// A new object is needed for each parcel because each one is stored in the list.
			// Reusing one would make every entry show the last parcel.
			response= new ParcelStatusResponse();
			response.setCustomerNumber(parcelDto.getSapCustomerNumber());
			response.setCustomerReference(parcelDto.getCustomerReference());
			// The delivered date is filled from Ella's estimated delivery date.
			response.setDeliveredDate(parcelDto.getEstimatedDateDelivery());
			response.setParcelException(parcelDto.getParcelError());
			response.setReceiver(parcelDto.getRecipientName());
			// Status is optional. When it is null, the delivery status is left unset.
			if(parcelDto.getStatus() != null){
				response.setDeilveryStatus(parcelDto.getStatus().value());
			}
			response.setSubmissionDate(parcelDto.getDateCollected());
			response.setDealerId(parcelDto.getRetailer());
			response.setParcelId(parcelDto.getParcelId());

			respList.add(response);
		}

		return respList;
	}

	/**
	 * Set the binding provider properties, i.e. the web service end point
	 * address taken from the configuration service.
	 *
	 * @param bindingProvider  the binding provider under consideration.
	 *
	 */
	private void setBindingProviderProperties(BindingProvider bindingProvider) {
		// Reads group "ComplaintService", key "ella_url". Falls back to the built-in default when
		// no value is configured.
		String ellaAddress = cs.getString("ComplaintService", "ella_url", ELLA_ADDRESS_DEVELOPMENT);
		log.info("ELLA adress = '" + ellaAddress + "'.");

		// Get the Ella timeout from the configuration service.
		int ellaTimeOutSecs = cs.getInteger("DeliveryService", "ella_timeout", DEFAULT_ELLA_TIMEOUT_SECS);
		log.info("ELLA timeout from configuration (in seconds) = " + ellaTimeOutSecs + ".");

		try {
			Map<String, Object> map = bindingProvider.getRequestContext();
			// Overriding the standard JAX-WS endpoint property sends calls to the configured
			// address instead of the one in the WSDL.
			map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, ellaAddress);
			// Apply the configured timeout, in milliseconds, for connecting and for waiting on the reply.
			map.put("javax.xml.ws.client.connectionTimeout", ellaTimeOutSecs * 1000);
			map.put("javax.xml.ws.client.receiveTimeout", ellaTimeOutSecs * 1000);
		} catch (Throwable thr) {
			log.error("Failed to establish contact with ELLA using address '" + ellaAddress + "'.");
		}
	}

	private Date converToDate(String date){

		Date regDate=null;
		if(null!=date){
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			try {
				regDate= dateFormat.parse(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return regDate;
	}

	private Integer getFormatedDate(Date date){

		// A new formatter on every call, since SimpleDateFormat keeps internal state and is not
		// thread-safe.
		SimpleDateFormat s=new SimpleDateFormat("yyyyMMdd");

		String stringDate=s.format(date);

		// Eight digits up to 99991231 always fit in an int.
		return Integer.valueOf(stringDate);
	}
}
