/*
 * Turns complaint API requests into SAP web-service messages over two JAX-WS ports and maps the
 * replies or failures back into API responses. At startup, initialize fetches the complaint port
 * (used for finding and creating complaints) and the search port, builds two shared SOAP handlers
 * and reads the attachment limits. Before every remote call, the matching
 * set…BindingProviderProperties method re-reads endpoint, credentials and timeout from the
 * configuration service. After that come the two SAP header fields, and only then the call itself.
 * Every failure goes through handleThrowable, which rethrows all errors except SAP functional
 * errors, and those become error responses.
 */
package se.brarafen.cisp.app.complaintservice.model.integration.sap;

import com.sap.xi.basis.global.BasicBusinessDocumentMessageHeader;
import com.sap.xi.basis.global.BusinessDocumentMessageID;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceRef;
import javax.xml.ws.http.HTTPException;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.bouncycastle.util.encoders.Base64;
import org.jboss.annotation.ejb.PoolClass;
import org.jboss.ejb3.StrictMaxPool;
import org.jboss.ws.core.WSTimeoutException;

import se.brarafen.cisp.app.complaintservice.exception.ComplaintServiceException;
import se.brarafen.cisp.app.complaintservice.exception.ComplaintServiceInternalFunctionalException;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintContent;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintCreator;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintReason;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ContactPerson;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Content;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Country;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Parcel;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Party;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.PostalService;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Value;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.IsComplaintRegisteredRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.SearchComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ComplaintDetailsResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ComplaintResponseError;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.CompositeFault;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.IsComplaintRegisteredResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.Response;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ResponseStatus;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.data.Amounts;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.data.SAPPartyRoleName;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.request.RegisterSwedishComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.response.RegisterSwedishComplaintResponse;
import se.brarafen.gdt.i_postenglobal.ExchangeFaultData;
import se.brarafen.gdt.i_postenglobal.PartyInternalID;
import se.brarafen.gdt.i_postenglobal.StandardMessageFault;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.ISOCodeUtils;
import se.brarafen.utils.Utils;
import se.brarafen.utils.attachment.AttachmentHandler;
import se.brarafen.utils.attachment.utils.Attachment;
import se.brarafen.utils.attachment.utils.AttachmentValidator;
import se.brarafen.utils.attachment.utils.AttachmentValidatorException;
import se.brarafen.utils.attachment.utils.AttachmentValidatorReturnCode;
import se.brarafen.utils.http.SOAPUtils;
import se.brarafen.utils.sap.SAPSOAPFaultException;
import se.brarafen.utils.sap.SAPSoapFaultHandler;
import se.brarafen.utils.sap.SAPSoapFaultResponseError;
import se.brarafen.utils.soap.SAPHeaderField;
import se.brarafen.utils.soap.SAPHeadersHandler;
import se.brarafen.ws.complaint.i_portal_ws.ComplaintsOs;
import se.brarafen.ws.complaint.i_portal_ws.DTCustomerComplaintCRMCreateConfirmation;
import se.brarafen.ws.complaint.i_portal_ws.DTCustomerComplaintCRMCreateRequestV2;
import se.brarafen.ws.complaint.i_portal_ws.DTFindItemIdQuery;
import se.brarafen.ws.complaint.i_portal_ws.DTFindItemIdResponse;
import se.brarafen.ws.complaint.i_portal_ws.P2StandardMessageFault;
import se.brarafen.ws.complaint.i_portal_ws.XIComplaintService;
import se.brarafen.ws.complaintsearchretrieve.i_portal_ws.DTComplaintSearchRetrieveRequest;
import se.brarafen.ws.complaintsearchretrieve.i_portal_ws.DTComplaintSearchRetrieveResponse;
import se.brarafen.ws.complaintsearchretrieve.i_portal_ws.SIComplaintSearchRetrieveSyncOB;
import se.brarafen.ws.complaintsearchretrieve.i_portal_ws.SrvDComplaintsSIComplaintSearchRetrieveSyncOB;

/**
 * Communication with SAP.
 */
@TransactionAttribute(value = TransactionAttributeType.NEVER)
@Stateless
@Local(SAPComplaintServiceCommunicatorLocal.class)
@PoolClass(value = StrictMaxPool.class, maxSize = 5, timeout = 100000)
public class SAPComplaintServiceCommunicatorBean implements SAPComplaintServiceCommunicatorLocal {

  /**
   * Endpoint for the complaint port, used by setBindingProviderProperties only when the
   * configuration key "sap_complaintservice_url" has no value.
   */
  private static final String SAP_COMPLAINT_SERVICE_TEST_ADDRESS = "http://sap-xi.example:50000/XISOAPAdapter/MessageServlet?senderParty=&senderService=Srv_DComplaints&receiverParty=&receiverService=&interface=Complaints_os&interfaceNamespace=http://brarafen.se/ws/complaint/i_portal_ws";

  /**
   * Endpoint for the search port, used by setComplaintSearchBindingProviderProperties only when
   * "sap_search_url" has no value.
   */
  private static final String SAP_COMPLAINT_SERVICE_SEARCH_TEST_ADDRESS =  "http://sap-xi.example:50000/XISOAPAdapter/MessageServlet?senderParty=&senderService=Srv_DComplaints&receiverParty=&receiverService=&interface=SI_ComplaintSearchRetrieve_Sync_OB&interfaceNamespace=http://brarafen.se/ws/ComplaintSearchRetrieve/i_portal_ws";
  /**
   * Fallback user name sent as BindingProvider.USERNAME_PROPERTY when "sap_user" has no value;
   * both ports share it.
   */
  private static final String SAP_USER_TEST = "<sap-user>";
  /**
   * Fallback password for BindingProvider.PASSWORD_PROPERTY when "sap_password" has no value; it
   * is never written to the log, which prints asterisks instead.
   */
  private static final String SAP_PASSWORD_TEST = "<sap-password>";
  /**
   * Default for "sap_timeout", in seconds; it is multiplied by 1000 before it is stored, so 60
   * becomes 60000 milliseconds under "org.jboss.ws.timeout".
   */
  private static final Integer DEFAULT_SAP_TIMEOUT_SECS = new Integer(60);
  /**
   * Default comma-separated list of allowed attachment extensions, lower-cased together with any
   * configured value in setConfigurationData.
   */
  private static final String SAP_FILE_EXTENSIONS = "jpg,gif,png,bmp,xls,doc,txt";
  /**
   * Default for "sap_max_attachment_kbytes": 5 * 1024 = 5120, handed to the attachment validator
   * as the size limit.
   */
  private static final Integer MAX_ATTACHMENT_SIZE = 5 * 1024;
  /**
   * Default for "sap_max_nr_of_attachments"; it also appears in the "too many attachments" message
   * when no other value is configured.
   */
  private static final Integer MAX_NR_OF_ATTACHMENTS = 3;
  /**
   * Container-injected service from which initialize obtains the complaint port; the field is not
   * used after that.
   */
  @WebServiceRef(wsdlLocation = "Srv_DComplaints_Complaints_os.wsdl")
  private XIComplaintService complaintService;
  /**
   * Complaint port shared by isComplaintRegistered and registerComplaint on this bean instance.
   * Its request context, handler chain and headers are changed before each call, which works
   * because a stateless bean instance serves one call at a time.
   */
  private ComplaintsOs complaintsOs;
  /**
   * Container-injected service from which initialize obtains the search port.
   */
  @WebServiceRef(wsdlLocation = "Srv_DComplaints_SI_ComplaintSearchRetrieve_Sync_OB.wsdl")
  private SrvDComplaintsSIComplaintSearchRetrieveSyncOB complaintServiceSync;
  /**
   * Search port used only by searchComplaint and configured by
   * setComplaintSearchBindingProviderProperties.
   */
  private SIComplaintSearchRetrieveSyncOB complaintSearch;
  
