/*
 * Calls the SAP sales contact web service and maps its reply into this service's response types.
 * After injection, each bean instance creates one port proxy and adds a header handler to it.
 * Before each call, the endpoint address, credentials and timeout are read from the configuration
 * service and set on that proxy. The request sends the organisation id as the partner number, and
 * the reply's group, partner number and contacts become a Customer. Failures leave as
 * SalesContactInfoException: InvalidInput for a blank id, FailedEstablishConnection when the proxy
 * settings cannot be set, and Failure for anything else.
 */
package se.brarafen.cisp.app.salescontactinfo.model.integration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceRef;
import javax.xml.ws.handler.Handler;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import se.brarafen.cisp.app.salescontactinfo.exception.SalesContactInfoException;
import se.brarafen.cisp.app.salescontactinfo.exception.SalesContactInfoResponseError;
import se.brarafen.cisp.app.salescontactinfo.model.business.SalesContactInfoManagerBean;
import se.brarafen.cisp.app.salescontactinfo.request.SalesContactInfoRequest;
import se.brarafen.cisp.app.salescontactinfo.response.Customer;
import se.brarafen.cisp.app.salescontactinfo.response.SalesContact;
import se.brarafen.cisp.app.salescontactinfo.response.SalesContactInfoResponse;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.http.SOAPUtils;
import se.brarafen.utils.soap.SAPHeadersHandler;
import se.brarafen.ws.salescontactinfo.i_portal_ws.DTSalesContactRequest;
import se.brarafen.ws.salescontactinfo.i_portal_ws.DTSalesContactResponse;
import se.brarafen.ws.salescontactinfo.i_portal_ws.SISalesContactRequestOs;
import se.brarafen.ws.salescontactinfo.i_portal_ws.XI833Ff2E625A0375Eaa33A4A1B48F7945Service;

@Stateless
@Local(SAPSalesContactInfoConnectorLocal.class)
public class SAPSalesContactInfoConnectorBean implements SAPSalesContactInfoConnectorLocal {

    /**
     * Passed as the fallback for the sap_salesinfoservice_url setting.
     */
    private static final String SAP_CONTACT_INFO_TEST_ADDRESS = "http://sap-pi.example:50000/XISOAPAdapter/MessageServlet?senderParty=&senderService=Srv_DSalesContactInfo&receiverParty=&receiverService=&interface=SI_SalesContact_request_os&interfaceNamespace=http://brarafen.se/ws/salescontactinfo/i_portal_ws";
    private static final String SAP_USER_TEST = "SAP_USER";
    private static final String SAP_PASSWORD_TEST = "SAP_PASSWORD";
    /**
     * Fallback for the sap_timeout setting, in seconds; it is converted to milliseconds before
     * use.
     */
    private static final int DEFAULT_SAP_TIMEOUT_SECS = 60;
    public static final boolean LOG_COLLECTION_DETAILS_DEFAULT = true;

    private static Logger log = Logger.getLogger(SAPSalesContactInfoConnectorBean.class);
    private Handler<?> sapHeaderHandler;

    @EJB
    ConfigurationServiceRemoteI cs;
    /**
     * Port proxy shared by every call on this bean instance; its request context is rewritten
     * before each call.
     */
    private SISalesContactRequestOs salesContactInfoRequestOs;

    /**
     * Injected from the bundled WSDL; initialize depends on this field being set.
     */
    @WebServiceRef(wsdlLocation = "SI_SalesContact_request_os.wsdl")
    XI833Ff2E625A0375Eaa33A4A1B48F7945Service salesInfoService;

    /**
     * Runs once after injection, so salesInfoService is already available, and the handler is
     * added once per proxy rather than on every call.
     */
    @PostConstruct
    public void initialize() {
        sapHeaderHandler = new SAPHeadersHandler();
        salesContactInfoRequestOs = salesInfoService.getHTTPPort();
        SOAPUtils.addHandlerToChain(((BindingProvider) salesContactInfoRequestOs), sapHeaderHandler);
    }

