/*
 * Web-service contract implemented by EndUserAgreementServiceBean: add an agreement, find one
 * user's agreement, or list all agreements. Bean-validation and functional failures come back
 * inside the response object. Only technical failures, including database constraint violations,
 * are thrown to the client as EndUserAgreementTechnicalException.
 */
package se.brarafen.cisp.app.enduseragreementservice.model;

import se.brarafen.cisp.app.enduseragreementservice.exception.EndUserAgreementTechnicalException;
import se.brarafen.cisp.app.enduseragreementservice.model.request.AddAgreementRequest;
import se.brarafen.cisp.app.enduseragreementservice.model.request.FindEndUserAgreementRequest;
import se.brarafen.cisp.app.enduseragreementservice.model.request.FindEndUserAgreementsRequest;
import se.brarafen.cisp.app.enduseragreementservice.model.response.AddAgreementResponse;
import se.brarafen.cisp.app.enduseragreementservice.model.response.FindEndUserAgreementResponse;
import se.brarafen.cisp.app.enduseragreementservice.model.response.FindEndUserAgreementsResponse;

public interface EndUserAgreementServiceEndpoint {

	public abstract AddAgreementResponse addNewAgreement(AddAgreementRequest request) throws EndUserAgreementTechnicalException;

	public abstract FindEndUserAgreementResponse findAgreement(FindEndUserAgreementRequest findEndUserAgreementRequest) throws EndUserAgreementTechnicalException;

	public abstract FindEndUserAgreementsResponse findAgreements(FindEndUserAgreementsRequest findEndUserAgreementsRequest) throws EndUserAgreementTechnicalException;

}
