package se.brarafen.utils.http;

import org.apache.commons.codec.binary.Base64;

/**
 * Helpers for data that comes over HTTP.
 */
public final class HttpUtils {

    private HttpUtils() {
    }

    /** The bytes of a Base64 text (line breaks allowed); null gives null. */
    public static byte[] base64DecodeToArray(String base64) {
        return base64 == null ? null : Base64.decodeBase64(base64);
    }
}