    private void setBindingProviderProperties() throws SalesContactInfoException {
        BindingProvider bindingProvider = (BindingProvider) salesContactInfoRequestOs;

        // These settings are read again on every call rather than kept in the bean.
        String sapAddress = cs.getString(SalesContactInfoManagerBean.SERVICE_NAME, "sap_salesinfoservice_url", SAP_CONTACT_INFO_TEST_ADDRESS);
        String sapUser = cs.getString(SalesContactInfoManagerBean.SERVICE_NAME, "sap_user", SAP_USER_TEST);
        String sapPassword = cs.getString(SalesContactInfoManagerBean.SERVICE_NAME, "sap_password", SAP_PASSWORD_TEST);
        int sapTimeOutSecs = cs.getInteger(SalesContactInfoManagerBean.SERVICE_NAME, "sap_timeout", DEFAULT_SAP_TIMEOUT_SECS);

        log.info("SAP SalesInfoService adress = '" + sapAddress + "'.");
        log.info("SAP user =                '" + sapUser + "'.");
        // Only a mask is logged; the password value is not written.
        log.info("SAP password =            '***'.");
        log.info("SAP timeout (seconds) =   '" + sapTimeOutSecs + "'.");

        // Seconds become milliseconds for the JBoss timeout property; for example, the default of
        // 60 becomes 60000.
        Long sapTimeOutMilliSecs = new Long(sapTimeOutSecs * 1000);

        // A failure while filling the request context is reported as FailedEstablishConnection,
        // and the outer catch passes that code on unchanged.
        try {
            Map<String, Object> map = bindingProvider.getRequestContext();
            map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, sapAddress);
            map.put(BindingProvider.USERNAME_PROPERTY, sapUser);
            map.put(BindingProvider.PASSWORD_PROPERTY, sapPassword);
            // A JBoss-specific property name, not one of the standard BindingProvider keys.
            map.put("org.jboss.ws.timeout", sapTimeOutMilliSecs);
        } catch (Throwable thr) {
            log.error("Failed to establish contact with SAP using address '" + sapAddress + "'.");
            throw new SalesContactInfoException(thr, SalesContactInfoResponseError.FailedEstablishConnection);
        }
    }

    @Override
    public SalesContactInfoResponse getSalesContactInfo(SalesContactInfoRequest salesContactInfoRequest) throws SalesContactInfoException {
        try {
            // A null request, or an id that is blank or only spaces, skips the SAP call and ends
            // in InvalidInput.
            if (salesContactInfoRequest != null && !StringUtils.isBlank(salesContactInfoRequest.getOrganisationId())) {
                // Must run before the call so that the proxy uses the current address, credentials
                // and timeout.
                setBindingProviderProperties();
                
                // Build SAP web service request
                DTSalesContactRequest dtRequest = new DTSalesContactRequest();
                dtRequest.setPartnerNo(salesContactInfoRequest.getOrganisationId());

                SalesContactInfoResponse response = new SalesContactInfoResponse();
                
                // A blocking remote call; a timeout or transport error here surfaces as an
                // exception that the catch below maps to Failure.
                DTSalesContactResponse dtResponse = salesContactInfoRequestOs.siSalesContactRequestOs(dtRequest);
                
                // A null reply leaves the response with no customer, and the manager then returns
                // it unfiltered.
                if (dtResponse != null) {
                    Customer customer = new Customer();
                    customer.setCustomerGroup(dtResponse.getCustGroup());
                    customer.setOrganisationId(dtResponse.getPartnerNo());
                
                    List<SalesContact> salesContactList = new ArrayList<SalesContact>();
                
                    List<DTSalesContactResponse.SalesContact> dtContactList = dtResponse.getSalesContact();
                    // A missing or empty contact list still gives the customer an empty list,
                    // never null.
                    if (dtContactList != null && dtContactList.size() > 0) {
                        for (DTSalesContactResponse.SalesContact dtContact : dtContactList) {
                            SalesContact sc = new SalesContact();
                            sc.setFirstname(dtContact.getNameFirst());
                            sc.setLastname(dtContact.getNameLast());
                            sc.setRole(dtContact.getRole());
                            sc.setEmail(dtContact.getEmail());
                            sc.setPhonenumber(dtContact.getTeleNo());
                            // Field names differ between the SAP type and SalesContact; each field
                            // is copied one to one.
                            sc.setPhonenumberInternational(dtContact.getTeleNoInternational());
                        
                            salesContactList.add(sc);
                        }
                    }
                
                    customer.setSalesContacts(salesContactList);
                    response.setCustomer(customer);
                }
                return response;
                
                
            } else {
                // Thrown inside the try, so it passes through the catch below with its code kept.
                throw new SalesContactInfoException("Null or empty organisationId", SalesContactInfoResponseError.InvalidInput);
            }
        } catch (Throwable throwable) {
            if (throwable instanceof SalesContactInfoException) {
                throw (SalesContactInfoException) throwable;
            } else {
                throw new SalesContactInfoException(throwable, SalesContactInfoResponseError.Failure);
            }
        }
    }
}
