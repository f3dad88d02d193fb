/*
 * Declares the SOAP operations of the user management web service as a JAX-WS interface: every
 * operation takes one request object and returns one response object, both bound to XML by JAXB.
 * Each response type shown extends Response, which carries the operation outcome, and several add
 * no fields of their own, so callers learn success or failure from that base data alone. The
 * request classes bind only their annotated fields, and most of their setters trim string input to
 * empty rather than null.
 */
package se.brarafen.cisp.app.usermanagement.model.ws;

import java.rmi.Remote;

import javax.jws.WebMethod;
import javax.jws.WebService;

import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.ActivateAccountRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.ActivateAccountResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.ActivateByEmailRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.ActivateByEmailResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.AuthenticateForFirstLoginRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.AuthenticateForFirstLoginResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.BlockAccountRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.BlockAccountResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.CheckPasswordRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.CheckPasswordResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.CheckPersonalCodeNumberRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.CheckPersonalCodeNumberResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.DeleteAccountRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.DeleteAccountResponse;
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
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.LockAccountRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.LockAccountResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.RequestNewPasswordRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.RequestNewPasswordResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.SaveBasicAccountRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.SaveBasicAccountResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.SaveEmailAndPasswordToBeRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.SaveEmailAndPasswordToBeResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.SavePasswordRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.SavePasswordResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.SearchForUserAccountRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.SearchForUserAccountResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.UpdateAccountByActivationTokenRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.UpdateAccountByActivationTokenResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.UpdateBasicAccountRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.UpdateBasicAccountResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.UpdateEmailRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.UpdateEmailResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.UpdatePasswordRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.UpdatePasswordResponse;

/**
 * Endpoint for the User Management Web Service.
 */
@WebService
public interface UserManagementServiceEndpoint extends Remote {

	/**
	 * CheckPasswordResponse adds nothing to Response, so the result of the check is read only from
	 * the base outcome data.
	 */
	@WebMethod
	CheckPasswordResponse checkPassword(CheckPasswordRequest request);

	/**
	 * Unlike the other request setters shown, CheckPersonalCodeNumberRequest stores the number
	 * exactly as given, without trimming.
	 */
	@WebMethod
	CheckPersonalCodeNumberResponse checkPersonalCodeNumber(CheckPersonalCodeNumberRequest request);

	/**
	 * The state comes back as a long here, while GetAccountResponse carries state as a String, so
	 * the two operations report it in different forms.
	 */
	@WebMethod
	GetAccountStateResponse getAccountState(GetAccountStateRequest request);

	/**
	 * Paged search: the request gives a search value and start and end indexes, and the response
	 * echoes the indexes and adds noOfTotalHits, which counts all matches regardless of the
	 * current page.
	 */
	@WebMethod
	GetCompanyInformationResponse getCompanyInformation(GetCompanyInformationRequest request);

	@WebMethod
	SaveBasicAccountResponse saveBasicAccount(SaveBasicAccountRequest request);

	@WebMethod
	LockAccountResponse lockAccount(LockAccountRequest request);

	/**
	 * ActivateAccountRequest holds a required username and an optional reason, both trimmed by
	 * their setters; the response holds only base outcome data.
	 */
	@WebMethod
	ActivateAccountResponse activateAccount(ActivateAccountRequest request);

	@WebMethod
	BlockAccountResponse blockAccount(BlockAccountRequest request);

	/**
	 * The request pairs a username with a token, both marked required in the schema and trimmed
	 * when set through their setters.
	 */
	@WebMethod
	ActivateByEmailResponse activateByEmail(ActivateByEmailRequest request);

	@WebMethod
	SavePasswordResponse savePassword(SavePasswordRequest request);

	@WebMethod
	RequestNewPasswordResponse requestNewPassword(RequestNewPasswordRequest request);

	@WebMethod
	GetAccountIdResponse getAccountId(GetAccountIdRequest request);

	/**
	 * In GetAccountResponse only email, first and last name, language, stateChangedBy and type are
	 * marked required; every other profile field may be absent from the XML.
	 */
	@WebMethod
	GetAccountResponse getAccount(GetAccountRequest request);

	@WebMethod
	UpdateAccountByActivationTokenResponse updateAccountByActivationToken(UpdateAccountByActivationTokenRequest request);

	/**
	 * Takes the migrated user name and password, both trimmed when set through their setters.
	 */
	@WebMethod
	AuthenticateForFirstLoginResponse authenticateForFirstLogin(AuthenticateForFirstLoginRequest request);

	@WebMethod
	SaveEmailAndPasswordToBeResponse saveEmailAndPasswordToBe(SaveEmailAndPasswordToBeRequest request);

	/**
	 * No operationName is given, so the published operation takes the Java method name
	 * getCountryCode; renaming the method changes the name clients must call.
	 */
	@WebMethod
	GetCountryCodesResponse getCountryCode(GetCountryCodesRequest request);

	@WebMethod
	GetLanguageCodesResponse getLanguageCodes(GetLanguageCodesRequest request);

	@WebMethod
	UpdateBasicAccountResponse updateBasicAccount(UpdateBasicAccountRequest request);

	/**
	 * DeleteAccountResponse adds no fields, so only the base outcome reports whether the deletion
	 * succeeded.
	 */
	@WebMethod
	DeleteAccountResponse deleteAccount(DeleteAccountRequest request);

	@WebMethod
	UpdateEmailResponse updateEmail(UpdateEmailRequest request);

	@WebMethod
	UpdatePasswordResponse updatePassword(UpdatePasswordRequest request);

	@WebMethod
	SearchForUserAccountResponse searchForUserAccount(SearchForUserAccountRequest request);
}
