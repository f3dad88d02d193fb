package se.brarafen.cisp.postalserviceorderhandling.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as the order mail shows them.
 */
public final class DateUtil {

	private DateUtil() {
	}

	/** The date as yyyy-MM-dd, or null for null. */
	public static String getDate(Date date) {
		if (date == null) {
			return null;
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
}
