/*
 * Stateless session bean, exposed through local and remote views, that answers site, customer URL
 * and user email lookups by delegating each call to the injected persistence manager.
 */
package se.brarafen.cisp.directlinkusermanagement.business;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

import se.brarafen.cisp.directlinkusermanagement.api.SiteData;
import se.brarafen.directlinkusermanagement.model.DLSite;
import se.brarafen.directlinkusermanagement.persistence.DirectLinkPersistenceManagerLocalI;

@Stateless
@Local(SiteCallLookupServiceLocalI.class)
@Remote(SiteCallLookupServiceRemoteI.class)
public class SiteCallLookupService implements SiteCallLookupServiceLocalI {
    /**
     * Injected by the container under this reference name; all four methods depend on it.
     */
    @EJB(name = "ejb/DirectLinkPersistenceManager")
    private DirectLinkPersistenceManagerLocalI persistenceManager;

    @Override
    public String getUrlForCustomerCode(String customerCode) {
        return persistenceManager.getUrlForCustomer(customerCode);
    }

    @Override
    public String getUrlForSite(String siteId) {
        return persistenceManager.getUrlForSite(siteId);
    }

    @Override
    public SiteData getSite(String siteId) {
        DLSite dlSite = persistenceManager.getSiteById(siteId);
        // Flattens the site entity into id, country name and contact email; dlSite and its country
        // must be non-null or this throws NullPointerException.
        SiteData siteData = new SiteData(dlSite.getId(), dlSite.getCountry().getCountryName(), dlSite.getContactEmail());
        return siteData;
    }

    @Override
    public String getUserEmailByUserId(String userId) {
        return persistenceManager.getUserEmailByUserId(userId);
    }

}
