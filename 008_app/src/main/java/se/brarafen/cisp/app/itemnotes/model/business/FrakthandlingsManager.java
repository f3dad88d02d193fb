/*
 * Fetches the item-notes PDF for a booking from the external freight-handling service and returns
 * it base64-encoded, turning each kind of failure into an item-notes exception. getItemNotesPDF
 * first has ItemNotesManagerBean check that consignments exist for the booking id, then calls the
 * connector, then checks the reply in order: null reply, not-ok reply with a status code, and
 * not-ok reply without one. Status codes become InternalFunctionalErrorStatus values through a
 * static map that is filled once at class load and is only read afterwards.
 */
package se.brarafen.cisp.app.itemnotes.model.business;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;

import se.brarafen.cisp.app.frakthandlingscommunicator.exception.FrakthandlingsCommunicatorTechnicalException;
import se.brarafen.cisp.app.frakthandlingscommunicator.model.business.FrakthandlingsConnectorLocal;
import se.brarafen.cisp.app.itemnotes.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesInternalFunctionalException;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesTechnicalException;
import se.brarafen.cisp.app.itemnotes.model.business.request.GetItemNotesPDFRequest;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetItemNotesPDFResponse;
import se.brarafen.utils.Utils;

public class FrakthandlingsManager {
	private static Logger log = Logger.getLogger(FrakthandlingsManager.class);

	private FrakthandlingsConnectorLocal frakthandlingsService;
	private ItemNotesManagerBean itemNotesManagerBean;

	/**
	 * Holds entries only for reply statuses 1 and 2; any other code gets the default chosen in
	 * createInternalFunctionalErrorStatusFromFrakthandlingsServiceReplyStatus.
	 */
	private final static Map<Integer, InternalFunctionalErrorStatus> mapFrakthandlingsServiceReplyStatusToInternalFunctionalErrorStatus = new HashMap<Integer, InternalFunctionalErrorStatus>();

	static {
		// Status 2 maps to the no-match status and 1 to the internal-error status, so a reply with
		// status 2 ends in an exception carrying FRAKTHANDLINGS_SERVICE_INGEN_TRAFF.
		mapFrakthandlingsServiceReplyStatusToInternalFunctionalErrorStatus.put(2,
				InternalFunctionalErrorStatus.FRAKTHANDLINGS_SERVICE_INGEN_TRAFF);
		mapFrakthandlingsServiceReplyStatusToInternalFunctionalErrorStatus.put(1,
				InternalFunctionalErrorStatus.FRAKTHANDLINGS_SERVICE_INTERNT_FEL);
	}

	/**
	 * Both references are stored without null checks, and getItemNotesPDF dereferences both, so a
	 * null argument only shows up as a NullPointerException on the first call.
	 */
	public FrakthandlingsManager(FrakthandlingsConnectorLocal frakthandlingsService,
			ItemNotesManagerBean itemNotesManagerBean) {
		this.frakthandlingsService = frakthandlingsService;
		this.itemNotesManagerBean = itemNotesManagerBean;
	}

