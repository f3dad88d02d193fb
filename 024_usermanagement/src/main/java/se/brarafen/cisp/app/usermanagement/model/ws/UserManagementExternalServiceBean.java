/*
 * Exposes the user management account operations as a SOAP web service. Each operation unwraps its
 * request object, delegates to the injected UserManagementServiceManagerLocal, and fills a fresh
 * response object with the result. No operation lets a UserManagementServiceException escape: each
 * one catches it and turns every ErrorSpec it carries into a CodeMessage on the response, so
 * callers must read the code messages rather than expect SOAP faults. Every operation except
 * getCompanyInformation adds the Ok code itself on success. The two write operations also read
 * activity information from the SOAP header of the current request through the injected
 * WebServiceContext.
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
import se.brarafen.cisp.app.usermanagement.dto.BasicAccountDTO;
import se.brarafen.cisp.app.usermanagement.dto.CompanyInformationDTO;
import se.brarafen.cisp.app.usermanagement.dto.CountryCodeName;
import se.brarafen.cisp.app.usermanagement.dto.GetAccountReturnDTO;
import se.brarafen.cisp.app.usermanagement.dto.LanguageCodeName;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException;
import se.brarafen.cisp.app.usermanagement.model.business.UserManagementServiceManagerLocal;
import se.brarafen.cisp.app.usermanagement.model.util.CISPBeanUtils;
import se.brarafen.cisp.app.usermanagement.model.util.RequestResponseHelper;
import se.brarafen.cisp.app.usermanagement.model.util.SoapHeaderUtil;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.CheckPasswordRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.CheckPasswordResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.CheckPersonalCodeNumberRequest;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.CheckPersonalCodeNumberResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.CodeMessage;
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
 * Deployed as a stateless session bean that is also the SOAP endpoint for
 * UserManagementExternalServiceEndpoint. Callers authenticate with HTTP BASIC against the
 * UserManagementServiceDomain security domain and must hold the EXTERNALSYSTEM role to call any
 * method. TransactionAttributeType.NEVER makes every method run without a container transaction,
 * and the container rejects a call made inside an existing one, so any transactional work must
 * happen inside the manager bean. The contextRoot and urlPattern together give the endpoint path
 * /UserManagementService/UserManagementExternalService.
 */
@Stateless
@WebService(endpointInterface = "se.brarafen.cisp.app.usermanagement.model.ws.UserManagementExternalServiceEndpoint",
            portName = "UserManagementExternalServiceEndpointPort",
            serviceName = "UserManagementExternalService")
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/UserManagementService", urlPattern = "/UserManagementExternalService", authMethod = "BASIC")
@SecurityDomain("UserManagementServiceDomain")
@RolesAllowed("EXTERNALSYSTEM")
@EndpointConfig(configName = ".NET friendly Endpoint")
public class UserManagementExternalServiceBean implements UserManagementExternalServiceEndpoint {

    /**
     * Injected by the container. Every operation hands its real work to this manager, and this
     * class adds only request and response mapping around it.
     */
    @EJB
    protected UserManagementServiceManagerLocal userManagementServiceManager;

    /**
     * Container-injected context of the web service call being served. saveBasicAccount and
     * updateBasicAccount pass it to SoapHeaderUtil to read the header of the current request, so
     * it is only meaningful while a request is being handled.
     */
    @Resource
    private WebServiceContext wsContext;

    /**
     * Validates a password through the manager. The only result is the code message list, which
     * holds just Ok when the manager returns normally and otherwise the errors the manager
     * reported.
     */
    @Override
    public CheckPasswordResponse checkPassword(CheckPasswordRequest request) {
        CheckPasswordResponse response = new CheckPasswordResponse();

        try {
            userManagementServiceManager.checkPassword(request.getPassword());
            response.addCodeMessage(UserManagementServiceException.ErrorSpec.Ok.getErrorCode(), UserManagementServiceException.ErrorSpec.Ok.getMessage());
        } catch (UserManagementServiceException e) {

            // Maps each ErrorSpec to a CodeMessage in the same order; for example, an exception
            // carrying two specs yields two messages. setCodeMessages replaces the list instead of
            // appending to it, so the response carries only these errors. Every operation below
            // repeats this same mapping.
            List<CodeMessage> errList = new ArrayList<CodeMessage>();
            for (UserManagementServiceException.ErrorSpec es : e.getErrorList()) {
                CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
                errList.add(mess);
            }
            response.setCodeMessages(errList);
        }
        return response;
    }

