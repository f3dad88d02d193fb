/*
 * Wraps calls to the customer-service web service in a stateless EJB and turns every failure into
 * a KundtjanstServiceCommunicatorTechnicalException that carries an error category. Each public
 * method reads the log_collection_details setting from the configuration service and hands it to a
 * package-level overload. That overload calls the injected communicator, times the call,
 * debug-logs the rendered response and checks the answer. Any throwable from the call or the check
 * goes through handleThrowable, which sorts it into a category and always throws. A static table
 * also turns numeric status codes into texts for callers.
 */
package se.brarafen.cisp.app.kundtjanstservicecommunicator.model.business;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.net.ssl.SSLHandshakeException;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.http.HTTPException;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.log4j.Logger;
import org.jboss.ws.core.WSTimeoutException;

import se.brarafen.cisp.app.kundtjanstservicecommunicator.exception.KundtjanstServiceCommunicatorTechnicalException;
import se.brarafen.pablo.kundtjanstservice.serviceapi.AngraLeveransStatus;
import se.brarafen.pablo.kundtjanstservice.serviceapi.LeveransStatus;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;

/**
 * Holds no per-client state: the instance fields are container-injected references and the status
 * table is static, so any pooled instance can serve any call.
 */
@Stateless
@Local(value = { KundtjanstServiceConnectorLocal.class })
public class KundtjanstServiceConnectorBean implements KundtjanstServiceConnectorLocal {

	// Configuration service, used both for the collection-logging flag and, in handleThrowable,
	// for checking the keystore and truststore file settings.
	@EJB private ConfigurationServiceRemoteI cs;
	// Performs the actual web-service calls; every request in this bean goes through it.
	@EJB private KundtjanstServiceCommunicatorLocal	kundtjanstServiceCommunicator;

	private final static Logger log = Logger.getLogger(KundtjanstServiceConnectorBean.class);
	
	// Shared by all instances; filled once in the static initializer below and afterwards only
	// read, by createTextMessageFromSvarsStatus.
	private static final Map<Integer, String> mapStatusToString = new HashMap<Integer, String>();
	
	static {
		// Keys 1 and 100 are put twice. The regret texts come first and putIfAbsent keeps them,
		// since only regret answers are turned into text.
		mapStatusToString.put(0, "OK");
		mapStatusToString.put(1, "Order/försändele ej möjlig att ångra");
		mapStatusToString.put(-1, "Order/försändelse har inte blivit behandlad. t.ex. för att annan order gått fel");
		mapStatusToString.put(100, "Ordernr saknas");
		mapStatusToString.put(10, "Internt tekniskt fel i Pablo");
		mapStatusToString.put(3, "Leveransen är ångrad");
		mapStatusToString.put(2, "Betald, kan lämnas in (produceras)");
		mapStatusToString.putIfAbsent(100, "Givet orderid saknas i systemet");
		mapStatusToString.put(4, "Förbrukad, kan inte lämnas in (produceras)");
		mapStatusToString.putIfAbsent(1, "Obetald, kan inte lämnas in (produceras)");
	}
	
	
	
	// Public no-arg constructor the container uses to create instances; the @EJB fields are
	// injected after it runs, so it must not use them.
	public KundtjanstServiceConnectorBean() {
	}
	
	
	
	@Override
	public List<LeveransStatus> getLeveransStatusByBookingId(String bookingId) throws KundtjanstServiceCommunicatorTechnicalException {
		
		// The setting is fetched from the configuration service on every call rather than cached
		// in the bean.
		boolean logCollDetails = logCollectionDetails();

		return getLeveransStatusByBookingId(bookingId, logCollDetails);
	}
	
