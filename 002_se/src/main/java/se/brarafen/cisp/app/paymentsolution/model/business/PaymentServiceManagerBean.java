/*
 * Runs the payment service operations: listing payment methods, starting PSP payments, finishing
 * them after the PSP redirect, polling their result, capturing reserved amounts, handing out
 * receipts and running Klarna-backed external-invoice payments. Each payment is a
 * PaymentTransaction row whose numeric state moves through paymentSolutionManagerDAO.changeState,
 * while pspHandler or externalInvoiceConnector report the outside party's view. initialisePayment
 * creates a transaction in state 10, and finalisePayment or getPaymentResult then call
 * synchroniseInitialisedTransaction to move it on to 20, 30, 40 or 1000. Receipts are stored with
 * a random password that createReceiptUrl puts into the fetch URL, and getReceipt needs both to
 * read them back.
 */
package se.brarafen.cisp.app.paymentsolution.model.business;

import java.sql.Timestamp;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.domain.Client;
import se.brarafen.cisp.app.paymentsolution.domain.PSP;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransactionRow;
import se.brarafen.cisp.app.paymentsolution.domain.Receipt;
import se.brarafen.cisp.app.paymentsolution.exception.FinalisePaymentException;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.api.Address;
import se.brarafen.cisp.app.paymentsolution.model.api.Article;
import se.brarafen.cisp.app.paymentsolution.model.api.CaptureRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.CaptureResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.DeliveryIdMapping;
import se.brarafen.cisp.app.paymentsolution.model.api.DirectPaymentRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.DirectPaymentResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.FinalisePaymentRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.FinalisePaymentResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetAddressesRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetAddressesResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentMethodsResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentResultRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentResultResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetReceiptRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetReceiptResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialisePaymentBaseRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialisePaymentRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialisePaymentResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.PaymentMethod;
import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspInteractionResult;
import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspTransaction;
import se.brarafen.cisp.app.paymentsolution.model.integration.connector.invoicingprovider.ExternalInvoiceConnectorLocal;
import se.brarafen.cisp.app.paymentsolution.model.integration.connector.invoicingprovider.klarna.KlarnaResponse;
import se.brarafen.cisp.app.paymentsolution.model.pdf.PdfReceiptGeneratorLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.AdminAlertPosterLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationCommon;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationLocal;
import se.brarafen.utils.Utils;

/**
 * Implementation of the Payment service interface.
 */
