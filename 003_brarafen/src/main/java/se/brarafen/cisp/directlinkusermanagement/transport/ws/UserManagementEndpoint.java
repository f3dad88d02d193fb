/*
 * Declares the operations of the user-management web service. They cover adding, updating,
 * deleting, activating and inactivating users. They also cover reading lists of sites, countries,
 * customers, users and authorities, a site's local time and a user's status, and submitting an
 * e-mail. UserManagementService implements it and registers it as its local EJB view. Several
 * operations take no caller identity as a parameter. The implementation reads the caller's user
 * name from the SOAP header instead.
 */
package se.brarafen.cisp.directlinkusermanagement.transport.ws;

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
import se.brarafen.service.bdbservice.api.BDBServiceException;

public interface UserManagementEndpoint
{

    public AddUserResponse addUser(AddUserRequest addUserRequest);

    public UpdateUserResponse updateUser(UpdateUserRequest updateUserRequest);

    public DeleteUserResponse deleteUser(DeleteUserRequest deleteUserRequest);

    /**
     * Has no parameter because the user being checked is the caller, whose name the implementation
     * takes from the SOAP header.
     */
    public boolean isUserAllowedForDirectLinkWeb();

    public LocalSiteTimeResponse getLocalTime(LocalSiteTimeRequest localSiteTimeRequest);

    /**
     * When allSiteList is true, the implementation asks for every site; when false, it asks only
     * for the sites tied to the calling user.
     */
    public SiteListResponse getSiteList(boolean allSiteList);

    public CountryListResponse getCountryList(boolean allCountryList);

    public CustomerListResponse getCustomerList(CustomerListRequest customerListRequest);

    public UserListResponse getUserList(UserListRequest userListRequest);

    public UserStatusResponse getUserStatus(UserData userData);

    public AuthorityListResponse getAuthorityListForCustomer(String customerId);

    /**
     * This is the only operation here that declares a checked exception, so callers of this
     * interface must handle BDBServiceException.
     */
    public AuthorityListResponse getAuthorityList() throws BDBServiceException;

    public SubmitEmailResponse submitEmail(SubmitEmailRequest submitEmailRequest);

    /**
     * Identifies the user by e-mail address rather than by user data, and reports the outcome only
     * as a boolean.
     */
    public boolean activateUser(String userEmail);

    public boolean inactivateUser(String userEmail);

}
