package se.brarafen.cisp.postalserviceorderhandling.util;

public final class StringUtil {

	/**
	 * Returns empty string if parameter is null
	 * @return the string or empty string if string is null
	 */
	public static String notNull(String str) {
		return str != null ? str : "";
	}
	
	/**
	 * Whitespace-only strings count as non-empty; only null and "" give false.
	 */
	public static boolean notEmptyOrNull(String str) {
		if(str == null ||
		   str.equals("")) {
			return false;
		}
		return true;
	}
	
}
