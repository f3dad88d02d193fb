/*
 * Creates postal service orders: the customer's registration status is looked up through kmr2 by
 * organization number, the order is persisted through the DAO, and then the work depends on the
 * order's PostalServiceType. DELIVERY and PICKUP orders are mailed to recipients from the DAO,
 * while POSTBOX orders are built into a PostBox, checked and sent to the ISU post box
 * communicator. Every accepted order then gets a localized "what happens next" text from the
 * internationalization service, which goes out as a SmartMail. The bean keeps no state of its own
 * between calls besides its injected services.
 */
package se.brarafen.cisp.postalserviceorderhandling.business;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import org.apache.log4j.Logger;

import se.brarafen.cisp.internationalizationservice.api.request.FindLabelRequest;
import se.brarafen.cisp.internationalizationservice.api.response.FindLabelResponse;
import se.brarafen.cisp.internationalizationservice.business.InternationalizationManagerRemoteI;
import se.brarafen.cisp.internationalizationservice.domain.entity.I18NLabel;
import se.brarafen.cisp.internationalizationservice.exception.InternationalizationInternalFunctionalException;
import se.brarafen.cisp.postalserviceorderhandling.api.request.CreatePostBoxOrderRequest;
import se.brarafen.cisp.postalserviceorderhandling.api.request.CreatePostalServiceOrderRequest;
import se.brarafen.cisp.postalserviceorderhandling.api.response.CreatePostBoxOrderResponse;
import se.brarafen.cisp.postalserviceorderhandling.api.response.CreatePostalServiceOrderResponse;
import se.brarafen.cisp.postalserviceorderhandling.domain.PostalServiceOrderDAOLocalManager;
import se.brarafen.cisp.postalserviceorderhandling.domain.entity.PostBox;
import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.PostalServiceOrder;
import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.PostalServiceType;
import se.brarafen.cisp.postalserviceorderhandling.exception.ISUPostBoxInternalFunctionalException;
import se.brarafen.cisp.postalserviceorderhandling.exception.ISUPostBoxTechnicalException;
import se.brarafen.cisp.postalserviceorderhandling.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.postalserviceorderhandling.exception.PostalServiceOrderInternalFunctionalException;
import se.brarafen.cisp.postalserviceorderhandling.exception.PostalServiceOrderTechnicalError;
import se.brarafen.cisp.postalserviceorderhandling.exception.PostalServiceOrderTechnicalException;
import se.brarafen.cisp.postalserviceorderhandling.integration.ISUPostBoxCommunicatorLocalI;
import se.brarafen.cisp.postalserviceorderhandling.util.StringUtil;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.service.kmr2communicator.api.KMR2Exception;
import se.brarafen.service.kmr2communicator.business.KMR2CommunicatorRemoteI;
import se.brarafen.service.mail.business.MailServiceRemoteI;
import se.brarafen.utils.Utils;
import se.brarafen.utils.interceptors.BeanValidationInterceptor;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

