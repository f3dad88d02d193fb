package se.brarafen.cisp.app.usermanagement.model.business;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import se.brarafen.cisp.app.usermanagement.dto.AccountStateDTO;
import se.brarafen.cisp.app.usermanagement.dto.BasicAccountDTO;
import se.brarafen.cisp.app.usermanagement.dto.CompanyDTO;
import se.brarafen.cisp.app.usermanagement.dto.CompanyInformationDTO;
import se.brarafen.cisp.app.usermanagement.dto.SearchUserAccountCriteriaDTO;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException.ErrorSpec;
import se.brarafen.cisp.app.usermanagement.model.util.PhoneNumberFormat;

/**
 * The class is used for validation of input parameters of the 
 *         user management service. If the given parameters contains illegal values then a
 *         UserManagementServiceException is thrown.
 */
public class UserManagementValidationHelper {

    private static Logger log = Logger.getLogger(UserManagementValidationHelper.class);

    /**
     * Validates the structure and data of the basic account DTO representing the input data.
     *
     * @param errorList list of errors
     * @param basicAccount basic account DTO to check
     * @param companyInformationDTO DTO containing company information, may be null if basic company is private
     * @throws UserManagementServiceException is validation fails
     */
    public static void validateBasicAccountRequest(List<ErrorSpec> errorList, BasicAccountDTO basicAccount,
            CompanyInformationDTO companyInformationDTO) throws UserManagementServiceException {
        // With a null list a fresh one is used. A list passed in by the caller is appended to, and
        // any entries it already holds also make this method throw at the end.
        if (errorList == null) {
            errorList = new ArrayList<ErrorSpec>();
        }

        // check first name  
        validateIsSet(errorList, basicAccount.getFirstName(), ErrorSpec.FirstNameNotGiven);
        // matches() must cover the whole name. The * lets an empty string pass, so only
        // validateIsSet reports an empty name.
        validateFormat(errorList, basicAccount.getFirstName(), "^[\\p{L}\\&\\:\\,\\.A-Za-z0-9 _-]*$", ErrorSpec.FirstNameInvalid);

        // check last name 
        validateIsSet(errorList, basicAccount.getLastName(), ErrorSpec.LastNameNotGiven);
        validateFormat(errorList, basicAccount.getLastName(), "^[\\p{L}\\&\\:\\,\\.A-Za-z0-9 _-]*$", ErrorSpec.LastNameInvalid);

        // Check email
        validateIsSet(errorList, basicAccount.getEmail(), ErrorSpec.EmailNotGiven);
        // The length and format checks run only on a non-empty email. A missing email yields
        // EmailNotGiven and nothing else.
        if (StringUtils.isNotEmpty(basicAccount.getEmail())) {
            validateMaxLength(errorList, basicAccount.getEmail(), 60, ErrorSpec.EmailMaxLengthError);
            validateFormat(errorList, basicAccount.getEmail(),
                    "^[\\p{L}A-Za-z0-9._%+-]+@[\\p{L}A-Za-z0-9.-]+\\.[A-Za-z]{2,4}",
                    ErrorSpec.EmailFormatError);
        }

        // Check password
        validateIsSet(errorList, basicAccount.getPassword(), ErrorSpec.PasswordNotGiven);

        // check type
        validateIsSet(errorList, basicAccount.getType(), ErrorSpec.TypeNotGiven);
        validateIsSet(errorList, basicAccount.getType(), ErrorSpec.TypeValidationError);
        if (StringUtils.isNotEmpty(basicAccount.getType())) {
            validateFormat(errorList, basicAccount.getType(), "\\bCOMPANY||PRIVATE\\b", ErrorSpec.TypeValidationError);
        }

        // Check max length of first name
        validateMaxLength(errorList, basicAccount.getFirstName(), 64, ErrorSpec.FirstNameLengthError);
        // Check max length of last name
        validateMaxLength(errorList, basicAccount.getLastName(), 64, ErrorSpec.LastNameLengthError);

        // Check max length of sms number
        if (StringUtils.isNotEmpty(basicAccount.getSmsNumber())) {
            validateMaxLength(errorList, basicAccount.getSmsNumber(), 20, ErrorSpec.SmsNumberMaxLengthError);
        }

        if (StringUtils.isNotEmpty(basicAccount.getLanguage())) {
            validateMinLength(errorList, basicAccount.getLanguage(), 2, ErrorSpec.LanguageMinLengthError);
        }
        if (StringUtils.isNotEmpty(basicAccount.getCoAddress())) {
            validateMaxLength(errorList, basicAccount.getCoAddress(), 100, ErrorSpec.CoAddressMaxLengthError);
        }
        // Street address has max length 100 characters 
        if (StringUtils.isNotEmpty(basicAccount.getStreetAddress())) {
            validateMaxLength(errorList, basicAccount.getStreetAddress(), 100, ErrorSpec.StreetAddressMaxLengthError);
        }

        if (StringUtils.isNotEmpty(basicAccount.getHouseNumber())) {
            // House number has max length 32
            validateMaxLength(errorList, basicAccount.getHouseNumber(), 32, ErrorSpec.HouseNumberMaxLengthError);
        }

        if (StringUtils.isNotEmpty(basicAccount.getPostalCode())) {
            validateMaxLength(errorList, basicAccount.getPostalCode(), 10, ErrorSpec.PostalCodeMaxLengthError);
        }

        if (StringUtils.isNotEmpty(basicAccount.getCity())) {
            validateMaxLength(errorList, basicAccount.getCity(), 50, ErrorSpec.CityMaxLengthError);
        }

        if (StringUtils.isNotEmpty(basicAccount.getCountry())) {
            // Country must be 2 or 3 characters when present. An absent country is not checked.
            validateMaxLength(errorList, basicAccount.getCountry(), 3, ErrorSpec.CountryMaxLengthError);
            validateMinLength(errorList, basicAccount.getCountry(), 2, ErrorSpec.CountryMinLengthError);
        }

        /**
         * Land line phone may be written in different local formats, so a utility class is
         * used to validate it.
         */
        if (StringUtils.isNotEmpty(basicAccount.getLandLinePhone())) {
            // If the landline number cannot be parsed, an error is recorded and validation goes
            // on, so later errors are still collected.
            try {
                PhoneNumberFormat.getInstance().parse(basicAccount.getLandLinePhone());
            } catch (ParseException e) {
                errorList.add(ErrorSpec.SmsNumberFormatError);
                e.printStackTrace();
            }
        }

        /**
         * Personal code number: check max length, date parts and checksum.
         */
        if (StringUtils.isNotEmpty(basicAccount.getPersonalCodeNumber())) {
            validateMaxLength(errorList, basicAccount.getPersonalCodeNumber(), 20, ErrorSpec.PersonalCodeNumberMaxLengthError);
            ParsePosition parsePosition = new ParsePosition(0);
            validatePersonalCodeNumber(errorList, basicAccount.getPersonalCodeNumber(), parsePosition);
        }

        log.debug("errorList.size(): " + errorList.size());
        // The company rules below apply only for the types COMPANY and PRIVATE, compared without
        // case. Any other non-empty type skips both branches.
        if (StringUtils.isNotEmpty(basicAccount.getType())) {
            if ("COMPANY".equalsIgnoreCase(basicAccount.getType())) {
                //COMPANY Type
                /**
                 * Company information: the company code must be set. If it matches one of the
                 * supplied companies, the company fields of the account are filled in from it.
                 */
                validateIsSet(errorList, basicAccount.getCompanyCode(), ErrorSpec.CompanyCodeNotGiven);
                if (StringUtils.isNotEmpty(basicAccount.getCompanyCode())) {
                    validateMaxLength(errorList, basicAccount.getCompanyCode(), 20, ErrorSpec.CompanyCodeMaxLengthError);

                    // If company details are supplied check if company code matches the input company code
                    boolean found = false;
                    // A probe holding only the requested code is compared with each company
                    // returned by the lookup.
                    CompanyDTO dto = new CompanyDTO();
                    dto.setCompanyCode(basicAccount.getCompanyCode());
                    if (companyInformationDTO != null) {
                        List<CompanyDTO> companies = companyInformationDTO.getCompanyInformation();
                        // An empty company list adds no CompanyNameCodeInvalid error. The hit
                        // count check below still reports NoCompanyFound.
                        if (!companies.isEmpty()) {
                            for (CompanyDTO companyDTO : companies) {
                                if ((companyDTO.compareTo(dto) == 1)) {
                                    // A match overwrites the account's address and name fields
                                    // with the company's data. These copied values come after the
                                    // length checks above and are not checked by them, and they
                                    // stay on the account even if an exception is thrown below.
                                    basicAccount.setStreetAddress(companyDTO.getAddress());
                                    basicAccount.setPostalCode(companyDTO.getZipCode());
                                    basicAccount.setCity(companyDTO.getCity());
                                    basicAccount.setPopularName(companyDTO.getPopularName());
                                    basicAccount.setLegalName(companyDTO.getLegalName());
                                    found = true;
                                }
                            }
                            if (!found) {
                                errorList.add(ErrorSpec.CompanyNameCodeInvalid);
                            }
                        }
                    }

                    // Ensure that company lookup returns unique result
                    if (companyInformationDTO == null) {
                        errorList.add(ErrorSpec.NoCompanyFound);
                    } else if (companyInformationDTO.getNoOfTotalHits() <= 0) {
                        errorList.add(ErrorSpec.NoCompanyFound);
                    } else if (companyInformationDTO.getNoOfTotalHits() > 1) {
                        errorList.add(ErrorSpec.CompanyNotUnique);
                    }
                }
            } else if ("PRIVATE".equalsIgnoreCase(basicAccount.getType())) {
                //PRIVATE Type  
                if (StringUtils.isNotEmpty(basicAccount.getCompanyCode())) {
                    errorList.add(ErrorSpec.CompanyCodeInvalidForPrivate);
                }
            }
        }

        log.debug("errorList.size(): " + errorList.size());
        // Every check above runs first, so the caller gets all errors in one exception instead of
        // only the first.
        if (!errorList.isEmpty()) {
            log.debug("!errorList.isEmpty()");
            throw new UserManagementServiceException(errorList);
        }
    }

