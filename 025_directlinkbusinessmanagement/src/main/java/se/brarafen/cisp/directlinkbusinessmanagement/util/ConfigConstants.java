/*
 * Holds the property key names for this service's settings and, below them, the default value for
 * each key. A key and its default share a name, with DEFAULT_ added before the default's name.
 */
package se.brarafen.cisp.directlinkbusinessmanagement.util;

/**
 *  Definition of configuration constants for this service. <br>
 *  Keys are property names; defaults follow below.
 */
public class ConfigConstants {
	public static final String SERVICE_NAME = "DirectLinkBusinessManagement";
	
	public static final String BMS_SERVICE_URL = "bms.service.url";
	public static final String BMS_SERVICE_TIMEOUT_SECS = "bms.timeout.secs";
	public static final String BMS_SERVICE_USERNAME = null;
	public static final String BMS_SERVICE_PASSWORD = null;
	public static final String DL_NOREPLY_EMAIL = "dl.noreply.email";
	public static final String DL_INVITATION_SUBJECT = "dl.invitation.subject";
	
	/**
	 * The default values for these two keys are PUBLISHED and TESTED.
	 */
	public static final String NEWSLETTER_SEND_STATUS = "send.newsletter.status";
	public static final String NEWSLETTER_TEST_STATUS = "test.newsletter.status";
	
	public static final String DL_BCC_TO_EMAIL = "dl.bcc.to.email";
	
	// Defaults
	public static final String DEFAULT_BMS_SERVICE_URL = "http://203.0.113.71/dlbmsno/PortalService.asmx";
	/**
	 * Unlike the other defaults, this one is an Integer rather than a String, so code that reads
	 * it as a number can use it without parsing.
	 */
	public static final Integer DEFAULT_BMS_SERVICE_TIMEOUT_SECS = 0;
	public static final String DEFAULT_BMS_SERVICE_USERNAME = null;
	public static final String DEFAULT_BMS_SERVICE_PASSWORD = null;
	public static final String DEFAULT_DL_NOREPLY_EMAIL = "noreply@mailer.example";
	public static final String DEFAULT_DL_INVITATION_SUBJECT = "This is an invitation from Parcel Portal";
	
	public static final String DEFAULT_NEWSLETTER_SEND_STATUS = "PUBLISHED";
	public static final String DEFAULT_NEWSLETTER_TEST_STATUS = "TESTED";
	
	public static final String DEFAULT_DL_BCC_TO_EMAIL = "info@mailer.example";
}
