/*
 * Builds string cache keys by joining a readable fragment for each input object, and optionally
 * replaces the whole key with its MD5 hex digest.
 */
package se.brarafen.cisp.app.pvtservice.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import se.brarafen.cisp.app.pvtservice.model.business.common.Size;
import se.brarafen.pricing.service.ws.ValuedAdditionalService;
import se.brarafen.pricing.service.ws.ValuedServiceCombination;

/**
 * Helper class to hash service combinations, sizes and other values to string.
 * Can be used for cache keys
 *
 */
public class HashHelper {

    /**
     * Each input appends "_" plus its fragment to "KEY", so inputs "a b" and 5 give "KEY_a.b_5"; a
     * null input fails at toString with a NullPointerException.
     */
    public static final String buildCacheKey(boolean md5, Object ... input) throws Exception {
        String key = "KEY";
        for (Object obj : input) {
            String subKey = "";
            if (obj instanceof ValuedServiceCombination) {
                ValuedServiceCombination service = (ValuedServiceCombination) obj;
                // Combination fragment is its code, base service code, then each additional
                // service code in list order, all joined by dots.
                subKey += service.getCode() + "." + service.getBaseService().getBaseServiceCode();
                for (ValuedAdditionalService additionalService : service.getAdditionalServices()) {
                    subKey += "." + additionalService.getAdditionalServiceCode();
                }
            } else if (obj instanceof Size) {
                Size size = (Size) obj;
                subKey += "L" + size.getLength() + ".";
                subKey += "W" + size.getWidth() + ".";
                subKey += "H" + size.getHeight() + ".";
                subKey += "D" + size.getDiameter() + ".";
                subKey += "LWH" + size.getLengthWidthHeight();
            } else {
                subKey += obj.toString();
            }
            // Runs of whitespace first collapse to one space, then become dots, so "a  b" and "a
            // b" yield the same fragment.
            subKey = subKey.replaceAll("\\s+", " ");
            subKey = subKey.replaceAll(" ", ".");
            key += "_" + subKey;
        }

        try {
            if(!md5) {
                return key;
            }
            return MD5(key);
        } catch (NoSuchAlgorithmException nsae) {
            throw new Exception("Failed to hash key", nsae);
        }
    }

    public static String MD5 (String string) throws NoSuchAlgorithmException {
        MessageDigest m = MessageDigest.getInstance("MD5");
        byte[] data = string.getBytes();
        m.update(data,0,data.length);
        // Signum 1 keeps the digest non-negative, and the format pads it to 32 uppercase hex
        // digits, preserving leading zero bytes.
        BigInteger i = new BigInteger(1,m.digest());
        return String.format("%1$032X", i);
    }
}