    /**
     * Validates that the supplied email name is set. If not an UserManagementServiceException is thrown.
     * If valid, no exception is thrown.
     *
     * @param username the user request to use in query
     * @throws UserManagementServiceException if not valid.
     */
    public static void validateGetAccountState(String username) throws UserManagementServiceException {

        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        validateIsSet(errorList, username, ErrorSpec.UserNameNotGiven);

        if (!errorList.isEmpty()) {

            throw new UserManagementServiceException(errorList);
        }
    }

    /**
     * Validates that the supplied companyRequestParameters.
     *
     * @param companyInfo the companyRequestParameters to use in query
     * @param codeMinLength the minimum length of code
     * @param nameMinLength the minimum length of name
     * @throws UserManagementServiceException if not valid.
     */
    public static void validateCompanyInformationRequest(CompanyInformationDTO companyInfo, int codeMinLength, int nameMinLength)
            throws UserManagementServiceException {

        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        validateIsSet(errorList, companyInfo.getSearchValue(), ErrorSpec.CompanyCodeNotGiven);

        // Here startIndex equal to endIndex is accepted. validateSearchForUserAccount also
        // requires startIndex below endIndex and not negative.
        if (companyInfo.getStartIndex() > companyInfo.getEndIndex()) {
            errorList.add(ErrorSpec.CompanySearchIndexValidationError);
        }

        String searchCriteria = companyInfo.getSearchValue();
        // Check if search request is a company code or a company name
        if (isSearchRequestCompanyCode(searchCriteria)) {
            validateMinLength(errorList, searchCriteria, codeMinLength, ErrorSpec.CompanySearchCompanyCodeLengthError);
        } else {
            validateMinLength(errorList, searchCriteria, nameMinLength, ErrorSpec.CompanySearchCompanyNameLengthError);
        }

        if (!errorList.isEmpty()) {
            throw new UserManagementServiceException(errorList);
        }

    }

