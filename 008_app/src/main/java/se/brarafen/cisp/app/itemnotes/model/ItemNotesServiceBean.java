/*
 * Exposes the item-notes operations as a stateless SOAP web service that runs with no transaction,
 * requires the RuleMoss role by default and passes calls through the class-level logging and
 * response-time interceptors. Each business operation forwards its request to the injected
 * manager. When the manager throws, the throwable goes to handleThrowable, which either turns it
 * into a Response with a status and composite fault or logs it and rethrows it as an
 * ItemNotesTechnicalException. The Response is then wrapped in that operation's own response type.
 * Diagnostic operations marked PermitAll return manager values directly or turn configured service
 * URLs into host and IP details through getAddressInfo. The only shared state is the static status
 * map, which is filled once at class load and only read afterwards.
 */
package se.brarafen.cisp.app.itemnotes.model;

import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.ExcludeClassInterceptors;
import javax.interceptor.Interceptors;
import javax.jws.HandlerChain;
import javax.jws.WebMethod;
import javax.jws.WebService;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.validator.InvalidValue;
import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.app.itemnotes.commons.interceptors.IncomingResponseTimeInterceptor;
import se.brarafen.cisp.app.itemnotes.commons.ws.WebServiceBaseClass;
import se.brarafen.cisp.app.itemnotes.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesInternalFunctionalException;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesTechnicalException;
import se.brarafen.cisp.app.itemnotes.model.business.ItemNotesManagerLocal;
import se.brarafen.cisp.app.itemnotes.model.business.ItemNotesTechnicalError;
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
import se.brarafen.cisp.app.itemnotes.model.business.response.CompositeFault;
import se.brarafen.cisp.app.itemnotes.model.business.response.Fault;
import se.brarafen.cisp.app.itemnotes.model.business.response.FaultCode;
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
import se.brarafen.cisp.app.itemnotes.model.business.response.Response;
import se.brarafen.cisp.app.itemnotes.model.business.response.ResponseStatus;
import se.brarafen.cisp.app.itemnotes.model.business.response.SetBuyerEMailResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.SetFromAddressEMailResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.ValidateInformPutInCartResponse;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.security.utils.interceptors.AuthorityInterceptor;
import se.brarafen.utils.Parameter;
import se.brarafen.utils.ParameterStatus;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * The item notes WS for .NET.
 * 
 */
