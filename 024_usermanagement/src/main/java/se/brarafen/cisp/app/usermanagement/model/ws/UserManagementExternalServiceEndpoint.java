/*
 * Declares the ten SOAP operations of the external user management service, each taking one
 * request object and returning one response object. UserManagementExternalServiceBean names this
 * interface as its endpointInterface, so the operation names and message types the service
 * publishes are fixed here. It extends java.rmi.Remote in the JAX-RPC style, yet no method
 * declares RemoteException or any other checked exception, so errors travel inside the response
 * types as code messages.
 */
package se.brarafen.cisp.app.usermanagement.model.ws;

import java.rmi.Remote;

import javax.jws.WebMethod;
import javax.jws.WebService;

import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.CheckPasswordRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.CheckPasswordResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.CheckPersonalCodeNumberRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.CheckPersonalCodeNumberResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.GetAccountIdRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.GetAccountIdResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.GetAccountRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.GetAccountResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.GetAccountStateRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.GetAccountStateResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.GetCompanyInformationRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.GetCompanyInformationResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.GetCountryCodesRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.GetCountryCodesResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.GetLanguageCodesRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.GetLanguageCodesResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.SaveBasicAccountRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.SaveBasicAccountResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.UpdateBasicAccountRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.UpdateBasicAccountResponse;

/**
 * This interface denotes the description of the Application services
 *
 */
@WebService
public interface UserManagementExternalServiceEndpoint extends Remote {

    /**
     * Checks a password; the only outcome is the code message list in the response.
     */
    @WebMethod
    CheckPasswordResponse checkPassword(CheckPasswordRequest request);

    @WebMethod
    CheckPersonalCodeNumberResponse checkPersonalCodeNumber(CheckPersonalCodeNumberRequest request);

    /**
     * Fetches one account selected by a key and value pair and returns its contact, company and
     * state fields.
     */
    @WebMethod
    GetAccountResponse getAccount(GetAccountRequest request);

    @WebMethod
    GetAccountIdResponse getAccountId(GetAccountIdRequest request);

    /**
     * Returns the numeric state of the account with the given username.
     */
    @WebMethod
    GetAccountStateResponse getAccountState(GetAccountStateRequest request);

    /**
     * Takes a search value with start and end indexes and returns the matching company
     * information, or a NoCompanyFound code when nothing matches.
     */
    @WebMethod
    GetCompanyInformationResponse getCompanyInformation(GetCompanyInformationRequest request);

    @WebMethod
    GetCountryCodesResponse getCountryCodes(GetCountryCodesRequest request);

    @WebMethod
    GetLanguageCodesResponse getLanguageCodes(GetLanguageCodesRequest request);

    /**
     * Registers a new basic account, and the implementation also stores activity info read from
     * the SOAP header.
     */
    @WebMethod
    SaveBasicAccountResponse saveBasicAccount(SaveBasicAccountRequest request);

    /**
     * Changes an existing basic account, also storing activity info from the SOAP header.
     */
    @WebMethod
    UpdateBasicAccountResponse updateBasicAccount(UpdateBasicAccountRequest request);
}