    /**
     * Validate to check that the account state DTO is set correctly tin order to change account
     * status.
     *
     * @param stateDTO the state DTO object to check for correct values
     * @throws UserManagementServiceException
     */
    public static void validateAccountStateRequest(AccountStateDTO stateDTO) throws UserManagementServiceException {

        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        // Check account state, it should not be 0. Otherwise we have an invalid state.
        validateIsIntSet(errorList, stateDTO.getState(), ErrorSpec.AccountStateNotGiven);

        // An email must be supplied to be able to state something for an account
        validateIsSet(errorList, stateDTO.getUsername(), ErrorSpec.AccountStateUserNameNotGiven);
        if (StringUtils.isNotEmpty(stateDTO.getChangedBy())) {
            validateMaxLength(errorList, stateDTO.getChangedBy(), 60, ErrorSpec.ChangedByMaxLengthError);
        }
        if (StringUtils.isNotEmpty(stateDTO.getReason())) {
            validateMaxLength(errorList, stateDTO.getReason(), 128, ErrorSpec.ReasonMaxLengthError);
        }
        if (StringUtils.isNotEmpty(stateDTO.getUsername())) {
            validateFormat(errorList, stateDTO.getUsername(),
                    "^[\\p{L}A-Za-z0-9._%+-]+@[\\p{L}A-Za-z0-9.-]+\\.[A-Za-z]{2,4}",
                    ErrorSpec.AccountStateUserNameFormatError);
        }

        // Fail if account state do no match
        validateFormat(errorList, String.valueOf(stateDTO.getState()), "^[1-5]{1}$", ErrorSpec.AccountStateValidationError);

        if (!errorList.isEmpty()) {
            throw new UserManagementServiceException(errorList);
        }

    }

    /**
     * Validates max length of given parameter, an error is added if the parameter exceeds the limit
     *
     * @param param param to be verified
     * @param max max length
     * @param espec error spec to use if parameter exceeds the limit
     */
    public static void validateMaxLength(List<ErrorSpec> errList, String param, int max, ErrorSpec espec) {
        // A length exactly equal to max is accepted. Only longer values add espec. A null param
        // (not given) adds nothing here.
        if (param == null || param.length() == max) {
            return;
        }
        /**
         * Check to see if we exceeded the validation parameter
         */
        if (param.length() > max) {
            errList.add(espec);
        }

    }

    /**
     * Validates minimum length of given parameter, an error is added if the parameter is shorter
     * than the limit
     *
     * @param param param to be verified
     * @param min min length
     * @param espec error spec to use if parameter is shorter than the limit
     */
    public static void validateMinLength(List<ErrorSpec> errList, String param, int min, ErrorSpec espec) {

        // If empty string or string length is less then minimum length the error case is matched.
        if (StringUtils.isEmpty(param) || param.length() < min) {
            errList.add(espec);
        }

    }

    /**
     * Validates that the parameter is set, never null or empty.
     *
     * @param param the parameter to verify
     * @param espec error spec to use if parameter is not set
     */
    public static void validateIsSet(List<ErrorSpec> errList, String param, ErrorSpec espec) {

        // A whitespace-only string counts as set.
        if ((param == null) || param.isEmpty()) {
            errList.add(espec);
        }

    }

    /**
     * Validates String parameter against supplied regular expression
     *
     * @param param
     * @param espec error spec to use if validation fails
     */
    public static void validateFormat(List<ErrorSpec> errList, String param, String regexp, ErrorSpec espec) {
        // Create a Pattern object
        CharSequence inputStr = StringUtils.defaultString(param);

        // The pattern is compiled on each call and matched case-insensitively. matches() requires
        // the whole input to match, not just a part. A null param is matched as an empty string.
        Pattern pattern = Pattern.compile(regexp, Pattern.CASE_INSENSITIVE);
        // Now create matcher object.
        Matcher matcher = pattern.matcher(inputStr);

        if (matcher.matches()) {
            return;
        }
        errList.add(espec);
    }

