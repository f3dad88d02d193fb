package se.brarafen.cisp.app.paymentsolution.model.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.model.integration.persistence.PaymentSolutionManagerDAOLocal;

/**
 * Implementation of a simple admin alert poster 
 */
@Stateless(name = "AdminAlertPosterEJB")
public class AdminAlertPosterBean implements AdminAlertPosterLocal 
{

	private static final Logger LOGGER = Logger.getLogger(AdminAlertPosterBean.class);
	
	@EJB
	protected PaymentSolutionManagerDAOLocal paymentSolutionManagerDAO;
	
	@EJB
	protected ConfigurationLocal configuration;
	
	/**
	 * Constructor
	 */
	public AdminAlertPosterBean() {
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String postAdminAlert(String raisedBy, long paymentTransactionId, 
			AdminAlertPosterLocal.DescriptionResourceKey resourceKey) {
		// Passes an empty argument array. A key that expects arguments is then logged as a
		// mismatch, and MessageFormat leaves its placeholders such as {0} in the text.
		return postAdminAlert(raisedBy, paymentTransactionId, resourceKey, new String[0]);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String postAdminAlert(String raisedBy, long paymentTransactionId, 
			AdminAlertPosterLocal.DescriptionResourceKey resourceKey, String[] arguments) {
		// A count mismatch is only logged. The alert is still formatted and stored.
		if (resourceKey.getNumArguments() != arguments.length) {
			LOGGER.warn("Argument vector mismatch for key " + resourceKey);
		}
		final String resolvedMessage = getResolvedLocalisedMessage(resourceKey, arguments, getEffectiveLocale());
		// The stored alert text and the returned string are the same resolved message.
		paymentSolutionManagerDAO.createAdminAlert(raisedBy, paymentTransactionId, resolvedMessage);
		
		return resolvedMessage;
	}
	
	/**
	 * Get the locale in which to post admin messages
	 */
	private Locale getEffectiveLocale() {
		// With no configured value the locale is built from "", which is the root locale. Because
		// lookup uses the no-fallback control, the JVM default locale is never tried in its place.
		return new Locale(configuration.getLiveValue(ConfigurationCommon.Key.AdminAlertLocale, ""));
	}

	/**
	 * Unwrap the human-readable message from the resources for the given locale
	 * 
	 * @param resourceKey The resource file key
	 * @param arguments An array of string arguments
	 * @param locale The locale
	 * @return The message, resolved
	 */
	protected String getResolvedLocalisedMessage(DescriptionResourceKey resourceKey, String[] arguments, Locale locale) {
		
		// The bundle base name is this class's fully qualified name. The entry key is the enum
		// constant name in lower case, e.g. CancelRefused becomes "cancelrefused". A missing
		// bundle or entry throws MissingResourceException out of postAdminAlert before anything is
		// stored.
		return MessageFormat.format(
				ResourceBundle.getBundle(
				        AdminAlertPosterBean.class.getName(), 
				        locale,
				        ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT)).
				            getString(resourceKey.toString().toLowerCase()), (Object[])arguments);

	}

}