	// Takes the logging flag as a parameter instead of reading it. On success the result is never
	// null, because a null answer and every throwable end in a
	// KundtjanstServiceCommunicatorTechnicalException.
	List<LeveransStatus> getLeveransStatusByBookingId(String bookingId, boolean logCollDetails) throws KundtjanstServiceCommunicatorTechnicalException {
		List<LeveransStatus> listLeveransStatus = null;
		try {
			log.debug("Calls 'kundtjanstServiceConnector.getLeveransStatusByBokningsid' with input = '" + bookingId + "'.");

			// Timed with wall-clock milliseconds; the debug log shows the difference in seconds,
			// e.g. 1250 ms becomes 1.25.
			long startTime = System.currentTimeMillis();
			try {
				listLeveransStatus = kundtjanstServiceCommunicator.getLeveransStatusByBokningsid(bookingId);
			} catch (Throwable thr) {
				log.error("Got uncontrolled throwable when making 'getLeveransStatusByBokningsid' call, with parameter '" + bookingId + "', to Kundtjanst Service.", thr);
				handleThrowable(thr);
			}
			
			// Builds the possibly large response rendering only when debug logging is on;
			// logCollDetails is passed as the last argument to Utils.toString.
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				String msg = "Response from Kundtjanst Service ('kundtjanstServiceConnector.getLeveransStatusByBokningsid'): '"
								+ Utils.toString(listLeveransStatus, "se.brarafen", "  ", true, logCollDetails) + "\nResponse time = "
								+ ((double) (endTime - startTime) / 1000.0) + " seconds.";
				log.debug(msg);
			}
			
			// A null answer is not accepted for a booking id and becomes
			// ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM. The exception thrown here also reaches the
			// outer catch and is rethrown as it is.
			if (listLeveransStatus == null) {
				String info = "Received null answer from Kundtjanst Service ('getLeveransStatusByBokningsid').";
				log.error(info);
				throw new KundtjanstServiceCommunicatorTechnicalException(info, KundtjanstServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
			}
		} catch (Throwable thr) {
			handleThrowable(thr);
		}

		// Reached only when the call succeeded with a non-null list.
		return listLeveransStatus;
	}

	@Override
	public List<AngraLeveransStatus> regretPurchaseByBookingId(String bookingId) throws KundtjanstServiceCommunicatorTechnicalException {

		boolean logCollDetails = logCollectionDetails();
		
		return regretPurchaseByBookingId(bookingId, logCollDetails);
	}

	// Same sequence as the booking-id status lookup but calls angraBetaldLeveransByBokningsid; a
	// null answer likewise ends in ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM.
	List<AngraLeveransStatus> regretPurchaseByBookingId(String bookingId, boolean logCollDetails) throws KundtjanstServiceCommunicatorTechnicalException {
		List<AngraLeveransStatus> listAngraLeveransStatus = null;
		try {
			log.debug("Calls 'kundtjanstServiceCommunicator.angraBetaldLeveransByBokningsid' with input = '" + bookingId + "'.");

			long startTime = System.currentTimeMillis();
			try {
				listAngraLeveransStatus = kundtjanstServiceCommunicator.angraBetaldLeveransByBokningsid(bookingId);
			} catch (Throwable thr) {
				log.error("Got uncontrolled throwable when making 'angraBetaldLeveransByBokningsid' call, with parameter '" + bookingId + "', to Kundtjanst Service.", thr);
				handleThrowable(thr);
			}
			
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				String msg = "Response from Kundtjanst Service ('kundtjanstServiceCommunicator.angraBetaldLeveransByBokningsid'): '"
								+ Utils.toString(listAngraLeveransStatus, "se.brarafen", "  ", true, logCollDetails) + "\nResponse time = "
								+ ((double) (endTime - startTime) / 1000.0) + " seconds.";
				log.debug(msg);
			}
			
			if (listAngraLeveransStatus == null) {
				String info = "Received null answer from Kundtjanst Service ('angraBetaldLeveransByBokningsid').";
				log.error(info);
				throw new KundtjanstServiceCommunicatorTechnicalException(info, KundtjanstServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
			}
		} catch (Throwable thr) {
			handleThrowable(thr);
		}

		return listAngraLeveransStatus;
	}