    /**
     * Validates that a given int parameter is set, that is not 0.
     *
     * @param param
     * @param espec error spec to use if param is 0.
     */
    public static void validateIsIntSet(List<ErrorSpec> errList, int param, ErrorSpec espec) {

        // Check if int value is set, 0 indicates not set if 
        // param was originally parsed to int.
        if (param == 0) {
            errList.add(espec);
        }
    }

    /**
     * This method will validate the input parameters to activateByEmail method.
     *
     * @param token the activation token used
     * @param username the email name of the user
     * @throws UserManagementServiceException if validation results in an error.
     */
    public static void validateActivateByEmailRequest(String token, String username) throws UserManagementServiceException {

        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        validateIsSet(errorList, username, ErrorSpec.UserNameNotGiven);
        validateIsSet(errorList, token, ErrorSpec.TokenNotGiven);

        if (!errorList.isEmpty()) {
            throw new UserManagementServiceException(errorList);
        }

    }

    /**
     * This method will validate the input parameters to requestNewPassword method.
     *
     * @param username the email name of account
     * @param activationUrl the activation URL str
     * @param languageForEmail the language to use when sending message to user
     * @throws UserManagementServiceException if validation results in an error.
     */
    public static void validateRequestNewPasswordRequest(String username, String activationUrl, String languageForEmail)
            throws UserManagementServiceException {

        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        validateIsSet(errorList, username, ErrorSpec.UserNameNotGiven);
        validateIsSet(errorList, activationUrl, ErrorSpec.ActivationUrlNotGiven);
        validateIsSet(errorList, languageForEmail, ErrorSpec.LanguageForEmailNotGiven);
        validateFormat(errorList, username, "^[\\p{L}A-Za-z0-9._%+-]+@[\\p{L}A-Za-z0-9.-]+\\.[A-Za-z]{2,4}",
                ErrorSpec.EmailFormatError);
        if (!errorList.isEmpty()) {
            throw new UserManagementServiceException(errorList);
        }
    }

    /**
     * This method will validate the input parameters to savePassword method.
     *
     * @param username the email name of account
     * @param newPassword the password to put a new one
     * @throws UserManagementServiceException if validation results in an error.
     */
    public static void validateSavePassword(String username, String newPassword)
            throws UserManagementServiceException {

        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        validateIsSet(errorList, username, ErrorSpec.UserNameNotGiven);
        validateIsSet(errorList, newPassword, ErrorSpec.NewPasswordNotGiven);
        validateMinLength(errorList, newPassword, 1, ErrorSpec.PasswordLengthError);
        validateFormat(errorList, username, "^[\\p{L}A-Za-z0-9._%+-]+@[\\p{L}A-Za-z0-9.-]+\\.[A-Za-z]{2,4}",
                ErrorSpec.EmailFormatError);

        if (!errorList.isEmpty()) {

            throw new UserManagementServiceException(errorList);
        }
    }

    /**
     * This method will validate the input parameters to getAccount.
     *
     * @param key the key
     * @param value the value
     * @throws UserManagementServiceException if validation results in an error.
     */
    public static void validateGetAccount(String key, String value)
            throws UserManagementServiceException {

        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        validateIsSet(errorList, key, ErrorSpec.KeyNotGiven);
        validateIsSet(errorList, value, ErrorSpec.ValueNotGiven);

        // Keys are compared case-sensitively, so "email" adds InvalidKeyError. The email format
        // check applies only to the EMAIL key. An ACTIVATION_TOKEN value is only checked for being
        // set.
        if (!"EMAIL".equals(key) && !"ACTIVATION_TOKEN".equals(key)) {
            errorList.add(ErrorSpec.InvalidKeyError);
        }
        if ("EMAIL".equals(key)) {
            validateFormat(errorList, value, "^[\\p{L}A-Za-z0-9._%+-]+@[\\p{L}A-Za-z0-9.-]+\\.[A-Za-z]{2,4}",
                    ErrorSpec.EmailFormatError);
        }
        if (!errorList.isEmpty()) {

            throw new UserManagementServiceException(errorList);
        }
    }

    /**
     * Validates the input for an update by activation token. The operation must exactly match one
     * of UPDATE_EMAIL_AND_PASSWORD, VERIFY_ACCOUNT or UPDATE_EMAIL, compared case-sensitively.
     */
    public static void validateUpdateAccountByActivationToken(String operation, String token)
            throws UserManagementServiceException {
        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();
        validateIsSet(errorList, operation, ErrorSpec.OperationNotGiven);
        validateIsSet(errorList, token, ErrorSpec.TokenNotGiven);
        // An empty token adds both TokenNotGiven and TokenMinLengthError.
        validateMinLength(errorList, token, 1, ErrorSpec.TokenMinLengthError);

        if (!"UPDATE_EMAIL_AND_PASSWORD".equals(operation) && !"VERIFY_ACCOUNT".equals(operation)
                && !"UPDATE_EMAIL".equals(operation)) {
            errorList.add(ErrorSpec.InvalidOperation);
        }

        if (!errorList.isEmpty()) {
            throw new UserManagementServiceException(errorList);
        }

    }

