package se.brarafen.cisp.app.paymentsolution.transport.ftp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketException;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.exception.FileTransferException;

/**
 * Class used as client to TFS.
 * Instances share one ftp connection and are not thread-safe; either synchronize on the instance
 * or create one client per request.
 */
public class TFSClient {
	/**
	 * Marks an unread file. A listing entry of "&" plus the name means the mailbox holds a new
	 * file, and the bare name means it exists with nothing new, e.g. "&1234.xml" versus
	 * "1234.xml".
	 */
	final static String TFS_UNREAD_FILE_PREFIX = "&";

	
	// Class members ..........................................................
	
	/**
	 * The tfs host
	 */
	private String host;
	
	/**
	 * The tfs port
	 */
	private int port;
	
	/**
	 * The tfs user id to login to tfs
	 */
	private final String userid;
	
	/**
	 * The tfs password to login to tfs
	 */
	private final String pwd;

	/**
	 * Logger for log output
	 */
	private final Logger log = Logger.getLogger(TFSClient.class);
	
	/**
	 * The ftp client
	 */
	FTPClient ftp = new FTPClient();
	

	// Public methods .........................................................

	/**
	 * Constructor.
	 * @param host The tfs host
	 * @param port The tfs port
	 * @param userid The tfs user id to login to tfs
	 * @param pwd The tfs password to login to tfs
	 */
	public TFSClient(String host, int port, String userid, String pwd) {
		this.host = host;
		this.port = port;
		this.userid = userid;
		this.pwd = pwd;
	}

	/**
	 * Setter for host 
	 * @param host 
	 */
	public void setHost(String host) {
		// Takes effect only on the next connect. An open connection keeps its old host and port
		// because connectAndLogin skips connecting while connected.
		this.host = host;
	}

	/**
	 * Setter for port 
	 * @param port
	 */
	public void setPort(int port) {
		this.port = port;
	}



	/**
	 * Will transfer the supplied file to TFS.
	 * This method connects, logs in and disconnects the tfs connection itself.
	 * @param file The file to transfer
	 * @param tfsUserId The user Id to use to connect to TFS
	 * @param tfsPwd The password to use to connect to TFS
	 * @throws FileTransferException If filetransfer fails
	 * @return Returns true on succuessfull transfer
	 */
	public boolean transferFile(File file, String tfsUserId, String tfsPwd) throws FileTransferException {
		// Logs in with the supplied credentials, not the userid and pwd given to the constructor.
		// tfsPwd is not checked for being empty.
		boolean resp = true;
		try {
			if(file == null) {
				String msg = "File must be specified when connecting to TFS (NOT null)"; 
				log.error(msg);
				throw new FileTransferException(msg, ResponseMessage.Error);
			} 

			if(isEmpty(tfsUserId)) {
				String msg = "User id must be specified when connecting to TFS"; 
				log.error(msg);
				throw new FileTransferException(msg, ResponseMessage.Error);
			} 

			if(isEmpty(host)) {
				String msg = "Host must be specified when connecting to TFS"; 
				log.error(msg);
				throw new FileTransferException(msg, ResponseMessage.Error);
			}


			// Each step is followed by confirmReply, which disconnects and throws on any non-2xx
			// reply, so later steps run only after a positive reply.
			ftp.connect(host, port);
			confirmReply();

			resp = ftp.login(tfsUserId, tfsPwd);
			confirmReply();

			FileInputStream fis = new FileInputStream(file);
			try {
				resp = ftp.storeFile(file.getName(), fis);
				confirmReply();
			} finally {
				fis.close();
			}
			confirmReply();
			ftp.disconnect();

			// Carries the storeFile result, because a failing reply has already thrown above.
			return resp;
		} catch(IOException e) {
			if(ftp.isConnected()) {
				try {
					ftp.disconnect();
				} catch(IOException de) {
					log.warn("Could not disconnect from tfs.", de);
				}
			}
			String msg = e.getMessage();
			// IOException messages may be null, so a fixed text keeps the thrown exception from
			// having no message.
			if(null == msg) {
				msg = "Could not send file.";
			}
			throw new FileTransferException(e, msg, ResponseMessage.Error);
		}
	}

