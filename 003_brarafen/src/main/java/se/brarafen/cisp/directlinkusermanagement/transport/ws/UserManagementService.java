/*
 * Exposes user management as a stateless SOAP web service that does no business work itself. Every
 * operation forwards to the injected UserManagementServiceManagerLocalI and returns its result
 * unchanged. Operations that depend on who is calling first read the caller's user name from the
 * current SOAP message header through SOAPUtils, and pass it to the manager alongside or instead
 * of request data. Other operations forward the request object as received. The only field is the
 * injected manager, so no state is kept between calls.
 */
package se.brarafen.cisp.directlinkusermanagement.transport.ws;

import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.ws.soap.MTOM;

import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.directlinkusermanagement.api.UserData;
import se.brarafen.cisp.directlinkusermanagement.api.request.AddUserRequest;
import se.brarafen.cisp.directlinkusermanagement.api.request.CustomerListRequest;
import se.brarafen.cisp.directlinkusermanagement.api.request.DeleteUserRequest;
import se.brarafen.cisp.directlinkusermanagement.api.request.LocalSiteTimeRequest;
import se.brarafen.cisp.directlinkusermanagement.api.request.SubmitEmailRequest;
import se.brarafen.cisp.directlinkusermanagement.api.request.UpdateUserRequest;
import se.brarafen.cisp.directlinkusermanagement.api.request.UserListRequest;
import se.brarafen.cisp.directlinkusermanagement.api.response.AddUserResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.AuthorityListResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.CountryListResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.CustomerListResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.DeleteUserResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.LocalSiteTimeResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.SiteListResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.SubmitEmailResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.UpdateUserResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.UserListResponse;
import se.brarafen.cisp.directlinkusermanagement.api.response.UserStatusResponse;
import se.brarafen.cisp.directlinkusermanagement.business.UserManagementServiceManagerLocalI;
import se.brarafen.service.bdbservice.api.BDBServiceException;
import se.brarafen.utils.http.SOAPUtils;
import se.brarafen.utils.ws.WebServiceBase;

/**
 * These settings publish the service under context root /UserManagement with HTTP BASIC
 * authentication, checked against the ServiceDomain security domain. Only callers in role RuleMoss
 * may invoke any operation. The class-level transaction attribute NEVER applies to getVersion.
 * Each interface operation overrides it with SUPPORTS, so it joins a caller's transaction if one
 * exists and otherwise runs without one. The MTOM threshold of 1048576 bytes means binary content
 * at or above 1 MiB is sent as an attachment, and smaller content is inlined.
 */
@WebService
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/UserManagement", authMethod = "BASIC")
@SecurityDomain("ServiceDomain")
@RolesAllowed(
{ "RuleMoss" })
@EndpointConfig(configName = ".NET friendly Endpoint")
@MTOM(threshold = 1048576)
@Local({ UserManagementEndpoint.class })
public class UserManagementService extends WebServiceBase implements UserManagementEndpoint

{

    // Injected by the container; all business logic, validation and data access happen behind this
    // reference.
    @EJB
    private UserManagementServiceManagerLocalI userManagementServiceManager;

    @WebMethod
    public String getVersion() {
        String message = "Buld Version Info\n";
        message += "GroupId: se.brarafen.cisp.directlinkusermanagement\n";
        message += "ArtifactId: directlinkusermanagement-ejb\n";
        message += "Build Name: Generic-GenerateDistribution-java_svn\n";
        message += "Build Number: 527\n";
        message += "Build Time: 2011-11-15 04:15:24\n";
        message += "Built By: builder\n";
        message += "Version: 1.1\n";
        return message;
    }

    @Override
    @WebMethod
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public AddUserResponse addUser(AddUserRequest addUserRequest)
    {
        // The request passes through untouched and the caller's identity is not read here, so any
        // checks on who is adding the user are left to the manager.
        return userManagementServiceManager.addUser(addUserRequest);
    }

    @Override
    @WebMethod
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public LocalSiteTimeResponse getLocalTime(LocalSiteTimeRequest localSiteTimeRequest)
    {
        return userManagementServiceManager.getLocalTime(localSiteTimeRequest);
    }

    @Override
    @WebMethod
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public UpdateUserResponse updateUser(UpdateUserRequest updateUserRequest)
    {
        return userManagementServiceManager.updateUser(updateUserRequest);
    }