    /**
     * Helper method to validate a swedish personal number. If the validation fails an error spec is added to the supplied error list.
     *
     * The personal number may be in any of the following formats: YYYYMMDD-NNNN, YYMMDD-NNNN, YYMMDDNNNN or YYYYMMDDNNNN.
     *
     * @param errList the error list to add error if validation fails
     * @param source the personal number to validate
     * @param status the parse position
     */
    private static void validatePersonalCodeNumber(List<ErrorSpec> errList, String source, ParsePosition status) {
        String toParse;
        int start = status.getIndex();
        toParse = source.substring(start).trim(); // Remove leading and trailing spaces
        toParse = toParse.replace("-", ""); // Remove all hyphens

        // After trimming and removing hyphens, only 10 digits (YYMMDDNNNN) or 12 digits
        // (YYYYMMDDNNNN) pass. 11 is rejected explicitly because it fits neither form. Returning
        // here keeps the substring calls below within bounds.
        if ((toParse.length() > 12) || (toParse.length() == 11) || (toParse.length() < 10)) {
            errList.add(ErrorSpec.PersonalCodeNumberLengthError);
            return;

        }
        // Only digits are parsed below. A letter or inner space makes the number invalid, as in
        // checkPersonalCodeNumber.
        if (!StringUtils.isNumeric(toParse)) {
            errList.add(ErrorSpec.PersonalCodeNumberInvalid);
            return;
        }

        // A 12 digit number carries its century in the first two digits. For example,
        // 19811218-9876 becomes 198112189876.
        if (toParse.length() == 12) {
            Calendar rightNow = Calendar.getInstance();
            String currCenturyStr = String.valueOf((rightNow.get(Calendar.YEAR)));

            // The current century is the first two digits of the current year, so 2024 gives 20.
            // With that, leading centuries 18, 19 and 20 are accepted and 17 is not.
            int currCentury = Integer.parseInt(currCenturyStr.substring(0, 2));
            int century = Integer.parseInt(toParse.substring(0, 2));

            // Check to see if the century is between 18 and the current century
            if (!((century >= 18) && (century <= currCentury))) {
                errList.add(ErrorSpec.PersonalCodeNumberCenturyError);
            }
            // Remove the leading century digits
            toParse = toParse.substring(2, toParse.length());
        }

        // If we got this far we have to deal with:
        //  1. Year (YY)
        // 	2. Month (MM)
        //	3. Day (DD)
        int year = Integer.parseInt(toParse.substring(0, 2));
        int month = Integer.parseInt(toParse.substring(2, 4));
        int day = Integer.parseInt(toParse.substring(4, 6));

        // A month outside 1 to 12 matches none of the day branches below, so only this month error
        // is added and no day error.
        if ((month < 1) || (month > 12)) { // Month is out of range
            status.setIndex(start);
            errList.add(ErrorSpec.PersonalCodeNumberMonthError);
        }

        // Check for 31 days
        if ((month == 1) || (month == 3) || (month == 5) || (month == 7) || (month == 8) || (month == 10)
                || (month == 12)) {
            // Check 31 days
            if (day < 1 || day > 31) {
                errList.add(ErrorSpec.PersonalCodeNumberDay31Error);

            }
        } else if ((month == 4) || (month == 6) || (month == 9) || (month == 11)) {
            // Check 30 days
            if (day < 1 || day > 30) {
                errList.add(ErrorSpec.PersonalCodeNumberDay30Error);
            }

        } else if (month == 2) {
            // February
            if ((year % 4) == 0) {
                // Year is dividable by 4 ok check day for 29 days
                if (day < 1 || day > 29) {
                    errList.add(ErrorSpec.PersonalCodeNumberDay29Error);
                }

            } else {
                //Not a leap year check 28 days
                if (day < 1 || day > 28) {
                    errList.add(ErrorSpec.PersonalCodeNumberDay28Error);
                }
            }

        }

        // Now we will do checksum check
        int sum = 0;
        int part;
        int digit;
        // The last of the ten digits is the check digit. The first nine are summed Luhn style:
        // digits at even indexes 0, 2, 4, 6 and 8 are doubled, and a doubled value of 10 to 18
        // adds its digit sum (16 gives 1 + 6 = 7). The check digit must equal (10 - sum % 10) %
        // 10. For 8112189876 the nine digits give 7+1+2+2+2+8+9+8+5 = 44, so the check digit must
        // be (10 - 4) % 10 = 6, which it is.
        int checksum = Integer.parseInt(toParse.substring(9, 10));

        for (int i = 0; i < 9; i++) {
            digit = Integer.parseInt(toParse.substring(i, i + 1));
            // Check to see if the digit have odd digit position
            if ((i % 2) == 0) {
                part = 2 * digit;
                // calculate the sum, adding each part but in case there was a ten digit then add 1
                sum += (part > 9) ? (part % 10) + 1 : part;
            } else {
                // Calculate the sum and add directly
                sum += digit;
            }

        }
        log.debug("((10 - (sum % 10)) % 10): " + ((10 - (sum % 10)) % 10));
        // Now it is time to check checksum digit versus the calculated result
        if (checksum != ((10 - (sum % 10)) % 10)) {
            errList.add(ErrorSpec.PersonalCodeNumberChecksumError);
        }

    }

