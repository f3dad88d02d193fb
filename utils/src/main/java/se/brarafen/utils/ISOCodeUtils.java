package se.brarafen.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Conversions between ISO code forms.
 */
public final class ISOCodeUtils {

    private static final Map<String, String> ALPHA_3_TO_ALPHA_2 = new HashMap<String, String>();

    static {
        for (String alpha2 : Locale.getISOCountries()) {
            ALPHA_3_TO_ALPHA_2.put(new Locale("", alpha2).getISO3Country(), alpha2);
        }
    }

    private ISOCodeUtils() {
    }

    /** The ISO 3166-1 alpha-2 code of an alpha-3 country code ("SWE" gives "SE"), or null if unknown. */
    public static String iso_3166_1_alpha_3_to_alpha_2(String alpha3) {
        return alpha3 == null ? null : ALPHA_3_TO_ALPHA_2.get(alpha3.trim().toUpperCase(Locale.ROOT));
    }
}