    /**
     * Same pattern as checkPassword, applied to a personal code number.
     */
    @Override
    public CheckPersonalCodeNumberResponse checkPersonalCodeNumber(CheckPersonalCodeNumberRequest request) {
        CheckPersonalCodeNumberResponse response = new CheckPersonalCodeNumberResponse();
        try {
            userManagementServiceManager.checkPersonalCodeNumber(request.getPersonalCodeNumber());
            response.addCodeMessage(UserManagementServiceException.ErrorSpec.Ok.getErrorCode(), UserManagementServiceException.ErrorSpec.Ok.getMessage());
        } catch (UserManagementServiceException e) {

            List<CodeMessage> errList = new ArrayList<CodeMessage>();
            for (UserManagementServiceException.ErrorSpec es : e.getErrorList()) {
                CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
                errList.add(mess);
            }
            response.setCodeMessages(errList);
        }
        return response;
    }

    /**
     * Fetches an account by key/value.
     */
    @Override
    public GetAccountResponse getAccount(GetAccountRequest request) {

        GetAccountResponse response = new GetAccountResponse();

        try {
            // The request key and value are passed through unchanged, and the manager decides how
            // they select the account.
            GetAccountReturnDTO gar = userManagementServiceManager.getAccount(request.getKey(), request.getValue());

            // Copies the DTO into the flat response field by field. Several names differ between
            // the two sides (coAddress to careOfAddress, companyId to companyCode, ssID to
            // personalCodeNumber, stateChangeBy to stateChangedBy, accountType to type), so a new
            // account field must be added here by hand under the right name.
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

            // Ok is added only after every field has been copied, so a response carrying Ok also
            // carries the account data.
            response.addCodeMessage(UserManagementServiceException.ErrorSpec.Ok.getErrorCode(), UserManagementServiceException.ErrorSpec.Ok.getMessage());
        } catch (UserManagementServiceException e) {

            List<CodeMessage> errList = new ArrayList<CodeMessage>();
            for (UserManagementServiceException.ErrorSpec es : e.getErrorList()) {
                CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
                errList.add(mess);
            }
            response.setCodeMessages(errList);
        }

        return response;
    }


    /**
     * Looks up an account id from an e-mail address. When the manager throws, accountId stays
     * unset and only the error messages are returned.
     */
    @Override
    public GetAccountIdResponse getAccountId(GetAccountIdRequest request) {
        GetAccountIdResponse response = new GetAccountIdResponse();
        try {
            String accountId = userManagementServiceManager.getAccountId(request.getEmail());
            response.setAccountId(accountId);

            response.addCodeMessage(UserManagementServiceException.ErrorSpec.Ok.getErrorCode(), UserManagementServiceException.ErrorSpec.Ok.getMessage());
        } catch (UserManagementServiceException e) {

            List<CodeMessage> errList = new ArrayList<CodeMessage>();
            for (UserManagementServiceException.ErrorSpec es : e.getErrorList()) {
                CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
                errList.add(mess);
            }
            response.setCodeMessages(errList);
        }

        return response;
    }

    /**
     * Fetches an existing account state by username
     */
    @Override
    public GetAccountStateResponse getAccountState(GetAccountStateRequest request) {
        GetAccountStateResponse response = new GetAccountStateResponse();
        try {
            // The state comes back as a numeric code and is passed to the caller as it is, with no
            // translation in this layer.
            long state = userManagementServiceManager.getAccountState(request.getUsername());
            response.setState(state);

            response.addCodeMessage(UserManagementServiceException.ErrorSpec.Ok.getErrorCode(), UserManagementServiceException.ErrorSpec.Ok.getMessage());
        } catch (UserManagementServiceException e) {

            List<CodeMessage> errList = new ArrayList<CodeMessage>();
            for (UserManagementServiceException.ErrorSpec es : e.getErrorList()) {
                CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
                errList.add(mess);
            }
            response.setCodeMessages(errList);
        }
        return response;
    }

    /**
     * Searches companies using a search value and a start and end index. All three are packed into
     * a CompanyInformationDTO, and the same DTO type comes back as the result.
     */
    @Override
    public GetCompanyInformationResponse getCompanyInformation(GetCompanyInformationRequest request) {
        GetCompanyInformationResponse response = new GetCompanyInformationResponse();
        try {
            CompanyInformationDTO companyInformationDTO = userManagementServiceManager.getCompanyInformation(new CompanyInformationDTO(request.getSearchValue(), request.getStartIndex(), request.getEndIndex()));
            if (companyInformationDTO != null) {
                // On a non-null result, the prepared response is discarded and replaced by the one
                // RequestResponseHelper builds. Any code messages the caller sees on success
                // therefore come from that helper, not from this method.
                response = RequestResponseHelper.getCompanyInformationResponse(companyInformationDTO);
            } else {
                // A null result is not an exception, so it is reported here as NoCompanyFound
                // instead of Ok.
                response.addCodeMessage(UserManagementServiceException.ErrorSpec.NoCompanyFound.getErrorCode(), UserManagementServiceException.ErrorSpec.NoCompanyFound.getMessage());
            }
        } catch (UserManagementServiceException e) {

            List<CodeMessage> errList = new ArrayList<CodeMessage>();
            for (UserManagementServiceException.ErrorSpec es : e.getErrorList()) {
                CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
                errList.add(mess);
            }
            response.setCodeMessages(errList);
        }

        return response;
    }

