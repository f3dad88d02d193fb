/*
 * Moves committed payment transactions to PAID (state 40) when their PSP reports them paid, then
 * groups every PAID transaction by batch id into one SAP XML document. The document is written to
 * a numbered file in a configured directory, and its transactions are set to FINALISED (50). After
 * that, every regular file in that directory is sent by FTP, and each file sent is moved to an
 * "old" subdirectory. The file number comes from a persisted lookup variable that is incremented
 * before the XML is built, so a run that fails later still uses up that number. The sending step
 * runs even when no file was created in this run, so files left over from earlier runs are
 * retried.
 */
package se.brarafen.cisp.app.paymentsolution.model.business.job;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Document;

import se.brarafen.cisp.app.paymentsolution.domain.LookupVariable;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransactionRow;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspHandlerLocal;
import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspTransaction;
import se.brarafen.cisp.app.paymentsolution.model.integration.connector.tfs.TfsConnectorLocal;
import se.brarafen.cisp.app.paymentsolution.model.integration.persistence.PaymentSolutionManagerDAOLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.AdminAlertPosterLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationCommon;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.FileHandlerLocal;
import se.brarafen.paymentsolutionSAP.DepositType;
import se.brarafen.paymentsolutionSAP.FooterType;
import se.brarafen.paymentsolutionSAP.HeaderType;
import se.brarafen.paymentsolutionSAP.PaymentTransactionRowType;
import se.brarafen.paymentsolutionSAP.PaymentTransactionType;
import se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument;

/**
 * The bean implementing the EJB for processing paid transactions. The paid
 * transactions will be moved to state FINALISED after they have been included
 * into a SAP-file and this file will then by sent to the TFS/SAP ftp server. An
 * index used in the sap-file name will also be incremented every time a file is
 * created for further processing.
 * 
 */
