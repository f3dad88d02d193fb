/*
 * Declares the local business view of the persistence bean. It offers read queries for countries,
 * sites, customers, users and authorities, plus writes that link a user to a customer and replace
 * that pair's authorities.
 */
package se.brarafen.directlinkusermanagement.persistence;

import java.util.List;

import se.brarafen.directlinkusermanagement.model.Authority;
import se.brarafen.directlinkusermanagement.model.Country;
import se.brarafen.directlinkusermanagement.model.DLCustomerUserLink;
import se.brarafen.directlinkusermanagement.model.DLListUser;
import se.brarafen.directlinkusermanagement.model.DLSite;
import se.brarafen.directlinkusermanagement.model.Users;

public interface DirectLinkPersistenceManagerLocalI{
	
	public List<Country> getAllCountries();
	
	public List<Country> getCountryListForUser(String userId);
	
	public List<DLSite> getAllSites();

	public DLSite getSiteById(String siteId);

	public String getUrlForSite(String siteId);
	
	public List<DLCustomerUserLink> getCustomerForSite(Long siteId);
	
	public List<DLSite> getSiteListForUser (String userId);

	/**
	 * Polls until the email appears or retries run out. Returns null when it never appears, and
	 * throws InterruptedException if a sleep is interrupted.
	 */
	public String getUserForEmail(String eMail) throws InterruptedException;
	
	public String getUserEmailByUserId(String userId);

	public List<DLListUser> getUserListForCustomer (String customerNumber);
	
	/**
	 * A null siteId widens the lookup to all of the user's sites; getCustomerCountForUser follows
	 * the same rule.
	 */
	public List<String> getCustomerIdListForUserAndSite(String userId, Long siteId);
	
    public void addCustomerForUser(Long siteId, String userId, String customerNumber);
    
    public void removeCustomerForUser(String userId, String customerNumber);

	public List<Authority> getAuthorityList();
	
	public int getCustomerCountForUser(String userId, Long siteId);

	public String getUrlForCustomer(String customerCode);	
	
	public List<Authority> getAuthorityListForCustomer(String userId, String customerId);


	/**
	 * Replaces the whole set: existing rows for the user and customer are removed before the given
	 * list is stored.
	 */
	public void setAuthorityListForCustomer(String userId, String customerId, List<Authority> authorities);

	public Users getUserById(String usersId);
	
	/**
	 * Repeats the polling lookup above, so its total wait can be several times longer.
	 */
	public String waitAndGetUserIdByEmail(String eMail) throws InterruptedException;

	public List<Authority> getUserAuthorities(String userId);
 
}
