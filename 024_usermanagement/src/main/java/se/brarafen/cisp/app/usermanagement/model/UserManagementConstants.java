/*
 * Collects shared user management constants: account type names, configuration keys, template
 * marker strings, URL fragments, field length limits and validation regular expressions. Every
 * member is a public static value or a nested enum, so other classes read them directly without an
 * instance.
 */
package se.brarafen.cisp.app.usermanagement.model;

public class UserManagementConstants {
    
    // account types
    public static enum AccountType {COMPANY, PREMIUM, PRIVATE}
    /**
     * These strings equal the AccountType constant names, so
     * AccountType.valueOf(COMPANY_ACCOUNT_TYPE) yields AccountType.COMPANY; renaming either side
     * breaks that mapping.
     */
    public static final String COMPANY_ACCOUNT_TYPE = "COMPANY";
    public static final String PREMIUM_ACCOUNT_TYPE = "PREMIUM";
    public static final String PRIVATE_ACCOUNT_TYPE = "PRIVATE";
    public static final String BASIC_COMPANY_ACCOUNT = "Basic Company Account";
    public static final String PREMIUM_COMPANY_ACCOUNT = "Premium Company Account";
    public static final String BASIC_PRIVATE_ACCOUNT = "Basic Private Account";
    
    public static final String SERVICE_NAME = "UserManagement";

    public static final char CHAR_COMMA = ',';
    public static final char CHAR_DOT = '.';
    public static final char CHAR_HYPEN = '-';
    public static final char CHAR_AMPERSAND = '&';
    public static final char CHAR_COLON = ':';

    public static final String EMPTY_STRING = "";
    /**
     * This is a standard charset name, so it can be passed to String.getBytes or Charset.forName.
     */
    public static final String STRING_CHARSET = "ISO-8859-1";

    public static final String DEFAULT_ISO_LANGUAGE_CODE = "en";

    /**
     * DEFAULT_DATA_DIRECTORY ends with '/', so a file name can be appended directly without adding
     * a separator.
     */
    public static final String CONFIG_KEY_DATA_DIRECTORY = "data_directory";
    public static final String DEFAULT_DATA_DIRECTORY = "data/usermanagement/";
    public static final String DEFAULT_ACTIVATION_TOKEN = "default_activation_token";
    public static final String USE_DEFAULT_ACTIVATION_TOKEN = "use_default_activation_token";

    public static final String CONFIG_KEY_FROM_MAIL_ADDRESS = "from_mail_address";
    public static final String CONFIG_KEY_POSTEN_SE_URL = "posten_se_url";
    public static final String CONFIG_KEY_CUSTOMER_SUPPORT_URL = "customer_support_url";
    public static final String CONFIG_KEY_CUSTOMER_SUPPORT_PHONENUMBER = "customer_support_phone_no";
    public static final String CONFIG_KEY_DEFAULT_LANGUAGE = "default_language";
    public static final String CONFIG_KEY_DEFAULT_SAME_EMAIL = "default_same_email";
    public static final String CONFIG_KEY_DEFAULT_ACTIVATION_URL = "default_activation_url";
    public static final String CONFIG_KEY_DEFAULT_IS_SAME_EMAIL = "default_is_same_email";

    public static final String CONFIG_KEY_MAIL_SUBJ = "_mail_subj";
    public static final String CONFIG_KEY_CHANGE_EMAIL_SUBJ = "_change_email_subj";
    public static final String CONFIG_KEY_FORGOTPASS_SUBJ = "_forgot_pass_subj";
    public static final String CONFIG_KEY_ACCT_MIGRATED_SUBJ = "_acct_migrated_subj";

    /**
     * Unlike the neighbouring snake_case keys, these two are camelCase, so any configuration
     * source must spell them exactly as written.
     */
    public static final String CONFIG_KEY_COMP_CODE_MIN_LENGTH = "minLenGetCompInfoCompCode";
    public static final String CONFIG_KEY_COMP_NAME_MIN_LENGTH = "minLenGetCompInfoCompName";

    public static final String CONFIG_KEY_CREATE_BASIC_ACCOUNT_MAIL_TEMPLATE_FILE = "create_basic_account_mail_template";
    public static final String CONFIG_KEY_MANAGE_FORGOTTEN_PASSWORD_MAIL_TEMPLATE_FILE = "manage_forgot_pwd_mail_template";
    public static final String CONFIG_KEY_CHANGE_EMAIL_MAIL_TEMPLATE_FILE = "change_email_mail_template";
    public static final String CONFIG_KEY_FIRST_LOGIN_MAIL_TEMPLATE_FILE = "first_login_mail_template";

