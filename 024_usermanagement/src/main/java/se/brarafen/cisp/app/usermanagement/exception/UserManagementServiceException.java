/*
 * Defines the checked exception that user management code throws, together with ErrorSpec, a table
 * of numeric error codes and their default messages. Each instance carries a list of ErrorSpec
 * values. The single-spec constructors start that list with one entry and use the spec's text,
 * plus any extra detail, as the exception message. The list constructor takes a ready list and
 * leaves the message null. A localised text and a request ID can be attached afterwards through
 * setters, and getLocalizedMessage prefers the localised text, falling back to the base message.
 */
package se.brarafen.cisp.app.usermanagement.exception;

import java.util.ArrayList;
import java.util.List;

public class UserManagementServiceException extends Exception {

    /**
     * Each constant pairs a numeric code with a default message. Constants are listed
     * alphabetically, not by code, so ordinal() has no relation to getErrorCode(). Inserting a
     * constant shifts ordinals but not codes, so store or send the code, never the ordinal.
     */
    public enum ErrorSpec {

        AccountIncorrectStateError(151, "Account is not in the correct state for this action, please contact customer service"),
        AccountIsActive(177, "Account is Active."),
        AccountIsBlocked(158, "The account is blocked. Please contact customer service."),
        AccountIsDeleted(157, "E-mail address or password is incorrect. Please try again."),
        AccountIsLocked(165, "Your account has been locked due to too many failed login attempts."),
        AccountIsUnverified(159, "The e-mail address is not confirmed. You should have received an e-mail with a link to confirm your e-mail address."),
        AccountNotUnique(152, "There are several accounts found when expection only one, please contact customer service"),
        AccountStateChangedByFormatError(117, "Changed By does not have a valid format"),
        AccountStateChangedByNotGiven(116, "No Changed By is given"),
        AccountStateNotGiven(114, "No Account State is given"),
        AccountStateUserNameFormatError(119, "Account State Username does not have a valid format"),
        AccountStateUserNameNotGiven(118, "No Account State Username is given"),
        /**
         * The 1 to 5 range in this message matches ACCOUNT_STATE_REGEXP in
         * UserManagementConstants, which accepts exactly one digit from 1 to 5.
         */
        AccountStateValidationError(115, "Account State must be an integer between 1 and 5"),
        ActivationUrlMinLengthError(181, "Activation URL is too short."),
        ActivationUrlNotGiven(127, "No Activation URL is given"),
        AlreadyActivated(153, "The account is already active"),
        ChangedByMaxLengthError(147, "Changed by is too long"),
        CityMaxLengthError(135, "City is too long"),
        CoAddressMaxLengthError(131, "Company Address is too long"),
        CompanyCodeFormatError(103, "Company Code does not have a valid format"),
        CompanyCodeInvalidForPrivate(192, "Company Code not applicable for Private Account."),
        CompanyCodeMaxLengthError(140, "Company Code is too long"),
        CompanyCodeMinLengthError(146, "Company Code is too short"),
        CompanyCodeNotGiven(105, "No Company Code is given"),
        CompanyCodeValidationError(104, "Company Code is not valid"),
        CompanyNameCodeInvalid(194, "Company Name/Code is invalid."),
        CompanyNameInvalidForPrivate(193, "Company Name not applicable for Private Account."),
        CompanyNotUnique(167, "There are several Companies found when expecting only one, please contact customer service"),
        CompanySearchCompanyCodeLengthError(125, "The Company Code does not have the minimum length"),
        CompanySearchCompanyNameLengthError(126, "The Company Name does not have the minimum length"),
        CompanySearchIndexFormatError(120, "Search index does not have a valid format"),
        CompanySearchIndexNotGiven(122, "Both start index and end index must be set"),
        CompanySearchIndexValidationError(121, "Start index must be lower or equal to end index"),
        ConditionsNotAccepted(124, "Conditions are not accepted"),
        CountryInvalid(141, "Country Invalid."),
        CountryMaxLengthError(136, "Country is too long"),
        CountryMinLengthError(144, "Country is too short"),
        CriteriaNotSet(196, "No cretiria is set."),
        EmailFormatError(106, "E-mail Address does not have a valid format"),
        EmailMaxLengthError(150, "E-mail Address is too long"),
        EmailMinLengthError(182, "E-mail Address is too short."),
        EmailNotGiven(107, "No E-mail Address is given"),
        EmailNotUniqueError(2, "E-mail Address is already in use."),
        EmailToBeNotGiven(180, "No New E-mail Address is given."),
        EmailUpdaterNotGiven(186, "No Updater E-mail Address is given."),
        ErrornousPasswordOrUsername(179, "E-mail address or username is incorrect. Please try again. Remember that you can now use your e-mail address to log in to posten.se."),
        FirstNameInvalid(197, "First Name Invalid."),
        FirstNameLengthError(108, "First Name is too long"),
        FirstNameNotGiven(109, "No First Name is given"),
        HouseNumberMaxLengthError(133, "House Number is too long"),
        InternalServerError(1, "Internal server error"),
        InvalidKeyError(176, "Invalid Key."),
        InvalidOperation(164, "Invalid Operation"),
        InvalidTokenError(183, "This link is not valid anymore."),
        KeyNotGiven(160, "No Key is given"),
        LanguageForEmailNotGiven(156, "No Language For E-mail is given"),
        LanguageInvalid(184, "Invalid Language."),
        LanguageMaxLengthError(130, "Language is too long"),
        LanguageMinLengthError(143, "Language is too short"),
        LastNameInvalid(198, "Last Name Invalid."),
        LastNameLengthError(110, "Last Name is too long"),
        LastNameNotGiven(111, "No Last Name is given"),
        LegalNameMaxLengthError(138, "Legal Name is too long"),
        LegalNameMinLengthError(145, "Legal Name is too short"),
        LegalNameNotGiven(128, "No Legal Name is given"),
        NewPasswordNotGiven(162, "No New Password given"),
        NoAuthorityPersonList(185, "There exist no Authority Person List."),
        NoCompanyFound(191, "No Company was found"),
        NoCustomerFound(187, "No Customer found for the given Works At info."),
        NoSuchAccount(123, "There exists no account for the given Username"),
        /**
         * Code 0 marks success and sits in the same table as the failure codes, so it has the same
         * code/message pair as any error.
         */
        Ok(0, "Success"),
        OperationNotGiven(163, "No Operation is given"),
        PasswordFormatError(100, "Password does not have a valid format"),
        PasswordLengthError(101, "Password must be at least 8 characters long."),
        PasswordNotGiven(102, "Password is not given"),
        PersonalCodeNumberCenturyError(174, "Invalid Personal Code Number Century."),
        PersonalCodeNumberChecksumError(175, "Invalid Personal Code Number Checksum."),
        PersonalCodeNumberDay28Error(170, "Personal Code Number Day must be between 1 and 28"),
        PersonalCodeNumberDay29Error(171, "Personal Code Number Day must be between 1 and 29"),
        PersonalCodeNumberDay30Error(172, "Personal Code Number Day must be between 1 and 30"),
        PersonalCodeNumberDay31Error(173, "Personal Code Number Day must be between 1 and 31."),
        PersonalCodeNumberInvalid(188, "Invalid Personal Code Number."),
        PersonalCodeNumberLengthError(168, "Invalid legnth for Personal Code Number, acceptable length is ten or twelve"),
        PersonalCodeNumberMaxLengthError(137, "Personal Code Number is too long"),
        PersonalCodeNumberMonthError(169, "Personal Code Number Month must be between 1 and 12"),
        PersonNotSuspended(149, "Person was not suspended. Please inform the system administrator."),
        PhoneNumberFormatError(195, "Phone Number format is invalid."),
        PopularNameMaxLengthError(139, "Popular Name is too long"),
        PostalCodeFormatError(200, "Postal Code is invalid"),
        PostalCodeMaxLengthError(134, "Postal Code is too long"),
        PostalCodeMinLengthError(199, "Postal Code is too short"),
        ReasonMaxLengthError(148, "Reason is too long"),
        RequestTimeoutError(190, "Request has timed out."),
        SendMailError(3, "Error while sending mail"),
        SmsNumberFormatError(189, "Mobile Number for SMS Notification is invalid."),
        SmsNumberMaxLengthError(129, "SMS Number is too long"),
        StreetAddressMaxLengthError(132, "Street Address is too long"),
        SupportEmailFormatError(201, "Header E-mail Address does not have a valid format"),
        SupportEmailNotGiven(202, "No Header E-mail Address is given"),
        TokenMinLengthError(166, "Token does not have the minimum length"),
        TokenNotGiven(155, "No Token is given"),
        TypeNotGiven(113, "No Type is given"),
        TypeValidationError(112, "Type is not valid must be either COMPANY or PRIVATE."),
        UsernameMinLengthError(178, "Username is too short."),
        UserNameNotGiven(154, "No Username is given"),
        UserNotCreated(142, "Account was not created"),
        UserNotFound(141, "Account not found"),
        ValueNotGiven(161, "No Value is given");

