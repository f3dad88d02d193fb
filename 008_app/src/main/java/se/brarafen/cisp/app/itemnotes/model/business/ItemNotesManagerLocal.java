/*
 * Declares the local business contract of the item-notes component: each business operation takes
 * its own request object, returns a matching response object and declares which checked exceptions
 * callers must handle. Every operation before the system-functions marker declares
 * BeanValidationException. The system functions after it take no request object and mostly return
 * plain strings.
 */
package se.brarafen.cisp.app.itemnotes.model.business;

import java.util.Date;

import se.brarafen.cisp.app.itemnotes.exception.ItemNotesInternalFunctionalException;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesTechnicalException;
import se.brarafen.cisp.app.itemnotes.model.business.request.FindConsignmentsRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.FindReceivingPlaceRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.GetAvailableOrderLabelsRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.GetConfigurationItemsRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.GetInfoAboutPossibleReceivingPlacesRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.GetItemNotesPDFRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.InformChangedInCartRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.InformPutInCartRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.OrderLabelsRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.RegretPurchaseRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.SetBuyerEMailRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.SetFromAddressEMailRequest;
import se.brarafen.cisp.app.itemnotes.model.business.response.FindConsignmentsResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.FindReceivingPlaceResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetAvailableOrderLabelsResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetConfigurationItemsResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetDBConnectionInfoResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetInfoAboutPossibleReceivingPlacesResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetItemNotesPDFResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetStatisticsResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.InformChangedInCartResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.InformPutInCartResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.OrderLabelsResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.RegretPurchaseResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.SetBuyerEMailResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.SetFromAddressEMailResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.ValidateInformPutInCartResponse;
import se.brarafen.cisp.app.produce.model.business.request.ProduceRequest;
import se.brarafen.cisp.app.produce.model.business.response.ProduceResponse;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

public interface ItemNotesManagerLocal {

	/**
	 * findConsignments declares all three checked exception types, like most operations that reach
	 * external data.
	 */
	FindConsignmentsResponse findConsignments(FindConsignmentsRequest findConsignmentsRequest)
			throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException, BeanValidationException;

	/**
	 * informPutInCart, setBuyerEMail, setFromAddressEMail and informChangedInCart declare no
	 * ItemNotesTechnicalException, so implementations cannot throw it from these as a checked
	 * exception.
	 */
	InformPutInCartResponse informPutInCart(InformPutInCartRequest informPutInCartRequest)
			throws ItemNotesInternalFunctionalException, BeanValidationException;

	SetBuyerEMailResponse setBuyerEMail(SetBuyerEMailRequest setBuyerEMailRequest)
			throws ItemNotesInternalFunctionalException, BeanValidationException;

	SetFromAddressEMailResponse setFromAddressEMail(SetFromAddressEMailRequest setFromAddressEMailRequest)
			throws ItemNotesInternalFunctionalException, BeanValidationException;

	/**
	 * Takes the same request type as informPutInCart but returns its own validation response. It
	 * declares only BeanValidationException, so functional and technical failures cannot leave it
	 * as checked exceptions.
	 */
	ValidateInformPutInCartResponse validateInformPutInCart(InformPutInCartRequest informPutInCartRequest)
			throws BeanValidationException;

	InformChangedInCartResponse informChangedInCart(InformChangedInCartRequest informChangedInCartRequest)
			throws ItemNotesInternalFunctionalException, BeanValidationException;

	/**
	 * produce uses request and response types from the produce package, not the item-notes request
	 * and response packages.
	 */
	ProduceResponse produce(ProduceRequest produceRequest) throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException, BeanValidationException;

	RegretPurchaseResponse regretPurchase(RegretPurchaseRequest regretPurchaseRequest)
			throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException, BeanValidationException;

	FindReceivingPlaceResponse findReceivingPlace(FindReceivingPlaceRequest findReceivingPlaceRequest)
			throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException, BeanValidationException;

	GetInfoAboutPossibleReceivingPlacesResponse getInfoAboutPossibleReceivingPlaces(
			GetInfoAboutPossibleReceivingPlacesRequest getInfoAboutPossibleReceivingPlacesRequest)
					throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException, BeanValidationException;

	/**
	 * Uses the same request and response types as FrakthandlingsManager.getItemNotesPDF, whose
	 * response carries the PDF as base64 text. BeanValidationException is declared here in
	 * addition to the two exceptions that method throws.
	 */
	GetItemNotesPDFResponse getItemNotesPDF(GetItemNotesPDFRequest getItemNotesPDFRequest)
			throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException, BeanValidationException;

	/**
	 * orderLabels and getAvailableOrderLabels each have their own request and response pair and
	 * declare all three checked exception types.
	 */
	OrderLabelsResponse orderLabels(OrderLabelsRequest orderLabelsRequest) throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException, BeanValidationException;

	GetAvailableOrderLabelsResponse getAvailableOrderLabels(GetAvailableOrderLabelsRequest getAvailableOrderLabelsRequest)
			throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException, BeanValidationException;

	GetConfigurationItemsResponse getConfigurationItems(GetConfigurationItemsRequest getConfigurationItemsRequest)
			throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException, BeanValidationException;

	// --- System functions start --- //

	GetDBConnectionInfoResponse getDBConnectionInfo() throws ItemNotesInternalFunctionalException;

	/**
	 * The string-returning system functions declare no checked exceptions, so callers need no try
	 * blocks and only unchecked exceptions can escape them.
	 */
	String getSapAddress();

	String getsIDeliveredServiceRequestOs();

	String sendTestTransactionToSap();

	String getPabloStatus();

	String systemGetTimeForFirstCall();

	String getFrakthandlingsServiceAddress();

	String getInlamningsServiceAddress();

	String getKundtjanstServiceAddress();

	String getSkickaServiceAddress();

	/**
	 * Takes a start and end date and declares no BeanValidationException, unlike the business
	 * operations. Its signature matches getStatistics in ItemNotesManagerRemote, so one
	 * implementing class can satisfy both interfaces with a single method.
	 */
	GetStatisticsResponse getStatistics(Date startDate, Date endDate)
			throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException;

	// --- System functions end --- //

}
