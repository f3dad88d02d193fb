/*
 * Looks up where items for a booking can be handed in by calling an external receiving-place
 * service, and turns its reply into this module's response types. Both lookup paths first have
 * ItemNotesManagerBean check that the booking has consignments, then call the service. They wrap
 * communicator failures in ItemNotesTechnicalException, turn any nonzero reply status into
 * ItemNotesInternalFunctionalException through a static status map, and reject replies that lack
 * required parts. Each place's seven daily opening-hour entries are renumbered so Sunday comes
 * last, sorted, and merged into runs of consecutive days with identical hours. The instance holds
 * only its two injected collaborators, and all conversion helpers are static.
 */
package se.brarafen.cisp.app.itemnotes.model.business;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.inlamningsservicecommunicator.exception.InlamningsServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.inlamningsservicecommunicator.model.business.InlamningsServiceConnectorLocal;
import se.brarafen.cisp.app.itemnotes.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesInternalFunctionalException;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesTechnicalException;
import se.brarafen.cisp.app.itemnotes.model.business.request.FindReceivingPlaceRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.GetInfoAboutPossibleReceivingPlacesRequest;
import se.brarafen.cisp.app.itemnotes.model.business.response.FindReceivingPlaceResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetInfoAboutPossibleReceivingPlacesResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.OpenTimeData;
import se.brarafen.cisp.app.itemnotes.model.business.response.ReceivePlace;
import se.brarafen.cisp.app.itemnotes.model.business.response.ReceivingPlaceInfo;
import se.brarafen.pablo.serviceapi.ArrayOfInlamningsstalle;
import se.brarafen.pablo.serviceapi.ArrayOfOppettidData;
import se.brarafen.pablo.serviceapi.FindInlamningSvarsData;
import se.brarafen.pablo.serviceapi.Inlamningsstalle;
import se.brarafen.pablo.serviceapi.OppettidData;
import se.brarafen.utils.Utils;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * More or less stateless class for finding and filter over receiving places.
 */
public class ReceivingPlaceManager {
	private static Logger log = Logger.getLogger(ReceivingPlaceManager.class);

	/**
	 * Service connector used by both lookups and for turning a nonzero reply status into
	 * descriptive text.
	 */
	private InlamningsServiceConnectorLocal inlamningsService;
	/**
	 * Used to check that the booking has consignments before any lookup, and to decide how much
	 * collection detail the debug logging of opening hours shows.
	 */
	private ItemNotesManagerBean itemNotesManagerBean;

	/**
	 * Maps reply status codes from the receiving-place service to internal error statuses. It is
	 * read only through createInternalFunctionalErrorStatusFromInlamningsServiceReplyStatus, which
	 * falls back to INLAMNINGS_SERVICE_ERROR for codes not listed. It is never consulted for
	 * status 0.
	 */
	private static final Map<Integer, InternalFunctionalErrorStatus> mapInlamningsServiceReplyStatusToInternalFunctionalErrorStatus;

	static {
		// Filled once in this static initializer and not written anywhere else in this class, so
		// later lookups only read it.
		Map<Integer, InternalFunctionalErrorStatus> map = new HashMap<Integer, InternalFunctionalErrorStatus>();
		map.put(21, InternalFunctionalErrorStatus.INLAMNINGS_SERVICE_SVARSTATUS_ADRESS_EJ_KORDINATSATT);
		map.put(20, InternalFunctionalErrorStatus.INLAMNINGS_SERVICE_SVARSTATUS_ADRESS_SAKNAS);
		map.put(10, InternalFunctionalErrorStatus.INLAMNINGS_SERVICE_SVARSTATUS_FELAKTIG_INDATA);
		map.put(-1, InternalFunctionalErrorStatus.INLAMNINGS_SERVICE_SVARSTATUS_OBEHANDLAD);
		map.put(1, InternalFunctionalErrorStatus.INLAMNINGS_SERVICE_SVARSTATUS_SYSTEMFEL);
		map.put(22, InternalFunctionalErrorStatus.INLAMNINGS_SERVICE_SVARSTATUS_BOKNINGSID_SAKNAS);
		mapInlamningsServiceReplyStatusToInternalFunctionalErrorStatus = map;
	}

