/*
 * Reads labels through two named queries defined on the label entity: one for a language-and-key
 * pair, one for all labels of a language. Each method binds its arguments as query parameters and
 * returns the entities. Any failure is logged and rethrown as an internal functional exception
 * with status DB_ERROR, except that a missing single label is logged as a warning and returned as
 * null.
 */
package se.brarafen.cisp.internationalizationservice.domain;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;

import se.brarafen.cisp.internationalizationservice.domain.entity.I18NLabel;
import se.brarafen.cisp.internationalizationservice.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.internationalizationservice.exception.InternationalizationInternalFunctionalException;

/**
 * Internationalization DAO
 * 
 * 
 */
@Stateless
@Local(InternationalizationDAOLocal.class)
public class InternationalizationDAO implements InternationalizationDAOLocal {
	/** Log4j */
	private static final Logger log = Logger.getLogger(InternationalizationDAO.class);

	@PersistenceContext(unitName = "internationalizationservicePU")
	private EntityManager entityManager;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public I18NLabel findLabel(final String isoLanguage, final String key) throws InternationalizationInternalFunctionalException {
		try {
			final Query query = entityManager.createNamedQuery("I18NLabel.findLabelWithBusinessKey");
			// For language "sv" and key "greeting", only a label whose language code is "sv" and
			// whose key is "greeting" matches.
			query.setParameter("language", isoLanguage);
			query.setParameter("labelKey", key);
			// Zero rows throw NoResultException; more than one row throws
			// NonUniqueResultException, which the generic handler reports as DB_ERROR.
			final I18NLabel ret = (I18NLabel) query.getSingleResult();
			return ret;
		} catch (final NoResultException nrExc) {
			// This handler must come before the generic one, since Java rejects catching a
			// subclass after its superclass.
			final String msg = "There was no result for language = '" + isoLanguage + "', key = '" + key + "'.";
			log.warn(msg);
			return null;
		} catch (final Exception exc) {
			final String msg = "Exception in findLabel(" + isoLanguage + ", " + key + ")";
			log.error(msg, exc);
			final InternationalizationInternalFunctionalException internationalizationServiceInternalFunctionalException = new InternationalizationInternalFunctionalException(
					InternalFunctionalErrorStatus.DB_ERROR, msg, exc);
			throw internationalizationServiceInternalFunctionalException;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<I18NLabel> findLabelsForLanguage(final String isoLanguage) throws InternationalizationInternalFunctionalException {
		// Copying into a fresh list means an unknown language returns an empty list, never null.
		final List<I18NLabel> ret = new ArrayList<I18NLabel>();
		try {
			final Query query = entityManager.createNamedQuery("I18NLabel.findLabelsWithLanguage");
			query.setParameter("language", isoLanguage);
			ret.addAll(query.getResultList());
			return ret;
		} catch (final Exception exc) {
			final String msg = "Exception in findLabelsForLanguage(" + isoLanguage + ")";
			log.error(msg, exc);
			final InternationalizationInternalFunctionalException internationalizationServiceInternalFunctionalException = new InternationalizationInternalFunctionalException(
					InternalFunctionalErrorStatus.DB_ERROR, msg, exc);
			throw internationalizationServiceInternalFunctionalException;
		}
	}

}
