/*
 * Turns a parcel identifier into a ParcelInformationResponse by asking the track and trace
 * pass-through service for the shipment and copying its data across. getParcelInformation builds
 * the request context from configuration and calls the remote service. It returns early on a fault
 * or a missing shipment; otherwise it fills measurements, dates, status, services, sender and
 * receiver from the first shipment, using helpers for sizes, weights and item lookup. For a
 * Swedish locale it then runs validateSwedishComplaintRules, whose deadlines come from
 * addWorkingDaysToCalendar and isWorkingDay, and copies any refusal onto the response. The
 * instance fields are three injected services and a shared number format, and no request data is
 * kept between calls.
 */
package se.brarafen.cisp.app.complaintservice.model.integration.ntt;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import se.brarafen.cisp.app.complaintservice.exception.ComplaintServiceException;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Country;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Parcel;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Party;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.PostalService;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.WeightUnit;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ComplaintResponseError;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ParcelInformationResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ResponseStatus;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.data.TypeOfComplaint;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.AdditionalServiceDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.AddressDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CompositeFault;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CompositeFaultBase;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ConsigneeDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ConsignorDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ContactDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CustomerDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.DistanceDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.DistanceUnit;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.Fault;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.FaultBase;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.FindTrackingInformationByIdentifierRequest;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ItemDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.MeasurementDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ParamValue;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ReferenceDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.RequestContext;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ServiceDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ShipmentDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ShipmentStatus;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.TrackingEventDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.TrackingInformationResponse;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.WeightDto;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.service.kmr2communicator.api.BusinessUnit;
import se.brarafen.service.kmr2communicator.api.KMR2Exception;
import se.brarafen.service.kmr2communicator.business.KMR2CommunicatorRemoteI;
import se.brarafen.service.trackandtraceservice.model.TrackAndTracePassThruRemote;
import se.brarafen.utils.Parameter;
import se.brarafen.utils.ParameterStatus;
import se.brarafen.utils.Utils;
import se.brarafen.utils.passthru.PassThruException;

/**
 * Class responsible for communication with the Nordic Track And Trace system.
 */
@TransactionAttribute(TransactionAttributeType.NEVER)
@Stateless(name = "NTTPassThruCommunicatorEJB")
@Local(NTTPassThruCommunicatorLocal.class)
public class NTTPassThruCommunicatorBean implements NTTPassThruCommunicatorLocal {

	private static final Logger log = Logger.getLogger(NTTPassThruCommunicatorBean.class);
	/**
	 * Configuration key, read under TRACK_AND_TRACE_PASS_THRU_SERVICE, whose value becomes the
	 * consumer id in every request context.
	 */
	private static final String STRING_CONSUMER_ID_COMPLAINT = "ConsumerId-Complaint";
	/**
	 * Key for the channel id; CHANNEL_ID_COMPLAINT_DEFAULT is passed to cs.getString alongside it
	 * as the default value.
	 */
	private static final String STRING_CHANNEL_ID_COMPLAINT = "ChannelId-Complaint";
    private static final String CHANNEL_ID_COMPLAINT_DEFAULT = "RecipientView";
    private static final String TRACK_AND_TRACE_PASS_THRU_SERVICE = "TrackAndTracePassThruService";
    /**
     * Default handed to the ComplaintService lookup for numeric service codes; getSAPArticleNumber
     * splits it on "/" and the text after the first slash becomes the SAP article id.
     */
    private static final String OTHER_SERVICE = "ovrigtPaket/300000340";
	/**
	 * Prefixes that isDanishDPD compares with the start of the first item's id; a match sets the
	 * DPD flag on the main service.
	 */
	private static final String[] DANISH_DPD_PARCELID_PREFIX = { "0500", "0501", "0502", "0503", "0504", "0505",
			"0506" };
	/**
	 * Production code assumed when the shipment has no service, so the Late rules then take the
	 * branch for codes other than the four listed ones.
	 */
	private static final String PRODUCTION_CODE_UNKNOWN = "Unknown";

	/**
	 * Configuration source for the consumer and channel ids of each request and for mapping
	 * numeric service codes to article values.
	 */
	@EJB(name = "ejb/configurationService")
    ConfigurationServiceRemoteI cs;

	/**
	 * Remote service that performs the tracking lookup; getParcelInformation maps its exceptions
	 * to ComplaintServiceException.
	 */
	@EJB
	TrackAndTracePassThruRemote nttPassThru;

	/**
	 * Consulted only to turn a consignor's production customer number into a SAP customer number
	 * when the SAP number is blank.
	 */
	@EJB
	KMR2CommunicatorRemoteI kmr2Communicator;

    /**
     * Formats each dimension in metres with exactly two decimals, using the JVM default locale's
     * symbols, so the decimal separator may be a comma.
     */
    private final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");

	@PostConstruct
	void initialize() {
		try {
			// Integer division means any start-up shorter than a second is logged as 0 seconds.
			long start = System.currentTimeMillis();
			log.debug("Initializing");
			// No initialization is needed, only logging.
			long end = System.currentTimeMillis();
			log.debug("Initializing done, took " + (end - start) / 1000 + " seconds.");
		}
		catch (RuntimeException e) {
			log.error("Failed to initialize.");
			// Rethrown after logging so the container still sees the failed initialisation.
			throw e;
		}
    }

