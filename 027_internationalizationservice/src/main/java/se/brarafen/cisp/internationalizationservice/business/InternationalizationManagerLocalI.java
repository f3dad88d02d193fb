package se.brarafen.cisp.internationalizationservice.business;

import se.brarafen.cisp.internationalizationservice.api.request.FindLabelRequest;
import se.brarafen.cisp.internationalizationservice.api.request.GetLabelsForLanguageRequest;
import se.brarafen.cisp.internationalizationservice.api.response.FindLabelResponse;
import se.brarafen.cisp.internationalizationservice.api.response.GetLabelsForLanguageResponse;
import se.brarafen.cisp.internationalizationservice.exception.InternationalizationInternalFunctionalException;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * Local business view. The remote interface extends it without adding anything, so every method
 * declared here is also exposed remotely.
 */
public interface InternationalizationManagerLocalI {

	/**
	 * This methods returns all labels for a specified language.
	 * 
	 * @param getLabelsForLanguage
	 *            request with the language
	 * @throws InternationalizationInternalFunctionalException
	 *             InternationalizationServiceInternalFunctionalException
	 * @return GetLabelsForLanguageResponse labels
	 */
	public GetLabelsForLanguageResponse getLabelsForLanguage(final GetLabelsForLanguageRequest getLabelsForLanguage)
			throws InternationalizationInternalFunctionalException, BeanValidationException;

	/**
	 * This methods returns the label for a specified language and key.
	 * 
	 * @param findLabelRequest
	 * @throws InternationalizationInternalFunctionalException
	 *             InternationalizationServiceInternalFunctionalException
	 * @return FindLabelResponse label
	 */
	public FindLabelResponse findLabel(final FindLabelRequest findLabelRequest) throws InternationalizationInternalFunctionalException, BeanValidationException;

}
