/*
 * Defines the FTP error codes, each holding a MessageFormat pattern whose numbered placeholders
 * are filled by toMessage. The FTPException factories choose a code and pass its arguments in
 * placeholder order.
 */
package se.brarafen.cisp.postalserviceorderhandling.util;

import java.text.MessageFormat;

public enum ErrorCode {

	/*
	 * FTP error codes
	 */
	FTP_001("Failed to create temporary file {0}"), 
	FTP_002("Failed to create temporary directory {0}"), 
	FTP_003("Directory {0} does not exist and could not be created"), 
	FTP_004("Failed to move file {0} to directory {1}"), 
	FTP_100("Failed to upload file to FTP server"),
	FTP_101("Invalid user ({0}) or password when connecting to ftp server @{1}:{2}"),
	FTP_102("Could not connect to FTP server @{0}:{1}"),
	FTP_103("Could not communicate with FTP server @{0}:{1}"),
	FTP_104("Failed to switch ftp remote directory to {0}"),
	FTP_105("Failed to rename remote file {0} to {1}"),
	FTP_106("Failed to rename file {0} to {1}"),
	;

	private String msg;

	private ErrorCode(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}

	/**
	 * Arguments fill placeholders by index, so FTP_004 with "a.txt" and "/out" gives "Failed to
	 * move file a.txt to directory /out". A malformed pattern's IllegalArgumentException is
	 * rethrown unchecked.
	 */
	public String toMessage(Object... parameters) {
		try {
			return MessageFormat.format(msg, parameters);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e);
		}
	}

}
