/*
 * Declares the operations of the item notes service as one Java interface, with no logic of its
 * own. Most operations take one request object and return a matching response object. All of those
 * except the validation call declare ItemNotesTechnicalException. A second group takes no
 * arguments and returns strings, AddressInfo records, connection info or statistics. Most of that
 * group declare no checked exception, so their callers can only see unchecked ones.
 */
package se.brarafen.cisp.app.itemnotes.model;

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
import se.brarafen.cisp.app.itemnotes.model.business.response.AddressInfo;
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

/**
 * Callers depend only on these signatures. Changing a parameter or thrown type here forces every
 * implementation and every caller to change with it.
 */
public interface ItemNotesServiceEndpoint {
	/**
	 * Each call has its own request and response class, paired one to one, so a new field for one
	 * call belongs on those classes rather than on this signature.
	 */
	FindConsignmentsResponse findConsignments(
			FindConsignmentsRequest findConsignmentsRequest)
			throws ItemNotesTechnicalException;

	/**
	 * Shares its request type with validateInformPutInCart, so any field added to
	 * InformPutInCartRequest reaches both calls.
	 */
	InformPutInCartResponse informPutInCart(
			InformPutInCartRequest informPutInCartRequest)
			throws ItemNotesTechnicalException;

	SetFromAddressEMailResponse setFromAddressEMail(
			SetFromAddressEMailRequest setFromAddressEMailRequest)
			throws ItemNotesTechnicalException;

	SetBuyerEMailResponse setBuyerEMail(
			SetBuyerEMailRequest setBuyerEMailRequest)
			throws ItemNotesTechnicalException;

	/**
	 * Takes the same request as informPutInCart but returns its own response type and declares no
	 * checked exception. An implementation therefore cannot throw ItemNotesTechnicalException from
	 * here without changing this signature.
	 */
	ValidateInformPutInCartResponse validateInformPutInCart(
			InformPutInCartRequest informPutInCartRequest);

	InformChangedInCartResponse informChangedInCart(
			InformChangedInCartRequest informChangedInCartRequest)
			throws ItemNotesTechnicalException;

	RegretPurchaseResponse regretPurchase(
			RegretPurchaseRequest regretPurchaseRequest)
			throws ItemNotesTechnicalException;

	FindReceivingPlaceResponse findReceivingPlace(
			FindReceivingPlaceRequest findReceivingPlaceRequest)
			throws ItemNotesTechnicalException;

	GetInfoAboutPossibleReceivingPlacesResponse getInfoAboutPossibleReceivingPlaces(
			GetInfoAboutPossibleReceivingPlacesRequest getInfoAboutPossibleReceivingPlacesRequest)
			throws ItemNotesTechnicalException;

	GetItemNotesPDFResponse getItemNotesPDF(
			GetItemNotesPDFRequest getItemNotesPDFRequest)
			throws ItemNotesTechnicalException;

	OrderLabelsResponse orderLabels(OrderLabelsRequest orderLabelsRequest)
			throws ItemNotesTechnicalException;

	GetAvailableOrderLabelsResponse getAvailableOrderLabels(
			GetAvailableOrderLabelsRequest getAvailableOrderLabelsRequest)
			throws ItemNotesTechnicalException;

	GetConfigurationItemsResponse getConfigurationItems(
			GetConfigurationItemsRequest getConfigurationItemsRequest)
			throws ItemNotesTechnicalException;

	/**
	 * Takes no request object but, unlike the plain accessors that follow, may throw
	 * ItemNotesTechnicalException, as getStatistics also does.
	 */
	GetDBConnectionInfoResponse getDBConnectionInfo()
			throws ItemNotesTechnicalException;

	/**
	 * From here to getVersion the methods take no arguments and declare no checked exceptions, so
	 * any failure inside an implementation must surface as an unchecked exception.
	 */
	String getSapAddress();

	String getsIDeliveredServiceRequestOs();

	String sendTestTransactionToSap();

	/**
	 * Four getters share the AddressInfo return type, one per named service, so callers can handle
	 * their results alike.
	 */
	AddressInfo getFrakthandlingsServiceAddress();

	AddressInfo getInlamningsServiceAddress();

	AddressInfo getKundtjanstServiceAddress();

	AddressInfo getSkickaServiceAddress();

	String systemGetTimeForFirstCall();

	String getVersion();

	/**
	 * The last call declares the technical exception again, unlike the accessors directly above
	 * it.
	 */
	GetStatisticsResponse getStatistics() throws ItemNotesTechnicalException;
}