	@Override
	public List<LeveransStatus> getLeveransStatusByOrder(List<String> listOrdernumbers) throws KundtjanstServiceCommunicatorTechnicalException {
		
		boolean logCollDetails = logCollectionDetails();

		return getLeveransStatusByOrder(listOrdernumbers, logCollDetails);
	}

	// A null list counts as empty, and an empty question returns a new empty list without calling
	// the service.
	List<LeveransStatus> getLeveransStatusByOrder(List<String> listOrdernumbers, boolean logCollDetails) throws KundtjanstServiceCommunicatorTechnicalException {
		if (listOrdernumbers == null) {
			listOrdernumbers = new ArrayList<String>();
		}
		if (listOrdernumbers.size() == 0) {
			return new ArrayList<LeveransStatus>();
		}

		List<LeveransStatus> listLeveransStatus = null;
		try {
			// Log question
			log.debug("Calls 'kundtjanstServiceCommunicator.getLeveransStatus' with input = '" + listOrdernumbers + "'.");

			// Get answer to question
			long startTime = System.currentTimeMillis();
			try {
				// The order numbers are passed as given; the answer is expected to have one entry
				// per order number.
				listLeveransStatus = kundtjanstServiceCommunicator.getLeveransStatus(listOrdernumbers);
			} catch (Throwable thr) {
				log.error("Got uncontrolled throwable when making 'getLeveransStatus' call, with parameter '" + listOrdernumbers + "', to Kundtjanst Service.", thr);
				handleThrowable(thr);
			}

			// Log answer to question
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				String msg = "Response from Kundtjanst Service ('kundtjanstServiceCommunicator.getLeveransStatus'): '"
								+ Utils.toString(listLeveransStatus, "se.brarafen", "  ", true, logCollDetails) + "\nResponse time = "
								+ ((double) (endTime - startTime) / 1000.0) + " seconds.";
				log.debug(msg);
			}

			// Treat a null answer as an empty list
			if (listLeveransStatus == null) {
				// A null answer becomes an empty list. Because the question is never empty here,
				// that list then fails the size check below, so null still ends in an exception,
				// only with the count message.
				listLeveransStatus = new ArrayList<LeveransStatus>();
			}

			// Did we get the right number of answers
			if (listOrdernumbers.size() != listLeveransStatus.size()) {
				String info = "Received answer (List with Leverans Statuses) " + "from Kundtjanst Service ('getLeveransStatus') with "
								+ listLeveransStatus.size() + " instances, but the " + "question contains " + listOrdernumbers.size() + " instances (order numbers).";
				log.error(info);
				throw new KundtjanstServiceCommunicatorTechnicalException(info, KundtjanstServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
			}
		} catch(Throwable thr) {
			handleThrowable(thr);
		}
		
		return listLeveransStatus;
	}

	@Override
	public List<AngraLeveransStatus> regretPurchaseByOrder(List<String> listOrdernumbers) throws KundtjanstServiceCommunicatorTechnicalException {
		
		boolean logCollDetails = logCollectionDetails();

		return regretPurchaseByOrder(listOrdernumbers, logCollDetails);
	}
	
