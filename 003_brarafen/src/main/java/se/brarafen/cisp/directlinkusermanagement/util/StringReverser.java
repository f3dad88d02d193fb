/*
 * Reverses a string char by char. The input is read from its last index down while a buffer fills
 * from the front, so "abc" becomes "cba". A null input throws.
 */
package se.brarafen.cisp.directlinkusermanagement.util;

public final class StringReverser {
	 public static String reverseString(String in) {
	        char[] reverseBuffer = new char[in.length()];

	        int i = in.length() - 1;
	        int j = 0;

	        while (i >= 0) {
	            reverseBuffer[j] = in.charAt(i);
	            i--;
	            j++;
	        }
	        return String.valueOf(reverseBuffer);
    }

}
