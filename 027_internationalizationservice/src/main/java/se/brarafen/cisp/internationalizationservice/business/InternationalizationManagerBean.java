/*
 * Stateless session bean, reachable through a local and a remote view, that answers label lookups
 * by delegating to the DAO and wrapping the result in a response. Each method reads the language,
 * and for single lookups the key, from the request, makes one DAO call and sets the entity or list
 * on a fresh response. The class-level interceptor runs around every business method.
 */
package se.brarafen.cisp.internationalizationservice.business;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.Interceptors;

import se.brarafen.cisp.internationalizationservice.api.request.FindLabelRequest;
import se.brarafen.cisp.internationalizationservice.api.request.GetLabelsForLanguageRequest;
import se.brarafen.cisp.internationalizationservice.api.response.FindLabelResponse;
import se.brarafen.cisp.internationalizationservice.api.response.GetLabelsForLanguageResponse;
import se.brarafen.cisp.internationalizationservice.domain.InternationalizationDAOLocal;
import se.brarafen.cisp.internationalizationservice.domain.entity.I18NLabel;
import se.brarafen.cisp.internationalizationservice.exception.InternationalizationInternalFunctionalException;
import se.brarafen.utils.interceptors.BeanValidationInterceptor;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * Internationalization manager bean
 * 
 * 
 */
@Stateless
@Local(InternationalizationManagerLocalI.class)
@Remote(InternationalizationManagerRemoteI.class)
@Interceptors({ BeanValidationInterceptor.class })
public class InternationalizationManagerBean implements InternationalizationManagerLocalI {

	@EJB
	private InternationalizationDAOLocal internationalizationDAO;

	/**
	 * {@inheritDoc}
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public FindLabelResponse findLabel(FindLabelRequest findLabelRequest) throws InternationalizationInternalFunctionalException, BeanValidationException {

		// REQUIRES_NEW suspends any caller transaction and runs this lookup in its own, so a DAO
		// failure rolls back only that one.
		FindLabelResponse response = new FindLabelResponse();

		// A null label here means no row matched, because the DAO returns null instead of
		// throwing.
		I18NLabel label = internationalizationDAO.findLabel(findLabelRequest.getIsoLanguage(), findLabelRequest.getKey());

		response.setLabel(label);

		return response;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public GetLabelsForLanguageResponse getLabelsForLanguage(GetLabelsForLanguageRequest getLabelsForLanguage) throws InternationalizationInternalFunctionalException,
			BeanValidationException {

		// Runs in the default REQUIRED transaction; an unknown language yields an empty list.
		List<I18NLabel> labels = internationalizationDAO.findLabelsForLanguage(getLabelsForLanguage.getIsoLanguage());

		GetLabelsForLanguageResponse response = new GetLabelsForLanguageResponse();

		response.setLabels(labels);

		return response;
	}

}
