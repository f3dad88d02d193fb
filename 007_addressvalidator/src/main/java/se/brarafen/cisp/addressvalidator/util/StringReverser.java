/*
 * Reverses a string one char at a time.
 */
package se.brarafen.cisp.addressvalidator.util;

/**
 * Utility class for reversing strings.
 *
 */
public final class StringReverser {

	public static String reverseString(String in) {
		char[] reverseBuffer = new char[in.length()];
		// i runs down from the last index while j fills from zero, so "abc" gives "cba".
		for (int i = in.length() - 1, j = 0; i >= 0; i--, j++) {
			reverseBuffer[j] = in.charAt(i);
		}
		return String.valueOf(reverseBuffer);
	}
}