	/**
	 * Neither collaborator is checked here, so a missing one only shows up when a lookup uses it.
	 */
	public ReceivingPlaceManager(InlamningsServiceConnectorLocal inlamningsService,
			ItemNotesManagerBean itemNotesManagerBean) {
		super();
		this.inlamningsService = inlamningsService;
		this.itemNotesManagerBean = itemNotesManagerBean;
	}

	/**
	 * The consignment check runs first, so a booking without consignments fails there and the
	 * external service is never called.
	 */
	FindReceivingPlaceResponse findReceivingPlace(FindReceivingPlaceRequest findReceivingPlaceRequest)
			throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException {
		String bookingIdFromRequest = findReceivingPlaceRequest.getBookingId();

		itemNotesManagerBean.checkExistsConsignmentsForBookingId(bookingIdFromRequest);
		return findReceivingPlace(bookingIdFromRequest);
	}

	/**
	 * Call flow: query the service, map a communicator failure to a technical exception, and map a
	 * nonzero status to a functional exception. The reply must then contain a non-null, non-empty
	 * place list with opening hours before the response is built.
	 */
	FindReceivingPlaceResponse findReceivingPlace(String bookingIdFromRequest)
			throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException {
		FindReceivingPlaceResponse findReceivingPlaceResponse = null;
		FindInlamningSvarsData findInlamningSvarsData = null;

		try {
			log.debug("Calls inlamningsService.findReceivingPlace with input: '" + bookingIdFromRequest + "'.");
			// The start time is always taken, but elapsed time is only computed and logged when
			// debug is on. For example, 1250 ms is logged as 1.25 seconds.
			long startTime = System.currentTimeMillis();
			findInlamningSvarsData = inlamningsService.findReceivingPlace(bookingIdFromRequest);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("Response from inlamningsService.findReceivingPlace: '" 
						+ Utils.toString(false, findInlamningSvarsData) + "'.\nResponse time = "
						+ (endTime - startTime) / 1000.0 + " seconds.");
			}
		} catch (InlamningsServiceCommunicatorTechnicalException ictExc) {
			// The service's own message is appended on a new line when present, and the
			// communicator exception is kept as the cause.
			StringBuffer msgBuffer = new StringBuffer(
					"Got exception when calling inlamningsService.findReceivingPlace with input: '" 
			+ bookingIdFromRequest + "'.");
			String ictMessage = ictExc.getMessage();
			if (ictMessage != null) {
				msgBuffer.append("\n" + ictMessage);
			}
			String msg = msgBuffer.toString();
			ItemNotesTechnicalException itemNotesTechnicalException = new ItemNotesTechnicalException(ictExc, msg);
			throw itemNotesTechnicalException;
		}

		// Status 0 is the only value treated as success; any other value aborts the whole lookup.
		int statusFromInlamningsService = findInlamningSvarsData.getStatus();
		if (statusFromInlamningsService != 0) {
			String statusTextDescription;
			// Turning the status into text is best-effort. Any Throwable is swallowed, so the
			// functional exception below is still thrown, just without the " meaning: ..." part.
			try {
				statusTextDescription = inlamningsService.createTextMessageFromSvarsStatus(statusFromInlamningsService);
			} catch (Throwable thr) {
				statusTextDescription = null;
			}
			StringBuffer msgBuf = new StringBuffer("Received status " + statusFromInlamningsService);
			if (statusTextDescription != null) {
				msgBuf.append(" meaning: '" + statusTextDescription + "'");
			}
			msgBuf.append(", in answer when calling inlamningsService.findReceivingPlace." +
					"  Will treat the whole transaction to Inlamnings Service as error.");
			String msg = msgBuf.toString();
			log.error(msg);
			// For example, a reply status of 20 becomes
			// INLAMNINGS_SERVICE_SVARSTATUS_ADRESS_SAKNAS, while a status absent from the map,
			// such as 5, becomes INLAMNINGS_SERVICE_ERROR.
			InternalFunctionalErrorStatus internalFunctionalErrorStatus = 
					createInternalFunctionalErrorStatusFromInlamningsServiceReplyStatus(statusFromInlamningsService);
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException =
					new ItemNotesInternalFunctionalException(internalFunctionalErrorStatus, msg);
			throw itemNotesInternalFunctionalException;
		}

