/*
 * Stateless job that pulls up to two invoice settlement files from a TFS mailbox over FTP, checks
 * each against an XML schema and marks the listed invoices as paid in the payment database.
 * Connection settings come from the configuration service, and a missing value raises an admin
 * alert and ends the run with false before any connection is made. Each file is validated, parsed
 * by loadDB and matched to transactions in processPaidKlarnaTransactions, then saved to disk when
 * it is invalid, when loading failed or when the save flag is set, and finally deleted from TFS. A
 * failure with one file is alerted and the loop goes on, while a failure reaching the server ends
 * the run with false.
 */
package se.brarafen.cisp.app.paymentsolution.model.business.job;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.domain.StateChangeHistory;
import se.brarafen.cisp.app.paymentsolution.exception.FileTransferException;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.business.InvoiceSettlementParser;
import se.brarafen.cisp.app.paymentsolution.model.business.PaymentAdminServiceManagerLocal;
import se.brarafen.cisp.app.paymentsolution.model.integration.connector.invoicingprovider.ExternalInvoiceConnectorLocal;
import se.brarafen.cisp.app.paymentsolution.model.integration.persistence.PaymentSolutionManagerDAOLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationCommon;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationLocal;
import se.brarafen.cisp.app.paymentsolution.transport.ftp.TFSClient;

/**
 * 
 * Bean implementation of the invoice settlements processor (conforms to the
 * interfaces {@code ProcessInvoiceSettlementsRemote} and
 * {@code ProcessInvoiceSettlementsLocal}).
 * 
 * 
 * @see ProcessInvoiceSettlementsRemote
 * @see ProcessInvoiceSettlementsLocal
 * 
 * 
 */

@Stateless
public class ProcessInvoiceSettlementsBean implements ProcessInvoiceSettlementsRemote, ProcessInvoiceSettlementsLocal {

    private static final Logger log = Logger.getLogger(ProcessInvoiceSettlementsBean.class);

    /**
     * Only the part before the first dot is used as the mailbox, so this default becomes "betlos".
     */
    public static final String TFS_MAILBOX_DEFAULT = "betlos.se";

    /**
     * Caps how many files one call handles; any further files stay on TFS for the next call.
     */
    private static final int MAX_NUMBER_OF_FILES_TO_RETREIVE_FROM_TFS = 2;

    /**
     * File names are appended straight to the path, so this and any configured path must end with
     * a separator.
     */
    private static String DEFAULT_PATH = "./";

    /**
     * Classpath resource, compiled once per bean instance by the initializer below.
     */
    private static final String INVOICE_SETTLEMENT_SCHEMA_FILENAME = "xsd/InvoiceSettlement.xsd";

    private static final String INVOICE_SETTLEMENT_FILENAME = "InvoiceSettlement";

    /**
     * Source label sent with every admin alert raised here.
     */
    private static final String ADMIN_ALERT_SOURCE = "TFS/Klarna FTP file transfer module";

    @EJB
    protected ConfigurationLocal configuration;

    @EJB
    private PaymentAdminServiceManagerLocal paymentAdminServiceManager;

    @EJB
    protected PaymentSolutionManagerDAOLocal paymentSolutionManagerDAO;

    @EJB
    protected ExternalInvoiceConnectorLocal klarnaConnector;

    // Schema validator, created once per bean instance.
    private final Validator schemaValidator;

    {
        // Runs each time the container creates an instance; if the schema cannot be loaded, the
        // RuntimeException thrown by getSchemaValidator stops the instance from being created. A
        // Validator is not meant for concurrent use, and a stateless bean instance serves one call
        // at a time.
        schemaValidator = getSchemaValidator(INVOICE_SETTLEMENT_SCHEMA_FILENAME);
    }