    /**
     * This method will validate the input parameters to authenticateForFirstLogin.
     *
     * @param migratedUserName the email name of account
     * @param migratedPassword the password supplied by the user
     * @throws UserManagementServiceException if validation results in an error.
     */
    public static void validateAuthenticateForFirstLogin(String migratedUserName, String migratedPassword) throws UserManagementServiceException {

        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        validateIsSet(errorList, migratedUserName, ErrorSpec.UserNameNotGiven);
        validateIsSet(errorList, migratedPassword, ErrorSpec.PasswordNotGiven);

        validateMinLength(errorList, migratedUserName, 1, ErrorSpec.UsernameMinLengthError);
        validateMinLength(errorList, migratedPassword, 1, ErrorSpec.PasswordLengthError);

        if (!errorList.isEmpty()) {

            throw new UserManagementServiceException(errorList);
        }
    }

    /**
     * This method will validate the input parameters to saveEmailAndPasswordToBe.
     *
     * @param username the email name of account
     * @param emailToBe the email trgeed to be set
     * @param passwordToBe the password supplied by the user
     * @param activationURL the activation URL
     * @param languageWelcomeMail the language to be sent wlcome message
     * @throws UserManagementServiceException if validation results in an error.
     */
    public static void validateSaveEmailAndPasswordToBe(String username, String emailToBe, String passwordToBe,
            String activationURL, String languageWelcomeMail) throws UserManagementServiceException {

        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        validateIsSet(errorList, username, ErrorSpec.UserNameNotGiven);
        validateIsSet(errorList, emailToBe, ErrorSpec.EmailToBeNotGiven);
        validateIsSet(errorList, passwordToBe, ErrorSpec.PasswordNotGiven);
        validateIsSet(errorList, activationURL, ErrorSpec.ActivationUrlNotGiven);
        validateIsSet(errorList, languageWelcomeMail, ErrorSpec.LanguageForEmailNotGiven);

        validateMinLength(errorList, username, 1, ErrorSpec.UsernameMinLengthError);
        validateMinLength(errorList, emailToBe, 1, ErrorSpec.EmailMinLengthError);
        validateMinLength(errorList, passwordToBe, 1, ErrorSpec.PasswordLengthError);
        validateMinLength(errorList, activationURL, 1, ErrorSpec.ActivationUrlMinLengthError);
        validateMinLength(errorList, languageWelcomeMail, 2, ErrorSpec.LanguageMinLengthError);

        validateFormat(errorList, emailToBe, "^[\\p{L}A-Za-z0-9._%+-]+@[\\p{L}A-Za-z0-9.-]+\\.[A-Za-z]{2,4}",
                ErrorSpec.EmailFormatError);

        if (!errorList.isEmpty()) {

            throw new UserManagementServiceException(errorList);
        }
    }

    /**
     * This method will validate the input parameters to validateCountryCode.
     *
     * @param language the language searched for
     * @throws UserManagementServiceException if validation results in an error.
     */
    public static void validateCountryCodes(String language) throws UserManagementServiceException {

        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        // This checks the value against the ISO language list, the same as validateLanguageCodes.
        validateIsSet(errorList, language, ErrorSpec.LanguageInvalid);
        validateMinLength(errorList, language, 1, ErrorSpec.LanguageMinLengthError);
        if (!isValidLocale(language)) {
            errorList.add(ErrorSpec.LanguageInvalid);
        }

        if (!errorList.isEmpty()) {

            throw new UserManagementServiceException(errorList);
        }
    }

    /**
     * This method will validate that the given language is an ISO language code.
     *
     * @param language the language searched for
     * @throws UserManagementServiceException if validation results in an error.
     */
    public static void validateLanguageCodes(String language) throws UserManagementServiceException {

        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        validateIsSet(errorList, language, ErrorSpec.LanguageInvalid);
        validateMinLength(errorList, language, 1, ErrorSpec.LanguageMinLengthError);
        if (!isValidLocale(language)) {
            errorList.add(ErrorSpec.LanguageInvalid);
        }

        if (!errorList.isEmpty()) {

            throw new UserManagementServiceException(errorList);
        }
    }