  /**
   * One handler instance per bean, added to the handler chain of both ports each time their
   * binding properties are set.
   */
  private SAPHeadersHandler usernameHeaderHandler = null;
  /**
   * Attachment handler added to both handler chains; registerComplaint clears and then refills the
   * attachments on the complaint port through the static AttachmentHandler methods.
   */
  private AttachmentHandler attachmentHandler = null;
  private static final Logger log = Logger.getLogger(SAPComplaintServiceCommunicatorBean.class);
  /**
   * Placeholder text written in place of empty street, city or postal code values. In createParty
   * it is also the country code when the party has no country.
   */
  private static final String NOT_AVAILABLE = "N/A";
  
  /**
   * Configuration service that supplies every endpoint, credential, timeout and attachment limit;
   * each lookup passes a default for a missing key.
   */
  @EJB(name = "ejb/configurationService")
  ConfigurationServiceRemoteI cs;
  
  /**
   * Allowed extensions, read once in setConfigurationData and always lower-case.
   */
  private String attachmentFileExtensions;
  /**
   * Size limit passed to AttachmentValidator; read once at startup, so later configuration changes
   * reach only newly created instances.
   */
  private Integer attachmentMaxKbytes;
  /**
   * Maximum number of attachments, read once at startup; also quoted in the error message when the
   * limit is exceeded.
   */
  private Integer attachmentMaxNrAttachments;
  
  /**
   * Runs after injection and before any business method, so complaintService, complaintServiceSync
   * and cs are set here. The handlers must exist before any set…BindingProviderProperties call
   * adds them to a chain.
   */
  @PostConstruct
  public void initialize() {
    try {
      long start = System.currentTimeMillis();
      log.debug("Initializing");
      // Creates both port proxies once per bean instance; each later call reuses them and only
      // adjusts their request context.
      complaintsOs = complaintService.getHTTPPort();
      complaintSearch = complaintServiceSync.getHTTPPort();
      System.out.println("complaint search>>"+complaintSearch);
      long end = System.currentTimeMillis();
      log.debug("Initializing done, took " + (end - start) / 1000 + " seconds.");
      usernameHeaderHandler = new SAPHeadersHandler();
      attachmentHandler = new AttachmentHandler();
      // Attachment limits are fixed from here on for this instance, unlike the endpoint and
      // credentials, which are re-read before each call.
      setConfigurationData();
    } catch (RuntimeException e) {
      log.error("Failed to initialize", e);
      throw e;
    }
  }
  
  /**
   * Asks SAP whether a complaint exists for a package id. The result is the SAP indicator plus the
   * id of the first matching business transaction. The complaint id stays null when SAP returns no
   * transactions.
   */
  @Override
  public IsComplaintRegisteredResponse isComplaintRegistered(IsComplaintRegisteredRequest isComplaintRegisteredRequest, String organizationName)
      throws ComplaintServiceException {
    IsComplaintRegisteredResponse response = null;
    DTFindItemIdQuery findItemIdQuerySync = new DTFindItemIdQuery();
    // The request's ISO language and country, for example "sv" and "SE", give a Locale whose
    // toString "sv_SE" is sent as the second SAP header.
    Locale locale = new Locale(isComplaintRegisteredRequest.getIsoLanguage(), isComplaintRegisteredRequest.getIsoCountry());
    DTFindItemIdQuery.Item item = new DTFindItemIdQuery.Item();
    item.setItemId(isComplaintRegisteredRequest.getPackageId());
    // Asks SAP to include item details in the find reply.
    item.setItemDetails(true);
    findItemIdQuerySync.setItem(item);
    // Binding properties and handlers must be in place before the headers are added and the call
    // is made.
    setBindingProviderProperties();
    // The organisation name goes in the first SAP header field and the locale in the second; both
    // travel through the header handler registered on this port.
    SAPHeadersHandler.addSAPHeaderToRequest((BindingProvider) complaintsOs, SAPHeaderField.XHEADERNAME1, organizationName);
    SAPHeadersHandler.addSAPHeaderToRequest((BindingProvider) complaintsOs, SAPHeaderField.XHEADERNAME2, locale.toString());
    try {
      DTFindItemIdResponse findComplaintResponse = complaintsOs.findComplaint(findItemIdQuerySync);
      long start = System.currentTimeMillis();
      log.debug("Calling findComplaint");
      // Whether a complaint is registered comes only from SAP's check indicator, not from whether
      // any transactions are listed.
      boolean complaintRegistered = findComplaintResponse.getBusinessTransactionCheck().isComplaintEntriesIndicator();
      String complaintId = null;
      // Only the first business transaction is used; any further matches are ignored.
      if (findComplaintResponse.getBusinessTransaction().size() > 0) {
        complaintId = findComplaintResponse.getBusinessTransaction().get(0).getBusinessTransactionDocumentID().getValue();
      }
      long end = System.currentTimeMillis();
      log.debug("Call to findComplaint returned after " + (end - start) / 1000 + " seconds.");
      response = new IsComplaintRegisteredResponse();
      response.setComplaintRegistered(complaintRegistered);
      response.setComplaintId(complaintId);
    } catch (Throwable t) {
      Response aResponse = handleThrowable(t);
      response = new IsComplaintRegisteredResponse(aResponse.getStatus(), aResponse.getStatusMsg(), aResponse.getCompositeFault());
    }
    return response;
  }
  
