/*
 * Stateless EJB behind user account management: it validates requests, hands account changes to
 * the identity service connector, reads account ids and states from the BDB service, looks up
 * companies through the PAR service and mails activation links. Most public operations share one
 * shape: validate and call the connector inside a try, copy the request id and error list from any
 * UserManagementServiceException before rethrowing it, and in finally write an activity record
 * through logActivity, which resolves the account id with getAccountId. Mail flows run
 * generateToken, then getMailParameters, then sendEmail, which joins getMailTemplate and
 * getMailBody before calling the mail service. Settings are read from the "UserManagement"
 * configuration group on each call, so no state is kept between calls apart from the injected
 * services.
 */
package se.brarafen.cisp.app.usermanagement.model.business;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import se.brarafen.cisp.app.usermanagement.common.UserManagementUtil;
import se.brarafen.cisp.app.usermanagement.dto.AccountActivityInfoDTO;
import se.brarafen.cisp.app.usermanagement.dto.AccountActivityLogDTO;
import se.brarafen.cisp.app.usermanagement.dto.AccountStateDTO;
import se.brarafen.cisp.app.usermanagement.dto.BasicAccountDTO;
import se.brarafen.cisp.app.usermanagement.dto.CompanyDTO;
import se.brarafen.cisp.app.usermanagement.dto.CompanyInformationDTO;
import se.brarafen.cisp.app.usermanagement.dto.CountryCodeName;
import se.brarafen.cisp.app.usermanagement.dto.GetAccountReturnDTO;
import se.brarafen.cisp.app.usermanagement.dto.LanguageCodeName;
import se.brarafen.cisp.app.usermanagement.dto.LanguageCodeNameDTO;
import se.brarafen.cisp.app.usermanagement.dto.MigratedUserTokenDTO;
import se.brarafen.cisp.app.usermanagement.dto.RequestNewPasswordReturnDTO;
import se.brarafen.cisp.app.usermanagement.dto.SearchForUserAccountReturnDTO;
import se.brarafen.cisp.app.usermanagement.dto.SearchUserAccountCriteriaDTO;
import se.brarafen.cisp.app.usermanagement.dto.bdb.SearchForUserAccountDTO;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException.ErrorSpec;
import se.brarafen.cisp.app.usermanagement.exception.bdb.BDBServiceException;
import se.brarafen.cisp.app.usermanagement.model.business.bdb.BDBServiceLocalI;
import se.brarafen.cisp.app.usermanagement.model.integration.connector.CountryCodesConnectorLocal;
import se.brarafen.cisp.app.usermanagement.model.integration.connector.IdentityServiceConnectorLocal;
import se.brarafen.cisp.app.usermanagement.model.integration.persistence.UserManagementServiceDAOLocal;
import se.brarafen.cisp.app.usermanagement.model.util.PasswordHelper;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.UserAccount;
import se.brarafen.cisp.parservice.api.request.SearchCompanyRequest;
import se.brarafen.cisp.parservice.api.response.SearchCompanyResponse;
import se.brarafen.cisp.parservice.business.PARServiceManagerRemoteI;
import se.brarafen.cisp.parservice.domain.Company;
import se.brarafen.cisp.parservice.domain.SearchCompany;
import se.brarafen.cisp.parservice.exception.PARTechnicalException;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CountryDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CountryResponse;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.service.mail.api.MailBodyContent;
import se.brarafen.service.mail.api.MailServiceException;
import se.brarafen.service.mail.business.MailServiceRemoteI;

/**
 * Container-managed REQUIRED transactions apply to every method here except
 * authenticateForFirstLogin, which overrides it with NOT_SUPPORTED and so runs outside any
 * transaction.
 */
