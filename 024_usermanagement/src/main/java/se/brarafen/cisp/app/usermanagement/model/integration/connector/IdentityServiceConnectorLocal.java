/*
 * Local business view of the identity service connector, with the same twelve signatures as the
 * first twelve of IdentityServiceConnectorRemote. Ten of them return a String and two return DTOs;
 * every one reports failure as UserManagementServiceException.
 */
package se.brarafen.cisp.app.usermanagement.model.integration.connector;

import javax.ejb.Local;

import se.brarafen.cisp.app.usermanagement.dto.BasicAccountDTO;
import se.brarafen.cisp.app.usermanagement.dto.GetAccountReturnDTO;
import se.brarafen.cisp.app.usermanagement.dto.RequestNewPasswordReturnDTO;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException;

@Local
public interface IdentityServiceConnectorLocal {
	
	public String saveBasicAccount(BasicAccountDTO basicAccount) throws UserManagementServiceException;
	
	public String checkPassword(String password) throws UserManagementServiceException;
	
	/**
	 * The int stateId has the shape of AccountState.getCode, whose constants use codes 1 to 5.
	 */
	public String setAccountState(String username, int stateId, String activationCode,
		String activationMethod) throws UserManagementServiceException;
	
	public String activateByEmail(String email, String activationcode) throws UserManagementServiceException;
	
	public RequestNewPasswordReturnDTO requestNewPassword(String type, String belongstTo,
		String emailAddress, String password) throws UserManagementServiceException;

	public String savePassword(String membershipID, String password)
			throws UserManagementServiceException;

	public GetAccountReturnDTO getAccount(String membershipID,
		String emailAddress) throws UserManagementServiceException;

	public String updateAccountByActivationToken(String token,
			String activationCode) throws UserManagementServiceException;

	public String saveAccountInfoWithActivationCode(String type,
			String belongsTo, String mail, String password)
			throws UserManagementServiceException;

	public String updateBasicAccount(BasicAccountDTO basicAccount)
			throws UserManagementServiceException;

	/**
	 * Only the source and target addresses are passed here, unlike the service-level updateEmail,
	 * which also takes a password and an activation code.
	 */
	public String updateEmail(String sourceEmailAddreess, String targetEmailAddress) throws UserManagementServiceException;

	public String updatePassword(String membershipID, String password)
			throws UserManagementServiceException;
}