    /**
     * @see ProcessInvoiceSettlementsRemote#getLatestInvoiceSettlementsAndLoadDb()
     */
    @Override
    public boolean getLatestInvoiceSettlementsAndLoadDb() {

        // Each required setting is checked in turn; the first missing one is alerted and the
        // method returns false without connecting.
        String host = configuration.getLiveValue(ConfigurationCommon.Key.TfsFtpServerAddress);
        if (host == null) {
            postAdminAlert("No value for \"" + ConfigurationCommon.Key.TfsFtpServerAddress.getKey() + "\" in configuration DB");
            return false;
        }

        // A missing port falls back to 21 here, so the null check below only matters if the
        // configuration call itself returns null.
        Integer port = configuration.getIntegerValue(ConfigurationCommon.Key.TfsFtpServerPort, 21);
        if (port == null) {
            postAdminAlert("No value for \"" + ConfigurationCommon.Key.TfsFtpServerPort.getKey() + "\" in configuration DB");
            return false;
        }

        String userid = configuration.getLiveValue(ConfigurationCommon.Key.TfsFtpServerUserName);
        if (userid == null) {
            postAdminAlert("No value for \"" + ConfigurationCommon.Key.TfsFtpServerUserName.getKey() + "\" in configuration DB");
            return false;
        }

        String pwd = configuration.getLiveValue(ConfigurationCommon.Key.TfsFtpServerPassword);
        if (pwd == null) {
            postAdminAlert("No value for \"" + ConfigurationCommon.Key.TfsFtpServerPassword.getKey() + "\" in configuration DB");
            return false;
        }

        // Use default mailbox if none was found in config.
        String mailbox = configuration.getLiveValue(ConfigurationCommon.Key.InvSetTfsMailBox, TFS_MAILBOX_DEFAULT);
        // Keeps the text before the first dot, for example "betlos.se" becomes "betlos"; a name
        // without a dot is kept whole.
        int index = mailbox.indexOf('.');
        if (index >= 0) {
            mailbox = mailbox.substring(0, index);
        }

        // Character encoding handed to the parser in loadDB.
        String encoding = "ISO-8859-1";

        TFSClient tfsClient = null;

        try {

            tfsClient = new TFSClient(host, port, userid, pwd);

            int nrOfRetrieves = 0;
            while (nrOfRetrieves < MAX_NUMBER_OF_FILES_TO_RETREIVE_FROM_TFS) {

                // When the mailbox is empty the run ends at once with true, even on the first
                // pass.
                boolean hasMoreFiles = tfsClient.hasMoreFiles(mailbox, true);
                if (!hasMoreFiles) {
                    log.info("No new invoice settlement file found in tfs.");
                    return true;
                }

                byte[] fileBytes = null;
                ByteArrayOutputStream byteArrayOutputStream = null;
                // The counter goes up before the file is processed, so a file that fails still
                // counts toward the limit and the loop cannot retry it without end.
                nrOfRetrieves++;
                try {

                    byteArrayOutputStream = new ByteArrayOutputStream();
                    String tfsFileName = retrieveNewInvoiceSettlementFile(mailbox, tfsClient, byteArrayOutputStream);
                    // retrieveNewInvoiceSettlementFile returns null only when TFS reports the file
                    // as not found; the run then ends with true.
                    if (tfsFileName == null) {
                        log.warn("There were no settlement file to get from TFS. (TFS indicated that there were more files.)");
                        return true;
                    }

                    // The bytes are copied out once so validation and parsing each get their own
                    // stream, since validate closes the stream it reads.
                    fileBytes = byteArrayOutputStream.toByteArray();
                    String validateErrMsg = validate(schemaValidator, new ByteArrayInputStream(fileBytes));
                    // An invalid file is alerted and always saved, whatever the save flag says,
                    // with "Not valid" in its name and an "Error - " prefix because succeeded is
                    // false; it is still deleted from TFS below.
                    if (validateErrMsg != null) {
                        postAdminAlert("NOT a valid document!\nError: " + validateErrMsg);

                        String path = configuration.getLiveValue(ConfigurationCommon.Key.InvoiceSettlementsFilePath, DEFAULT_PATH);
                        String pathName = saveInvoiceSettlementFileToDisc(byteArrayOutputStream, path, tfsFileName, "Not valid", false);
                        if (pathName != null) {
                            log.info("New NOT valid Invoice Settlement file saved as '" + pathName + "'.");
                        }

                    } else {
                        log.debug("A valid document!");
                        InputStream inputStream = new ByteArrayInputStream(fileBytes);
                        LoadDBResult loadDBResult = loadDB(inputStream, encoding);

                        String timestampAsString = loadDBResult.getTimestampAsString();
                        boolean ok = loadDBResult.isOk();

                        if (ok) {
                            // A file that loaded without errors is saved only when the flag is
                            // set, while one with load errors is always saved in the else branch.
                            boolean saveToDisk = configuration.getBooleanValue(ConfigurationCommon.Key.InvoiceSettlementsSaveToDisc, false);
                            if (saveToDisk) {
                                // Save file to disc for later (offline) control:
                                String path = configuration.getLiveValue(ConfigurationCommon.Key.InvoiceSettlementsFilePath, DEFAULT_PATH);
                                String pathName = saveInvoiceSettlementFileToDisc(byteArrayOutputStream, path, tfsFileName, timestampAsString, ok);
                                if (pathName != null) {
                                    log.info("New Invoice Settlement file saved as '" + pathName + "'.");
                                }
                            }
                        } else {
                            // Save file to "disc" for later (offline)
                            // control:
                            String path = configuration.getLiveValue(ConfigurationCommon.Key.InvoiceSettlementsFilePath, DEFAULT_PATH);
                            String pathName = saveInvoiceSettlementFileToDisc(byteArrayOutputStream, path, tfsFileName, timestampAsString, ok);
                            if (pathName != null) {
                                log.info("New Invoice Settlement file with error(s) saved as '" + pathName + "'.");
                            }
                        }
                    }

                    log.info("Deletes Invoice Settlement file ('" + tfsFileName + "') from TFS.");
                    // Reached after every validation or load outcome; an exception thrown earlier
                    // in this try, including one from loadDB, skips the deletion and leaves the
                    // file on TFS.
                    tfsClient.deleteFile(tfsFileName, true);
                } catch (Throwable thr) {
                    // Handle exception and don't throw. We need to
                    // proceed even if we have a failure with one file!
                    String message = "Error retrieving settlement file from TFS.";
                    // Catching Throwable here keeps one bad file from ending the loop; the next
                    // pass goes on with the next file.
                    postAdminAlert(message, thr);
                } finally {
                    if (byteArrayOutputStream != null) {
                        IOUtils.closeQuietly(byteArrayOutputStream);
                    }
                }
            } // end while

            // Reached after two files even if more remain; the result is true even when single
            // files failed, since those failures were only alerted.
            return true;

        } catch (Throwable thr) {
            // Failures outside the per-file block, such as connecting or asking for more files,
            // are only logged, not alerted, and give false.
            String message = "Error while loading new invoice settlement file.";
            log.error(message, thr);
            return false;
        } finally {
            if (tfsClient != null) {
                try {
                    // Errors while disconnecting are swallowed so they cannot replace the value
                    // already being returned.
                    tfsClient.disconnect();
                } catch (Throwable thr) {
                    // don't throw again in finally-block. Just ignore!
                }
            }
        }
    }