    /**
     * Returns the country code-name list for the requested language. The list from the manager is
     * set on the response as it is, with no filtering or sorting here.
     */
    @Override
    public GetCountryCodesResponse getCountryCodes(GetCountryCodesRequest request) {
        GetCountryCodesResponse response = new GetCountryCodesResponse();
        try {
            List<CountryCodeName> countryCodeNames = userManagementServiceManager.getCountryCodes(request.getLanguage());
            response.setCountryCodeNameList(countryCodeNames);

            response.addCodeMessage(UserManagementServiceException.ErrorSpec.Ok.getErrorCode(), UserManagementServiceException.ErrorSpec.Ok.getMessage());
        } catch (UserManagementServiceException e) {

            List<CodeMessage> errList = new ArrayList<CodeMessage>();
            for (UserManagementServiceException.ErrorSpec es : e.getErrorList()) {
                CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
                errList.add(mess);
            }
            response.setCodeMessages(errList);
        }
        return response;
    }

    /**
     * Same pattern as getCountryCodes, returning language code-name pairs for the requested
     * language.
     */
    @Override
    public GetLanguageCodesResponse getLanguageCodes(GetLanguageCodesRequest request) {

        GetLanguageCodesResponse response = new GetLanguageCodesResponse();

        try {
            List<LanguageCodeName> languageCodeNames = userManagementServiceManager.getLanguageCodes(request.getLanguage());
            response.setLanguageCodeNameList(languageCodeNames);

            response.addCodeMessage(UserManagementServiceException.ErrorSpec.Ok.getErrorCode(), UserManagementServiceException.ErrorSpec.Ok.getMessage());
        } catch (UserManagementServiceException e) {

            List<CodeMessage> errList = new ArrayList<CodeMessage>();
            for (UserManagementServiceException.ErrorSpec es : e.getErrorList()) {
                CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
                errList.add(mess);
            }
            response.setCodeMessages(errList);
        }

        return response;
    }

    /**
     * Registers a basic account
     */
    @Override
    public SaveBasicAccountResponse saveBasicAccount(SaveBasicAccountRequest request) {

        SaveBasicAccountResponse response = new SaveBasicAccountResponse();

        // The request is converted before the try block, so only failures from reading the header
        // or from saving are turned into code messages.
        BasicAccountDTO basicAccountDTO = RequestResponseHelper.getBasicAccountDTO(request);
        try {
            // Save the account along with the SOAP header activity info
            AccountActivityInfoDTO dto = SoapHeaderUtil.getHeaderProperties(wsContext);
            // The header is read before the save so that both the account and the activity info
            // reach the manager in one call. A failure in either step leaves the response without
            // Ok.
            userManagementServiceManager.saveBasicAccount(basicAccountDTO, dto);
            response.addCodeMessage(UserManagementServiceException.ErrorSpec.Ok.getErrorCode(), UserManagementServiceException.ErrorSpec.Ok.getMessage());
        } catch (UserManagementServiceException e) {
            List<CodeMessage> errList = new ArrayList<CodeMessage>();
            for (UserManagementServiceException.ErrorSpec es : e.getErrorList()) {
                CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
                errList.add(mess);
            }
            response.setCodeMessages(errList);
        }

        return response;
    }

    /**
     * Updates an account. Unlike saveBasicAccount, the DTO starts empty and is filled in place
     * from the request inside the try block.
     */
    @Override
    public UpdateBasicAccountResponse updateBasicAccount(UpdateBasicAccountRequest request) {
        UpdateBasicAccountResponse response = new UpdateBasicAccountResponse();

        BasicAccountDTO dto = new BasicAccountDTO();
        try {
            AccountActivityInfoDTO aaidto = SoapHeaderUtil.getHeaderProperties(wsContext);
            // Copies the request fields into the empty DTO. Because this happens inside the try, a
            // UserManagementServiceException from the conversion is reported as code messages like
            // any other failure.
            CISPBeanUtils.requestToBasicAccountDTO(dto, request);
            userManagementServiceManager.updateBasicAccount(dto, aaidto);

            response.addCodeMessage(UserManagementServiceException.ErrorSpec.Ok.getErrorCode(), UserManagementServiceException.ErrorSpec.Ok.getMessage());
        } catch (UserManagementServiceException e) {
            // Same error mapping as the other operations. The account is not reported as updated
            // unless the manager call returned.
            List<CodeMessage> errList = new ArrayList<CodeMessage>();
            for (UserManagementServiceException.ErrorSpec es : e.getErrorList()) {
                CodeMessage mess = new CodeMessage(es.getErrorCode(), es.getMessage());
                errList.add(mess);
            }
            response.setCodeMessages(errList);
        }

        return response;
    }
}