	/**
	 * Help method for retrieving a parcel's weight, measurements and other information.
	 *
	 * @param parcelInformationResponse
	 *            The response object to which the retrieved data shall be added.
	 * @param aShipment
	 *            The ShipmentDto object from which the data shall be retrieved.
	 * @param parcelId
	 *            The parcel id.
	 * @return A ParcelInformationResponse containing the retrieved information.
	 */
	private ParcelInformationResponse retrieveWeightAndMeasurementsFromShipment(
			ParcelInformationResponse parcelInformationResponse, ShipmentDto aShipment, String parcelId) {
		ShipmentDto.Items items;
		boolean noItemFound = true;

		// When the matching item has no weight values, these defaults reach the Parcel unchanged:
		// weight 0 and a null unit.
		double weight = 0D;
		WeightUnit weightUnit = null;
		String size = "";

		// Use the assessed measurements unless stated measurements exist.
		items = aShipment.getItems();

		// A null item container is treated as an empty list, so the loop is skipped and the
		// shipment-level weight fallback below runs.
		for (ItemDto item : items != null ? items.getItem() : new ArrayList<ItemDto>()) {

			// We should use the item from the requested shipment
			if (!item.getItemId().equals(parcelId)) {
				continue;
			}

			// Assessed values are read first and stated values second, so when both exist a
			// non-blank stated size and a stated weight overwrite the assessed ones.
			MeasurementDto assessedMeasurement = item.getAssessedMeasurement();
			MeasurementDto statedMeasurement = item.getStatedMeasurement();

			if (assessedMeasurement != null) {
				DistanceDto width = assessedMeasurement.getWidth();
				DistanceDto length = assessedMeasurement.getLength();
				DistanceDto height = assessedMeasurement.getHeight();
				// createSizeString returns "" when all three dimensions are missing or zero, which
				// leaves size empty so the zero-size fallback can apply.
				size = createSizeString(width, length, height);

				// Weight
				WeightDto weightDto = assessedMeasurement.getWeight();
				if (weightDto != null && weightDto.getValue() != null) {
					weight = weightDto.getValue().doubleValue();
					// getWeightUnit maps a missing or unrecognised unit to KG.
					weightUnit = getWeightUnit(weightDto.getUnit());
				}
			}

			if (statedMeasurement != null) {
				DistanceDto statedWidth = statedMeasurement.getWidth();
				DistanceDto statedLength = statedMeasurement.getLength();
				DistanceDto statedHeight = statedMeasurement.getHeight();
				String statedSize = createSizeString(statedWidth, statedLength, statedHeight);

				// If the ntt driver has given the parcel size, we prefer that one:
				if (!StringUtils.isBlank(statedSize)) {
					size = statedSize;
				}

				WeightDto statedWeightDto = statedMeasurement.getWeight();
				if (statedWeightDto != null && statedWeightDto.getValue() != null) {
					weight = statedWeightDto.getValue().doubleValue();
					weightUnit = getWeightUnit(statedWeightDto.getUnit());
				}
			}

			// Also reached when only a stated measurement with no dimensions exists, so the Parcel
			// of a matched item always gets a non-empty size string.
			if (StringUtils.isEmpty(size)) {
				// No measurements available, fall back to a zero size
				size = "0 x 0 x 0";
			}

			XMLGregorianCalendar dropOffDate = item.getDropOffDate();
			// Dates are copied as they are, null included, replacing anything the response already
			// held.
			parcelInformationResponse.setDropOffDate(dropOffDate);

			XMLGregorianCalendar deliveryDate = item.getDeliveryDate();
			parcelInformationResponse.setDeliveryDate(deliveryDate);


			ItemDto.References references = item.getReferences();
			// Every reference of type "CU" sets the customer reference, so with several such
			// references the last one in the list wins.
			List<ReferenceDto> referenceList = references.getReference();
			for (ReferenceDto referenceDto : referenceList) {
				String type = referenceDto.getType();
				String value = referenceDto.getValue();
				if ("CU".equals(type)) {
					parcelInformationResponse.setCustomerReference(value);
				}
			}

			// A Parcel is built only for the first item whose id equals parcelId; break ignores
			// any later items with the same id.
			Parcel parcel = new Parcel();
			parcel.setWeight(weight);
			parcel.setWeightUnit(weightUnit);
			parcel.setSize(size);
			parcelInformationResponse.setParcel(parcel);
			noItemFound = false;
			break;
		}

		// No matching item: fall back on the shipment's total or assessed weight
		if (noItemFound) {
			WeightDto assessedWeightDto = aShipment.getAssessedWeight();
			WeightDto totalWeightDto = aShipment.getTotalWeight();
			// Total weight takes precedence, and assessed weight is consulted only when no total
			// weight object exists at all. Example: a total weight object with a null value and an
			// assessed weight of 2.5 leaves the total weight unset.
			if (totalWeightDto != null) {
				BigDecimal value = totalWeightDto.getValue();
				if (value != null) {
					parcelInformationResponse.setTotalWeight(value.doubleValue());
				}
			} else if (assessedWeightDto != null) {
				BigDecimal value = assessedWeightDto.getValue();
				if (value != null) {
					parcelInformationResponse.setTotalWeight(value.doubleValue());
				}
			}
		}

		// Returns the object it was given, now modified; when no item matched, no Parcel has been
		// set on it.
		return parcelInformationResponse;
	}

	/**
	 * Help method for retrieving a parcel's weight, measurements and other information.
	 * 
	 * @param parcelInformationResponse
	 *            The response object to which the retrieved data shall be added.
	 * @param aShipment
	 *            The ShipmentDto object from which the data shall be retrieved.
	 * @param parcelId
	 * 			  The parcel id.
	 * @return A ParcelInformationResponse containing the retrieved information.
	 */
	private ParcelInformationResponse retrieveWeightAndMeasurementsFromShipmentOld(
			ParcelInformationResponse parcelInformationResponse, ShipmentDto aShipment, String parcelId) {
		// Variant that reads the first item whatever parcelId is, always sets a Parcel, and takes
		// the total weight from the shipment alone.
		ShipmentDto.Items items;
		List<ItemDto> itemList;

		double weight = 0D;
		WeightUnit weightUnit = null;
		String size = "";

		// Use the assessed measurements of the first item unless stated
		// measurements exist.
		items = aShipment.getItems();
		itemList = items.getItem();

		int i = 0;
		if (itemList != null) {
			// i++ runs after get, so index 0, the first item, is the one read.
			ItemDto itemDto = itemList.get(i++);
			if (itemDto != null) {
				MeasurementDto assessedMeasurement = itemDto.getAssessedMeasurement();
				MeasurementDto statedMeasurement = itemDto.getStatedMeasurement();

				if (assessedMeasurement != null) {
					DistanceDto width = assessedMeasurement.getWidth();
					DistanceDto length = assessedMeasurement.getLength();
					DistanceDto height = assessedMeasurement.getHeight();
					size = createSizeString(width, length, height);

					// Vikt
					WeightDto weightDto = assessedMeasurement.getWeight();
					if (weightDto != null && weightDto.getValue() != null) {
						weight = weightDto.getValue().doubleValue();
						weightUnit = getWeightUnit(weightDto.getUnit());
					}
				}

				if (statedMeasurement != null) {
					DistanceDto statedWidth = statedMeasurement.getWidth();
					DistanceDto statedLength = statedMeasurement.getLength();
					DistanceDto statedHeight = statedMeasurement.getHeight();
					String statedSize = createSizeString(statedWidth, statedLength, statedHeight);
					//If the ntt driver has given the parcel size, we prefer that one:
					if (!StringUtils.isBlank(statedSize)) {
						size = statedSize;
					}

					WeightDto statedWeightDto = statedMeasurement.getWeight();
					if (statedWeightDto != null && statedWeightDto.getValue() != null) {
						weight = statedWeightDto.getValue().doubleValue();
						weightUnit = getWeightUnit(statedWeightDto.getUnit());
					}
				}

				if (StringUtils.isEmpty(size)) {
					// No measurements available, fall back to a zero size
					size = "0 x 0 x 0";
				}

				XMLGregorianCalendar dropOffDate = itemDto.getDropOffDate();
				parcelInformationResponse.setDropOffDate(dropOffDate);

				XMLGregorianCalendar deliveryDate = itemDto.getDeliveryDate();
				parcelInformationResponse.setDeliveryDate(deliveryDate);


				ItemDto.References references = itemDto.getReferences();
				List<ReferenceDto> referenceList = references.getReference();
				for (ReferenceDto referenceDto : referenceList) {
					String type = referenceDto.getType();
					String value = referenceDto.getValue();
					if ("CU".equals(type)) {
						parcelInformationResponse.setCustomerReference(value);
					}
				}


			}
		}
		// Take total weights.
		WeightDto weightDto = aShipment.getTotalWeight();
		// Only getTotalWeight is consulted here, with no assessed-weight fallback, and it is set
		// whether or not an item was read.
		if (weightDto != null) {
			BigDecimal value = weightDto.getValue();
			if (value != null) {
				parcelInformationResponse.setTotalWeight(value.doubleValue());
			}
		}

		// Built even when no item was read; the Parcel then holds weight 0, a null unit and an
		// empty size.
		Parcel parcel = new Parcel();
		parcel.setWeight(weight);
		parcel.setWeightUnit(weightUnit);
		parcel.setSize(size);
		parcelInformationResponse.setParcel(parcel);
		
		return parcelInformationResponse;
	}

