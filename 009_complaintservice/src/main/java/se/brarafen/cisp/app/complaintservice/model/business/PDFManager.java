/*
 * Supplies subclasses with locale-specific label lookup from resource bundles, degrading to the
 * raw key.
 */
package se.brarafen.cisp.app.complaintservice.model.business;

import java.util.Locale;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public abstract class PDFManager {
	Logger log = Logger.getLogger(PDFManager.class);

	protected String getTranslation(String bundle, String property, Locale locale) {
		try {
			ResourceBundle rb = ResourceBundle.getBundle(bundle, locale);
			return rb.getString(property);
		} catch (Exception e) {
			log.warn("Failed to get translation from bundle for '" + property + "' ", e);
			// Any lookup failure returns the key unchanged, so output shows the key instead of
			// aborting.
			return property;
		}
	}
}
