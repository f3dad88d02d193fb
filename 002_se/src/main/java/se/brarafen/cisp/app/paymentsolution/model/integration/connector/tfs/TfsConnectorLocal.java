package se.brarafen.cisp.app.paymentsolution.model.integration.connector.tfs;

import java.io.File;

import javax.ejb.Local;

/**
 * The bean shown reports every failure as false rather than an exception.
 */
@Local
public interface TfsConnectorLocal {

	/**
	 * Sends a file to the TFS FTP server.
	 *
	 * @param file the file to send
	 * @return Whether the transfer succeeded
	 */
	boolean ftpToTfs(File file);

}
