/*
 * Null-tolerant string helpers: indexed lookup in an ArrayOfString wrapper, a null fallback and a
 * non-empty test.
 */
package se.brarafen.cisp.parservice.util;

import java.util.List;

import se.brarafen.postalserviceorderhandling.search.ArrayOfString;

public final class StringUtil {
	public static String notNull(final ArrayOfString arrStr, final int index) {
		if (arrStr != null && arrStr.getString() != null){
			final List<String> strLs = arrStr.getString();
			String str = "";
			try {
				str = strLs.get(index);
			} catch (final IndexOutOfBoundsException e) {
				// Negative indices also end here, returning "".
				return "";
			}
			
			if (str !=null){
				return strLs.get(index);
			}
		}
		return "";
	}
	
	public static String notNull(final String str) {
		if (str != null){
			return str;
		}
		// Null becomes a single space, not the empty string.
		return " ";
	}

	public static boolean notEmptyOrNull(final String str) {
		if (str != null
				&& !str.equals("")){
			return true;
		}
		return false;
	}
}