@Stateless(name = "ProcessPaidTransactionsEJB")
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class ProcessPaidTransactionsBean implements ProcessPaidTransactionsRemote,
    ProcessPaidTransactionsLocal {

  /**
   * Holds the number and name of one output file. The name is "PaySAP-", then the number, a dash
   * and today's date as yyyyMMdd. For number 7 that gives "PaySAP-7-" followed by eight date
   * digits.
   */
  protected static final class SapFile {
    protected static final String PREFIX = "PaySAP-";

    private final String fileNameWithoutExtension;
    private final File file;
    private final long fileNumber;

    public SapFile(File sapFileDirectory, long fileNumber) {
      this.fileNumber = fileNumber;
      // The date is taken when the object is built, in the default time zone. The file on disk
      // uses exactly this name, so it has no extension.
      this.fileNameWithoutExtension =
          PREFIX + fileNumber + "-" + new SimpleDateFormat("yyyyMMdd").format(new Date());
      this.file = new File(sapFileDirectory, getFileNameWithoutExtension());
    }

    public long getFileNumber() {
      return fileNumber;
    }

    public String getFileNameWithoutExtension() {
      return fileNameWithoutExtension;
    }

    public File getFile() {
      return file;
    }
  }

  // The list of processing instructions contained in the header section
  // of the XML file and their corresponding dynamic configuration keys
  // for their values
  private static enum XmlProcessingInstructionHeader {
    /**
     * values() returns the constants in declaration order, so this order sets the order of the
     * attributes inside the processing instruction: SND, REC, MSGTYPE, TEST.
     */
    Snd(ConfigurationCommon.Key.SapFileTfsSndHeader, "SND"), Rec(
        ConfigurationCommon.Key.SapFileTfsRecHeader, "REC"), Msgtype(
        ConfigurationCommon.Key.SapFileTfsMsgTypeHeader, "MSGTYPE"), Test(
        ConfigurationCommon.Key.SapFileTfsTestHeader, "TEST");

    private final ConfigurationCommon.Key configKey;
    private final String xmlKey;

    XmlProcessingInstructionHeader(ConfigurationCommon.Key configKey, String xmlKey) {
      this.configKey = configKey;
      this.xmlKey = xmlKey;
    }

    public ConfigurationCommon.Key getConfigKey() {
      return configKey;
    }

    public String getXmlKey() {
      return xmlKey;
    }
  }

  private static final Logger LOGGER = Logger.getLogger(ProcessPaidTransactionsBean.class);

  /**
   * Source used by the postAdminAlert helpers at the end of the class; preparePaidTransactions
   * posts under its own source string instead.
   */
  protected static final String ADMIN_ALERT_SOURCE = "TFS/SAP FTP file creation and transfer module";

  protected static final String SAP_FILE_INDEX_VARIABLE_NAME = "sap_file_index";
  /**
   * Starting value for a missing index: the first file created is number 1, because getNextSapFile
   * adds one before use.
   */
  protected static final String DEFAULT_LAST_SAP_FILE_INDEX = "0";

  /**
   * Target name of the processing instruction that addProcessingIntructions places before the root
   * element.
   */
  protected static final String PROCESSING_INSTRUCTION_NAME = "POSTEN";

  @EJB
  protected PaymentSolutionManagerDAOLocal paymentSolutionManagerDAO;

  @EJB
  protected PspHandlerLocal pspHandlerLocal;

  @EJB
  protected ConfigurationLocal configurationLocal;

  @EJB
  protected FileHandlerLocal fileHandler;

  @EJB
  protected TfsConnectorLocal tfsConnector;

  @EJB
  protected AdminAlertPosterLocal adminAlertPoster;

  @Override
  public void processPaidTransactions() {
    LOGGER.info("Starting ProcessPaidTransactions Job");

    // The helper has already posted an admin alert when this is null, so the job just stops
    // without touching any transaction.
    String owningCompanyId = getOwningCompany();

    if (owningCompanyId == null) {
      return;
    }

    File sapFileDirectory = getSapFileDirectory();

    if (sapFileDirectory == null) {
      return;
    }

    LOGGER.info("Step #1: Mark applicable transactions as PAID");
    // Runs before the grouping step so that transactions marked PAID here go into this run's file.
    preparePaidTransactions();

    // When the key is not configured, the default is false and zero-priced rows are kept.
    boolean shouldFilter = configurationLocal.getBooleanValue(
        ConfigurationCommon.Key.FilterZeroAmountArticles, false);

    LOGGER
        .info("Step #2: Sort PAID transactions by batch and create file to send to SAP/TFS. Articles with zero amount excluded = " + shouldFilter);
    createSapFile(sapFileDirectory, owningCompanyId, shouldFilter);

    LOGGER.info("Step #3: Send SAP file(s) to SAP/TFS.");
    // Runs whatever the outcome of createSapFile, which returns nothing and exits early on each
    // failure.
    sendFilesToTfs(sapFileDirectory);

    LOGGER.info("Completed ProcessPaidTransactions Job");
  }

  private void createSapFile(File sapFileDirectory, String owningCompanyId, boolean shouldFilter) {
    // The grouping reads state 40 afresh, so it includes PAID transactions left from earlier runs
    // whose file was never saved.
    Collection<Batch> paidTransactionsByBatch = getPaidTransactionsByBatch();

    if (paidTransactionsByBatch.size() == 0) {
      LOGGER.info("No paid transcations found -- will NOT create SAP file");
    }
    else {
      // The index is stored before the XML is built. If generation, validation or saving fails
      // later, this number is skipped and never reused.
      SapFile sapFile = getNextSapFile(sapFileDirectory);

      if (sapFile == null) {
        return;
      }

      PaymentsolutionSAPDocument document =
          safelyGenerateXml(paidTransactionsByBatch, owningCompanyId, sapFile, shouldFilter);

      if (document == null) {
        return;
      }

      if (!addProcessingIntructions(document)) {
        return;
      }

      // Checks the whole document against its schema after the processing instruction is added. On
      // failure the full XML is logged so the field at fault can be found.
      if (!document.validate()) {
        postAdminAlert("SAP file XML does not conform to the schema");
        LOGGER.error("SAP (file) XML does not conform to the schema:\n"
            + document.toString());
        return;
      }

      // Transactions reach 50 only after the file has been written and closed without error. If
      // saving fails they stay at 40 and go into the next run's file, under a new number.
      if (saveToDisk(document, sapFile)) {
        LOGGER.info("Save to file successful -- marking transactions as FINALISED "
            + "(50)");

        for (Batch batch : paidTransactionsByBatch) {
          for (PaymentTransaction paymentTransaction : batch.getTransactions()) {
            paymentSolutionManagerDAO.changeState(paymentTransaction,
                50L, null, "createSapFile");
          }
        }
      }
    }
  }

  // Will change state to PAID (40) for those transactions that were
  // reported as paid by the PSP. Unexpected return codes from the PSPs
  // or communication problems will be reported as admin alerts.
  protected void preparePaidTransactions() {
    String adminAlertSource = "Payment -- ProcessPaidTransactionJob";

    // An empty list comes back when the DAO lookup fails, so the loop does nothing in that case.
    for (PaymentTransaction paymentTransaction : getCommittedTransactions()) {

      // Klarna payments are not handled here
      if (paymentTransaction.getPsp().isKlarna()) {
        continue;
      }

      // A null here means the PSP query threw. query() has already posted a generic alert, so this
      // failure produces two alerts.
      PspTransaction pspTransaction = query(paymentTransaction);

      // Error querying PSP. Try again on the next run
      if (pspTransaction == null) {

        LOGGER.error(adminAlertPoster.postAdminAlert(adminAlertSource,
            paymentTransaction.getPaymentTransactionId(),
            AdminAlertPosterLocal.DescriptionResourceKey.PspCommunicationError,
            new String[] {paymentTransaction.getPsp().getDescription()}));

        continue;
      }

      // The checks run in this order and the first match wins. A transaction that matches none of
      // them falls through to the unexpected-return-code alert.
      if (pspTransaction.isPaymentComitted()) {
        if (pspTransaction.getBatchId() != null) {
          // The PSP gives the batch id as a decimal string. When it gives none, the transaction
          // keeps the batch id it already had, and that id is the one used to group it later.
          paymentTransaction.setBatchId(Long.parseLong(pspTransaction.getBatchId()));
        }

        paymentSolutionManagerDAO.changeState(paymentTransaction,
            40L, pspTransaction.getSubsystemStatus(),
            "preparePaidTransactions");
      }
      else if (pspTransaction.isPending()) {
        // No change of state, so a pending transaction is queried again on the next run.
        LOGGER.warn("Transaction with ID " + paymentTransaction.getPaymentTransactionId()
            + " was in state PENDING -- ignoring");
      }
      else if (pspTransaction.isIllegalParametersError()) {
        LOGGER.error(adminAlertPoster.postAdminAlert(adminAlertSource,
            paymentTransaction.getPaymentTransactionId(),
            AdminAlertPosterLocal.DescriptionResourceKey.IllegalParameters,
            new String[] {pspTransaction.getSubsystemFunctionName(),
                pspTransaction.getSubsystemName(), pspTransaction.getSubsystemStatus()}));
      }
      else if (pspTransaction.isTransactionDoesNotExistError()) {
        LOGGER.error(adminAlertPoster.postAdminAlert(adminAlertSource,
            paymentTransaction.getPaymentTransactionId(),
            AdminAlertPosterLocal.DescriptionResourceKey.TransactionDoesNotExistInPsp, new String[] {
                pspTransaction.getSubsystemName(), pspTransaction.getSubsystemStatus()}));
      }
      else if (pspTransaction.isConfirmedButNotPaid()) {
        // No alert and no change of state; the transaction is queried again on each run until the
        // PSP reports it paid.
        LOGGER.info("Skipping transaction waiting to be paid at PSP; ID: "
            + paymentTransaction.getPaymentTransactionId());
      }
      else {
        LOGGER.error(adminAlertPoster.postAdminAlert(adminAlertSource,
            paymentTransaction.getPaymentTransactionId(),
            AdminAlertPosterLocal.DescriptionResourceKey.UnexpectedPspReturnCode,
            new String[] {pspTransaction.getSubsystemFunctionName(),
                pspTransaction.getSubsystemName(), pspTransaction.getSubsystemStatus()}));
      }
    }
  }

  /**
   * Sends every regular file in the directory, not only the one made in this run. isFile skips
   * subdirectories, such as "old". A file that fails to transfer stays in place and is tried again
   * next run.
   */
  private void sendFilesToTfs(File sapFileDirectory) {
    for (File sapFile : fileHandler.listFiles(sapFileDirectory)) {
      if (sapFile.isFile()) {
        if (tfsConnector.ftpToTfs(sapFile)) {
          // If successfully transferred move away out of directory
          // not to be sent again (at least not without human interference).
          try {
            // Moving the file out of the scanned directory is what stops the next run from sending
            // it again.
            fileHandler.moveFileToDirectory(sapFile, new File(sapFileDirectory, "old"),
                true);
          }
          catch (IOException e) {
            postAdminAlert("Unable to move successfully sent SAP file to old files directory",
                e);
          }
        }
        else {
          LOGGER.error("Unable to send " + sapFile.getAbsoluteFile() + " to TFS/SAP");
        }
      }
    }
  }

  /**
   * Returns true only if both the save and the close complete without an IOException. Any such
   * exception posts an alert and returns false.
   */
  private boolean saveToDisk(PaymentsolutionSAPDocument document, SapFile sapFile) {
    try {
      OutputStream outputStream = fileHandler.getFileOutputStream(sapFile.getFile());

      // The stream is always closed. A failure when closing it counts as a write error
      try {
        document.save(outputStream);
      }
      finally {
        outputStream.close();
      }

      return true;
    }
    catch (IOException e) {
      postAdminAlert("Error writing SAP file", e);

      return false;
    }
  }

  /**
   * Builds one instruction from the four configured values, for example <?POSTEN SND="a" REC="b"
   * MSGTYPE="c" TEST="d"?>. On the first missing value it alerts and returns false before anything
   * is inserted, so the document is left unchanged.
   */
  protected boolean addProcessingIntructions(PaymentsolutionSAPDocument sapDocument) {
    // The DOM node of an xmlbeans document object is the DOM Document, so
    // createProcessingInstruction can be called on it.
    Document document = (Document) sapDocument.getDomNode();

    StringBuilder piData = new StringBuilder(256);

    for (XmlProcessingInstructionHeader header : XmlProcessingInstructionHeader.values()) {
      String value = configurationLocal.getLiveValue(header.getConfigKey(), null);

      if (value == null) {
        postAdminAlert("No value for \"" + header.getConfigKey().getKey()
            + "\" configured in the config DB service");
        return false;
      }
      else {
        // Adds a space only between pairs, so the data has no leading or trailing space.
        if (piData.length() > 0) {
          piData.append(" ");
        }
        piData.append(header.getXmlKey()).append("=\"").append(value).append("\"");
      }
    }

    // Placed before the root element, so the instruction sits in the document prolog.
    document
        .insertBefore(document.createProcessingInstruction(PROCESSING_INSTRUCTION_NAME,
            piData.toString()), document.getDocumentElement());

    return true;
  }

  /**
   * Catches every Throwable, including xmlbeans errors from validate-on-set. It prints the stack
   * trace, alerts and returns null, and the caller then stops without using up any more state.
   */
  private PaymentsolutionSAPDocument safelyGenerateXml(
      Collection<Batch> paidTransactionsByBatch, String owningCompanyId, SapFile sapFile,
      boolean shouldFilter) {
    try {
      return generateXml(paidTransactionsByBatch, owningCompanyId, sapFile, shouldFilter);
    }
    catch (Throwable t) {
      t.printStackTrace();
      postAdminAlert("Error generating XML", t);

      return null;
    }
  }

  // Missing reference texts and tax codes are written as blank fields.
  // Values that do not fit the schema make xmlbeans throw (validate on set),
  // which is reported as an admin alert by the caller.
  private PaymentsolutionSAPDocument generateXml(
      Collection<Batch> paidTransactionsByBatch, String owningCompanyId, SapFile sapFile,
      boolean shouldFilter) {
    // With validate-on-set, each setter below checks its value against the schema type and throws
    // at once on a mismatch. The pretty-print options (4-space indent) take effect when the
    // document is saved.
    XmlOptions validateOptions = new XmlOptions();
    validateOptions.setValidateOnSet();
    validateOptions.setSavePrettyPrint();
    validateOptions.setSavePrettyPrintIndent(4);
    PaymentsolutionSAPDocument document =
        PaymentsolutionSAPDocument.Factory.newInstance(validateOptions);

    PaymentsolutionSAPDocument.PaymentsolutionSAP paymentsolutionSAP =
        document.addNewPaymentsolutionSAP();

    HeaderType header = paymentsolutionSAP.addNewHeader();
    // The header carries the same number and name as the file on disk, so both can be matched to
    // each other.
    header.setFileNo(sapFile.getFileNumber());
    header.setFileReference(sapFile.getFileNameWithoutExtension());

    // One deposit per batch. The order of deposits follows HashMap iteration, which is not
    // defined.
    for (Batch batch : paidTransactionsByBatch) {
      DepositType deposit = paymentsolutionSAP.addNewDeposit();

      deposit.setOwningCompanyID(owningCompanyId);

      deposit.setPaymentMethod(getXmlBeansPaymentMethod(batch));

      deposit.setReference(batch.getEffectiveBatchId());

      deposit.setCurrency(batch.getEffectiveCurrency());

      for (PaymentTransaction paymentTransaction : batch.getTransactions()) {
        PaymentTransactionType xmlPt = deposit.addNewPaymentTransaction();

        xmlPt.setPaymentTransactionReferenceID(paymentTransaction
            .getPaymentTransactionId());

        xmlPt.setDateCommitted(getDateCommitted(paymentTransaction));

        xmlPt.setDatePaid(toCalendar(paymentTransaction.getCurrentStateTimestamp()));

        xmlPt.setTotalAmount(paymentTransaction.getTotalAmount());

        xmlPt.setTotalTaxAmount(paymentTransaction.getTotalTax());

        if (paymentTransaction.getBankName() != null) {
          // Compared without regard to case: for this bank name the card name is reported as the
          // credit institute instead.
          if (paymentTransaction.getBankName().equalsIgnoreCase("KORTINSE")) {
            xmlPt.setCreditInstitute(paymentTransaction.getCardName());
          }
          else {
            xmlPt.setCreditInstitute(paymentTransaction.getBankName());
          }
        }
        else {
          // The credit institute is left unset. The log message expects the later schema check to
          // reject the document.
          LOGGER.error("Bank name for transaction " + paymentTransaction.getPaymentTransactionId() + " was null. SAP file generation will fail.");
        }

        // Counts the filtered rows so the declared row count matches the rows actually written.
        int numberOfExcludedRows = 0;

        for (PaymentTransactionRow paymentTransactionRow : paymentTransaction
            .getPaymentTransactionRows()) {

          // Prices of zero and below are both skipped, and only when filtering is on. Example:
          // three rows, one priced 0, filter on, gives two rows written and a count of 2.
          if (paymentTransactionRow.getArticlePrice() <= 0 && shouldFilter) {

            LOGGER.info("Article with id " + paymentTransactionRow.getArticleId()
                + " and name " + paymentTransactionRow.getArticleName() + " has price " + paymentTransactionRow.getArticlePrice() + ". It will not be included in the file sent to SAP");
            numberOfExcludedRows++;
            continue;
          }

          PaymentTransactionRowType xmlPtr = xmlPt.addNewPaymentTransactionRow();

          xmlPtr.setCompanyCode(paymentTransactionRow.getCompanyCode());

          xmlPtr.setCustomerId(paymentTransactionRow.getCustomerId());
          xmlPtr.setDeliveryId(paymentTransactionRow.getDeliveryId());
          xmlPtr.setArticleId(paymentTransactionRow.getArticleId());
          xmlPtr.setQuantity(new BigDecimal(paymentTransactionRow.getQuantitySapStyle()));
          xmlPtr.setReferenceText(paymentTransactionRow.getReferenceText() == null ? "" :
              paymentTransactionRow.getReferenceText());
          xmlPtr.setAmount(paymentTransactionRow.getTotalPrice());
          xmlPtr.setTaxAmount(paymentTransactionRow.getTax());
          xmlPtr.setTaxRate(new BigDecimal(paymentTransactionRow.getTaxRateSapStyle()));
          xmlPtr.setTaxCountry(paymentTransactionRow.getTaxCountry());
          
          if (paymentTransactionRow.getTaxCode() != null) {
            xmlPtr.setTaxCode(paymentTransactionRow.getTaxCode());
          }
          else {
            xmlPtr.setTaxCode("");
          }
        }

        // Total rows minus the excluded ones. In the example above this is 3 - 1 = 2.
        xmlPt.setNoOfPaymentTransactionRows(paymentTransaction
            .getPaymentTransactionRows().size() - numberOfExcludedRows);
      }

      // Transactions themselves are never filtered, so every transaction in the batch is counted,
      // even one whose rows were all excluded.
      deposit.setNoOfPaymentTransactions(batch.getTransactions().size());
    }

    FooterType footer = paymentsolutionSAP.addNewFooter();
    // One deposit was added per entry of the collection, so its size is the deposit count.
    footer.setNoOfDeposits(paidTransactionsByBatch.size());

    return document;
  }

  // Uses the latest change to COMMITTED (30), falling back to the current state timestamp
  protected Calendar getDateCommitted(PaymentTransaction paymentTransaction) {
    Timestamp committedTimestamp =
        paymentTransaction
            .findLatestStateChange(30L);

    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(
        (committedTimestamp == null ? paymentTransaction.getCurrentStateTimestamp() :
            committedTimestamp).getTime()));

    return calendar;
  }

  /**
   * Looks up the schema's enumeration value by the exact text of the batch's effective payment
   * method.
   */
  private DepositType.PaymentMethod.Enum getXmlBeansPaymentMethod(Batch batch) {
    return DepositType.PaymentMethod.Enum.forString(batch.getEffectivePaymentMethod());
  }

  /**
   * Converts to a Calendar in the default time zone and locale, keeping the timestamp's
   * millisecond value.
   */
  private Calendar toCalendar(Timestamp timestamp) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(timestamp.getTime()));

    return calendar;
  }

  /**
   * The first transaction with a given batch id creates its Batch, and later ones are added to it.
   * HashMap allows a null key, so transactions with no batch id end up together in one Batch.
   */
  private Collection<Batch> getPaidTransactionsByBatch() {
    HashMap<Long, Batch> ret = new HashMap<Long, Batch>();

    for (PaymentTransaction paymentTransaction : getPaidTransactions()) {
      Batch batch = ret.get(paymentTransaction.getBatchId());

      if (batch == null) {
        batch = new Batch(paymentTransaction);
        ret.put(paymentTransaction.getBatchId(), batch);
      }
      else {
        batch.addTransaction(paymentTransaction);
      }
    }

    return ret.values();
  }

  /**
   * State 30 is COMMITTED. On a DAO error this posts an alert and returns an empty list, so the
   * job carries on with nothing to do.
   */
  private List<PaymentTransaction> getCommittedTransactions() {
    try {
      return paymentSolutionManagerDAO.findPaymentTransactionsByState(Long
          .valueOf(30L));
    }
    catch (PaymentServiceException pse) {
      postAdminAlert("Error getting committed transactions", pse);

      return new LinkedList<PaymentTransaction>();
    }
  }

  /**
   * State 40 is PAID. On a DAO error this posts an alert and returns an empty list, so no file is
   * created.
   */
  private List<PaymentTransaction> getPaidTransactions() {
    try {
      return paymentSolutionManagerDAO.findPaymentTransactionsByState(Long
          .valueOf(40L));
    }
    catch (PaymentServiceException pse) {
      postAdminAlert("Error getting paid transactions", pse);

      return new LinkedList<PaymentTransaction>();
    }
  }

  /**
   * Returns null on PaymentServiceException after posting a generic alert. Other exceptions are
   * not caught here.
   */
  private PspTransaction query(PaymentTransaction paymentTransaction) {
    try {
      return pspHandlerLocal.query(paymentTransaction);
    }
    catch (PaymentServiceException pse) {
      postAdminAlert("Error querying PSP", pse);

      return null;
    }
  }

  /**
   * Reads the live configured path. The path is accepted if it exists; otherwise an alert is
   * posted and null is returned.
   */
  protected File getSapFileDirectory() {
    ConfigurationCommon.Key key = ConfigurationCommon.Key.SapFileDirectory;
    String confValue = configurationLocal.getLiveValue(key, null);

    if (confValue == null) {
      postAdminAlert("No value for \"" + key.getKey() + "\" configured");
    }
    else {
      File directory = new File(confValue);
      if (directory.exists()) {
        return directory;
      }
      else {
        postAdminAlert("Configured value for \"" + key.getKey() + "\" (" + confValue + ") does not represent a valid directory");
      }
    }

    return null;
  }

  /**
   * Returns the configured seller company code, or null after posting an alert when it is not set.
   */
  protected String getOwningCompany() {
    String owningCompanyId =
        configurationLocal.getLiveValue(ConfigurationCommon.Key.SellerCompanyCode, null);

    if (owningCompanyId == null) {
      postAdminAlert("No value for \"" + ConfigurationCommon.Key.SellerCompanyCode.getKey() + "\" configured");
    }
    return owningCompanyId;
  }

  /**
   * Reads, increments and stores the index. Example: stored "6" becomes 7, "7" is saved, and the
   * file is number 7. Any exception, including a stored value that is not a number, is only logged
   * (no admin alert) and gives null.
   */
  protected SapFile getNextSapFile(File sapFileDirectory) {
    try {

      LookupVariable lookupVariable =
          paymentSolutionManagerDAO.getLookupVariableByKeyCreateIfNotExists(
              SAP_FILE_INDEX_VARIABLE_NAME, DEFAULT_LAST_SAP_FILE_INDEX);

      int nextValue = Integer.parseInt(lookupVariable.getValue()) + 1;
      lookupVariable.setValue("" + nextValue);
      paymentSolutionManagerDAO
          .updateLookupVariable(lookupVariable);

      return new SapFile(sapFileDirectory, nextValue);
    }
    catch (Exception e) {
      LOGGER.error("Error getting next SAP file index", e);
    }

    return null;
  }

  /**
   * Passes a null throwable and 0 as the transaction id.
   */
  private void postAdminAlert(String description) {
    postAdminAlert(description, null, 0L);
  }

  private void postAdminAlert(String description, Throwable t) {
    postAdminAlert(description, t, 0L);
  }

  /**
   * The alert text is the description, followed by "; " and the throwable's toString when one is
   * given. The text returned by the poster is then logged as an error.
   */
  private void postAdminAlert(String description, Throwable t,
      long paymentTransactionId) {
    LOGGER.error(adminAlertPoster.postAdminAlert(ADMIN_ALERT_SOURCE, paymentTransactionId,
        AdminAlertPosterLocal.DescriptionResourceKey.GenericError, new String[] {
            (t == null ? description : description + "; " + t)}));
  }
}