    /**
     * Compiles the schema from the classpath, closes the resource stream once the schema is built
     * and wraps any failure in a RuntimeException.
     */
    private static Validator getSchemaValidator(String schemaResourceName) {
        try {
            InputStream inputStream = ProcessInvoiceSettlementsBean.class.getClassLoader().getResourceAsStream(schemaResourceName);
            StreamSource source = new StreamSource(inputStream);
            Schema schema;
            try {
                schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(source);
            } finally {
                IOUtils.closeQuietly(inputStream);
            }
            // Instantiate validator
            Validator validator = schema.newValidator();
            // Do not resolve external DTDs or schemas referenced by validated documents
            try {
                // An empty string allows no protocol for external DTDs or schemas; if the
                // implementation rejects a property, a warning is logged and the validator is
                // still used.
                validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
                validator.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
            } catch (SAXException e) {
                log.warn("Could not restrict external access for schema validator", e);
            }
            log.info("Created schema validator");
            return validator;
        } catch (Throwable t) {
            log.error("Error creating schema validator", t);
            throw (new RuntimeException(t));
        }
    }

    /**
     * Returns null for a valid document, otherwise a message such as "Rejected invalid request XML
     * (SAXParseException): " followed by the parser's text; the stream is closed in both cases.
     */
    private static String validate(Validator validator, InputStream inputStream) {
        try {

            // Check for schema validation errors
            Source source = new StreamSource(inputStream);
            validator.validate(source);
            // no error messages - this is a valid document:
            return null;

        } catch (Exception ex) {
            String errMsg = "Rejected invalid request XML (" + ex.getClass().getSimpleName() + "): " + ex.getMessage();

            return errMsg;
        } finally {
            if (inputStream != null) {
                IOUtils.closeQuietly(inputStream);
            }
        }
    }