@Stateless
@Local(PostalServiceOrderManagerLocalI.class)
@Interceptors(BeanValidationInterceptor.class)
public class PostalServiceOrderManagerBean
implements PostalServiceOrderManagerLocalI {

  public final static String SERVICE_NAME = "PostBoxService";

  private static final Logger log = Logger.getLogger(PostalServiceOrderManagerBean.class);

  /**
   * Persists the order and supplies the mail recipient list for DELIVERY and PICKUP orders.
   */
  @EJB
  private PostalServiceOrderDAOLocalManager postalServiceOrderDAO;
  @EJB
  private MailServiceRemoteI mailService;
  /**
   * Used both by the POSTBOX branch of createPostalServiceOrder and directly by
   * createPostBoxOrder.
   */
  @EJB
  protected ISUPostBoxCommunicatorLocalI isuPostBoxCommunicator;
  @EJB
  protected KMR2CommunicatorRemoteI kmr2;
  /**
   * Passed into each new SmartMailSender.
   */
  @EJB
  private ConfigurationServiceRemoteI cs;
  /**
   * Supplies the localized "what happens next" label.
   */
  @EJB
  private InternationalizationManagerRemoteI im;


  /**
   * The steps run in a fixed order: registration lookup, persistence, type-specific handling,
   * label lookup, then SmartMail. The order number used by the POSTBOX branch and the SmartMail
   * only exists after the DAO call, so persistence cannot move later. The response carries the
   * order number, the registered flag and, for POSTBOX only, the post box number.
   */
  @Override
  public CreatePostalServiceOrderResponse createPostalServiceOrder(CreatePostalServiceOrderRequest createPostalServiceOrderRequest)
      throws PostalServiceOrderInternalFunctionalException, ISUPostBoxInternalFunctionalException, ISUPostBoxTechnicalException, KMR2Exception, InternationalizationInternalFunctionalException, PostalServiceOrderTechnicalException, BeanValidationException {

    CreatePostalServiceOrderResponse response = new CreatePostalServiceOrderResponse();
    PostalServiceOrder postalServiceOrder = createPostalServiceOrderRequest.getPostalServiceOrder();

    // ********** create entity DomainEntity **********
    boolean isRegisteredCustomer;
    try {
      // Dereferences the customer without a null check. A KMR2Exception has its cause logged and
      // is rethrown unchanged.
      isRegisteredCustomer = kmr2.isRegisteredCustomer(postalServiceOrder.getCustomer().getOrganizationNumber());
    } catch (KMR2Exception kmr2Exception) {
      log.error(kmr2Exception.getCause());
      throw kmr2Exception;
    }
    // Fully qualified because the imported PostalServiceOrder is the value object, while the DAO
    // returns the persisted entity.
    se.brarafen.cisp.postalserviceorderhandling.domain.entity.PostalServiceOrder postalServiceOrderEntity = postalServiceOrderDAO.createPostalServiceOrder(postalServiceOrder, isRegisteredCustomer);


    String orderNumber = postalServiceOrderEntity.getOrderNumber();
    response.setOrderNumber(orderNumber);
    response.setRegisteredCustomer(isRegisteredCustomer);

    // ********** create PostBox **********
    PostalServiceType postalServiceType = postalServiceOrder.getPostalServiceType();
    PostalServiceOrder postServiceOrder = createPostalServiceOrderRequest.getPostalServiceOrder();
    if(PostalServiceType.DELIVERY.equals(postalServiceType)||PostalServiceType.PICKUP.equals(postalServiceType)){
      // get recipient list
      List<String> recipients = postalServiceOrderDAO.getRecipients(postalServiceOrder);
      // Send mail
      long startTime = System.currentTimeMillis();
      MailSender mailSender = new MailSender(mailService);
      mailSender.sendPostalServiceOrderMail(postalServiceOrderEntity, isRegisteredCustomer, recipients);
      long endTime = System.currentTimeMillis();
      log.info("Time to create and send mail (using MailSender): " + ((double)(endTime - startTime))/1000 + " seconds.");
    }else if(PostalServiceType.POSTBOX.equals(postalServiceType)){
      CreatePostBoxOrderRequest request = new CreatePostBoxOrderRequest();
      PostBox postBox = new PostBox();
      // Prefixing the order number means order "123" becomes id "OPS_123".
      postBox.setId(notEmptyOrNull("OPS_"+orderNumber));
      // The ssId is boxed so the Long overload of notEmptyOrNull can check it.
      postBox.setSsid(notEmptyOrNull(new Long(postalServiceOrder.getServiceConfig().getSsId())));
      // Each notEmptyOrNull-wrapped field is mandatory, and the first null or empty one aborts the
      // order with an ISUPostBoxInternalFunctionalException before anything is sent to ISU.
      postBox.setForetagsnamn(notEmptyOrNull(postalServiceOrder.getCustomer().getOrganizationName()));
      postBox.setOrganisationsnummer(notEmptyOrNull(postalServiceOrder.getCustomer().getOrganizationNumber()));
      postBox.setGatuadress(notEmptyOrNull(postalServiceOrder.getServiceConfig().getServiceAddress().getStreet()));
      postBox.setPostnummer(notEmptyOrNull(postalServiceOrder.getServiceConfig().getServiceAddress().getZipCode()));
      postBox.setPostort(notEmptyOrNull(postalServiceOrder.getServiceConfig().getServiceAddress().getCity()));
      // First and last name are joined with a space and trimmed, so a missing part leaves no stray
      // space. If both parts come back empty, the trimmed result is "" and is rejected.
      postBox.setNamn(notEmptyOrNull((StringUtil.notNull(postalServiceOrder.getCustomer().getContactPerson().getFirstName()) + " " + StringUtil.notNull(postalServiceOrder.getCustomer().getContactPerson().getLastName())).trim()));
      postBox.setTelefon(notEmptyOrNull(postalServiceOrder.getCustomer().getContactPerson().getPhoneNumber()));
      // The e-mail, invoice address, signatory and start date are passed through unchecked and may
      // be null.
      postBox.setEmail(postalServiceOrder.getCustomer().getContactPerson().getEmail());
      postBox.setFaktadrgata(postalServiceOrder.getCustomer().getInvoiceAddress().getStreet());
      postBox.setFaktadrpostnr(postalServiceOrder.getCustomer().getInvoiceAddress().getZipCode());
      postBox.setFaktadrort(postalServiceOrder.getCustomer().getInvoiceAddress().getCity());
      postBox.setFirmatecknare(postalServiceOrder.getCustomer().getAuthorizedSignatory());
      postBox.setStartdatum(postalServiceOrder.getServiceConfig().getStartDate());
      postBox.setRedankund(isRegisteredCustomer);
      request.setPostBox(postBox);


      CreatePostBoxOrderResponse createPostBoxOrderResponse;
      try {
        // A technical failure from ISU has its cause logged and is rethrown unchanged.
        createPostBoxOrderResponse = isuPostBoxCommunicator.createPostBoxOrder(request);
      } catch (ISUPostBoxTechnicalException exc) {
        log.error(exc.getCause());
        throw exc;
      }

      // The value returned by ISU becomes the post box number in the response.
      response.setPostBoxNumber(createPostBoxOrderResponse.getReturn());
    }else{
      // this branch should never be reached
      String message = "unexpected PostalServiceType ('" + postalServiceType + "').";
      log.error(message);
      // Any other type, including null, ends the call with an INTERNAL_ERROR technical exception
      // after the order has already been persisted.
      throw new PostalServiceOrderTechnicalException(null, message, PostalServiceOrderTechnicalError.INTERNAL_ERROR);
    }

    // ********** Get message to send in SmartMail **********
    String thisHappensNext = getThisHappensNext(postalServiceType, createPostalServiceOrderRequest.getIsoLanguage(), createPostalServiceOrderRequest.getIsoCountry());

    // ********** send SmartMail **********
    long startTime = System.currentTimeMillis();
    SmartMailSender smartMailSender = new SmartMailSender(cs);
    // The sender address is fixed here rather than read from configuration.
    smartMailSender.sendPostalServiceSmartMail(postServiceOrder, "orders@sender.example", thisHappensNext, response.getOrderNumber(), isRegisteredCustomer);
    long endTime = System.currentTimeMillis();
    log.info("Time to create and send SmartMail to TFS (using SmartMailSender): " + ((double)(endTime - startTime))/1000 + " seconds.");

    return response;
  }

  /**
   * Returns the value unchanged when it is non-null and non-empty, so it can wrap a setter
   * argument inline. Otherwise it logs the problem and throws a GENERAL_FUNCTIONAL_ERROR
   * functional exception that does not name the field.
   */
  private String notEmptyOrNull(String postBoxParam) throws ISUPostBoxInternalFunctionalException {
    if(postBoxParam == null || postBoxParam.equals("")){
      String msg = "Parameter is empty or null";
      log.error(msg);
      ISUPostBoxInternalFunctionalException iSUPostBoxInternalFunctionalException = new ISUPostBoxInternalFunctionalException(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR, msg);
      throw iSUPostBoxInternalFunctionalException;
    }
    return postBoxParam;
  }

  /**
   * Long overload of the same check, used for the ssId; a null value is rejected.
   */
  private Long notEmptyOrNull(Long postBoxParam) throws ISUPostBoxInternalFunctionalException {
    if(postBoxParam == null || postBoxParam.equals("")){
      String msg = "Parameter is empty or null";
      log.error(msg);
      ISUPostBoxInternalFunctionalException iSUPostBoxInternalFunctionalException = new ISUPostBoxInternalFunctionalException(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR, msg);
      throw iSUPostBoxInternalFunctionalException;
    }
    return postBoxParam;
  }

  /**
   * Missing language or country falls back to "sv" and "SE". The label key is built from the
   * type's internationalization name, so a name of "postbox" would give
   * "label.ops.postbox.whatnow". A null response or a missing label throws a functional exception
   * naming the key and language, so no SmartMail is sent without this text.
   */
  private String getThisHappensNext(PostalServiceType postalServiceType, String isoLanguage, String isoCountry) throws InternationalizationInternalFunctionalException,
  PostalServiceOrderInternalFunctionalException, BeanValidationException {
    if(isoLanguage==null || isoLanguage.equals("")){
      isoLanguage = "sv";
    }
    if(isoCountry==null || isoCountry.equals("")){
      isoCountry = "SE";
    }
    FindLabelRequest findLabelRequest = new FindLabelRequest();
    findLabelRequest.setIsoLanguage(isoLanguage);
    findLabelRequest.setIsoCountry(isoCountry);
    String labelKey = "label.ops."+postalServiceType.getInternationalizationServiceName()+".whatnow";
    findLabelRequest.setKey(labelKey);

    // Request and response are both logged in full around the remote call.
    log.info("Calls 'findLabel' with input: '" + Utils.toString(true, findLabelRequest) + "'.");
    FindLabelResponse findLabelResponse = im.findLabel(findLabelRequest);
    log.info("Response from 'findLabel': '" + Utils.toString(true, findLabelResponse) + "'.");

    if(findLabelResponse == null || findLabelResponse.getLabel() == null){
      String msg = "Failed to get get information about what to do next using label: '"+labelKey+"' and language: '"+isoLanguage+"'.";
      log.error(msg);
      PostalServiceOrderInternalFunctionalException postalServiceOrderInternalFunctionalException = new PostalServiceOrderInternalFunctionalException(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR, msg, null);
      throw postalServiceOrderInternalFunctionalException;
    }

    I18NLabel i18NLabel = findLabelResponse.getLabel();
    String thisHappensNext = i18NLabel.getLabel();
    return thisHappensNext;
  }

  /**
   * Thin pass-through to the ISU communicator, with no field checks of its own. The placeholder
   * response created first is replaced by the communicator's result, and a technical exception has
   * its cause logged and is rethrown.
   */
  @Override
  public CreatePostBoxOrderResponse createPostBoxOrder(CreatePostBoxOrderRequest createPostBoxOrderRequest)
      throws ISUPostBoxTechnicalException, BeanValidationException {
    CreatePostBoxOrderResponse createPostBoxOrderResponse = new CreatePostBoxOrderResponse();
    try {
      createPostBoxOrderResponse = isuPostBoxCommunicator.createPostBoxOrder(createPostBoxOrderRequest);
    } catch (ISUPostBoxTechnicalException exc) {
      log.error(exc.getCause());
      throw exc;
    }
    return createPostBoxOrderResponse;
  }


}
