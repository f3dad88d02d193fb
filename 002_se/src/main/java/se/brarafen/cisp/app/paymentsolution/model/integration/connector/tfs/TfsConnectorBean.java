/*
 * Uploads one local file to an FTP server and turns failures into admin alerts and a false result
 * rather than exceptions. ftpToTfs first builds a ConnectionConfiguration from four live
 * configuration values. If any value is missing or bad, it returns false without connecting.
 * Otherwise it connects, logs in, switches to active mode and stores the file. Any failure along
 * that path makes the result false. Both configuration and transfer errors go through
 * postAdminAlert, which logs the message and forwards it to the payment admin service.
 */
package se.brarafen.cisp.app.paymentsolution.model.integration.connector.tfs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.model.business.PaymentAdminServiceManagerLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationCommon;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.FileHandlerLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.FtpClientFactoryLocal;

/**
 * Defines the business logic for connection with TFS, at present just sending a file
 * by FTP.
 * 
 */

@Stateless(name = "TfsConnectorEJB")
public class TfsConnectorBean implements TfsConnectorLocal {

	/**
	 * Immutable holder for the connection settings, built anew from live configuration on each
	 * ftpToTfs call.
	 */
	private static class ConnectionConfiguration {

		private final String serverAddress;
		private final int serverPort;
		private final String userName;
		private final String password;

		private ConnectionConfiguration(final String serverAddress,
		                                final int serverPort,
		                                final String userName,
		                                final String password) {
			this.serverAddress = serverAddress;
			this.serverPort = serverPort;
			this.userName = userName;
			this.password = password;
		}

		public String getServerAddress() {

			return this.serverAddress;
		}

		public int getServerPort() {

			return this.serverPort;
		}

		public String getUserName() {

			return this.userName;
		}

		public String getPassword() {

			return this.password;
		}

		/**
		 * Reads address, port, user name and password in that order and stops at the first
		 * problem. A missing address, user name or password, or an unparsable port, posts an alert
		 * naming the configuration key and returns null, which ftpToTfs treats as failure.
		 */
		public static ConnectionConfiguration createConnectionConfiguration(
		                TfsConnectorBean parent) {

			final String serverAddress = parent.configuration.getLiveValue(
			                ConfigurationCommon.Key.TfsFtpServerAddress, null);
			if (serverAddress == null) {
				parent.postAdminAlert("No value for \""
				                + ConfigurationCommon.Key.TfsFtpServerAddress.getKey()
				                + "\" in configuration DB");
				return null;
			}

			// Only the port has a default: with no configured value it becomes "21", the standard
			// FTP control port.
			final String serverPortAsString = parent.configuration.getLiveValue(
			                ConfigurationCommon.Key.TfsFtpServerPort, "21");
			final int serverPort;
			try {
				serverPort = Integer.parseInt(serverPortAsString);
			} catch (Exception e) {
				parent.postAdminAlert("Got non-numeric value for \""
				                + ConfigurationCommon.Key.TfsFtpServerPort.getKey() + "\": "
				                + serverPortAsString + "\"");
				return null;
			}

			final String userName = parent.configuration.getLiveValue(
			                ConfigurationCommon.Key.TfsFtpServerUserName, null);
			if (userName == null) {
				parent.postAdminAlert("No value for \""
				                + ConfigurationCommon.Key.TfsFtpServerUserName.getKey()
				                + "\" in configuration DB");
				return null;
			}

			final String password = parent.configuration.getLiveValue(
			                ConfigurationCommon.Key.TfsFtpServerPassword, null);
			if (password == null) {
				parent.postAdminAlert("No value for \""
				                + ConfigurationCommon.Key.TfsFtpServerPassword.getKey()
				                + "\" in configuration DB");
				return null;
			}

			return new ConnectionConfiguration(serverAddress, serverPort, userName,
			                password);
		}
	};

	protected static final String ADMIN_ALERT_SOURCE =
	                "TFS/SAP FTP file transfer module";

	private static final Logger LOGGER = Logger.getLogger(TfsConnectorBean.class);

	@EJB
	protected ConfigurationLocal configuration;

	@EJB
	protected FtpClientFactoryLocal ftpClientFactory;

	@EJB
	protected FileHandlerLocal fileHandler;

	@EJB
	protected PaymentAdminServiceManagerLocal paymentAdminServiceManager;

	@Override
	public boolean ftpToTfs(final File file) {

		final ConnectionConfiguration connectionConfiguration =
		                ConnectionConfiguration.createConnectionConfiguration(this);

		if (connectionConfiguration == null) {
			return false;
		}

		boolean success = true;

		FTPClient ftpClient = ftpClientFactory.createFtpClient();

		InputStream fileInputStream = null;

		try {

			ftpClient.connect(connectionConfiguration.getServerAddress(),
			                connectionConfiguration.getServerPort());

			// login reports rejection by returning false, so it is turned into an IOException to
			// share the single catch path.
			if (!ftpClient.login(connectionConfiguration.getUserName(),
			                connectionConfiguration.getPassword())) {
				throw new IOException("Unable to log in to TFS");
			}

			// Set after login and before the transfer; in active mode the server opens the data
			// connection back to this client.
			ftpClient.enterLocalActiveMode();
			fileInputStream = fileHandler.getFileInputStream(file);

			// Stored under the file's bare name, without its directory. storeFile signals failure
			// by returning false, so the server's reply text goes into the message.
			if (!ftpClient.storeFile(file.getName(), fileInputStream)) {
				throw new IOException(
				                "Error sending file to TFS (was able to log in though); Reply string: "
				                                + ftpClient.getReplyString());
			}
		} catch (Exception e) {

			postAdminAlert("Error communicating with TFS", e);
			success = false;
		} finally {

			// Failures while cleaning up do not affect the result
			try {
				// fileInputStream is still null when connect, login or the stream lookup failed;
				// that exception is swallowed like any other, and the nested finally still
				// attempts logout and disconnect.
				try {
					fileInputStream.close();
				} catch (Throwable e) {
				}
			} finally {
				try {
					ftpClient.logout();
				} catch (Throwable e) {
				}

				try {
					ftpClient.disconnect();
				} catch (Throwable e) {
				}
			}
		}
		return success;
	}

	private void postAdminAlert(final String description) {

		postAdminAlert(description, null);
	}

	/**
	 * Logs with the stack trace when one is given, then posts under ADMIN_ALERT_SOURCE with
	 * payment transaction id 0L, appending the throwable's string form directly after the
	 * description.
	 */
	private void postAdminAlert(final String description, final Throwable t) {
		if (t == null) {
			LOGGER.error(description);
		} else {
			LOGGER.error(description, t);
		}

		paymentAdminServiceManager.postAdminAlert(
		                TfsConnectorBean.ADMIN_ALERT_SOURCE, 0L,
		                description + (t == null ? "" : t));
	}
}