	/**
	 * The request must be non-null because its booking id is read straight away. The consignment
	 * check runs outside the try block and before the remote call, so whatever it throws
	 * propagates unchanged and the service is never called.
	 */
	GetItemNotesPDFResponse getItemNotesPDF(GetItemNotesPDFRequest getItemNotesPDFRequest)
			throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException {
		// Fully qualified because the communicator's response type has the same simple name as
		// this package's response type. It stays null until the remote call returns.
		se.brarafen.cisp.app.frakthandlingscommunicator.model.business.response.GetItemNotesPDFResponse getItemNotesPDFResponse = null;

		// Get the parameters out of the request
		String bookingIdFromRequest = getItemNotesPDFRequest.getBookingId();

		// Call-out to Frakthandlings-service via frakthandlingscommunicator

		// Check that there are consignments for the booking id
		itemNotesManagerBean.checkExistsConsignmentsForBookingId(bookingIdFromRequest);

		// Only the communicator's technical exception is caught; runtime exceptions from the call
		// pass through untouched.
		try {
			// Log before the call
			if (log.isDebugEnabled()) {
				// The guard means the message string is only built when debug logging is on.
				log.debug("Calls frakthandlingsService.getItemNotesPDF with input: '" + bookingIdFromRequest + "'.");
			}
			// Response time start
			long startTime = System.currentTimeMillis();

			// The call:
			getItemNotesPDFResponse = frakthandlingsService.getItemNotesPDF(bookingIdFromRequest);

			// Log after call
			if (log.isDebugEnabled()) {
				// Response time stop
				long endTime = System.currentTimeMillis();

				// The end time is taken only when debug is on; elapsed milliseconds divided by
				// 1000.0 give seconds, for example 1530 ms is logged as 1.53 seconds.
				log.debug("Response from frakthandlingsService.getItemNotesPDF: '"
						+ Utils.toString(false, getItemNotesPDFResponse) + "'.\nResponse time = "
						+ ((endTime - startTime) / 1000.0) + " seconds.");
			}
		} catch (FrakthandlingsCommunicatorTechnicalException fctExc) {
			// Got exception, throw new exception
			String fctMessage = fctExc.getMessage();
			// The message always names the booking id. The cause's message is appended on a new
			// line only when it is non-null, and the original exception is kept as the cause.
			// Unlike the functional failures below, nothing is logged here.
			StringBuffer msgBuffer = new StringBuffer(
					"Got exception when calling frakthandlingsService.getItemNotesPDF with input: '"
							+ bookingIdFromRequest + "'.");
			if (fctMessage != null) {
				msgBuffer.append("\n" + fctMessage);
			}
			String msg = msgBuffer.toString();
			ItemNotesTechnicalException itemNotesTechnicalException = new ItemNotesTechnicalException(fctExc, msg);
			throw itemNotesTechnicalException;
		}

		// Check the answer from the act.service, got null answer?
		if (getItemNotesPDFResponse == null) {
			// A null reply is treated as an inconsistency and not as a technical failure.
			String msg = "Got null answer when calling frakthandlingsService.getItemNotesPDF.";
			log.error(msg);
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(
					InternalFunctionalErrorStatus.INCONSITENCY_ERROR, msg);
			throw itemNotesInternalFunctionalException;
		}

		// Check the answer from the act.service, answer OK?
		if (!getItemNotesPDFResponse.isOk()) {
			// No, what to do?
			Integer statusFromPabloFraktHandlingsService = getItemNotesPDFResponse
					.getStatusFromPabloFraktHandlingsService();
			// With a status code, the exception status is chosen from the map; without one, the
			// method falls through to a general functional error built from the reply's error
			// message.
			if (statusFromPabloFraktHandlingsService != null) {
				// There is a status code with error, log and throw exception
				String statusTextDescription;
				// The text lookup is best effort. Any Throwable is swallowed and the description
				// is left out, so a failing lookup cannot replace the status-based exception.
				try {
					statusTextDescription = frakthandlingsService
							.createTextMessageFromSvarsStatus(statusFromPabloFraktHandlingsService);
				} catch (Throwable thr) {
					statusTextDescription = null;
				}
				// For status 2 with description D, the message starts "Received status 2 meaning:
				// 'D'"; without a description it starts "Received status 2".
				StringBuffer msgBuf = new StringBuffer(
						"Received status " + statusFromPabloFraktHandlingsService);
				if (statusTextDescription != null) {
					msgBuf.append(" meaning: '" + statusTextDescription + "'");
				}
				msgBuf.append(
						", in answer when calling (Pablo) FraktHandlings Service.  Will treat the whole transaction to (Pablo) FraktHandlings Service as error.");

				String msg = msgBuf.toString();
				log.error(msg);
				// The Integer is unboxed into the int parameter; it cannot be null here because of
				// the check above.
				InternalFunctionalErrorStatus internalFunctionalErrorStatus = createInternalFunctionalErrorStatusFromFrakthandlingsServiceReplyStatus(
						statusFromPabloFraktHandlingsService);
				ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(
						internalFunctionalErrorStatus, msg);
				throw itemNotesInternalFunctionalException;
			}

			// No status code
			// Log and throw exception
			String msg = "Got error in answer when calling frakthandlingsService.getItemNotesPDF (status text: '"
					+ getItemNotesPDFResponse.getErrorMessage() + "').";
			// If the reply has no error message, the concatenation puts the text "null" inside the
			// quotes.
			log.error(msg);
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(
					InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR, msg);
			throw itemNotesInternalFunctionalException;
		}

		// Get the actual response params out of the response from
		// frakthandlingsService
		byte[] attachmentBytes = getItemNotesPDFResponse.getAttachmentBytes();

		// Response is base64 encoded
		byte[] encodedBytes = Base64.encodeBase64(attachmentBytes);
		// The raw PDF bytes are base64-encoded with commons-codec without line chunking, so 3
		// input bytes become 4 ASCII characters. The String is built with the platform default
		// charset, which leaves base64 output unchanged.
		return new GetItemNotesPDFResponse(new String(encodedBytes));
	}

	/**
	 * Looks up the boxed status and falls back to FRAKTHANDLINGS_SERVICE_ERROR when no entry
	 * exists, so status 3, for example, yields the generic service error.
	 */
	private static InternalFunctionalErrorStatus createInternalFunctionalErrorStatusFromFrakthandlingsServiceReplyStatus(
			int status) {
		InternalFunctionalErrorStatus internalFunctionalErrorStatus = mapFrakthandlingsServiceReplyStatusToInternalFunctionalErrorStatus
				.get(status);
		if (internalFunctionalErrorStatus == null) {
			// use default
			internalFunctionalErrorStatus = InternalFunctionalErrorStatus.FRAKTHANDLINGS_SERVICE_ERROR;
		}
		return internalFunctionalErrorStatus;
	}

}
