/*
 * FTP client for TFS, built on one Apache Commons Net FTPClient that every method shares.
 * transferFile and transferData open their own connection with the credentials they are given and
 * disconnect after a successful upload. retrieveFile, deleteFile and hasMoreFiles go through
 * connectAndLogin, which reuses an open session, so passing stayConnected = true lets a retrieve
 * be followed by a delete on the same login. After each FTP step, confirmReply checks the last
 * reply code; on failure it disconnects and throws FileTransferException.
 */
package se.brarafen.cisp.addressvalidator.integration;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketException;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.log4j.Logger;

public class TFSClient {

    private final Logger log = Logger.getLogger(TFSClient.class);
    /**
     * Marks an unread file: retrieveFile matches names that start with this prefix plus the
     * requested name, and hasMoreFiles treats the same & as a sign of a non-empty mailbox.
     */
    private final String TFS_UNREAD_FILE_PREFIX = "&";
    private String host;
    private int port;
    /**
     * Used only by connectAndLogin; the upload methods log in with the credentials passed to them
     * instead.
     */
    private final String userid;
    private final String pwd;

    FTPClient ftp = new FTPClient();

    public TFSClient(String host, int port, String userid, String pwd) {
        this.host = host;
        this.port = port;
        this.userid = userid;
        this.pwd = pwd;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * all-in-one method to send a file to TFS
     *
     * @param file
     * @param userid
     * @param pwd
     * @return
     * @throws FileTransferException
     */
    public boolean transferFile(File file, String userid, String pwd) throws FileTransferException {
        boolean resp = true; //default
        try {
            // Connects without checking isConnected, unlike connectAndLogin; confirmReply then
            // checks the server's greeting reply code.
            ftp.connect(host, port);
            confirmReply(true);

            resp = ftp.login(userid, pwd);
            confirmReply(resp);

            FileInputStream fis = new FileInputStream(file);
            // If switching to binary fails, the failure is only logged and the upload continues in
            // the server's current transfer type.
            try {
                ftp.setFileType(FTP.BINARY_FILE_TYPE);
            } catch (IOException e) {
                log.debug("Could not set Binary Mode", e);
            }
            try {
                // The remote name is the local file's bare name, without its directory.
                resp = ftp.storeFile(file.getName(), fis);
                confirmReply(resp);
            } finally {
                fis.close();
            }
            confirmReply(resp);
            ftp.disconnect();
            return resp;
        } catch (IOException e) {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException ex) {
                    log.debug("Could not disconnect from tfs", ex);
                }
            }
            String msg = e.getMessage();
            if (null == msg) {
                msg = "Could not send file.";
            }
            throw new FileTransferException(e, msg, ResponseMessage.ERROR);
        }
    }

    /**
     * all-in-one method to send a file to TFS
     *
     * @param fileName name of the file on TFS
     * @param data
     * @param userid
     * @param pwd
     * @return
     * @throws FileTransferException
     */
    public boolean transferData(String fileName, byte[] data, String userid, String pwd) throws FileTransferException {
        boolean resp = true; //default
        try {
            ftp.connect(host, port);
            confirmReply(true);

            resp = ftp.login(userid, pwd);
            confirmReply(resp);

            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            try {
                ftp.setFileType(FTP.BINARY_FILE_TYPE);
            } catch (IOException e) {
                log.debug("Could not set Binary Mode", e);
            }
            // The remote name is the fileName argument; TFSServiceBean passes the file's
            // getFilename().
            resp = ftp.storeFile(fileName, bais);
            confirmReply(resp);
            bais.close();
            confirmReply(resp);
            ftp.disconnect();
            return resp;
        } catch (IOException e) {
            String msg = e.getMessage();
            if (null == msg) {
                msg = "Could not send file.";
            }
            throw new FileTransferException(e, msg, ResponseMessage.ERROR);
        }
    }

    public String retrieveFile(OutputStream os, String tfsFileName, boolean stayConnected)
            throws FileTransferException, FileNotFoundException {
        boolean resp = true; //default
        try {
            connectAndLogin(); // log on to TFS etc

            try {
                ftp.setFileType(FTP.BINARY_FILE_TYPE);
            } catch (IOException e) {
                log.debug("Could not set Binary Mode", e);
            }

            // listNames returns null when the listing fails; that case disconnects and throws
            // instead of treating the box as empty.
            String[] fileNames = ftp.listNames();
            if (fileNames == null) {
                disconnect();
                throw new FileTransferException("Could not list files on tfs.", ResponseMessage.ERROR);
            }
            // check if no name in list starts with &. if no = tfs is empty.
            for (int i = 0; i < fileNames.length; i++) {
                // The first listed name that starts with & plus tfsFileName wins. Example: with
                // tfsFileName box and the listing [box, &box1], box is skipped and &box1 is
                // retrieved into os; the method returns &box1, which can then be passed to
                // deleteFile.
                if (fileNames[i].startsWith(TFS_UNREAD_FILE_PREFIX + tfsFileName)) {
                    // Writes the file contents into os, which this method never closes; the caller
                    // owns it.
                    resp = ftp.retrieveFile(fileNames[i], os);
                    confirmReply(resp);
                    // With stayConnected, the session stays open, so deleteFile can remove the
                    // returned name without logging in again.
                    if (!stayConnected) {
                        disconnect();
                    }
                    return fileNames[i];
                } else if (fileNames[i].startsWith(TFS_UNREAD_FILE_PREFIX + tfsFileName)) {
                    log.debug("No new message in " + tfsFileName);
                    ftp.disconnect();
                    return null; // no file available
                }
            }
            log.debug(tfsFileName + " is empty");
            ftp.disconnect();
            return null;

        } catch (IOException e) {
            String msg = e.getMessage();
            if (null == msg) {
                msg = "Could not retreive file tfsFileName from tfs.";
            }
            throw new FileTransferException(e, msg, ResponseMessage.ERROR);
        }
    }

    /**
     *
     * @param fileName
     * @param stayConnected
     * @return
     * @throws SocketException
     * @throws FileTransferException
     * @throws IOException
     */
    public boolean deleteFile(String fileName, boolean stayConnected) throws SocketException, FileTransferException, IOException {
        // Reuses an existing session. A non-positive reply to the delete, such as 550, disconnects
        // and throws through confirmReply.
        connectAndLogin(); // log on to TFS etc

        boolean resp = ftp.deleteFile(fileName);
        confirmReply(resp);
        if (stayConnected) {
            return resp;
        } else {
            disconnect();
            return resp;
        }
    }

    /**
     *
     * @param mailbox
     * @param stayConnected
     * @return
     * @throws SocketException
     * @throws FileTransferException
     * @throws IOException
     * @throws FileNotFoundException
     */
    public boolean hasMoreFiles(String mailbox, boolean stayConnected) throws SocketException, FileTransferException, IOException {
        // The mailbox state is read from the listed name: the bare name means no unread files, and
        // & plus the name means unread files are waiting.
        String emptyMailbox = mailbox;
        String nonEmptyMailbox = "&" + mailbox;

        connectAndLogin(); // log on to TFS etc

        String[] names = ftp.listNames();
        if (names == null) {
            disconnect();
            throw new FileTransferException("Could not list mailboxes on tfs.", ResponseMessage.ERROR);
        }
        // The first name that matches either form decides. Example: with mailbox box and the
        // listing [other, &box], other is skipped; &box does not start with box, so it falls to
        // the else branch and returns true.
        for (String fileName : names) {
            if (fileName.startsWith(emptyMailbox)) {
                log.debug("No new files in mailbox - returning false");
                if (!stayConnected) {
                    disconnect();
                }
                return false; // we found the mailbox but no new files
            } else {

                log.debug("checking if more files exists in mailbox.");
                if (fileName.startsWith(nonEmptyMailbox)) {
                    log.debug("it did - returning true.");
                    if (!stayConnected) {
                        disconnect();
                    }
                    return true; //means there is unread messages in the mailbox
                }
            }
        }
        // If neither form is listed, the mailbox is treated as missing: the session is closed and
        // FileNotFoundException is thrown.
        log.error("Could not find mailbox " + mailbox);
        disconnect();
        throw new FileNotFoundException("Could not find mailbox " + mailbox);
    }

    public void disconnect() throws IOException {
        ftp.disconnect();

    }

    private void connectAndLogin() throws FileTransferException, SocketException, IOException {
        // Skipped when a session is already open, so changes to host or port take effect only
        // after a disconnect.
        if (!ftp.isConnected()) {
            log.debug("Connecting to tfs at " + host + "...");
            boolean resp = true; //default
            ftp.connect(host, port);
            confirmReply(resp);

            log.debug("Connected.");
            log.debug("Attempting to log in as '" + userid + "'...");
            resp = ftp.login(userid, pwd);
            confirmReply(resp);

            log.debug("Successfully logged in as '" + userid + "' at " + host + "!");
        }
    }

    /**
     * The resp flag is not consulted; only the last reply code decides. On failure it disconnects
     * before throwing. An IOException here is logged and rethrown as a FileTransferException.
     */
    private void confirmReply(boolean resp) throws FileTransferException {
        try {
            String replyString = ftp.getReplyString();
            // isPositiveCompletion accepts reply codes 200 to 299. After a login, 230 passes and
            // is logged, while 530 disconnects and throws ERROR carrying the server's reply text.
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
                String msg = ftp.getReplyString();

                ftp.disconnect();

                if (null == msg) {
                    throw new FileTransferException("Unexpected error", ResponseMessage.UNKNOWN_ERROR);
                }

                throw new FileTransferException(msg, ResponseMessage.ERROR);
            } else {
                log.debug("tfs replyMsg = " + replyString);
            }
        } catch (IOException e) {
            log.error("Error when confirming reply from TFS: " + e.getLocalizedMessage());
            throw new FileTransferException(e, "Error when confirming reply from TFS", ResponseMessage.ERROR);
        }
    }
}