	// Mirrors getLeveransStatusByOrder for angraBetaldLeverans, with the same empty-input
	// shortcut, null-to-empty conversion and count check.
	List<AngraLeveransStatus> regretPurchaseByOrder(List<String> listOrdernumbers, boolean logCollDetails) throws KundtjanstServiceCommunicatorTechnicalException {
		// Check question
		if (listOrdernumbers == null) {
			listOrdernumbers = new ArrayList<String>();
		}
		if (listOrdernumbers.size() == 0) {
			return new ArrayList<AngraLeveransStatus>();
		}
		
		List<AngraLeveransStatus> listAngraLeveransStatus = null;
		try {
			// Log question
			log.debug("Calls 'iSkickaKundtjanstService.angraBetaldLeverans' with input = '" + listOrdernumbers + "'.");
			
			// Get answer to question
			long startTime = System.currentTimeMillis();
			try {
				listAngraLeveransStatus = kundtjanstServiceCommunicator.angraBetaldLeverans(listOrdernumbers);
			} catch (Throwable thr) {
				log.error("Got uncontrolled throwable when making 'angraBetaldLeverans' call, with parameter '" + listOrdernumbers + "', to Kundtjanst Service.", thr);
				handleThrowable(thr);
			}

			// Log answer to question
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				String msg = "Response from Kundtjanst Service ('iSkickaKundtjanstService.angraBetaldLeverans'): '"
								+ Utils.toString(listAngraLeveransStatus, "se.brarafen", "  ", true, logCollDetails) + "\nResponse time = "
								+ ((double) (endTime - startTime) / 1000.0) + " seconds.";
				log.debug(msg);
			}
			
			// Treat a null answer as an empty list
			if (listAngraLeveransStatus == null) {
				listAngraLeveransStatus = new ArrayList<AngraLeveransStatus>();
			}
			
			// Did we get the right number of answers
			if (listOrdernumbers.size() != listAngraLeveransStatus.size()) {
				// With 2 order numbers and a null answer, the message reports 0 instances against
				// 2.
				String info = "Received answer (List with Angra Leverans Statuses) " + "from Kundtjanst Service ('angraBetaldLeverans') with "
								+ listAngraLeveransStatus.size() + " instances, but the " + "question contains " + listOrdernumbers.size() + " instances (order numbers).";
				log.error(info);
				throw new KundtjanstServiceCommunicatorTechnicalException(info, KundtjanstServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
			}
		} catch(Throwable thr) {
			handleThrowable(thr);
		}
		
		return listAngraLeveransStatus;
	}

	// Asks the configuration service for the boolean log_collection_details in the
	// KundtjanstServiceCommunicator group, passing true as the last argument; the result only
	// affects how debug logs render responses.
	private boolean logCollectionDetails() {
		return cs.getBoolean("KundtjanstServiceCommunicator", "log_collection_details", true);
	}

	
	