        /**
         * Both fields are set once in the constructor and are final, so every use of a constant
         * sees the same code and text.
         */
        private final int errorCode;
        private final String message;

        ErrorSpec(final int errorCodeP, final String errorMsg) {
            this.errorCode = errorCodeP;
            this.message = errorMsg;
        }

        public int getErrorCode() {
            return this.errorCode;
        }

        public String getMessage() {
            return this.message;
        }
    }

    /**
     * A fixed serialVersionUID keeps serialized instances readable across recompiles; changing it
     * makes earlier serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3629357057859355358L;

    /**
     * The single-spec constructors create a fresh ArrayList with one entry. The list constructor
     * stores the caller's list reference itself, so later changes to that list show through here.
     */
    private List<ErrorSpec> errorList;
    /**
     * Null until setLocalisedMessage is given a value; while it is null, getLocalizedMessage falls
     * back to getMessage().
     */
    private String localisedMessage;
    /**
     * No constructor sets this, so it stays null until setRequestID is called.
     */
    private String requestID;

    /**
     * Leaves the base message null and the error list empty, so getErrorList() returns an empty
     * list rather than null.
     */
    public UserManagementServiceException() {
        this.errorList = new ArrayList<ErrorSpec>();
        setLocalisedMessage(null);
    }

    public UserManagementServiceException(final ErrorSpec errorSpec) {
        super(errorSpec.getMessage());
        this.setLocalisedMessage(null);
        this.errorList = new ArrayList<ErrorSpec>();
        this.errorList.add(errorSpec);
    }

