/*
 * Declares the local business contract for DirectLink user management: add, update, delete and
 * list operations take request objects and return matching response objects, while lookups take
 * plain site, customer or user ids. UserManagementServiceManagerRemoteI extends it without
 * additions, so both views offer the same operations.
 */
package se.brarafen.cisp.directlinkusermanagement.business;

import se.brarafen.cisp.directlinkusermanagement.api.SiteData;
import se.brarafen.cisp.directlinkusermanagement.api.UserData;
import se.brarafen.cisp.directlinkusermanagement.api.request.AddUserRequest;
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

/**
 * This defines the local interface for DirectLink User management
 * 
 * 
 */
public interface UserManagementServiceManagerLocalI {

    public AddUserResponse addUser(AddUserRequest request);

    public UpdateUserResponse updateUser(UpdateUserRequest request);

    public DeleteUserResponse deleteUser(DeleteUserRequest request);

    /**
     * Answers yes or no for a single user id rather than returning a response object.
     */
    public boolean isUserAllowedForDirectLinkWeb(String userId);

    public LocalSiteTimeResponse getLocalTime(LocalSiteTimeRequest request);

    /**
     * Takes the site id together with site data already resolved by the caller.
     */
    public CustomerListResponse getCustomerList(String siteId, SiteData siteData);

    public SiteListResponse getSiteList(String customerId);

    public CountryListResponse getCountryList(String siteId);

    /**
     * Takes a country code alongside the request, outside the request object itself.
     */
    public UserListResponse getUserList(UserListRequest request, String countryCode);

    public UserStatusResponse getUserStatus(UserData userData);

    public AuthorityListResponse getAuthorityList(String customerId);

    public SubmitEmailResponse submitEmail(SubmitEmailRequest request);

    /**
     * Differs from getAuthorityList by also taking a site id.
     */
    public AuthorityListResponse getAuthorityListForCustomer(String customerId, String siteId);

    /**
     * Activation changes are keyed by user id alone and report their outcome as a boolean.
     */
    public boolean inactivateUser(String userId);

    public boolean activateUser(String userId);
}