  /**
   * Builds a complete SAP create-complaint message from the Swedish request and sends it on the
   * complaint port. The message holds the header, contact, parties, item, amounts, details, dates
   * and attachments. On success the response carries the id that SAP assigned. An attachment that
   * fails validation returns INVALID_ATTACHMENT without calling SAP.
   */
  @Override
  public RegisterSwedishComplaintResponse registerComplaint(RegisterSwedishComplaintRequest complaintRequest, String organizationName) throws ComplaintServiceException {
    DTCustomerComplaintCRMCreateRequestV2 customerComplaintCRMCreateRequest = new DTCustomerComplaintCRMCreateRequestV2();
    RegisterSwedishComplaintResponse response = new RegisterSwedishComplaintResponse();
    Locale locale = new Locale(complaintRequest.getIsoLanguage(), complaintRequest.getIsoCountry());
    BasicBusinessDocumentMessageHeader messageHeader = new BasicBusinessDocumentMessageHeader();
    BusinessDocumentMessageID id = new BusinessDocumentMessageID();
    id.setValue(complaintRequest.getPackageId());
    // The SAP message header carries the request's UUID.
    messageHeader.setUUID(complaintRequest.getUuid());
    customerComplaintCRMCreateRequest.setMessageHeader(messageHeader);
    
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint customerComplaint = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint();
    // The complaint is dated with the current server time. If the XML date conversion fails, the
    // error is only logged and a null date is sent.
    Calendar nowCalendar = Calendar.getInstance();
    Date now = nowCalendar.getTime();
    GregorianCalendar gregorianCalendar = new GregorianCalendar();
    gregorianCalendar.setTime(now);
    XMLGregorianCalendar dateNow = null;
    try {
      dateNow = Utils.convertDateToXMLGregorianCalendar(now);
    } catch (DatatypeConfigurationException e) {
      log.error("Failed to create date to send to SAP");
    }
    customerComplaint.setDate(dateNow);
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Communication dtCommunication = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Communication();
    ContactPerson contactPerson = complaintRequest.getContactPerson();
    
    // Without a contact person, an empty Communication element is still attached to the complaint.
    if (contactPerson != null) {
      // Missing names become empty strings, while an empty street becomes "N/A". Names use a null
      // test and the street an emptiness test, so an empty first name stays empty.
      dtCommunication.setFirstName(getStringIfNull(contactPerson.getFirstName(), ""));
      dtCommunication.setLastName(getStringIfNull(contactPerson.getLastName(), ""));
      dtCommunication.setStreet(getStringIfEmpty(contactPerson.getAddress(), NOT_AVAILABLE));
      Country country = contactPerson.getCountry();
      // The default here is "", unlike "N/A" in createParty. A contact with no country therefore
      // counts as Swedish in formatPostalCode, so "11122" becomes "111 22".
      String countryCode = "";
      if (country != null) {
        countryCode = country.getCode();
        // Only three-letter codes are converted by ISOCodeUtils to two-letter form, so that
        // formatPostalCode can compare against "SE"; two-letter codes pass through unchanged.
        if (countryCode != null && countryCode.length() == 3) {
          countryCode = ISOCodeUtils.iso_3166_1_alpha_3_to_alpha_2(countryCode);
        }
      }
      String postalCode = formatPostalCode(contactPerson.getPostalCode(), countryCode);
      dtCommunication.setPostalCode(postalCode);
      dtCommunication.setCity(contactPerson.getCity());
      dtCommunication.setTelephone(contactPerson.getTelephone());
      dtCommunication.setEmail(contactPerson.getEmail());
      // The preferred contact method is sent as its upper-cased string form.
      dtCommunication.setFeedback(contactPerson.getPreferredContactMethod().toString().toUpperCase());
    }
    customerComplaint.setCommunication(dtCommunication);
    
    List<DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party> partyList = customerComplaint.getParty();
    
    boolean soldToPartySender = false;
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party sender = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party();
    Party complaintRequestSender = complaintRequest.getSender();
    // The sender party gets role SND. It is marked sold-to only when the sender created the
    // complaint.
    sender = createParty(complaintRequestSender, SAPPartyRoleName.SND, locale);
    if (ComplaintCreator.SENDER.equals(complaintRequest.getComplaintCreator())) {
      sender.setSoldToParty(true);
    }
    partyList.add(sender);
    
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party receiver = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party();
    Party complaintRequestReceiver = complaintRequest.getReceiver();
    // The receiver party gets role RCV and is marked sold-to only when the receiver created the
    // complaint. At most one of sender and receiver carries the flag.
    receiver = createParty(complaintRequestReceiver, SAPPartyRoleName.RCV, locale);
    if (ComplaintCreator.RECEIVER.equals(complaintRequest.getComplaintCreator())) {
      receiver.setSoldToParty(true);
    }
    partyList.add(receiver);
    
    // The OW party depends on who created the complaint. For the receiver or sender it is a second
    // copy of that party's data under role OW. For a third party it is built from the customer
    // number alone. With no creator, no OW entry is added.
    if (ComplaintCreator.RECEIVER.equals(complaintRequest.getComplaintCreator())) {
      DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party owParty = createParty(complaintRequestReceiver, SAPPartyRoleName.OW, locale);
      partyList.add(owParty);
    } else if (ComplaintCreator.SENDER.equals(complaintRequest.getComplaintCreator())) {
      DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party owParty = createParty(complaintRequestSender, SAPPartyRoleName.OW, locale);
      partyList.add(owParty);
    } else if (ComplaintCreator.THIRDPARTY.equals(complaintRequest.getComplaintCreator())) {
      DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party owParty = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party();
      SAPPartyRoleName roleName = SAPPartyRoleName.OW;
      PartyInternalID partyNumber = new PartyInternalID();
      String tmp = complaintRequest.getThirdPartyCustomerNumber();
      // A blank third-party customer number leaves the OW party without id or address, carrying
      // only its role and the sold-to flag.
      if (StringUtils.isNotBlank(tmp)) {
        partyNumber.setValue(tmp);
        owParty.setId(partyNumber);
        owParty.setAdress(null);
      }
      // For a third-party complaint the OW party is the sold-to party; neither sender nor receiver
      // is flagged in this case.
      owParty.setSoldToParty(true);
      owParty.setRoleName(roleName.toString());
      partyList.add(owParty);
    } else {
      log.warn("ComplaintCreator not set ... cannot set OW in request to SAP");
    }
    // A changed receiver is sent as an extra party with role RCA, built the same way as the other
    // parties.
    if (complaintRequest.getChangedReceiver() != null) {
      DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party changedReceiver = createParty(complaintRequest.getChangedReceiver(), SAPPartyRoleName.RCA, locale);
      partyList.add(changedReceiver);
    }
    String externalReference = complaintRequest.getExternalReference();
    // The document reference element is added only for a non-blank external reference; otherwise
    // it is left out entirely.
    if (StringUtils.isNotBlank(externalReference)) {
      DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.BusinessTransactionDocumentReference businessTransactionDocumentReference = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.BusinessTransactionDocumentReference();
      businessTransactionDocumentReference.setReferenceDocumentId(externalReference);
      customerComplaint.setBusinessTransactionDocumentReference(businessTransactionDocumentReference);
    }
    
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item item = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item();
    PostalService mainService = complaintRequest.getMainService();
    // Without a SAP article id on the main service, an empty product id is sent and a warning is
    // logged instead of failing.
    if (mainService != null && mainService.getSapArticleId() != null) {
      item.setOrderedProductId(mainService.getSapArticleId());
    } else {
      log.warn("We do not have SAP article id, SAP may not like the request.");
      item.setOrderedProductId("");
    }
    ComplaintReason complaintReason = complaintRequest.getComplaintReason();
    if (complaintReason != null) {
      item.setCode(complaintReason.getCode());
    }
    item.setItemId(complaintRequest.getPackageId());
    // The receiving postal code is formatted according to the receiver's country. A receiver in
    // "SWE" or without a country gets "NNN NN" formatting, and a receiver in "NO" keeps the code
    // unchanged.
    Country country = complaintRequestReceiver.getCountry();
    String countryCode = "";
    if (country != null) {
      countryCode = country.getCode();
      if (countryCode != null && countryCode.length() == 3) {
        countryCode = ISOCodeUtils.iso_3166_1_alpha_3_to_alpha_2(countryCode);
      }
    }
    item.setReceivingPostalCode(formatPostalCode(complaintRequest.getReceivingPostalCode(), countryCode));
    item.setPayerAccount(complaintRequest.getAccountNumber());
    item.setSupplementaryInsurance(complaintRequest.isSupplementaryInsurance());
    item.setComplaintReference(complaintRequest.getComplaintReference());
    ComplaintContent complaintContent = complaintRequest.getComplaintContent();
    if (complaintContent != null) {
      item.setComplaintContent(complaintContent.getCode());
    }
    item.setReceivingId(complaintRequest.getReceivingId());
    // Each amount is added only when both the Value and its amount are present. Absent amounts are
    // simply missing from the Amounts element.
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Amounts amounts = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Amounts();
    Amounts requestAmounts = complaintRequest.getAmounts();
    if (requestAmounts != null) {
      Value articleAmount = requestAmounts.getArticleAmount();
      if (articleAmount != null && articleAmount.getAmount() != null) {
        DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Amounts.ArticleAmount articleAmountEntry = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Amounts.ArticleAmount();
        articleAmountEntry.setCurrency(articleAmount.getCurrency());
        // Going through Double.toString keeps the short decimal form, so 12.5 becomes BigDecimal
        // 12.5. Passing the double directly would give the full binary expansion, as with 0.1.
        articleAmountEntry.setValue(new BigDecimal(Double.toString(articleAmount.getAmount())));
        amounts.setArticleAmount(articleAmountEntry);
      }
      Value codAmount = requestAmounts.getCodAmount();
      if (codAmount != null && codAmount.getAmount() != null) {
        DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Amounts.CashOnDeliveryAmount codEntry = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Amounts.CashOnDeliveryAmount();
        codEntry.setCurrency(codAmount.getCurrency());
        codEntry.setValue(new BigDecimal(Double.toString(codAmount.getAmount())));
        amounts.setCashOnDeliveryAmount(codEntry);
      }
      Value customerCompensationAmount = requestAmounts.getCustomerCompensationAmount();
      if (customerCompensationAmount != null && customerCompensationAmount.getAmount() != null) {
        DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Amounts.CustomerCompensationAmount compensationEntry = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Amounts.CustomerCompensationAmount();
        compensationEntry.setValue(new BigDecimal(Double.toString(customerCompensationAmount.getAmount())));
        compensationEntry.setCurrency(customerCompensationAmount.getCurrency());
        amounts.setCustomerCompensationAmount(compensationEntry);
      }
      Value freightAmount = requestAmounts.getFreightAmount();
      if (freightAmount != null && freightAmount.getAmount() != null) {
        DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Amounts.FreightAmount freightEntry = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Amounts.FreightAmount();
        freightEntry.setValue(new BigDecimal(Double.toString(freightAmount.getAmount())));
        freightEntry.setCurrency(freightAmount.getCurrency());
        amounts.setFreightAmount(freightEntry);
      }
      Value insuranceAmount = requestAmounts.getInsuranceAmount();
      if (insuranceAmount != null && insuranceAmount.getAmount() != null) {
        DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Amounts.InsuranceAmount insuranceEntry = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Amounts.InsuranceAmount();
        insuranceEntry.setValue(new BigDecimal(Double.toString(insuranceAmount.getAmount())));
        insuranceEntry.setCurrency(insuranceAmount.getCurrency());
        amounts.setInsuranceAmount(insuranceEntry);
      }
    }
    // The request's top-level value is also sent as the article amount and replaces any article
    // amount taken from Amounts above.
    Value value = complaintRequest.getValue();
    if (value != null && value.getAmount() != null) {
      Double amount = value.getAmount();
      String currency = value.getCurrency();
      DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Amounts.ArticleAmount articleAmount = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Amounts.ArticleAmount();
      articleAmount.setValue(new BigDecimal(Double.toString(amount)));
      articleAmount.setCurrency(currency);
      amounts.setArticleAmount(articleAmount);
    }
    item.setAmounts(amounts);
    
    Content content = complaintRequest.getContent();
    
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.TotalValues totalValues = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.TotalValues();
    // Quantity defaults to 1 and is taken from the content only when positive, so 0 or a negative
    // value sends 1 and 3 sends 3. The unit is always "ST".
    long quantity = 1;
    if (content != null && content.getQuantity() != null && content.getQuantity().longValue() > 0) {
      quantity = content.getQuantity().longValue();
    }
    totalValues.setQuantity(BigInteger.valueOf(quantity));
    totalValues.setUnit("ST");
    item.setTotalValues(totalValues);
    
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Details details = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Details();
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Details.SeriesNumber seriesNumber = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Details.SeriesNumber();
    if (content != null) {
      if (content.getDescription() != null) {
        details.setDescriptionOfContent(content.getDescription());
      }
      // The content's serial numbers at indexes 0 to 4 fill SeriesNumber1 to SeriesNumber5; any
      // beyond the fifth are not sent.
      int serialNumberIndex = 0;
      seriesNumber.setSeriesNumber1(content.getSerialNumber(serialNumberIndex++));
      seriesNumber.setSeriesNumber2(content.getSerialNumber(serialNumberIndex++));
      seriesNumber.setSeriesNumber3(content.getSerialNumber(serialNumberIndex++));
      seriesNumber.setSeriesNumber4(content.getSerialNumber(serialNumberIndex++));
      seriesNumber.setSeriesNumber5(content.getSerialNumber(serialNumberIndex));
    }
    // The content description is never sent as null. It becomes "" when there is no content or no
    // description.
    if (details.getDescriptionOfContent() == null) {
      details.setDescriptionOfContent("");
    }
    details.setSeriesNumber(seriesNumber);
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Details.Description description = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Details.Description();
    description.setDescriptionOfDamage(complaintRequest.getDamageDescription());
    description.setDescriptionOfDamageOnPackaging(complaintRequest.getDamageOnPackagingDescription());
    description.setDescriptionOfPackaging(complaintRequest.getPackageDescription());
    description.setWhereIsItem(complaintRequest.getWhereIsItem());
    details.setDescription(description);
    String otherInformation = complaintRequest.getOtherInformation();
    details.setAdditionalInformation(otherInformation);
    
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Details.Charcteristic charcteristic = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Details.Charcteristic();
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Periodical periodical = null;
    Parcel parcel = complaintRequest.getParcel();
    
    // Parcel size falls back to "" when there is no parcel.
    if (parcel != null) {
      charcteristic.setSize(parcel.getSize());
    } else {
      charcteristic.setSize("");
    }
    // The characteristic value is the request value cut to a whole number by longValue, so 199.99
    // becomes 199. Without a value, 0 and an empty currency are sent.
    if (value != null && value.getAmount() != null) {
      Double amount = value.getAmount();
      String currency = value.getCurrency();
      DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Details.Charcteristic.Value charcteristicValue = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Details.Charcteristic.Value();
      charcteristicValue.setValue(BigInteger.valueOf(Double.valueOf(amount).longValue()));
      charcteristicValue.setCurrency(currency);
      charcteristic.setValue(charcteristicValue);
    } else {
      DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Details.Charcteristic.Value charcteristicValue = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Details.Charcteristic.Value();
      charcteristicValue.setValue(BigInteger.valueOf(0));
      charcteristicValue.setCurrency("");
      charcteristic.setValue(charcteristicValue);
    }
    // Each content characteristic falls back to "" or weight 0, both when the content lacks it and
    // when there is no content at all, so none is sent as null.
    if (content != null) {
      if (content.getColour() != null) {
        charcteristic.setColour(content.getColour());
      } else {
        charcteristic.setColour("");
      }
      // A weight also creates the Periodical element, with the same weight and the unit "KG".
      // Periodical is otherwise created only when a delivery or submission date is present.
      if (content.getWeight() != null) {
        charcteristic.setWeight(BigDecimal.valueOf(content.getWeight().doubleValue()));
        periodical = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Periodical();
        periodical.setWeight(BigDecimal.valueOf(content.getWeight().doubleValue()));
        periodical.setWeightUnit("KG");
      } else {
        charcteristic.setWeight(BigDecimal.valueOf(0));
      }
      if (content.getModel() != null) {
        charcteristic.setModel(content.getModel());
      } else {
        charcteristic.setModel("");
      }
      if (content.getBrand() != null) {
        charcteristic.setBrand(content.getBrand());
      } else {
        charcteristic.setBrand("");
      }
    } else {
      charcteristic.setColour("");
      charcteristic.setWeight(BigDecimal.valueOf(0));
      charcteristic.setModel("");
      charcteristic.setBrand("");
    }
    details.setCharcteristic(charcteristic);
    item.setDetails(details);
    // The delivery date becomes Periodical's sending date. If the conversion fails, a null date is
    // set and the failure is only logged.
    if (complaintRequest.getDeliveryDate() != null) {
      gregorianCalendar = new GregorianCalendar();
      gregorianCalendar.setTime(complaintRequest.getDeliveryDate());
      dateNow = null;
      try {
        dateNow = Utils.convertDateToXMLGregorianCalendar(complaintRequest.getDeliveryDate());
      } catch (DatatypeConfigurationException e) {
        log.error("Failed to create date to send to SAP");
      }
      if (periodical != null) {
        periodical.setSendingDate(dateNow);
      } else {
        periodical = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Periodical();
        periodical.setSendingDate(dateNow);
      }
    }
    // The submission date becomes Periodical's receiving date and reuses the Periodical created by
    // a weight or a delivery date, if there is one.
    if (complaintRequest.getSubmissionDate() != null) {
      gregorianCalendar = new GregorianCalendar();
      gregorianCalendar.setTime(complaintRequest.getSubmissionDate());
      dateNow = null;
      try {
        dateNow = Utils.convertDateToXMLGregorianCalendar(complaintRequest.getSubmissionDate());
      } catch (DatatypeConfigurationException e) {
        log.error("Failed to create date to send to SAP");
      }
      if (periodical != null) {
        periodical.setRecevingDate(dateNow);
      } else {
        periodical = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Item.Periodical();
        periodical.setRecevingDate(dateNow);
      }
    }
    // Periodical is attached only if a weight or one of the two dates created it.
    if (periodical != null) {
      item.setPeriodical(periodical);
    }
    customerComplaint.setItem(item);
    customerComplaintCRMCreateRequest.setCustomerComplaint(customerComplaint);
    // Binding properties and handlers are set before attachments are cleared and added, since both
    // steps work on the same BindingProvider.
    setBindingProviderProperties();
    // Clears attachments held on the shared port, so none from an earlier call on this instance
    // travel with this request.
    AttachmentHandler.clearAllAttachments((BindingProvider) complaintsOs);
    try {
      List<Attachment> attachmentList = complaintRequest.getAttachmentList();
      if (attachmentList != null) {
        int attachmentIndex = 0;
        byte[][] attachmentContentArray = new byte[attachmentList.size()][];
        String[] attachmentContentTypeArray = new String[attachmentList.size()];
        String[] attachmentContentFilenameArray = new String[attachmentList.size()];
        for (Attachment attachment : attachmentList) {
          String attachmentAsBase64EncodedString = attachment.getAttachmentAsBase64EncodedString();
          byte[] attachmentString = Base64.decode(attachmentAsBase64EncodedString.getBytes());
          attachmentContentArray[attachmentIndex] = attachmentString;
          attachmentContentTypeArray[attachmentIndex] = attachment.getAttachmentContentType();
          attachmentContentFilenameArray[attachmentIndex] = attachment.getAttachmentFilename();
          attachmentIndex++;
        }
        // The validator checks the list against the limits read at startup and adds the
        // attachments to the request. A limit violation throws AttachmentValidatorException,
        // handled below.
        AttachmentValidator.addAttachmetsToRequest(attachmentList, (BindingProvider) complaintsOs, attachmentMaxNrAttachments, attachmentMaxKbytes,
            attachmentFileExtensions);
      }
    } catch (AttachmentValidatorException avExc) {
      AttachmentValidatorReturnCode returnCode = avExc.getAttachmentValidatorReturnCode();
      String errorMsg = null;
      if (AttachmentValidatorReturnCode.TOO_MANY_ATTACHMENTS.equals(returnCode)) {
        errorMsg = "Number of attachments exceeds maximum amount, no more than " + attachmentMaxNrAttachments + " attachments are allowed.";
      } else if (returnCode != null) {
        errorMsg = returnCode.getExplanationString();
      }
      response = new RegisterSwedishComplaintResponse(ResponseStatus.INVALID_ATTACHMENT, errorMsg, new CompositeFault());
      return response;
    }
    // Headers are added after attachment validation, so a rejected request returns before any
    // header is set.
    SAPHeadersHandler.addSAPHeaderToRequest((BindingProvider) complaintsOs, SAPHeaderField.XHEADERNAME1, organizationName);
    SAPHeadersHandler.addSAPHeaderToRequest((BindingProvider) complaintsOs, SAPHeaderField.XHEADERNAME2, locale.toString());
    try {
      long start = System.currentTimeMillis();
      log.debug("Calling createComplaint");
      // After the reply arrives, checkForCreateConfirmationErrors inspects the confirmation before
      // the id is read, so an error in SAP's log ends the method before any complaint id is set.
      DTCustomerComplaintCRMCreateConfirmation confirmation = complaintsOs.createComplaintV2(customerComplaintCRMCreateRequest);
      long end = System.currentTimeMillis();
      log.debug("Call to createComplaint returned after " + (end - start) / 1000 + " seconds.");
      checkForCreateConfirmationErrors(confirmation);
      DTCustomerComplaintCRMCreateConfirmation.CustomerComplaint confirmedComplaint = confirmation.getCustomerComplaint();
      // The complaint id is the value of the ID in the confirmed complaint.
      response.setComplaintId(confirmedComplaint.getID().getValue());
    } catch (Throwable t) {
      Response aResponse = handleThrowable(t);
      response = new RegisterSwedishComplaintResponse(aResponse.getStatus(), aResponse.getStatusMsg(), aResponse.getCompositeFault());
    }
    return response;
  }
  