	// Never returns normally: it either rethrows a technical exception as it is or builds one from
	// the throwable and throws it. The order of the checks decides the category, since several of
	// the JAX-WS exception types tested here are subclasses of WebServiceException.
	private void handleThrowable(Throwable thr) throws KundtjanstServiceCommunicatorTechnicalException {
		
		// Lets exceptions already translated, including those from the callers' null and size
		// checks, pass through untouched and without another log entry.
		if (thr instanceof KundtjanstServiceCommunicatorTechnicalException) {
			throw (KundtjanstServiceCommunicatorTechnicalException) thr;
		}

		KundtjanstServiceCommunicatorTechnicalException kundtjanstServiceCommunicatorTechnicalException;
		// A timeout thrown directly is classified before the keystore check, so it is reported as
		// a timeout even when the store file settings are wrong.
		if (thr instanceof WSTimeoutException) {
			kundtjanstServiceCommunicatorTechnicalException = new KundtjanstServiceCommunicatorTechnicalException(thr.getMessage(),
					KundtjanstServiceCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
		} else {
			// For every other throwable the keystore and truststore file settings are checked
			// first, and a non-null message from the utility takes priority over the SOAP, HTTP
			// and IO cases below.
			String message = se.brarafen.cisp.app.itemnotes.commons.Utils.checkKeystoreOrTruststoreFilesDoesNotExist(cs, "KundtjanstServiceCommunicator",
					"kundtjanst_service_keystore_file", "pablokeystore", "kundtjanst_service_truststore_file", "pablotruststore");
			if (message != null) {
				// The text becomes the utility's message, a period, a newline and the original
				// message; a null original message is appended as the text null by string
				// concatenation.
				message += ".\n" + thr.getMessage();
				kundtjanstServiceCommunicatorTechnicalException = new KundtjanstServiceCommunicatorTechnicalException(message,
						KundtjanstServiceCommunicatorTechnicalError.INTERNAL_ERROR);
			} else if (thr instanceof SOAPFaultException) {
				// SOAPFaultException extends WebServiceException, so this test has to come before
				// the general WebServiceException branch or SOAP faults would be classified there.
				kundtjanstServiceCommunicatorTechnicalException = new KundtjanstServiceCommunicatorTechnicalException(thr.getMessage(),
						KundtjanstServiceCommunicatorTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM);
			} else if (thr instanceof WebServiceException) {
				// The cause is inspected first for an SSL handshake failure that the utility
				// finds, then for a wrapped timeout.
				Throwable cause = thr.getCause();
				SSLHandshakeException sSLHandshakeException = se.brarafen.cisp.app.itemnotes.commons.Utils.checkIfIncludesSSLHandshakeException(cause);
				if (sSLHandshakeException != null) {
					// The handshake exception's own message is kept after a prefix pointing at the
					// store files, and the category is
					// FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM.
					kundtjanstServiceCommunicatorTechnicalException = new KundtjanstServiceCommunicatorTechnicalException(
							"The truststore/keystore files used may be invalid. " + sSLHandshakeException.getMessage(),
							KundtjanstServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
				} else if (cause != null && cause instanceof WSTimeoutException) {
					kundtjanstServiceCommunicatorTechnicalException = new KundtjanstServiceCommunicatorTechnicalException(thr.getMessage(),
							KundtjanstServiceCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
				} else if (thr instanceof HTTPException) {
					// HTTPException is also a WebServiceException subtype, which is why it is
					// tested inside this branch. Status 500 or 503 gives
					// EXTERNAL_SYSTEM_INTERNAL_ERROR, while e.g. 404 falls to
					// UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM.
					int status = ((HTTPException) thr).getStatusCode();
					// 500 Internal Server Error (An internal server error
					// occurred at the server)
					// 503 Service Unavailable (The service you have requested
					// is not available)
					if (status == 500 || status == 503) {
						kundtjanstServiceCommunicatorTechnicalException = new KundtjanstServiceCommunicatorTechnicalException(thr.getMessage(),
								KundtjanstServiceCommunicatorTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
					} else {
						kundtjanstServiceCommunicatorTechnicalException = new KundtjanstServiceCommunicatorTechnicalException(thr.getMessage(),
								KundtjanstServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
					}
				} else {
					kundtjanstServiceCommunicatorTechnicalException = new KundtjanstServiceCommunicatorTechnicalException(thr.getMessage(),
							KundtjanstServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
				}
			} else if (thr instanceof IOException) {
				// An IOException that is not a web-service exception is treated as a connection
				// failure.
				kundtjanstServiceCommunicatorTechnicalException = new KundtjanstServiceCommunicatorTechnicalException(thr.getMessage(),
						KundtjanstServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
			} else {
				// Unknown error
				kundtjanstServiceCommunicatorTechnicalException = new KundtjanstServiceCommunicatorTechnicalException(thr.getMessage(),
						KundtjanstServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
			}
		}
		
		// Logged here once per translation; the callers add their own log line only in the inner
		// catch around the service call.
		log.error("Will throw KundtjanstServiceCommunicatorTechnicalException", kundtjanstServiceCommunicatorTechnicalException);
		throw kundtjanstServiceCommunicatorTechnicalException;
	}

	

	@Override
	public String createTextMessageFromSvarsStatus(int status) {
		// The int is boxed to look up the table. For example, 3 gives the text put for key 3, and
		// any code absent from the table, such as 5 or -2, gives Unknown status, so the result is
		// never null.
		String message = mapStatusToString.get(status);
		if (message == null) {
			message = "Unknown status";
		}
		
		return message;
	}

	@Override
	public String getKundtjanstServiceAddress() {
		// Delegates directly; nothing here caches or checks the address.
		return kundtjanstServiceCommunicator.getKundtjanstServiceAddress();
	}
	
	
}
