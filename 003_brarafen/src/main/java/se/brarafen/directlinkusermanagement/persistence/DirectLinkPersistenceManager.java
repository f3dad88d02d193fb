/*
 * Reads and writes the DirectLink user-management tables through one container-managed
 * EntityManager, covering sites, countries, users, a user's links to customers, and authorities
 * per user and customer. Lookups use named queries, JPQL or native SQL with positional parameters.
 * Writes go through persist and remove, or through a native delete followed by inserts. Email
 * lookups poll: getUserForEmail counts matching USERS rows repeatedly with a sleep between tries,
 * and waitAndGetUserIdByEmail wraps that poll in a second retry loop. Retry count, sleep length
 * and the authority parent id are fetched from the configuration service each time they are
 * needed.
 */
package se.brarafen.directlinkusermanagement.persistence;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;

import se.brarafen.directlinkusermanagement.model.Authority;
import se.brarafen.directlinkusermanagement.model.Country;
import se.brarafen.directlinkusermanagement.model.DLCustomerPk;
import se.brarafen.directlinkusermanagement.model.DLCustomerUserLink;
import se.brarafen.directlinkusermanagement.model.DLCustomerUserXAuthority;
import se.brarafen.directlinkusermanagement.model.DLListUser;
import se.brarafen.directlinkusermanagement.model.DLSite;
import se.brarafen.directlinkusermanagement.model.Users;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;

/**
 * Stateless, so the container may route any call to any pooled instance. Both views reach the same
 * methods because the remote interface adds none.
 */
@Stateless(name = "DirectLinkPersistenceManager")
@Local(DirectLinkPersistenceManagerLocalI.class)
@Remote(DirectLinkPersistenceManagerRemoteI.class)
public class DirectLinkPersistenceManager implements DirectLinkPersistenceManagerLocalI, DirectLinkPersistenceManagerRemoteI{

	private static final Logger log = Logger.getLogger(DirectLinkPersistenceManager.class);
	
	 /**
	  * Source of the retry, sleep and parent-id settings read by the private helpers at the end.
	  */
	 @EJB(name = "ejb/configurationService")
     protected ConfigurationServiceRemoteI configurationService;
	
