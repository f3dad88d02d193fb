/*
 * Reverses a string by copying its chars from last to first into a new buffer; null input fails on
 * length().
 */
package se.brarafen.cisp.VersionTestCompB.util;

/**
 * Static helper class.
 */
public final class StringReverser {

    public static String reverseString(String in) {
        char[] reverseBuffer = new char[in.length()];

        int i = in.length() - 1;

        // i walks down from the last index while j fills from zero, so "abc" gives the buffer c,
        // b, a.
        for (int j = 0; i >= 0; i--, j++) {
            reverseBuffer[j] = in.charAt(i);
        }
        return String.valueOf(reverseBuffer);
    }

}
