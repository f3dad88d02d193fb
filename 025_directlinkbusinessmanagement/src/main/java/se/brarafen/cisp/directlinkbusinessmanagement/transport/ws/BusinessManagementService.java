/*
 * Exposes business-management operations as a SOAP web service. Each operation copies some or all
 * of its string arguments into a fresh list and hands that list to
 * DlBusinessManagementUtil.isVerified. If the check passes, the operation calls the injected
 * BusinessManagementServiceManagerLocalI with the original arguments and returns its result
 * unchanged; if it fails, it throws InvalidInputException and never reaches the manager. The bean
 * keeps no per-call state of its own: it shares only the injected manager and the
 * WebServiceContext, and two newsletter operations use the context to read the caller's user name
 * from the request header.
 */
package se.brarafen.cisp.directlinkbusinessmanagement.transport.ws;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPMessageContext;
import javax.xml.ws.soap.MTOM;

import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.directlinkbusinessmanagement.business.BusinessManagementServiceManagerLocalI;
import se.brarafen.cisp.directlinkbusinessmanagement.exception.FailureException;
import se.brarafen.cisp.directlinkbusinessmanagement.exception.InvalidInputException;
import se.brarafen.cisp.directlinkbusinessmanagement.util.DlBusinessManagementUtil;
import se.brarafen.utils.http.SOAPUtils;

/**
 * These class-level annotations require BASIC authentication in the "ServiceDomain" security
 * domain and admit only callers in the "RuleMoss" role. Transaction attribute NEVER applies to
 * every method that has no attribute of its own, which covers all operations from createNewsletter
 * onwards, so the container rejects those calls when a transaction is already active. The MTOM
 * threshold is 1048576 bytes (1 MiB): binary data larger than that travels as an attachment, and
 * smaller data is inlined in the message.
 */
@WebService
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/BusinessManagement", authMethod = "BASIC")
@SecurityDomain("ServiceDomain")
@RolesAllowed("RuleMoss")
@EndpointConfig(configName = ".NET friendly Endpoint")
@MTOM(threshold = 1048576)
@Local(BusinessManagementEndpoint.class)
public class BusinessManagementService implements BusinessManagementEndpoint {
	/**
	 * Container-injected business bean that does all the real work. Each operation delegates here
	 * only after the argument check has passed, and passes the request values on as received.
	 */
	@EJB
	private BusinessManagementServiceManagerLocalI businessManagementServiceManager;

