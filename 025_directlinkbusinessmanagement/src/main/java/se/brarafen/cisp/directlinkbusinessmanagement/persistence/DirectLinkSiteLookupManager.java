/*
 * Looks up site URLs, site records and user e-mail addresses in the DirectLink back-office
 * database through a stateless EJB that offers both a local and a remote view. Each method runs
 * one native SQL query on the container-injected entity manager, binds a single positional
 * parameter and expects exactly one row back. Any exception, such as no row, more than one row or
 * a database error, is logged and rethrown as a FailureException carrying BdbServiceError and the
 * cause's message. The entity manager is the only state, and no call order is required between the
 * methods.
 */
package se.brarafen.cisp.directlinkbusinessmanagement.persistence;

import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;

import se.brarafen.cisp.directlinkbusinessmanagement.exception.FailureException;
import se.brarafen.cisp.directlinkbusinessmanagement.exception.FailureException.DlErrorSpec;
import se.brarafen.cisp.directlinkbusinessmanagement.model.DLSite;

/**
 * Manager responsible for lookups in the DirectLink back-office database for sites
 * 
 */
@Stateless ( name= "DirectLinkSiteLookupManager")
@Local(DirectLinkSiteLookupManagerLocalI.class)
@Remote(DirectLinkSiteLookupManagerRemoteI.class)
public class DirectLinkSiteLookupManager implements DirectLinkSiteLookupManagerLocalI, DirectLinkSiteLookupManagerRemoteI {

	private static final Logger log = Logger.getLogger(DirectLinkSiteLookupManager.class);

	// The unit name must match a persistence unit defined for the deployment, or injection fails.
	@PersistenceContext (unitName="DLUserManagementPersistenceContext")
	private EntityManager entityMgr;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getUrlForCustomerCode(String customerCode) throws FailureException {
		try {
			// The subquery resolves the customer to its site, so the result is empty when the
			// customer is unknown. It also has more than one row if several site rows share that
			// site_id; getSingleResult then throws.
			Query query = entityMgr.createNativeQuery("select url from site where site_id in (select site_id from customer where customer_id = ?)");
			query.setParameter(1,customerCode);
			String url = (String)query.getSingleResult();
			return url;
		} catch (Exception e) {
			// Every failure, including a missing row, is reported under the same BdbServiceError
			// code, so callers cannot tell a missing row from a database fault by code alone.
			log.error("Exception encountered: " + DlErrorSpec.BdbServiceError.getErrorMesssage() + 
					". caused by: " + e.getMessage() + ". in method getUrlForCustomerCode()");
			// Only the cause's message text reaches the caller, not the exception itself.
			throw new FailureException(DlErrorSpec.BdbServiceError, e.getMessage());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getUrlForSite(String siteId) throws FailureException {
		try {
			Query query = entityMgr.createNativeQuery("select url from site where site_id = ?");
			query.setParameter(1,siteId);
			String url = (String)query.getSingleResult();
			return url;
		} catch (Exception e) {
			log.error("Exception encountered: " + DlErrorSpec.BdbServiceError.getErrorMesssage() + 
					". caused by: " + e.getMessage() + ". in method getUrlForSite()");
			throw new FailureException(DlErrorSpec.BdbServiceError, e.getMessage());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DLSite getSite(String siteId) throws FailureException {
		try {
			// Passing DLSite.class makes JPA map the selected columns onto the entity, so the SITE
			// columns must match the entity's mapping.
			Query query = entityMgr.createNativeQuery("select * from SITE where SITE_ID = ?", DLSite.class);
			query.setParameter(1, siteId);
			DLSite site = (DLSite)query.getSingleResult();
			return site;
		} catch (Exception e) {
			log.error("Exception encountered: " + DlErrorSpec.BdbServiceError.getErrorMesssage() + 
					". caused by: " + e.getMessage() + ". in method getSite()");
			throw new FailureException(DlErrorSpec.BdbServiceError, e.getMessage());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getUserEmailByUserId(String userId) throws FailureException {
		try {
			Query query = entityMgr.createNativeQuery("select E_MAIL from USERS where USERS_ID = ?");
			query.setParameter(1, userId);
			String eMail = (String)query.getSingleResult();
			log.info("Looked up eMail: " + eMail + " for userId: " + userId);
			return eMail;
		} catch (Exception e) {
			log.error("Exception encountered: " + DlErrorSpec.BdbServiceError.getErrorMesssage() + 
					". caused by: " + e.getMessage() + ". in method getUserEmailByUserId()");
			throw new FailureException(DlErrorSpec.BdbServiceError, e.getMessage());
		}
	}	
}