  /**
   * Maps an API party to a SAP party with the given role. It always fills person name, languages,
   * contact details, postal address and country. A non-blank party id replaces the address, so SAP
   * identifies the party by id. A null party returns null.
   */
  private DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party createParty(Party party, SAPPartyRoleName partyRoleName, Locale locale) {
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party aParty = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party();
    aParty.setRoleName(partyRoleName.toString());
    // The null result is added to the caller's party list unchanged.
    if (party == null) {
      log.debug("Party is null for: " + partyRoleName);
      return null;
    }
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party.Adress adress = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party.Adress();
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party.Adress.Communcation communication = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party.Adress.Communcation();
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party.Person person = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party.Person();
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party.Person.Name name = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party.Person.Name();
    DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party.Adress.PostalAdress postalAdress = new DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint.Party.Adress.PostalAdress();
    PartyInternalID partyId = new PartyInternalID();
    communication.setEmail(getStringIfNull(party.getEmail(), ""));
    communication.setTelephone(getStringIfNull(party.getTelephone(), ""));
    name.setFirstName(getStringIfNull(party.getFirstName(), ""));
    name.setLastName(getStringIfNull(party.getLastName(), ""));
    if (locale != null) {
      // Both language fields get the upper-cased ISO language, so "sv" becomes "SV".
      name.setPartnerLanguageIso(locale.getLanguage().toUpperCase());
      name.setCorrespondLanguageIso(locale.getLanguage().toUpperCase());
    } else {
      log.warn("Locale is null, cannot set language!");
    }
    person.setName(name);
    aParty.setPerson(person);
    postalAdress.setStandardAdress(true);
    postalAdress.setCity(getStringIfEmpty(party.getCity(), NOT_AVAILABLE));
    postalAdress.setStreet(getStringIfEmpty(party.getAddress(), NOT_AVAILABLE));
    Country country = party.getCountry();
    // The default "N/A" also matters for postal codes. With no country, formatPostalCode sees
    // "N/A", which is neither "SE" nor blank, so it returns the postal code unchanged.
    String countryCode = NOT_AVAILABLE;
    if (country != null) {
      countryCode = country.getCode();
      // A country whose code is null yields a null code. formatPostalCode then formats the postal
      // code the Swedish way, and null is sent as the country.
      if (countryCode != null && countryCode.length() == 3) {
        countryCode = ISOCodeUtils.iso_3166_1_alpha_3_to_alpha_2(countryCode);
      }
    } else {
      log.warn("Country is null, cannot set countryCode!");
    }
    String postalCode = formatPostalCode(party.getPostalCode(), countryCode);
    postalAdress.setPostalCode(postalCode);
    postalAdress.setCountry(countryCode);
    adress.setCommuncation(communication);
    adress.setPostalAdress(postalAdress);
    aParty.setAdress(adress);
    String tmpId = party.getId();
    // With a non-blank id the address built above is discarded. The person name and organisation
    // flag are still sent.
    if (StringUtils.isNotBlank(tmpId)) {
      partyId.setValue(tmpId);
      aParty.setId(partyId);
      aParty.setAdress(null);
    }
    // Every party is sent as a person, never as an organisation.
    aParty.setOrganisationIndicator(false);
    return aParty;
  }
  
