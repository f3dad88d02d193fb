package se.brarafen.cisp.internationalizationservice.domain;

import java.util.List;

import se.brarafen.cisp.internationalizationservice.domain.entity.I18NLabel;
import se.brarafen.cisp.internationalizationservice.exception.InternationalizationInternalFunctionalException;

/**
 * Internationalization DAO
 * 
 * 
 */
public interface InternationalizationDAOLocal {
	/**
	 * Find label
	 * 
	 * @param isoLanguage
	 *            isoLanguage
	 * @param key
	 *            key
	 * @return I18NLabel label
	 * @throws InternationalizationInternalFunctionalException
	 *             InternationalizationServiceInternalFunctionalException
	 */
	public I18NLabel findLabel(final String isoLanguage, final String key) throws InternationalizationInternalFunctionalException;

	/**
	 * Find labels for Language
	 * 
	 * @param isoLanguage
	 *            language
	 * @throws InternationalizationInternalFunctionalException
	 *             InternationalizationServiceInternalFunctionalException
	 * @return List<I18NLabel> list of label
	 */
	public List<I18NLabel> findLabelsForLanguage(final String isoLanguage) throws InternationalizationInternalFunctionalException;

}
