/*
 * Defines string keys for the PSN TFS connection settings (host, port, user, password, mailbox,
 * sender, receiver, message type), plus one default value for each of those eight keys.
 */
package se.brarafen.cisp.addressvalidator.util;

public class ConfigConstants {
	/**
	 * Key strings are lowercase; the PWD and MSG_TYPE keys spell out password and message_type.
	 */
	public static final String PSN_TFS_HOST = "psn_tfs_host";
	public static final String PSN_TFS_PORT = "psn_tfs_port";
	public static final String PSN_TFS_USER = "psn_tfs_user";
	public static final String PSN_TFS_PWD = "psn_tfs_password";
	public static final String PSN_TFS_MAILBOX = "psn_tfs_mailbox";
	public static final String PSN_TFS_SENDER = "psn_tfs_sender";
	public static final String PSN_TFS_RECEIVER = "psn_tfs_receiver";
	public static final String PSN_TFS_MSG_TYPE = "psn_tfs_message_type";

	/**
	 * Every default is a String except the port, an int.
	 */
	public static final String DEFAULT_PSN_TFS_HOST = "transfer-server.example";
	public static final int DEFAULT_PSN_TFS_PORT = 21 ;
	public static final String DEFAULT_PSN_TFS_USER = "demo_account";
	public static final String DEFAULT_PSN_TFS_PWD = "CHANGE_ME";
	public static final String DEFAULT_PSN_TFS_MAILBOX = "demo_account";
	public static final String DEFAULT_PSN_TFS_SENDER = "ADRESSTVATT";
	public static final String DEFAULT_PSN_TFS_RECEIVER = "0000000000;30"; // PNS, ASID
	public static final String DEFAULT_PSN_TFS_MSG_TYPE = "ADRESSTVATT";
}