	@SuppressWarnings("null")
	@Override
	public ParcelInformationResponse getParcelInformation(String parcelId, Locale locale,
			TypeOfComplaint typeOfComplaint) throws ComplaintServiceException {
		// Filled step by step below; the early exits for a missing shipment return new response
		// objects instead, but they come before any data is added.
		ParcelInformationResponse parcelInformationResponse = new ParcelInformationResponse();

		FindTrackingInformationByIdentifierRequest findTrackingInformationByIdentifierRequest = new FindTrackingInformationByIdentifierRequest();
		findTrackingInformationByIdentifierRequest.setIdentifier(parcelId);

		RequestContext requestContext = new RequestContext();

		// locale must not be null. Its toString form, e.g. "sv_SE", is sent as the request locale,
		// and its country also controls the Swedish country-code defaults and the rule check
		// below.
		requestContext.setLocale(locale.toString());

		// The consumer id is read without a default, unlike the channel id on the next lookup.
		String nttConsumerId = cs.getString(TRACK_AND_TRACE_PASS_THRU_SERVICE, STRING_CONSUMER_ID_COMPLAINT);
		requestContext.setConsumerId(nttConsumerId);

        String nttChannelId = cs.getString(TRACK_AND_TRACE_PASS_THRU_SERVICE, STRING_CHANNEL_ID_COMPLAINT, CHANNEL_ID_COMPLAINT_DEFAULT);
		requestContext.setChannelId(nttChannelId);

		findTrackingInformationByIdentifierRequest.setRequestContext(requestContext);

		// Do the call.
		TrackingInformationResponse trackingInformationResponse = null;
		try {
			// The call's duration is logged in whole seconds through integer division.
			long start = System.currentTimeMillis();
			log.debug("Calling NordicTrackAndTracePassThru.findTrackingInformationByIdentifier()");
			trackingInformationResponse = nttPassThru
					.findTrackingInformationByIdentifier(findTrackingInformationByIdentifierRequest);
			long end = System.currentTimeMillis();
			log.debug("Call to NordicTrackAndTracePassThru.findTrackingInformationByIdentifier() returned after "
					+ (end - start) / 1000 + " seconds.");
		}
		catch (PassThruException pte) {
			// PassThruException becomes FAILED_TO_GET_PARCEL_INFORMATION, and any other exception
			// becomes UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM; the specific catch has to stay
			// ahead of the generic one.
			log.error("Got exception when communicating with NTT", pte);
			String messageString = pte.getMessage();
			ComplaintServiceException cse = new ComplaintServiceException(messageString, ComplaintResponseError.FAILED_TO_GET_PARCEL_INFORMATION);
			throw cse;
		} catch (Exception e) {
			log.error("Unknown error when communicating with NTT", e);
			String messageString = e.getMessage();
			ComplaintServiceException cse = new ComplaintServiceException(messageString, ComplaintResponseError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
			throw cse;
		}

		// Any fault ends processing. The response then holds one Fault per NTT fault, with NTT's code
		// and message as its explanation and NTT's parameter values as its parameters, and no parcel
		// data.
		CompositeFault nttCompositeFault = trackingInformationResponse.getCompositeFault();
		if (nttCompositeFault != null) {
			se.brarafen.cisp.app.complaintservice.model.api.common.response.CompositeFault compositeFault = new se.brarafen.cisp.app.complaintservice.model.api.common.response.CompositeFault();
			CompositeFaultBase.Faults faults = nttCompositeFault.getFaults();
			List<Fault> faultList = faults.getFault();
			for (Fault fault : faultList) {
				FaultBase.ParamValues paramValues = fault.getParamValues();
				// A missing parameter container gives a fault with an empty parameter list; every
				// parameter that is copied is marked NOT_OK.
				List<ParamValue> paramValue = paramValues == null ? new ArrayList<ParamValue>() : paramValues.getParamValue();
				List<Parameter> parameters = new ArrayList<Parameter>();
				for (int i = 0; i < paramValue.size(); i++) {
					parameters.add(new Parameter(paramValue.get(i).getParam(), paramValue.get(i).getValue(), ParameterStatus.NOT_OK));
				}
				// The explanation joins code and message with ": ", so code "E1" and message "Not
				// found" give "E1: Not found".
				se.brarafen.cisp.app.complaintservice.model.api.common.response.Fault aFault = new se.brarafen.cisp.app.complaintservice.model.api.common.response.Fault(parameters, null, fault.getCode() + ": " + fault.getMessage());
				compositeFault.add(aFault);
			}
			// The status is set explicitly only on this path and by the Swedish rules; the other
			// paths keep whatever status the response was created with.
			parcelInformationResponse.setStatus(ResponseStatus.FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM);
			parcelInformationResponse.setCompositeFault(compositeFault);
			return parcelInformationResponse;
		}

		TrackingInformationResponse.Shipments shipments = trackingInformationResponse.getShipments();
		// Three separate checks produce the same NO_SHIPMENT_FOUND response: no shipment
		// container, an empty list, or a null first element.
		if (shipments == null) {
			String message = "Got no shipment from Nordic Track And trace, returning empty response";
			log.warn(message);
			return new ParcelInformationResponse(ResponseStatus.NO_SHIPMENT_FOUND, message);
		}

		List<ShipmentDto> shipmentList = shipments.getShipment();
		if (shipmentList.size() == 0) {
			String message = "Got no shipment from Nordic Track And trace, returning empty response";
			log.warn(message);
			return new ParcelInformationResponse(ResponseStatus.NO_SHIPMENT_FOUND, message);
		}

		// Only the first shipment is used and any further shipments are ignored.
		ShipmentDto aShipment = shipmentList.get(0);
		if (aShipment == null) {
			String message = "Got no shipment from Nordic Track And trace, returning empty response";
			log.warn(message);
			return new ParcelInformationResponse(ResponseStatus.NO_SHIPMENT_FOUND, message);
		}

		// Get weight, measurements, dates and customer reference of the parcel.
		parcelInformationResponse = retrieveWeightAndMeasurementsFromShipment(parcelInformationResponse, aShipment, parcelId);

		// Get the Estimated Time Of Arrival
		XMLGregorianCalendar estimatedTimeOfArrival = aShipment.getEstimatedTimeOfArrival();
		parcelInformationResponse.setEstimatedTimeOfArrival(estimatedTimeOfArrival);

		// Get the status
		ShipmentStatus status = aShipment.getStatus();
		parcelInformationResponse.setParcelStatus(status);


		// Description of tracking event:
		ShipmentDto.Items itemsForShipment = aShipment.getItems();
		if (itemsForShipment != null) {
			List<ItemDto> itemListForShipment = itemsForShipment.getItem();
			if (itemListForShipment == null) {
				parcelInformationResponse.setNrOfItems(0);
			}
			else {
				// The item count includes every list entry, null entries and items other than the
				// requested parcel.
				parcelInformationResponse.setNrOfItems(itemListForShipment.size());
				// Find the item in from the shipment that corresponds to our
				// parcelId
				Iterator<ItemDto> iteratorItemDto = itemListForShipment.iterator();
				boolean foundItem = false;
				// foundItem becomes true only when a matching item has at least one event, so a
				// matching item without events lets the search continue to later items with the
				// same id.
				while (foundItem == false && iteratorItemDto.hasNext()) {
					ItemDto itemDto = iteratorItemDto.next();
					if (itemDto != null && parcelId.equals(itemDto.getItemId())) {
						ItemDto.Events events = itemDto.getEvents();
						if (events != null) {
							List<TrackingEventDto> listTrackingEventDto = events.getEvent();
							if (listTrackingEventDto != null && listTrackingEventDto.size() > 0) {
								// The last event in list order is taken as the current
								// description; events are not sorted by time.
								TrackingEventDto lastTrackingEventDto = listTrackingEventDto
									.get(listTrackingEventDto.size() - 1);
								String eventDescription = lastTrackingEventDto.getEventDescription();
								parcelInformationResponse.setStatusDescription(eventDescription);
								foundItem = true;
							}
						}
					}
				}
			}
		}
		else {
			parcelInformationResponse.setNrOfItems(0);
		}


		// Get parcel service product code and SAP service id
		ServiceDto nttService = aShipment.getService();
		if (nttService != null) {
			String nttArticleNumber = nttService.getArticleNumber();
			String nttServiceName = nttService.getName();
			String nttServiceCode = nttService.getCode();
			String confValue = null;
			PostalService service = new PostalService();
			if (log.isDebugEnabled()) {
				log.debug("additional service code :" + nttServiceCode + "," + nttServiceName + "," + nttArticleNumber);
			}

			// Numeric codes are looked up in the ComplaintService configuration with OTHER_SERVICE
			// as the default, and the part after the first "/" becomes the SAP article id. Codes
			// that are null, empty or not purely digits keep the article number sent by the
			// tracking service.
			if (containsOnlyNumbers(nttServiceCode)) {
                //the input productCode must be numbers.
				confValue = cs.getString("ComplaintService", nttServiceCode, OTHER_SERVICE);
				String[] temp = getSAPArticleNumber(confValue);
				service.setSapArticleId(temp[1]);
			}
			else {
				service.setSapArticleId(nttArticleNumber);
			}

			service.setProductCode(nttServiceCode);
			service.setName(nttServiceName);
			parcelInformationResponse.setService(service);

			// Check if the parcel was a Danish DPD:
			service.setDPD(isDanishDPD(getItemIdFromShipment(aShipment)));
		}


		// Additional services keep only their name and product code, get no SAP article lookup,
		// and null entries are skipped.
		ShipmentDto.AdditionalServices additionalServices = aShipment.getAdditionalServices();

		if (additionalServices != null) {
			List<AdditionalServiceDto> nttAdditionalServiceList = additionalServices.getAdditionalService();
			if (nttAdditionalServiceList != null && nttAdditionalServiceList.size() > 0) {
				List<PostalService> additionalServiceList = new ArrayList<PostalService>();
				String code = null;
				String confValue = null;
				String[] temp = null;


				for (AdditionalServiceDto additionalServiceDto : nttAdditionalServiceList) {
					PostalService anAdditionalService = new PostalService();
					if (additionalServiceDto != null) {
						code = additionalServiceDto.getCode();
						if (log.isDebugEnabled()) {
							log.debug("additional service code :" + additionalServiceDto.getCode() + ","
									+ additionalServiceDto.getName());
						}

						anAdditionalService.setName(additionalServiceDto.getName());
						anAdditionalService.setProductCode(additionalServiceDto.getCode());

						additionalServiceList.add(anAdditionalService);
					}
				}
				// Set only when at least one entry came back; otherwise the response's
				// additional-service list is left untouched.
				parcelInformationResponse.setAdditionalServiceList(additionalServiceList);
			}
		}

		ConsignorDto consignor = aShipment.getConsignor();
		if (consignor != null) {
			String consignorName = consignor.getName();
			AddressDto consignorAddress = consignor.getAddress();
			ContactDto consignorContact = consignor.getContact();
			CustomerDto consignorCustomer = consignor.getCustomer();

			Party sender = new Party();
			// The consignor's full name goes into the first-name field.
			sender.setFirstName(consignorName);
			boolean gotCustomerNumber = false;
			// The sender id is the SAP customer number if present, otherwise the KMR2 result for
			// the production customer number. A KMR2Exception is only logged and leaves the id
			// blank, so processing continues.
			if (consignorCustomer != null) {
				String id = consignorCustomer.getSapCustomerNumber();
				if (StringUtils.isBlank(id)) {
					// Fall back on customer #.
					String productionCustomerNumber = consignorCustomer.getProductionCustomerNumber();
					if (StringUtils.isNotBlank(productionCustomerNumber)) {
						// Send in the production customer number to KMR2 and
						// request back the SAP customer number.
						try {
							id = kmr2Communicator.getCustomerNumberByOrfaNumber(productionCustomerNumber,
									BusinessUnit.LOAB);
						}
						catch (KMR2Exception e) {
							log.error("Failed to get customernumber from orfa: " + productionCustomerNumber, e);
						}
					}
				}
				// Remains false when there is no customer object, which lets the Swedish
				// country-code default below apply.
				gotCustomerNumber = StringUtils.isNotBlank(id);
				sender.setId(id);
			}

			if (consignorAddress != null) {
				String address = consignorAddress.getStreet1();
				// StringUtils.isEmpty treats only null and "" as empty, so a street1 made of
				// spaces is kept rather than replaced by street2.
				if (StringUtils.isEmpty(address)) {
					// Send in street2 if we don't have a the address in street1
					address = consignorAddress.getStreet2();
				}
				sender.setAddress(address);

				String postalCode = consignorAddress.getPostCode();
				sender.setPostalCode(postalCode);

				String city = consignorAddress.getCity();
				sender.setCity(city);

				Country country = new Country();
				country.setName(consignorAddress.getCountry());

				// If we're dealing with a Swedish customer and the NTT driver didn't get the country code right, we set it.
				String countryCode = consignorAddress.getCountryCode();
				// Defaults to "SE" only when the locale country is SE, no customer number was
				// resolved, and the received code is null, empty or whitespace. Example: locale
				// sv_SE, no customer number and a null code give "SE"; the same case with a
				// resolved customer number keeps null.
				if ("SE".equalsIgnoreCase(locale.getCountry()) && !gotCustomerNumber &&
						StringUtils.isBlank(countryCode)) {
					countryCode = "SE";
				}
				country.setCode(countryCode);

				sender.setCountry(country);
			}
			if (consignorContact != null) {
				String telephone = consignorContact.getPhone();
				// If we didn't get the landline number, take the mobile one.
				if (StringUtils.isEmpty(telephone)) {
					telephone = consignorContact.getMobilePhone();
				}
				sender.setTelephone(telephone);
				String email = consignorContact.getEmail();
				sender.setEmail(email);
			}
			parcelInformationResponse.setSender(sender);
		}

		ConsigneeDto consignee = aShipment.getConsignee();
		if (consignee != null) {
			String consigneeName = consignee.getName();
			AddressDto consigneeAddress = consignee.getAddress();
			ContactDto consigneeContact = consignee.getContact();

			Party receiver = new Party();
			// Unlike the sender, the receiver never gets an id, and its "SE" default below does
			// not depend on a customer number.
			receiver.setFirstName(consigneeName);

			if (consigneeAddress != null) {
				String address = consigneeAddress.getStreet1();
				if (StringUtils.isEmpty(address)) {
					// Send in street2 if we don't have a the address in street1
					address = consigneeAddress.getStreet2();
				}
				receiver.setAddress(address);

				String postalCode = consigneeAddress.getPostCode();
				receiver.setPostalCode(postalCode);

				String city = consigneeAddress.getCity();
				receiver.setCity(city);

				Country country = new Country();
				String countryCode = consigneeAddress.getCountryCode();

				// If we're dealing with a Swedish customer, not gotten the country code, we set it.
				if ("SE".equalsIgnoreCase(locale.getCountry()) &&
						(countryCode == null || StringUtils.isBlank(countryCode))) {
					countryCode = "SE";
				}
				country.setName(consigneeAddress.getCountry());
				country.setCode(countryCode);
				receiver.setCountry(country);
			}
			if (consigneeContact != null) {
				String telephone = consigneeContact.getPhone();
				// If we didn't get the landline number, take the mobile one.
				if (StringUtils.isEmpty(telephone)) {
					telephone = consigneeContact.getMobilePhone();
				}
				receiver.setTelephone(telephone);
				String email = consigneeContact.getEmail();
				receiver.setEmail(email);
			}
			parcelInformationResponse.setReceiver(receiver);
		}

		// Runs last, after all fields are filled, and overwrites only status and message, so
		// parcel data stays in the response even when a complaint is refused; a null result leaves
		// the status untouched.
		if ("SE".equalsIgnoreCase(locale.getCountry())) {
			// Additional complaint rules for Sweden.
			ParcelInformationResponse response = validateSwedishComplaintRules(aShipment, typeOfComplaint);
			if (response != null) {
				parcelInformationResponse.setStatus(response.getStatus());
				parcelInformationResponse.setStatusMsg(response.getStatusMsg());
			}
		}


		return parcelInformationResponse;
	}

	/**
	 * @param parcelId
	 *            the parcel ID to check
	 * @return true if the parcel is from DPD and sent from denmark
	 */
	protected boolean isDanishDPD(String parcelId) {

		// Matching is a plain startsWith over the prefix array, so "0503123" matches while
		// "503123" does not.
		if (parcelId == null) {
			return false;
		}

		if (DANISH_DPD_PARCELID_PREFIX == null) {
			String errorMessage = "DPD PREFIX List is null, returning false!";
			log.error(errorMessage);
			return false;
		}

		for (int i = 0; i < DANISH_DPD_PARCELID_PREFIX.length; i++) {
			if (parcelId.startsWith(DANISH_DPD_PARCELID_PREFIX[i])) {
				return true;
			}
		}
		return false;
	}



	/**
	 * Additional rules for complaint creation for Sweden.
	 * 
	 * @param shipment
	 *            the shipment for which we should create the complaint
	 * @param typeOfComplaint
	 *            the type of complaint the user wants to create
	 * @return null if it is allowed to create a complaint, otherwise
	 *         ParcelInformationResponse with status set to COMPLAINT_CREATION_NOT_ALLOWED
	 */
	protected ParcelInformationResponse validateSwedishComplaintRules(ShipmentDto shipment, TypeOfComplaint typeOfComplaint) {

		ServiceDto service = shipment.getService();
		// Can still become null if the service carries no code; the Late branch compares with
		// literal.equals, so a null code simply matches none of the four listed codes.
		String productionCode = PRODUCTION_CODE_UNKNOWN;
		if (service != null) {
			productionCode = shipment.getService().getCode();
		}

		XMLGregorianCalendar originalEstimatedTimeOfArrival = shipment.getOriginEstimatedTimeOfArrival();
		Calendar originalEta = null;
		// The XML times are converted through Utils and Calendar.getInstance, giving Calendars in
		// the JVM default time zone; a null XML value leaves its Calendar null.
		if (originalEstimatedTimeOfArrival != null) {
			originalEta = Calendar.getInstance();
			originalEta.setTime(Utils.convertXMLGregorianCalendarToDate(originalEstimatedTimeOfArrival));
		}


		XMLGregorianCalendar rta = shipment.getRealTimeOfArrival();
		Calendar realTimeOfArrival = null;
		if (rta != null) {
			realTimeOfArrival = Calendar.getInstance();
			realTimeOfArrival.setTime(Utils.convertXMLGregorianCalendarToDate(rta));
		}

		// Read once, so every comparison in the switch uses the same instant.
		Calendar rightNow = Calendar.getInstance();
		String message = null;

		Calendar latestDateToCreateComplaint = null;
		Calendar earliestDateToCreateComplaint = null;

		// Taken from the shipment's first item only; null when that item has no delivery date.
		Calendar deliveryDate = getDeliveryDateFromShipment(shipment);

		// Each case returns COMPLAINT_CREATION_NOT_ALLOWED at the first rule that fails, and
		// leaving the switch returns null, meaning allowed; types not listed always pass. A null
		// typeOfComplaint throws NullPointerException at the switch.
		switch (typeOfComplaint) {
			case MissingPackage:
				ShipmentStatus status = shipment.getStatus();
				if (ShipmentStatus.DELIVERED.equals(status)) {
					message = "Cannot create a complaint for Missing Package when item is delivered.";
					return new ParcelInformationResponse(ResponseStatus.COMPLAINT_CREATION_NOT_ALLOWED,
							typeOfComplaint.name() + ": " + message);
				}
				if (originalEta == null) {
					// Item not delivered yet and we don't have an ETA -> we need an event on the consignment for anytime to create a complaint
					Calendar firstRegisteredEventDate = getFirstRegisteredEventDate(shipment);
					if (firstRegisteredEventDate != null) {
						earliestDateToCreateComplaint = (Calendar) firstRegisteredEventDate
								.clone();
						// Add 7 working days to the first event date.
						addWorkingDaysToCalendar(earliestDateToCreateComplaint, 7);
					}
				}
				else {
					earliestDateToCreateComplaint = (Calendar) originalEta.clone();
					// Starts the threshold at 00:01 on the ETA day; seconds and milliseconds keep
					// the ETA's values. Example: ETA Thursday 14:00 becomes Thursday 00:01, and
					// five working days give the next Thursday 00:01, before which the complaint
					// is refused.
					earliestDateToCreateComplaint.set(Calendar.HOUR_OF_DAY, 0);
					earliestDateToCreateComplaint.set(Calendar.MINUTE, 1);
					// Add 5 working days to the original ETA.
					addWorkingDaysToCalendar(earliestDateToCreateComplaint, 5);
				}
				if (earliestDateToCreateComplaint != null) {
					if (rightNow.compareTo(earliestDateToCreateComplaint) < 0) {
						message = "It is too early to create a complaint";
						return new ParcelInformationResponse(ResponseStatus.COMPLAINT_CREATION_NOT_ALLOWED,
								typeOfComplaint.name() + ": " + message);
					}
				}
				else {
					message = "ETA missing and no event registered for the package, complaint can not be created";
					return new ParcelInformationResponse(ResponseStatus.COMPLAINT_CREATION_NOT_ALLOWED,
							typeOfComplaint.name() + ": " + message);
				}
				break;
			case MissingContent:
				// Either a DELIVERED status or a delivery date counts as delivered. A DELIVERED
				// status without a date passes with no deadline check.
				if (ShipmentStatus.DELIVERED != shipment.getStatus() && deliveryDate == null) {
					message = "Shipment has not been delivered.";
					return new ParcelInformationResponse(ResponseStatus.COMPLAINT_CREATION_NOT_ALLOWED,
							typeOfComplaint.name() + ": " + message);
				}
				if (deliveryDate != null) {
					latestDateToCreateComplaint = (Calendar) deliveryDate.clone();
					latestDateToCreateComplaint.set(Calendar.HOUR_OF_DAY, 23);
					latestDateToCreateComplaint.set(Calendar.MINUTE, 59);
					// The deadline is the delivery day at 23:59 plus eight working days. Example:
					// delivered Friday gives Wednesday 23:59 of the second week after.
					addWorkingDaysToCalendar(latestDateToCreateComplaint, 8);
					if (rightNow.compareTo(latestDateToCreateComplaint) > 0) {
						message = "Latest date to create a complaint has passed";
						return new ParcelInformationResponse(ResponseStatus.COMPLAINT_CREATION_NOT_ALLOWED,
								typeOfComplaint.name() + ": " + message);
					}
				}
				break;
			case Late:

				// For production codes 14, 15, 31 and 35 only a delivered shipment counts,
				// for the others also one available for delivery.
				if ("14".equals(productionCode)
						|| "15".equals(productionCode)
						|| "31".equals(productionCode)
						|| "35".equals(productionCode)) {

					// For these codes, AVAILABLE_FOR_DELIVERY alone is refused. A DELIVERED status
					// with neither date passes but leaves latestDateToCreateComplaint null, so no
					// deadline applies.
					if (ShipmentStatus.DELIVERED == shipment.getStatus()
							|| deliveryDate != null
							|| realTimeOfArrival != null) {
						if (deliveryDate == null) {
							// Without a delivery date, the real time of arrival stands in for it
							// in both the deadline and the in-time check below.
							deliveryDate = realTimeOfArrival;
						}
						if (deliveryDate != null) {
							latestDateToCreateComplaint = (Calendar) deliveryDate.clone();
						}
					}
					else {
						message = "Shipment has not been delivered and is not available for delivery.";
						return new ParcelInformationResponse(ResponseStatus.COMPLAINT_CREATION_NOT_ALLOWED,
								typeOfComplaint.name() + ": " + message);
					}
				}
				else {
					if (ShipmentStatus.DELIVERED == shipment.getStatus()
							|| ShipmentStatus.AVAILABLE_FOR_DELIVERY == shipment.getStatus()
							|| deliveryDate != null
							|| realTimeOfArrival != null) {
						if (deliveryDate == null) {
							deliveryDate = realTimeOfArrival;
						}
						if (deliveryDate != null) {
							latestDateToCreateComplaint = (Calendar) deliveryDate.clone();
						}
					}
					else {
						message = "Shipment has not been delivered and is not available for delivery.";
						return new ParcelInformationResponse(ResponseStatus.COMPLAINT_CREATION_NOT_ALLOWED,
								typeOfComplaint.name() + ": " + message);
					}
				}

				// Full timestamps are compared, and delivery at or before the original ETA is
				// refused; with no ETA this check is skipped.
				if (originalEta != null
						&& deliveryDate != null
						&& (deliveryDate.compareTo(originalEta) <= 0)) {
					message = "Shipment was delivered in time.";
					return new ParcelInformationResponse(ResponseStatus.COMPLAINT_CREATION_NOT_ALLOWED,
							typeOfComplaint.name() + ": " + message);
				}
				if (latestDateToCreateComplaint != null) {
					// Changes the clone, not deliveryDate: the delivery day at 23:59 plus seven
					// working days.
					latestDateToCreateComplaint.set(Calendar.HOUR_OF_DAY, 23);
					latestDateToCreateComplaint.set(Calendar.MINUTE, 59);
					addWorkingDaysToCalendar(latestDateToCreateComplaint, 7);
					if (rightNow.compareTo(latestDateToCreateComplaint) > 0) {
						message = "Latest date to create a complaint has passed";
						return new ParcelInformationResponse(ResponseStatus.COMPLAINT_CREATION_NOT_ALLOWED,
								typeOfComplaint.name() + ": " + message);
					}
				}
				break;
			case CashOnDelivery:
				if (ShipmentStatus.DELIVERED != shipment.getStatus() && deliveryDate == null) {
					message = "Shipment has not been delivered.";
					return new ParcelInformationResponse(ResponseStatus.COMPLAINT_CREATION_NOT_ALLOWED,
							typeOfComplaint.name() + ": " + message);
				}
				if (deliveryDate != null) {
					latestDateToCreateComplaint = (Calendar) deliveryDate.clone();
					// Adds three calendar months, not working days. Calendar.add clamps the day of
					// month, so 30 November becomes the last day of February.
					latestDateToCreateComplaint.add(Calendar.MONTH, 3);
					latestDateToCreateComplaint.set(Calendar.HOUR_OF_DAY, 23);
					latestDateToCreateComplaint.set(Calendar.MINUTE, 59);
					if (rightNow.compareTo(latestDateToCreateComplaint) > 0) {
						message = "Latest date to create a complaint has passed";
						return new ParcelInformationResponse(ResponseStatus.COMPLAINT_CREATION_NOT_ALLOWED,
								typeOfComplaint.name() + ": " + message);
					}
				}
				break;

			case DamagedPackage:
				// Without a delivery date the real time of arrival is used instead
				if (ShipmentStatus.DELIVERED != shipment.getStatus() && deliveryDate == null && realTimeOfArrival == null) {
					message = "Shipment has not been delivered.";
					return new ParcelInformationResponse(ResponseStatus.COMPLAINT_CREATION_NOT_ALLOWED, message);
				}

				// As in Late, the real time of arrival is used when no delivery date exists; a
				// DELIVERED status with neither date passes with no deadline.
				if (deliveryDate == null) {
					deliveryDate = realTimeOfArrival;
				}

				if (deliveryDate != null) {
					latestDateToCreateComplaint = (Calendar) deliveryDate.clone();
					latestDateToCreateComplaint.set(Calendar.HOUR_OF_DAY, 23);
					latestDateToCreateComplaint.set(Calendar.MINUTE, 59);
					// 7 working days after this date:
					addWorkingDaysToCalendar(latestDateToCreateComplaint, 7);

					if (rightNow.compareTo(latestDateToCreateComplaint) > 0) {
						message = "Latest date to create a complaint has passed";
						return new ParcelInformationResponse(ResponseStatus.COMPLAINT_CREATION_NOT_ALLOWED,
								typeOfComplaint.name() + ": " + message);
					}
				}
				break;
			default:
				break;
		}
		// null tells the caller that no rule refused the complaint.
		return null;
	}

	/**
	 * @param shipment
	 * @return The item id or null if the getItemId call returns null, or if
	 *         items is null, or the items list is empty.
	 */
	private String getItemIdFromShipment(ShipmentDto shipment) {
		// Only the first item is examined, and a null first element also gives null.
		if (shipment != null) {
			ShipmentDto.Items items = shipment.getItems();
			List<ItemDto> itemList = items != null ? items.getItem() : null;
			if (itemList != null && itemList.size() > 0) {
				ItemDto itemDto = itemList.get(0);
				if (itemDto != null) {
					return itemDto.getItemId();
				}
			}
		}
		return null;
	}

	/**
	 * @return a Calendar object for the delivery date or null if the shipment
	 *         hasn't been delivered, or if the supplied Shipment object was
	 *         null, or if the expected object structure wasn't found in the
	 *         Shipment object.
	 */
	private Calendar getDeliveryDateFromShipment(ShipmentDto shipment) {
		if (shipment == null) {
			return null;
		}
		Calendar calendar = null;

		ShipmentDto.Items items = shipment.getItems();
		if (items != null) {
			List<ItemDto> itemList = items.getItem();
			if (itemList != null) {
				// Only index 0 is examined, so a first item without a delivery date yields null
				// even if later items carry one.
				int i = 0;
				if (i < itemList.size()) {
					ItemDto itemDto = itemList.get(i);
					XMLGregorianCalendar deliveryDate = itemDto.getDeliveryDate();
					Date date = Utils.convertXMLGregorianCalendarToDate(deliveryDate);
					if (date == null) {
						return null; // Parcel not delivered yet
					}
					calendar = Calendar.getInstance();
					calendar.setTime(date);

					return calendar;
				}
			}
		}
		return null;
	}

	/**
	 * @param shipment
	 * @return the earliest date from all events for the parcel, or null
	 */
	protected Calendar getFirstRegisteredEventDate(ShipmentDto shipment) {
		// shipment is dereferenced without a check, so callers must pass a non-null value.
		ShipmentDto.Items items = shipment.getItems();
		List<ItemDto> itemList = items != null ? items.getItem() : new ArrayList<ItemDto>();
		Calendar earliestCalendar = null;
		Date earliestDate = null;
		for (int itemIndex = 0; itemIndex < itemList.size(); itemIndex++) {
			ItemDto itemDto = itemList.get(itemIndex);
			ItemDto.Events events = itemDto.getEvents();
			List<TrackingEventDto> eventList = events != null ? events.getEvent() : new ArrayList<TrackingEventDto>();
			for (int eventIndex = 0; eventIndex < eventList.size(); eventIndex++) {
				TrackingEventDto trackingEventDto = eventList.get(eventIndex);
				XMLGregorianCalendar eventTime = trackingEventDto.getEventTime();
				Date eventDate = Utils.convertXMLGregorianCalendarToDate(eventTime);
				if (eventDate != null) {
					// Keeps the minimum over every event of every item and skips events whose time
					// converts to null; on equal times the first one seen stays. Example: events
					// at 12:00, 09:00 and 15:00 give 09:00.
					if (earliestDate == null || eventDate.compareTo(earliestDate) < 0) {
						earliestDate = eventDate;
					}
				}
			}
		}
		if (earliestDate != null) {
			earliestCalendar = Calendar.getInstance();
			earliestCalendar.setTime(earliestDate);
		}
		return earliestCalendar;
	}

	/**
	 * Add a certain number of working days to a Calendar object.
	 *
	 * @param calendar
	 *            the calendar object to which we should add days
	 * @param nrOfWorkingDays
	 *            the number of working days to add to the calendar
	 */
	private void addWorkingDaysToCalendar(Calendar calendar, int nrOfWorkingDays) {
		int nrOfDaysAdded = 0;
		if (calendar == null) {
			return;
		}
		// Advances one day at a time and counts only Monday to Friday, keeping the time of day.
		// Example: Friday plus one working day is Monday. Zero or a negative count leaves the
		// calendar unchanged, and callers clone before calling because the argument is changed in
		// place.
		while (nrOfDaysAdded < nrOfWorkingDays) {
			calendar.add(Calendar.DAY_OF_YEAR, 1);
			if (isWorkingDay(calendar)) {
				nrOfDaysAdded++;
			}
		}
	}

	/**
	 * Checks if a certain date is a working day or not. Public holidays not considered.
	 *
	 * @param latestDateToCreateComplaint
	 *            the date to check
	 * @return true if a working day, otherwise false
	 */
	private boolean isWorkingDay(Calendar latestDateToCreateComplaint) {
		if (latestDateToCreateComplaint == null) {
			return false;
		}
		// Only the day of week is checked; public holidays count as working days.
		int dayOfWeek = latestDateToCreateComplaint.get(Calendar.DAY_OF_WEEK);
		switch (dayOfWeek) {
			case Calendar.MONDAY:
			case Calendar.TUESDAY:
			case Calendar.WEDNESDAY:
			case Calendar.THURSDAY:
			case Calendar.FRIDAY:
				return true;
			default:
				return false;
		}
	}

	private WeightUnit getWeightUnit(se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.WeightUnit unit) {
		if (unit == null) {
			return WeightUnit.KG;
		}
		// Any constant other than G and KG falls to KG, the same result as a null unit.
		switch (unit) {
			case G:
				return WeightUnit.G;
			case KG:
				return WeightUnit.KG;
			default:
				return WeightUnit.KG;
		}
	}

	private String createSizeString(DistanceDto widthDto, DistanceDto lengthDto, DistanceDto heightDto) {

		// Each dimension is converted to metres and formatted in the order width x length x
		// height. Example: width 30 CM, length 0.4 M and a missing height give "0.30 x 0.40 x
		// 0.00".
		String width = twoDecimalFormat.format(getDistanceInMetres(widthDto));
        String length = twoDecimalFormat.format(getDistanceInMetres(lengthDto));
        String height = twoDecimalFormat.format(getDistanceInMetres(heightDto));

        // Returns "" only when all three dimensions are zero or below, so a single positive
        // dimension is enough for a size string.
        if((getDistanceInMetres(widthDto) <= 0.0)
                && (getDistanceInMetres(lengthDto) <= 0.0)
                && (getDistanceInMetres(heightDto) <= 0.0)){
            return "";
        }else{
            return width + " x " + length + " x " + height;
        }

	}

	/**
	 * A null DTO or value gives 0, and a null unit or one not listed is taken as metres. Example:
	 * 250 MM becomes 0.25.
	 */
	private double getDistanceInMetres(DistanceDto distanceDto) {
		if (distanceDto != null) {
			DistanceUnit distanceUnit = distanceDto.getUnit();
			double distance = 0.0D;
			BigDecimal distanceValue = distanceDto.getValue();
			if (distanceValue != null) {
				distance = distanceValue.doubleValue();
			}
			if (distanceUnit == null) {
				return distance;
			}
			switch (distanceUnit) {
				case M:
					return distance;
				case DM:
					return distance / 10;
				case CM:
					return distance / 100;
				case MM:
					return distance / 1000;
				default:
					return distance;
			}
		}
		return 0.0D;
	}

	private String[] getSAPArticleNumber(String confValue) {
		String delimiter = "/";
		// String.split takes a regular expression in which "/" has no special meaning, and
		// trailing empty parts are dropped; the caller reads index 1.
		String[] temp = confValue.split(delimiter);
		return temp;
	}

    public boolean containsOnlyNumbers(String productCode) {

        // Null and empty codes return false, so they keep the article number sent by the tracking
        // service.
        if (productCode == null || productCode.length() == 0) {
            return false;
        }

        for (int i = 0; i < productCode.length(); i++) {
            // Character.isDigit also accepts digits from non-Latin scripts, not only 0 to 9.
            if (!Character.isDigit(productCode.charAt(i))) {
                return false;
            }
        }

        return true;
    }
    
}
