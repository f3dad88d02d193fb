/*
 * Holds the service name, the keys used to look up configuration values, and a default for each
 * key. Each key constant has a DEFAULT_ counterpart of matching meaning. Admin IDs, retry count,
 * sleep and parent ID defaults are ints, while the rest are strings.
 */
package se.brarafen.cisp.directlinkusermanagement.util;

public class ConfigConstants {
	
	public static final String SERVICE_NAME = "DirectLinkUserManagement";

	public static final String TIM_ADMIN_USER = "tim_admin_user";
	public static final String TIM_ADMIN_PASSWORD = "tim_admin_password";

	public static final String AUTHORITY_USER_STAMP = "authority_user_stamp";
	public static final String DL_USER_PASSWORD = "dl_user_password";
	/**
	 * The key string is "cc_welcome_email", although the constant name says BCC, so lookups must
	 * use the string value shown here.
	 */
	public static final String BCC_WELCOME_EMAIL = "cc_welcome_email";
	public static final String DL_NOREPLY_EMAIL = "dl_noreply_email";

	public static final String GLOBAL_ADMIN_AUTH_ID = "global_admin_auth_id";
	public static final String USER_ADMIN_AUTH_ID = "user_admin_auth_id";
	
	public static final String USER_GUIDE_URL = "user_guide_url";
	public static final String USER_GUIDE_NAME_EXT = "user_guide_name_ext";
	
	public static final String RETRY_COUNT = "retry_count";
	public static final String THREAD_SLEEP = "thread_sleep";
	
	/**
	 * The key is plain "parent_id", unlike the other keys, which echo their constant names.
	 */
	public static final String AUTH_PARENT_ID = "parent_id";

	
	public static final String DEFAULT_TIM_ADMIN_USER = "admin@service.example"; 
	public static final String DEFAULT_TIM_ADMIN_PASSWORD = "CHANGE_ME";
	public static final String DEFAULT_AUTHORITY_USER_STAMP = "DIRECT LINK";
	public static final String DEFAULT_DL_USER_PASSWORD = "********";
	public static final String DEFAULT_BCC_WELCOME_EMAIL = "info@service.example";
	public static final String DEFAULT_DL_NOREPLY_EMAIL ="noreply@service.example";
	public static final int DEFAULT_GLOBAL_ADMIN_AUTH_ID = 58;
	public static final int DEFAULT_USER_ADMIN_AUTH_ID = 59;
	public static final String DEFAULT_USER_GUIDE_URL = "http://guides.example/UserGuides/UserGuide/";
	/**
	 * The default extension includes a trailing newline character after ".pdf".
	 */
	public static final String DEFAULT_USER_GUIDE_NAME_EXT = ".pdf\n";
	
	public static final int DEFAULT_RETRY_COUNT = 5;
	public static final int DEFAULT_THREAD_SLEEP= 500;
	
	public static final int DEFAULT_AUTH_PARENT_ID = 56;
}
