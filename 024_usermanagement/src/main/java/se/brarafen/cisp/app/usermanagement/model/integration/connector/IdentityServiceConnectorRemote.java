/*
 * Remote business view of the identity service connector. Its first twelve methods match
 * IdentityServiceConnectorLocal one for one, and five more cover the authority person list, an
 * email address check, saving and updating premium accounts, and a check that a user belongs to a
 * customer. Every method reports failure as UserManagementServiceException.
 */
package se.brarafen.cisp.app.usermanagement.model.integration.connector;

import javax.ejb.Remote;

import se.brarafen.cisp.app.usermanagement.dto.AuthorityPersonListReturnDTO;
import se.brarafen.cisp.app.usermanagement.dto.BasicAccountDTO;
import se.brarafen.cisp.app.usermanagement.dto.GetAccountReturnDTO;
import se.brarafen.cisp.app.usermanagement.dto.PremiumAccountDTO;
import se.brarafen.cisp.app.usermanagement.dto.RequestNewPasswordReturnDTO;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException;

@Remote
public interface IdentityServiceConnectorRemote
{
	public String saveBasicAccount(BasicAccountDTO basicAccount) throws UserManagementServiceException;
	
	public String checkPassword(String password) throws UserManagementServiceException;
	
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

	public String updateEmail(String sourceEmailAddreess, String targetEmailAddress) throws UserManagementServiceException;

	public String updatePassword(String membershipID, String password)
			throws UserManagementServiceException;

	public AuthorityPersonListReturnDTO getAuthorityPersonList() throws UserManagementServiceException;

	/**
	 * This and the other void checks return nothing, so a failed check is signalled only by the
	 * exception.
	 */
	public void checkEmailAddress(String emailAddress) throws UserManagementServiceException;

	/**
	 * Takes a PremiumAccountDTO and returns nothing, unlike saveBasicAccount, which returns a
	 * String.
	 */
	public void savePremiumAccount(PremiumAccountDTO premiumAccount) throws UserManagementServiceException;

	public void updatePremiumAccount(PremiumAccountDTO premiumAccount)
		throws UserManagementServiceException;

	public void checkUserBelongToCustomer(String emailAddress, String companyId) throws UserManagementServiceException;

}