	/**
	 * Returns whether str is null or empty.
	 * @param str The string to check.
	 * @return true if str == null || str == ""
	 */
	private static boolean isEmpty(String str) {
		// Whitespace-only strings count as non-empty.
		return (str==null) || (str.length()==0);
	}

	/**
	 * Will retrieve the file with the tfsFileName from tfs via the FTP connection.
	 * @param os The ouput stream to write to.
	 * @param tfsFileName The name of the file in TFS, without the unread prefix.
	 * @param stayconnected Whether to keep the connection open after a file has been retrieved
	 * @return The fileName with which thf file was stored on tfs (including any tfs prefix), or null if there was no new file.
	 * @throws FileTransferException
	 * @throws FileNotFoundException
	 */
	public String retrieveFile(OutputStream os, String tfsFileName, boolean stayconnected) throws FileTransferException, FileNotFoundException {
		try {
			if(isEmpty(tfsFileName)) {
				String msg = "Tfs file name must be specified when calling retrieveFile"; 
				log.error(msg);
				throw new FileTransferException(msg, ResponseMessage.Error);
			}

			if(os == null) {
				String msg = "OutputStream must be specified when calling retrieveFile (NOT null)"; 
				log.error(msg);
				throw new FileTransferException(msg, ResponseMessage.Error);
			}

			// Reuses an open session, so a prior call with stayconnected true continues under the
			// same login.
			connectAndLogin();

			String[] fileNames = ftp.listNames();
			if (fileNames == null) {
				disconnect();
				throw new FileTransferException("Could not list files on tfs.", ResponseMessage.Error);
			}
			for (int i = 0; i < fileNames.length; i++) {
				// The unread check comes first. Matching is by prefix, so "12" also matches
				// "&123.xml", and the first hit in listing order decides.
				if (fileNames[i].startsWith(TFS_UNREAD_FILE_PREFIX + tfsFileName)) {
					ftp.retrieveFile(fileNames[i], os);
					confirmReply();
					if (!stayconnected) {
						// Keeping the connection lets a caller pass the returned name, prefix
						// included, straight to deleteFile in the same session.
						disconnect();
					}
					return fileNames[i];
				} else if(fileNames[i].startsWith(tfsFileName)) {
					log.info("No new message in '" + tfsFileName + "'.");
					// A bare name means the mailbox exists but holds nothing new. This disconnects
					// even when stayconnected is true.
					ftp.disconnect();
					return null;
				}
			}
			log.info("'" + tfsFileName + "' not found.");

			// Not found also returns null; only the log tells it apart from "no new file".
			ftp.disconnect();
			return null;
		} catch (IOException e) {
			String msg = e.getMessage();
			if(null == msg) {
				msg = "Could not retreive file tfsFileName from tfs.";
			}
			throw new FileTransferException(e, msg, ResponseMessage.Error);
		}
	}


	/**
	 * Removes the tfs file with the given tfsFileName from tfs.
	 * @note tfsFileName should include any prefix used by tfs, ie '&1234.xml'
	 * @param tfsFileName The name of the file to be removed, complete with any prefix used by tfs
	 * @param stayconnected Whether to keep the connection open after the removal
	 * @return true on successfull remove
	 * @throws SocketException
	 * @throws FileTransferException
	 * @throws IOException
	 */
	public boolean deleteFile(String tfsFileName, boolean stayconnected) throws SocketException, FileTransferException, IOException {
		if(isEmpty(tfsFileName)) {
			String msg = "Tfs file name must be specified when calling deleteFile"; 
			log.error(msg);
			throw new FileTransferException(msg, ResponseMessage.Error);
		}

		boolean resp = false;
		connectAndLogin();
		// For an unread file, tfsFileName must carry the "&" prefix, as returned by retrieveFile.
		resp = ftp.deleteFile(tfsFileName);
		confirmReply();
		if (!stayconnected) {
			disconnect();
		}
		return resp;
	}