    public UserManagementServiceException(final ErrorSpec errorSpec, final String additionalMsg) {
        // Joins the spec text and the extra detail with "; ". For example, AccountIsActive with
        // "id 42" gives "Account is Active.; id 42". A null detail is concatenated as the text
        // "null".
        super(errorSpec.getMessage() + "; " + additionalMsg);
        this.errorList = new ArrayList<ErrorSpec>();
        this.errorList.add(errorSpec);
    }

    /**
     * Builds the message in the same format as the constructor above and also records the cause,
     * so getCause() and stack traces show the underlying failure.
     */
    public UserManagementServiceException(final ErrorSpec errorSpec, final String additionalMsg, final Throwable cause) {
        super(errorSpec.getMessage() + "; " + additionalMsg, cause);
        this.errorList = new ArrayList<ErrorSpec>();
        this.errorList.add(errorSpec);
    }

    /**
     * Keeps the spec text unchanged as the message and records the cause.
     */
    public UserManagementServiceException(final ErrorSpec errorSpec, final Throwable cause) {
        super(errorSpec.getMessage(), cause);
        this.errorList = new ArrayList<ErrorSpec>();
        this.errorList.add(errorSpec);
    }

    /**
     * Passes no message to the superclass, so getMessage() returns null, and getLocalizedMessage()
     * does too until a localised text is set. The list is used as given, so a null argument leaves
     * getErrorList() returning null.
     */
    public UserManagementServiceException(final List<ErrorSpec> errorListP) {
        this.errorList = errorListP;
        this.setLocalisedMessage(null);
    }

    /**
     * Returns the internal list itself, not a copy, so adding to it changes the errors this
     * exception reports.
     */
    public List<ErrorSpec> getErrorList() {
        return this.errorList;
    }

    /**
     * Returns only the explicitly set text, possibly null. This is a different method from the
     * Throwable override getLocalizedMessage, which is spelled with a z and falls back to the base
     * message.
     */
    public String getLocalisedMessage() {
        return this.localisedMessage;
    }

    /**
     * Returns the separately set text. Until setLocalisedMessage is called it falls back to
     * getMessage(), which Throwable.toString() and printStackTrace() then show.
     */
    @Override
    public String getLocalizedMessage() {
        return this.getLocalisedMessage() != null ? this.getLocalisedMessage() : getMessage();
    }

    public String getRequestID() {
        return this.requestID;
    }

    /**
     * Setting null again restores getLocalizedMessage's fallback to getMessage().
     */
    public void setLocalisedMessage(String localisedMessage) {
        this.localisedMessage = localisedMessage;
    }

    /**
     * The value is only stored here; nothing in this class reads it apart from getRequestID.
     */
    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

}
