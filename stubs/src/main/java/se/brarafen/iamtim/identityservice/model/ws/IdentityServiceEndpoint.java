/*
 * Stand-in for the generated client interface of the identity web service (IdWS, outside this
 * program): the operations that this program calls, written in the wsimport style.
 * se.brarafen.stubs.identity.IdentityServiceStandIn is its stand-in server.
 */
package se.brarafen.iamtim.identityservice.model.ws;

import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(name = "IdentityServiceEndpoint", targetNamespace = IdentityServiceBeanService.NAMESPACE)
public interface IdentityServiceEndpoint {

    Response activateByEmail(@WebParam(name = "userName") String userName, @WebParam(name = "token") String token);

    Response checkEmailAddress(@WebParam(name = "email") String email);

    Response checkPassword(@WebParam(name = "password") String password);

    Response checkUserBelongToCustomer(@WebParam(name = "companyId") String companyId, @WebParam(name = "email") String email);

    GetAccountReturn getAccount(@WebParam(name = "key") String key, @WebParam(name = "value") String value);

    GetAuthorityPersonListReturn getAuthorityPersonList();

    RequestNewPasswordReturn requestNewPassword(@WebParam(name = "username") String username, @WebParam(name = "token") String token,
            @WebParam(name = "reason") String reason, @WebParam(name = "changedBy") String changedBy);

    Response saveAccountInfoWithActivationCode(@WebParam(name = "username") String username, @WebParam(name = "emailToBe") String emailToBe,
            @WebParam(name = "passwordToBe") String passwordToBe, @WebParam(name = "token") String token);

    Response saveBasicAccount(@WebParam(name = "basicAccount") BasicAccountDTO basicAccount);

    Response savePassword(@WebParam(name = "username") String username, @WebParam(name = "newPassword") String newPassword);

    Response savePremiumAccount(@WebParam(name = "premiumAccount") PremiumAccountDTO premiumAccount);

    Response setAccountState(@WebParam(name = "userName") String userName, @WebParam(name = "state") int state,
            @WebParam(name = "reason") String reason, @WebParam(name = "changedBy") String changedBy);

    Response updateAccountByActivationToken(@WebParam(name = "operation") String operation, @WebParam(name = "token") String token);

    Response updateBasicAccount(@WebParam(name = "basicAccount") BasicAccountDTO basicAccount);

    Response updateEmail(@WebParam(name = "email") String email, @WebParam(name = "emailToBe") String emailToBe);

    Response updatePassword(@WebParam(name = "email") String email, @WebParam(name = "password") String password);

    Response updatePremiumAccount(@WebParam(name = "premiumAccount") PremiumAccountDTO premiumAccount);
}
