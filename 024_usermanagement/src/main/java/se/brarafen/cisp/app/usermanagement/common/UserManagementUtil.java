package se.brarafen.cisp.app.usermanagement.common;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException;
import se.brarafen.cisp.app.usermanagement.model.UserManagementConstants;

/**
 * Static helpers for the user management service: account type mapping, input validation that
 * collects ErrorSpec entries into a caller's list, and fragments for building SQL query text.
 */
public class UserManagementUtil {
    
    
    /**
     * Maps an account type long name to the short name of the matching AccountType.
     * Returns an empty string for unknown names.
     */
    public static String getAccountTypeShortName(String longName) {
        // equalsIgnoreCase is called on the literal, so a null longName matches nothing and falls
        // through to the empty string.
        if ("Basic Company Account".equalsIgnoreCase(longName)) {
            return  UserManagementConstants.AccountType.COMPANY.name();
        } else if ("Basic Private Account".equalsIgnoreCase(longName)) {
            return  UserManagementConstants.AccountType.PRIVATE.name();
        } else if ("Premium Company Account".equalsIgnoreCase(longName)) {
            return  UserManagementConstants.AccountType.PREMIUM.name();
        } else {
            return "";
        }
    }

    /**
     * Return the two first chars of a language code such as en-US. I.e. Two leter language part.
     * Return null if language code is null or empty
     * 
     * @param languageForWelcomeEmail
     *            Language code e.g. en-US
     * @return Two letter code e.g. en
     */
    public static String getParsedLanguageForWelcomeEmail(String languageForWelcomeEmail) {
        String language = null;
        if (StringUtils.isNotEmpty(languageForWelcomeEmail)) {
            // Any non-empty input must have at least two characters, because substring(0, 2)
            // throws StringIndexOutOfBoundsException on a one-character string.
            language = languageForWelcomeEmail.substring(0, 2);
        }
        return language;
    }
    
