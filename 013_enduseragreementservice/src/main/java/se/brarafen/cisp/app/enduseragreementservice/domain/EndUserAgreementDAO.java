/*
 * Stateless EJB that writes and reads EndUserAgreement rows through an EntityManager the container
 * injects for the "enduseragreementservicePU" unit. Each of its three operations makes one JPA
 * call inside a try block. Any exception is logged with the user or query context and rethrown as
 * EndUserAgreementInternalFunctionalException with status DB_ERROR. The service layer later maps
 * that status to ResponseStatus.DB_ERROR, and the exception's rollback = true marks the container
 * transaction for rollback. Lookups use the named queries declared on the entity.
 */
package se.brarafen.cisp.app.enduseragreementservice.domain;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.enduseragreementservice.domain.entity.EndUserAgreement;
import se.brarafen.cisp.app.enduseragreementservice.exception.EndUserAgreementInternalFunctionalException;
import se.brarafen.cisp.app.enduseragreementservice.exception.InternalFunctionalErrorStatus;

@Stateless
@Local(EndUserAgreementDAOLocal.class)
public class EndUserAgreementDAO implements EndUserAgreementDAOLocal {

	private static final Logger log = Logger.getLogger(EndUserAgreementDAO.class);

	@PersistenceContext(unitName = "enduseragreementservicePU")
	private EntityManager entityManager;

	@Override
	public boolean addAgreement(EndUserAgreement endUserAgreement) throws EndUserAgreementInternalFunctionalException {
		try {
			// persist can defer the INSERT until flush or commit, so a unique-key violation on
			// USERS_ID may surface after this method returns rather than in the catch below.
			entityManager.persist(endUserAgreement);
			log.debug("Persisted end user agreement for user: '" + endUserAgreement.getUser() + "'.");

		} catch (Exception exc) {
			String msg = "Got exception when trying to persist end user agreement for user: '" + endUserAgreement.getUser() + "'.";
			log.error(msg, exc);
			// The original exception is kept as cause so a Hibernate ConstraintViolationException
			// stays findable further up the cause chain.
			EndUserAgreementInternalFunctionalException endUserAgreementInternalFunctionalException = new EndUserAgreementInternalFunctionalException(
					InternalFunctionalErrorStatus.DB_ERROR, msg, exc);
			throw endUserAgreementInternalFunctionalException;
		}
		// Success always returns true; failure is reported only by the exception, never by false.
		return true;

	}

	@Override
	public EndUserAgreement findEndUserAgreement(final Long userId) throws EndUserAgreementInternalFunctionalException {
		try {
			Query query = entityManager.createNamedQuery("EndUserAgreement.findByUser");
			query.setParameter("userId", userId);
			// A user with no agreement yields null rather than an exception, so callers must check
			// for null.
			if (query.getResultList().size() == 0)
				return null;
			// USERS_ID is unique, so at most one row is expected; the first element is returned.
			return (EndUserAgreement) query.getResultList().get(0);
		} catch (Exception exc) {
			String msg = "Got exception when trying to find end user agreement for user id: '" + userId + "'.";
			log.error(msg, exc);
			EndUserAgreementInternalFunctionalException endUserAgreementInternalFunctionalException = new EndUserAgreementInternalFunctionalException(
					InternalFunctionalErrorStatus.DB_ERROR, msg, exc);
			throw endUserAgreementInternalFunctionalException;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<EndUserAgreement> findEndUserAgreements() throws EndUserAgreementInternalFunctionalException {
		try {
			Query query = entityManager.createNamedQuery("EndUserAgreement.findAll");
			// The unchecked cast is needed because Query.getResultList returns a raw List; an
			// empty table gives an empty list.
			List<EndUserAgreement> endUserAgreements = query.getResultList();
			return endUserAgreements;
		} catch (Exception exc) {
			String msg = "Got exception when trying to get all end user agreements.";
			log.error(msg, exc);
			EndUserAgreementInternalFunctionalException endUserAgreementInternalFunctionalException = new EndUserAgreementInternalFunctionalException(
					InternalFunctionalErrorStatus.DB_ERROR, msg, exc);
			throw endUserAgreementInternalFunctionalException;
		}
	}

}