    /**
     * These markers all start with '!'. Three of them match a CONFIG_KEY value above apart from
     * that prefix: "!customer_support_url" pairs with "customer_support_url", and likewise for the
     * phone number and posten_se_url.
     */
    public static final String CUSTOMER_SUPPORT_URL_TAG_TO_REPLACE = "!customer_support_url";
    public static final String CUSTOMER_SUPPORT_PHONENUMBER_TAG_TO_REPLACE = "!customer_support_phone_no";
    public static final String POSTEN_SE_URL_TAG_TO_REPLACE = "!posten_se_url";
    public static final String NEW_PASSWORD_TAG_TO_REPLACE = "!new_password";
    public static final String ACTIVATION_TOKEN = "ACTIVATION_TOKEN";
    public static final String ACTIVATION_TAG_URL_TO_REPLACE = "!activation_url";
    public static final String LASTNAME_TAG_TO_REPLACE = "!last_name";

    public static final String OLD_PASSWORD_TAG_TO_REPLACE = "!old_password";
    public static final String USERNAME_TAG_TO_REPLACE = "!user_name";
    public static final String NEW_EMAIL_TAG_TO_REPLACE = "!new_email";
    public static final String OLD_EMAIL_TAG_TO_REPLACE = "!old_email";

    /**
     * Each fragment begins with '&' and ends with '=', so appending a fragment and then a value
     * extends an existing query string. For example, "&user=" + "u1" gives "&user=u1".
     */
    public static final String URL_PARAMETER1_NAME = "&user=";
    public static final String URL_PARAMETER2_NAME = "&token=";
    public static final String URL_PARAMETER_LANG = "&lang=";

    public static final String HEADER_KEY_CLIENT_IP_ADDRESS = "clientIpAddress";
    public static final String HEADER_KEY_USERNAME = "userName";

    public static final String CONSTANT_KEY_EMAIL = "EMAIL";

    public static final String PROPERTY_CLIENT_TIMEOUT = "identity_service_connector_timeout";
    /**
     * Kept as text rather than an int, so it can serve directly as the default of a string
     * property lookup; it must be parsed before use as a number.
     */
    public static final String DEFAULT_PROPERTY_CLIENT_TIMEOUT = "120000";

    /**
     * Paired minimum and maximum bounds give the allowed ranges. For example, country and language
     * must be 2 to 3 long, and postal code 1 to 10.
     */
    public static final int MIN_COUNTRY_LENGTH = 2;
    public static final int MIN_LANGUAGE_LENGTH = 2;
    public static final int MIN_COMPANY_CODE_LENGTH = 1;
    public static final int MIN_LEGAL_NAME_LENGTH = 1;
    public static final int MAX_LEGAL_NAME_LENGTH = 50;
    public static final int MAX_POPULAR_NAME_LENGTH = 50;
    public static final int MAX_LAST_NAME_LENGTH = 64;
    public static final int MAX_FIRST_NAME_LENGTH = 64;
    public static final int MAX_SMS_NUMBER_LENGTH = 20;
    public static final int MAX_LANGUAGE_LENGTH = 3;
    public static final int MAX_COADDRESS_LENGTH = 100;
    public static final int MAX_STREET_ADDRESS_LENGTH = 100;
    public static final int MAX_HOUSE_NUMBER_LENGTH = 32;
    public static final int MAX_POSTAL_CODE_LENGTH = 10;
    public static final int MIN_POSTAL_CODE_LENGTH = 1;
    public static final int MAX_CITY_LENGTH = 50;
    public static final int MAX_EMAIL_LENGTH = 60;
    
    public static final int MAX_COUNTRY_LENGTH = 3;
    public static final int MAX_COMPANY_CODE_LENGTH = 20;
    public static final int MAX_PERSONAL_CODE_NUM_LENGTH = 20;
    public static final int MAX_CHANGEDBY_LENGTH = 60;
    public static final int MAX_REASON_LENGTH = 128;
    
    /**
     * Accepts exactly one digit from 1 to 5: "3" matches, while "0", "6" and "12" fail. The {1}
     * quantifier only restates the default single match.
     */
    public static final String ACCOUNT_STATE_REGEXP = "^[1-5]{1}$";
    public static final String EMAIL_REGEXP = "^[\\p{L}A-Za-z0-9._%+-]+@[\\p{L}A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
    
    /*
     * Allowed chars: letters, digits, space and _-,.:&
     */
    public static final String VALID_CHARS_REGEX = "^[\\p{L}\\&\\:\\,\\.A-Za-z0-9 _-]*$";

    public static final String TYPE_REGEXP = "\\bCOMPANY||PRIVATE\\b";

    public static final String DEFAULT_MAIL_SUBJECT = "New user";

    public static final String OPERATION_UPDATE_EMAIL_AND_PASSWORD = "UPDATE_EMAIL_AND_PASSWORD";
    public static final String OPERATION_UPDATE_EMAIL = "UPDATE_EMAIL";
    public static final String OPERATION_VERIFY_ACCOUNT = "VERIFY_ACCOUNT";
}