@WebService
@Stateless
@TransactionAttribute(value = TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/ItemNotes", authMethod = "BASIC")
@HandlerChain(file = "LogMessageHandler.xml")
//Ascertains that authenticated users have a RuleMoss for this WS.
//If not the method will throw javax.ejb.EJBAccessDeniedException.

// The endpoint configuration makes it possible to talk with .NET:s WCF web service.
@SecurityDomain("ServiceDomain")
@RolesAllowed( { "RuleMoss" })
@EndpointConfig(configName = ".NET friendly Endpoint")
@Local(ItemNotesServiceEndpoint.class)
@Interceptors( { Log4jInterceptor.class, IncomingResponseTimeInterceptor.class })
public class ItemNotesServiceBean extends WebServiceBaseClass implements ItemNotesServiceEndpoint {
	// The container injects this local manager, and every public operation in this bean delegates
	// to it. The bean adds no business logic of its own, only error translation and address
	// lookup.
	@EJB
	private ItemNotesManagerLocal itemNotesManager;

	// Only handleThrowable (at error level, before a technical exception is thrown) and getVersion
	// (at debug level) write to this logger.
	private static final Logger log = Logger.getLogger(ItemNotesServiceBean.class);
	// Returned verbatim at the start of the getVersion output, so changing it changes what
	// diagnostic clients see.
	private static final String version = "2011-05-27, kl 15:00";

	// This mapping is used when creating responses from an ItemNotesInternalFunctionalException, the error
	// (InternalFunctionalErrorStatus) set by the throwing part of the Item Notes web application.
	private static final Map<InternalFunctionalErrorStatus, ResponseStatus> mapInternalFunctionalErrorStatusToResponseStatus = new HashMap<InternalFunctionalErrorStatus, ResponseStatus>();
	static {
		// Filled once during class initialisation. The JVM makes these writes visible to every
		// thread before any method runs, and the map is only read afterwards through
		// convertInternalFunctionalErrorStatusToResponseStatus. Any InternalFunctionalErrorStatus
		// that gets no entry here is reported as GENERAL_FUNCTIONAL_ERROR, so a newly added
		// internal status must be put here to reach the client with its own code.
		mapInternalFunctionalErrorStatusToResponseStatus.put(InternalFunctionalErrorStatus.DB_ERROR,
				ResponseStatus.DB_ERROR);
		// Mapping GENERAL_FUNCTIONAL_ERROR explicitly gives the same result as leaving it out,
		// because that is also the fallback value.
		mapInternalFunctionalErrorStatusToResponseStatus.put(
				InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR,
				ResponseStatus.GENERAL_FUNCTIONAL_ERROR);
		mapInternalFunctionalErrorStatusToResponseStatus.put(
				InternalFunctionalErrorStatus.INCONSITENCY_ERROR, ResponseStatus.INCONSITENCY_ERROR);
		mapInternalFunctionalErrorStatusToResponseStatus.put(InternalFunctionalErrorStatus.ILLEGAL,
				ResponseStatus.ILLEGAL);
		// This entry covers the SKICKA_SERVICE group as a whole. The entries after it map each
		// specific SVARSTATUS value to the response status of the same name.
		mapInternalFunctionalErrorStatusToResponseStatus.put(
				InternalFunctionalErrorStatus.SKICKA_SERVICE_ERROR, ResponseStatus.SKICKA_SERVICE_ERROR);
		// Continue Skicka:
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_BEFINTLIGT_BOKNINGID,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_BEFINTLIGT_BOKNINGID);
		// Each pair here keeps the enum constant name unchanged between the internal and the
		// response enum. Renaming one side without the other breaks compilation rather than
		// silently changing behaviour.
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_BEFINTLIGT_ORDERNUMMER,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_BEFINTLIGT_ORDERNUMMER);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_BEFINTLIGT_TRANSAKTIONID,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_BEFINTLIGT_TRANSAKTIONID);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_EPOST,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_EPOST);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_ADR1,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_ADR1);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_ADR2,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_ADR2);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_NAMN,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_NAMN);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_POSTNR,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_POSTNR);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_POSTORT,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_POSTORT);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_BGKONTO,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_BGKONTO);
		// A run of FEL_VID_GENERERING_AV_TRANSAKTION entries follows, one per field. Each gives
		// the client a distinct status, so a missing entry would collapse that field's error into
		// GENERAL_FUNCTIONAL_ERROR.
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_BOKNINGSID,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_BOKNINGSID);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_FORSID,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_FORSID);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_LANDKOD,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_LANDKOD);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_BREDD,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_BREDD);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_DIAMETER,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_DIAMETER);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_HOJD,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_HOJD);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_LANGD,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_LANGD);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_KVITTENS_EPOST,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_KVITTENS_EPOST);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_EPOST,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_EPOST);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_LAND,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_LAND);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_NAMN,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_NAMN);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_ADR1,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_ADR1);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_ADR2,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_ADR2);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_POSTNR,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_POSTNR);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_POSTORT,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_POSTORT);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_SMS,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_SMS);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_ORDERNR,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_ORDERNR);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PF_BELOPP,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PF_BELOPP);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PF_OCR,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PF_OCR);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PG_KONTO,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PG_KONTO);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PRODUKTKOD,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PRODUKTKOD);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PF_REF,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PF_REF);
		// The two sides differ in name here: the internal TRANSAKTION_ID maps to the response
		// constant TRANSAKTIONS_ID, so a search by a single name will find only one side of this
		// pair.
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_TRANSAKTION_ID,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_TRANSAKTIONS_ID);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_TTX,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_TTX);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_VARDEBELOPP,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_VARDEBELOPP);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_VIKT,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_VIKT);
		// This entry sits outside the FEL_VID_GENERERING_AV_TRANSAKTION series but still belongs
		// to the SKICKA_SERVICE group.
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_PF_BELOPP_FELAKTIGT,
						ResponseStatus.SKICKA_SERVICE_SVARSTATUS_PF_BELOPP_FELAKTIGT);

		// FrakthandlingsService:
		mapInternalFunctionalErrorStatusToResponseStatus.put(
				InternalFunctionalErrorStatus.FRAKTHANDLINGS_SERVICE_ERROR,
				ResponseStatus.FRAKTHANDLINGS_SERVICE_ERROR);
		// The FRAKTHANDLINGS_SERVICE statuses map one to one onto response statuses with the same
		// names.
		mapInternalFunctionalErrorStatusToResponseStatus.put(
				InternalFunctionalErrorStatus.FRAKTHANDLINGS_SERVICE_INGEN_TRAFF,
				ResponseStatus.FRAKTHANDLINGS_SERVICE_INGEN_TRAFF);
		mapInternalFunctionalErrorStatusToResponseStatus.put(
				InternalFunctionalErrorStatus.FRAKTHANDLINGS_SERVICE_INTERNT_FEL,
				ResponseStatus.FRAKTHANDLINGS_SERVICE_INTERNT_FEL);

		// Inlamning:
		mapInternalFunctionalErrorStatusToResponseStatus.put(
				InternalFunctionalErrorStatus.INLAMNINGS_SERVICE_ERROR,
				ResponseStatus.INLAMNINGS_SERVICE_ERROR);
		// Continue Inlamning:
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.INLAMNINGS_SERVICE_SVARSTATUS_ADRESS_EJ_KORDINATSATT,
						ResponseStatus.INLAMNINGS_SERVICE_SVARSTATUS_ADRESS_EJ_KORDINATSATT);
		// The INLAMNINGS_SERVICE SVARSTATUS values follow the same one-to-one naming rule as the
		// groups above.
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.INLAMNINGS_SERVICE_SVARSTATUS_ADRESS_SAKNAS,
						ResponseStatus.INLAMNINGS_SERVICE_SVARSTATUS_ADRESS_SAKNAS);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.INLAMNINGS_SERVICE_SVARSTATUS_FELAKTIG_INDATA,
						ResponseStatus.INLAMNINGS_SERVICE_SVARSTATUS_FELAKTIG_INDATA);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.INLAMNINGS_SERVICE_SVARSTATUS_OBEHANDLAD,
						ResponseStatus.INLAMNINGS_SERVICE_SVARSTATUS_OBEHANDLAD);
		mapInternalFunctionalErrorStatusToResponseStatus
				.put(InternalFunctionalErrorStatus.INLAMNINGS_SERVICE_SVARSTATUS_SYSTEMFEL,
						ResponseStatus.INLAMNINGS_SERVICE_SVARSTATUS_SYSTEMFEL);

		// Angringsstatusar:
		mapInternalFunctionalErrorStatusToResponseStatus.put(
				InternalFunctionalErrorStatus.ANGRASTATUS_EJ_ANGRINGSBAR,
				ResponseStatus.ANGRASTATUS_EJ_ANGRINGSBAR);
		// The ANGRASTATUS values are the last group. Any status after these in the internal enum
		// that is not listed falls back to the general error.
		mapInternalFunctionalErrorStatusToResponseStatus.put(
				InternalFunctionalErrorStatus.ANGRASTATUS_EJ_BEHANDLAD,
				ResponseStatus.ANGRASTATUS_EJ_BEHANDLAD);
		mapInternalFunctionalErrorStatusToResponseStatus.put(
				InternalFunctionalErrorStatus.ANGRASTATUS_FEL_OKAND_ORDER,
				ResponseStatus.ANGRASTATUS_FEL_OKAND_ORDER);
		mapInternalFunctionalErrorStatusToResponseStatus.put(
				InternalFunctionalErrorStatus.ANGRASTATUS_INTERNTFEL,
				ResponseStatus.ANGRASTATUS_INTERNTFEL);
	}

	/**
	 * Puts a purchase in the cart.
	 * 
	 * @param informPutInCartRequest
	 *            A InformPutInCartRequest object.
	 * @return The operation returns a InformPutInCartResponse.
	 * 
	 */
	@Override
	@WebMethod
	public InformPutInCartResponse informPutInCart(InformPutInCartRequest informPutInCartRequest)
			throws ItemNotesTechnicalException {
		// Starts as null and holds the manager's response unchanged on success. On a functional
		// failure it is replaced by a wrapper built from the translated Response.
		InformPutInCartResponse informPutInCartResponse = null;
		try {
			// Only the class-level role check and interceptors guard this operation. Unlike
			// regretPurchase, no AuthorityInterceptor is added.
			informPutInCartResponse = itemNotesManager.informPutInCart(informPutInCartRequest);
		} catch (Throwable thr) {
			// handleThrowable either returns a Response or throws ItemNotesTechnicalException. In
			// the throwing case the assignment below is skipped and the exception leaves this
			// method for the web service client.
			Response response = handleThrowable(thr);
			// The response type's constructor takes the generic Response, so the client receives
			// the operation's normal return type, carrying the error status and faults instead of
			// data.
			informPutInCartResponse = new InformPutInCartResponse(response);
		}
		return informPutInCartResponse;
	}

	/**
	 * This operation is used to regret a purchase.
	 * 
	 * @param regretPurchaseRequest
	 *            A RegretPurchaseRequest object.
	 * @return A RegretPurchaseResponse object.
	 */
	@Override
	@Interceptors(AuthorityInterceptor.class)
	@WebMethod
	public RegretPurchaseResponse regretPurchase(RegretPurchaseRequest regretPurchaseRequest)
			throws ItemNotesTechnicalException {
		// Same delegate-and-translate pattern as informPutInCart. Any throwable from the manager,
		// checked or not, is caught so the client always gets either a typed response or a
		// technical exception.
		RegretPurchaseResponse regretPurchaseResponse = null;
		try {
			// The method-level AuthorityInterceptor runs in addition to the class-level ones and,
			// per the interceptor ordering rules, after them, before this body is reached.
			regretPurchaseResponse = itemNotesManager.regretPurchase(regretPurchaseRequest);
		} catch (Throwable thr) {
			Response response = handleThrowable(thr);
			regretPurchaseResponse = new RegretPurchaseResponse(response);
		}
		return regretPurchaseResponse;
	}

	/**
	 * Gets configuration info concerning item notes.
	 * 
	 * @param getConfigurationItemsRequest
	 *            A GetConfigurationItemsRequest object.
	 * @return A GetConfigurationItemsResponse object.
	 */
	@Override
	@WebMethod
	public GetConfigurationItemsResponse getConfigurationItems(
			GetConfigurationItemsRequest getConfigurationItemsRequest)
			throws ItemNotesTechnicalException {
		GetConfigurationItemsResponse getConfigurationItemsResponse = null;
		try {
			// A failure with an internal functional status reaches the client as the mapped
			// ResponseStatus inside the wrapper, not as a fault.
			getConfigurationItemsResponse = itemNotesManager
					.getConfigurationItems(getConfigurationItemsRequest);
		} catch (Throwable thr) {
			Response response = handleThrowable(thr);
			getConfigurationItemsResponse = new GetConfigurationItemsResponse(response);
		}
		return getConfigurationItemsResponse;
	}

	/**
	 * Is used to set the e-mail address that the buyer may be informed from.
	 * 
	 * @param setFromAddressEMailRequest
	 *            A SetFromAddressEMailRequest request object.
	 * @return A SetFromAddressEMailResponse response object.
	 */
	@Override
	@Interceptors(AuthorityInterceptor.class)
	@WebMethod
	public SetFromAddressEMailResponse setFromAddressEMail(
			SetFromAddressEMailRequest setFromAddressEMailRequest) throws ItemNotesTechnicalException {
		// One of three operations that change buyer or sender e-mail or order state and carry the
		// extra AuthorityInterceptor.
		SetFromAddressEMailResponse setFromAddressEMailResponse = null;
		try {
			// The request is passed to the manager untouched. Validation, if any, happens there
			// and surfaces here as a BeanValidationException, turned into an INVALID_INPUT
			// response.
			setFromAddressEMailResponse = itemNotesManager
					.setFromAddressEMail(setFromAddressEMailRequest);
		} catch (Throwable thr) {
			Response response = handleThrowable(thr);
			setFromAddressEMailResponse = new SetFromAddressEMailResponse(response);
		}
		return setFromAddressEMailResponse;
	}

	/**
	 * Is used to set the e-mail address of the buyer.
	 * 
	 * @param setBuyerEMailRequest
	 *            A SetBuyerEMailRequest request object.
	 * @return A SetBuyerEMailResponse response object.
	 */
	@Override
	@Interceptors(AuthorityInterceptor.class)
	@WebMethod
	public SetBuyerEMailResponse setBuyerEMail(SetBuyerEMailRequest setBuyerEMailRequest)
			throws ItemNotesTechnicalException {
		SetBuyerEMailResponse setBuyerEMailResponse = null;
		try {
			// A bean validation failure for this call becomes a response with status INVALID_INPUT
			// and one parameter per invalid property. It is not thrown.
			setBuyerEMailResponse = itemNotesManager.setBuyerEMail(setBuyerEMailRequest);
		} catch (Throwable thr) {
			Response response = handleThrowable(thr);
			setBuyerEMailResponse = new SetBuyerEMailResponse(response);
		}
		return setBuyerEMailResponse;
	}

	/**
	 * Get info about available orderlabels.
	 * 
	 * @param getAvailableOrderLabelsRequest
	 *            A GetAvailableOrderLabelsRequest object.
	 * @return The operation returns a GetAvailableOrderLabelsResponse.
	 */
	@Override
	@WebMethod
	public GetAvailableOrderLabelsResponse getAvailableOrderLabels(
			GetAvailableOrderLabelsRequest getAvailableOrderLabelsRequest)
			throws ItemNotesTechnicalException {
		GetAvailableOrderLabelsResponse getAvailableOrderLabelsResponse = null;
		try {
			// Read-only lookup. Failures are translated the same way as in the updating
			// operations.
			getAvailableOrderLabelsResponse = itemNotesManager
					.getAvailableOrderLabels(getAvailableOrderLabelsRequest);
		} catch (Throwable thr) {
			Response response = handleThrowable(thr);
			getAvailableOrderLabelsResponse = new GetAvailableOrderLabelsResponse(response);
		}
		return getAvailableOrderLabelsResponse;
	}

	/**
	 * Validates if the request can be used in informPutInCart later.
	 * 
	 * @param informPutInCartRequest
	 *            A InformPutInCartRequest object.
	 * @return A ValidateInformPutInCartResponse object.
	 */
	@Override
	@WebMethod
	public ValidateInformPutInCartResponse validateInformPutInCart(
			InformPutInCartRequest informPutInCartRequest) {
		// Only BeanValidationException is turned into a response here. Any other exception from
		// the manager leaves this method as thrown, without passing through handleThrowable, and
		// the signature declares no checked exception.
		ValidateInformPutInCartResponse validateInformPutInCartResponse = null;
		try {
			validateInformPutInCartResponse = itemNotesManager
					.validateInformPutInCart(informPutInCartRequest);
		} catch (BeanValidationException beanValidationException) {
			// Calls the bean-validation builder directly rather than handleThrowable, so the
			// result always has status INVALID_INPUT and fault code BEAN_VALIDATION_ERROR.
			Response response = createResponseFromBeanValidationException(beanValidationException);
			validateInformPutInCartResponse = new ValidateInformPutInCartResponse(response);
		}
		return validateInformPutInCartResponse;
	}

	/**
	 * Order labels.
	 * 
	 * @param orderLabelsRequest
	 *            A OrderLabelsRequest object.
	 * @return The operation returns a OrderLabelsResponse.
	 */
	@Override
	@WebMethod
	public OrderLabelsResponse orderLabels(OrderLabelsRequest orderLabelsRequest)
			throws ItemNotesTechnicalException {
		OrderLabelsResponse orderLabelsResponse = null;
		try {
			// A technical failure while ordering labels is logged and rethrown by handleThrowable.
			// Only functional and validation failures come back inside an OrderLabelsResponse.
			orderLabelsResponse = itemNotesManager.orderLabels(orderLabelsRequest);
		} catch (Throwable thr) {
			Response response = handleThrowable(thr);
			orderLabelsResponse = new OrderLabelsResponse(response);
		}
		return orderLabelsResponse;
	}

	/**
	 * Informs about changed data of items in a cart.
	 * 
	 * @param informChangedInCartRequest
	 *            A InformChangedInCartRequest object.
	 * @return The operation returns a InformChangedInCartResponse.
	 */
	@Override
	@WebMethod
	public InformChangedInCartResponse informChangedInCart(
			InformChangedInCartRequest informChangedInCartRequest) throws ItemNotesTechnicalException {
		InformChangedInCartResponse informChangedInCartResponse = null;
		try {
			// Same translation as the other cart operation. There is no extra AuthorityInterceptor
			// on this method.
			informChangedInCartResponse = itemNotesManager.informChangedInCart(informChangedInCartRequest);
		} catch (Throwable thr) {
			Response response = handleThrowable(thr);
			informChangedInCartResponse = new InformChangedInCartResponse(response);
		}
		return informChangedInCartResponse;
	}

	/**
	 * Returns the first {@link ConstraintViolationException} in the cause chain of the throwable, or
	 * <code>null</code> if there is none.
	 */
	public static ConstraintViolationException checkIfIncludesConstraintViolationException(Throwable thr) {
		// Walks from the given throwable down through getCause and returns the first
		// ConstraintViolationException met, checking the outermost exception first. For example,
		// if a runtime exception wraps one whose cause is the constraint exception, the loop
		// returns it on the third pass. A null argument returns null at once.
		while (thr != null) {
			if (thr instanceof ConstraintViolationException) {
				return (ConstraintViolationException) thr;
			}
			// getCause returns null at the bottom of the chain, which ends the loop with a null
			// result.
			thr = thr.getCause();
		}
		return null;
	}

	/**
	 * Creates a response, with a composite fault, from a bean validation exception. The fault code will be set to
	 * BEAN_VALIDATION_ERROR.
	 * 
	 * @param beanValidationException
	 *            A bean validation exception.
	 * @return A <code>Response</code> object.
	 */
	private static Response createResponseFromBeanValidationException(
			BeanValidationException beanValidationException) {
		// Builds one CompositeFault holding a single Fault, whose parameter list carries one entry
		// per invalid value.
		CompositeFault compositeFault = new CompositeFault();
		List<Parameter> parameters = new ArrayList<Parameter>();
		// A null list of validation messages gives a fault with an empty parameter list rather
		// than an error.
		List<InvalidValue> invalidValues = beanValidationException.getValidationMessages();
		if (invalidValues != null) {
			for (InvalidValue invalidValue : invalidValues) {
				// The offending value is rendered with toString, or the literal text "null" when
				// absent, so appending the message below never dereferences null.
				Object invalidValueObject = invalidValue.getValue();
				StringBuffer parameterValue;
				// Just to make sure we don't get a NPE below.
				if (invalidValueObject == null) {
					parameterValue = new StringBuffer("null");
				} else {
					parameterValue = new StringBuffer(invalidValueObject.toString());
				}
				// For example, property email with value abc and message "not valid" becomes the
				// parameter email with value "abc: not valid" and status NOT_OK.
				parameterValue.append(": " + invalidValue.getMessage());
				Parameter parameter = new Parameter(invalidValue.getPropertyName(),
						parameterValue.toString(), ParameterStatus.NOT_OK);
				parameters.add(parameter);
			}
		}

		// The exception's own message becomes the fault text, and every parameter built above
		// shares this one fault code.
		Fault fault = new Fault(parameters, FaultCode.BEAN_VALIDATION_ERROR,
				beanValidationException.getMessage());
		compositeFault.add(fault);
		// The status is INVALID_INPUT whatever the number of invalid values, including zero.
		Response response = new Response(ResponseStatus.INVALID_INPUT, "Bean validation error", compositeFault);
		return response;
	}

	/**
	 * Returns the ResponseStatus corresponding to the given InternalFunctionalErrorStatus.
	 * 
	 * @param internalFunctionalErrorStatus
	 *            An InternalFunctionalErrorStatus.
	 * @return The ReponseStatus that corresponds to the InternalFunctionalErrorStatus. If there is no corresponding
	 *         ResponsetStatus GENERAL_FUNCTIONAL_ERROR is returned.
	 */
	private static ResponseStatus convertInternalFunctionalErrorStatusToResponseStatus(
			InternalFunctionalErrorStatus internalFunctionalErrorStatus) {
		// HashMap lookup. A null status also finds no entry, since null was never put as a key, so
		// it takes the fallback below.
		ResponseStatus responseStatus = mapInternalFunctionalErrorStatusToResponseStatus
				.get(internalFunctionalErrorStatus);
		if (responseStatus == null) {
			// Fallback for any internal status without its own mapping, so the client never
			// receives a null status.
			responseStatus = ResponseStatus.GENERAL_FUNCTIONAL_ERROR;
		}
		return responseStatus;
	}

	/**
	 * Handles a <code>Throwable</code> in a try catch block. If the throwable is a bean validation exception a
	 * <code>Response</code> object is created and returned containing the bean validation errors. If the throwable is
	 * a {@link ItemNotesInternalFunctionalException} a response object is created and returned containing the fault
	 * code. Otherwise an {@link ItemNotesTechnicalException} is thrown; if a DB constraint error is found in the cause
	 * chain it gets the error INCONSITENCY_ERROR.
	 * 
	 * @param thr
	 *            A <code>Throwable</code>.
	 * @return A <code>Response</code>.
	 * @throws ItemNotesTechnicalException
	 *             is thrown if throwable is anything other than bean validation exception or
	 *             {@link ItemNotesInternalFunctionalException}.
	 */
	private Response handleThrowable(Throwable thr) throws ItemNotesTechnicalException {
		// The order of checks decides the outcome. Only the throwable itself is tested against the
		// two response-producing types, not its causes, so a bean validation or functional
		// exception wrapped inside another exception is treated as technical.
		Response response = null;
		if (thr instanceof BeanValidationException)
		{
			// Validation problems are reported in the response with status INVALID_INPUT rather
			// than thrown.
			response = createResponseFromBeanValidationException((BeanValidationException) thr);
		} else if (thr instanceof ItemNotesInternalFunctionalException)
		{
			// Functional errors keep their message and composite fault, and their internal status
			// is translated through the static map.
			response = createResponseFromItemNotesInternalFunctionalException((ItemNotesInternalFunctionalException) thr);
		} else
		{
			// The cause chain is searched only in the technical branch, to recognise database
			// constraint failures however deeply the persistence layer nested them.
			ConstraintViolationException constraintViolationException = checkIfIncludesConstraintViolationException(thr);
			ItemNotesTechnicalException itemNotesTechnicalException;
			if (constraintViolationException != null) // It's a DB constraint problem
			{
				// Constraint name, SQL and message are read from the constraint exception itself,
				// not from the outer throwable, so the log and client message name the violated
				// constraint.
				String constraintName = constraintViolationException.getConstraintName();
				String sql = constraintViolationException.getSQL();
				String message = constraintViolationException.getMessage();
				// For example, a constraint named UQ_ORDER with message "could not insert" and SQL
				// "insert ..." yields "There was a DB (Hibernate) constraint error, constraintName
				// = 'UQ_ORDER', message = 'could not insert', sql = 'insert ...'.".
				String msg = "There was a DB (Hibernate) constraint error, constraintName = '" + constraintName
						+ "', message = '" + message + "', sql = '" + sql + "'.";
				// The outer throwable, not the constraint exception, becomes the cause, so the
				// full original chain stays in the logged stack trace.
				itemNotesTechnicalException = new ItemNotesTechnicalException(thr, msg,
						ItemNotesTechnicalError.INCONSITENCY_ERROR);
			} else
			{
				// Wrap it if it isn't an ItemNotesTechnicalException already.
				itemNotesTechnicalException = createItemNotesTechnicalException(thr);
			}
			// Logged before throwing, so each technical failure reaching a client also leaves a
			// stack trace in this bean's log.
			log.error("Throws exception to WS client.", itemNotesTechnicalException);
			// Declared on every wrapping web method, so it propagates from there to the client.
			throw itemNotesTechnicalException;
		}

		// Reached only from the first two branches, each of which builds a new Response, so the
		// returned value is not null.
		return response;
	}

	/**
	 * Create a response from the composite anchored in a item notes functional exception.
	 * 
	 * @param itemNotesInternalFunctionalException
	 *            An item notes functional exception.
	 * @return A <code>Response</code> object.
	 **/
	private static Response createResponseFromItemNotesInternalFunctionalException(
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException) {
		// Status, message and composite fault are all copied from the exception, so whatever
		// faults the throwing code attached reach the client as they are.
		return new Response(
				convertInternalFunctionalErrorStatusToResponseStatus(itemNotesInternalFunctionalException
						.getInternalFunctionalErrorStatus()), itemNotesInternalFunctionalException
						.getMessage(), itemNotesInternalFunctionalException.getCompositeFault());
	}

	/**
	 * Creates a {@link ItemNotesTechnicalException} exception, or returns the throwable itself if it already is one.
	 * 
	 * @param thr
	 *            The throwable.
	 * @return An {@link ItemNotesTechnicalException} exception.
	 */
	private static ItemNotesTechnicalException createItemNotesTechnicalException(Throwable thr) {
		// Avoids double wrapping: a technical exception thrown further down is returned unchanged
		// together with its error code.
		ItemNotesTechnicalException itemNotesTechnicalException;
		if (thr instanceof ItemNotesTechnicalException) {
			itemNotesTechnicalException = (ItemNotesTechnicalException) thr;
		} else {
			// Any other throwable, including errors and checked exceptions, becomes a technical
			// exception with error FAILURE and the original as its cause.
			itemNotesTechnicalException = new ItemNotesTechnicalException(thr, ItemNotesTechnicalError.FAILURE);
		}
		return itemNotesTechnicalException;
	}

	/**
	 * Find consignments that can be bound to a specific purchase order (order
	 * number).
	 * 
	 * @param findConsignmentsRequest
	 *            The request object.
	 * @return The response object with consignments.
	 */
	@Override
	@WebMethod
	public FindConsignmentsResponse findConsignments(FindConsignmentsRequest findConsignmentsRequest)
			throws ItemNotesTechnicalException {
		// No AuthorityInterceptor here, so any caller holding the class-level role can search
		// consignments.
		FindConsignmentsResponse findConsignmentsResponse = null;
		try {
			findConsignmentsResponse = itemNotesManager.findConsignments(findConsignmentsRequest);
		} catch (Throwable thr) {
			Response response = handleThrowable(thr);
			findConsignmentsResponse = new FindConsignmentsResponse(response);
		}
		return findConsignmentsResponse;
	}

	/**
	 * Find a receiving place info about receiving places, ie. retrieve a list of addresses.
	 * 
	 * @param findReceivingPlaceRequest
	 *            The request object.
	 * @return The response object with addresses.
	 * @throws ItemNotesTechnicalException
	 *             is thrown on technical errors.
	 * 
	 */
	@Override
	@WebMethod
	public FindReceivingPlaceResponse findReceivingPlace(FindReceivingPlaceRequest findReceivingPlaceRequest)
			throws ItemNotesTechnicalException {
		// Same translation pattern. The address list comes only from the manager response, and
		// failures give a response without data or a technical exception.
		FindReceivingPlaceResponse findReceivingPlaceResponse = null;
		try {
			findReceivingPlaceResponse = itemNotesManager.findReceivingPlace(findReceivingPlaceRequest);
		} catch (Throwable thr) {
			Response response = handleThrowable(thr);
			findReceivingPlaceResponse = new FindReceivingPlaceResponse(response);
		}
		return findReceivingPlaceResponse;
	}

	/**
	 * Gets an item notes PDF.
	 * 
	 * @param getItemNotesPDFRequest
	 *            a GetItemNotesPDFRequest.
	 * @return A GetItemNotesPDFResponse object.
	 */
	@Override
	@WebMethod
	public GetItemNotesPDFResponse getItemNotesPDF(GetItemNotesPDFRequest getItemNotesPDFRequest)
			throws ItemNotesTechnicalException {
		// PDF retrieval uses the same error handling. A failed call never returns a partially
		// filled response from this layer.
		GetItemNotesPDFResponse getItemNotesPDFResponse = null;
		try {
			getItemNotesPDFResponse = itemNotesManager.getItemNotesPDF(getItemNotesPDFRequest);
		} catch (Throwable thr) {
			Response response = handleThrowable(thr);
			getItemNotesPDFResponse = new GetItemNotesPDFResponse(response);
		}
		return getItemNotesPDFResponse;
	}

	/**
	 * Gets info about possible receiving places.
	 * 
	 * @param getInfoAboutPossibleReceivingPlacesRequest
	 *            A GetInfoAboutPossibleReceivingPlacesRequest object.
	 * @return A GetInfoAboutPossibleReceivingPlacesResponse object.
	 */
	@Override
	@WebMethod
	public GetInfoAboutPossibleReceivingPlacesResponse getInfoAboutPossibleReceivingPlaces(
			GetInfoAboutPossibleReceivingPlacesRequest getInfoAboutPossibleReceivingPlacesRequest)
			throws ItemNotesTechnicalException {
		// Same delegate-and-translate pattern as the other lookups. The response wrapper is built
		// from the generic Response on functional or validation errors.
		GetInfoAboutPossibleReceivingPlacesResponse getInfoAboutPossibleReceivingPlacesResponse = null;
		try {
			getInfoAboutPossibleReceivingPlacesResponse = itemNotesManager
					.getInfoAboutPossibleReceivingPlaces(getInfoAboutPossibleReceivingPlacesRequest);
		} catch (Throwable thr) {
			Response response = handleThrowable(thr);
			getInfoAboutPossibleReceivingPlacesResponse = new GetInfoAboutPossibleReceivingPlacesResponse(
					response);
		}
		return getInfoAboutPossibleReceivingPlacesResponse;

	}

	/**
	 * Gets info about the DB connection.
	 */
	@Override
	@PermitAll
	@WebMethod
	public GetDBConnectionInfoResponse getDBConnectionInfo()
			throws ItemNotesTechnicalException {
		// PermitAll overrides the class-level role requirement, so this diagnostic is open to any
		// caller the security domain lets through.
		GetDBConnectionInfoResponse getDBConnectionInfoResponse = null;
		try {
			getDBConnectionInfoResponse = itemNotesManager.getDBConnectionInfo();
		} catch (Throwable thr) {
			Response response = handleThrowable(thr);
			getDBConnectionInfoResponse = new GetDBConnectionInfoResponse(response);
		}
		return getDBConnectionInfoResponse;

	}

	/**
	 * Gets statistics.
	 */
	@Override
	@WebMethod
	@PermitAll
	public GetStatisticsResponse getStatistics() throws ItemNotesTechnicalException {
		GetStatisticsResponse getStatisticsResponse = null;
		try {
			// Both arguments are passed as null, and whatever that selects is decided inside the
			// manager.
			getStatisticsResponse = itemNotesManager.getStatistics(null, null);
		} catch (Throwable thr) {
			Response response = handleThrowable(thr);
			getStatisticsResponse = new GetStatisticsResponse(response);
		}
		return getStatisticsResponse;
	}

	/**
	 * Sends a test transaction to SAP.
	 * 
	 * @return A simple string message.
	 */
	@Override
	@WebMethod
	@PermitAll
	public String sendTestTransactionToSap() {
		// No try block: anything the manager throws leaves unchanged, without handleThrowable's
		// logging or wrapping.
		return itemNotesManager.sendTestTransactionToSap();
	}

	/**
	 * Gets the time for the first call.
	 */
	@Override
	@WebMethod
	@PermitAll
	@ExcludeClassInterceptors
	public String systemGetTimeForFirstCall() {
		// ExcludeClassInterceptors stops the class-level logging and response-time interceptors
		// for this call only, so it is not measured or logged by them.
		return itemNotesManager.systemGetTimeForFirstCall();
	}

	/**
	 * Gets the SAP address.
	 * 
	 * @return The SAP address.
	 */
	@Override
	@WebMethod
	@PermitAll
	public String getSapAddress() {
		// Returns the manager's configured value as a raw string. Unlike the service-address
		// methods, it does not resolve host or IP.
		return itemNotesManager.getSapAddress();
	}

	// Open to any caller, and it returns the manager's string verbatim with no error translation.
	@Override
	@WebMethod
	@PermitAll
	public String getsIDeliveredServiceRequestOs() {
		return itemNotesManager.getsIDeliveredServiceRequestOs();
	}

	/**
	 * Returns the version of the Item Notes web service, together with the Pablo status and the host and IP address
	 * of the InlamningsService.
	 * 
	 * @return Version of the web service.
	 */
	@Override
	@WebMethod
	@PermitAll
	public String getVersion() {
		// Used only as a prefix in the debug message.
		final String method = "getVersion";

		// Fetched on every call, so getVersion reflects the current status rather than a cached
		// one.
		String pabloStatus = itemNotesManager.getPabloStatus();
		// Called on this instance rather than through the container, so the EJB annotations and
		// interceptors of getInlamningsServiceAddress are not applied to this inner call.
		AddressInfo addressInfo = getInlamningsServiceAddress(); // Provides info about the host
		// that we are connected to (for quick checking routing).
		String output = version + ".  Pablo status: " + pabloStatus + ", address: '" + addressInfo.getHost()
				+ "', IP address: '" + addressInfo.getIpHost() + "'.";
		// Checking the level first means the debug text is only assembled when it will actually be
		// written.
		if (log.isDebugEnabled()) {
			String msg = method + ": output:" + output;
			log.debug(msg);
		}
		// The returned string joins the version, the status and the resolved host and IP, so one
		// call shows which backend host this server reaches.
		return output;
	}

	/**
	 * Gets the address info of the FrakthandlingsService.
	 * 
	 * @return The address info of the FrakthandlingsService.
	 */
	@Override
	@WebMethod
	@PermitAll
	public AddressInfo getFrakthandlingsServiceAddress() {
		// The manager supplies the configured URL string. Resolving it here means one call reveals
		// the routing this server actually sees.
		String frakthandlingsServiceAddress = itemNotesManager.getFrakthandlingsServiceAddress();
		AddressInfo addressInfo = getAddressInfo(frakthandlingsServiceAddress);
		return addressInfo;
	}

	/**
	 * Gets the address info of the InlamningsService.
	 * 
	 * @return The address info of the InlamningsService.
	 */
	@Override
	@WebMethod
	@PermitAll
	public AddressInfo getInlamningsServiceAddress() {
		// Also used internally by getVersion. Changing what it returns changes that output too.
		String inlamningsServiceAddress = itemNotesManager.getInlamningsServiceAddress();
		AddressInfo addressInfo = getAddressInfo(inlamningsServiceAddress);
		return addressInfo;
	}

	/**
	 * Gets the address info of the KundtjanstService.
	 * 
	 * @return The address info of the KundtjanstService.
	 */
	@Override
	@WebMethod
	@PermitAll
	public AddressInfo getKundtjanstServiceAddress() {
		// Same resolution as the other service-address operations. Only the configured address
		// differs.
		String kundtjanstServiceAddress = itemNotesManager.getKundtjanstServiceAddress();
		AddressInfo addressInfo = getAddressInfo(kundtjanstServiceAddress);
		return addressInfo;
	}

	/**
	 * Gets the address info of the SkickaService.
	 * 
	 * @return The address info of the SkickaService.
	 */
	@Override
	@WebMethod
	@PermitAll
	public AddressInfo getSkickaServiceAddress() {
		// Same resolution steps. Name-resolution failures are reported as text in the result
		// rather than thrown.
		String skickaServiceAddress = itemNotesManager.getSkickaServiceAddress();
		AddressInfo addressInfo = getAddressInfo(skickaServiceAddress);
		return addressInfo;
	}

	// Builds address info with the address, its host and the host's IP address.
	private static AddressInfo getAddressInfo(String urlAddress) {
		// The raw address is stored before any parsing, so it is present in the result even when
		// everything after it fails.
		AddressInfo addressInfo = new AddressInfo();
		addressInfo.setAddress(urlAddress);
		try {
			// A null or unparsable string throws here. The outer catch then sets only the host
			// failure text and never sets the IP field.
			URL url = new URL(urlAddress);
			// Only the host part is kept. Protocol, port and path of the URL are dropped before
			// the name lookup.
			String host = url.getHost();
			addressInfo.setHost(host);
			String ipHost;
			try {
				// A name lookup that may go to DNS. Any failure, including an unknown host, is
				// turned into text instead of failing the call.
				InetAddress inetAdd = InetAddress.getByName(host);
				ipHost = inetAdd.getHostAddress();
			} catch (Throwable thr) {
				// The failure text takes the place of the IP so the caller still gets a complete
				// AddressInfo.
				ipHost = "Failed to get host IP address";
			}
			addressInfo.setIpHost(ipHost);
		} catch (Throwable thr) {
			// Reached when URL parsing fails, or when anything after it in the outer try throws.
			addressInfo.setHost("Failed to get host.");
		}
		return addressInfo;
	}

}