    @Override
    @WebMethod
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public DeleteUserResponse deleteUser(final DeleteUserRequest deleteUserRequest)
    {
        return userManagementServiceManager.deleteUser(deleteUserRequest);
    }

    @Override
    @WebMethod
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public boolean isUserAllowedForDirectLinkWeb()
    {
        // getSOAPMessageContext comes from WebServiceBase and refers to the message currently
        // being handled, so the name belongs to this call's authenticated sender.
        String userId = SOAPUtils.getUserNameFromHeader(getSOAPMessageContext());
        log.debug("calling isUserAllowedForDirectLinkWeb. param userId: " + userId);
        return userManagementServiceManager.isUserAllowedForDirectLinkWeb(userId);
    }

    @Override
    @WebMethod
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public CustomerListResponse getCustomerList(
            @WebParam(name = "customerListRequest") CustomerListRequest customerListRequest)
    {
        String userId = SOAPUtils.getUserNameFromHeader(getSOAPMessageContext());
        // Only the site data from the request reaches the manager, together with the caller's
        // name. A null customerListRequest fails with a NullPointerException before delegation.
        return userManagementServiceManager.getCustomerList(userId, customerListRequest.getSiteData());
    }

    @Override
    @WebMethod
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public SiteListResponse getSiteList(@WebParam(name = "allSiteList") boolean allSiteList)
    {
        String userId = SOAPUtils.getUserNameFromHeader(getSOAPMessageContext());
        // The flag selects the manager's scope by passing null instead of a user name. For
        // example, true yields getSiteList(null) for all sites, while false yields
        // getSiteList(userId) for that caller's sites. The header is read in both cases.
        if (allSiteList)
        {
            return userManagementServiceManager.getSiteList(null);
        }
        else
        {
            return userManagementServiceManager.getSiteList(userId);
        }
    }

    @Override
    @WebMethod
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public CountryListResponse getCountryList(@WebParam(name = "allCountryList") boolean allCountryList)
    {
        String userId = SOAPUtils.getUserNameFromHeader(getSOAPMessageContext());
        // Uses the same null-versus-userId selection as getSiteList, applied to countries.
        if (allCountryList)
        {
            return userManagementServiceManager.getCountryList(null);
        }
        else
        {
            return userManagementServiceManager.getCountryList(userId);
        }
    }

    @Override
    @WebMethod
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public UserListResponse getUserList(@WebParam(name = "userListRequest") UserListRequest userListRequest)
    {
        String userId = SOAPUtils.getUserNameFromHeader(getSOAPMessageContext());
        // The manager takes the request first and the user name second, the opposite order from
        // getCustomerList and getAuthorityListForCustomer.
        return userManagementServiceManager.getUserList(userListRequest, userId);
    }

    @Override
    @WebMethod
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public UserStatusResponse getUserStatus(@WebParam(name = "userData") UserData userData)
    {
        // The status is looked up for the user described in userData, not for the caller, because
        // no header value is read.
        return userManagementServiceManager.getUserStatus(userData);
    }

    @Override
    @WebMethod
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public AuthorityListResponse getAuthorityListForCustomer(
            @WebParam(name = "customerId") String customerId)
    {
        String userId = SOAPUtils.getUserNameFromHeader(getSOAPMessageContext());
        // Both the caller and the requested customer are passed on, so the manager can relate the
        // customer to the calling user.
        return userManagementServiceManager.getAuthorityListForCustomer(userId, customerId);
    }

    @Override
    @WebMethod
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public AuthorityListResponse getAuthorityList() throws BDBServiceException
    {
        String userId = SOAPUtils.getUserNameFromHeader(getSOAPMessageContext());
        // BDBServiceException is not caught here, so it propagates out of the web method to the
        // SOAP caller.
        return userManagementServiceManager.getAuthorityList(userId);
    }

    @Override
    @WebMethod
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public SubmitEmailResponse submitEmail(SubmitEmailRequest submitEmailRequest)
    {
        return userManagementServiceManager.submitEmail(submitEmailRequest);
    }
    
    @Override
    @WebMethod
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public boolean activateUser(String userEmail)
    {
    	// The e-mail address is the only key sent, and the manager's boolean is returned as is.
    	// inactivateUser below follows the same pattern.
    	return userManagementServiceManager.activateUser(userEmail);
    }
    
    @Override
    @WebMethod
    @TransactionAttribute(TransactionAttributeType.SUPPORTS)
    public boolean inactivateUser(String userEmail)
    {
    	return userManagementServiceManager.inactivateUser(userEmail);
    }

}
