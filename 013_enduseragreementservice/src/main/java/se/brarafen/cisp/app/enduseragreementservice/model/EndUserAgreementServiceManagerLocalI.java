/*
 * Declares the local business contract for adding and looking up end-user agreements, implemented
 * by the stateless bean in this package. Each operation takes one request object and returns a
 * Response subclass, so callers read status and fault data the same way across all three. Each may
 * raise the declared functional exception.
 */
package se.brarafen.cisp.app.enduseragreementservice.model;

import se.brarafen.cisp.app.enduseragreementservice.exception.EndUserAgreementInternalFunctionalException;
import se.brarafen.cisp.app.enduseragreementservice.model.request.AddAgreementRequest;
import se.brarafen.cisp.app.enduseragreementservice.model.request.FindEndUserAgreementRequest;
import se.brarafen.cisp.app.enduseragreementservice.model.request.FindEndUserAgreementsRequest;
import se.brarafen.cisp.app.enduseragreementservice.model.response.AddAgreementResponse;
import se.brarafen.cisp.app.enduseragreementservice.model.response.FindEndUserAgreementResponse;
import se.brarafen.cisp.app.enduseragreementservice.model.response.FindEndUserAgreementsResponse;

public interface EndUserAgreementServiceManagerLocalI {

	/**
	 * Add user agreement.
	 * @param addAgreementRequest
	 * @throws EndUserAgreementInternalFunctionalException
	 * @return Response
	 */
	public AddAgreementResponse addAgreement(
			AddAgreementRequest addAgreementRequest)
					throws EndUserAgreementInternalFunctionalException;
	
	/**
	 * Find all user agreements.
	 * @param findEndUserAgreementsRequest
	 * @throws EndUserAgreementInternalFunctionalException
	 * @return Response
	 */
	public FindEndUserAgreementsResponse findEndUserAgreements(
			FindEndUserAgreementsRequest findEndUserAgreementsRequest)
					throws EndUserAgreementInternalFunctionalException;


	/**
	 * Find user agreement.
	 * @param findEndUserAgreementRequest
	 * @throws EndUserAgreementInternalFunctionalException
	 * @return Response
	 */
	public FindEndUserAgreementResponse findEndUserAgreement(
			FindEndUserAgreementRequest findEndUserAgreementRequest)
					throws EndUserAgreementInternalFunctionalException;
	
}
