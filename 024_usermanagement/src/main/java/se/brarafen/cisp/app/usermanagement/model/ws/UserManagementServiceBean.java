/*
 * Exposes account administration as a SOAP endpoint run by a stateless EJB, with every operation
 * following the same path: build an empty response, read the caller's activity info from the SOAP
 * header through SoapHeaderUtil, hand the request values to the injected manager, then report the
 * outcome as code messages. A successful call adds a single Ok code; a
 * UserManagementServiceException is turned into one code message per ErrorSpec it carries, and the
 * partly filled response is still returned instead of a fault. Activate, block, delete and lock
 * all go through the same setAccountState call and differ only in the AccountState code they set.
 * The bean keeps no per-request state of its own beyond the container-injected manager and web
 * service context.
 */
package se.brarafen.cisp.app.usermanagement.model.ws;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebService;
import javax.xml.ws.WebServiceContext;

import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.app.usermanagement.dto.AccountActivityInfoDTO;
import se.brarafen.cisp.app.usermanagement.dto.AccountStateDTO;
import se.brarafen.cisp.app.usermanagement.dto.BasicAccountDTO;
import se.brarafen.cisp.app.usermanagement.dto.CompanyInformationDTO;
import se.brarafen.cisp.app.usermanagement.dto.CountryCodeName;
import se.brarafen.cisp.app.usermanagement.dto.GetAccountReturnDTO;
import se.brarafen.cisp.app.usermanagement.dto.LanguageCodeName;
import se.brarafen.cisp.app.usermanagement.dto.MigratedUserTokenDTO;
import se.brarafen.cisp.app.usermanagement.dto.SearchForUserAccountReturnDTO;
import se.brarafen.cisp.app.usermanagement.dto.SearchUserAccountCriteriaDTO;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException.ErrorSpec;
import se.brarafen.cisp.app.usermanagement.model.business.AccountState;
import se.brarafen.cisp.app.usermanagement.model.business.UserManagementServiceManagerLocal;
import se.brarafen.cisp.app.usermanagement.model.util.CISPBeanUtils;
import se.brarafen.cisp.app.usermanagement.model.util.RequestResponseHelper;
import se.brarafen.cisp.app.usermanagement.model.util.SoapHeaderUtil;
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
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.CodeMessage;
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
 * The container requires BASIC authentication against the named security domain and the
 * INTERNALSYSTEM role for every operation. TransactionAttributeType.NEVER means each method runs
 * with no transaction, and a caller that arrives with a transaction context is rejected by the
 * container.
 */