	/**
	 * Container-managed. Methods without a TransactionAttribute run under the EJB default
	 * REQUIRED, so each call joins or starts a transaction.
	 */
	@PersistenceContext(unitName = "DLUserManagementPersistenceContext")
	private EntityManager entityMgr;
	
	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public List<DLSite> getAllSites (){

		Query q = entityMgr.createNamedQuery("directlink.DLSite.getAllSites");
		List<DLSite> siteList = (List<DLSite>)q.getResultList();
			
		return siteList;
		
	}
	
	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public List<Country> getAllCountries (){

		Query q = entityMgr.createNamedQuery("directlink.Country.getAllCountries");
		List<Country> countryList = (List<Country>)q.getResultList();
			
		return countryList;
		
	}	
	
	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public Users getUserById (String users_id){

		// find returns null when no user has this id.
		Users u = entityMgr.find(Users.class, users_id);
			
		return u;		
	}
	
	
	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public List<DLCustomerUserLink> getCustomerForSite (Long siteId){

		// siteId here is the mapped entity field, not a column name, since this is JPQL rather
		// than native SQL.
		Query q = entityMgr.createQuery("SELECT C FROM DLCustomerUserLink C WHERE C.siteId = :siteId");
		q.setParameter("siteId", siteId);
		List<DLCustomerUserLink> cList = (List<DLCustomerUserLink>)q.getResultList();
		
		return cList;
		
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public List<DLListUser> getUserListForCustomer (String customerNumber){

		// Only users with status ACTIVE that have a CUSTOMER row for the given customer id are
		// returned, mapped into DLListUser.
		Query q = entityMgr.createNativeQuery("SELECT * FROM USERS U WHERE U.USERS_STATUS = 'ACTIVE' and U.USERS_ID in(select USERS_ID from CUSTOMER where CUSTOMER_ID = ?)", DLListUser.class);
		q.setParameter(1, customerNumber);
		List<DLListUser> users = (List<DLListUser>)q.getResultList();

		return users;
		
	}
	
	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public List<Authority> getAuthorityList(){

		// The leading space is needed because this text is appended straight after the parent id.
		String negative = " and authority_name not in ('GlobalUserAdmin','DirectLinkUser','CentralStaff')";

		// The int parent id is concatenated into the query text; with 56 from the helper the query
		// reads "... where parent_id = 56 and authority_name not in (...)".
		Query query = entityMgr.createQuery("select a from Authority a where parent_id = "+this.getAuthParentId()+negative);

		@SuppressWarnings("unchecked")
		List<Authority> ut = query.getResultList();	    
			
		return ut;
		
	}
	
	@Override
	@TransactionAttribute(value = TransactionAttributeType.SUPPORTS)
	public String getUserForEmail(String eMail) throws InterruptedException{
		// Counts first and reads the id only after a hit, so getSingleResult below is never run
		// against an empty set. SUPPORTS lets this run with or without a caller's transaction.
		int retries = this.getRetryCount();
                String usersId = null;

		while(retries > 0){
			log.info("Looking for user, retries: "+retries);
			Query q = entityMgr.createNativeQuery("SELECT count(USERS_ID) FROM USERS U WHERE E_MAIL = ?");
			q.setParameter(1, eMail);
			// The count's Java type depends on the driver, so it goes through toString into
			// BigDecimal before the comparison with zero.
			BigDecimal hit = new BigDecimal(q.getSingleResult().toString());
			if(hit.equals(new BigDecimal(0))){
				// A miss uses up one retry and sleeps; with 5 and 500 from the helpers, an email
				// that never appears costs 5 sleeps, 2.5 seconds.
				retries = retries - 1;
				//wait
				Thread.sleep(this.getThreadSleep());
			} else {
				log.info("User found, retries: "+retries);
				break;
			}			
		}

		// retries is still positive only when the loop broke on a hit. A retry count of zero or
		// less skips the loop and returns null without querying.
		if(retries > 0){
			Query q = entityMgr.createNativeQuery("SELECT USERS_ID FROM USERS U WHERE E_MAIL = ?");
			q.setParameter(1, eMail);
			// getSingleResult throws if more than one user has this email.
			usersId = (String) q.getSingleResult();
			
			log.info("Returning users id: "+usersId);
			return usersId;
		}else{
			return null;
		}

	}

	@Override
	public void addCustomerForUser(Long siteId, String userId, String customerNumber) {
				
		DLCustomerUserLink dlCustomerLink = new DLCustomerUserLink();
		// The key is the customer and user pair, so a user links to a given customer once. Adding
		// the same pair again fails at persist or at flush.
		DLCustomerPk pk = new DLCustomerPk(customerNumber, userId);
		dlCustomerLink.setId(pk);
		dlCustomerLink.setSiteId(siteId);
		dlCustomerLink.setTimestamp(new java.util.Date());
		this.entityMgr.persist(dlCustomerLink);
		// Flush sends the insert now, so constraint errors surface inside this call rather than at
		// commit.
		this.entityMgr.flush();
	}	
	
	@Override
	public void removeCustomerForUser(String userId, String customerNumber) {
		
		DLCustomerPk pk = new DLCustomerPk(customerNumber, userId);
		// find gives null when no link exists, and remove then throws IllegalArgumentException.
		DLCustomerUserLink realObject = this.entityMgr.find(DLCustomerUserLink.class, pk);
		log.debug("now in removeCustomerForUser and about to remove user");
		this.entityMgr.remove(realObject);
		log.debug("about ot flush entity manager");
		this.entityMgr.flush();
	}	
	
	@Override
	public String getUrlForCustomer(String customerCode) {
		
		// Exactly one url row must match; none or several make getSingleResult throw.
		Query q = entityMgr.createNativeQuery("select url from site where site_id in (select site_id from customer where customer_id = ?)");
		q.setParameter(1, customerCode);
		String url = (String) q.getSingleResult();
		
		return url;
		
	}		
	
	@Override
	public String getUrlForSite(String siteId) {
		
		Query q = entityMgr.createNativeQuery("select url from site where site_id = ?");
		q.setParameter(1, siteId);
		String url = (String) q.getSingleResult();
		
		return url;
		
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)	
	public List<DLSite> getSiteListForUser (String userId){

		// Sites are reached through CUSTOMER links, so a user with no links gets an empty list.
		Query q = entityMgr.createNativeQuery("SELECT * from SITE S where SITE_ID in (select distinct SITE_ID from CUSTOMER where USERS_ID = ?)", DLSite.class);
		q.setParameter(1, userId);
		List<DLSite> siteList = (List<DLSite>)q.getResultList();

		return siteList;
		
	}
	
	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)	
	public List<Country> getCountryListForUser (String userId){

		// Country ids are collected from the sites the user reaches through CUSTOMER links.
		Query q = entityMgr.createNativeQuery("select * from country where country_id in(SELECT distinct country_id from SITE S where SITE_ID in (select distinct SITE_ID from CUSTOMER where USERS_ID = ?))", Country.class);
		q.setParameter(1, userId);
		List<Country> countryList = (List<Country>)q.getResultList();

		return countryList;
		
	}		
	

	@Override
	public int getCustomerCountForUser (String userId, Long siteId){
		int count = 0;
		Query q = null;
		// The second placeholder exists only in the site-filtered query, so it is bound under the
		// same condition below. A null siteId counts across all sites.
		if(siteId != null){
			q = entityMgr.createNativeQuery("select count(*) from CUSTOMER where USERS_ID = ? and SITE_ID = ?");
		}else{
			q = entityMgr.createNativeQuery("select count(*) from CUSTOMER where USERS_ID = ?");
		}
		q.setParameter(1, userId);
		if(siteId != null){
			q.setParameter(2, siteId);
		}
		BigDecimal hit = new BigDecimal(q.getSingleResult().toString());
		count = hit.intValue();
		return count;
	}

