/*
 * Stateless local EJB that uploads an AddressValidatorFile to TFS. On each call it reads the
 * connection and header settings from the injected configuration service into a
 * ConnectionConfiguration. It then wraps the file bytes in a TFSFile with that sender, receiver
 * and message type, and hands the header-prefixed bytes to a new TFSClient, which is disconnected
 * in a finally block.
 */
package se.brarafen.cisp.addressvalidator.integration;

import java.io.IOException;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

import se.brarafen.cisp.addressvalidator.domain.valueobject.AddressValidatorFile;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;

@Stateless
@Local(TFSServiceBeanLocalI.class)
public class TFSServiceBean implements TFSServiceBeanLocalI
{
	@EJB
	private ConfigurationServiceRemoteI cs;
	private static final Logger log = Logger.getLogger(TFSServiceBean.class);

	/**
	 * Plain holder for one call's settings. It is built only through getConnectionConfiguration
	 * and is not kept between calls.
	 */
	private static class ConnectionConfiguration
	{
		String host;
		String user;
		String password;
		String mailbox;
		private String messageType;
		private String sender;
		private String receiver;
		int port;

		private ConnectionConfiguration(String host, int port, String user, String password,
				String mailbox, String sender, String receiver, String messageType)
		{
			this.host = host;
			this.port = port;
			this.user = user;
			this.password = password;
			this.mailbox = mailbox;
			setSender(sender);
			setReceiver(receiver);
			setMessageType(messageType);
		}

		/**
		 * Reads every key from the ADRESSTVATT group, passing a literal with each key. Nothing is
		 * cached, so each send sees the configuration as it currently stands.
		 */
		public static ConnectionConfiguration getConnectionConfiguration(TFSServiceBean tfsBean)
		{
			String host = "";
			String user = "";
			String password = "";
			String mailbox = "";
			String sender = "";
			String receiver = "";
			String messageType = "";
			int port = 0;

			host = tfsBean.getConfigBean().getString("ADRESSTVATT", "psn_tfs_host", "tfs.example");
			port = tfsBean.getConfigBean().getInteger("ADRESSTVATT", "psn_tfs_port", 21);
			user = tfsBean.getConfigBean().getString("ADRESSTVATT", "psn_tfs_user", "adresstvatt_test");
			password = tfsBean.getConfigBean().getString("ADRESSTVATT", "psn_tfs_password", "PASSWORD_PLACEHOLDER");
			mailbox = tfsBean.getConfigBean().getString("ADRESSTVATT", "psn_tfs_mailbox", "adresstvatt_test");
			sender = tfsBean.getConfigBean().getString("ADRESSTVATT", "psn_tfs_sender", "ADRESSTVATT");
			receiver = tfsBean.getConfigBean().getString("ADRESSTVATT", "psn_tfs_receiver", "5550000000;30");
			messageType = tfsBean.getConfigBean().getString("ADRESSTVATT", "psn_tfs_message_type", "ADRESSTVATT");

			return new ConnectionConfiguration(host, port, user, password, mailbox, sender, receiver, messageType);
		}

		public String getUser()
		{
			return user;
		}

		public String getPassword()
		{
			return password;
		}

		public String getHost()
		{
			return host;
		}

		public int getPort()
		{
			return port;
		}

		public String getMailbox()
		{
			return mailbox;
		}

		public void setReceiver(String receiver)
		{
			this.receiver = receiver;
		}

		public String getReceiver()
		{
			return receiver;
		}

		public void setSender(String sender)
		{
			this.sender = sender;
		}

		public String getSender()
		{
			return sender;
		}

		public void setMessageType(String messageType)
		{
			this.messageType = messageType;
		}

		public String getMessageType()
		{
			return messageType;
		}

	}

	@Override
	public void sendFileToTFS(final AddressValidatorFile file) throws FileTransferException,
			IOException
	{

		final ConnectionConfiguration cc = ConnectionConfiguration
				.getConnectionConfiguration(this);

		// The log line lists host, port, user, sender, receiver and message type, but leaves out
		// the password.
		String message = "Logging on to TFS" + ":Host: " + cc.getHost() + "\n" + "Port: "
				+ cc.getPort() + "\n" + "User: " + cc.getUser() + "\n" + "Sender: "
				+ cc.getSender() + "\n" + "Receiver: " + cc.getReceiver() + "\n" + "MessageType: "
				+ cc.getMessageType();

		log.debug(message);

		// TFSFile prepends the header when it is constructed, so getRawData below already holds
		// the header plus the file bytes.
		final TFSFile tfsFile = new TFSFile(cc.getSender(), cc.getReceiver(), cc.getMessageType(),
				file.getData());

		final TFSClient tfsClient = new TFSClient(cc.getHost(), cc.getPort(), cc.getUser(),
				cc.getPassword());

		log.debug("Created TFS client successfully");

		try
		{
			// The remote name is the file's own name. The credentials are passed again because
			// transferData logs in with its parameters, not with the constructor's.
			tfsClient.transferData(file.getFilename(), tfsFile.getRawData(), cc.getUser(), cc.getPassword());

			// Logged only after transferData returns, so a failed transfer never reaches this
			// line.
			log.debug("Transfering file: " + file.getFilename() + ", size " + tfsFile.getRawData().length);
		}
		finally
		{
			// Runs after success, when transferData has already disconnected, and after failure,
			// when it closes whatever transferData left open.
			tfsClient.disconnect();
		}
	}

	/**
	 * Lets the static ConnectionConfiguration factory reach the injected configuration service.
	 */
	public ConfigurationServiceRemoteI getConfigBean()
	{
		return cs;
	}
}
