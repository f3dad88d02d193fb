package se.brarafen.cisp.directlinkbusinessmanagement.util;

import java.util.List;

/**
 *  Contains generic methods for supporting DirectLink Business Management operations.
 *  
 */
public class DlBusinessManagementUtil {

	/**
	 * Verifies that all strings in the supplied list has a valid value.
	 * If at least one string which are empty or null will cause the method 
	 * to return false.
	 * @param values The values to be verified.
	 * @return Returns true if all all values are non empty and non null.
	 */
	public static boolean isVerified(List<String> values) {
		// A null or empty list is never verified, so a caller cannot pass by supplying nothing.
		if (values == null || values.isEmpty()) return false;
		// One null or "" entry fails the whole list. Only isEmpty is checked, so a string of
		// blanks still passes.
		for (String value : values) if (value == null || value.isEmpty()) return false;
		return true;
	}
}
