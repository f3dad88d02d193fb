package se.brarafen.cisp.app.paymentsolution.model.util;

import javax.ejb.Local;

import org.apache.commons.net.ftp.FTPClient;

/**
 * Interface for the factory of FTPClients
 */
@Local
public interface FtpClientFactoryLocal {
	
	/**
	 * Create a new FTPClient
	 * 
	 * @return The FTPClient
	 */
	FTPClient createFtpClient();

}
