/*
 * Stateless EJB that fronts a remote business-management service, a site lookup store and a mail
 * service. Most operations first resolve the target service URL, from a customer code or a site id
 * through the lookup manager, or take it straight from the caller. They then forward every
 * argument to the communicator and return its result unchanged. Any exception from that call is
 * logged and rethrown as FailedEstablishedException. The newsletter, invitation and interest-form
 * operations also fetch content, check it, send a plain-text UTF-8 mail, and for newsletters write
 * a status back to the remote service. Sender, subject, status values and the extra "to" recipient
 * are read from configuration on each call, and the combined save-and-send methods always save
 * before they send.
 */
package se.brarafen.cisp.directlinkbusinessmanagement.business;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

import se.brarafen.cisp.directlinkbusinessmanagement.api.WebStartKit;
import se.brarafen.cisp.directlinkbusinessmanagement.exception.FailedEstablishedException;
import se.brarafen.cisp.directlinkbusinessmanagement.exception.FailureException;
import se.brarafen.cisp.directlinkbusinessmanagement.integration.BMSCommunicatorLocalI;
import se.brarafen.cisp.directlinkbusinessmanagement.model.DLSite;
import se.brarafen.cisp.directlinkbusinessmanagement.persistence.DirectLinkSiteLookupManagerLocalI;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.service.dl_portalservice.transport.ws.NewsletterResult;
import se.brarafen.service.dl_portalservice.transport.ws.StartKitResult;
import se.brarafen.service.mail.api.MailBodyContent;
import se.brarafen.service.mail.api.MailServiceException;
import se.brarafen.service.mail.business.MailServiceRemoteI;

/**
 * The container may pool and reuse instances across callers, so the only instance fields are
 * injected references and no per-request data is kept between calls.
 */