	/**
	 * The container injects this field. It is read only through getMessageContext, which returns
	 * null rather than failing when the field was never injected.
	 */
	@Resource
	protected WebServiceContext webServiceContext;

	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	@WebResult(name = "sessionId")
	public String connect(String customerCode) throws FailureException {

		// The check list holds a single value here. For example, customerCode "C1" gives ["C1"];
		// if isVerified returns false, InvalidInputException is thrown and no session is opened.
		List<String> param = new ArrayList<String>();

		param.add(customerCode);
		if (DlBusinessManagementUtil.isVerified(param)) {
			// The returned string is published under the result name sessionId, the same name the
			// other operations take as a parameter.
			return businessManagementServiceManager.connect(customerCode);
		} else {
			throw new InvalidInputException();
		}
	}

	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	@WebResult(name = "sessionId")
	public String connectToSite(
			@WebParam(name = "siteId", partName = "siteId") String siteId)
			throws FailureException {

		// This follows the same single-value pattern as connect, but keyed by siteId. The partName
		// attribute fixes the WSDL part name, so renaming the Java parameter does not change the
		// contract.
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.connectToSite(siteId);
		} else {
			throw new InvalidInputException();
		}
	}

	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	@WebResult(name = "solutionHasTermsDocument")
	public boolean solutionHasTermsDocument(
			@WebParam(name = "sessionId") String sessionId,
			@WebParam(name = "customerCode") String customerCode,
			@WebParam(name = "customerSolutionCode") String customerSolutionCode)
			throws FailureException {

		// All three values go into the check, in the same order as the manager's parameters.
		// Changing the order here affects only the check, not the call.
		List<String> param = new ArrayList<String>();

		param.add(sessionId);
		param.add(customerCode);
		param.add(customerSolutionCode);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager
					.solutionHasTermsDocument(sessionId, customerCode,
							customerSolutionCode);
		} else {
			throw new InvalidInputException();
		}
	}

	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	@WebResult(name = "getCustomerSolutionListResult")
	public byte[] getCustomerSolutionList(
			@WebParam(name = "sessionId") String sessionId,
			@WebParam(name = "customerCode") String customerCode)
			throws FailureException {

		// Two values, sessionId then customerCode. The else branch is omitted, so a failed check
		// falls through the if to the throw below.
		List<String> param = new ArrayList<String>();

		param.add(sessionId);
		param.add(customerCode);
		if (DlBusinessManagementUtil.isVerified(param)) {
			// The byte array comes back from the manager as is; this layer neither parses nor
			// copies it.
			return businessManagementServiceManager.getCustomerSolutionList(
					sessionId, customerCode);
		}

		throw new InvalidInputException();
	}

	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	@WebResult(name = "addPreadviceJobResult")
	public String addPreadviceJob(
			@WebParam(name = "sessionId") String sessionId,
			@WebParam(name = "userId") String userId,
			@WebParam(name = "customerCode") String customerCode,
			@WebParam(name = "customerSolutionCode") String customerSolutionCode,
			@WebParam(name = "customerRefNo") String customerRefNo,
			@WebParam(name = "deliveredBy") String deliveredBy,
			@WebParam(name = "jobInformation") String jobInformation,
			@WebParam(name = "isPickup") boolean isPickup,
			@WebParam(name = "pickupAddress") String pickupAddress,
			@WebParam(name = "etaOrPickupTime") Date etaOrPickupTime,
			@WebParam(name = "handoverDatails") byte[] handoverDatails,
			@WebParam(name = "jobContens") byte[] jobContens)
			throws FailureException {

		// Only the identifying strings, plus the pickup address for pickups, go into the check.
		// customerRefNo, deliveredBy, jobInformation, the date and both byte arrays are forwarded
		// without passing through isVerified.
		List<String> param = new ArrayList<String>();

		param.add(sessionId);
		param.add(userId);
		param.add(customerCode);
		param.add(customerSolutionCode);
		// With isPickup false the list has 4 entries and the address has no effect on the check,
		// although it is still forwarded to the manager. With isPickup true the list has 5 entries
		// and the address joins the check.
		if (isPickup) {
			param.add(pickupAddress);
		}
		if (DlBusinessManagementUtil.isVerified(param)) {
			// All twelve arguments are forwarded in declaration order, including values that were
			// never checked.
			return businessManagementServiceManager.addPreadviceJob(sessionId,
					userId, customerCode, customerSolutionCode, customerRefNo,
					deliveredBy, jobInformation, isPickup, pickupAddress,
					etaOrPickupTime, handoverDatails, jobContens);
		} else {
			throw new InvalidInputException();
		}

	}

	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	public Date getCurrentServerDateTime(
			@WebParam(name = "customerCode") String customerCode)
			throws FailureException {

		// This operation needs no session id, only customerCode. It has no @WebResult, so its
		// result takes the JAX-WS default element name "return".
		List<String> param = new ArrayList<String>();

		param.add(customerCode);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager
					.getCurrentServerDateTime(customerCode);
		}

		throw new InvalidInputException();
	}

	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	public byte[] getHandoverDetailRows(
			@WebParam(name = "sessionId") String sessionId,
			@WebParam(name = "customerCode") String customerCode)
			throws FailureException {

		// Same two-value check as getCustomerSolutionList. The result again carries the default
		// element name because @WebResult is absent.
		List<String> param = new ArrayList<String>();

		param.add(sessionId);
		param.add(customerCode);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getHandoverDetailRows(
					sessionId, customerCode);
		}

		throw new InvalidInputException();
	}

	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	public byte[] getJobContentRows(
			@WebParam(name = "sessionId") String sessionId,
			@WebParam(name = "customerCode") String customerCode,
			@WebParam(name = "customerSolutionCode") String customerSolutionCode)
			throws FailureException {

		// The three values are checked in the same order the manager receives them.
		List<String> param = new ArrayList<String>();

		param.add(sessionId);
		param.add(customerCode);
		param.add(customerSolutionCode);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getJobContentRows(sessionId,
					customerCode, customerSolutionCode);
		}

		throw new InvalidInputException();
	}

	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	@WebResult(name = "getJobManifestPdfResult")
	public byte[] getJobManifestPdf(
			@WebParam(name = "sessionId") String sessionId,
			@WebParam(name = "customerCode") String customerCode,
			@WebParam(name = "manifestCode") String manifestCode)
			throws FailureException {

		// manifestCode is checked together with the session and customer values. The PDF bytes are
		// returned under the named result element given above.
		List<String> param = new ArrayList<String>();

		param.add(sessionId);
		param.add(customerCode);
		param.add(manifestCode);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getJobManifestPdf(
					sessionId, customerCode, manifestCode);
		} else {
			throw new InvalidInputException();
		}
	}

	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	public byte[] getManifestInfo(
			@WebParam(name = "sessionId") String sessionId,
			@WebParam(name = "customerCode") String customerCode,
			@WebParam(name = "manifestCode") String manifestCode)
			throws FailureException {

		// This takes the same three inputs as getJobManifestPdf, but returns the manifest data
		// under the default result name.
		List<String> param = new ArrayList<String>();

		param.add(sessionId);
		param.add(customerCode);
		param.add(manifestCode);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getManifestInfo(sessionId,
					customerCode, manifestCode);
		}

		throw new InvalidInputException();
	}

	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	public byte[] getOpenInvoicesList(
			@WebParam(name = "sessionId") String sessionId,
			@WebParam(name = "customerCode") String customerCode)
			throws FailureException {

		// Two-value check; a failed check falls through to the throw after the if.
		List<String> param = new ArrayList<String>();

		param.add(sessionId);
		param.add(customerCode);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getOpenInvoicesList(
					sessionId, customerCode);
		}

		throw new InvalidInputException();
	}

	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	public byte[] getPriceListPdf(
			@WebParam(name = "sessionId") String sessionId,
			@WebParam(name = "customerCode") String customerCode,
			@WebParam(name = "customerSolutionCode") String customerSolutionCode)
			throws FailureException {

		// customerSolutionCode is part of the check, so all three arguments must pass before the
		// manager is asked for the PDF.
		List<String> param = new ArrayList<String>();

		param.add(sessionId);
		param.add(customerCode);
		param.add(customerSolutionCode);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getPriceListPdf(sessionId,
					customerCode, customerSolutionCode);
		}

		throw new InvalidInputException();
	}

	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	public byte[] getProcessedManifestList(
			@WebParam(name = "sessionId") String sessionId,
			@WebParam(name = "customerCode") String customerCode)
			throws FailureException {

		// Same two-value pattern as getOpenInvoicesList.
		List<String> param = new ArrayList<String>();

		param.add(sessionId);
		param.add(customerCode);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getProcessedManifestList(
					sessionId, customerCode);
		}

		throw new InvalidInputException();
	}

	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	public byte[] getReceptacleTypeList(
			@WebParam(name = "siteId") String siteId,
			@WebParam(name = "sessionId") String sessionId)
			throws FailureException {

		// siteId comes before sessionId here, unlike the customer operations. The list and the
		// manager call both keep that order.
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		param.add(sessionId);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getReceptacleTypeList(
					siteId, sessionId);
		}

		throw new InvalidInputException();
	}

	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	public byte[] getCustomerStatementPdf(
			@WebParam(name = "siteId") String siteId,
			@WebParam(name = "sessionId") String sessionId,
			@WebParam(name = "customerCode") String customerCode)
			throws FailureException {
		// Site, session and customer values are all checked; siteId is first, matching the
		// manager's parameter order.
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		param.add(sessionId);
		param.add(customerCode);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getCustomerStatementPdf(
					siteId, sessionId, customerCode);
		}
		throw new InvalidInputException();
	}
	
	@Override
	@WebMethod
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	@WebResult(name="getTermsAndConditionsPdfResult")
	public byte[] getTermsAndConditionsPdf(
			@WebParam(name = "sessionId") String sessionId,
			@WebParam(name = "customerCode") String customerCode,
			@WebParam(name = "customerSolutionCode") String customerSolutionCode)
			throws FailureException {
		// Same inputs as solutionHasTermsDocument, but this returns the document bytes rather than
		// a flag.
		List<String> param = new ArrayList<String>();

		param.add(sessionId);
		param.add(customerCode);
		param.add(customerSolutionCode);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getTermsAndConditionsPdf(sessionId,
					customerCode, customerSolutionCode);
		}
		throw new InvalidInputException();
	}

	@Override
	@WebMethod(operationName = "createNewsletter",
			action = "http://ws.transport.dl_portalservice.service.example/CreateNewsletter")
	public void createNewsletter(
			@WebParam(name = "siteId", partName = "siteId") String siteId,
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId,
			@WebParam(name = "headline", partName = "headline") String headline,
			@WebParam(name = "introduction", partName = "introduction") String introduction,
			@WebParam(name = "link", partName = "link") String link)
			throws FailureException {
		// All five strings are checked, including the free-text headline, introduction and link.
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		param.add(sessionId);
		param.add(headline);
		param.add(introduction);
		param.add(link);
		if (DlBusinessManagementUtil.isVerified(param)) {
			businessManagementServiceManager.createNewsletter(siteId, sessionId,
					headline, introduction, link);
			// The explicit return is needed because the method is void. Without it, control would
			// fall through to the throw even after a successful save.
			return;

		}
		throw new InvalidInputException();
	}

	@Override
	@WebMethod(operationName = "testSendNewsletter",
			action = "http://ws.transport.dl_portalservice.service.example/TestSendNewsletter")
	public boolean testSendNewsletter(
			@WebParam(name = "siteId", partName = "siteId") String siteId,
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId,
			@WebParam(name = "newsletterId", partName = "newsletterId") String newsletterId)
			throws FailureException {

		// The user name comes from the request header, not from a parameter. It is read from the
		// plain message context: this container's context is no SOAPMessageContext, so
		// getSOAPMessageContext would give null. The result joins the list, so it goes
		// through the same check as the request values.
		String userId = SOAPUtils.getUserNameFromHeader(getMessageContext());
		// The list ends up with four entries: the three request values plus the header user name.
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		param.add(sessionId);
		param.add(newsletterId);
		param.add(userId);
		if (DlBusinessManagementUtil.isVerified(param)) {
			// userId is forwarded last, matching its position in the check list.
			return businessManagementServiceManager.testSendNewsletter(siteId,
					sessionId, newsletterId, userId);

		}
		throw new InvalidInputException();

	}

	@Override
	@WebMethod(operationName = "sendNewsletter",
			action = "http://ws.transport.dl_portalservice.service.example/SendNewsletter")
	public boolean sendNewsletter(
			@WebParam(name = "siteId", partName = "siteId") String siteId,
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId,
			@WebParam(name = "newsletterId", partName = "newsletterId") String newsletterId)
			throws FailureException {

		// Unlike testSendNewsletter, no user name is read from the header here; only the three
		// request values are checked and forwarded.
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		param.add(sessionId);
		param.add(newsletterId);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.sendNewsletter(siteId,
					sessionId, newsletterId);

		}
		throw new InvalidInputException();

	}

	@Override
	@WebMethod(operationName = "saveAndTestSendNewsletter",
			action = "http://ws.transport.dl_portalservice.service.example/saveAndTestSendNewsletter")
	public boolean saveAndTestSendNewsletter(
			@WebParam(name = "siteId", partName = "siteId") String siteId,
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId,
			@WebParam(name = "newsletterId", partName = "newsletterId") String newsletterId,
			@WebParam(name = "headline", partName = "headline") String headline,
			@WebParam(name = "introduction", partName = "introduction") String introduction,
			@WebParam(name = "link", partName = "link") String link)
			throws FailureException {
		// The user name is read from the request header in the same way as in testSendNewsletter,
		// and then checked with the request values.
		String userId = SOAPUtils.getUserNameFromHeader(getMessageContext());
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		param.add(sessionId);
		param.add(newsletterId);
		param.add(headline);
		param.add(introduction);
		param.add(link);
		// userId is last in the check list, but the manager call passes it fourth, between
		// newsletterId and headline. Keep the two orders apart when changing either one.
		param.add(userId);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.saveAndTestSendNewsletter(
					siteId, sessionId, newsletterId, userId, headline,
					introduction, link);

		}
		throw new InvalidInputException();
	}

	@Override
	@WebMethod(operationName = "saveAndSendNewsletter",
			action = "http://ws.transport.dl_portalservice.service.example/saveAndSendNewsletter")
	public boolean saveAndSendNewsletter(
			@WebParam(name = "siteId", partName = "siteId") String siteId,
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId,
			@WebParam(name = "newsletterId", partName = "newsletterId") String newsletterId,
			@WebParam(name = "headline", partName = "headline") String headline,
			@WebParam(name = "introduction", partName = "introduction") String introduction,
			@WebParam(name = "link", partName = "link") String link)
			throws FailureException {
		// This reads no header user name. The six request values are checked in the same order
		// they are forwarded.
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		param.add(sessionId);
		param.add(newsletterId);
		param.add(headline);
		param.add(introduction);
		param.add(link);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.saveAndSendNewsletter(siteId, sessionId,
					newsletterId, headline, introduction, link);
		} else throw new InvalidInputException();
	}

	@Override
	@WebMethod(operationName = "saveNewsletter",
			action = "http://ws.transport.dl_portalservice.service.example/SaveNewsletter")
	public void saveNewsletter(
			@WebParam(name = "siteId", partName = "siteId") String siteId,
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId,
			@WebParam(name = "newsletterId", partName = "newsletterId") String newsletterId,
			@WebParam(name = "headline", partName = "headline") String headline,
			@WebParam(name = "introduction", partName = "introduction") String introduction,
			@WebParam(name = "link", partName = "link") String link)
			throws FailureException {
		// Six values are checked. The method is void, so the return after the manager call keeps a
		// successful save from reaching the throw.
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		param.add(sessionId);
		param.add(newsletterId);
		param.add(headline);
		param.add(introduction);
		param.add(link);
		if (DlBusinessManagementUtil.isVerified(param)) {
			businessManagementServiceManager.saveNewsletter(siteId, sessionId,
					newsletterId, headline, introduction, link);
			return;
		}
		throw new InvalidInputException();

	}

	@Override
	@WebMethod(operationName = "saveNewsletterRecipient",
			action = "http://ws.transport.dl_portalservice.service.example/SaveNewsletterRecipient")
	public void saveNewsletterRecipient(
			@WebParam(name = "siteId", partName = "siteId") String siteId,
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId,
			@WebParam(name = "recipientName", partName = "recipientName") String recipientName,
			@WebParam(name = "recipientCompany", partName = "recipientCompany") String recipientCompany,
			@WebParam(name = "recipientEmail", partName = "recipientEmail") String recipientEmail)
			throws FailureException {
		// recipientCompany is left out of the list, so the check's outcome does not depend on it;
		// it is still forwarded to the manager.
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		param.add(sessionId);
		param.add(recipientName);
		param.add(recipientEmail);
		if (DlBusinessManagementUtil.isVerified(param)) {
			businessManagementServiceManager.saveNewsletterRecipient(siteId,
					sessionId, recipientName, recipientCompany, recipientEmail);
			return;
		}
		throw new InvalidInputException();
	}

	@Override
	@WebMethod(operationName = "deleteNewsletter",
			action = "http://ws.transport.dl_portalservice.service.example/DeleteNewsletter")
	public void deleteNewsletter(
			@WebParam(name = "siteId", partName = "siteId") String siteId,
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId,
			@WebParam(name = "newsletterId", partName = "newsletterId") String newsletterId)
			throws FailureException {
		// All three identifying values are checked before the delete is forwarded; the explicit
		// return then skips the throw.
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		param.add(sessionId);
		param.add(newsletterId);
		if (DlBusinessManagementUtil.isVerified(param)) {
			businessManagementServiceManager.deleteNewsletter(siteId, sessionId,
					newsletterId);
			return;
		}
		throw new InvalidInputException();
	}

	@Override
	@WebMethod(operationName = "deleteNewsletterRecipient",
			action = "http://ws.transport.dl_portalservice.service.example/DeleteNewsletterRecipient")
	public void deleteNewsletterRecipient(
			@WebParam(name = "siteId", partName = "siteId") String siteId,
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId,
			@WebParam(name = "email", partName = "email") String email)
			throws FailureException {
		// The recipient is identified by email, which is checked along with siteId and sessionId.
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		param.add(sessionId);
		param.add(email);
		if (DlBusinessManagementUtil.isVerified(param)) {
			businessManagementServiceManager.deleteNewsletterRecipient(siteId,
					sessionId, email);
			return;
		}
		throw new InvalidInputException();
	}

	@Override
	@WebMethod(operationName = "getAllNewsletters",
			action = "http://ws.transport.dl_portalservice.service.example/GetAllNewsletters")
	@WebResult(name = "GetAllNewslettersResult",
			partName = "GetAllNewslettersResult")
	public byte[] getAllNewsletters(
			@WebParam(name = "siteId", partName = "siteId") String siteId,
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId)
			throws FailureException {
		// Two-value check on site and session. The result element and part name are fixed by the
		// @WebResult annotation above.
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		param.add(sessionId);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getAllNewsletters(siteId,
					sessionId);
		}
		throw new InvalidInputException();
	}

	@Override
	@WebMethod(operationName = "getWebInvitationalText",
			action = "http://ws.transport.dl_portalservice.service.example/GetWebInvitationalText")
	@WebResult(name = "GetWebInvitationalTextResult",
			partName = "GetAllNewslettersResult")
	public String getWebInvitationalText(
			@WebParam(name = "siteId", partName = "siteId") String siteId,
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId,
			@WebParam(name = "ownerCode", partName = "ownerCode") String ownerCode)
			throws FailureException {
		// ownerCode is checked with the site and session values before the text is fetched.
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		param.add(sessionId);
		param.add(ownerCode);
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getWebInvitationalText(siteId, sessionId, ownerCode);
		} else throw new InvalidInputException();
	}

	@Override
	@WebMethod(operationName = "saveWebInvitationalText",
			action = "http://ws.transport.dl_portalservice.service.example/saveWebInvitationalText")
	@WebResult(name = "GetAllNewslettersResult",
			partName = "GetAllNewslettersResult")
	public void saveWebInvitationalText(
			@WebParam(name = "siteId", partName = "siteId") String siteId,
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId,
			@WebParam(name = "text", partName = "text") String text)
			throws FailureException {
		// Only siteId and sessionId go into the check. The text itself is forwarded to
		// saveInvitationalText as given.
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		param.add(sessionId);
		if (DlBusinessManagementUtil.isVerified(param)) {
			businessManagementServiceManager.saveInvitationalText(siteId, sessionId, text);
		} else throw new InvalidInputException();
	}

	/**
	 * Returns null when no WebServiceContext was injected, so callers such as
	 * SOAPUtils.getUserNameFromHeader can receive null rather than an exception from this method.
	 */
	public MessageContext getMessageContext() {
		if (webServiceContext == null) {
			return null;
		}
		return webServiceContext.getMessageContext();
	}

	/**
	 * Narrows the message context to SOAPMessageContext. It returns null both when no context
	 * exists and when the context is of another type, so callers cannot tell those two cases
	 * apart.
	 */
	public SOAPMessageContext getSOAPMessageContext() {
		MessageContext context = getMessageContext();
		if (context == null) {
			return null;
		}
		if (context instanceof SOAPMessageContext) {
			return (SOAPMessageContext) context;
		} else {
			return null;
		}
	}

	@Override
	@WebMethod(operationName = "sendInterestForm",
			action = "http://ws.transport.dl_portalservice.service.example/sendInterestForm")
	public boolean sendInterestForm(
			@WebParam(name = "siteId", partName = "siteId") String siteId,
			@WebParam(name = "message", partName = "message") String message)
			throws FailureException {
		// This operation takes no session id; only siteId is checked, and message is forwarded as
		// given.
		List<String> param = new ArrayList<String>();

		param.add(siteId);

		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.sendInterestForm(siteId,
					message);
		}
		throw new InvalidInputException();
	}

	@Override
	@WebMethod(operationName = "sendWebInvitation",
			action = "http://ws.transport.dl_portalservice.service.example/sendWebInvitation")
	@WebResult(name = "sendWebInvitation",
			partName = "sendWebInvitation")
	public boolean sendWebInvitation(
			@WebParam(name = "siteId", partName = "siteId") String siteId,
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId,
			@WebParam(name = "ownerCode", partName = "ownerCode") String ownerCode,
			@WebParam(name = "recipients", partName = "recipients") String[] recipients)
			throws FailureException {
		// Site, session and owner values are checked. The recipients array is not part of the
		// check and is passed to the manager unchanged.
		List<String> param = new ArrayList<String>();

		param.add(siteId);
		param.add(sessionId);
		param.add(ownerCode);

		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.sendWebInvitation(siteId, sessionId, ownerCode, recipients);
		} else {
			throw new InvalidInputException();
		}		
		
	}

	@Override
	@WebMethod(operationName = "getInvoiceList",
			action = "http://ws.transport.dl_portalservice.service.example/getInvoiceList")
	public byte[] getInvoiceList(
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId,
			@WebParam(name = "customerCode", partName = "customerCode") String customerCode)
			throws FailureException {

		// Same two-value session and customer check as the other customer list operations, but
		// this method has no method-level transaction attribute, so the class default applies.
		List<String> param = new ArrayList<String>();

		param.add(sessionId);
		param.add(customerCode);

		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getInvoiceList(sessionId, customerCode);
		}
		throw new InvalidInputException();
	}

	@Override
	@WebMethod(operationName = "getInvoiceDocumentsPdf",
			action = "http://ws.transport.dl_portalservice.service.example/getInvoiceDocumentsPdf")
	public List<byte[]> getInvoiceDocumentsPdf(
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId,
			@WebParam(name = "customerCode", partName = "customerCode") String customerCode,
			@WebParam(name = "invoiceNumber", partName = "invoiceNumber") Integer invoiceNumber)
					throws FailureException {

		// invoiceNumber is a boxed Integer and cannot join the string list, so it reaches the
		// manager without passing through isVerified. Being boxed, it can be null.
		List<String> param = new ArrayList<String>();

		param.add(sessionId);
		param.add(customerCode);
			
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getInvoiceDocumentsPdf(sessionId,customerCode,invoiceNumber);
		}
		throw new InvalidInputException();
	}

	@Override
	@WebMethod(operationName = "getCustomer",
			action = "http://ws.transport.dl_portalservice.service.example/getCustomer")
	public byte[] getCustomer(
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId,
			@WebParam(name = "customerCode", partName = "customerCode") String customerCode)
					throws FailureException {
		
		// Two values are checked before the customer record bytes are fetched.
		List<String> param = new ArrayList<String>();

		param.add(sessionId);
		param.add(customerCode);

		
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getCustomer(sessionId,customerCode);
		}
		throw new InvalidInputException();
	}

	@Override
	@WebMethod(operationName = "getDateFormat",
	action = "http://ws.transport.dl_portalservice.service.example/getCustomer")
	public String getDateFormat(
			@WebParam(name = "siteId", partName = "siteId") String siteId,
			@WebParam(name = "sessionId", partName = "sessionId") String sessionId)
					throws FailureException {
		
		// The list holds only sessionId, and siteId reaches the manager without passing through
		// isVerified.
		List<String> param = new ArrayList<String>();
		
		param.add(sessionId);
		
		if (DlBusinessManagementUtil.isVerified(param)) {
			return businessManagementServiceManager.getDateFormat(siteId,sessionId);
		}
		throw new InvalidInputException();
	}

}
