/*
 * Checked exception for FTP failures, created only through static factories that pair an ErrorCode
 * with its placeholder values and, for some, the underlying cause. The private constructors format
 * the message once at construction through ErrorCode.toMessage.
 */
package se.brarafen.cisp.postalserviceorderhandling.util;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;

public class FTPException extends Exception {
	
	private static final long serialVersionUID = 8111458253354281010L;


	private FTPException(ErrorCode code, String... parameters) {
		// The cast passes the strings as the varargs array itself rather than as one nested
		// element, so each string fills its own placeholder.
		super(code.toMessage((Object[])parameters));
	}

	private FTPException(ErrorCode errorCode, Throwable cause, String... parameters) {
		super(errorCode.toMessage((Object[]) parameters), cause);
	}

	public static final FTPException couldNotCreateTempFile(File f) {
		return new FTPException(ErrorCode.FTP_001, f.getAbsolutePath());
	}

	public static final FTPException couldNotCreateTempDirectory(File dir) {
		return new FTPException(ErrorCode.FTP_002, dir.getAbsolutePath());
	}

	
	/**
	 * Same message as the overload above, but keeps the IOException as the cause for its stack
	 * trace.
	 */
	public static final FTPException couldNotCreateTempFile(File f, IOException e) {
		return new FTPException(ErrorCode.FTP_001, e, f.getAbsolutePath());
	}
	
	

	/**
	 * FTP_100 has no placeholders, so only the cause is supplied; the Exception argument selects
	 * the cause-taking constructor.
	 */
	public static final FTPException couldNotUploadFile(Exception e) {
		return new FTPException(ErrorCode.FTP_100, e);
	}

	public static final FTPException couldNotUploadFile() {
		return new FTPException(ErrorCode.FTP_100);
	}

	public static final FTPException couldNotRenameRemoteFile(String from, String to) {
		return new FTPException(ErrorCode.FTP_105, from, to);
	}

	public static final FTPException invalidLogin(String user, String serverIp, int port) {
		// The port is passed as a string so MessageFormat prints it verbatim, e.g. 2121 instead of
		// a locale-grouped "2,121".
		return new FTPException(ErrorCode.FTP_101,user,serverIp,String.valueOf(port));
	}

	/**
	 * Keeps the SocketException from the connect attempt as the cause.
	 */
	public static final FTPException couldNotConnectToServer(String serverIp, int port, SocketException e) {
		return new FTPException(ErrorCode.FTP_102, e, serverIp, String.valueOf(port));
	}
	
	public static final FTPException couldNotCommunicateWithFTPServer(String serverIp, int port,IOException e) {
		return new FTPException(ErrorCode.FTP_103, e, serverIp, String.valueOf(port));
	}
	
	public static final FTPException couldNotSwitchToRemoteDirectory(String remoteDir) {
		return new FTPException(ErrorCode.FTP_104, remoteDir);
	}

}