  /**
   * Returns "N/A" for a null or empty postal code. It inserts a space after the third character
   * only for five-character codes whose country is "SE" (any case), blank or null. Example:
   * "11122" with "se" gives "111 22", "11122" with "NO" stays "11122", and "1112" with "SE" stays
   * "1112".
   */
  private String formatPostalCode(String postalCode, String country) {
    if (StringUtils.isEmpty(postalCode)) {
      return NOT_AVAILABLE;// default answer
    }
    if (!"SE".equalsIgnoreCase(country) && !StringUtils.isBlank(country)) {
      return postalCode;
    }
    if (postalCode.length() == 5) {
      return postalCode.substring(0, 3) + " " + postalCode.substring(3);
    }
    return postalCode;
  }
  
  /**
   * Replaces only null; an empty string is returned as it is.
   */
  private String getStringIfNull(String aString, String defaultString) {
    if (aString == null) {
      return defaultString;
    } else {
      return aString;
    }
  }
  
  /**
   * Replaces both null and "", so an empty address becomes the default.
   */
  private String getStringIfEmpty(String aString, String defaultString) {
    if (StringUtils.isEmpty(aString)) {
      return defaultString;
    } else {
      return aString;
    }
  }
  
  /**
   * A null confirmation becomes ComplaintServiceException with
   * ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM. Otherwise the result and any exception come from
   * SAPLogHandler's check of the confirmation's log. registerComplaint ignores the returned int.
   */
  private static int checkForCreateConfirmationErrors(DTCustomerComplaintCRMCreateConfirmation customerComplaintCRMCreateConfirmation)
      throws ComplaintServiceException {
    if (customerComplaintCRMCreateConfirmation == null) {
      String info = "Received null answer from SAP ('customerComplaintCRMCreateConfirmation').";
      throw new ComplaintServiceException(info, ComplaintResponseError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
    }
    return SAPLogHandler.checkForErrorsInSAPLog(customerComplaintCRMCreateConfirmation.getLog());
  }
  
  /**
   * Returns a Response only for ComplaintServiceInternalFunctionalException, carrying
   * FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM and the exception's CompositeFault. Every other
   * throwable ends in a thrown ComplaintServiceException. An existing one is rethrown unchanged,
   * and any other is mapped to a ComplaintResponseError.
   */
  private static Response handleThrowable(Throwable thr) throws ComplaintServiceException {
    // If this type is also a ComplaintServiceException, testing it first is what keeps it from
    // being rethrown by the next test.
    if (thr instanceof ComplaintServiceInternalFunctionalException) {
      ComplaintServiceInternalFunctionalException customerOpinionServiceInternalException = (ComplaintServiceInternalFunctionalException) thr;
      CompositeFault compositeFault = customerOpinionServiceInternalException.getCompositeFault();
      Response response = new Response(ResponseStatus.FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM, "Functional error from SAP", compositeFault);
      return response;
    }
    if (thr instanceof ComplaintServiceException) {
      throw (ComplaintServiceException) thr;
    }
    StandardMessageFault standardMessageFault = null;
    ComplaintServiceException complaintServiceException;
    // A declared SAP fault is logged with SAP's fault text, or with a note that the fault data was
    // null. It is wrapped as INTERNAL_ERROR and keeps the original as cause.
    if (thr instanceof P2StandardMessageFault) {
      P2StandardMessageFault p2StandardMessageFault = (P2StandardMessageFault) thr;
      standardMessageFault = p2StandardMessageFault.getFaultInfo();
      StringBuffer info = new StringBuffer("Got \"controlled\" SAP Exception. ");
      if (standardMessageFault != null) {
        ExchangeFaultData exchangeFaultData = standardMessageFault.getStandard();
        if (exchangeFaultData == null) {
          info.append("exchangeFaultData from SAP: '" + exchangeFaultData + "'.");
        } else {
          String faultText = exchangeFaultData.getFaultText();
          info.append("faultText from SAP: '" + faultText + "'.");
        }
      } else {
        info.append("standardMessageFault from SAP was null.");
      }
      log.error(info.toString());
      complaintServiceException = new ComplaintServiceException(thr, info.toString(), ComplaintResponseError.INTERNAL_ERROR);
    } else if (thr instanceof WSTimeoutException) {
      complaintServiceException = new ComplaintServiceException(ComplaintResponseError.TIMEOUT);
    } else if (thr instanceof SOAPFaultException) {
      SAPSOAPFaultException sAPSOAPFaultException = SAPSoapFaultHandler.handleSOAPFaultFromSAP((SOAPFaultException) thr);
      String errorExplanationMessage = sAPSOAPFaultException.getMessage();
      SAPSoapFaultResponseError sAPSoapFaultResponseError = sAPSOAPFaultException.getSAPSoapFaultResponseError();
      ComplaintResponseError complaintResponseError = null;
      if (SAPSoapFaultResponseError.INCONSITENCY_ERROR.equals(sAPSoapFaultResponseError)) {
        complaintResponseError = ComplaintResponseError.INCONSITENCY_ERROR;
      } else if (SAPSoapFaultResponseError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM.equals(sAPSoapFaultResponseError)) {
        complaintResponseError = ComplaintResponseError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM;
      }
      complaintServiceException = new ComplaintServiceException(errorExplanationMessage, complaintResponseError);
    } else if (thr instanceof WebServiceException) {
      // A WebServiceException caused by a timeout maps to TIMEOUT, like a direct
      // WSTimeoutException.
      Throwable cause = thr.getCause();
      if (cause != null && cause instanceof WSTimeoutException) {
        complaintServiceException = new ComplaintServiceException(ComplaintResponseError.TIMEOUT);
      } else if (thr instanceof HTTPException) {
        int status = ((HTTPException) thr).getStatusCode();
        // HTTP 500 or 503 maps to EXTERNAL_SYSTEM_INTERNAL_ERROR. Every other status, including
        // 400, maps to UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM.
        if (status == 500 || status == 503) {
          complaintServiceException = new ComplaintServiceException(ComplaintResponseError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
        } else if (status == 400) {
          complaintServiceException = new ComplaintServiceException(ComplaintResponseError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
        } else {
          complaintServiceException = new ComplaintServiceException(ComplaintResponseError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
        }
      } else {
        complaintServiceException = new ComplaintServiceException(ComplaintResponseError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
      }
    } else if (thr instanceof IOException) {
      complaintServiceException = new ComplaintServiceException(ComplaintResponseError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
    } else {
      // Any other throwable, including runtime errors such as a NullPointerException while reading
      // a reply, becomes an unknown communication error and keeps the original as cause.
      complaintServiceException = new ComplaintServiceException(thr, ComplaintResponseError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
    }
    log.warn("Will throw ComplaintServiceException", complaintServiceException);
    throw complaintServiceException;
  }
  
  /**
   * Reads the three attachment limits from the "ComplaintService" configuration group, with the
   * class constants as defaults. The extension list is lower-cased, so "JPG,PNG" becomes "jpg,png"
   * for the validator.
   */
  private void setConfigurationData() {
    attachmentMaxNrAttachments = cs.getInteger("ComplaintService", "sap_max_nr_of_attachments", MAX_NR_OF_ATTACHMENTS);
    attachmentMaxKbytes = cs.getInteger("ComplaintService", "sap_max_attachment_kbytes", MAX_ATTACHMENT_SIZE);
    attachmentFileExtensions = cs.getString("ComplaintService", "sap_attachment_file_extensions", SAP_FILE_EXTENSIONS).toLowerCase();
  }
  
  /**
   * Points the complaint port at the configured endpoint with the configured credentials and
   * timeout, then adds both handlers to its chain. Values are read again on every call, so
   * configuration changes apply to the next request without a restart.
   */
  private void setBindingProviderProperties() {
    BindingProvider bindingProvider = (BindingProvider) complaintsOs;
    String sapAddress = cs.getString("ComplaintService", "sap_complaintservice_url", SAP_COMPLAINT_SERVICE_TEST_ADDRESS);
    String sapUser = cs.getString("ComplaintService", "sap_user", SAP_USER_TEST);
    String sapPassword = cs.getString("ComplaintService", "sap_password", SAP_PASSWORD_TEST);
    int sapTimeOutSecs = cs.getInteger("ComplaintService", "sap_timeout", DEFAULT_SAP_TIMEOUT_SECS);
    log.info("SAP ComplaintService adress = \n          '" + sapAddress + "'.");
    log.info("SAP user              =   '" + sapUser + "'.");
    log.info("SAP password          =   '*****'.");
    log.info("SAP timeout (seconds) =   '" + sapTimeOutSecs + "'.");
    // Seconds are turned into milliseconds, so a configured 30 becomes 30000.
    Long sapTimeOutMilliSecs = (long) (sapTimeOutSecs * 1000);
    try {
      Map<String, Object> map = bindingProvider.getRequestContext();
      map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, sapAddress);
      map.put(BindingProvider.USERNAME_PROPERTY, sapUser);
      map.put(BindingProvider.PASSWORD_PROPERTY, sapPassword);
      map.put("org.jboss.ws.timeout", sapTimeOutMilliSecs);
    } catch (Throwable thr) {
      log.error("Failed to set binding provider properties!");
    }
    // Both handlers are registered here so the SAP headers and attachments added afterwards take
    // effect on the outgoing message.
    SOAPUtils.addHandlerToChain(bindingProvider, usernameHeaderHandler);
    SOAPUtils.addHandlerToChain(bindingProvider, attachmentHandler);
  }
  
  /**
   * Same procedure as setBindingProviderProperties, but for the search port and with the
   * "sap_search_url" key. The user, password and timeout keys are shared with the complaint port.
   */
  private void setComplaintSearchBindingProviderProperties() {
    BindingProvider bindingProvider = (BindingProvider) complaintSearch;
    log.info("SAP_COMPLAINT_SERVICE_SEARCH_TEST_ADDRESS :"+SAP_COMPLAINT_SERVICE_SEARCH_TEST_ADDRESS);
    String sapAddress = cs.getString("ComplaintService", "sap_search_url", SAP_COMPLAINT_SERVICE_SEARCH_TEST_ADDRESS);
    String sapUser = cs.getString("ComplaintService", "sap_user", SAP_USER_TEST);
    String sapPassword = cs.getString("ComplaintService", "sap_password", SAP_PASSWORD_TEST);
    int sapTimeOutSecs = cs.getInteger("ComplaintService", "sap_timeout", DEFAULT_SAP_TIMEOUT_SECS);
    log.info("SAP ComplaintService adress = \n          '" + sapAddress + "'.");
    log.info("SAP user              =   '" + sapUser + "'.");
    log.info("SAP password          =   '*****'.");
    log.info("SAP timeout (seconds) =   '" + sapTimeOutSecs + "'.");
    Long sapTimeOutMilliSecs = (long) (sapTimeOutSecs * 1000);
    try {
      Map<String, Object> map = bindingProvider.getRequestContext();
      map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, sapAddress);
      map.put(BindingProvider.USERNAME_PROPERTY, sapUser);
      map.put(BindingProvider.PASSWORD_PROPERTY, sapPassword);
      map.put("org.jboss.ws.timeout", sapTimeOutMilliSecs);
    } catch (Throwable thr) {
      log.error("Failed to set binding provider properties!");
    }
    SOAPUtils.addHandlerToChain(bindingProvider, usernameHeaderHandler);
    SOAPUtils.addHandlerToChain(bindingProvider, attachmentHandler);
  }

  /**
   * Searches SAP complaints with a single Retrieve criterion built from the request and returns
   * one ComplaintDetailsResponse per hit. An empty hit list gives an empty list. For a functional
   * SAP error the list holds one error response, and other errors are thrown.
   */
  @Override
  public List<ComplaintDetailsResponse> searchComplaint(SearchComplaintRequest searchComplaintRequest, String organizationName) throws ComplaintServiceException {
    ComplaintDetailsResponse response=null;
    List<ComplaintDetailsResponse> complaintResponseList=null;
    DTComplaintSearchRetrieveRequest complaintSync = new DTComplaintSearchRetrieveRequest();
    DTComplaintSearchRetrieveRequest.Retrieve complaintSearchRequest=null;
    Locale locale = new Locale(searchComplaintRequest.getIsoLanguage(), searchComplaintRequest.getIsoCountry());
    List<String> custNumber=searchComplaintRequest.getCustomerNumber();
    XMLGregorianCalendar regFromdate = null;
    XMLGregorianCalendar regTodate= null;
    try {
      if(searchComplaintRequest.getRegistrationFromDate()!=null)
      regFromdate = Utils.convertDateToXMLGregorianCalendar(searchComplaintRequest.getRegistrationFromDate());
        if(searchComplaintRequest.getRegistrationToDate()!=null)
         regTodate = Utils.convertDateToXMLGregorianCalendar(searchComplaintRequest.getRegistrationToDate());
      
    } catch (DatatypeConfigurationException e) {
      log.error("Failed to create date to send to SAP");
    }
    // Customer numbers are joined with commas and no spaces, so ["100","200","300"] becomes
    // "100,200,300". A null or empty list gives "".
    String customerNumber="";
    if(custNumber==null || custNumber.size()==0){
      customerNumber="";
    }else{
      for (int i=0; i<custNumber.size(); i++){
        customerNumber=customerNumber + custNumber.get(i);
        if(i<custNumber.size() - 1){
          customerNumber= customerNumber + ","; 
        }
      }
    }
    complaintSearchRequest=new DTComplaintSearchRetrieveRequest.Retrieve();
    complaintSearchRequest.setCustomerNumber(customerNumber);
    // Registration dates are sent as "yyyy-MM-dd HH:mm:ss" strings from dateFormat, or as "" when
    // absent.
    if(searchComplaintRequest.getRegistrationFromDate()!=null){
      complaintSearchRequest.setRegistrationFromDate(dateFormat(searchComplaintRequest.getRegistrationFromDate()));
    }else{
      complaintSearchRequest.setRegistrationFromDate("");
    }
    if(searchComplaintRequest.getRegistrationToDate()!=null){
      complaintSearchRequest.setRegistrationToDate(dateFormat(searchComplaintRequest.getRegistrationToDate()));
    }else{
      complaintSearchRequest.setRegistrationToDate("");
    }
    complaintSearchRequest.setComplaintReason(searchComplaintRequest.getComplaintReason());
    complaintSearchRequest.setComplaintID(searchComplaintRequest.getComplaintId());
    complaintSearchRequest.setItemID(searchComplaintRequest.getItemId());
    complaintSearchRequest.setRetailerID(searchComplaintRequest.getRetailerId());
    // Pending complaints are requested with the flag "X". Otherwise the field is left unset.
    if(searchComplaintRequest.getShowPendingComplaints()){
      complaintSearchRequest.setOpenComplaintCases("X");
    }    
    complaintSync.getRetrieve().add(complaintSearchRequest);
    // Binding properties and handlers are set on the search port before its headers are added and
    // the call is made.
    setComplaintSearchBindingProviderProperties();
    SAPHeadersHandler.addSAPHeaderToRequest((BindingProvider) complaintSearch, SAPHeaderField.XHEADERNAME1, organizationName);
    SAPHeadersHandler.addSAPHeaderToRequest((BindingProvider) complaintSearch, SAPHeaderField.XHEADERNAME2, locale.toString());
    try{
      DTComplaintSearchRetrieveResponse searchComplaintResponse=complaintSearch.siComplaintSearchRetrieveSyncOB(complaintSync);
      List<DTComplaintSearchRetrieveResponse.Search> searchRetrieve=searchComplaintResponse.getSearch();
      complaintResponseList= new ArrayList<>();
       // Copies each SAP hit field for field; the values are passed through without conversion.
       for(DTComplaintSearchRetrieveResponse.Search searchList: searchRetrieve){
          response=new ComplaintDetailsResponse();
         response.setComplaintNumber(searchList.getComplaintNumber());
         response.setComplaintReason(searchList.getComplaintReason());
         response.setStatusMessage(searchList.getStatus());
         response.setRegistrationDate(searchList.getRegistrationDate());
         response.setComplaintReference(searchList.getComplaintReference());
         response.setCompensationAmount(searchList.getCompensationAmount());
         response.setCompensationAccount(searchList.getCompensationAccount());
         response.setAction(searchList.getAction());
         response.setRetailerID(searchList.getRetailerID());
         response.setItemID(searchList.getItemID());
         response.setService(searchList.getService());
         response.setDropOffDate(searchList.getDropOffDate());
         response.setSender(searchList.getSender());
         response.setRecepient(searchList.getRecepient());
         response.setComplaintRegisteredBy(searchList.getComplaintRegisteredby());
         complaintResponseList.add(response);
       }
    }catch(Throwable t){
      Response aResponse = handleThrowable(t);
      complaintResponseList= new ArrayList<>();
      response = new ComplaintDetailsResponse(aResponse.getStatus(), aResponse.getStatusMsg(), aResponse.getCompositeFault());
      complaintResponseList.add(response);
    }
  
    return complaintResponseList;
  }
  
  /**
   * Creates a new SimpleDateFormat on each call, because that class keeps mutable state and is not
   * thread-safe. It formats in the JVM's default time zone with a 24-hour clock.
   */
  private String dateFormat(Date date){
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String regDate=dateFormat.format(date);
    return regDate;
  }
  
/**
 * Parses the same "yyyy-MM-dd HH:mm:ss" pattern back into a Date. A null string returns null, and
 * an unparseable one prints the stack trace and also returns null.
 */
private Date converToDate(String date){
  Date regDate=null;
  if(date!=null){
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try {
       regDate=dateFormat.parse(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }
 
return regDate;
}
}
