/*
 * Stateless EJB that reads Users entities for lookup and search. getUserByEmail does a
 * case-insensitive exact match on the e-mail field and returns null when nothing matches.
 * searchForUserAccounts builds a JPQL WHERE clause from whichever of its six filters are
 * non-empty, calling UserManagementUtil.sqlOpsAppender before each condition. It then binds each
 * filter as a named parameter under the same tests, so every placeholder in the text gets a value.
 * The search runs outside any transaction and leaves out users whose state id is 5.
 */
package se.brarafen.cisp.app.usermanagement.model.integration.persistence.bdb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import se.brarafen.cisp.app.usermanagement.common.UserManagementUtil;
import se.brarafen.cisp.app.usermanagement.domain.bdb.Users;
import se.brarafen.cisp.app.usermanagement.exception.bdb.BDBServiceException;

@Stateless(name = "BDBDAOServiceEJB")
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class BDBDAOService implements BDBDAOServiceLocalI {

	private static final Logger log = Logger.getLogger(BDBDAOService.class);

	@PersistenceContext(unitName = "usermanagementPU")
	private EntityManager entityMgr;

	/**
	 * @see se.brarafen.cisp.app.usermanagement.model.integration.persistence.bdb.BDBDAOServiceLocalI#getUserByEmail(java.lang.String)
	 */
	@Override
	public Users getUserByEmail(String email) {
		Users users = null;
		Query query = entityMgr.createQuery("from Users u where UPPER(u.eMail) = :email ");
		// A null email throws NullPointerException here, before any query runs.
		query.setParameter("email", email.toUpperCase());
		try {
			// NoResultException is swallowed so the method returns null; a second matching row
			// would raise NonUniqueResultException, which is not caught.
			users = (Users) query.getSingleResult();
		} catch (NoResultException e) {
			// Ignore this exception.
		}
		return users;
	}

	/**
	 * @see se.brarafen.cisp.app.usermanagement.model.integration.persistence.bdb.BDBDAOServiceLocalI#searchForUserAccounts(java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public List<Users> searchForUserAccounts(final String username, final String firstName,
			final String lastName, final String oldUserName, final String companyCode,
			final String companyName) throws BDBServiceException {

		// Returned as-is when no filter is given; this list is immutable.
		List<Users> uacDTO = Collections.emptyList();
		StringBuilder strQuery = new StringBuilder();
		List<Long> usersStateIdList = new ArrayList<Long>();

		// StringUtils.isEmpty treats null and the empty string alike, so either one skips a
		// filter; a blank string such as a single space is still used.
		if (!StringUtils.isEmpty(username)) {
			UserManagementUtil.sqlOpsAppender(strQuery);
			strQuery.append(" UPPER(u.eMail) LIKE :username");
		}
		if (!StringUtils.isEmpty(firstName)) {
			UserManagementUtil.sqlOpsAppender(strQuery);
			strQuery.append(" UPPER(u.firstName) LIKE :firstName");
		}
		if (!StringUtils.isEmpty(lastName)) {
			UserManagementUtil.sqlOpsAppender(strQuery);
			strQuery.append(" UPPER(u.lastName) LIKE :lastName");
		}
		if (!StringUtils.isEmpty(oldUserName)) {
			UserManagementUtil.sqlOpsAppender(strQuery);
			strQuery.append(" UPPER(u.formerUsername) LIKE :oldUserName");
		}
		if (!StringUtils.isEmpty(companyCode)) {
			UserManagementUtil.sqlOpsAppender(strQuery);
			strQuery.append(" UPPER(u.companyCode) LIKE :companyCode");
		}
		if (!StringUtils.isEmpty(companyName)) {
			UserManagementUtil.sqlOpsAppender(strQuery);
			// Both company name columns are tested against the same parameter, and the parentheses
			// keep the OR inside this one condition.
			strQuery.append(" (UPPER(COMPANY_LEGAL_NAME) LIKE :companyName")
					.append(" OR UPPER(COMPANY_POPULAR_NAME)")
					.append(" LIKE :companyName)");
		}

		// If there is no filter condition then there is no need to continue
		if (StringUtils.isEmpty(username) && StringUtils.isEmpty(firstName)
				&& StringUtils.isEmpty(lastName) && StringUtils.isEmpty(oldUserName)
				&& StringUtils.isEmpty(companyCode) && StringUtils.isEmpty(companyName)) {
			return uacDTO;
		} else {
			// Added only when at least one filter exists, after all of them, so the state check
			// always follows real conditions.
			strQuery.append(" AND u.usersStateId <> 5");
		}

		log.info("searchForUserAccounts Query -> " + strQuery.toString());
		System.out.println("searchForUserAccounts Query -> " + strQuery.toString());

		// The clause text holds only fixed column names and placeholders; filter values reach the
		// query only through the parameters bound below.
		Query query = entityMgr.createQuery("select u from Users u " + strQuery.toString());

		// Bind the filter values as parameters instead of concatenating them into the query
		if (!StringUtils.isEmpty(username)) {
			// Each setParameter is guarded by the same test as its clause, since binding a name
			// absent from the query would make JPA throw IllegalArgumentException.
			query.setParameter("username", UserManagementUtil.toUpperReplaceWilcards(username));
		}
		if (!StringUtils.isEmpty(firstName)) {
			query.setParameter("firstName", UserManagementUtil.toUpperReplaceWilcards(firstName));
		}
		if (!StringUtils.isEmpty(lastName)) {
			query.setParameter("lastName", UserManagementUtil.toUpperReplaceWilcards(lastName));
		}
		if (!StringUtils.isEmpty(oldUserName)) {
			query.setParameter("oldUserName", UserManagementUtil.toUpperReplaceWilcards(oldUserName));
		}
		if (!StringUtils.isEmpty(companyCode)) {
			query.setParameter("companyCode", UserManagementUtil.toUpperReplaceWilcards(companyCode));
		}
		if (!StringUtils.isEmpty(companyName)) {
			query.setParameter("companyName", UserManagementUtil.toUpperReplaceWilcards(companyName));
		}

		return query.getResultList();
	}
}