@Stateless
@Local({ BusinessManagementServiceManagerLocalI.class })
@Remote({ BusinessManagementServiceManagerRemoteI.class })
public class BusinessManagementServiceManager implements
		BusinessManagementServiceManagerLocalI {

	// One static logger is shared by all instances; each error line names the failing method by
	// hand inside the message text.
	private static final Logger log = Logger
			.getLogger(BusinessManagementServiceManager.class);

	@EJB(name = "ejb/configurationService")
	protected ConfigurationServiceRemoteI cs;

	// Every remote business call goes through this reference, and the resolved URL is always its
	// first argument.
	@EJB
	protected BMSCommunicatorLocalI bmsCommunicator;

	// Turns customer codes and site ids into service URLs, and also supplies user email addresses
	// and full site records for the mail methods.
	@EJB
	protected DirectLinkSiteLookupManagerLocalI directLinkSiteLookupManager;

	// Used only by the four methods that send mail: testSendNewsletter, sendNewsletter,
	// sendInterestForm and sendWebInvitation.
	@EJB
	protected MailServiceRemoteI mail;

	// Opens a session on the server that belongs to the customer; the returned string is what the
	// other methods later take as sessionId.
	@Override
	public String connect(String customerCode) throws FailureException {
		// The lookup sits outside the try block, so anything it throws reaches the caller as is,
		// without this method's log line or wrapping; only communicator failures are converted.
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);

		try {
			return bmsCommunicator.connect(url);
		} catch (Exception e) {
			// The message is built by string concatenation. If the cause has no message, as a bare
			// NullPointerException does, the log reads "caused by: null" and the new exception
			// also carries null.
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method connect()");
			// Only the cause's message text goes into the new exception; its type and stack trace
			// are not passed on, so the log line above is the only record of which call failed.
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// Same as connect, but the caller gives the URL directly and no lookup happens, so every
	// failure here comes from the communicator and is wrapped.
	@Override
	public String connectWithUrl(String url) throws FailureException {
		try {
			return bmsCommunicator.connect(url);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method connectWithUrl()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	@Override
	public byte[] getCustomerSolutionList(String sessionId, String customerCode)
			throws FailureException {
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);
		try {
			// customerCode is used twice: first to choose the server, then again as a request
			// argument so the server knows which customer's solutions to list.
			return bmsCommunicator.getCustomerSolutionList(url, sessionId,
					customerCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getCustomerSolutionList()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// Pure pass-through: isPickup, pickupAddress, the time value and both byte arrays go to the
	// remote call exactly as received, with no checks here that they fit together.
	@Override
	public String addPreadviceJob(String sessionId, String userId,
			String customerCode, String customerSolutionCode,
			String customerRefNo, String deliveredBy, String jobInformation,
			boolean isPickup, String pickupAddress, Date etaOrPickupTime,
			byte[] handoverDatails, byte[] jobContens) throws FailureException {
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);

		try {
			return bmsCommunicator.addPreadviceJob(url, sessionId, userId,
					customerCode, customerSolutionCode, customerRefNo,
					deliveredBy, jobInformation, isPickup, pickupAddress,
					etaOrPickupTime, handoverDatails, jobContens);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method addPreadviceJob()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	@Override
	public boolean solutionHasTermsDocument(String sessionId,
			String customerCode, String customerSolutionCode)
			throws FailureException {
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);
		try {
			return bmsCommunicator.solutionHasTermsDocument(url, sessionId,
					customerCode, customerSolutionCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage()
					+ ". in method solutionHasTermsDocument()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// The customer code only picks which server to ask; it is not sent to the remote call, which
	// receives just the URL.
	@Override
	public Date getCurrentServerDateTime(String customerCode)
			throws FailureException {
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);
		try {
			return bmsCommunicator.getCurrentServerDateTime(url);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getCurrentServerDateTime()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	@Override
	public byte[] getCustomer(String sessionId, String customerCode)
			throws FailureException {
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);
		try {
			return bmsCommunicator.getCustomer(url, sessionId, customerCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getCustomer()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// Caller-supplied URL and session, with no lookup; this overload and the one below are the
	// only list methods here that skip the site lookup manager.
	@Override
	public byte[] getCustomerList(String url, String session)
			throws FailureException {
		try {
			return bmsCommunicator.getCustomerList(url, session);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getCustomerList()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// The customer-code list is forwarded unchanged. Whether null or empty is allowed, and how
	// duplicates are treated, is up to the communicator.
	@Override
	public byte[] getCustomerList(String url, String session,
			List<String> customerCode) throws FailureException {
		try {
			return bmsCommunicator.getCustomerList(url, session, customerCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getCustomerList().");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// The customer code is used only to find the server. The remote call gets the session alone,
	// so the rows returned depend on that session.
	@Override
	public byte[] getHandoverDetailRows(String sessionId, String customerCode)
			throws FailureException {
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);
		try {
			return bmsCommunicator.getHandoverDetailRows(url, sessionId);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getHandoverDetailRows()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	@Override
	public byte[] getInvoiceList(String sessionId, String customerCode)
			throws FailureException {
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);
		try {
			return bmsCommunicator.getInvoiceList(url, sessionId, customerCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getInvoiceList()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	@Override
	public byte[] getJobContentRows(String sessionId, String customerCode,
			String customerSolutionCode) throws FailureException {
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);
		try {
			return bmsCommunicator.getJobContentRows(url, sessionId,
					customerCode, customerSolutionCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getJobContentRows()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// invoiceNumber is a boxed Integer and goes through without a null check. The result is one
	// byte array per document, as the communicator returns it.
	@Override
	public List<byte[]> getInvoiceDocumentsPdf(String sessionId,
			String customerCode, Integer invoiceNumber) throws FailureException {
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);
		try {
			return bmsCommunicator.getInvoiceDocumentsPdf(url, sessionId,
					invoiceNumber);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage()
					+ ". in method getInvoiceDocumentsPdf()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// The customer code chooses the server, while manifestCode alone names the manifest in the
	// request.
	@Override
	public byte[] getJobManifestPdf(String sessionId, String customerCode,
			String manifestCode) throws FailureException {
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);
		try {
			return bmsCommunicator.getJobManifestPdf(url, sessionId,
					manifestCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getJobManifestPdf()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	@Override
	public byte[] getManifestInfo(String sessionId, String customerCode,
			String manifestCode) throws FailureException {
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);
		try {
			return bmsCommunicator.getManifestInfo(url, sessionId, manifestCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getManifestInfo()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	@Override
	public byte[] getOpenInvoicesList(String sessionId, String customerCode)
			throws FailureException {
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);
		try {
			return bmsCommunicator.getOpenInvoicesList(url, sessionId,
					customerCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getOpenInvoicesList()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// Unlike getJobManifestPdf, customerCode here is both used for the lookup and sent on with the
	// solution code.
	@Override
	public byte[] getPriceListPdf(String sessionId, String customerCode,
			String customerSolutionCode) throws FailureException {
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);
		try {
			return bmsCommunicator.getPriceListPdf(url, sessionId,
					customerCode, customerSolutionCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getPriceListPdf()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	@Override
	public byte[] getProcessedManifestList(String sessionId,
			String customerCode) throws FailureException {
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);
		try {
			return bmsCommunicator.getProcessedManifestList(url, sessionId,
					customerCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getProcessedManifestList()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// From here on many methods look up the URL by site id instead of customer code, since these
	// operations belong to a site rather than to one customer.
	@Override
	public byte[] getReceptacleTypeList(String siteId, String sessionId)
			throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);
		try {
			return bmsCommunicator.getReceptacleTypeList(url, sessionId);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getReceptacleTypeList()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// The URL comes from the site, but the customer code is still sent so the server can pick the
	// statement within that site.
	@Override
	public byte[] getCustomerStatementPdf(String siteId, String sessionId,
			String customerCode) throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);
		try {
			return bmsCommunicator.getCustomerStatementPdf(url, sessionId,
					customerCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getCustomerStatementPdf()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	@Override
	public byte[] getTermsAndConditionsPdf(String sessionId,
			String customerCode, String customerSolutionCode)
			throws FailureException {
		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);
		try {
			return bmsCommunicator.getTermsAndConditionsPdf(url, sessionId,
					customerCode, customerSolutionCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getTermsAndConditionsPdf()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// createNewsletter is void: success means only that the communicator returned without
	// throwing, and nothing about the new newsletter is returned here.
	@Override
	public void createNewsletter(String siteId, String sessionId,
			String headline, String introduction, String link)
			throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);
		try {
			bmsCommunicator.createNewsletter(url, sessionId, headline,
					introduction, link);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method createNewsletter()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// Also called directly by saveAndSendNewsletter and saveAndTestSendNewsletter, so its failure
	// stops those methods before anything is sent.
	@Override
	public void saveNewsletter(String siteId, String sessionId,
			String newsletterId, String headline, String introduction,
			String link) throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);
		try {
			bmsCommunicator.saveNewsletter(url, sessionId, newsletterId,
					headline, introduction, link);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method saveNewsletter()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// The recipient fields are stored on the remote side as given. sendNewsletter later reads the
	// stored list back as one semicolon-joined string.
	@Override
	public void saveNewsletterRecipient(String siteId, String sessionId,
			String recipientName, String recipientCompany,
			String recipientEmail) throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);
		try {
			bmsCommunicator.saveNewsletterRecipient(url, sessionId,
					recipientName, recipientCompany, recipientEmail);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage()
					+ ". in method saveNewsletterRecipient()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	@Override
	public void deleteNewsletter(String siteId, String sessionId,
			String newsletterId) throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);
		try {
			bmsCommunicator.deleteNewsletter(url, sessionId, newsletterId);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method deleteNewsletter()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// Recipients are removed by email address, the same value given as recipientEmail when they
	// were saved.
	@Override
	public void deleteNewsletterRecipient(String siteId, String sessionId,
			String email) throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);
		try {
			bmsCommunicator.deleteNewsletterRecipient(url, sessionId, email);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage()
					+ ". in method deleteNewsletterRecipient()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	@Override
	public byte[] getAllNewsletters(String siteId, String sessionId)
			throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);
		try {
			return bmsCommunicator.getAllNewsletters(url, sessionId);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getAllNewsletters()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// Sends one newsletter only to the requesting user's own address, then marks it with the
	// configured test status. The steps run in this order: validate userId, resolve URL and email,
	// fetch the newsletter, check subject, body and URL, check the email, send, set status.
	@Override
	public boolean testSendNewsletter(String siteId, String sessionId,
			String newsletterId, String userId) throws FailureException {
		// Rejected before any lookup or remote call; the offending value, which may be null, is
		// passed into the exception.
		if (userId == null || userId.length() == 0) {
			throw new FailureException(
					FailureException.DlErrorSpec.InvalidUserId, userId);
		}
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);
		// The address is fetched early but checked only later, so a user without an address still
		// costs a remote newsletter fetch before the error is raised.
		String userEmail = directLinkSiteLookupManager
				.getUserEmailByUserId(userId);
		NewsletterResult newsletter;
		// Unlike the other remote calls, this failure is wrapped without a log line first.
		try {
			newsletter = bmsCommunicator.getNewsletter(url, sessionId,
					newsletterId);
		} catch (Exception e) {
			throw new FailedEstablishedException(e.getMessage());
		}
		// All three fields must be non-null and non-empty. Checks run subject, then body, then
		// URL, so if both subject and body are empty the caller sees only
		// EmailMissingSubjectError.
		String mailSubject = newsletter.getSubject();
		String mailBody = newsletter.getMailText();
		String mailUrl = newsletter.getNewsletterURL();

		if (mailSubject == null || mailSubject.isEmpty()) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.EmailMissingSubjectError
							.getErrorMesssage()
					+ ". in method getAllNewsletters()");
			throw new FailureException(
					FailureException.DlErrorSpec.EmailMissingSubjectError);
		}

		if (mailBody == null || mailBody.isEmpty()) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.EmailMissingContentError
							.getErrorMesssage()
					+ ". in method getAllNewsletters()");
			throw new FailureException(
					FailureException.DlErrorSpec.EmailMissingContentError);
		}

		if (mailUrl == null || mailUrl.isEmpty()) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.InvalidNewsLetterUrl
							.getErrorMesssage()
					+ ". in method getAllNewsletters()");
			throw new FailureException(
					FailureException.DlErrorSpec.InvalidNewsLetterUrl);
		}

		// The mail has one text/plain UTF-8 part: the body, a blank line, then the newsletter URL.
		// For example, body "Hi" and URL "u" give "Hi\n\nu".
		MailBodyContent[] mailBodyContent = new MailBodyContent[1];
		mailBodyContent[0] = new MailBodyContent(mailBody + "\n\n" + mailUrl,
				"text/plain; charset=\"utf-8\"");

		log.info("Test sending newsletter mail to: " + userEmail);
		// Null or empty email fails here, after the content checks; the info line above has
		// already logged the value, even if it is null.
		if (userEmail == null || userEmail.isEmpty()) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.EmailMissingRecipientsError
							.getErrorMesssage()
					+ ". in method getAllNewsletters()");
			throw new FailureException(
					FailureException.DlErrorSpec.EmailMissingRecipientsError);
		}
		List<String> recipientList = new ArrayList<>();
		recipientList.add(userEmail);

		// The four-argument sendMail overload takes a single recipient list, so the user is the
		// only addressee.
		try {
			mail.sendMail(getDirectLinkNoReplyEmail(), recipientList,
					mailSubject, mailBodyContent);
		} catch (MailServiceException e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.SendMailError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getAllNewsletters()");
			throw new FailureException(
					FailureException.DlErrorSpec.SendMailError, e.getMessage());
		}

		// The status is set only after the mail succeeds. If this update fails, the test mail has
		// already gone out, yet the caller still gets FailedEstablishedException.
		try {
			bmsCommunicator.setNewsletterStatus(url, sessionId, newsletterId,
					getNewsLetterTestStatus());
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getAllNewsletters()");
			throw new FailedEstablishedException(e.getMessage());
		}
		// Only ever returns true; every failure path throws instead of returning false.
		return true;
	}

	// Sends the stored newsletter to every saved recipient and then marks it with the configured
	// send status. No user id is involved, and fetch failures are logged here before being
	// wrapped.
	@Override
	public boolean sendNewsletter(String siteId, String sessionId,
			String newsletterId) throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);
		NewsletterResult newsletter;
		try {
			newsletter = bmsCommunicator.getNewsletter(url, sessionId,
					newsletterId);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method sendNewsletter()");
			throw new FailedEstablishedException(e.getMessage());
		}
		// The same subject, body and URL checks, in the same order, as in testSendNewsletter; the
		// first missing value decides which error is thrown.
		String mailSubject = newsletter.getSubject();
		String mailBody = newsletter.getMailText();
		String mailUrl = newsletter.getNewsletterURL();

		if (mailSubject == null || mailSubject.isEmpty()) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.EmailMissingSubjectError
							.getErrorMesssage()
					+ ". in method sendNewsletter()");
			throw new FailureException(
					FailureException.DlErrorSpec.EmailMissingSubjectError);
		}

		if (mailBody == null || mailBody.isEmpty()) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.EmailMissingContentError
							.getErrorMesssage()
					+ ". in method sendNewsletter()");
			throw new FailureException(
					FailureException.DlErrorSpec.EmailMissingContentError);
		}

		if (mailUrl == null || mailUrl.isEmpty()) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.InvalidNewsLetterUrl
							.getErrorMesssage() + ". in method sendNewsletter()");
			throw new FailureException(
					FailureException.DlErrorSpec.InvalidNewsLetterUrl);
		}

		String recipients;
		try {
			// Recipients arrive from the remote service as one string rather than a list; the
			// split below relies on ';' as the separator.
			recipients = bmsCommunicator.getNewsletterRecipients(url, sessionId);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method sendNewsletter()");
			throw new FailedEstablishedException(e.getMessage());
		}

		// Null or empty counts as no recipients and stops the send before any mail is built.
		if (recipients == null || recipients.isEmpty()) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.EmailMissingRecipientsError
							.getErrorMesssage()
					+ ". in method sendNewsletter()");
			throw new FailureException(
					FailureException.DlErrorSpec.EmailMissingRecipientsError);
		}
		// String.split drops trailing empty pieces but keeps inner ones, and entries are not
		// trimmed. So "a;b;" gives [a, b], while "a;;b" gives [a, "", b] and "a; b" keeps the
		// leading space in " b".
		String[] recipientArray = recipients.split(";");

		// The array is copied one item at a time into a mutable list, in the order the remote
		// service returned them; duplicates are kept.
		List<String> recipientListBcc = new ArrayList<>();
		for (String recipient : recipientArray) {
			recipientListBcc.add(recipient);
		}

		// The body is built the same way as in the test send: the text, a blank line, then the
		// URL.
		MailBodyContent[] mailBodyContent = new MailBodyContent[1];
		mailBodyContent[0] = new MailBodyContent(mailBody + "\n\n" + mailUrl,
				"text/plain; charset=\"utf-8\"");

		// The two log lines label the configured list as "to" and the subscriber list as "bcc";
		// the same two lists go into the sendMail call below in that order.
		log.info("Sending newsletter mail to: " + getBccToEmail());
		log.info("Sending newsletter mail bcc: " + recipientListBcc);
		try {
			// Eight-argument overload: sender, the configured list, null, the subscriber list,
			// subject, body, then two nulls.
			mail.sendMail(getDirectLinkNoReplyEmail(), getBccToEmail(), null,
					recipientListBcc, mailSubject, mailBodyContent, null, null);
		} catch (MailServiceException e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.SendMailError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method sendNewsletter()");
			throw new FailureException(
					FailureException.DlErrorSpec.SendMailError, e.getMessage());
		}

		// Published status is written only after sendMail returns; a failure here leaves the mail
		// sent but the status unchanged, and the caller sees an exception.
		try {
			bmsCommunicator.setNewsletterStatus(url, sessionId, newsletterId,
					getNewsLetterSendStatus());
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method sendNewsletter()");
			throw new FailedEstablishedException(e.getMessage());
		}
		return true;
	}

	// Site-based counterpart of connect: the URL comes from the site id, and the string returned
	// is used as sessionId by the site-based calls.
	@Override
	public String connectToSite(String siteId) throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);

		try {
			return bmsCommunicator.connect(url);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method connectToSite()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// ownerCode is forwarded as given. sendWebInvitation fetches the same text through the same
	// remote call to use as its mail body.
	@Override
	public String getWebInvitationalText(String siteId, String sessionId,
			String ownerCode) throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);

		try {
			return bmsCommunicator.getWebInvitationalText(url, sessionId,
					ownerCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getWebInvitationalText()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// Stores the text that sendWebInvitation later sends; it returns nothing and fails only
	// through the wrapped exception.
	@Override
	public void saveInvitationalText(String siteId, String sessionId,
			String text) throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);

		try {
			bmsCommunicator.saveInvitationalText(url, sessionId, text);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method saveInvitationalText()");
			throw new FailedEstablishedException(e.getMessage());
		}

	}

	// Save comes first, so the send below reads back the just-saved content. If saving throws,
	// nothing is sent.
	@Override
	public boolean saveAndSendNewsletter(String siteId, String sessionId,
			String newsletterId, String headline, String introduction,
			String link) throws FailureException {
		log.debug("Saving Newsletter: " + newsletterId);
		// A direct call on this, not through the container proxy, so both steps run in the single
		// invocation the caller made rather than as separate EJB calls.
		saveNewsletter(siteId, sessionId, newsletterId, headline, introduction,
				link);

		log.debug("Sending Newsletter: " + newsletterId);
		// The result of sendNewsletter is returned as is, which means true on success; failures
		// arrive as exceptions.
		return sendNewsletter(siteId, sessionId, newsletterId);
	}

	// Same order as saveAndSendNewsletter, but the final step mails only the given user. That user
	// is validated only after the save has already happened, so an empty userId still leaves the
	// newsletter saved.
	@Override
	public boolean saveAndTestSendNewsletter(String siteId, String sessionId,
			String newsletterId, String userId, String headline,
			String introduction, String link) throws FailureException {
		log.debug("Saving Newsletter: " + newsletterId);
		saveNewsletter(siteId, sessionId, newsletterId, headline, introduction,
				link);

		log.debug("Test sending Newsletter: " + newsletterId);
		return testSendNewsletter(siteId, sessionId, newsletterId, userId);
	}

	// Needs no session and makes no communicator call. The site record alone gives both the
	// recipient and the subject, and the caller's message becomes the whole mail body.
	@Override
	public boolean sendInterestForm(String siteId, String message)
			throws FailureException {
		// The site record must exist and have a country; a missing one fails here with an
		// unchecked exception before any mail is built or sent.
		DLSite        siteData   = directLinkSiteLookupManager.getSite(siteId);
        log.debug("Found siteData for: " + siteId);

        List<String> recipientList = new ArrayList<>();
    	// The contact email goes in without a null or empty check, so an unset address is passed
    	// to the mail service as the only recipient.
    	recipientList.add(siteData.getContactEmail());
    
		// The subject is a fixed phrase followed by the site's country name, which is the only
		// site-specific part of the subject.
		String mailSubject = "Interest Form for Direct Link " + siteData.getCountry().getCountryName();

		MailBodyContent[] mailBodyContent = new MailBodyContent[1];
		mailBodyContent[0] = new MailBodyContent(message,
				"text/plain; charset=\"utf-8\"");

		log.info("Sending newsletter mail to: " + siteData.getContactEmail());
		try {
			mail.sendMail(getDirectLinkNoReplyEmail(), recipientList,
					mailSubject, mailBodyContent);
		} catch (MailServiceException e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.SendMailError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method sendInterestForm()");
			throw new FailureException(
					FailureException.DlErrorSpec.SendMailError, e.getMessage());
		}

		return true;
	}

	// recipients must be non-null: the loop runs before the URL is used, and a null array throws
	// NullPointerException before any remote call. Null or blank entries inside the array are
	// copied as they are.
	@Override
	public boolean sendWebInvitation(String siteId, String sessionId,
			String ownerCode, String[] recipients) throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);
		List<String> recipientListBcc = new ArrayList<>();
		for (String recipient : recipients) {
			recipientListBcc.add(recipient);
		}
		String invitationalText;
		try {
			// The fetched text is used as the mail body as is, with no emptiness check, unlike the
			// newsletter content checks.
			invitationalText = bmsCommunicator.getWebInvitationalText(url,
					sessionId, ownerCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method sendWebInvitation()");
			throw new FailedEstablishedException(e.getMessage());
		}
		// The subject comes from configuration, not from the remote service, so it is the same for
		// every owner and site.
		String mailSubject = getDirectLinkInvitationSubject();

		MailBodyContent[] mailBodyContent = new MailBodyContent[1];
		mailBodyContent[0] = new MailBodyContent(invitationalText,
				"text/plain; charset=\"utf-8\"");

		log.info("Sending newsletter mail to: " + getBccToEmail());
		log.info("Sending newsletter mail bcc: " + recipientListBcc);
		try {
			// Same addressing as sendNewsletter: the configured list in the slot the log calls
			// "to", and the invitees in the "bcc" slot.
			mail.sendMail(getDirectLinkNoReplyEmail(), getBccToEmail(), null,
					recipientListBcc, mailSubject, mailBodyContent, null, null);
		} catch (MailServiceException e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.SendMailError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method sendWebInvitation()");
			throw new FailureException(
					FailureException.DlErrorSpec.SendMailError, e.getMessage());
		}

		// No status is written back after sending, unlike the newsletter flows; success means only
		// that sendMail returned.
		return true;
	}

	@Override
	public String getCompanyEmail(String siteId, String sessionid)
			throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);
		try {
			return bmsCommunicator.getCompanyEmail(url, sessionid);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getCompanyEmail()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// Lookup by customer code, with the code also sent so the remote service can name that
	// customer.
	@Override
	public String getCustomerName(String sessionId, String customerCode)
			throws FailureException {

		String url = directLinkSiteLookupManager
				.getUrlForCustomerCode(customerCode);
		try {
			return bmsCommunicator.getCustomerName(url, sessionId, customerCode);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getCustomerName()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// Copies four fields of the remote result into a WebStartKit. A null result would throw inside
	// the try block, and that too is caught and wrapped as FailedEstablishedException.
	@Override
	public WebStartKit getWebStartKit(String siteId, String sessionId) throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);
		try {
			StartKitResult skr = bmsCommunicator.getWebStartKit(url, sessionId);
			WebStartKit wsk = new WebStartKit(skr.getMailSubject(), skr.getMailMessage(), skr.getCustomerRepName(), skr.getCustomerRepEmail());
			return wsk;
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getWebStartKit()");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// The four parts of the start kit are sent as separate arguments, in the order getWebStartKit
	// reads them back: subject, message, rep name, rep email.
	@Override
	public void saveWebStartKit(String siteId, String sessionId,
			String mailSubject, String mailMessage, String custRepName,
			String custRepEmail) throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);
		
		try {
			bmsCommunicator.saveWebStartKit(url, sessionId, mailSubject, mailMessage, custRepName, custRepEmail);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method saveWebStartKit().");
			throw new FailedEstablishedException(e.getMessage());
		}
		
	}

	// Returns the remote service's date-format string unchanged; it is not parsed or checked here.
	@Override
	public String getDateFormat(String siteId, String sessionId)
			throws FailureException {
		String url = directLinkSiteLookupManager.getUrlForSite(siteId);
		
		try {
			return bmsCommunicator.getDateFormat(url, sessionId);
		} catch (Exception e) {
			log.error("Exception encountered: "
					+ FailureException.DlErrorSpec.BmsServiceError
							.getErrorMesssage() + ". caused by: "
					+ e.getMessage() + ". in method getDateFormat().");
			throw new FailedEstablishedException(e.getMessage());
		}
	}

	// Sender address used by all four mail methods. It is read from configuration on every call,
	// so a changed setting takes effect without a redeploy, and the third argument is the built-in
	// value.
	private final String getDirectLinkNoReplyEmail() {
		return cs.getString("DirectLinkBusinessManagement",
				"dl.noreply.email", "noreply@company.example");
	}

	// Subject for web invitations only; newsletters take their subject from the stored newsletter
	// instead.
	private final String getDirectLinkInvitationSubject() {
		return cs.getString("DirectLinkBusinessManagement",
				"dl.invitation.subject", "This is an invitation from Direct Link");
	}

	// Status written after a real send; it must match a value the remote service accepts for
	// setNewsletterStatus.
	private final String getNewsLetterSendStatus() {
		return cs.getString("DirectLinkBusinessManagement",
				"send.newsletter.status", "PUBLISHED");
	}

	// Status written after a test send, so a tested newsletter can be told apart from a published
	// one.
	private final String getNewsLetterTestStatus() {
		return cs.getString("DirectLinkBusinessManagement",
				"test.newsletter.status", "TESTED");
	}
	
	// A new one-element list is built on each call, so callers can change it without touching
	// shared state. A configured list of several addresses is not split here; the whole value
	// stays one entry.
	private final List<String> getBccToEmail() {
		String bccTo = cs.getString("DirectLinkBusinessManagement",
				"dl.bcc.to.email", "info@company.example");
		List<String> recipientListTo = new ArrayList<>();
		recipientListTo.add(bccTo);
		return recipientListTo;
	}
}
