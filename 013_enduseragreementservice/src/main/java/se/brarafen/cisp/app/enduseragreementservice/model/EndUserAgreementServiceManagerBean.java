/*
 * Serves as the stateless session bean behind the end-user agreement local interface, turning each
 * request object into a DAO call and each DAO result into a response. The container injects the
 * DAO, and no state is kept between calls. Every method builds a fresh response whose default
 * constructor marks it SUCCESS with an empty message before any DAO result is copied in.
 */
package se.brarafen.cisp.app.enduseragreementservice.model;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;

import se.brarafen.cisp.app.enduseragreementservice.domain.EndUserAgreementDAOLocal;
import se.brarafen.cisp.app.enduseragreementservice.domain.entity.EndUserAgreement;
import se.brarafen.cisp.app.enduseragreementservice.exception.EndUserAgreementInternalFunctionalException;
import se.brarafen.cisp.app.enduseragreementservice.model.request.AddAgreementRequest;
import se.brarafen.cisp.app.enduseragreementservice.model.request.FindEndUserAgreementRequest;
import se.brarafen.cisp.app.enduseragreementservice.model.request.FindEndUserAgreementsRequest;
import se.brarafen.cisp.app.enduseragreementservice.model.response.AddAgreementResponse;
import se.brarafen.cisp.app.enduseragreementservice.model.response.FindEndUserAgreementResponse;
import se.brarafen.cisp.app.enduseragreementservice.model.response.FindEndUserAgreementsResponse;

@Stateless
@Local(EndUserAgreementServiceManagerLocalI.class)
public class EndUserAgreementServiceManagerBean implements EndUserAgreementServiceManagerLocalI {

	/** EndUserAgreement DAO */
	@EJB private EndUserAgreementDAOLocal endUserAgreementDAO;
	
	/**
	 * Add user agremeent
	 * @param addAgreementRequest
	 * @throws EndUserAgreementInternalFunctionalException
	 * @return Response
	 */
	public AddAgreementResponse addAgreement(
			AddAgreementRequest addAgreementRequest)
					throws EndUserAgreementInternalFunctionalException {
		
		// The response starts as SUCCESS with an empty status message; only the success flag set
		// below records the DAO outcome.
		AddAgreementResponse response = new AddAgreementResponse();
		
		boolean success = false;
		
		EndUserAgreement endUserAgreement = new EndUserAgreement();
		
		// Only the user id is copied into the new entity; a null request throws
		// NullPointerException here, before the DAO is reached.
		endUserAgreement.setUser(addAgreementRequest.getUser());
		
		success = endUserAgreementDAO.addAgreement(endUserAgreement);
		
		response.setSuccess(success);
		
		return response;
	}

	/**
	 * find user agreement
	 * @param findEndUserAgreementRequest
	 * @throws EndUserAgreementInternalFunctionalException
	 * @return Response
	 */
	public FindEndUserAgreementResponse findEndUserAgreement(
			FindEndUserAgreementRequest findEndUserAgreementRequest)
					throws EndUserAgreementInternalFunctionalException {
		
		FindEndUserAgreementResponse response = new FindEndUserAgreementResponse();
		
		// The request's user id is passed straight to the DAO, and whatever entity it returns is
		// set on the response unchanged.
		EndUserAgreement endUserAgreement = endUserAgreementDAO.findEndUserAgreement(findEndUserAgreementRequest.getUser());
		
		response.setAgreement(endUserAgreement);
				
		return response;
	}


	public FindEndUserAgreementsResponse findEndUserAgreements(FindEndUserAgreementsRequest findEndUserAgreementsRequest) throws EndUserAgreementInternalFunctionalException {


		FindEndUserAgreementsResponse response = new FindEndUserAgreementsResponse();

		List<EndUserAgreement> endUserAgreements = endUserAgreementDAO.findEndUserAgreements();

		// The DAO list is placed on the response as returned, with no filtering or copying here.
		response.setAgreements(endUserAgreements);

		return response;

	}

	
}