    /**
     * Writes the next file into os and returns its TFS name; FileNotFoundException gives null,
     * FileTransferException is logged and rethrown as PaymentServiceException, and other
     * exceptions pass to the caller.
     */
    private static String retrieveNewInvoiceSettlementFile(String mailbox, TFSClient tfs, OutputStream os) throws Exception {
        log.info("Retrieving invoice settlement file from tfs.");

        String tfsFilename = null;
        try {

            tfsFilename = tfs.retrieveFile(os, mailbox, true);
            return tfsFilename;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;

        } catch (FileTransferException fe) {
            String message = "Error while retrieving new invoice settlement file.";
            log.error(message, fe);
            throw new PaymentServiceException(PaymentServiceException.ErrorSpec.InternalServerError, message);

        }
    }

    /**
     * Builds a name from an optional "Error - " prefix, the fixed base name, the TFS name, an
     * optional timestamp and the current time, for example "Error - InvoiceSettlement - F1 - Not
     * valid - " plus the time and ".tfs". Returns the absolute path written, or null if writing
     * failed.
     */
    private static String saveInvoiceSettlementFileToDisc(ByteArrayOutputStream byteArrayOutputStream, String path, String tfsFileName,
        String timestampAsString, boolean succeeded) {

        FileOutputStream fileOutputStream = null;
        StringBuffer fileName = new StringBuffer();
        if (!succeeded) {
            fileName.append("Error - ");
        }
        fileName.append(INVOICE_SETTLEMENT_FILENAME + " - " + tfsFileName);
        // A null or empty timestamp is left out together with its separator.
        if (timestampAsString != null && timestampAsString.length() > 0) {
            fileName.append(" - " + timestampAsString);
        }
        fileName.append(" - " + getNowAsString());
        fileName.append(".tfs");

        // Just in case, prevent having illegal characters:
        String pathName = path + replaceIllegalFileCharacters(fileName.toString());
        try {
            File file = new File(pathName);
            fileOutputStream = new FileOutputStream(file);
            byteArrayOutputStream.writeTo(fileOutputStream);
            fileOutputStream.flush();

            return file.getAbsolutePath();

        } catch (java.io.FileNotFoundException e) {

            log.warn("Could not save invoice settlement file '" + pathName + "' to disc.", e);
            return null;

        } catch (Exception e) {

            log.warn("Error while saving invoice settlement file '" + pathName + "' to disc.", e);
            return null;

        } finally {
            if (fileOutputStream != null) {
                IOUtils.closeQuietly(fileOutputStream);
            }
        }
    }

    /**
     * Turns each of the characters : < " / \ | ? * into a dot, for example "a:b/c" becomes
     * "a.b.c".
     */
    private static String replaceIllegalFileCharacters(String fileName) {
        return fileName.replace(':', '.').replace('<', '.').replace('\"', '.').replace('/', '.').replace('\\', '.').replace('|', '.').replace('?', '.')
            .replace('*', '.');
    }

    private static String getNowAsString() {
        Calendar cal = Calendar.getInstance();
        // A new formatter is made on every call; the pattern uses dots between the time fields so
        // the result holds no colons.
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
        return sdf.format(cal.getTime());
    }

    private static final String DATE_FORMAT_NOW = "yyyy-MM-dd HH.mm.ss.SSS";

    /**
     * Parses the file and hands its batch id and invoice numbers to processPaidKlarnaTransactions.
     * A null stream, batch id or timestamp gives a not-ok result, and the timestamp read, even if
     * null, is returned for the saved file name. Parse exceptions propagate to the caller's
     * per-file catch.
     */
    private LoadDBResult loadDB(InputStream inputStream, String encoding) throws Exception {

        log.debug("Loading invoice settlement file information to Payment db.");

        if (inputStream == null) {
            log.warn("inputStream is NOT allowed to be null.");
            return new LoadDBResult(false, null);
        }

        try {
            InvoiceSettlementParser.InvoiceSettlementFileData invoiceSettlementFileData = InvoiceSettlementParser.parse(inputStream, encoding);
            
            Long buntId = invoiceSettlementFileData.getBuntId();
            log.debug("Read buntid : '" + buntId + "'.");
            String timestampAsString = invoiceSettlementFileData.getTimestampAsString();
            log.debug("Read timestampAsString : '" + timestampAsString + "'.");
            List<Long> invoiceNumbers = invoiceSettlementFileData.getInvoiceNumbers();
            for (Long invNo : invoiceNumbers) {
                log.debug("Read invNo : '" + invNo + "'.");
            }

            boolean ok;
            if (buntId == null) {
                log.warn("buntId is NOT allowed to be null.");
                ok = false;
            } else if (timestampAsString == null) {
                log.warn("timestampAsString is NOT allowed to be null.");
                ok = false;
            } else {
                // Changes state of included invoices to "paid" (state 40).
                // Returns false if there is an error
                ok = processPaidKlarnaTransactions(buntId, invoiceNumbers);
            }

            return new LoadDBResult(ok, timestampAsString);
        } finally {
            if (inputStream != null) {
                IOUtils.closeQuietly(inputStream);
            }
        }

    }