@Stateless(name = "PaymentServiceManagerEJB")
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class PaymentServiceManagerBean extends PaymentManagerCommon implements PaymentServiceManagerLocal, PaymentServiceManagerRemote {

    /**
     * Every public entry point except getReceipt, getLegalAddresses, getPaymentMethods and
     * getConnectionConfigurationInfo runs the request through this validator first, so later code
     * relies on the defaults it sets, such as the receipt flags.
     */
    @EJB
    protected PaymentServiceValidatorLocal validator;

    /**
     * Builds the receipt PDF from a transaction and a receipt ID, which is why
     * createAndAttachReceipt stores the receipt before it generates the PDF.
     */
    @EJB
    protected PdfReceiptGeneratorLocal pdfReceiptGenerator;

    /**
     * Read live on each call rather than cached in the bean, so seller data, receipt URL templates
     * and the cleanup age take effect without a redeploy.
     */
    @EJB
    protected ConfigurationLocal configuration;

    /** Exclusive to externalInvoice. */
    @EJB
    protected ExternalInvoiceConnectorLocal externalInvoiceConnector;

    /**
     * Joins the transaction ID and the row number, so transaction 1234 gets delivery IDs "1234-1",
     * "1234-2" and so on.
     */
    private static final String DELIVERY_ID_DELIMITER = "-";

    /**
     * Shared by all instances; debug lines for directPayment are prefixed with the method name so
     * one call can be followed in the log.
     */
    private static final Logger LOGGER = Logger.getLogger(PaymentServiceManagerBean.class);

    /**
     * Maps each domain payment method to the API type with only ID, name and description, keeping
     * the DAO's order; no configured methods gives an empty list rather than an error.
     */
    @Override
    public GetPaymentMethodsResponse getPaymentMethods() throws PaymentServiceException {
        GetPaymentMethodsResponse response = new GetPaymentMethodsResponse();
        List<PaymentMethod> paymentMethods = new LinkedList<PaymentMethod>();
        for (se.brarafen.cisp.app.paymentsolution.domain.PaymentMethod paymentMethodDomain : paymentSolutionManagerDAO.getPaymentMethods()) {
            paymentMethods.add(new PaymentMethod(paymentMethodDomain.getPaymentMethodId(), paymentMethodDomain.getName(),
                    paymentMethodDomain.getDescription()));
        }
        response.setPaymentMethods(paymentMethods);
        return response;
    }

    /**
     * Check if payment transaction has an non-existing status (2000). If so, query the PSP for
     * authoritative status and reset the payment transaction to initialised (10) if the PSP knows the transaction.
     * 
     * @param paymentTransaction Tranaction to check and possibly update in the DB
     * @throws PaymentServiceException On PSP query or DAO error
     */
    private void requeryIfNotExisting(PaymentTransaction paymentTransaction) throws PaymentServiceException {
        // Only state 2000 triggers the PSP query; when the PSP also says the transaction does not
        // exist, nothing changes and the caller goes on with state 2000.
        if (paymentTransaction.getCurrentState() == 2000L) {
            PspTransaction pspTransaction = pspHandler.query(paymentTransaction);
            if (!pspTransaction.isTransactionDoesNotExistError()) {
                paymentSolutionManagerDAO.changeState(paymentTransaction, 10L, pspTransaction.getSubsystemStatus(),
                        "requeryIfNotExisting: Reset to INITIALISED");
            }
        }
    }

    /**
     * Answers a client polling for the outcome, and may move the transaction forward on the way: a
     * non-existing one is rechecked, an initialised one is synchronised with the PSP, and a
     * reserved one may be aged out to state 80.
     */
    @Override
    public GetPaymentResultResponse getPaymentResult(GetPaymentResultRequest request) throws PaymentServiceException {
        validator.validateAndSetDefaults(request);
        PaymentTransaction paymentTransaction = paymentSolutionManagerDAO.getPaymentTransaction(request.getPaymentTransactionId());
        requeryIfNotExisting(paymentTransaction);
        if (paymentTransaction.getCurrentState() == 10L) {
            synchroniseInitialisedTransaction(paymentTransaction);
        } else if (paymentTransaction.getCurrentState() == 20L) {
            // The configured age is in seconds and parseLong throws when the value is missing or
            // not a number; -1 turns the cleanup off.
            long cleanupReservedTransactionAge = Long.parseLong(configuration.getLiveValue(ConfigurationCommon.Key.CleanupReservedTransactionAge));
            // With an age of 3600, a transaction that entered state 20 more than 3600 * 1000 ms
            // ago, for example two hours back, moves to state 80; one reserved ten minutes ago
            // stays at 20.
            if (cleanupReservedTransactionAge != -1
                    && paymentTransaction.getCurrentStateTimestamp().before(new Timestamp(System.currentTimeMillis() - cleanupReservedTransactionAge * 1000))) {
                paymentSolutionManagerDAO.changeState(paymentTransaction, 80L, null, "getPaymentResult");
            }
        }
        GetPaymentResultResponse response = new GetPaymentResultResponse();
        response.setTransactionState(paymentTransaction.getCurrentState());
        Receipt receipt = paymentTransaction.getReceipt();
        // Only transactions that went through capture or bank payment have a receipt; for others
        // the response carries just the state.
        if (receipt != null) {
            if (request.getReceiptAsPdf()) {
                response.setReceipt(receipt.getPdfDataAsBase64());
            }
            if (request.getReceiptAsUrl()) {
                response.setReceiptUrl(createReceiptUrl(receipt));
            }
        }
        return response;
    }

    /**
     * Starts a redirect-style PSP payment: stores the transaction and its rows, marks it
     * initialised and returns the PSP URL the buyer is sent to; external invoices are refused and
     * must use directPayment.
     */
    @Override
    public InitialisePaymentResponse initialisePayment(InitialisePaymentRequest request, String clientIp) throws PaymentServiceException {
        validator.validateAndSetDefaults(request);
        Client client = paymentSolutionManagerDAO.getClient(request.getClientId());
        se.brarafen.cisp.app.paymentsolution.domain.PaymentMethod paymentMethod = paymentSolutionManagerDAO.getPaymentMethod(request.getPaymentMethod());
        PSP psp = pspHandler.getPspToUse(paymentMethod);
        // The PSP is chosen before this check, so even a refused external-invoice request has
        // asked pspHandler for a PSP.
        if (!paymentMethod.isExternalInvoice()) {
            PaymentTransaction paymentTransaction = createNewPaymentTransaction(client, psp, paymentMethod);
            setNonCompositePaymentTransactionFields(paymentTransaction, request);
            // The DAO returns the stored instance, and the rows below read its transaction ID to
            // build delivery IDs, so the insert has to come before the rows are attached.
            paymentTransaction = paymentSolutionManagerDAO.createPaymentTransaction(paymentTransaction);
            List<DeliveryIdMapping> deliveryIdMappings = createAndAttachPaymentTransactionRows(paymentTransaction, request.getArticles());
            // State 10 is set only after the rows exist, so a transaction seen as initialised
            // always has its delivery lines.
            paymentTransaction = paymentSolutionManagerDAO.changeState(paymentTransaction, 10L, null, "initialisePayment");

            InitialisePaymentResponse response = new InitialisePaymentResponse();
            // The payment URL is built from the instance returned by changeState, after the ID and
            // state are known.
            response.setPaymentUrl(pspHandler.getPaymentUrl(paymentTransaction));
            response.setPaymentTransactionId(paymentTransaction.getPaymentTransactionId());
            response.setDeliveryIdMappings(deliveryIdMappings);
            return response;
        } else {
            LOGGER.error("The method initialisePayment can not be used if payment method is EXTERNAL_INVOICE");
            throw new PaymentServiceException(PaymentServiceException.ErrorSpec.IllegalPaymentMethod,
                    "The method initialisePayment can not be used if payment method is EXTERNAL_INVOICE");
        }
    }

    /**
     * Create an empty new payment transaction instance and set default values for a future insert into the database.
     * 
     * @param client Client that initiates the transaction
     * @param psp PSP to use
     * @param paymentMethod Payment method to use
     * @return Newly created instance with default values set
     */
    protected PaymentTransaction createNewPaymentTransaction(Client client, PSP psp, se.brarafen.cisp.app.paymentsolution.domain.PaymentMethod paymentMethod) {
        PaymentTransaction paymentTransaction = new PaymentTransaction();
        // State 0 marks a transaction not yet stored; reference ID and batch ID start at 0 and are
        // filled in by synchroniseInitialisedTransaction once the PSP reports them.
        paymentTransaction.setCurrentState(0L);
        paymentTransaction.setCurrentStateTimestamp(new Timestamp(System.currentTimeMillis()));
        paymentTransaction.setClient(client);
        paymentTransaction.setPaymentMethod(paymentMethod);
        paymentTransaction.setReferenceId(0L);
        paymentTransaction.setBatchId(0L);
        paymentTransaction.setPsp(psp);
        // Seller data is copied from the live configuration when the transaction is created, so
        // later configuration changes do not alter stored transactions or their receipts.
        paymentTransaction.setSellerEMail(configuration.getLiveValue(ConfigurationCommon.Key.SellerEMail));
        paymentTransaction.setSellerName(configuration.getLiveValue(ConfigurationCommon.Key.SellerName));
        paymentTransaction.setSellerOrgNo(configuration.getLiveValue(ConfigurationCommon.Key.SellerOrgNo));
        paymentTransaction.setSellerVatNo(configuration.getLiveValue(ConfigurationCommon.Key.SellerVatNo));
        paymentTransaction.setSellerBoardSite(configuration.getLiveValue(ConfigurationCommon.Key.SellerBoardSite));
        paymentTransaction.setSellerCompanyCode(configuration.getLiveValue(ConfigurationCommon.Key.SellerCompanyCode));
        return paymentTransaction;
    }

    /**
     * Fill the domain payment transaction instance with fields from the non-composite request supertype (i.e. exclusive fields for InitialisePaymentRequest and
     * DirectPaymentRequest, and subclasses).
     * 
     * <strong>Note</strong> that the delivery lines, i.e. the articles, has to be set separately.
     * 
     * @param paymentTransaction Domain payment transaction instance to fill
     * @param request Request object to take fields from
     */
    protected void setNonCompositePaymentTransactionFields(PaymentTransaction paymentTransaction, InitialisePaymentBaseRequest request) {
        // Amount and captureNow fields come from the shared base type; the two instanceof blocks
        // below add the fields only each concrete request type has.
        paymentTransaction.setTotalAmount(request.getTotalAmount());
        paymentTransaction.setTotalAmountNoTax(request.getTotalAmountNoTax());
        paymentTransaction.setTotalTax(request.getTotalTax());
        paymentTransaction.setCaptureNow(request.isCaptureNow());

        if (request instanceof InitialisePaymentRequest) {
            InitialisePaymentRequest ipr = (InitialisePaymentRequest) request;
            paymentTransaction.setLanguage(ipr.getLanguage());
            paymentTransaction.setCurrency(ipr.getCurrency());
            paymentTransaction.setCustomerName(ipr.getCustomerName());
            paymentTransaction.setCustomerAtt(ipr.getCustomerAtt());
            paymentTransaction.setCustomerAddress(ipr.getCustomerAddress());
            paymentTransaction.setCustomerZip(ipr.getCustomerZip());
            paymentTransaction.setCustomerCity(ipr.getCustomerCity());
            paymentTransaction.setCustomerCountry(ipr.getCustomerCountry());
            paymentTransaction.setCustomerVatNo(ipr.getCustomerVatNo());
            paymentTransaction.setTransferText(ipr.getTransferText());
            paymentTransaction.setUserId(ipr.getUserId());
        }

        // The direct path takes customer details from the billing address rather than from flat
        // fields; setAddressFields reads the billing address just set here, so it must run after
        // setBillingAddress and needs a non-null billing address.
        if (request instanceof DirectPaymentRequest) {
            DirectPaymentRequest dpr = (DirectPaymentRequest) request;
            paymentTransaction.setLanguage(dpr.getLanguage());
            paymentTransaction.setCurrency(dpr.getCurrency());
            // The social security number is stored in the customer VAT number field for direct
            // payments.
            paymentTransaction.setCustomerVatNo(dpr.getCustomer().getSocialSecNo());
            paymentTransaction.setLegalAddress(dpr.getLegalAddress());
            paymentTransaction.setBillingAddress(dpr.getBillingAddress());
            setAddressFields(paymentTransaction);
            paymentTransaction.setCustomer(dpr.getCustomer());
        }
    }

    /**
     * Attaches articles to a payment transaction instance and creates the corresponding delivery ID mapping to the site.
     * 
     * @param paymentTransaction Transaction instance to add articles to
     * @param articles List of articles to create and attach
     * @return List of created delivery ID mappings
     */
    private List<DeliveryIdMapping> createAndAttachPaymentTransactionRows(PaymentTransaction paymentTransaction, List<Article> articles) {
        // A LinkedHashSet keeps the articles' input order, so row numbers match the position in
        // the request.
        Set<PaymentTransactionRow> rows = new LinkedHashSet<PaymentTransactionRow>();
        // Row numbers start at 1, not 0, and are also the first half of each DeliveryIdMapping the
        // client gets back.
        long rowNo = 1;
        List<DeliveryIdMapping> deliveryIdMappings = new LinkedList<DeliveryIdMapping>();
        for (Article article : articles) {
            PaymentTransactionRow row = new PaymentTransactionRow();
            row.setPaymentTransaction(paymentTransaction);
            row.setRowNo(rowNo);
            row.setArticleId(article.getArticleId());
            row.setArticleName(article.getArticleName());
            row.setArticlePrice(article.getArticlePrice());
            row.setQuantity(article.getQuantity());
            row.setTotalPrice(article.getTotalPrice());
            row.setTotalPriceVatIncluded(article.getTotalPriceVatIncluded());
            row.setTax(article.getTax());
            row.setTaxRate(article.getTaxRate());
            row.setTaxCountry(article.getTaxCountry());
            row.setOrderNo(article.getOrderNo());
            // For transaction 1234 and the third article this gives "1234-3"; the same string is
            // stored on the row and returned in the mapping, linking the caller's article to the
            // stored row.
            String deliveryId = paymentTransaction.getPaymentTransactionId() + DELIVERY_ID_DELIMITER + rowNo;
            row.setDeliveryId(deliveryId);
            deliveryIdMappings.add(new DeliveryIdMapping(rowNo, deliveryId));
            row.setQuantityDecimals(article.getQuantityDecimals());
            row.setArticleDescription(article.getArticleDescription());
            row.setFreetext(article.getFreetext());
            row.setReferenceText(article.getReferenceText());
            row.setFootnoteText(article.getFootnoteText());
            row.setCompanyCode(article.getCompanyCode());
            row.setCustomerId(article.getCustomerId());
            row.setTaxCode(article.getTaxCode());
            rows.add(row);
            rowNo++;
        }
        // An empty article list leaves the transaction with an empty row set and returns an empty
        // mapping list.
        paymentTransaction.setPaymentTransactionRows(rows);
        return deliveryIdMappings;
    }

    @Override
    public String getConnectionConfigurationInfo(String indent) {
        // Builds a readable report of the FTP, mailbox and Klarna settings, one line per key, with
        // built-in defaults used for the port, mailbox and beta flag when the configuration has
        // none.
        StringBuffer stringBuffer = new StringBuffer();
        String host = configuration.getLiveValue(ConfigurationCommon.Key.TfsFtpServerAddress);
        stringBuffer.append(addConfigurationItemInfo(ConfigurationCommon.Key.TfsFtpServerAddress, host, indent));
        // Falls back to port 21 when no value is configured, so this line never reports a missing
        // value.
        Integer port = configuration.getIntegerValue(ConfigurationCommon.Key.TfsFtpServerPort, 21);
        stringBuffer.append(addConfigurationItemInfo(ConfigurationCommon.Key.TfsFtpServerPort, port, indent));
        String userid = configuration.getLiveValue(ConfigurationCommon.Key.TfsFtpServerUserName);
        stringBuffer.append(addConfigurationItemInfo(ConfigurationCommon.Key.TfsFtpServerUserName, userid, indent));
        String mailbox = configuration.getLiveValue(ConfigurationCommon.Key.InvSetTfsMailBox, "payments.example");
        stringBuffer.append(addConfigurationItemInfo(ConfigurationCommon.Key.InvSetTfsMailBox, mailbox, indent));
        Boolean klarnaBeta = configuration.getBooleanValue(ConfigurationCommon.Key.KlarnaBeta, false);
        stringBuffer.append(addConfigurationItemInfo(ConfigurationCommon.Key.KlarnaBeta, klarnaBeta, indent));
        return stringBuffer.toString();
    }

    private static StringBuffer addConfigurationItemInfo(ConfigurationCommon.Key key, Object value, String indent) {
        // Each item becomes a new line of the form indent, key, colon and the value in single
        // quotes with a final full stop; an indent of two spaces and port 21 give "\n  <key>:
        // '21'.".
        StringBuffer stringBuffer = new StringBuffer("\n" + indent + key.getKey() + ": '");
        // A null value is reported as missing in the configuration DB instead of printing the word
        // null.
        if (value == null) {
            stringBuffer.append("No value found in configuration DB");
        } else {
            stringBuffer.append(value);
        }
        stringBuffer.append("'.");
        return stringBuffer;
    }

    /**
     * Called after the buyer returns from the PSP; finds the transaction from the response URL or
     * the request ID, synchronises it with the PSP and returns its state and any receipt.
     */
    @Override
    public FinalisePaymentResponse finalisePayment(FinalisePaymentRequest request) throws FinalisePaymentException {
        PaymentTransaction paymentTransaction = null;
        try {
            validator.validateAndSetDefaults(request);
            // A result of zero or less means the URL gave no usable ID, and the request ID is used
            // instead.
            long ptIdFromUrl = pspHandler.derivePaymentTransactionId(request.getResponseUrl());
            long ptIdFromRequest = request.getPaymentTransactionId();
            // URL 55 with request 0 uses 55; URL 55 with request 55 uses 55; URL 55 with request
            // 56 fails the sanity check; URL 0 with request 56 uses 56; both at zero or less fail.
            if (ptIdFromUrl > 0) {
                if (ptIdFromRequest > 0 && request.getPaymentTransactionId() != ptIdFromUrl) {
                    throw new PaymentServiceException(PaymentServiceException.ErrorSpec.SanityCheck, "Payment transaction ID in response URL (" + ptIdFromUrl
                            + ") does not equal the one supplied in the request (" + request.getPaymentTransactionId() + ")");
                }
                paymentTransaction = paymentSolutionManagerDAO.getPaymentTransaction(ptIdFromUrl);
                try {
                    // The URL is checked against the PSP of the transaction it names; when that
                    // fails and the request has its own positive ID, that transaction is loaded
                    // instead and no further URL check is done.
                    pspHandler.validateResponseUrl(request.getResponseUrl(), paymentTransaction.getPsp());
                } catch (PaymentServiceException pse) {
                    if (ptIdFromRequest <= 0) {
                        // The URL supplied is not good enough and there is no backup to use; re-throw
                        throw pse;
                    }
                    // The URL supplied is not good enough but we have a Payment transaction ID also,
                    // so use that and hope for the best
                    paymentTransaction = paymentSolutionManagerDAO.getPaymentTransaction(ptIdFromRequest);
                }
            } else {
                if (ptIdFromRequest <= 0) {
                    throw new PaymentServiceException(PaymentServiceException.ErrorSpec.CouldNotDerivePaymentTransactionId);
                } else {
                    paymentTransaction = paymentSolutionManagerDAO.getPaymentTransaction(ptIdFromRequest);
                }
            }
            // External invoices are settled in directPayment, so they are refused here before any
            // PSP call.
            if (paymentTransaction.getPaymentMethod().isExternalInvoice()) {
                LOGGER.error("FinalisePayment can not be used for payment method EXTERNAL_INVOICE. Transaction: "
                        + paymentTransaction.getPaymentTransactionId());
                throw new PaymentServiceException(PaymentServiceException.ErrorSpec.IllegalPaymentMethod,
                        "FinalisePayment can not be used for payment method EXTERNAL_INVOICE");
            }
            // A transaction in state 2000 that the PSP knows is reset to 10 first, so the
            // synchronisation below sees an initialised transaction.
            requeryIfNotExisting(paymentTransaction);
            // Called whatever the current state is; the state check inside
            // synchroniseInitialisedTransaction turns a repeated finalise into an exception.
            Receipt receipt = synchroniseInitialisedTransaction(paymentTransaction);
            FinalisePaymentResponse response = new FinalisePaymentResponse();
            response.setPaymentTransactionId(paymentTransaction.getPaymentTransactionId());
            response.setTransactionState(paymentTransaction.getCurrentState());
            if (receipt != null) {
                if (request.getReceiptAsPdf()) {
                    response.setReceipt(receipt.getPdfDataAsBase64());
                }
                if (request.getReceiptAsUrl()) {
                    response.setReceiptUrl(createReceiptUrl(receipt));
                }
            }
            return response;
        } catch (Throwable t) {
            PaymentServiceException pse = t instanceof PaymentServiceException ? (PaymentServiceException) t : new PaymentServiceException(
                    PaymentServiceException.ErrorSpec.UncheckedException, t);
            // The transaction ID is attached only if a transaction was loaded before the failure,
            // so callers can tell an unknown transaction from a failed one.
            throw paymentTransaction == null ? new FinalisePaymentException(pse) : new FinalisePaymentException(pse, paymentTransaction.getPaymentTransactionId());
        }
    }

    /**
     * Create and attach a payment receipt for a payment transaction.
     * 
     * @param paymentTransaction Payment transaction to create and attach a receipt to. At the end of this method, the receipt will have been stored
     *            in the DB and the payment transaction will contain the new receipt.
     * @return The new receipt
     * @throws PaymentServiceException On DAO or PDF generation error
     */
    public Receipt createAndAttachReceipt(PaymentTransaction paymentTransaction) throws PaymentServiceException {
        // The receipt is inserted first to get its ID, since the PDF is generated with that ID;
        // the PDF and password are added afterwards with updateReceipt.
        Receipt receipt = paymentSolutionManagerDAO.createReceipt(new Receipt(paymentTransaction));
        byte[] pdfData = pdfReceiptGenerator.generate(paymentTransaction, receipt.getReceiptId());
        receipt.setPdfData(pdfData);
        // The 64-character random password is what createReceiptUrl puts into the URL and what
        // getReceipt needs together with the ID.
        receipt.setReceiptPassword(generateUniqueId());
        paymentSolutionManagerDAO.updateReceipt(receipt);
        paymentTransaction.setReceipt(receipt);
        return receipt;
    }

    /**
     * Builds the client-facing receipt link from a configured template; a missing template is a
     * server configuration error, not a client error.
     */
    private String createReceiptUrl(Receipt receipt) throws PaymentServiceException {
        String baseUrl = configuration.getLiveValue(ConfigurationCommon.Key.ReceiptFetchUrl);
        if (baseUrl == null) {
            throw new PaymentServiceException(PaymentServiceException.ErrorSpec.ServerConfigurationError, "Configuration value '"
                    + ConfigurationCommon.Key.ReceiptFetchUrl.getKey() + "' have no value set");
        }
        // A template ending in "/{RECEIPT_ID}/{RECEIPT_PASSWORD}" with receipt 7 and password ABC
        // becomes ".../7/ABC"; replace swaps every occurrence of each placeholder.
        return baseUrl.replace("{RECEIPT_ID}", receipt.getReceiptId().toString()).replace("{RECEIPT_PASSWORD}",
                receipt.getReceiptPassword());
    }

    /**
     * Generates a unique ID.
     * 
     * @return Unique random ID
     */
    private String generateUniqueId() {
        // Two random UUID strings of 36 characters, each with 4 hyphens, make 72 characters;
        // dropping the 8 hyphens leaves 64 upper-case hex characters, so the initial capacity of
        // 40 is outgrown once.
        StringBuilder sb = new StringBuilder(40);

        // Create string from two type-4 UUIDs
        sb.append(UUID.randomUUID().toString());
        sb.append(UUID.randomUUID().toString());

        // Loop the string backwards, removing hyphens and converting
        // each remaining char to upper
        for (int i = sb.length() - 1; i >= 0; --i) {
            if (sb.charAt(i) == '-') {
                sb.deleteCharAt(i);
            } else {
                sb.setCharAt(i, Character.toUpperCase(sb.charAt(i)));
            }
        }

        return sb.toString();
    }

    /**
     * Throw payment exception if the capture was not successful. In case of an "illegal transaction state" error, a query will be sent to the PSP which is used
     * as the authoritative socurce if the transaction previously has been confirmed.
     * 
     * @param interactionResult
     *            Result object to evaluate
     * @param paymentTransaction
     *            The transaction to use for querying the PSP (only if needed)
     * @throws PaymentServiceException
     *             If the capture call was not successful
     */
    protected void validateCaptureSuccessful(PspInteractionResult interactionResult, PaymentTransaction paymentTransaction) throws PaymentServiceException {
        // Checks run in a fixed order: unknown transaction, illegal parameters, unsupported
        // function, then the capture result itself; the first failing check throws.
        final String adminAlertSource = "Paymentervice - capture";
        // A transaction missing at the PSP posts an admin alert with the subsystem name and status
        // before telling the client to try again later.
        if (interactionResult.isTransactionDoesNotExistError()) {
            adminAlertPoster.postAdminAlert(adminAlertSource, interactionResult.getPaymentTransactionId(),
                    AdminAlertPosterLocal.DescriptionResourceKey.TransactionDoesNotExistInPsp,
                    new String[]{interactionResult.getSubsystemName(), interactionResult.getSubsystemStatus()});
            throw new PaymentServiceException(PaymentServiceException.ErrorSpec.TechnicalErrorTryAgainLater);
        }
        validateNotIllegalParameters(interactionResult, adminAlertSource, PaymentServiceException.ErrorSpec.TechnicalErrorTryAgainLater);
        validateFunctionNotSupported(interactionResult, adminAlertSource, PaymentServiceException.ErrorSpec.TechnicalErrorTryAgainLater);
        if (!interactionResult.isCapturedOk()) {
            // An illegal-state answer may mean the PSP has the transaction in a state that still
            // counts as success, so the PSP is queried instead of failing at once.
            if (interactionResult.isIllegalTransactionStateError()) {
                PspTransaction pspTransaction = pspHandler.query(paymentTransaction);
                // If the query shows confirmed-but-not-paid, the method returns normally and the
                // caller continues as if the capture succeeded; any other state raises an admin
                // alert and a try-again-later error with the subsystem code.
                if (!pspTransaction.isConfirmedButNotPaid()) {
                    adminAlertPoster.postAdminAlert(adminAlertSource, interactionResult.getPaymentTransactionId(),
                            AdminAlertPosterLocal.DescriptionResourceKey.IllegalTransactionStateInPsp,
                            new String[]{interactionResult.getSubsystemName(), interactionResult.getSubsystemFunctionName(),
                            interactionResult.getSubsystemStatus()});
                    throw new PaymentServiceException(PaymentServiceException.ErrorSpec.TechnicalErrorTryAgainLater,
                            "Subsystem error code: " + interactionResult.getSubsystemStatus());
                }
            } else {
                // Any other unsuccessful result is left to processUnexpectedReturnCode with
                // try-again-later as the error to use.
                processUnexpectedReturnCode(interactionResult, adminAlertSource, PaymentServiceException.ErrorSpec.TechnicalErrorTryAgainLater);
            }
        }
    }

    /**
     * Loads the transaction by ID and delegates to the private overload with the request's receipt
     * flags.
     */
    @Override
    public CaptureResponse capture(CaptureRequest request) throws PaymentServiceException {
        validator.validateAndSetDefaults(request);
        return capture(paymentSolutionManagerDAO.getPaymentTransaction(request.getPaymentTransactionId()), request.getReceiptAsPdf(), request.getReceiptAsUrl());
    }

    /**
     * After making sure that capture is allowed (i.e. the given transaction is in the reserved state), capture it with the PSP unless it is an external
     * invoice.
     * 
     * @param paymentTransaction
     *            Transaction to capture, if applicable.
     * @param receiptAsPdf
     *            Whether to include the PDF data in the response
     * @param receiptAsUrl
     *            Whether to include the receipt URL in the response
     * @return The response that is to be returned to the client; only transaction state and optionally the receipt are relevant
     * @throws PaymentServiceException
     *             On validation error or capture failure error
     */
    private CaptureResponse capture(PaymentTransaction paymentTransaction, boolean receiptAsPdf, boolean receiptAsUrl) throws PaymentServiceException {
        // Capture is only allowed from state 20, the reserved state set by
        // synchroniseInitialisedTransaction when captureNow is false.
        validateIsInState(paymentTransaction, 20L);
        CaptureResponse captureResponse = new CaptureResponse();
        // External invoices skip the PSP call, the state change and the receipt, yet the response
        // below still reports state 30.
        if (!paymentTransaction.getPaymentMethod().isExternalInvoice()) {
            PspInteractionResult interactionResult = pspHandler.capture(paymentTransaction);
            validateCaptureSuccessful(interactionResult, paymentTransaction);
            paymentSolutionManagerDAO.changeState(paymentTransaction, 30L, interactionResult.getSubsystemStatus(), "capture");
            Receipt receipt = createAndAttachReceipt(paymentTransaction);
            if (receiptAsPdf) {
                captureResponse.setReceipt(receipt.getPdfDataAsBase64());
            }
            if (receiptAsUrl) {
                captureResponse.setReceiptUrl(createReceiptUrl(receipt));
            }
        }
        // The reported state is the constant 30, not a value reread from the transaction.
        captureResponse.setTransactionState(30L);
        return captureResponse;
    }

    /**
     * No validator call here; reading the receipt relies on getReceiptInternal to match the ID and
     * password.
     */
    @Override
    public GetReceiptResponse getReceipt(GetReceiptRequest request) throws PaymentServiceException {
        GetReceiptResponse response = new GetReceiptResponse();
        response.setReceipt(getReceiptInternal(request.getReceiptId(), request.getReceiptPassword()));
        return response;
    }

    /**
     * Queries the PSP for an initialised transaction and settles it: denied goes to 1000, bank
     * payments go to 40 with a receipt, captureNow card payments are captured to 30 with a
     * receipt, and other card payments are reserved at 20 with no receipt.
     */
    @Override
    public Receipt synchroniseInitialisedTransaction(PaymentTransaction paymentTransaction) throws PaymentServiceException {
        final String adminAlertSource = "Paymentervice - synchroniseInitialisedTransaction";

        // Always call the PSP to query for the state
        PspTransaction pspTransaction = pspHandler.query(paymentTransaction);

        // Bank payments, and card-or-bank payments without a card number, are treated as one-step bank payments
        boolean wasBankPayment = paymentTransaction.getPaymentMethod().isBank()
                || (paymentTransaction.getPaymentMethod().isCardOrBank() && pspTransaction.getCardNumber() == null);

        // The PSP is queried before the state check, so a transaction not in state 10 has still
        // caused a PSP call when this check fails.
        validateIsInState(paymentTransaction, 10L);
        validateExists(paymentTransaction, pspTransaction, adminAlertSource, PaymentServiceException.ErrorSpec.PaymentNotCarriedOut, false);
        // Card payments pass the transaction along and use the payment-not-performed error, while
        // bank payments pass null and ask the client to try later.
        validateNotIllegalParameters(pspTransaction, adminAlertSource,
                wasBankPayment ? PaymentServiceException.ErrorSpec.TechnicalErrorTryAgainLater
                        : PaymentServiceException.ErrorSpec.TechnicalErrorPaymentNotPerformed,
                wasBankPayment ? null : paymentTransaction);
        // A pending answer leaves the transaction in state 10 so a later finalise or poll can try
        // again.
        if (pspTransaction.isPending()) {
            throw new PaymentServiceException(PaymentServiceException.ErrorSpec.TechnicalErrorTryAgainLater);
        }
        // A denial is stored as state 1000 before the exception, so the outcome survives even
        // though the caller gets an error.
        if (pspTransaction.isPaymentDenied()) {
            paymentSolutionManagerDAO.changeState(paymentTransaction, 1000L, pspTransaction.getSubsystemStatus(), adminAlertSource);
            throw new PaymentServiceException(wasBankPayment ? PaymentServiceException.ErrorSpec.PaymentNotCarriedOutContactBank
                    : PaymentServiceException.ErrorSpec.PaymentNotCarriedOutContactBankOrCardIssuer);
        }
        if (wasBankPayment) {
            if (!pspTransaction.isPaymentComitted()) {
                processUnexpectedReturnCode(pspTransaction, adminAlertSource, PaymentServiceException.ErrorSpec.TechnicalErrorTryAgainLater);
            }
        } else {
            if (!pspTransaction.isPaymentAuthorised()) {
                // The PSP call succeeded but did not authorise the payment; the transaction is
                // closed as 1000 and the client is told the payment was not made.
                if (pspTransaction.isCallSuccessful()) {
                    paymentSolutionManagerDAO.changeState(paymentTransaction, 1000L, pspTransaction.getSubsystemStatus(),
                            "Unexpected A (success) class return code");
                    throw new PaymentServiceException(PaymentServiceException.ErrorSpec.TechnicalErrorPaymentNotPerformed);
                }
                // The ternary argument is null on this path, since successful calls already threw
                // above.
                processUnexpectedReturnCode(pspTransaction, adminAlertSource, PaymentServiceException.ErrorSpec.TechnicalErrorTryAgainLater,
                        pspTransaction.isCallSuccessful() ? paymentTransaction : null);
            }
        }
        // Card fields and bank name are copied from the PSP answer whatever the payment type;
        // those the PSP does not supply are copied as whatever it returned.
        paymentTransaction.setReferenceId(pspTransaction.getReferenceId());
        paymentTransaction.setCardName(pspTransaction.getCardName());
        paymentTransaction.setCardNo(pspTransaction.getCardNumber());
        paymentTransaction.setCardExpiryDate(pspTransaction.getCardExpiryDate());
        paymentTransaction.setCardAuthCode(pspTransaction.getAuthCode());
        paymentTransaction.setBankName(pspTransaction.getBankName());
        // Bank payments have no PSP batch, so the transaction's own ID is used as batch ID; card
        // payments use the PSP batch parsed as a number, or 0 when none is given.
        if (wasBankPayment) {
            LOGGER.info("Transaction was BANK ===> setting batch ID to transaction ID = " + paymentTransaction.getPaymentTransactionId());
            paymentTransaction.setBatchId(paymentTransaction.getPaymentTransactionId());
        } else {
            paymentTransaction.setBatchId(pspTransaction.getBatchId() == null ? 0L : Long.parseLong(pspTransaction.getBatchId()));
        }
        Receipt receipt;
        if (wasBankPayment) {
            paymentTransaction = paymentSolutionManagerDAO.changeState(paymentTransaction, 40L, pspTransaction.getSubsystemStatus(),
                    "synchroniseTransaction; bank payment implies PAID");
            receipt = createAndAttachReceipt(paymentTransaction);
        } else {
            // With captureNow the reservation is captured straight away within this call, and a
            // failed capture throws before any state change or receipt.
            if (paymentTransaction.getCaptureNow()) {
                PspInteractionResult captureResult = pspHandler.capture(paymentTransaction);
                validateCaptureSuccessful(captureResult, paymentTransaction);
                paymentTransaction = paymentSolutionManagerDAO.changeState(paymentTransaction, 30L, captureResult.getSubsystemStatus(),
                        "synchroniseTransaction; committed captureNow=true");
                receipt = createAndAttachReceipt(paymentTransaction);
            } else {
                paymentTransaction = paymentSolutionManagerDAO.changeState(paymentTransaction, 20L, pspTransaction.getSubsystemStatus(),
                        "finalisePayment; reserved captureNow=false");
                receipt = null;
            }
        }
        // The card, reference and batch fields set above are saved here, after the state change,
        // on the instance returned by the DAO.
        paymentSolutionManagerDAO.updatePaymentTransaction(paymentTransaction);
        return receipt;
    }

    /**
     * Perform the directPayment call.
     * 
     * @param request
     *            The client request. Must not be null.
     * @return The transaction ID and the delivery ID mappings; the payment URL is empty. Never null.
     * @throws PaymentServiceException
     *             On failure.
     */
    @Override
    public DirectPaymentResponse directPayment(DirectPaymentRequest request) throws PaymentServiceException {
        // Runs a complete external-invoice payment in one call: store the transaction, reserve the
        // amount with Klarna, activate it, mark the transaction and download the invoice as its
        // receipt.
        String method = "directPayment: ";
        LOGGER.debug(method + "Shall validate request: '" + Utils.toString(request) + "'.");

        validator.validateAndSetDefaults(request);
        Client client = paymentSolutionManagerDAO.getClient(request.getClientId());
        se.brarafen.cisp.app.paymentsolution.domain.PaymentMethod paymentMethod = paymentSolutionManagerDAO.getPaymentMethod(request.getPaymentMethod());

        // Only external invoice with captureNow set is accepted; every other combination gets
        // IllegalPaymentMethod without touching the DB.
        if (paymentMethod.isExternalInvoice() && request.isCaptureNow()) {
            PSP psp = pspHandler.getPspToUse(paymentMethod);
            PaymentTransaction paymentTransaction = createNewPaymentTransaction(client, psp, paymentMethod);
            // The bank name is set to the credit institute's name before the insert, so it is
            // stored with the new row.
            paymentTransaction.setBankName(externalInvoiceConnector.getCreditInstituteName());
            setNonCompositePaymentTransactionFields(paymentTransaction, request);
            // Stored in state 0 before Klarna is called, because the rows and the reservation need
            // the generated transaction ID.
            paymentTransaction = paymentSolutionManagerDAO.createPaymentTransaction(paymentTransaction);
            List<DeliveryIdMapping> deliveryIdMappings = createAndAttachPaymentTransactionRows(paymentTransaction, request.getArticles());

            LOGGER.debug(method + "Shall call Klarna to reserve amount for paymentTransaction with transaction id: '" + paymentTransaction.getPaymentTransactionId()
                    + "'.");
            KlarnaResponse result = null;
            // If the reservation call throws, the stored transaction and its rows are deleted so
            // no orphan in state 0 stays behind; the original exception is rethrown.
            try {
                result = externalInvoiceConnector.reserveAmount(paymentTransaction);
            } catch (PaymentServiceException pse) {
                // If we didn't get through to KLARNA we should remove this transaction
                LOGGER.debug("Will delete transaction with id: " + paymentTransaction.getPaymentTransactionId());
                paymentSolutionManagerDAO.deletePaymentTransaction(paymentTransaction);
                LOGGER.debug("Delete OK");
                throw pse;
            }
            // State 10 is set even when the reservation was refused, and the refused path then
            // moves it to 1040 in cancelReservation.
            paymentTransaction = paymentSolutionManagerDAO.changeState(paymentTransaction, 10L, null, "directPayment");
            long reserveAmountReferenceId = result.getReferenceId();

            // The reservation reference ID is kept apart from result, because result is
            // overwritten by the activation answer but cancelReservation still needs the
            // reservation reference.
            if (result.isCallSuccessful()) {
                Boolean activateReservationSuccess = null;
                try {
                    LOGGER.debug(method + "Reservation OK! Shall call Klarna to activate reservation.");
                    // The reference ID goes as a string; on success it replaces the transaction's
                    // reference ID with the one from the activation answer.
                    result = externalInvoiceConnector.activateReservation(paymentTransaction, "" + reserveAmountReferenceId);
                    activateReservationSuccess = result.isCallSuccessful();

                    if (activateReservationSuccess) {
                        LOGGER.debug(method + "Activation Successful, response from Klarna: " + Utils.toString(result) + ".");
                        paymentTransaction.setReferenceId(result.getReferenceId());
                    }
                } catch (Throwable e) {
                    // The flag is null when activateReservation itself threw and false when Klarna
                    // refused; only in those cases is the reservation cancelled, while an error
                    // after a successful activation is rethrown unchanged.
                    if (activateReservationSuccess != null && activateReservationSuccess) {
                        // We got the activation through to Klarna; rethrow
                        throw e;
                    }
                    StringBuffer additionalMsg = new StringBuffer("activateAmount was NOT successful");
                    if (result.getAdditionalMessage() != null) {
                        additionalMsg.append(": " + result.getAdditionalMessage());
                    }
                    LOGGER.debug(method + additionalMsg.toString());
                    cancelReservation(reserveAmountReferenceId, paymentTransaction);
                    throw new PaymentServiceException(PaymentServiceException.ErrorSpec.NotAllowedToReserveAmount, additionalMsg.toString());
                }

                // Successful activation sets state 30 when captureNow is set, otherwise 20, and
                // then tries to attach the invoice.
                if (activateReservationSuccess != null && activateReservationSuccess) {
                    paymentTransaction = paymentSolutionManagerDAO.changeState(paymentTransaction, paymentTransaction.getCaptureNow()
                            ? 30L : 20L, null, "directPayment");
                    DirectPaymentResponse response = new DirectPaymentResponse();
                    try {
                        // A failed invoice download does not undo the payment; it posts an admin
                        // alert and the response still goes back as success.
                        fetchAndAttachInvoice(paymentTransaction);
                    } catch (PaymentServiceException pse) {
                        LOGGER.error("Could not download invoice! Cause: " + pse.getLocalisedMessage() + ". Error code: " + pse.getErrorCode()
                                + ". Error specification: " + pse.getErrorSpec());
                        // The reservation is activated, so the transaction still goes through; only an admin alert is posted.
                        adminAlertPoster.postAdminAlert("PaymentService - directPayment", paymentTransaction.getPaymentTransactionId(),
                                AdminAlertPosterLocal.DescriptionResourceKey.InvoiceDownloadFailed,
                                new String[]{pse.getLocalisedMessage()});
                        return response;
                    } finally {
                        // The finally block fills the response before either return hands it back,
                        // so the early return in the catch and the normal return carry the same ID
                        // and mappings.
                        response.setPaymentUrl(""); // no paymentUrl
                        response.setPaymentTransactionId(paymentTransaction.getPaymentTransactionId());
                        response.setDeliveryIdMappings(deliveryIdMappings);
                    }
                    return response;

                }

                // Reached when activation returned without throwing but reported no success; the
                // reservation is cancelled and the transaction ends in state 1040.
                StringBuffer additionalMsg = new StringBuffer("activateAmount was NOT successful");
                if (result.getAdditionalMessage() != null) {
                    additionalMsg.append(": " + result.getAdditionalMessage());
                }
                LOGGER.debug(method + additionalMsg.toString());
                cancelReservation(reserveAmountReferenceId, paymentTransaction);
                throw new PaymentServiceException(PaymentServiceException.ErrorSpec.NotAllowedToReserveAmount, additionalMsg.toString());
            }

            // Reached when Klarna answered the reservation but refused it; cancelReservation then
            // skips the Klarna call if the reference ID is 0.
            StringBuffer additionalMsg = new StringBuffer("reserveAmount was not successful");
            if (result.getAdditionalMessage() != null) {
                additionalMsg.append(": " + result.getAdditionalMessage());
            }
            LOGGER.debug(method + additionalMsg.toString());
            cancelReservation(reserveAmountReferenceId, paymentTransaction);
            throw new PaymentServiceException(PaymentServiceException.ErrorSpec.NotAllowedToReserveAmount, additionalMsg.toString());
        } else {
            throw new PaymentServiceException(PaymentServiceException.ErrorSpec.IllegalPaymentMethod,
                    "The method directPayment can only be used if payment method is EXTERNAL_INVOICE and captureNow is set to true");
        }
    }

    /**
     * Try to best-effort cancel the reservation and update payment transaction accordingly. All exceptions are caught and only error logged.
     */
    private void cancelReservation(long reserveAmountReferenceId, PaymentTransaction paymentTransaction) {
        String method = "cancelReservation: ";
        // A reference ID of 0 means no reservation to cancel at Klarna, so only the state change
        // below runs.
        if (reserveAmountReferenceId != 0) {
            try {
                externalInvoiceConnector.cancelReservation(paymentTransaction, "" + reserveAmountReferenceId);
            } catch (Throwable thr) {
                LOGGER.error(method + "Failed to cancel reservation for payment transaction with id: '" + paymentTransaction.getPaymentTransactionId()
                        + "' and reserveAmountReferenceId: " + reserveAmountReferenceId + "'.", thr);
            }
        }
        // State 1040 is attempted whether or not the Klarna cancel worked; any error here is
        // logged so the caller's own exception is the one that reaches the client.
        try {
            paymentSolutionManagerDAO.changeState(paymentTransaction, 1040L, null, "directPayment");
        } catch (Throwable thr) {
            LOGGER.error(method + "Failed to change state in DB", thr);
        }
    }

    /**
     * Set some of the payment transaction's legacy fields from the sub object BillingAddress.
     * 
     * @param paymentTransaction - payment transaction to set the address fields on
     */
    private void setAddressFields(PaymentTransaction paymentTransaction) {
        // The flat customer fields are derived from the billing address; first name X and last
        // name Y give customer name "X Y", and a null part shows as "null" in the joined name.
        Address address = paymentTransaction.getBillingAddress();
        paymentTransaction.setCustomerAtt(address.getCompanyName());
        paymentTransaction.setCustomerName(address.getFirstName() + " " + address.getLastName());
        paymentTransaction.setCustomerAddress(address.getStreet());
        paymentTransaction.setCustomerZip(address.getZipCode());
        paymentTransaction.setCustomerCity(address.getCity());
        paymentTransaction.setCustomerCountry(address.getCountry());
    }

    /**
     * Looks for the first configured external-invoice payment method and asks its PSP for the
     * addresses linked to the social security number; later external-invoice methods are never
     * consulted.
     */
    @Override
    public GetAddressesResponse getLegalAddresses(GetAddressesRequest request) throws PaymentServiceException {
        for (se.brarafen.cisp.app.paymentsolution.domain.PaymentMethod paymentMethod : paymentSolutionManagerDAO.getPaymentMethods()) {

            if (paymentMethod.isExternalInvoice()) {
                PSP psp = pspHandler.getPspToUse(paymentMethod);
                List<Address> addresses = externalInvoiceConnector.getAddresses(psp, request.getSocialSecNo(), request.getCustomerIp());
                return new GetAddressesResponse(addresses);
            }
        }
        // Reached only when no payment method is an external invoice, including when there are
        // none at all.
        throw new PaymentServiceException(PaymentServiceException.ErrorSpec.IllegalPaymentMethod,
                "The method getAddresses can only be used if payment method EXTERNAL_INVOICE is configured");
    }

    @Override
    public void fetchAndAttachInvoice(PaymentTransaction paymentTransaction) throws PaymentServiceException {
        // Downloads the invoice PDF and stores it as the transaction's receipt, replacing the PDF
        // of an existing receipt or creating a new one with a fresh password.
        LOGGER.debug("Fetching invoice for transaction: " + paymentTransaction.getPaymentTransactionId());
        Receipt invoice = paymentTransaction.getReceipt();
        // The download happens before any DB change, so a failing download leaves an existing
        // receipt as it was.
        byte[] pdfData = externalInvoiceConnector.downloadInvoice(paymentTransaction);
        // An existing receipt keeps its ID and password but gets the new PDF and a current
        // timestamp, so receipt URLs already handed out stay valid.
        if (invoice != null) {
            invoice.setPdfData(pdfData);
            invoice.setTimestamp(new Timestamp(System.currentTimeMillis()));
            invoice = paymentSolutionManagerDAO.updateReceipt(invoice);
            paymentTransaction.setReceipt(invoice);
        } else {
            // A new receipt gets the PDF and password before the insert, so it needs a single
            // createReceipt call instead of the create-then-update sequence of
            // createAndAttachReceipt.
            invoice = new Receipt(paymentTransaction);
            invoice.setPdfData(pdfData);
            invoice.setReceiptPassword(generateUniqueId());
            invoice = paymentSolutionManagerDAO.createReceipt(invoice);
            paymentTransaction.setReceipt(invoice);
        }
    }

}
