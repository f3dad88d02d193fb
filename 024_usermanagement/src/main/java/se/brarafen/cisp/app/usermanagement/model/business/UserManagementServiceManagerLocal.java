/*
 * Declares the local business contract of the user management service: account creation and
 * update, state changes, activation, password and email handling, account lookup and search,
 * country and language lists, and company information. Eleven of the twenty methods also take an
 * AccountActivityInfoDTO next to their own arguments, while the lookups and checks do not. Every
 * method reports failure through UserManagementServiceException.
 */
package se.brarafen.cisp.app.usermanagement.model.business;

import java.util.List;

import javax.ejb.Local;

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

@Local
public interface UserManagementServiceManagerLocal {
	public void saveBasicAccount(BasicAccountDTO basicAccount, AccountActivityInfoDTO accountActivityInfo)
		throws UserManagementServiceException;

	public void setAccountState(AccountStateDTO accountState, AccountActivityInfoDTO accountActivityInfo)
		throws UserManagementServiceException;

	public void activateByEmail(String emailAddress, String activationNumber, AccountActivityInfoDTO accountActivityInfo)
		throws UserManagementServiceException;

	public void saveEmailAndPasswordToBe(String emailAddress, String password, String activationCodeMethod,
		String activationCodeMessage, String memberID, AccountActivityInfoDTO accountActivityInfo)
		throws UserManagementServiceException;

	public void requestNewPassword(String type, String belongsTo, String emailAddress, String password,
		AccountActivityInfoDTO accountActivityInfo) throws UserManagementServiceException;

	public void savePassword(String membershipID, String password, AccountActivityInfoDTO accountActivityInfo)
		throws UserManagementServiceException;

	public GetAccountReturnDTO getAccount(String membershipID, String emailAddress)
		throws UserManagementServiceException;

	public void updateAccountByActivationToken(String token, String activationCode,
		AccountActivityInfoDTO accountActivityInfo) throws UserManagementServiceException;

	/**
	 * Takes both the current and the new address, along with a password and an activation code, in
	 * one call.
	 */
	public void updateEmail(String emailAddreess, String newEmailAddress, String password, String activationCode,
		AccountActivityInfoDTO accountActivityInfo) throws UserManagementServiceException;

	public List<CountryCodeName> getCountryCodes(String locale) throws UserManagementServiceException;

	public List<LanguageCodeName> getLanguageCodes(String locale) throws UserManagementServiceException;

	public void updatePassword(String membershipID, String password, AccountActivityInfoDTO accountActivityInfo)
		throws UserManagementServiceException;

	public void updateBasicAccount(BasicAccountDTO basicAccount, AccountActivityInfoDTO accountActivityInfo)
		throws UserManagementServiceException;

	public String getAccountId(String membershipID) throws UserManagementServiceException;

	public MigratedUserTokenDTO authenticateForFirstLogin(String password, String membersNumber)
		throws UserManagementServiceException;

	/**
	 * Unlike the other lookups it takes the activity info first, and returns its matches wrapped
	 * in one SearchForUserAccountReturnDTO rather than a List.
	 */
	public SearchForUserAccountReturnDTO searchForUserAccount(AccountActivityInfoDTO accountActivityInfo,
		SearchUserAccountCriteriaDTO criteriaSearch, int beginFrom, int records)
		throws UserManagementServiceException;

	/**
	 * The state comes back as a long; AccountState in this package defines the codes 1 to 5, and
	 * AccountState.getEnumNameForValue turns an int code into a constant name.
	 */
	public long getAccountState(String accountId) throws UserManagementServiceException;
	
	/**
	 * Both checks return nothing, so a failing value is signalled only by the exception.
	 */
	public void checkPersonalCodeNumber(String personalCodeNumber) throws UserManagementServiceException;
		
	public void checkPassword(String password) throws UserManagementServiceException;
	
	public CompanyInformationDTO getCompanyInformation(CompanyInformationDTO companyInformationDTO) throws UserManagementServiceException;
}
