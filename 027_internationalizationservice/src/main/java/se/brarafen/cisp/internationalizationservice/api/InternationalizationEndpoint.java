/*
 * Local business contract that the web service bean implements. Both operations report expected
 * failures inside the returned response's status. They throw
 * InternationalizationTechnicalException only for technical failures.
 */
package se.brarafen.cisp.internationalizationservice.api;

import se.brarafen.cisp.internationalizationservice.api.request.FindLabelRequest;
import se.brarafen.cisp.internationalizationservice.api.request.GetLabelsForLanguageRequest;
import se.brarafen.cisp.internationalizationservice.api.response.FindLabelResponse;
import se.brarafen.cisp.internationalizationservice.api.response.GetLabelsForLanguageResponse;
import se.brarafen.cisp.internationalizationservice.exception.InternationalizationTechnicalException;

public interface InternationalizationEndpoint {

  public GetLabelsForLanguageResponse getLabelsForLanguage(GetLabelsForLanguageRequest getLabelsForLanguage) throws InternationalizationTechnicalException;

  public FindLabelResponse findLabel(FindLabelRequest findLabelRequest) throws InternationalizationTechnicalException;

}
