package se.brarafen.utils;

import java.util.Base64;

/**
 * Base64 decoding of text that callers receive (line breaks and other white space are ignored).
 */
public final class Base64Coder {

    private Base64Coder() {
    }

    /**
     * The bytes of a Base64 string; IllegalArgumentException when it is no valid Base64.
     */
    public static byte[] decode(String s) {
        return Base64.getDecoder().decode(s.replaceAll("\\s", ""));
    }
}
