/*
 * Uploads one local file per call to a host, port, account and folder fixed at construction.
 * uploadFile opens a new client, checks the greeting, logs in, changes folder, sets binary and
 * passive mode, and stores the file. When the flag is on, it stores the file under a .tmp name and
 * then renames it. Each failing step throws its own FTPException, and the connection is closed at
 * the end either way.
 */
package se.brarafen.cisp.postalserviceorderhandling.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.log4j.Logger;

/**
 * Uploads files to a folder of an FTP server (TFS), in binary mode and passive mode. With
 * uploadWithTemporaryName the file is stored under a temporary name first and renamed when it is
 * complete, so that the receiver never picks up half a file.
 */
public class FTPUploader {

	private static final Logger log = Logger.getLogger(FTPUploader.class);

	private static final String TEMPORARY_SUFFIX = ".tmp";

	private final String serverIp;
	private final int port;
	private final String user;
	private final String password;
	private final String remoteDir;
	private boolean uploadWithTemporaryName = true;

	public FTPUploader(String serverIp, int port, String user, String password, String remoteDir) {
		this.serverIp = serverIp;
		this.port = port;
		this.user = user;
		this.password = password;
		this.remoteDir = remoteDir;
	}

	public void setUploadWithTemporaryName(boolean uploadWithTemporaryName) {
		this.uploadWithTemporaryName = uploadWithTemporaryName;
	}

	public void uploadFile(File file) throws FTPException {
		FTPClient ftp = new FTPClient();
		try {
			try {
				ftp.connect(serverIp, port);
			} catch (SocketException exc) {
				throw FTPException.couldNotConnectToServer(serverIp, port, exc);
			}
			// The || short-circuits, so login is tried only after a positive greeting. Either
			// failure is reported as an invalid login.
			if (!FTPReply.isPositiveCompletion(ftp.getReplyCode()) || !ftp.login(user, password)) {
				throw FTPException.invalidLogin(user, serverIp, port);
			}
			if (!ftp.changeWorkingDirectory(remoteDir)) {
				throw FTPException.couldNotSwitchToRemoteDirectory(remoteDir);
			}
			ftp.setFileType(FTP.BINARY_FILE_TYPE);
			ftp.enterLocalPassiveMode();
			String name = file.getName();
			// Example: with the flag on, report.xml is stored as report.xml.tmp and then renamed
			// to report.xml below.
			String storeName = uploadWithTemporaryName ? name + TEMPORARY_SUFFIX : name;
			InputStream in = new FileInputStream(file);
			try {
				if (!ftp.storeFile(storeName, in)) {
					throw FTPException.couldNotUploadFile();
				}
			} finally {
				in.close();
			}
			if (uploadWithTemporaryName && !ftp.rename(storeName, name)) {
				throw FTPException.couldNotRenameRemoteFile(storeName, name);
			}
			log.info("Uploaded '" + file.getAbsolutePath() + "' to ftp://" + serverIp + ":" + port + "/" + remoteDir + "/" + name);
			ftp.logout();
		} catch (IOException exc) {
			// FileNotFoundException from opening the local file is also an IOException, so it ends
			// up here as a communication error.
			throw FTPException.couldNotCommunicateWithFTPServer(serverIp, port, exc);
		} finally {
			// Errors from disconnect are swallowed so that they cannot replace an exception
			// already on its way out.
			if (ftp.isConnected()) {
				try {
					ftp.disconnect();
				} catch (IOException exc) {
					// best effort
				}
			}
		}
	}
}