@Stateless(name = "UserManagementServiceManagerEJB")
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class UserManagementServiceManagerBean implements UserManagementServiceManagerLocal
{
	private static Logger log = Logger.getLogger(UserManagementServiceManagerBean.class);

	/**
	 * The container injects each of these services, and the methods call them without null checks,
	 * so they rely on injection having happened.
	 */
	@EJB
	protected BDBServiceLocalI bdbService;
	@EJB
	protected ConfigurationServiceRemoteI configService;
	@EJB
	protected CountryCodesConnectorLocal countryCodesConnector;
	@EJB
	protected IdentityServiceConnectorLocal identityServiceConnector;
	@EJB
	protected MailServiceRemoteI mailService;
	@EJB
	protected PARServiceManagerRemoteI parService;
	@EJB
	protected UserManagementServiceDAOLocal userManagementDAO;

	/**
	 * Narrows a long to an int only when the value fits and throws IllegalArgumentException
	 * otherwise. For example, -1 and 2147483647 pass unchanged while 2147483648 throws. It is used
	 * on account states before they are compared with AccountState codes.
	 */
	public static int safeLongToInt(long longValue)
	{
		if (longValue < Integer.MIN_VALUE || longValue > Integer.MAX_VALUE)
		{
			throw new IllegalArgumentException(longValue + " cannot be cast to int without changing its value.");
		}
		return (int) longValue;
	}

	/**
	 * @param token the activation code.
	 * @param username the email address.
	 * @throws UserManagementServiceException
	 */
	@Override
	public void activateByEmail(String token, String username, AccountActivityInfoDTO dto) throws UserManagementServiceException
	{
		// Both stay null on success, so logActivity then records request id "0" and result Ok. The
		// catch fills both from the exception before rethrowing it.
		List<ErrorSpec> errorList = null;
		String requestId = null;
		try
		{
			// Validation runs inside the try, so a rejected request still reaches the finally
			// block and is logged with the validation errors.
			UserManagementValidationHelper.validateActivateByEmailRequest(token, username);
			requestId = identityServiceConnector.activateByEmail(username, token);
		}
		catch (UserManagementServiceException umsex)
		{
			requestId = umsex.getRequestID();
			errorList = umsex.getErrorList();

			// rethrow original exception
			throw umsex;
		}
		finally
		{
			// Falls back to the username argument so that logActivity, which skips entries with an
			// empty user name, can still write a record and look up the account id.
			if (StringUtils.isEmpty(dto.getUserName()))
			{
				dto.setUserName(username);
			}

			// log activity, also when throwing an exception
			logActivity(requestId, dto, UserManagementUtil.trace(Thread.currentThread().getStackTrace()), errorList);
		}
	}

	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	@Override
	public MigratedUserTokenDTO authenticateForFirstLogin(String migratedUsername, String migratedPassword)
			throws UserManagementServiceException
	{

		UserManagementValidationHelper.validateAuthenticateForFirstLogin(migratedUsername, migratedPassword);

		MigratedUserTokenDTO userDTO = userManagementDAO.getMigratedUser(migratedUsername);

		// Only a migrated user whose flag equals 1 may log in this way. Any other flag value gets
		// the same ErrornousPasswordOrUsername error as a wrong password, so the caller cannot
		// tell the two cases apart.
		if (1 == userDTO.getIsFirstLogin())
		{
			if (!isPasswordCorrect(userDTO, migratedPassword))
			{
				// TODO what do we do with incorrect login attempts? Block account?
				throw new UserManagementServiceException(ErrorSpec.ErrornousPasswordOrUsername);
			}

			// The state is looked up by the account's iAM email address, not by the migrated
			// username. A negative state means the BDB service found no account.
			long state = 0;
			try
			{
				state = bdbService.getAccountState(userDTO.getiAMEmailAddress());
			}
			catch (BDBServiceException e)
			{
				e.printStackTrace();
				log.error("BDBService getAccountState:" + e.getMessage());
				throw new UserManagementServiceException(ErrorSpec.InternalServerError);
			}

			if (state < 0)
			{
				throw new UserManagementServiceException(ErrorSpec.NoSuchAccount);
			}

			// The checks below reject blocked, deleted, locked and active accounts, in that order.
			// Only a state matching none of the four reaches the return, which hands back the
			// migrated user data.
			final int accountState = safeLongToInt(state);
			final boolean checkBlocked = AccountState.BLOCKED.getCode() == accountState;
			if (checkBlocked)
			{
				throw new UserManagementServiceException(ErrorSpec.AccountIsBlocked);
			}
			final boolean checkDeleted = AccountState.DELETED.getCode() == accountState;
			if (checkDeleted)
			{
				throw new UserManagementServiceException(ErrorSpec.AccountIsDeleted);
			}
			final boolean checkLocked = AccountState.LOCKED.getCode() == accountState;
			if (checkLocked)
			{
				throw new UserManagementServiceException(ErrorSpec.AccountIsLocked);
			}
			final boolean checkCreated = AccountState.ACTIVE.getCode() == accountState;
			if (checkCreated)
			{
				throw new UserManagementServiceException(ErrorSpec.AccountIsActive);
			}
		}
		else
		{
			throw new UserManagementServiceException(ErrorSpec.ErrornousPasswordOrUsername);
		}
		return userDTO;
	}

	/**
	 * @param password the password.
	 * @throws UserManagementServiceException
	 */
	@Override
	public void checkPassword(String password) throws UserManagementServiceException
	{
		// Delegates to validatePassword and passes its exception through unchanged.
		try
		{
			validatePassword(password);
		}
		catch (UserManagementServiceException umsex)
		{
			throw umsex;
		}
	}

	/**
	 * @param personalCodeNumber - the personalCodeNumber.
	 * @throws UserManagementServiceException.
	 */
	@Override
	public void checkPersonalCodeNumber(String personalCodeNumber) throws UserManagementServiceException
	{
		// The helper appends any problems to the list, and all collected errors are thrown
		// together in one exception.
		List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();
		UserManagementValidationHelper.checkPersonalCodeNumber(errorList, personalCodeNumber);

		if (!errorList.isEmpty())
		{
			throw new UserManagementServiceException(errorList);
		}
	}

	/**
	 * Produces the activation token that goes both to the identity service and into mailed links.
	 * With use_default_activation_token set, the token is predictable: email u with configured
	 * default value d gives token ud, so the same email always gets the same token. Otherwise each
	 * call yields a fresh random UUID string.
	 */
	private String generateToken(String email)
	{
		String token;
		boolean useDefaultToken = configService.getBoolean("UserManagement", "use_default_activation_token", false);
		if (useDefaultToken)
		{
			// If the key is missing in DB then give a default value to be used as null is not allowed here
			String defaultToken = configService.getString("UserManagement", "default_activation_token", "default_activation_token");
			token = email + defaultToken;
		}
		else
		{
			token = getUniqueToken();
		}
		return token;
	}

	/**
	 * @param key - the key type to identify the account, e.g. "EMAIL" for the current email address.
	 * @param value - the value matching the key type.
	 * @return GetAccountReturnDTO - data transfer object which contains information of user account.
	 * @throws UserManagementServiceException.
	 */
	@Override
	public GetAccountReturnDTO getAccount(String key, String value) throws UserManagementServiceException
	{
		// Validation happens before the connector call, so an invalid key or value never reaches
		// the identity service.
		UserManagementValidationHelper.validateGetAccount(key, value);
		GetAccountReturnDTO dto = identityServiceConnector.getAccount(key, value);
		// When the account has no company name, the legal name is copied in, so callers see the
		// legal name whenever the company name is empty.
		if (StringUtils.isEmpty(dto.getCompanyName()))
		{
			dto.setCompanyName(dto.getLegalName());
		}
		return dto;
	}

	/**
	 * @param email - The email address to search for.
	 * @return the account ID.
	 * @throws UserManagementServiceException will be thrown if accountId cannot be found with email address, is not unique, or something went wrong in the BDB service.
	 */
	@Override
	public String getAccountId(String email) throws UserManagementServiceException
	{
		UserManagementValidationHelper.validateGetAccountId(email);

		String accountId; // return value
		try
		{
			// Only the email criterion is set and the other five search fields are null, so the
			// result is every account the BDB service matches on that address.
			List<SearchForUserAccountDTO> list = bdbService.searchForUserAccounts(email, null, null, null, null, null);
			// Exactly one match is required. Zero hits give NoSuchAccount and two or more give
			// AccountNotUnique, so callers never get an arbitrarily chosen account.
			switch (list.size())
			{
				case 0:
					// found no accountID
					throw new UserManagementServiceException(ErrorSpec.NoSuchAccount);
				case 1:
					// found exactly one account
					final SearchForUserAccountDTO dto = list.get(0);
					accountId = dto.getAccountId();
					break;
				default:
					throw new UserManagementServiceException(ErrorSpec.AccountNotUnique);
			}
		}
		catch (BDBServiceException e)
		{
			// Any BDB failure is reported as InternalServerError, and the original exception's
			// message is not carried over.
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);
		}
		return accountId;
	}

	/**
	 * @param username - username, email address
	 * @return the account state
	 * @throws UserManagementServiceException.
	 */
	@Override
	public long getAccountState(String username) throws UserManagementServiceException
	{
		long state = 0;
		UserManagementValidationHelper.validateGetAccountState(username);
		try
		{
			state = bdbService.getAccountState(username);
		}
		catch (BDBServiceException e)
		{
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);
		}
		// A negative state from the BDB service means no account exists for the username. Zero or
		// positive values are returned as they are, for callers to compare against AccountState
		// codes.
		if (state < 0)
			throw new UserManagementServiceException(ErrorSpec.NoSuchAccount);

		return state;
	}

	/**
	 * Returns null, not an empty list, when the connector reports no countries, and callers check
	 * for null before searching. The list is sorted by CountryCodeName's natural order, which is
	 * the order updateBasicAccount's binary search relies on.
	 */
	private List<CountryCodeName> getAvailableCountryCodes(String language) throws UserManagementServiceException
	{
		List<CountryCodeName> countryCodeNames = null;

		CountryResponse.Countries countries = countryCodesConnector.getCountryCodes(language);

		List<CountryDto> countryDTOs = countries.getCountry();
		if (countryDTOs != null && !countryDTOs.isEmpty())
		{
			countryCodeNames = new ArrayList<CountryCodeName>();
			for (CountryDto country : countries.getCountry())
			{
				CountryCodeName ccn = new CountryCodeName();
				ccn.setCountryName(country.getCountry());
				ccn.setCountryCode(country.getCountryCode());
				countryCodeNames.add(ccn);
			}
			Collections.sort(countryCodeNames);
		}
		return countryCodeNames;
	}

	/**
	 * Returns an immutable empty list when the DAO finds nothing. saveBasicAccount treats that
	 * empty result as an invalid language.
	 */
	private List<LanguageCodeName> getAvailableLanguageCodes(String language) throws UserManagementServiceException
	{
		List<LanguageCodeName> languageCodeNames = Collections.emptyList();

		UserManagementValidationHelper.validateLanguageCodes(language);
		List<LanguageCodeNameDTO> languageDTOs = userManagementDAO.getLanguageCodes(language);

		if (languageDTOs.size() != 0)
		{
			languageCodeNames = new ArrayList<LanguageCodeName>();
			for (LanguageCodeNameDTO dto : languageDTOs)
			{
				LanguageCodeName langCodeName = new LanguageCodeName();
				langCodeName.setLanguageCode(dto.getLanguageCode());
				langCodeName.setLanguageName(dto.getLanguageName());
				languageCodeNames.add(langCodeName);
			}
		}
		return languageCodeNames;
	}

	/**
	 * @param searchRequest - the search value is either a company code, searched as organization number,
	 * or a company name.
	 * @return CompanyInformationDTO containing all company information.
	 * @throws UserManagementServiceException.
	 */
	@Override
	public CompanyInformationDTO getCompanyInformation(CompanyInformationDTO searchRequest) throws UserManagementServiceException
	{
		// The start and end indexes are read before validation and copied unchanged into the
		// result. The result's list then holds at most the hits from startIndex to endIndex
		// inclusive.
		CompanyInformationDTO searchResult = new CompanyInformationDTO();
		int startIndex = searchRequest.getStartIndex();
		int endIndex = searchRequest.getEndIndex();
		// Both minimum lengths come from configuration as strings and must parse as integers.
		// Otherwise Integer.parseInt throws NumberFormatException before any validation runs.
		int codeMinLength = Integer.parseInt(configService.getString("UserManagement", "minLenGetCompInfoCompCode"));
		int nameMinLength = Integer.parseInt(configService.getString("UserManagement", "minLenGetCompInfoCompName"));
		UserManagementValidationHelper.validateCompanyInformationRequest(searchRequest, codeMinLength, nameMinLength);

		SearchCompanyRequest searchCompanyRequest = new SearchCompanyRequest();
		// Unused search fields are set to empty strings rather than left null, and the company
		// language is fixed to "en".
		searchCompanyRequest.setIsoCountry("");
		searchCompanyRequest.setIsoLanguage("");
		SearchCompany searchCompany = new SearchCompany();
		searchCompany.setAddress("");
		searchCompany.setZipCode("");
		searchCompany.setCity("");
		searchCompany.setPhone("");
		searchCompany.setLanguage("en");

		String searchCriteria = searchRequest.getSearchValue();
		// The search value goes into exactly one of organization number or company name, depending
		// on whether the helper recognises it as a company code. The other field is set empty.
		if (UserManagementValidationHelper.isSearchRequestCompanyCode(searchCriteria))
		{
			searchCompany.setOrganizationNumber(searchRequest.getSearchValue());
			searchCompany.setCompanyName("");
		}
		else
		{
			searchCompany.setCompanyName(searchRequest.getSearchValue());
			searchCompany.setOrganizationNumber("");
		}

		// Phonetic search and all four searchXX flags are switched on for every request.
		searchCompany.setPhoneticSearch(true);
		searchCompany.setSearchAB(true);
		searchCompany.setSearchEF(true);
		searchCompany.setSearchHB(true);
		searchCompany.setSearchOV(true);
		searchCompanyRequest.setSearchCompany(searchCompany);
		try
		{
			SearchCompanyResponse response = parService.searchCompany(searchCompanyRequest);
			List<Company> companyList = response.getCompany();
			List<CompanyDTO> companyDtoList = new ArrayList<CompanyDTO>();
			for (Company companyData : companyList)
			{
				// Companies lacking an organization number or a name are dropped before counting,
				// so they appear neither in the hit total nor in the returned page.
				if (StringUtils.isNotEmpty(companyData.getOrganizationNumber()) && StringUtils.isNotEmpty(companyData.getCompanyName()))
				{
					CompanyDTO companyDto = new CompanyDTO();
					String companyName = companyData.getCompanyName();
					if (companyName == null)
					{
						companyName = "";
					}
					companyDto.setCompanyCode(companyData.getOrganizationNumber());
					companyDto.setLegalName(companyName);
					// The single company name from the PAR service fills both the legal and the
					// popular name.
					companyDto.setPopularName(companyName);
					companyDto.setAddress(companyData.getAddress());
					companyDto.setCity(companyData.getCity());
					companyDto.setZipCode(companyData.getZipCode());
					companyDtoList.add(companyDto);
				}
			}
			// The total counts all kept companies before paging. For example, with 7 kept hits,
			// start 0 and end 1, noOfTotalHits is 7 while the list holds 2 entries.
			searchResult.setNoOfTotalHits(companyDtoList.size());
			searchResult.setStartIndex(startIndex);
			searchResult.setEndIndex(endIndex);
			companyDtoList = trimToIndex(companyDtoList, startIndex, endIndex);
			searchResult.setCompanyInformation(companyDtoList);
		}
		catch (PARTechnicalException e)
		{
			// PAR technical failures are logged with their stack trace and then become
			// InternalServerError.
			log.error("Error calling PARService ", e);
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);
		}
		return searchResult;
	}

	@Override
	public List<CountryCodeName> getCountryCodes(String language) throws UserManagementServiceException
	{
		// Validation runs first. The result is whatever getAvailableCountryCodes returns, which is
		// null when there are no countries, so the initial empty list is always replaced.
		List<CountryCodeName> countryCodeNames = Collections.emptyList();

		UserManagementValidationHelper.validateCountryCodes(language);

		countryCodeNames = getAvailableCountryCodes(language);
		return countryCodeNames;
	}

	/**
	 * Returns the given URL when it is non-empty. Otherwise it falls back to
	 * default_activation_url from configuration and throws ActivationUrlNotGiven if that is empty
	 * too. Callers resolve the URL before validation so the validator sees the final value.
	 */
	private String getDefaultActivationURLIfEmpty(String activationURL) throws UserManagementServiceException
	{
		String actURL = null;
		if (StringUtils.isEmpty(activationURL))
		{
			// Get default activation URL from config DB
			actURL = configService.getString("UserManagement", "default_activation_url");
			if (StringUtils.isEmpty(actURL))
			{
				throw new UserManagementServiceException(ErrorSpec.ActivationUrlNotGiven);
			}

			return actURL;
		}

		return activationURL;
	}

	/**
	 * Cuts the welcome-mail language to its first two letters. When nothing is left, it uses
	 * default_language from configuration, or "en" if that key is absent.
	 */
	private String getLanguage(String languageForWelcomeEmail)
	{
		String isoLanguageCode = getParsedLanguageForWelcomeEmail(languageForWelcomeEmail);
		if (isoLanguageCode == null || "".compareTo(isoLanguageCode) == 0)
		{
			// Get default language from config DB
			String defaultIsoLanguageCode = configService.getString("UserManagement", "default_language", "en");
			isoLanguageCode = defaultIsoLanguageCode;
		}
		return isoLanguageCode;
	}

	/**
	 * @param language the language of the language names.
	 * @return the available language codes.
	 * @throws UserManagementServiceException
	 */
	@Override
	public List<LanguageCodeName> getLanguageCodes(String language) throws UserManagementServiceException
	{
		return getAvailableLanguageCodes(language);
	}

	/**
	 * Applies each parameter to the template in list order, replacing every occurrence of its key.
	 * A key present in the template must have a non-null value, since String.replace rejects a
	 * null replacement. Keys absent from the template are skipped, so their values may be null.
	 */
	private String getMailBody(String template, ArrayList<Parameter> emailParameters) throws UserManagementServiceException
	{
		Iterator<Parameter> iter = emailParameters.iterator();
		String body = template;

		while (iter.hasNext())
		{
			Parameter currParam = iter.next();
			if (body.indexOf(currParam.getKey()) > -1)
			{
				body = body.replace(currParam.getKey(), currParam.getValue());
			}
		}
		// Round-tripping through ISO-8859-1 turns any character outside that charset into '?', so
		// the returned body never holds such characters.
		String encBody = null;
		try
		{
			// Keeps the body to what ISO-8859-1 holds (the templates' charset). Java requires every
			// platform to support ISO-8859-1, so the catch below is not reached in practice.
			encBody = new String(body.getBytes("ISO-8859-1"), "ISO-8859-1");

		}
		catch (UnsupportedEncodingException e)
		{
			log.error("Error using ISO-8859-1", e);
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);
		}
		if (log.isDebugEnabled())
		{
			// the body carries the activation token, so only its size is logged
			log.debug("body length: " + body.length());
			log.debug("encBody length: " + encBody.length());
		}
		return encBody;
	}

	/**
	 * Builds the key and value pairs that getMailBody substitutes into a template: three values
	 * from configuration, six from the arguments and, last, the complete activation URL. The email
	 * must not be null, since it is lowercased first.
	 */
	private ArrayList<Parameter> getMailParameters(String firstName, String lastName, String email, String activationURL, String token, String oldPassword, String newPassword, String lang, String oldEmail, String newEmail)
	{
		email = email.toLowerCase();
		ArrayList<Parameter> emailParameters = new ArrayList<Parameter>();

		Parameter parameter = null;

		String postenseUrl = configService.getString("UserManagement", "posten_se_url");
		parameter = new Parameter();
		parameter.setKey("!posten_se_url");
		parameter.setValue(postenseUrl);
		emailParameters.add(parameter);

		String customerSupportUrl = configService.getString("UserManagement", "customer_support_url");
		parameter = new Parameter();
		parameter.setKey("!customer_support_url");
		parameter.setValue(customerSupportUrl);
		emailParameters.add(parameter);

		String customerSupportPhonenumber = configService.getString("UserManagement", "customer_support_phone_no");
		parameter = new Parameter();
		parameter.setKey("!customer_support_phone_no");
		parameter.setValue(customerSupportPhonenumber);
		emailParameters.add(parameter);

		parameter = new Parameter();
		parameter.setKey("!user_name");
		parameter.setValue(firstName);
		emailParameters.add(parameter);

		parameter = new Parameter();
		parameter.setKey("!last_name");
		parameter.setValue(lastName);
		emailParameters.add(parameter);

		parameter = new Parameter();
		parameter.setKey("!old_password");
		parameter.setValue(oldPassword);
		emailParameters.add(parameter);

		parameter = new Parameter();
		parameter.setKey("!new_password");
		parameter.setValue(newPassword);
		emailParameters.add(parameter);

		parameter = new Parameter();
		parameter.setKey("!old_email");
		parameter.setValue(oldEmail);
		emailParameters.add(parameter);

		parameter = new Parameter();
		parameter.setKey("!new_email");
		parameter.setValue(newEmail);
		emailParameters.add(parameter);

		// User and token are URL-encoded with UTF-8, which every Java platform supports, while the
		// language is appended without encoding.
		String emailParameter;
		String tokenParameter;
		try
		{
			emailParameter = "&user=" + URLEncoder.encode(email, "UTF-8");
			tokenParameter = "&token=" + URLEncoder.encode(token, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
		String langParam = "&lang=" + lang;
		// Example: activation URL /act, email U, token t1 and lang sv first give
		// /act&user=u&token=t1&lang=sv. With no '?' present, the first & becomes ?, yielding
		// /act?user=u&token=t1&lang=sv. A URL that already holds ?, such as /act?a=1, keeps all
		// its ampersands. An @ in the email is encoded as %40.
		String activationUrlComplete = activationURL + emailParameter + tokenParameter + langParam;

		// if question mark was not included in the URL, change the first ampersand to question mark
		if (!StringUtils.contains(activationUrlComplete, '?'))
		{
			activationUrlComplete = StringUtils.replaceOnce(activationUrlComplete, "&", "?");
		}
		parameter = new Parameter();
		parameter.setKey("!activation_url");
		parameter.setValue(activationUrlComplete);
		emailParameters.add(parameter);

		return emailParameters;
	}

	/**
	 * Builds the template path as directory, then language code, then the configured file name for
	 * the given key. For example, directory D, language sv and file name F give DsvF. If that file
	 * is unreadable, the default language's file is used without a further check, and a missing
	 * default file surfaces as FileNotFoundException and becomes SendMailError.
	 */
	private String getMailTemplate(String isoLanguageCode, String defaultIsoLanguageCode, String mailTemplateFileKey) throws UserManagementServiceException
	{
		// Get data directory from config DB
		String directory = configService.getString("UserManagement", "data_directory", "data/usermanagement/");
		String templateFileName = configService.getString("UserManagement", mailTemplateFileKey);
		String fileName = directory + isoLanguageCode + templateFileName;
		File file = new File(fileName);
		// Resort to default language if file in selected language does not exist in the file system
		if (!file.canRead())
		{
			fileName = directory + defaultIsoLanguageCode + templateFileName;
		}

		// The buffer is sized from the chosen file's length, and its contents are decoded as
		// ISO-8859-1, the same charset getMailBody applies again.
		byte[] buffer = new byte[(int) new File(fileName).length()];
		BufferedInputStream f = null;
		try
		{
			f = new BufferedInputStream(new FileInputStream(fileName));
			f.read(buffer);
			return new String(buffer, "ISO-8859-1");
		}
		catch (FileNotFoundException e)
		{
			log.error("Template for user creation not found");
			throw new UserManagementServiceException(ErrorSpec.SendMailError, "Template for user creation mail not found");
		}
		catch (IOException e)
		{
			log.error("Could not read template; " + e);
			throw new UserManagementServiceException(ErrorSpec.SendMailError, e.getMessage());
		}
		finally
		{
			// A failure while closing also becomes SendMailError. Because it is thrown from
			// finally, it replaces any result or exception coming from the try block.
			if (f != null)
			{
				try
				{
					f.close();
				}
				catch (IOException ignored)
				{
					throw new UserManagementServiceException(ErrorSpec.SendMailError, ignored.getMessage());
				}
			}
		}
	}

	/**
	 * Returns null for null or empty input. For example, sv_SE becomes sv. An input of length one
	 * makes substring throw StringIndexOutOfBoundsException.
	 */
	private String getParsedLanguageForWelcomeEmail(String languageForWelcomeEmail)
	{
		String language = null;
		if (StringUtils.isNotEmpty(languageForWelcomeEmail))
		{
			// Language key has potentially locale specification at the end, but only the two first letters
			// are used in the used file name patterns
			language = languageForWelcomeEmail.substring(0, 2);
		}

		return language;
	}

	private String getUniqueToken()
	{
		return UUID.randomUUID().toString();
	}

	/**
	 * The stored password is prefixed with its algorithm in braces; for example, algorithm SHA and
	 * stored value h give {SHA}h. That form is passed to PasswordHelper.isPasswordsEqual together
	 * with the given password as a char array.
	 */
	private boolean isPasswordCorrect(final MigratedUserTokenDTO userDTO, final String migratedPassword)
	{
		if (PasswordHelper.isPasswordsEqual("{" + userDTO.getAlgorithm() + "}" + userDTO.getPassword(), migratedPassword.toCharArray()))
		{
			return true;
		}
		return false;
	}

	/**
	 * @param requestId - request Id of the IdentityServiceConnector calls
	 * @param aaidto - AccountActivityInfoDTO contains the user def details like user name, system user name, account ID and client IP address
	 * @param method the operation name.
	 * @param errorSpecs the possible errors.
	 * @throws UserManagementServiceException
	 */
	public void logActivity(String requestId, AccountActivityInfoDTO aaidto, String method, List<ErrorSpec> errorSpecs) throws UserManagementServiceException
	{
		// Writes one activity record through the DAO, and writes nothing when the user name is
		// empty. A UserManagementServiceException, including the one getAccountId throws for an
		// unknown or non-unique user, is caught and logged here. That way a failed lookup or DAO
		// call of that type does not replace the caller's own result or exception.
		try
		{
			String userName = aaidto.getUserName();
			String clientIpAddress = aaidto.getClientIPAddress();

			if (StringUtils.isNotEmpty(userName))
			{
				final AccountActivityLogDTO dto = new AccountActivityLogDTO();
				final ErrorSpec errorSpec;
				// When several errors are present, only the first is recorded. No errors means
				// result Ok, with Ok's code and message.
				if (errorSpecs != null && errorSpecs.size() > 0)
				{
					// we can only use one, so use the first
					errorSpec = errorSpecs.get(0);
				}
				else
				{
					errorSpec = ErrorSpec.Ok;
				}
				// Callers that have already resolved the account id set it on the DTO, which
				// spares a second BDB search here.
				if (StringUtils.isNotEmpty(aaidto.getAccountID()))
				{
					dto.setAccountId(aaidto.getAccountID());
				}
				else
				{
					// we need to get it from the database
					dto.setAccountId(getAccountId(userName));
				}
				// A null request id, as left by validation failures that carry none, is stored as
				// "0".
				if (requestId == null)
				{
					requestId = "0";
				}
				dto.setEmailAddress(userName);
				dto.setMethod(method);
				dto.setRequestId(requestId);
				dto.setResultCode(errorSpec.getErrorCode());
				dto.setResultMessage(errorSpec.getMessage());
				dto.setClientIpAddress(clientIpAddress);
				dto.setSystemUserName(aaidto.getSystemUserName());
				log.debug(dto.toString());
				userManagementDAO.logActivity(dto);
			}
		}
		catch (UserManagementServiceException e)
		{
			e.printStackTrace();
			log.error(e.getMessage()); // in case we could not find user name and therefore cannot log
			// ignore
		}
	}

	/**
	 * @param username the email address.
	 * @param activationUrl the activationUrl.
	 * @param languageForEmail the language of the mail.
	 * @param reason the reason for the new password, e.g. "FORGOT_PASSWORD" or "COMPROMISED_PASSWORD"
	 * @throws UserManagementServiceException
	 */
	@Override
	public void requestNewPassword(String username, String activationUrl, String languageForEmail, String reason, AccountActivityInfoDTO aaidto) throws UserManagementServiceException
	{
		List<ErrorSpec> errorList = null;
		String requestId = null;
		if (StringUtils.isEmpty(aaidto.getUserName()))
		{
			aaidto.setUserName(username);
		}
		// The account id is resolved before the try. An unknown or non-unique user name therefore
		// throws from here without passing through the finally block and without an activity
		// record. The id also serves as changedBy for the identity service.
		final String accountID = getAccountId(aaidto.getUserName());
		aaidto.setAccountID(accountID);
		String changedBy = accountID;
		try
		{
			activationUrl = getDefaultActivationURLIfEmpty(activationUrl);

			UserManagementValidationHelper.validateRequestNewPasswordRequest(username, activationUrl, languageForEmail);
			// Blocked, deleted and unverified accounts are refused. Any other state goes on to
			// request a new password.
			long accountStateLong = getAccountState(username);
			final int accountState = safeLongToInt(accountStateLong);

			final boolean checkBlocked = AccountState.BLOCKED.getCode() == accountState;
			if (checkBlocked)
			{
				throw new UserManagementServiceException(ErrorSpec.AccountIsBlocked);
			}
			final boolean checkDeleted = AccountState.DELETED.getCode() == accountState;
			if (checkDeleted)
			{
				throw new UserManagementServiceException(ErrorSpec.AccountIsDeleted);
			}
			final boolean checkNotCreated = AccountState.UNVERIFIED.getCode() == accountState;
			if (checkNotCreated)
			{
				throw new UserManagementServiceException(ErrorSpec.AccountIsUnverified);
			}
			// The same token goes to the identity service and into the mailed link, so both sides
			// hold one value.
			String token = generateToken(username);

			RequestNewPasswordReturnDTO dto = identityServiceConnector.requestNewPassword(username, token, reason, changedBy);
			requestId = String.valueOf(dto.getRequestID());
			// The first name comes from the identity service's reply, while the last name comes
			// from a separate getAccount lookup.
			GetAccountReturnDTO garDTO = getAccount("EMAIL", username);

			ArrayList<Parameter> emailParameters = getMailParameters(dto.getFirstName(), garDTO.getLastName(), username, activationUrl, token, null, null, languageForEmail, null, null);
			// Mail goes out only after the identity service has accepted the request, so a mail
			// failure throws SendMailError after that call has already been made.
			sendEmail(username, languageForEmail, emailParameters, "manage_forgot_pwd_mail_template", "_forgot_pass_subj");
		}
		catch (UserManagementServiceException umsex)
		{
			requestId = umsex.getRequestID();
			errorList = umsex.getErrorList();

			// rethrow original exception
			throw umsex;
		}
		finally
		{
			if (StringUtils.isEmpty(aaidto.getUserName()))
			{
				aaidto.setUserName(username);
			}
			logActivity(requestId, aaidto, UserManagementUtil.trace(Thread.currentThread().getStackTrace()), errorList);
		}
	}

	/**
	 * @param basicAccount contains all fields of basic account.
	 * @throws UserManagementServiceException, UserManagementServiceException will be thrown when
	 *             the conditions are not accepted, the account validation fails,
	 *             the language or country is invalid or sending the mail fails
	 */
	@Override
	public void saveBasicAccount(BasicAccountDTO basicAccount, AccountActivityInfoDTO aaidto) throws UserManagementServiceException
	{
		// Starts as an empty list because validateBasicAccount appends into it. On success it
		// stays empty, which logActivity records as Ok.
		List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();
		String requestId = null;
		// Without accepted conditions, nothing is validated or logged: the exception is thrown
		// from the else branch, outside the try.
		if (basicAccount.isConditionsAccepted())
		{ // provided user has accepted the conditions

			try
			{
				validateBasicAccount(errorList, basicAccount);
				String languageForWelcomeEmail = null;

				// An explicit account language wins. Otherwise the welcome-mail language is cut to
				// two letters, with the configured default as fallback.
				if (StringUtils.isEmpty(basicAccount.getLanguage()))
				{
					languageForWelcomeEmail = getLanguage(basicAccount.getLanguageForWelcomeEmail());
				}
				else
				{
					languageForWelcomeEmail = basicAccount.getLanguage();
				}
				final List<LanguageCodeName> languages = getAvailableLanguageCodes(languageForWelcomeEmail);
				// The variable holds true when the DAO knows no language names for the chosen
				// language, and that case is rejected as LanguageInvalid.
				final boolean isLanguageValid = languages.isEmpty();
				/**
				 * If language is not valid then throw an exception.
				 */
				if (isLanguageValid)
				{
					throw new UserManagementServiceException(ErrorSpec.LanguageInvalid);
				}

				if (StringUtils.isNotEmpty(basicAccount.getCountry()))
				{
					// The country is checked only when one is given, against the codes listed for
					// the chosen language.
					List<CountryCodeName> countries = getAvailableCountryCodes(languageForWelcomeEmail);
					Comparator<CountryCodeName> comparator = new Comparator<CountryCodeName>()
					{
						@Override
						public int compare(CountryCodeName country1, CountryCodeName country2)
						{
							return country1.getCountryCode().compareTo(country2.getCountryCode());
						}
					};
					// Binary search only finds entries reliably if the list is ordered the same
					// way this comparator orders codes. The list comes from
					// getAvailableCountryCodes, sorted by CountryCodeName's natural order; null means no countries.
					int index = countries == null ? -1 : Collections.binarySearch(countries, new CountryCodeName(basicAccount.getCountry(), null), comparator);
					if (index < 0)
					{
						throw new UserManagementServiceException(ErrorSpec.CountryInvalid);
					}
				}
				// The token is put on the DTO so that it travels to the identity service with the
				// account data. The same value then goes into the activation link.
				String token = generateToken(basicAccount.getEmail());
				basicAccount.setToken(token);
				requestId = identityServiceConnector.saveBasicAccount(basicAccount);

				// The activation URL is resolved here, after the account has been saved, so a
				// missing default URL throws ActivationUrlNotGiven only once the identity service
				// call is done.
				ArrayList<Parameter> emailParameters = getMailParameters(basicAccount.getFirstName(), basicAccount.getLastName(), basicAccount.getEmail(), getDefaultActivationURLIfEmpty(basicAccount.getActivationUrl()), token, null, null, languageForWelcomeEmail, null, null);
				sendEmail(basicAccount.getEmail(), languageForWelcomeEmail, emailParameters, "create_basic_account_mail_template", "_mail_subj");
			}
			catch (UserManagementServiceException umsex)
			{
				requestId = umsex.getRequestID();
				errorList = umsex.getErrorList();

				// rethrow original exception
				throw umsex;
			}
			finally
			{
				if (StringUtils.isEmpty(aaidto.getUserName()))
				{
					aaidto.setUserName(basicAccount.getEmail());
				}
				logActivity(requestId, aaidto, UserManagementUtil.trace(Thread.currentThread().getStackTrace()), errorList);
			}
		}
		else
		{
			throw new UserManagementServiceException(ErrorSpec.ConditionsNotAccepted);
		}
	}

	/**
	 * @param username the username of the migrated account.
	 * @param emailToBe the new email address.
	 * @param passwordToBe the new password.
	 * @throws UserManagementServiceException will be thrown when
	 *             the request is invalid, the account cannot be found,
	 *             the password is null, empty or invalid, or sending the mail fails.
	 */
	@Override
	public void saveEmailAndPasswordToBe(String username, String emailToBe, String passwordToBe, String activationURL, String languageWelcomeMail, AccountActivityInfoDTO aaidto) throws UserManagementServiceException
	{
		List<ErrorSpec> errorList = null;
		String requestId = null;
		try
		{
			// The steps run in order: resolve the URL, validate, load the migrated user, make a
			// token, fetch the names, check the password, resolve the account id, send the new
			// email and password with the token to the identity service, mail the new address and
			// save the token. A failure at any step stops all later ones.
			activationURL = getDefaultActivationURLIfEmpty(activationURL);
			UserManagementValidationHelper.validateSaveEmailAndPasswordToBe(username, emailToBe, passwordToBe, activationURL, languageWelcomeMail);
			// The migrated user's iAM email address identifies the account in every later lookup,
			// while the new address only receives the mail.
			MigratedUserTokenDTO userDTO = userManagementDAO.getMigratedUser(username);
			String token = generateToken(userDTO.getiAMEmailAddress());
			GetAccountReturnDTO garDTO = getAccount("EMAIL", userDTO.getiAMEmailAddress());
			validatePassword(passwordToBe);
			aaidto.setAccountID(getAccountId(userDTO.getiAMEmailAddress()));
			requestId = identityServiceConnector.saveAccountInfoWithActivationCode(userDTO.getiAMEmailAddress(), emailToBe, passwordToBe, token);
			ArrayList<Parameter> emailParameters = getMailParameters(garDTO.getFirstName(), garDTO.getLastName(), emailToBe, activationURL, token, null, null, languageWelcomeMail, null, null);
			sendEmail(emailToBe, languageWelcomeMail, emailParameters, "first_login_mail_template", "_acct_migrated_subj");
			// The DAO keeps the mailed token for the migrated username, and only after the mail
			// has been sent. updateAccountByActivationToken later passes a token to firstLoginDone
			// for the UPDATE_EMAIL_AND_PASSWORD operation.
			userManagementDAO.saveToken(username, token);
		}
		catch (UserManagementServiceException umsex)
		{
			requestId = umsex.getRequestID();
			errorList = umsex.getErrorList();

			// rethrow original exception
			throw umsex;
		}
		finally
		{
			if (StringUtils.isEmpty(aaidto.getUserName()))
			{
				aaidto.setUserName(emailToBe);
			}
			logActivity(requestId, aaidto, UserManagementUtil.trace(Thread.currentThread().getStackTrace()), errorList);
		}
	}

	/**
	 * @param username the username.
	 * @param newPassword the new password.
	 * @throws UserManagementServiceException will be thrown when username is invalid, i.e. no account is found for it.
	 */
	@Override
	public void savePassword(String username, String newPassword, AccountActivityInfoDTO aaidto) throws UserManagementServiceException
	{
		List<ErrorSpec> errorList = null;
		String requestId = null;
		try
		{
			if (StringUtils.isEmpty(aaidto.getUserName()))
			{
				aaidto.setUserName(username);
			}
			// The account lookup comes before request validation, so an unknown user name fails
			// with NoSuchAccount before the new password is validated.
			aaidto.setAccountID(getAccountId(aaidto.getUserName()));
			UserManagementValidationHelper.validateSavePassword(username, newPassword);
			requestId = identityServiceConnector.savePassword(username, newPassword);
		}
		catch (UserManagementServiceException umsex)
		{
			requestId = umsex.getRequestID();
			errorList = umsex.getErrorList();

			// rethrow original exception
			throw umsex;
		}
		finally
		{
			if (StringUtils.isEmpty(aaidto.getUserName()))
			{
				aaidto.setUserName(username);
			}
			logActivity(requestId, aaidto, UserManagementUtil.trace(Thread.currentThread().getStackTrace()), errorList);
		}
	}

	/**
	 * Runs a company search on the account's company code through getCompanyInformation and
	 * returns entries startIndex to endIndex inclusive.
	 */
	private CompanyInformationDTO searchCompanyInformation(BasicAccountDTO basicAccount, int startIndex, int endIndex) throws UserManagementServiceException
	{
		CompanyInformationDTO companyInformationDTO = new CompanyInformationDTO();
		companyInformationDTO.setSearchValue(basicAccount.getCompanyCode());
		companyInformationDTO.setStartIndex(startIndex);
		companyInformationDTO.setEndIndex(endIndex);
		companyInformationDTO = getCompanyInformation(companyInformationDTO);
		return companyInformationDTO;
	}

	@Override
	public SearchForUserAccountReturnDTO searchForUserAccount(AccountActivityInfoDTO aaidto, SearchUserAccountCriteriaDTO criteria, int startIndex, int endIndex) throws UserManagementServiceException
	{
		List<UserAccount> userAccounts = new ArrayList<UserAccount>();
		List<ErrorSpec> errorList = null;
		try
		{
			// Validation covers the paging indexes too, so trimToIndex receives values the
			// validator has accepted.
			UserManagementValidationHelper.validateSearchForUserAccount(criteria, startIndex, endIndex);

			// All six criteria are passed through as they are. The whole match list is converted
			// before paging, so the total hit count covers every match.
			List<SearchForUserAccountDTO> list = bdbService.searchForUserAccounts(criteria.getUserName(), criteria.getFirstName(), criteria.getLastName(), criteria.getOldUserName(), criteria.getCompanyCode(), criteria.getCompanyName());
			// convert the results
			for (SearchForUserAccountDTO sfuaDTO : list)
			{
				UserAccount ua = new UserAccount();
				ua.setAccountType(sfuaDTO.getAccountType());
				ua.setCompanyCode(sfuaDTO.getCompanyCode());
				ua.setCompanyName(sfuaDTO.getCompanyName());
				ua.setFirstName(sfuaDTO.getFirstName());
				ua.setLastName(sfuaDTO.getLastName());
				ua.setState(sfuaDTO.getState());
				ua.setUserName(sfuaDTO.getUserName());
				ua.setOldUserName(sfuaDTO.getOldPSEUserName());
				userAccounts.add(ua);
			}

			SearchForUserAccountReturnDTO suar = new SearchForUserAccountReturnDTO();
			suar.setEndIndex(endIndex);
			suar.setStartIndex(startIndex);
			suar.setNoTotalHits(userAccounts.size());
			suar.setUserAccountList(trimToIndex(userAccounts, startIndex, endIndex));
			return suar;
		}
		catch (BDBServiceException e)
		{
			throw new UserManagementServiceException(ErrorSpec.InternalServerError);
		}
		catch (UserManagementServiceException umsex)
		{
			errorList = umsex.getErrorList();

			// rethrow original exception
			throw umsex;
		}
		finally
		{
			// The request id is always "0" here, because no identity service call is made.
			logActivity("0", aaidto, UserManagementUtil.trace(Thread.currentThread().getStackTrace()), errorList);
		}
	}

	/**
	 * Sends one HTML mail using the template and subject for the user's language. The subject key
	 * is the language code plus the suffix; for example, sv and _mail_subj read sv_mail_subj,
	 * falling back to "New user". When the default_same_email value is missing, only a warning is
	 * written and sending continues.
	 */
	private void sendEmail(String email, String languageForWelcomeEmail, ArrayList<Parameter> emailParameters, String mailTemplateFileKey, String mailSubj) throws UserManagementServiceException
	{
		// If Config property default_is_same_email is true then the given e-mail
		// is ignored and instead use the default
		String to = "";
		String from;
		String subject;
		String body;
		if ((configService.getBoolean("UserManagement", "default_is_same_email", false)))
		{
			to = configService.getString("UserManagement", "default_same_email");
			if (to == null || to.equals(""))
			{
				log.warn("CONFIG_KEY_DEFAULT_SAME_EMAIL is missing in config DB.  Please advice administrator.");
			}
		}
		else
		{
			to = email.toLowerCase();
		}

		// Check language of user's choosing to customize the welcome e-mail
		String isoLanguageCode = getParsedLanguageForWelcomeEmail(languageForWelcomeEmail);
		// Alternative language to fall back on if no language was chosen
		// Get default language from config DB
		String defaultIsoLanguageCode = configService.getString("UserManagement", "default_language", "en");
		// The default language is read even when a language was given, because getMailTemplate
		// needs it as a fallback file.
		if (isoLanguageCode == null || "".compareTo(isoLanguageCode) == 0)
		{
			isoLanguageCode = defaultIsoLanguageCode;
		}

		// Get from e-mail address from config DB
		from = configService.getString("UserManagement", "from_mail_address");
		// Get subject from config DB
		subject = configService.getString("UserManagement", isoLanguageCode + mailSubj, "New user");

		// Get the template
		String template = getMailTemplate(isoLanguageCode, defaultIsoLanguageCode, mailTemplateFileKey);
		// Fill in the parameters in the template
		// Get body from the created message
		// Send mail

		List<String> toList = new ArrayList<String>();
		toList.add(to);
		try
		{
			body = getMailBody(template, emailParameters);
			// The body is sent as text/html. Only MailServiceException is mapped to SendMailError,
			// after it is logged.
			MailBodyContent bodyContent = new MailBodyContent(body, "text/html");
			MailBodyContent[] bodyArr = { bodyContent };
			mailService.sendMail(from, toList, subject, bodyArr);
		}
		catch (MailServiceException e)
		{
			log.error("Error while sending mail ", e);
			UserManagementServiceException ue = new UserManagementServiceException(ErrorSpec.SendMailError);
			throw ue;
		}
	}

	/**
	 * The acting user's account id is resolved first and passed to the identity service as the one
	 * making the change. The logged method name gets a dash and the requested state appended.
	 */
	@Override
	public void setAccountState(AccountStateDTO stateDTO, AccountActivityInfoDTO aaidto) throws UserManagementServiceException
	{
		List<ErrorSpec> errorList = null;
		String requestId = null;
		try
		{
			if (StringUtils.isEmpty(aaidto.getUserName()))
			{
				aaidto.setUserName(stateDTO.getUsername());
			}
			aaidto.setAccountID(getAccountId(aaidto.getUserName()));
			UserManagementValidationHelper.validateAccountStateRequest(stateDTO);
			requestId = identityServiceConnector.setAccountState(stateDTO.getUsername(), stateDTO.getState(), stateDTO.getReason(), aaidto.getAccountID());
		}
		catch (UserManagementServiceException umsex)
		{
			requestId = umsex.getRequestID();
			errorList = umsex.getErrorList();

			// rethrow original exception
			throw umsex;
		}
		finally
		{
			logActivity(requestId, aaidto, UserManagementUtil.trace(Thread.currentThread().getStackTrace()) + "-" + stateDTO.getState(), errorList);
		}
	}

	/**
	 * Returns a new list with the elements from startIndex to endIndex inclusive, clipped at the
	 * end of the list. With 5 elements, start 2 and end 10, endIdx becomes 4 and elements 2, 3 and
	 * 4 are returned. With start 5 the list is too short and an empty list comes back. The input
	 * list is not changed.
	 */
	@SuppressWarnings("unchecked")
	private List trimToIndex(List list, int startIndex, int endIndex)
	{
		List ret = new ArrayList();
		int endIdx = endIndex;
		if (list.size() < startIndex + 1)
		{
			return ret;
		}
		if (list.size() <= endIdx)
		{
			endIdx = list.size() - 1;
		}
		for (int i = startIndex; i <= endIdx; i++)
		{
			ret.add(list.get(i));
		}
		return ret;
	}

	/**
	 * @param operation the operation, e.g. UPDATE_EMAIL_AND_PASSWORD
	 * @param token the activation token.
	 * @throws UserManagementServiceException will be thrown when the request is invalid or the update fails.
	 */
	@Override
	public void updateAccountByActivationToken(String operation, String token, AccountActivityInfoDTO aaidto) throws UserManagementServiceException
	{
		List<ErrorSpec> errorList = null;
		String requestId = null;
		try
		{
			UserManagementValidationHelper.validateUpdateAccountByActivationToken(operation, token);
			requestId = identityServiceConnector.updateAccountByActivationToken(operation, token);

			// First login is marked done only for this operation, and only after the identity
			// service has accepted the token, since an exception above skips this line.
			if ("UPDATE_EMAIL_AND_PASSWORD".equals(operation))
			{
				// mark first login as complete
				userManagementDAO.firstLoginDone(token);
			}
		}
		catch (UserManagementServiceException umsex)
		{
			requestId = umsex.getRequestID();
			errorList = umsex.getErrorList();

			// rethrow original exception
			throw umsex;
		}
		finally
		{
			logActivity(requestId, aaidto, UserManagementUtil.trace(Thread.currentThread().getStackTrace()), errorList);
		}
	}

	/**
	 * @param dto contains all fields of basic account.
	 * @throws UserManagementServiceException, UserManagementServiceException will be thrown when
	 *             the account cannot be found, the validation fails,
	 *             or the language or country is invalid
	 */
	@Override
	public void updateBasicAccount(BasicAccountDTO dto, AccountActivityInfoDTO aaidto) throws UserManagementServiceException
	{
		List<ErrorSpec> errorList = null;
		String requestId = null;
		try
		{
			if (StringUtils.isEmpty(aaidto.getUserName()))
			{
				aaidto.setUserName(dto.getEmail());
			}
			// The account id is looked up for the acting user, which may differ from dto.getEmail
			// when the activity DTO already carried a user name.
			aaidto.setAccountID(getAccountId(aaidto.getUserName()));

			UserManagementValidationHelper.validateUpdateBasicAccount(dto, aaidto.getUserName());
			// The state is narrowed with a plain cast and stored on the DTO sent to the identity
			// service.
			dto.setAccountState((int) getAccountState(dto.getEmail()));
			String languageForWelcomeEmail = null;
			// Language and country are checked only when the DTO has no language, so an explicit
			// language skips both checks. In this branch a language counts as valid when the
			// connector lists countries for it.
			if (StringUtils.isEmpty(dto.getLanguage()))
			{
				languageForWelcomeEmail = getLanguage(dto.getLanguageForWelcomeEmail());
				final List<CountryCodeName> countries = getAvailableCountryCodes(languageForWelcomeEmail);
				final boolean isLanguageValid = countries == null || countries.isEmpty();
				if (isLanguageValid)
				{
					throw new UserManagementServiceException(ErrorSpec.LanguageInvalid);
				}

				if (StringUtils.isNotEmpty(dto.getCountry()))
				{
					// The search uses CountryCodeName's natural order, the order
					// getAvailableCountryCodes sorted by, with a key holding only the country
					// code.
					int index = Collections.binarySearch(countries, new CountryCodeName(dto.getCountry(), null));
					if (index < 0)
					{
						throw new UserManagementServiceException(ErrorSpec.CountryInvalid);
					}
				}
				// The resolved language, either two letters or the default, is stored on the DTO
				// before the update.
				dto.setLanguage(languageForWelcomeEmail);
			}
			requestId = identityServiceConnector.updateBasicAccount(dto);
		}
		catch (UserManagementServiceException umsex)
		{
			requestId = umsex.getRequestID();
			errorList = umsex.getErrorList();

			// rethrow original exception
			throw umsex;
		}
		finally
		{
			logActivity(requestId, aaidto, UserManagementUtil.trace(Thread.currentThread().getStackTrace()), errorList);
		}
	}

	/**
	 * @param email the current email address.
	 * @param emailToBe the emailToBe.
	 * @throws UserManagementServiceException will be thrown when
	 *             the request is invalid, the account cannot be found or sending the mail fails.
	 */
	@Override
	public void updateEmail(String email, String emailToBe, String activationURL, String language, AccountActivityInfoDTO aaidto) throws UserManagementServiceException
	{
		List<ErrorSpec> errorList = null;
		String requestId = null;
		try
		{
			activationURL = getDefaultActivationURLIfEmpty(activationURL);

			UserManagementValidationHelper.validateUpdateEmail(email, emailToBe, activationURL, language);
			// The names come from the current account. The mail goes to the new address and
			// includes both the old and the new address as parameters.
			GetAccountReturnDTO garDTO = getAccount("EMAIL", email);
			String token = generateToken(email);
			aaidto.setAccountID(getAccountId(email));
			// No new password is passed, only the current address, the new address and the token.
			requestId = identityServiceConnector.saveAccountInfoWithActivationCode(email, emailToBe, null, token);

			ArrayList<Parameter> emailParameters = getMailParameters(garDTO.getFirstName(), garDTO.getLastName(), emailToBe, activationURL, token, null, null, language, email, emailToBe);
			sendEmail(emailToBe, language, emailParameters, "change_email_mail_template", "_change_email_subj");
		}
		catch (UserManagementServiceException umsex)
		{
			requestId = umsex.getRequestID();
			errorList = umsex.getErrorList();

			// rethrow original exception
			throw umsex;
		}
		finally
		{
			logActivity(requestId, aaidto, UserManagementUtil.trace(Thread.currentThread().getStackTrace()), errorList);
		}
	}

	/**
	 * @param email the email address.
	 * @param password the new password.
	 * @throws UserManagementServiceException will be thrown when
	 *             the request is invalid or the password is empty or invalid.
	 */
	@Override
	public void updatePassword(String email, String password, AccountActivityInfoDTO aaidto) throws UserManagementServiceException
	{
		List<ErrorSpec> errorList = null;
		String requestId = null;
		try
		{
			// Request validation runs before the password check at the identity service, and both
			// run before the update.
			UserManagementValidationHelper.validateUpdatePassword(email, password);
			validatePassword(password);
			requestId = identityServiceConnector.updatePassword(email, password);
		}
		catch (UserManagementServiceException umsex)
		{
			requestId = umsex.getRequestID();
			errorList = umsex.getErrorList();

			// rethrow original exception
			throw umsex;
		}
		finally
		{
			logActivity(requestId, aaidto, UserManagementUtil.trace(Thread.currentThread().getStackTrace()), errorList);
		}
	}

	/**
	 * Password errors are appended to the shared list and thrown at once, so company search and
	 * request validation are skipped. For a COMPANY account the company code is searched with
	 * indexes 0 and 1, so at most two entries reach the validator.
	 */
	private void validateBasicAccount(List<ErrorSpec> errorList, BasicAccountDTO basicAccount) throws UserManagementServiceException
	{
		CompanyInformationDTO compDTO = null;

		try
		{
			if (StringUtils.isNotEmpty(basicAccount.getPassword()))
			{
				checkPassword(basicAccount.getPassword());
			}
		}
		catch (UserManagementServiceException umse)
		{
			errorList.addAll(umse.getErrorList());
			throw new UserManagementServiceException(errorList);
		}
		if (basicAccount.getType().equalsIgnoreCase("COMPANY"))
		{
			compDTO = searchCompanyInformation(basicAccount, 0, 1);
		}
		UserManagementValidationHelper.validateBasicAccountRequest(errorList, basicAccount, compDTO);
	}

	/**
	 * An empty or null password is rejected locally with PasswordNotGiven. Anything else is
	 * checked by the identity service, and its reply is returned.
	 */
	private String validatePassword(String password) throws UserManagementServiceException
	{
		if (StringUtils.isEmpty(password))
		{
			throw new UserManagementServiceException(ErrorSpec.PasswordNotGiven);
		}
		return identityServiceConnector.checkPassword(password);
	}
}