    /**
     * Pairs the load outcome with the file's timestamp so the caller can name the saved copy.
     */
    private static class LoadDBResult {

        private final boolean ok;
        private final String timestampAsString;

        public LoadDBResult(boolean ok, String timestampAsString) {
            this.ok = ok;
            this.timestampAsString = timestampAsString;
        }

        public boolean isOk() {
            return ok;
        }

        public String getTimestampAsString() {
            return timestampAsString;
        }

    }

    /**
     * Moves the transactions of this invoice provider whose references are in the list from state
     * 30 to 40 and gives them the batch id. Those already in state 40 are only warned about and
     * still count as ok, while any other state makes the result false. An empty or null list gives
     * true without querying.
     */
    private boolean processPaidKlarnaTransactions(long buntId, List<Long> invoiceNumbers) {

        if (invoiceNumbers == null || invoiceNumbers.size() == 0) {
            return true;
        }

        boolean everyThingIsOk = true;

        List<Long> remainingInvoiceNumbers = new ArrayList<Long>();
        remainingInvoiceNumbers.addAll(invoiceNumbers);

        String invoiceProvider = klarnaConnector.getCreditInstituteName();

        // All matching transactions are fetched in one query, keyed by the connector's credit
        // institute name and the invoice numbers.
        List<PaymentTransaction> paymentTransactions = paymentSolutionManagerDAO.getPaymentTransactionsForBankAndReferences(invoiceProvider, invoiceNumbers);

        for (PaymentTransaction paymentTransaction : paymentTransactions) {

            Long currentState = paymentTransaction.getCurrentState();

            if (currentState.longValue() == 30L) {
                paymentSolutionManagerDAO.changeState(paymentTransaction, 40L, null, "InvoiceSettlement");
                // The batch id is set on the object after changeState has been called with it.
                paymentTransaction.setBatchId(Long.valueOf(buntId));
            } else if (currentState.longValue() == 40L) {
                log.warn("The payment transaction: '" + paymentTransaction + "' is already in state '" + StateChangeHistory.getStateName(Long.valueOf(40L))
                    + "'.\n" + "  Will ignore this (NOT update anything).");
            } else {
                log.error("The payment transaction: '" + paymentTransaction + "' is NOT in state '"
                    + StateChangeHistory.getStateName(Long.valueOf(30L)) + "' ('" + StateChangeHistory.getStateName(currentState) + "'), "
                    + "which is expected when Klarna informs that invoice is paid.");
                everyThingIsOk = false;
            }

            // Matched references are crossed off, so whatever is left after the loop had no
            // transaction in the database.
            remainingInvoiceNumbers.remove(paymentTransaction.getReferenceId());
        }

        // Each invoice number without a transaction is logged as an inconsistency and makes the
        // result false.
        for (Long invoiceNumber : remainingInvoiceNumbers) {
            log.error("Inconsistency error between Payment solution and Klarna : There is no invoice payment transaction with"
                + " reference id (invoice number): '" + invoiceNumber + "' in the Oracle DB - but included in payment information from Klarna.");
            everyThingIsOk = false;

        }

        return everyThingIsOk;
    }

    private void postAdminAlert(String description) {
        postAdminAlert(description, null);
    }

    /**
     * Logs the description and posts it as an admin alert with id 0; with a throwable, the alert
     * text is the description directly followed by the throwable's toString, with no separator in
     * between.
     */
    private void postAdminAlert(String description, Throwable t) {
        if (t == null) {
            log.error(description);
        } else {
            log.error(description, t);
        }
        paymentAdminServiceManager.postAdminAlert(ADMIN_ALERT_SOURCE, 0L, t == null ? description : description + t);
    }

}