    // Returns the name of the method following the getStackTrace frame, i.e. the calling method
    public static String trace(final StackTraceElement[] e) {
        // Set once the getStackTrace frame has been seen, so that the next loop pass returns the
        // frame after it.
        boolean doNext = false;
        for (final StackTraceElement s : e) {
            if (doNext) {
                return s.getMethodName();
            }
            // Only the method name is compared, so any method called getStackTrace is matched.
            // Returns null if no such frame exists or it is the last element.
            doNext = s.getMethodName().equals("getStackTrace");
        }
        return null;
    }

    
    /**
     * Returns the elements from startIdx to indexLimit (inclusive), limited to the end of the list.
     */
    public static List trimToIndex(List list, int startIdx, int indexLimit ) {
        List ret = new ArrayList();
        int endIdx = indexLimit;
        // A startIdx at or past the end gives an empty list. For example, size 3 with startIdx 3
        // returns [].
        if (list.size() < startIdx + 1) {
            return ret;
        }
        // Clamps the inclusive end to the last index. For example, size 5, startIdx 1, indexLimit
        // 10 gives endIdx 4 and returns the elements at 1..4.
        if (list.size() <= indexLimit) {
            endIdx=list.size() - 1;
        }
        // If indexLimit is below startIdx the loop does not run and the result is empty.
        for (int i=startIdx; i<=endIdx; i++) {
            ret.add(list.get(i));            
        }
        return ret;
    }
    
    
    /**
     *  Check if param matches regexp. 
     *  If not (NO MATCH) "append" espec to errList
     *  Regular expression is case insensitive by USE OF flag CASE_INSENSITIVE
     *  
     *  Special case REGEXP MATCHES for String.Valueof(int) have to provide an regexp
     *  with int matches e.g. expressed as "^[0-9]+$" meaning at least one int and end of string
     *  
     *  Special case REGEXP MATCHES for String.Valueof(boolean) have to provide an regexp
     *  with true or false matches e.g. expressed as "true|false"
     * 
     * @param espec - ErrorSpec instance added to errList on no match
     *        errList - List containing ErrorSpec instances
     *        param -  String instance to check
     *        regexp - String constant with regular expression e.g. "^true$"
     * 
     * @return void
     * 
     */
    public static void validateFormat(List<UserManagementServiceException.ErrorSpec> errList, String param,
            String regexp, UserManagementServiceException.ErrorSpec espec) {
        CharSequence inputStr = param;
        // The pattern is compiled on every call. Because of CASE_INSENSITIVE, "TRUE" passes
        // "true|false".
        Pattern pattern = Pattern.compile(regexp, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        // matches() must consume the whole input, so "^" and "$" are not needed. "1a" fails
        // "[0-9]+" even though its first character is a digit. A null param throws
        // NullPointerException when the matcher is created.
        boolean isMatch = matcher.matches();
        if (isMatch) {
            return;
        }
        errList.add(espec);
    }

    
    /**
     *  Check if int param is set (not 0). If not add ErrorSpec reference to errorspec 
     *  list
     * 
     *  If set do nothing
     *
     * 
     * @param ErrorSpec errorspec
     *        errList - List containing ErrorSpec instances
     *        int param -  int param  
     * 
     * @return void  
     * 
     */
    public static void validateIsIntSet(List<UserManagementServiceException.ErrorSpec> errList, int param,
            UserManagementServiceException.ErrorSpec espec) {
        
        // Zero counts as "not set", so a legitimate value of 0 can never pass this check.
        if (param == 0) {
            errList.add(espec);
        }
    }    
    
    /**
     *  When value is not null default value will be returned, else null is returned
     * 
     * @param String value
     *        String default  
     * 
     * @return default value or null 
     * @see  UserManagementUtil#validateIsObjectNullSetDefault
     * 
     */
     
      public static String validateIsNullStringSetDefault(String value, 
                                                    String defaultValue ) {
         
         // The cast cannot fail because both arguments are Strings and the helper returns one of
         // them.
         return (String)validateIsObjectNullSetDefault(value, defaultValue ); 
     }
     
     
    
    
    /**
     * Check String param  
     * If null or empty == NOT SET then append ErrorSpec instance in parameter to errList
     * else do nothing
     * 
     * @param errList list of ErrorSpecs
     *        String param refers to an String instance e.g. e-mail address  
     *        espec ErrorSpec to add when param is not set
     * @return void
     * 
     */
     
      public static void validateIsSet( List<UserManagementServiceException.ErrorSpec> errList, 
                                                String param, 
                                                UserManagementServiceException.ErrorSpec espec) {
         // Only null and "" are rejected. Whitespace such as " " counts as set.
         if( param == null ) {
             errList.add(espec);
         }
         else if( param.isEmpty() ) {
             errList.add(espec);
         }

     }
    
    /**
     *  Check if param is equal with maxlength, maxlength is ok. If not do nothing 
     * Check if param is less than maxLenght. If success do nothing. If not add  espec to errorSpecArrlist
     * 
     * 
     * @param List of ErrorSpec where objects refers to manual ErrorSpec entries max param 
     *        spec is the ErrorSpec object for this field
     * 
     * @return void.  
     * 
     */
    public static void validateMaxLength(List<UserManagementServiceException.ErrorSpec> errList, 
                                         String param, 
                                         int max, 
                                         UserManagementServiceException.ErrorSpec espec) {
        // With max 10, a 10- or 9-character param adds nothing and an 11-character param adds
        // espec. A null param throws NullPointerException.
        if( param.length() == max ) {
            return;
        } else if (param.length() > max) {
            errList.add(espec);
        }
    }

    /**
     * Check if param is empty or shorter than min. If so add 
     * espec to errList, else do nothing
     * 
     * @param List of ErrorSpec where objects refers to manual ErrorSpec entries lenght param 
     *        spec is the ErrorSpec object for this field
     * 
     * @return void.  
     * 
     */
    public static void validateMinLength(List<UserManagementServiceException.ErrorSpec> errList, 
                                         String param, 
                                         int min, 
                                         UserManagementServiceException.ErrorSpec espec) {
        // isEmpty is checked first, so null is rejected without a NullPointerException. Empty
        // input is rejected even when min is 0.
        if( StringUtils.isEmpty(param) || param.length() < min) {
            errList.add(espec);
        }
    }
    
    
    /**
     *  When value is not null default Object value will be returned, else null is returned.
     * 
     * @param Object value
     *        Object default value  
     * 
     * @return default value or null.
     * 
     */
    private static Object validateIsObjectNullSetDefault(Object value, Object defaultValue ) {
        // Null passes through unchanged, and any non-null value is replaced by defaultValue. A
        // null defaultValue therefore turns every input into null.
        if( value == null ) {
            return value;
        }
        return defaultValue;
    }
    
    /**
     * The builder must hold only the condition clause built so far. If it also held the SELECT
     * text, the emptiness test would never see it as empty.
     */
    public static void sqlOpsAppender(StringBuilder builder) {
        // The first call on an empty builder writes " WHERE ". After a condition such as "a = ?"
        // has been appended, the next call writes " AND ".
        if (StringUtils.isEmpty(builder.toString())) {
            builder.append(" WHERE ");
        } else {
            builder.append(" AND ");
        }
    }
    
    public static String  toUpperReplaceWilcards(String inString) {
        if (StringUtils.isEmpty(inString)) {
            return "";
        }
        // Turns user "*" wildcards into SQL LIKE "%" and upper-cases the result. For example,
        // "ab*c" becomes "AB%C". Null or empty input returns "".
        StringBuilder strBuilder = new StringBuilder(inString.replace("*", "%").toUpperCase());
        return strBuilder.toString();
    }
}