@Stateless
@WebService(endpointInterface = "se.brarafen.cisp.app.usermanagement.model.ws.UserManagementServiceEndpoint", portName = "UserManagementServiceEndpointPort", serviceName = "UserManagementService")
@TransactionAttribute(value = TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/UserManagementService", urlPattern = "/UserManagementService", authMethod = "BASIC")
@SecurityDomain("UserManagementServiceDomain")
@RolesAllowed({ "INTERNALSYSTEM" })
@EndpointConfig(configName = ".NET friendly Endpoint")
public class UserManagementServiceBean implements UserManagementServiceEndpoint {
	// Holds all of the business logic; each endpoint method here only adapts request and response
	// objects around one call to it.
	@EJB
	private UserManagementServiceManagerLocal userManagementServiceManager;

	// Used to read the SOAP header properties of the current request.
	@Resource
	private WebServiceContext wsContext;

	// Puts an account into the ACTIVE state by building an AccountStateDTO and passing it to the
	// manager together with the header info.
	public ActivateAccountResponse activateAccount(ActivateAccountRequest request) {

		ActivateAccountResponse response = new ActivateAccountResponse();

		try {

			// The changedBy value comes from the authenticated header info, not from the request,
			// so the request cannot name who made the change.
			AccountActivityInfoDTO info = SoapHeaderUtil.getHeaderProperties(wsContext);
			String changedBy = info.getUserName();

			// Username and reason come from the request, while the state code is fixed by the
			// operation; blockAccount, deleteAccount and lockAccount fill the same four fields
			// with a different code.
			AccountStateDTO state = new AccountStateDTO();
			state.setState(AccountState.ACTIVE.getCode());
			state.setReason(request.getReason());
			state.setChangedBy(changedBy);
			state.setUsername(request.getUsername());

			userManagementServiceManager.setAccountState(state, info);
			// Ok is added only after the manager returns normally, so a response never carries
			// both Ok and error codes.
			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			// Each ErrorSpec on the exception becomes one CodeMessage in the same order; an
			// exception carrying two specs gives a response with two code messages. Only
			// UserManagementServiceException is handled here, and any other exception leaves the
			// method.
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Activates an account using the token sent by email, passing both token and username to the
	// manager for it to check.
	public ActivateByEmailResponse activateByEmail(ActivateByEmailRequest request) {

		ActivateByEmailResponse response = new ActivateByEmailResponse();

		try {
			// The header info is read as an argument before the manager call starts.
			userManagementServiceManager.activateByEmail(request.getToken(), request.getUsername(), SoapHeaderUtil.getHeaderProperties(wsContext));
			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Checks a migrated user's old credentials; it is the only state-changing-style call here that
	// reads no SOAP header info.
	public AuthenticateForFirstLoginResponse authenticateForFirstLogin(AuthenticateForFirstLoginRequest request) {
		AuthenticateForFirstLoginResponse response = new AuthenticateForFirstLoginResponse();

		try {
			MigratedUserTokenDTO tokenDTO = userManagementServiceManager.authenticateForFirstLogin(request.getMigratedUserName(), request.getMigratedPassword());

			// Only the email of the returned token DTO reaches the caller; any other fields of the
			// token are dropped.
			response.setEmail(tokenDTO.getEmail());

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Same steps as activateAccount, but with the BLOCKED state code.
	public BlockAccountResponse blockAccount(BlockAccountRequest request) {
		BlockAccountResponse response = new BlockAccountResponse();

		try {
			// Unlike activateAccount, the header DTO is named dto here, and the same object is
			// both read for changedBy and passed on to the manager.
			AccountActivityInfoDTO dto = SoapHeaderUtil.getHeaderProperties(wsContext);
			String changedBy = dto.getUserName();

			AccountStateDTO state = new AccountStateDTO();
			state.setState(AccountState.BLOCKED.getCode());
			state.setReason(request.getReason());
			state.setChangedBy(changedBy);
			state.setUsername(request.getUsername());

			userManagementServiceManager.setAccountState(state, dto);

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Validates a password without touching any account; the verdict is carried only by the code
	// messages, Ok or the validation errors.
	public CheckPasswordResponse checkPassword(CheckPasswordRequest request) {
		CheckPasswordResponse response = new CheckPasswordResponse();

		try {
			userManagementServiceManager.checkPassword(request.getPassword());

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			// A rejected password comes back as the exception's error list, so a caller must read
			// the codes rather than expect a separate flag.
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Validates a personal code number the same way checkPassword validates a password, with no
	// header info and no account involved.
	public CheckPersonalCodeNumberResponse checkPersonalCodeNumber(CheckPersonalCodeNumberRequest request) {
		CheckPersonalCodeNumberResponse response = new CheckPersonalCodeNumberResponse();

		try {
			userManagementServiceManager.checkPersonalCodeNumber(request.getPersonalCodeNumber());

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Marks an account DELETED through setAccountState; removal is expressed as a state change on
	// the same path as block and lock.
	public DeleteAccountResponse deleteAccount(DeleteAccountRequest request) {
		DeleteAccountResponse response = new DeleteAccountResponse();

		try {
			// The state DTO is created before the header is read here, which differs from
			// activateAccount but gives the same result since the header read does not use it.
			AccountStateDTO state = new AccountStateDTO();

			AccountActivityInfoDTO dto = SoapHeaderUtil.getHeaderProperties(wsContext);
			String changedBy = dto.getUserName();

			state.setState(AccountState.DELETED.getCode());
			state.setReason(request.getReason());
			state.setChangedBy(changedBy);
			state.setUsername(request.getUsername());

			userManagementServiceManager.setAccountState(state, dto);

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Looks an account up by a key and value pair taken from the request and copies the result
	// into the flat response.
	public GetAccountResponse getAccount(GetAccountRequest request) {
		GetAccountResponse response = new GetAccountResponse();

		try {
			GetAccountReturnDTO gar = userManagementServiceManager.getAccount(request.getKey(), request.getValue());
			// Several names change on the way out: coAddress becomes careOfAddress, companyId
			// becomes companyCode, ssID becomes personalCodeNumber, stateChangeBy becomes
			// stateChangedBy and accountType becomes type.
			response.setCareOfAddress(gar.getCoAddress());
			response.setCity(gar.getCity());
			response.setCompanyCode(gar.getCompanyId());
			response.setCompanyName(gar.getCompanyName());
			response.setCountry(gar.getCountry());
			response.setEmail(gar.getEmail());
			response.setFirstName(gar.getFirstName());
			response.setHouseNumber(gar.getHouseNumber());
			response.setLastName(gar.getLastName());
			response.setPersonalCodeNumber(gar.getSsID());
			response.setPhoneNumber(gar.getPhoneNumber());
			response.setPostalCode(gar.getPostalCode());
			response.setSmsNumber(gar.getSmsNumber());
			response.setState(gar.getState());
			response.setStateChangedBy(gar.getStateChangeBy());
			response.setStateChangeReason(gar.getStateChangeReason());
			response.setStateChangeTime(gar.getStateChangeTime());
			response.setStreetAddress(gar.getStreetAddress());
			response.setType(gar.getAccountType());
			response.setLanguage(gar.getLanguage());

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			// On failure none of the account fields are set, so the caller sees only the error
			// codes and default field values.
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Resolves an account id from an email address and returns it with an Ok code.
	public GetAccountIdResponse getAccountId(GetAccountIdRequest request) {
		GetAccountIdResponse response = new GetAccountIdResponse();

		try {
			String accountId = userManagementServiceManager.getAccountId(request.getEmail());
			response.setAccountId(accountId);
			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Returns the account's state as a raw long code, which corresponds to the codes of
	// AccountState used by the state-changing operations.
	public GetAccountStateResponse getAccountState(GetAccountStateRequest request) {
		GetAccountStateResponse response = new GetAccountStateResponse();

		try {
			long state = userManagementServiceManager.getAccountState(request.getUsername());

			response.setState(state);

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Searches company information by a search value with start and end indexes for paging, all
	// wrapped into one CompanyInformationDTO.
	public GetCompanyInformationResponse getCompanyInformation(GetCompanyInformationRequest request) {
		GetCompanyInformationResponse response = new GetCompanyInformationResponse();

		try {

			CompanyInformationDTO companyInformationDTO = userManagementServiceManager.getCompanyInformation(new CompanyInformationDTO(request.getSearchValue(), request
					.getStartIndex(), request.getEndIndex()));

			// A null result is not an exception: it is reported with the single NoCompanyFound
			// code instead of Ok.
			if (companyInformationDTO != null) {
				// On a hit, the response object built at the top is replaced by the one
				// RequestResponseHelper builds, so this method adds no Ok code itself and the
				// codes are whatever that helper sets.
				response = RequestResponseHelper.getCompanyInformationResponse(companyInformationDTO);
			} else {
				response.addCodeMessage(ErrorSpec.NoCompanyFound.getErrorCode(), ErrorSpec.NoCompanyFound.getMessage());
			}

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Returns the country code and name list for the requested language; the operation name is
	// singular although a list is returned.
	public GetCountryCodesResponse getCountryCode(GetCountryCodesRequest request) {
		GetCountryCodesResponse response = new GetCountryCodesResponse();

		try {
			List<CountryCodeName> countryCodeNames = userManagementServiceManager.getCountryCodes(request.getLanguage());

			response.setCountryCodeNameList(countryCodeNames);

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Returns the language code and name list for the requested language, following the same steps
	// as getCountryCode.
	public GetLanguageCodesResponse getLanguageCodes(GetLanguageCodesRequest request) {
		GetLanguageCodesResponse response = new GetLanguageCodesResponse();

		try {
			List<LanguageCodeName> languageCodeNames = userManagementServiceManager.getLanguageCodes(request.getLanguage());

			response.setLanguageCodeNameList(languageCodeNames);

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Same steps as activateAccount, but with the LOCKED state code.
	public LockAccountResponse lockAccount(LockAccountRequest request) {
		LockAccountResponse response = new LockAccountResponse();

		try {
			AccountStateDTO state = new AccountStateDTO();

			AccountActivityInfoDTO dto = SoapHeaderUtil.getHeaderProperties(wsContext);
			String changedBy = dto.getUserName();

			state.setState(AccountState.LOCKED.getCode());
			state.setReason(request.getReason());
			state.setChangedBy(changedBy);
			state.setUsername(request.getUsername());

			userManagementServiceManager.setAccountState(state, dto);

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Starts a new-password flow for a username, passing on the activation URL, the email language
	// and a reason.
	public RequestNewPasswordResponse requestNewPassword(RequestNewPasswordRequest request) {
		RequestNewPasswordResponse response = new RequestNewPasswordResponse();

		// The header info is read before the try here; this compiles because the method declares
		// no checked exceptions, so the header read throws none that the catch below would need to
		// handle.
		AccountActivityInfoDTO dto = SoapHeaderUtil.getHeaderProperties(wsContext);

		try {
			userManagementServiceManager.requestNewPassword(request.getUsername(), request.getActivationUrl(), request.getLanguageForEmail(), request.getReason(), dto);

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Creates a new basic account from the request fields, which RequestResponseHelper maps into a
	// BasicAccountDTO.
	public SaveBasicAccountResponse saveBasicAccount(SaveBasicAccountRequest request) {
		SaveBasicAccountResponse response = new SaveBasicAccountResponse();

		// The mapping runs outside the try, so only failures from the header read and the manager
		// call end up in the error list.
		BasicAccountDTO basicAccountDTO = RequestResponseHelper.getBasicAccountDTO(request);

		try {
			AccountActivityInfoDTO dto = SoapHeaderUtil.getHeaderProperties(wsContext);

			userManagementServiceManager.saveBasicAccount(basicAccountDTO, dto);

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Stores an email and password that become active later, together with the activation URL and
	// the language of the welcome mail sent for it.
	public SaveEmailAndPasswordToBeResponse saveEmailAndPasswordToBe(SaveEmailAndPasswordToBeRequest request) {
		SaveEmailAndPasswordToBeResponse response = new SaveEmailAndPasswordToBeResponse();

		try {
			AccountActivityInfoDTO dto = SoapHeaderUtil.getHeaderProperties(wsContext);
			// Six arguments are passed in a fixed order, with username first and the header info
			// last.
			userManagementServiceManager.saveEmailAndPasswordToBe(request.getUsername(), request.getEmailToBe(), request.getPasswordToBe(), request.getActivationURL(),
					request.getLanguageWelcomeMail(), dto);

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Sets a new password for an account identified by username, unlike updatePassword, which
	// identifies the account by email.
	public SavePasswordResponse savePassword(SavePasswordRequest request) {
		SavePasswordResponse response = new SavePasswordResponse();

		try {
			AccountActivityInfoDTO dto = SoapHeaderUtil.getHeaderProperties(wsContext);
			userManagementServiceManager.savePassword(request.getUsername(), request.getNewPassword(), dto);

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Searches user accounts by up to six criteria with paging, and returns the page together with
	// the total hit count.
	public SearchForUserAccountResponse searchForUserAccount(SearchForUserAccountRequest request) {

		SearchForUserAccountResponse response = new SearchForUserAccountResponse();
		try {
			// The header info goes to the manager as its first argument, ahead of the criteria and
			// the paging indexes.
			AccountActivityInfoDTO aaidto = SoapHeaderUtil.getHeaderProperties(wsContext);

			// The criteria DTO carries only the six name and company fields; the start and end
			// indexes are passed separately to the manager.
			SearchUserAccountCriteriaDTO dto = new SearchUserAccountCriteriaDTO();
			dto.setFirstName(request.getFirstName());
			dto.setLastName(request.getLastName());
			dto.setCompanyCode(request.getCompanyCode());
			dto.setCompanyName(request.getCompanyName());
			dto.setUserName(request.getUserName());
			dto.setOldUserName(request.getOldUserName());

			SearchForUserAccountReturnDTO sfuar = userManagementServiceManager.searchForUserAccount(aaidto, dto, request.getStartIndex(), request.getEndIndex());

			// The indexes in the response come from the manager's result rather than from the
			// request, so they reflect the page the manager actually returned.
			response.setEndIndex(sfuar.getEndIndex());
			response.setStartIndex(sfuar.getStartIndex());
			response.setNoOfTotalHits(sfuar.getNoTotalHits());
			response.setUserAccountList(sfuar.getUserAccountList());
			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Applies the operation named in the request to the account that owns the given activation
	// token.
	public UpdateAccountByActivationTokenResponse updateAccountByActivationToken(UpdateAccountByActivationTokenRequest request) {

		UpdateAccountByActivationTokenResponse response = new UpdateAccountByActivationTokenResponse();

		try {
			AccountActivityInfoDTO dto = SoapHeaderUtil.getHeaderProperties(wsContext);
			userManagementServiceManager.updateAccountByActivationToken(request.getOperation(), request.getToken(), dto);

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Updates a basic account; the DTO is created empty and filled from the request by
	// CISPBeanUtils inside the try.
	public UpdateBasicAccountResponse updateBasicAccount(UpdateBasicAccountRequest request) {
		UpdateBasicAccountResponse response = new UpdateBasicAccountResponse();
		BasicAccountDTO dto = new BasicAccountDTO();

		try {
			AccountActivityInfoDTO aaidto = SoapHeaderUtil.getHeaderProperties(wsContext);

			// The copy must finish before the update call, since the manager receives the same DTO
			// instance.
			CISPBeanUtils.requestToBasicAccountDTO(dto, request);
			userManagementServiceManager.updateBasicAccount(dto, aaidto);
			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Changes an account's email: the current email identifies the account, and the email to be,
	// activation URL and language are passed on for the manager to use.
	public UpdateEmailResponse updateEmail(UpdateEmailRequest request) {
		UpdateEmailResponse response = new UpdateEmailResponse();

		try {
			AccountActivityInfoDTO dto = SoapHeaderUtil.getHeaderProperties(wsContext);
			userManagementServiceManager.updateEmail(request.getEmail(), request.getEmailToBe(), request.getActivationURL(), request.getLanguage(), dto);

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}

	// Sets a password for the account identified by email, using the same header info and code
	// message handling as the other operations.
	public UpdatePasswordResponse updatePassword(UpdatePasswordRequest request) {
		UpdatePasswordResponse response = new UpdatePasswordResponse();

		try {
			AccountActivityInfoDTO dto = SoapHeaderUtil.getHeaderProperties(wsContext);
			userManagementServiceManager.updatePassword(request.getEmail(), request.getPassword(), dto);

			response.addCodeMessage(ErrorSpec.Ok.getErrorCode(), ErrorSpec.Ok.getMessage());

		} catch (UserManagementServiceException e) {
			// As everywhere in this class, the error list replaces the Ok-less response codes, and
			// the response is still returned normally.
			List<CodeMessage> errList = new ArrayList<CodeMessage>();
			for (ErrorSpec es : e.getErrorList()) {
				CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}

			response.setCodeMessages(errList);
		}

		return response;
	}
}