    /**
     * This method will validate the input parameters to validateUpdateBasicAccount.
     *
     * @param basicAccount
     * @throws UserManagementServiceException
     */
    public static void validateUpdateBasicAccount(BasicAccountDTO basicAccount, String wsUserName) throws UserManagementServiceException {
        log.debug("validateUpdateBasicAccount Started.");
        UserManagementServiceException umsex;
        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        // Check updater email
        validateIsSet(errorList, wsUserName, ErrorSpec.EmailUpdaterNotGiven);
        validateFormat(errorList, wsUserName, "^[\\p{L}A-Za-z0-9._%+-]+@[\\p{L}A-Za-z0-9.-]+\\.[A-Za-z]{2,4}",
                ErrorSpec.EmailFormatError);

        // Check email
        validateIsSet(errorList, basicAccount.getEmail(), ErrorSpec.EmailNotGiven);
        validateFormat(errorList, basicAccount.getEmail(),
                "^[\\p{L}A-Za-z0-9._%+-]+@[\\p{L}A-Za-z0-9.-]+\\.[A-Za-z]{2,4}",
                ErrorSpec.EmailFormatError);

        // check first name  
        validateIsSet(errorList, basicAccount.getFirstName(), ErrorSpec.FirstNameNotGiven);
        validateFormat(errorList, basicAccount.getFirstName(), "^[\\p{L}\\&\\:\\,\\.A-Za-z0-9 _-]*$", ErrorSpec.FirstNameInvalid);

        // check last name 
        validateIsSet(errorList, basicAccount.getLastName(), ErrorSpec.LastNameNotGiven);
        validateFormat(errorList, basicAccount.getLastName(), "^[\\p{L}\\&\\:\\,\\.A-Za-z0-9 _-]*$", ErrorSpec.LastNameInvalid);

        // Check max length of first name
        validateMaxLength(errorList, basicAccount.getFirstName(), 64, ErrorSpec.FirstNameLengthError);

        // Check max length of last name
        validateMaxLength(errorList, basicAccount.getLastName(), 64, ErrorSpec.LastNameLengthError);

        // Check max length of email
        validateMaxLength(errorList, basicAccount.getEmail(), 60, ErrorSpec.EmailMaxLengthError);

        /**
         * do country validation and length
         */
        if (StringUtils.isNotEmpty(basicAccount.getCountry())) {
            validateMaxLength(errorList, basicAccount.getCountry(), 3, ErrorSpec.CountryMaxLengthError);
            validateMinLength(errorList, basicAccount.getCountry(), 2, ErrorSpec.CountryMinLengthError);
        }

        /**
         * Do personal code number validation
         */
        if (StringUtils.isNotEmpty(basicAccount.getPersonalCodeNumber())) {
            // Here the personal number goes through checkPersonalCodeNumber, which first requires
            // only digits after hyphens are removed.
            validateMaxLength(errorList, basicAccount.getPersonalCodeNumber(), 20, ErrorSpec.PersonalCodeNumberMaxLengthError);
            checkPersonalCodeNumber(errorList, basicAccount.getPersonalCodeNumber());
        }

        /**
         * Do language validation
         */
        validateIsSet(errorList, basicAccount.getLanguage(), ErrorSpec.LanguageForEmailNotGiven);
        if (StringUtils.isNotEmpty(basicAccount.getLanguage())) {
            // Language errors are added to this method's list instead of being thrown separately,
            // so they are reported together with the other update errors. Only a non-empty
            // language gets here, because the empty case is already covered by validateIsSet.
            try {
                validateLanguageCodes(basicAccount.getLanguage());
            } catch (UserManagementServiceException ex) {
                umsex = ex;
                List<ErrorSpec> errors = umsex.getErrorList();
                errorList.addAll(errors);

            }

        }

        /**
         * Validate sms number
         */
        if (StringUtils.isNotEmpty(basicAccount.getSmsNumber())) {
            // SMS numbers are limited to 20 characters and must also be accepted by
            // PhoneNumberFormat. A parse failure is recorded and validation goes on.
            validateMaxLength(errorList, basicAccount.getSmsNumber(), 20, ErrorSpec.SmsNumberMaxLengthError);

            // Check sms number can be formatted in correct format
            try {
                PhoneNumberFormat.getInstance().parse(basicAccount.getSmsNumber());
            } catch (ParseException e) {
                errorList.add(ErrorSpec.SmsNumberFormatError);
                e.printStackTrace();
            }
        }

        /*
         * Do postal code check only on updates
         */
        if (StringUtils.isNotEmpty(basicAccount.getPostalCode())) {
            validateMaxLength(errorList, basicAccount.getPostalCode(), 10, ErrorSpec.PostalCodeMaxLengthError);
            validateMinLength(errorList, basicAccount.getPostalCode(), 1, ErrorSpec.PostalCodeMinLengthError);
        }

        log.debug("validateUpdateBasicAccount Done.");
        log.debug("errorList.size(): " + errorList.size());
        if (!errorList.isEmpty()) {
            log.debug("!errorList.isEmpty()");
            throw new UserManagementServiceException(errorList);
        }
    }

    /**
     * This method will do various checks on the input personal code number parameter
     *
     * @param errorList
     * @param personalCodeNumber
     */
    public static void checkPersonalCodeNumber(List<ErrorSpec> errorList, String personalCodeNumber) {
        // Hyphens are removed before the digit test. A number with spaces or any other non-digit
        // therefore gets PersonalCodeNumberInvalid, and only all-digit values reach the date and
        // checksum parsing.
        personalCodeNumber = StringUtils.replaceChars(personalCodeNumber, "-", "");
        if (StringUtils.isAlpha(personalCodeNumber)) {
            errorList.add(ErrorSpec.PersonalCodeNumberInvalid);
        } else if (StringUtils.isNumeric(personalCodeNumber)) {
            ParsePosition parsePosition = new ParsePosition(0);
            validatePersonalCodeNumber(errorList, personalCodeNumber, parsePosition);
        } else {
            errorList.add(ErrorSpec.PersonalCodeNumberInvalid);
        }
    }

