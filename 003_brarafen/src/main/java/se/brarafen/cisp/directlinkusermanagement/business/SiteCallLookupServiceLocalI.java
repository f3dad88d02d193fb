/*
 * Declares the four lookup operations SiteCallLookupService implements; the remote view inherits
 * them unchanged.
 */
package se.brarafen.cisp.directlinkusermanagement.business;

import se.brarafen.cisp.directlinkusermanagement.api.SiteData;

public interface SiteCallLookupServiceLocalI {
    public String getUrlForCustomerCode(String customerCode);

    public String getUrlForSite(String siteId);

    public String getUserEmailByUserId(String userId);

    public SiteData getSite(String siteId);
}