	/**
	 * Will return true if there are more files in mailbox specified by mailBoxName.
	 * @param mailBoxName The name of the mailbox to search for more unread files.
	 * @param stayconnected Whether to keep the connection open when the mailbox was found
	 * @return boolean value
	 * @throws SocketException
	 * @throws FileTransferException
	 * @throws IOException
	 */
	public boolean hasMoreFiles(String mailBoxName, boolean stayconnected) throws SocketException, FileTransferException, IOException {

		if(isEmpty(mailBoxName)) {
			String msg = "Tfs mail box must be specified when calling hasMoreFiles"; 
			log.error(msg);
			throw new FileTransferException(msg, ResponseMessage.Error);
		}

		// check if more files exists.
		final String emptyMailbox = mailBoxName;
		final String nonEmptyMailbox = TFS_UNREAD_FILE_PREFIX + mailBoxName;
		connectAndLogin();
		String[] names = ftp.listNames();
		if (names == null) {
			disconnect();
			throw new FileTransferException("Could not list mailboxes on tfs.", ResponseMessage.Error);
		}
		for (String fileName : names) {
			// The bare name is tested first. A bare match answers false and an "&" match answers
			// true, both matched by prefix as in retrieveFile.
			if (fileName.startsWith(emptyMailbox)) {
				log.debug("No new files in mailbox - returning false");
				if (!stayconnected) {
					disconnect();
				}
				return false;
			} else {
				log.debug("checking if more files exists in mailbox.");
				if (fileName.startsWith(nonEmptyMailbox)) {
					log.debug("it did - returning true.");
					if (!stayconnected) {
						disconnect();
					}
					return true;
				}
			}
		}
		String msg = "Could not find mailbox '" + mailBoxName + "'.";
		log.error(msg);
		// Disconnects regardless of stayconnected before throwing. FileNotFoundException is an
		// IOException, so callers catching IOException also receive it.
		disconnect();
		throw new FileNotFoundException(msg);
	}
	
	
	/**
	 * Disconnects tfs.
	 * @exception IOException
	 */
	public void disconnect() throws IOException {
		ftp.disconnect();
	}
	
	// Private methods ........................................................

	/**
	 * Connects and logs in to tfs unless already connected.
	 * @throws FileTransferException
	 * @throws SocketException
	 * @throws IOException
	 */
	private void connectAndLogin() throws FileTransferException, SocketException, IOException {
		// Host and userid are validated only when a new connection is needed.
		if(!ftp.isConnected()) {
			if(isEmpty(host)) {
				String msg = "Host must be specified when connecting to TFS"; 
				log.error(msg);
				throw new FileTransferException(msg, ResponseMessage.Error);
			}

			if(isEmpty(userid)) {
				String msg = "User id must be specified when connecting to TFS"; 
				log.error(msg);
				throw new FileTransferException(msg, ResponseMessage.Error);
			}

			log.info("Connecting to tfs at '" + host + "'...");
			ftp.connect(host, port);
			confirmReply();
			log.info("Connected.");

			log.info("Attempting to log in as '" + userid + "'...");
			// The boolean result is not used; the reply code checked next decides success.
			ftp.login(userid, pwd);
			confirmReply();
			log.info("Successfully logged in as '" + userid + "' at '" + host + "'!");
		}
	}
	
	
	/**
	 * Will confirm that the tfs reply was ok.
	 * If reply was not ok, the connection is closed and a FileTransferException will be thrown.
	 * @throws FileTransferException if the reply was not ok
	 */
	private void confirmReply() throws FileTransferException {
		try {
			// Read before the check only for the debug log below.
			String replyString = ftp.getReplyString();
			// Positive completion means a 2xx reply code.
			if(!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
				String msg = ftp.getReplyString();
				// Dropping the connection makes the next connectAndLogin open a fresh session
				// instead of reusing the failed one.
				ftp.disconnect();
				if(msg == null) {
					throw new FileTransferException("Unexpected error", ResponseMessage.UnknownError);
				} else {
					throw new FileTransferException(msg, ResponseMessage.Error);
				}
			}
			log.debug("tfs replyMsg = '" + replyString + "'.");
		} catch (IOException e) {
			e.printStackTrace();
			String msg = ftp.getReplyString();
			throw new FileTransferException(e, msg == null ? "Unexpected error" : msg, ResponseMessage.Error);
		}
	}
}