	@Override
	public List<String> getCustomerIdListForUserAndSite(String userId, Long siteId){

		Query q = null;
		if(siteId != null){
			// Same null rule as getCustomerCountForUser; distinct drops customer ids that repeat
			// across rows.
			q = entityMgr.createNativeQuery("select distinct CUSTOMER_ID from CUSTOMER where USERS_ID = ? and SITE_ID = ?");
		}else{
			q = entityMgr.createNativeQuery("select distinct CUSTOMER_ID from CUSTOMER where USERS_ID = ?");
		}
		q.setParameter(1, userId);
		if(siteId != null){
			q.setParameter(2, siteId);
		}
		List<String> target = (List<String>)q.getResultList();
		return target;
	}
	
	@Override
	public String getUserEmailByUserId(String userId){
		// getSingleResult throws when the user id is unknown.
		Query q = entityMgr.createNativeQuery("select E_MAIL from USERS where USERS_ID = ?");
		q.setParameter(1, userId);
		String eMail = (String) q.getSingleResult();
		log.info("Looked up eMail: "+eMail+" for userId: "+userId);
		return eMail;
	}

	@Override
	public DLSite getSiteById(String siteId) {
		
		Query q = entityMgr.createNativeQuery("select * from SITE where SITE_ID = ?", DLSite.class);
		q.setParameter(1, siteId);
		DLSite site = (DLSite) q.getSingleResult();
		return site;
		
	}

	@Override
	public List<Authority> getAuthorityListForCustomer(String userId, String customerId) {

	    // The left join starts from this user's link rows for the customer, so each link yields
	    // one row mapped to Authority.
	    Query q = entityMgr.createNativeQuery("select a.* from customer_x_authority cxa left join authority a on a.authority_id = cxa.authority_id " +
	    									"where users_id = ? and " +
	    									"customer_id = ?", Authority.class);
	    q.setParameter(1, userId);
	    q.setParameter(2, customerId);
	    
	    List<Authority> authorityList = (List<Authority>)q.getResultList();		
		
		return authorityList;
	}

	@Override
	public void setAuthorityListForCustomer(String userId, String customerId, List<Authority> authorities) {
		// Deletes all existing authorities for the pair before inserting the given ones, so the
		// list replaces rather than extends. Both steps run in the call's transaction. An empty
		// list leaves the pair with none; a null list throws in the loop after the delete.
		Query q = entityMgr.createNativeQuery("delete from CUSTOMER_X_AUTHORITY where USERS_ID = ? and CUSTOMER_ID = ?");
		q.setParameter(1, userId);
		q.setParameter(2, customerId);
		q.executeUpdate();
		
		for(Authority a : authorities){
			log.debug("Connectiong authority id: "+a.getAuthorityName()+" to user: "+ userId + " for customer: "+ customerId );
			// Each new row is stamped with the current time and the fixed value SECAPP_6.
			DLCustomerUserXAuthority dlCustomerAuthority = new DLCustomerUserXAuthority(customerId, userId, a, new java.util.Date(), "SECAPP_6");
			this.entityMgr.persist(dlCustomerAuthority);
		}
		
	}
	
	@Override
	public String waitAndGetUserIdByEmail(String eMail) throws InterruptedException{
		String userId = null;
		int retryCount = this.getRetryCount();

		// poll until the user can be found or retries run out
		do{
			// Each call already polls internally, so the waits multiply. With 5 and 500, a missing
			// email costs 5 outer passes of 5 inner sleeps plus one outer sleep each: 5 × 3 s = 15
			// seconds.
			userId = this.getUserForEmail(eMail);
			retryCount = retryCount - 1;
			Thread.sleep(this.getThreadSleep());
		}while(userId == null && retryCount > 0);
		return userId;
	}

	@Override
	public List<Authority> getUserAuthorities(String userId) {
	    // Reads the user's own authorities from USERS_X_AUTHORITY, regardless of any customer.
	    Query q = entityMgr.createNativeQuery("select a.* from USERS_X_AUTHORITY uxa left join AUTHORITY a on a.AUTHORITY_ID = uxa.AUTHORITY_ID where USERS_ID = ?" , Authority.class);
	    q.setParameter(1, userId);
	    List<Authority> authorityList = (List<Authority>)q.getResultList();		
		return authorityList;
	}

	/**
	 * Fetched from the configuration service on every call under the group
	 * DirectLinkUserManagement, with 5 passed as the last argument. The two helpers below follow
	 * the same pattern.
	 */
	private final int getRetryCount(){
		return configurationService.getInteger("DirectLinkUserManagement", "retry_count", 5);
	}

	private final int getThreadSleep(){
		return configurationService.getInteger("DirectLinkUserManagement", "thread_sleep", 500);
	}

	private final int getAuthParentId(){
		return configurationService.getInteger("DirectLinkUserManagement", "parent_id", 56);
	}


	
}
