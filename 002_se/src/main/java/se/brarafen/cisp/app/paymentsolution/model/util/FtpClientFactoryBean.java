/*
 * Hands out a new, unconnected FTPClient on every call, with its default, connect and data
 * timeouts all set to 30000 ms (30 s). The bean keeps no client, so each caller connects and
 * disconnects its own instance.
 */
package se.brarafen.cisp.app.paymentsolution.model.util;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.commons.net.ftp.FTPClient;

/**
 * Implementation of a factory for FTPClients
 */
@Stateless(name="FtpClientFactoryEJB")
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
public class FtpClientFactoryBean implements FtpClientFactoryLocal {
	
	// Timeout in milliseconds
	protected static final int DEFAULT_TIMEOUT_MILLISECONDS = 30000;
	/**
	 * The connect and data timeouts are both derived from the default, so changing the default
	 * changes all three.
	 */
	protected static final int CONNECT_TIMEOUT_MILLISECONDS = DEFAULT_TIMEOUT_MILLISECONDS;
	protected static final int DATA_TIMEOUT_MILLISECONDS = DEFAULT_TIMEOUT_MILLISECONDS;
	
	
	/**
	 * Constructor
	 */
	public FtpClientFactoryBean() {
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public FTPClient createFtpClient() {
		
		final FTPClient ftp = new FTPClient();
		ftp.setDefaultTimeout(DEFAULT_TIMEOUT_MILLISECONDS);
		ftp.setConnectTimeout(CONNECT_TIMEOUT_MILLISECONDS);
		ftp.setDataTimeout(DATA_TIMEOUT_MILLISECONDS);
		
		// The client is returned before any connection is made.
		return ftp;
		
	}

}