		ArrayOfInlamningsstalle arrayOfInlamningsstalle = findInlamningSvarsData.getInlamningsstallen();
		// A missing place container is treated as malformed external data and raised as a
		// technical error, not as an empty result.
		if (arrayOfInlamningsstalle == null) {
			String msg = "arrayOfInlamningsstalle is null in response from Pablo (external system), which should NOT happen.";
			log.error(msg);
			ItemNotesTechnicalException itemNotesTechnicalException =
					new ItemNotesTechnicalException(msg, ItemNotesTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
			throw itemNotesTechnicalException;
		}

		List<Inlamningsstalle> listInlamningsstalle = arrayOfInlamningsstalle.getInlamningsstallen();
		// Unlike getInfoAboutPossibleReceivingPlaces, an empty place list is an error here,
		// because exactly one place has to be returned.
		if (listInlamningsstalle.size() == 0) {
			String msg = "No Inlamningsstalle in response from Pablo (external system), which should NOT happen.";
			log.error(msg);
			ItemNotesTechnicalException itemNotesTechnicalException =
					new ItemNotesTechnicalException(msg, ItemNotesTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
			throw itemNotesTechnicalException;
		}

		// Only the first place in the reply is used; any further places are ignored.
		Inlamningsstalle inlamningsstalle = listInlamningsstalle.get(0);

		ArrayOfOppettidData arrayOfOppettidData = inlamningsstalle.getOppettider();
		if (arrayOfOppettidData == null) {
			String msg = "ArrayOfOppettidData (information about open hours) is null in response from Pablo (external system), which should NOT happen.";
			log.error(msg);
			ItemNotesTechnicalException itemNotesTechnicalException =
					new ItemNotesTechnicalException(msg, ItemNotesTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
			throw itemNotesTechnicalException;
		}
		// The flag from the bean only changes how each day's entry is written to the debug log,
		// not the returned opening hours.
		List<OpenTimeData> listOpenTimeData = createListOpenTimeData(arrayOfOppettidData.getOppettider(), 
				itemNotesManagerBean.logCollectionDetails());

		ReceivePlace receivePlace = new ReceivePlace(inlamningsstalle, listOpenTimeData);
		// The response wraps the chosen place together with the complete service reply.
		ReceivingPlaceInfo receivingPlace = new ReceivingPlaceInfo(receivePlace, findInlamningSvarsData);
		findReceivingPlaceResponse = new FindReceivingPlaceResponse(receivingPlace);
		return findReceivingPlaceResponse;
	}

	/**
	 * Returns every place the service offers for the booking, filtered by the production point ids
	 * in the request. Error handling matches findReceivingPlace, except that a null or empty place
	 * list yields an empty response. A single place without opening hours still fails the whole
	 * call.
	 */
	GetInfoAboutPossibleReceivingPlacesResponse getInfoAboutPossibleReceivingPlaces(GetInfoAboutPossibleReceivingPlacesRequest getInfoAboutPossibleReceivingPlacesRequest)
			throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException, BeanValidationException {
		String bookingIdFromRequest = getInfoAboutPossibleReceivingPlacesRequest.getBookingId();

		itemNotesManagerBean.checkExistsConsignmentsForBookingId(bookingIdFromRequest);

		List<String> productionPointIdsFromRequest = getInfoAboutPossibleReceivingPlacesRequest.getProductionPointIds();
		FindInlamningSvarsData findInlamningSvarsData = null;

		try {
			log.debug("Calls inlamningsService.filterInlamningsStalle with input: productionPointIds: '" 
					+ Utils.toString(productionPointIdsFromRequest) 
					+ "', bookingId: '" + bookingIdFromRequest + "'.");
			long startTime = System.currentTimeMillis();
			findInlamningSvarsData = 
					inlamningsService.filterInlamningsStalle(productionPointIdsFromRequest, bookingIdFromRequest);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("Response from inlamningsService.filterInlamningsStalle: '" 
						+ Utils.toString(false, findInlamningSvarsData) + "'.\nResponse time = "
						+ (endTime - startTime) / 1000.0 + " seconds.");
			}
		} catch (InlamningsServiceCommunicatorTechnicalException ictExc) {
			StringBuffer msgBuffer = new StringBuffer(
					"Got exception when calling inlamningsService.filterInlamningsStalle with input: productionPointIds: '" 
			+ Utils.toString(productionPointIdsFromRequest) + "', bookingId: '" + bookingIdFromRequest + "'.");
			String ictMessage = ictExc.getMessage();
			if (ictMessage != null) {
				msgBuffer.append("\n" + ictMessage);
			}
			String msg = msgBuffer.toString();
			ItemNotesTechnicalException itemNotesTechnicalException = new ItemNotesTechnicalException(ictExc, msg);
			throw itemNotesTechnicalException;
		}

		int statusFromInlamningsService = findInlamningSvarsData.getStatus();
		if (statusFromInlamningsService != 0) {
			String statusTextDescription;
			try {
				statusTextDescription = inlamningsService.createTextMessageFromSvarsStatus(statusFromInlamningsService);
			} catch (Throwable thr) {
				statusTextDescription = null;
			}
			StringBuffer msgBuf = new StringBuffer("Received status " + statusFromInlamningsService);
			if (statusTextDescription != null) {
				msgBuf.append(" meaning: '" + statusTextDescription + "'");
			}
			msgBuf.append(", in answer when calling inlamningsService.filterInlamningsStalle." +
					"  Will treat the whole transaction to Inlamnings Service as error.");
			String msg = msgBuf.toString();
			log.error(msg);
			InternalFunctionalErrorStatus internalFunctionalErrorStatus = 
					createInternalFunctionalErrorStatusFromInlamningsServiceReplyStatus(statusFromInlamningsService);
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException =
					new ItemNotesInternalFunctionalException(internalFunctionalErrorStatus, msg);
			throw itemNotesInternalFunctionalException;
		}

		ArrayOfInlamningsstalle arrayOfInlamningsstalle = findInlamningSvarsData.getInlamningsstallen();
		if (arrayOfInlamningsstalle == null) {
			String msg = "arrayOfInlamningsstalle is null in response from Pablo (external system), which should NOT happen.";
			log.error(msg);
			ItemNotesTechnicalException itemNotesTechnicalException =
					new ItemNotesTechnicalException(msg, ItemNotesTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
			throw itemNotesTechnicalException;
		}

		List<Inlamningsstalle> listInlamningsstalle = arrayOfInlamningsstalle.getInlamningsstallen();
		List<ReceivingPlaceInfo> receivingPlaceInfos = new ArrayList<ReceivingPlaceInfo>();
		// A null inner list produces an empty response, while a null container above is rejected.
		if (listInlamningsstalle != null) {
			// Read once before the loop, so every place is logged with the same detail level.
			boolean logCollDetails = itemNotesManagerBean.logCollectionDetails();
			for (Inlamningsstalle inlamningsstalle : listInlamningsstalle) {
				ArrayOfOppettidData arrayOfOppettidData = inlamningsstalle.getOppettider();
				if (arrayOfOppettidData == null) {
					String msg = "ArrayOfOppettidData (information about open hours) is null in response from Pablo (external system), which should NOT happen.";
					log.error(msg);
					ItemNotesTechnicalException itemNotesTechnicalException =
							new ItemNotesTechnicalException(msg, ItemNotesTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
					throw itemNotesTechnicalException;
				}
				List<OpenTimeData> listOpenTimeData = createListOpenTimeData(arrayOfOppettidData.getOppettider(),
						logCollDetails);
				ReceivePlace receivePlace = new ReceivePlace(inlamningsstalle, listOpenTimeData);
				// Every entry refers to the same reply object, so reply-level data is identical
				// across the list.
				ReceivingPlaceInfo receivingPlace = new ReceivingPlaceInfo(receivePlace, findInlamningSvarsData);
				receivingPlaceInfos.add(receivingPlace);
			}
		}

		GetInfoAboutPossibleReceivingPlacesResponse getInfoAboutPossibleReceivingPlacesResponse =
				new GetInfoAboutPossibleReceivingPlacesResponse(receivingPlaceInfos);
		return getInfoAboutPossibleReceivingPlacesResponse;
	}

	/**
	 * Requires exactly seven entries and returns the opening hours compressed into inclusive day
	 * ranges. Weekday 1 is remapped to 7 and 2..7 to 1..6, the entries are sorted by that number,
	 * and adjacent days with equal OpenTimes are merged. Example: days 1-5 share the same hours,
	 * day 6 has other hours and day 7 has others again, giving three records: 1-5, 6-6 and 7-7.
	 */
	private static List<OpenTimeData> createListOpenTimeData(List<OppettidData> listOppettidData, boolean logCollDetails)
			throws ItemNotesTechnicalException {
		if (listOppettidData == null) {
			String msg = "listOppettidData (information about open hours) is null in response from Pablo (external system), which should NOT happen.";
			log.error(msg);
			ItemNotesTechnicalException itemNotesTechnicalException =
					new ItemNotesTechnicalException(msg, ItemNotesTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
			throw itemNotesTechnicalException;
		}
		// Any count other than 7, including 0, is rejected as malformed.
		if (listOppettidData.size() != 7) {
			String msg = "listOppettidData.size() (information about open hours) = " + listOppettidData.size()
					+ " is NOT 7 (7 days a week) in response from Pablo (external system), which should NOT happen.";
			log.error(msg);
			ItemNotesTechnicalException itemNotesTechnicalException =
					new ItemNotesTechnicalException(msg, ItemNotesTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
			throw itemNotesTechnicalException;
		}

		List<DayAndOpenTimes> listDayAndOpenTimes = new ArrayList<DayAndOpenTimes>();

		// First convert to our internal structure of weekday and openhours
		for (OppettidData oppettidData : listOppettidData) {
			// For example, a source weekday of 1 becomes 7 and a source weekday of 2 becomes 1, so
			// after sorting Sunday is the last entry.
			int weekDay = oppettidData.getVeckodag();
			if (weekDay == 1) {
				weekDay = 7; // Sunday as last day of the week
			} else {
				weekDay--;
			}
			OpenTimes openTimes = new OpenTimes(oppettidData.getStarttid1(), oppettidData.getStarttid2(),
					oppettidData.getStopptid1(), oppettidData.getStopptid2());
			DayAndOpenTimes dayAndOpenTimes = new DayAndOpenTimes(weekDay, openTimes);
			listDayAndOpenTimes.add(dayAndOpenTimes);
		}

		// Now convert this structure into OpenTimeData to be returned
		List<OpenTimeData> listOpenTimeData = new ArrayList<OpenTimeData>();
		// Sorting uses only the remapped weekday, and the merging below relies on it: a run is
		// extended only by the next entry in this order.
		Collections.sort(listDayAndOpenTimes);
		Integer startDay = null;
		OpenTimes openTimes = null;
		for (DayAndOpenTimes dayAndOpenTimes : listDayAndOpenTimes) {
			OpenTimes currentOpenTimes = dayAndOpenTimes.getOpenTimes();
			if (openTimes == null) { // Handle first time
				openTimes = currentOpenTimes;
				startDay = dayAndOpenTimes.getWeekDay();
			} else if (!openTimes.equals(currentOpenTimes)) {
				// This particular day has other openTimes than previous days. Then close previous day sequence
				int newStartDay = dayAndOpenTimes.getWeekDay();
				// The run ends on the day before the new hours start. For example, a run started
				// on day 1 that meets different hours on day 6 is stored as 1-5.
				storeSequenceOfDays(startDay, newStartDay - 1, openTimes, listOpenTimeData);
				// Let current be startvalue for next day sequence
				openTimes = currentOpenTimes;
				startDay = newStartDay;
			}
			// Logged per entry, so days that are merged into a run still appear individually in
			// the debug output.
			if (log.isDebugEnabled()) {
				log.debug("dayAndOpenTimes: '" + Utils.toString(logCollDetails, dayAndOpenTimes) + "'.");
			}
		}
		// The final run is stored with end day 7 regardless of which weekday the last entry had;
		// with seven entries this branch is always taken.
		if (openTimes != null) { // If we have unstored openTime data, then store!
			storeSequenceOfDays(startDay, 7, openTimes, listOpenTimeData);
		}
		return listOpenTimeData;
	}

	/**
	 * Store sequence of days (i.e. a OpenTimeData record) with same openTimes.
	 */
	private static void storeSequenceOfDays(int startDay, int endDay, OpenTimes openTimes, List<OpenTimeData> listOpenTimeData) {
		// veckodag holds the first day and sistaVeckodag the last day of the range, both
		// inclusive, in the remapped numbering where 7 is Sunday.
		OpenTimeData openTimeData = new OpenTimeData();
		openTimeData.setVeckodag(startDay);
		openTimeData.setSistaVeckodag(endDay);
		openTimeData.setStarttid1(openTimes.getStartTime1());
		openTimeData.setStarttid2(openTimes.getStartTime2());
		openTimeData.setStopptid1(openTimes.getStopTime1());
		openTimeData.setStopptid2(openTimes.getStopTime2());
		listOpenTimeData.add(openTimeData);
	}

	/**
	 * Pairs a remapped weekday with its hours. Ordering, equality and hashCode all use only the
	 * weekday, so compareTo agrees with equals, and two entries for the same day are equal even
	 * when their hours differ.
	 */
	private static class DayAndOpenTimes implements Comparable<DayAndOpenTimes> {
		private int weekDay;
		private OpenTimes openTimes;
		
		public DayAndOpenTimes(int weekDay, OpenTimes openTimes) {
			super();
			this.weekDay = weekDay;
			this.openTimes = openTimes;
		}
		public int getWeekDay() {
			return weekDay;
		}
		public OpenTimes getOpenTimes() {
			return openTimes;
		}
		@Override
		public int compareTo(DayAndOpenTimes dayAndOpenTimes) {
			int otherWeekDay = dayAndOpenTimes.getWeekDay();
			if (weekDay < otherWeekDay) {
				return -1;
			} else if (weekDay > otherWeekDay) {
				return 1;
			} else {
				return 0;
			}
		}
		@Override
		public int hashCode() {
			return weekDay;
		}
		@Override
		public boolean equals(Object obj) {
			if (obj instanceof DayAndOpenTimes) {
				return (compareTo((DayAndOpenTimes) obj) == 0);
			} else {
				return false;
			}
		}
	}

	/**
	 * Holds one day's four time strings. Its equals decides whether adjacent days merge into a
	 * single range.
	 */
	private static class OpenTimes {
		private String startTime1;
		private String startTime2;
		private String stopTime1;
		private String stopTime2;

		public OpenTimes(String startTime1, String startTime2, String stopTime1, String stopTime2) {
			super();
			this.startTime1 = startTime1;
			this.startTime2 = startTime2;
			this.stopTime1 = stopTime1;
			this.stopTime2 = stopTime2;
		}
		/**
		 * Combines the same four fields that equals compares, each null contributing 0, so equal
		 * instances hash alike.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((startTime1 == null) ? 0 : startTime1.hashCode());
			result = prime * result + ((startTime2 == null) ? 0 : startTime2.hashCode());
			result = prime * result + ((stopTime1 == null) ? 0 : stopTime1.hashCode());
			result = prime * result + ((stopTime2 == null) ? 0 : stopTime2.hashCode());
			return result;
		}
		@Override
		public boolean equals(Object obj) {
			// All four fields must match, and null counts as equal to null, so two days both
			// lacking a second interval can still merge.
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			OpenTimes other = (OpenTimes) obj;
			if (startTime1 == null) {
				if (other.startTime1 != null)
					return false;
			} else if (!startTime1.equals(other.startTime1))
				return false;
			if (startTime2 == null) {
				if (other.startTime2 != null)
					return false;
			} else if (!startTime2.equals(other.startTime2))
				return false;
			if (stopTime1 == null) {
				if (other.stopTime1 != null)
					return false;
			} else if (!stopTime1.equals(other.stopTime1))
				return false;
			if (stopTime2 == null) {
				if (other.stopTime2 != null)
					return false;
			} else if (!stopTime2.equals(other.stopTime2))
				return false;
			return true;
		}
		public String getStartTime1() {
			return startTime1;
		}
		public String getStartTime2() {
			return startTime2;
		}
		public String getStopTime1() {
			return stopTime1;
		}
		public String getStopTime2() {
			return stopTime2;
		}
	}

	/**
	 * Looks the status up in the static map and substitutes INLAMNINGS_SERVICE_ERROR for any code
	 * not present, so the result is never null.
	 */
	private static InternalFunctionalErrorStatus createInternalFunctionalErrorStatusFromInlamningsServiceReplyStatus(int status) {
		InternalFunctionalErrorStatus internalFunctionalErrorStatus = mapInlamningsServiceReplyStatusToInternalFunctionalErrorStatus.get(status);
		if (internalFunctionalErrorStatus == null) {
			internalFunctionalErrorStatus = InternalFunctionalErrorStatus.INLAMNINGS_SERVICE_ERROR;
		}
		return internalFunctionalErrorStatus;
	}

}