    /**
     * This method will validate the input parameters to validateUpdateEmail.
     *
     * @param email the current email
     * @param emailToBe the email to be set
     * @param activationURL url to be included in verification email
     * @param language the language to be used when sending email
     * @throws UserManagementServiceException if validation results in an error.
     */
    public static void validateUpdateEmail(String email, String emailToBe, String activationURL, String language)
            throws UserManagementServiceException {

        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        validateIsSet(errorList, email, ErrorSpec.EmailNotGiven);
        validateIsSet(errorList, emailToBe, ErrorSpec.EmailToBeNotGiven);
        validateIsSet(errorList, activationURL, ErrorSpec.ActivationUrlNotGiven);
        validateIsSet(errorList, language, ErrorSpec.LanguageForEmailNotGiven);

        validateFormat(errorList, email, "^[\\p{L}A-Za-z0-9._%+-]+@[\\p{L}A-Za-z0-9.-]+\\.[A-Za-z]{2,4}",
                ErrorSpec.EmailFormatError);
        validateFormat(errorList, emailToBe, "^[\\p{L}A-Za-z0-9._%+-]+@[\\p{L}A-Za-z0-9.-]+\\.[A-Za-z]{2,4}",
                ErrorSpec.EmailFormatError);

        validateMinLength(errorList, activationURL, 1, ErrorSpec.ActivationUrlMinLengthError);
        validateMinLength(errorList, language, 1, ErrorSpec.LanguageMinLengthError);

        if (!errorList.isEmpty()) {

            throw new UserManagementServiceException(errorList);
        }
    }

    /**
     * This method will validate the input parameters to validateUpdatePassword.
     *
     * @param email the email to update password for
     * @param password the new password
     * @throws UserManagementServiceException if validation results in an error.
     */
    public static void validateUpdatePassword(String email, String password) throws UserManagementServiceException {

        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        validateIsSet(errorList, email, ErrorSpec.EmailNotGiven);
        validateIsSet(errorList, password, ErrorSpec.PasswordNotGiven);

        validateFormat(errorList, email, "^[\\p{L}A-Za-z0-9._%+-]+@[\\p{L}A-Za-z0-9.-]+\\.[A-Za-z]{2,4}",
                ErrorSpec.EmailFormatError);

        if (!errorList.isEmpty()) {

            throw new UserManagementServiceException(errorList);
        }
    }

    /**
     * This method will validate the input parameters to getAccountId.
     *
     * @param email the email to get account for
     * @throws UserManagementServiceException if validation results in an error.
     */
    public static void validateGetAccountId(String email) throws UserManagementServiceException {

        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        validateIsSet(errorList, email, ErrorSpec.SupportEmailNotGiven);
        validateFormat(errorList, email, "^[\\p{L}A-Za-z0-9._%+-]+@[\\p{L}A-Za-z0-9.-]+\\.[A-Za-z]{2,4}",
                ErrorSpec.SupportEmailFormatError);

        if (!errorList.isEmpty()) {

            throw new UserManagementServiceException(errorList);
        }
    }

    /**
     * Validates the search criteria for the searchForUserAccount method
     *
     * @param criteria been supplied
     * @param startIndex
     * @param endIndex
     * @throws UserManagementServiceException
     */
    public static void validateSearchForUserAccount(SearchUserAccountCriteriaDTO criteria, int startIndex, int endIndex) throws UserManagementServiceException {

        List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

        /**
         * Validate start index and end index
         */
        if (!((startIndex >= 0) && (startIndex <= endIndex))) {
            errorList.add(ErrorSpec.CompanySearchIndexValidationError);
        }

        boolean criteriaSet = false;
        /**
         * Validate that the user has set one of the search parameters
         */
        if (StringUtils.isNotEmpty(criteria.getCompanyCode())
                || (StringUtils.isNotEmpty(criteria.getCompanyName())
                || (StringUtils.isNotEmpty(criteria.getFirstName()))
                || (StringUtils.isNotEmpty(criteria.getLastName()))
                || (StringUtils.isNotEmpty(criteria.getOldUserName()))
                || (StringUtils.isNotEmpty(criteria.getUserName())))) {
            criteriaSet = true;
        }

        if (!criteriaSet) {
            errorList.add(ErrorSpec.CriteriaNotSet);
        }

        if (!errorList.isEmpty()) {

            throw new UserManagementServiceException(errorList);
        }

    }

    /**
     * Method to verify if the searchCriteria represents a company code or a company name to search for. The method will return
     * true if the search request is about company code.
     *
     * @param searchCriteria
     * @return true if search request is about company code
     */
    public static boolean isSearchRequestCompanyCode(String searchCriteria) {
        // Only the ASCII digits 0 to 9 make a company code, so 5560001234 is a code and ACME 1 is
        // a name. An empty or null string also returns true because the loop never runs. A
        // non-ASCII character encodes to bytes outside '0' to '9', so it returns false.
        byte[] searchCriteriaAsByteArray = StringUtils.defaultString(searchCriteria).getBytes();

        for (int i = 0; i < searchCriteriaAsByteArray.length; i++) {
            switch (searchCriteriaAsByteArray[i]) {
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    break;
                default:
                    return false;
            }
        }

        return true;
    }

    /**
     * Returns true only for an exact, case-sensitive match against the ISO 639 language codes
     * Locale knows. Those codes are lowercase, so "sv" passes while "SV" and "sv_SE" do not. A
     * null value returns false.
     */
    private static boolean isValidLocale(String value) {
        String[] languages = Locale.getISOLanguages();
        if( value == null ) {
        	return false;
        }
        for (String lang : languages) {
            if (value.equals(lang)) {
                return true;
            }
        }
        return false;
    }

}
