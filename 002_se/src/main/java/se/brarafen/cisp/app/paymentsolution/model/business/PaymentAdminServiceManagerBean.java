/*
 * Serves the payment administration interface as a stateless EJB in which every business method
 * runs inside a container transaction. Its operations are transaction search and detail views,
 * two-person cancel and credit workflows, admin alerts and invoice fetching. A cancel or credit is
 * first recorded by one user in state 10, and a second, different user then approves or rejects
 * it. Only approval contacts the payment service provider, through the inherited pspHandler, and
 * it may raise admin alerts. Numeric states and payment method codes become language-dependent
 * labels through the static maps and the configuration bean, and fall back to the raw value when
 * no label is found.
 */
package se.brarafen.cisp.app.paymentsolution.model.business;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.domain.AdminAlert;
import se.brarafen.cisp.app.paymentsolution.domain.Cancel;
import se.brarafen.cisp.app.paymentsolution.domain.Credit;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentMethod;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransactionRow;
import se.brarafen.cisp.app.paymentsolution.domain.Receipt;
import se.brarafen.cisp.app.paymentsolution.domain.StateChangeHistory;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException.ErrorSpec;
import se.brarafen.cisp.app.paymentsolution.model.api.CloseAdminAlertRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.DownloadAndStoreInvoiceRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.FinaliseCancelRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.FinaliseCreditRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetAdminAlertsRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetAdminAlertsResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetAdminReceiptRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetAdminReceiptResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetAdminRulesResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetInitialisedCancelsResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetInitialisedCreditsResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetTransactionDetailsRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetTransactionDetailsResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetTransactionsRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetTransactionsResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialiseCancelRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialiseCreditRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialisedCancel;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialisedCredit;
import se.brarafen.cisp.app.paymentsolution.model.api.PostAdminAlertRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.StateAndCreditHistory;
import se.brarafen.cisp.app.paymentsolution.model.api.Transaction;
import se.brarafen.cisp.app.paymentsolution.model.api.TransactionRow;
import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspInteractionResult;
import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspTransaction;
import se.brarafen.cisp.app.paymentsolution.model.util.AdminAlertPosterLocal.DescriptionResourceKey;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationCommon;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationCommon.Key;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationLocal;

/**
 * Runs with REQUIRED transactions, so every method joins the caller's transaction or starts a new
 * one. The entity changes made on loaded Cancel and Credit objects belong to that transaction.
 */
@Stateless(name = "PaymentAdminServiceManagerEJB")
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class PaymentAdminServiceManagerBean extends PaymentManagerCommon implements PaymentAdminServiceManagerLocal {
    private static final Logger LOGGER = Logger.getLogger(PaymentAdminServiceManagerBean.class);
    /**
     * Maps transaction state numbers to configuration keys for display labels. A state missing
     * here, such as 60, passes a null key to getLiveValueForLanguage together with the number's
     * text as the default.
     */
    private static final Map<Long, Key> TRANSACTION_STATE_LANGUAGE_MAP = new HashMap<Long, ConfigurationCommon.Key>();
    /**
     * Maps the three credit states used in this class to label keys. Credits are created in 10,
     * approved to 20 and rejected to 30.
     */
    private static final Map<Long, Key> CREDIT_STATE_LANGUAGE_MAP = new HashMap<Long, ConfigurationCommon.Key>();
    /**
     * Maps the method codes produced in convertTo to label keys. A code not listed here is
     * returned unchanged by getPaymentMethodNameTranslation.
     */
    private static final Map<String, Key> PAYMENT_METHOD_LANGUAGE_MAP = new HashMap<String, ConfigurationCommon.Key>();
    /**
     * Limit on the decimal length of a receipt id in getTransactions. An id of 15 digits or more
     * is searched as an invoice reference, while 14 digits or fewer is looked up as a receipt.
     */
    private static final int INVOCE_NUMBER_STRING_LENGTH = 14;

    static {
        // The numbers used as keys here are the same state values that the workflow methods below
        // test and set, for example 20, 50, 70 and 90.
        TRANSACTION_STATE_LANGUAGE_MAP.put(10L, Key.AdminLangTransactionStateInitialised);
        TRANSACTION_STATE_LANGUAGE_MAP.put(20L, Key.AdminLangTransactionStateReserved);
        TRANSACTION_STATE_LANGUAGE_MAP.put(30L, Key.AdminLangTransactionStateCommitted);
        TRANSACTION_STATE_LANGUAGE_MAP.put(40L, Key.AdminLangTransactionStatePaid);
        TRANSACTION_STATE_LANGUAGE_MAP.put(50L, Key.AdminLangTransactionStateFinalised);
        TRANSACTION_STATE_LANGUAGE_MAP.put(70L, Key.AdminLangTransactionStateCancelled);
        TRANSACTION_STATE_LANGUAGE_MAP.put(80L, Key.AdminLangTransactionStateOld);
        TRANSACTION_STATE_LANGUAGE_MAP.put(90L, Key.AdminLangTransactionStateCancelInit);
        TRANSACTION_STATE_LANGUAGE_MAP.put(1000L, Key.AdminLangTransactionStateAuthFailed);
        TRANSACTION_STATE_LANGUAGE_MAP.put(1020L, Key.AdminLangTransactionStateReservationFailed);
        TRANSACTION_STATE_LANGUAGE_MAP.put(1040L, Key.AdminLangTransactionStateActivationFailed);
        TRANSACTION_STATE_LANGUAGE_MAP.put(2000L, Key.AdminLangTransactionStateNotExisting);
        CREDIT_STATE_LANGUAGE_MAP.put(10L, Key.AdminLangCreditStateRequested);
        CREDIT_STATE_LANGUAGE_MAP.put(20L, Key.AdminLangCreditStateCredited);
        CREDIT_STATE_LANGUAGE_MAP.put(30L, Key.AdminLangCreditStateRejected);
        PAYMENT_METHOD_LANGUAGE_MAP.put("BANK", Key.AdminLangPaymentMethodBank);
        PAYMENT_METHOD_LANGUAGE_MAP.put("CARD", Key.AdminLangPaymentMethodCard);
        PAYMENT_METHOD_LANGUAGE_MAP.put("EXTERNAL_INVOICE", Key.AdminLangPaymentMethodInvoice);
    }

    /**
     * Checks search and credit requests before they are used. getTransactions relies on it to
     * guarantee that at least one search criterion is present.
     */
    @EJB
    protected PaymentAdminServiceValidatorLocal validator;
    /**
     * Supplies live configuration values, such as hit limits and rule values, and
     * language-specific labels.
     */
    @EJB
    protected ConfigurationLocal configuration;

    /**
     * Records a cancel request that waits for a second user's approval. Only a transaction that is
     * not an external invoice and is in state 20 with no pending cancel qualifies. Nothing is sent
     * to the provider at this point.
     */
    @Override
    public void initialiseCancel(InitialiseCancelRequest request, String soapUserName) throws PaymentServiceException {
        @SuppressWarnings("unused")
        final String method = "initialiseCancel: ";

        // Validate user name
        if (soapUserName == null) {
            // A missing user name is refused first, because the requester's name is stored on the
            // cancel and later compared with the approver's name.
            LOGGER.error("initialiseCancel: " + ErrorSpec.NoUserNameSupplied);
            throw new PaymentServiceException(ErrorSpec.NoUserNameSupplied);
        }

        // Loads the transaction by id. The next line dereferences its payment method, so a
        // transaction without one would fail there.
        PaymentTransaction paymentTransaction = paymentSolutionManagerDAO.getPaymentTransaction(request.getPaymentTransactionId());

        // External invoice transactions can never be cancelled through this path; the else branch
        // rejects them.
        if (!paymentTransaction.getPaymentMethod().isExternalInvoice()) {

            // Validate state
            validateIsInState(paymentTransaction, 20L);

            // Check so that no already requested cancel exists
            if (paymentTransaction.hasRequestedCancel()) {
                // Only one pending cancel per transaction is allowed, which matches the condition
                // isCancellable shows to the GUI.
                LOGGER.error("initialiseCancel: " + ErrorSpec.CancelRequestAlreadyExists + "Transaction id: "
                        + paymentTransaction.getPaymentTransactionId());
                throw new PaymentServiceException(ErrorSpec.CancelRequestAlreadyExists);
            }

            // Create cancel
            Cancel cancel = new Cancel();
            // A new cancel starts in state 10, the only state finaliseCancel accepts. Its
            // requester is stored so that the same user cannot approve it later.
            cancel.setPaymentTransaction(paymentTransaction);
            cancel.setRequestTimestamp(new Timestamp(System.currentTimeMillis()));
            cancel.setRequestedByUser(soapUserName);
            cancel.setState(10L);
            cancel.setCause(request.getCause());
            // Adds the cancel to the transaction's own collection as well as creating it through
            // the DAO, so the loaded object reflects it within this call.
            paymentTransaction.getCancels().add(cancel);
            paymentSolutionManagerDAO.createCancel(cancel);

            // Change state to CANCELLATION_INITIATED
            paymentSolutionManagerDAO.changeState(paymentTransaction, 90L, null, "initialiseCancel");
            paymentSolutionManagerDAO.updatePaymentTransaction(paymentTransaction);
        } else {
            LOGGER.error(
                    "initialiseCancel: " + ErrorSpec.PaymentTransactionNotCancellable + "Not allowed to cancel external invoice. Transaction id: "
                            + paymentTransaction.getPaymentTransactionId());
            throw new PaymentServiceException(ErrorSpec.PaymentTransactionNotCancellable);
        }
    }

    @Override
    public void finaliseCancel(FinaliseCancelRequest request, String soapUserName) throws PaymentServiceException {
        // Used both as the log prefix and as the source name of any admin alert raised while
        // approving.
        final String adminAlertSource = "PaymentAdminService - finaliseCancel";

        // Validate user name
        if (soapUserName == null) {
            // The user name is checked before the cancel is loaded; finaliseCredit loads first and
            // checks afterwards.
            LOGGER.error(adminAlertSource + ErrorSpec.NoUserNameSupplied);
            throw new PaymentServiceException(ErrorSpec.NoUserNameSupplied);
        }

        // Loads the pending cancel by the id the approver chose from getInitialisedCancels.
        Cancel cancel = paymentSolutionManagerDAO.getCancel(request.getCancelId());

        // Don't allow to manually approve a cancellation other than in
        // INITIALISED state
        if (cancel.getState() != 10L) {
            // A cancel already approved (20) or rejected (30) cannot be decided again.
            LOGGER.error(ErrorSpec.WrongCancelState + " " + cancel.getState());
            throw new PaymentServiceException(ErrorSpec.WrongCancelState);
        }

        // Don't allow the same person to initiate and approve a cancellation
        if (cancel.getRequestedByUser().equals(soapUserName)) {
            // Enforces the two-person rule: the requester stored by initialiseCancel may not
            // approve or reject their own cancel.
            LOGGER.error(ErrorSpec.SameUserRequestAndApproveCancel + " " + cancel.getRequestedByUser());
            throw new PaymentServiceException(ErrorSpec.SameUserRequestAndApproveCancel);
        }

        // Send request to psp to cancel transaction
        if (request.isApproved()) {
            // Approve cancellation
            PspInteractionResult interactionResult = pspHandler.cancel(cancel.getPaymentTransaction());
            // The first two checks are inherited helpers, each tied to its own error spec, and run
            // before the cancel outcome is examined. The transaction passed in lets them react to
            // a missing provider transaction.
            validateExists(cancel.getPaymentTransaction(), interactionResult, adminAlertSource, ErrorSpec.TechnicalErrorCancelPSPTransactionNotExist);
            validateNotIllegalParameters(interactionResult, adminAlertSource, ErrorSpec.TechnicalErrorCancelPaymentCheckAlarmList);

            // processPspCancelError either throws or returns normally. It returns normally when
            // the provider reports an illegal state but the transaction is already annulled there,
            // and in that case execution continues to state 70 as if the cancel succeeded.
            if (!interactionResult.isCancelledOk()) {
                processPspCancelError(cancel, interactionResult, adminAlertSource);
            }
            // Approved: the transaction becomes 70, and the provider's subsystem status is stored
            // with the state change.
            paymentSolutionManagerDAO.changeState(cancel.getPaymentTransaction(), 70L,
                    interactionResult.getSubsystemStatus(), "cancel");
            // Marks the cancel approved only after the provider call and the state change have
            // gone through without an exception.
            cancel.setState(20L);
        } else {
            // Don't approve cancellation
            paymentSolutionManagerDAO.changeState(cancel.getPaymentTransaction(), 20L, null, "cancel-rejected");
            cancel.setState(30L);
        }

        // Update cancel
        cancel.setAuthorisedByUser(soapUserName);
        cancel.setAuthorisationTimestamp(new Timestamp(System.currentTimeMillis()));
    }

    /**
     * Sorts a failed provider cancel into three cases. A refusal raises an alert and throws. An
     * illegal state is handled unless the provider already shows the transaction annulled.
     * Anything else goes to the generic return-code handler.
     */
    private void processPspCancelError(Cancel cancel, PspInteractionResult interactionResult, String adminAlertSource) throws PaymentServiceException {

        // CanceledRefused-code -> Payment transaction has been rejected to
        // cancel. Post admin alert and inform the user
        if (interactionResult.isCancelledRefused()) {
            // Cancellation refused, alarm needed!
            adminAlertPoster.postAdminAlert(adminAlertSource, interactionResult.getPaymentTransactionId(), DescriptionResourceKey.CancelRefused,
                    new String[] { interactionResult.getSubsystemName(), interactionResult.getSubsystemStatus() });
            LOGGER.error(ErrorSpec.TechnicalErrorCancelPSPCancelDenied);
            throw new PaymentServiceException(ErrorSpec.TechnicalErrorCancelPSPCancelDenied);

            // IllegalTransactionState-code -> Process the illegal state unless
            // the PSP transaction is already annulled
        } else if (interactionResult.isIllegalTransactionStateError()) {
            // Queries the provider again to tell an already annulled transaction apart from a
            // genuinely unexpected state. Only the second case is passed to processIllegalState.
            PspTransaction pspTransaction = pspHandler.query(cancel.getPaymentTransaction());
            if (!pspTransaction.isAnnulled()) {
                processIllegalState(pspTransaction, adminAlertSource, ErrorSpec.TechnicalErrorCancelPSPCheckAlarmList);
            }

            // Other unexpected return codes
        } else {
            processUnexpectedReturnCode(interactionResult, adminAlertSource, ErrorSpec.TechnicalErrorCancelPSPCheckAlarmList);
        }

    }

    /**
     * Searches transactions using the first criterion present, in this order: transaction id,
     * receipt id, card auth code, then order number or reference text. A not-found error on an id
     * lookup yields an empty list instead of an exception.
     */
    @Override
    public GetTransactionsResponse getTransactions(GetTransactionsRequest request) throws PaymentServiceException {

        // Validation comes first because the branches below assume at least one criterion is set.
        validator.validate(request);

        // Get max search result
        int maxHits = Integer.parseInt(configuration.getLiveValue(Key.AdminMaxTransactions, "1000"));

        // Search
        List<PaymentTransaction> paymentTransactions;

        // Try to do search based on payment transaction id
        if (request.getPaymentTransactionId() != 0L) {
            // An unknown transaction id is turned into an empty result instead of an error, so a
            // search with no match returns no rows.
            try {
                paymentTransactions = Collections.singletonList(paymentSolutionManagerDAO.getPaymentTransaction(request.getPaymentTransactionId()));
            } catch (PaymentServiceException pse) {
                paymentTransactions = new LinkedList<PaymentTransaction>();
            }

            // Else try to do search based on receipt id
        } else if (!request.getReceiptId().equals(0L)) {
            try {

                // Long ids are treated as invoice numbers. For example, 123456789012345 has 15
                // digits, which is more than 14, so it is matched as a reference under a fixed
                // bank name instead of as a receipt id.
                if (request.getReceiptId().toString().length() > INVOCE_NUMBER_STRING_LENGTH) {
                    LOGGER.debug("Using receiptId as invoiceId in search: " + request.getReceiptId());
                    List<Long> referenceNumber = new ArrayList<Long>();
                    referenceNumber.add(request.getReceiptId());

                    // The invoice path is accepted only when exactly one transaction matches. Zero
                    // or several matches raise PaymentTransactionNotFound, which the catch below
                    // turns into an empty list.
                    List<PaymentTransaction> ptList = paymentSolutionManagerDAO.getPaymentTransactionsForBankAndReferences("KLARNA", referenceNumber);

                    if (ptList == null || ptList.size() != 1) {
                        throw new PaymentServiceException(ErrorSpec.PaymentTransactionNotFound);
                    } else {
                        paymentTransactions = Collections.singletonList(ptList.get(0));
                    }

                } else {

                    // Shorter ids are looked up as receipts, and the transaction linked to the
                    // receipt is returned.
                    paymentTransactions = Collections
                            .singletonList(paymentSolutionManagerDAO.getReceipt(request.getReceiptId()).getPaymentTransaction());
                }
            } catch (PaymentServiceException pse) {
                paymentTransactions = new LinkedList<PaymentTransaction>();
            }

            // ...or use card auth
        } else if (request.getCardAuthCode() != null) {
            // The card auth code search passes no hit limit to the DAO; the cap is applied only by
            // the translation loop below.
            paymentTransactions = paymentSolutionManagerDAO.getPaymentTransactionsByCardAuthCode(request.getCardAuthCode());

            // ...or use wildcardable search
        } else if (request.getOrderNo() != null || request.getReferenceText() != null) {
            // Asks for maxHits + 1 rows so the loop below can tell that more rows exist than are
            // shown. The date and amount ranges and the currency narrow this wildcard search.
            paymentTransactions = paymentSolutionManagerDAO.getPaymentTransactions(request.getOrderNo(), request.getReferenceText(),
                    request.getDateFrom(), request.getDateTo(), request.getAmountFrom(), request.getAmountTo(), request.getCurrency(), maxHits + 1,
                    Collections.singletonList(10L));

            // Else something is wrong with the validator!
        } else {
            // Reached only if the validator let through a request with none of the four criteria.
            LOGGER.error(ErrorSpec.InternalServerError + " No search criteria found (should have been intercepted by validator!)");
            throw new PaymentServiceException(ErrorSpec.InternalServerError, "No search criteria found (should have been intercepted by validator!)");
        }

        LOGGER.info("Found " + paymentTransactions.size() + " payment transactions");

        // Translate into result format
        GetTransactionsResponse response = new GetTransactionsResponse();
        // Example: with maxHits 1000 and 1001 rows found, the first 1000 are translated and
        // moreTransactions is set to true by the extra row.
        response.setMoreTransactions(false);
        List<Transaction> transactions = new LinkedList<Transaction>();
        for (PaymentTransaction paymentTransaction : paymentTransactions) {
            if (transactions.size() < maxHits) {
                transactions.add(translate(paymentTransaction));
            } else {
                response.setMoreTransactions(true);
            }
        }
        response.setTransactions(transactions);

        return response;
    }

    /**
     * Translate from own internal form to the web service form.
     *
     * @param paymentTransaction
     * @return The response structure.
     */
    protected Transaction translate(PaymentTransaction paymentTransaction) {

        // Convert individual result...
        Transaction transaction = new Transaction();
        // A transaction may have no receipt yet, and then the receipt id is reported as 0.
        Receipt receipt = paymentTransaction.getReceipt();
        transaction.setReceiptId(receipt == null ? 0L : receipt.getReceiptId());
        transaction.setPaymentTransactionId(paymentTransaction.getPaymentTransactionId());
        transaction.setTotalAmount(paymentTransaction.getTotalAmount());
        transaction.setCardAuthCode(paymentTransaction.getCardAuthCode());
        // The transaction date is the time of its most recent change into state 10. This assumes
        // every listed transaction has such a history entry.
        transaction.setPaymentTransactionDate(new Date(paymentTransaction.findLatestStateChange(10L).getTime()));
        // Both flags are computed with the same rules the cancel and credit workflows enforce, so
        // the GUI only offers actions that would pass the basic checks.
        transaction.setCreditable(isCreditable(paymentTransaction));
        transaction.setCancellable(isCancellable(paymentTransaction));
        transaction.setCurrency(paymentTransaction.getCurrency());

        return transaction;
    }

    @Override
    public GetAdminRulesResponse getAdminRules() throws PaymentServiceException {
        // Exposes the search and credit limits so the client can check input before calling. Any
        // value that is not numeric makes the whole call fail with ServerConfigurationError.
        GetAdminRulesResponse response = new GetAdminRulesResponse();

        response.setMinLenOrderNo(getIntegerConfigurationValue(Key.AdminMinLenOrderNo));
        response.setMinLenReferenceNo(getIntegerConfigurationValue(Key.AdminMinLenReferenceText));
        response.setMaxIntervalDate(getIntegerConfigurationValue(Key.AdminMaxIntervalDate));
        response.setMaxIntervalAmount(getIntegerConfigurationValue(Key.AdminMaxIntervalAmount));
        response.setMinCreditAmount(getLongConfigurationValue(Key.AdminMinCreditAmount));
        response.setMinCreditTax(getLongConfigurationValue(Key.AdminMinCreditTax));

        String validCurrenciesList = configuration.getLiveValue(Key.ValidCurrencyList);
        if (validCurrenciesList != null) {
            // Splits on single whitespace or comma characters. For example, "SEK,EUR" gives two
            // entries, while "SEK, EUR" also gives an empty entry between them.
            String[] validCurrencies = validCurrenciesList.split("[\\s,]");
            for (String curr : validCurrencies) {
                response.getValidCurrencies().add(curr);
            }
        } else {
            // A missing currency list is only logged, so the response then carries an empty list
            // of valid currencies.
            LOGGER.warn("No currencies are defined in configuration (" + Key.ValidCurrencyList.getKey() + ")");
        }

        return response;
    }

    private int getIntegerConfigurationValue(Key key) throws PaymentServiceException {
        try {
            // parseInt also throws NumberFormatException for null, so an absent value is reported
            // as ServerConfigurationError in the same way as a malformed one.
            return Integer.parseInt(configuration.getLiveValue(key));
        } catch (NumberFormatException ex) {
            LOGGER.error(ErrorSpec.ServerConfigurationError + ex.getLocalizedMessage());
            throw new PaymentServiceException(ErrorSpec.ServerConfigurationError, ex);
        }
    }

    private long getLongConfigurationValue(Key key) throws PaymentServiceException {
        try {
            // The long counterpart of getIntegerConfigurationValue, used for the credit minimums.
            // A null or malformed value becomes ServerConfigurationError with the parse exception
            // as its cause.
            return Long.parseLong(configuration.getLiveValue(key));
        } catch (NumberFormatException ex) {
            LOGGER.error(ErrorSpec.ServerConfigurationError + ex.getLocalizedMessage());
            throw new PaymentServiceException(ErrorSpec.ServerConfigurationError, ex);
        }
    }

    @Override
    public GetTransactionDetailsResponse getTransactionDetails(GetTransactionDetailsRequest request) throws PaymentServiceException {
        // Search
        PaymentTransaction paymentTransaction = paymentSolutionManagerDAO.getPaymentTransaction(request.getPaymentTransactionId());

        // Translate into result format
        GetTransactionDetailsResponse response = new GetTransactionDetailsResponse();
        convertTo(paymentTransaction, response, request);

        return response;
    }

    /**
     * Translate from own internal form to the web service form.
     *
     * @param paymentTransaction
     *            Internal entity model representation.
     * @param response
     *            Web service representation
     * @param request
     */
    protected void convertTo(PaymentTransaction paymentTransaction, GetTransactionDetailsResponse response, GetTransactionDetailsRequest request) {
        // Fills the detail response, localising labels with the request's language.
        response.setCardAuthCode(paymentTransaction.getCardAuthCode());
        PaymentMethod paymentMethod = paymentTransaction.getPaymentMethod();
        // Without a payment method the response's method field is left unset.
        if (paymentMethod != null) {
            String paymentMethodUsed;
            if (paymentMethod.isExternalInvoice()) {
                paymentMethodUsed = paymentMethod.getName();
            } else {
                try {
                    // For methods that are not external invoices, the label depends on how the
                    // payment was actually made. When that cannot be determined yet, an empty
                    // string is used, which is not in the method map and so is returned unchanged.
                    paymentMethodUsed = paymentTransaction.wasBankPayment() ? "BANK" : "CARD";
                } catch (PaymentServiceException ex) {
                    LOGGER.debug("The actual payment method used can not be determined yet");
                    paymentMethodUsed = "";
                }
            }
            // External invoice transactions use the method's own name, which is translated only if
            // it equals a key in PAYMENT_METHOD_LANGUAGE_MAP.
            response.setPaymentMethod(getPaymentMethodNameTranslation(paymentMethodUsed, request.getLanguage()));
        }
        response.setPaymentTransactionId(paymentTransaction.getPaymentTransactionId());
        if (paymentTransaction.getReceipt() != null) {
            response.setReceiptId(paymentTransaction.getReceipt().getReceiptId());
        }
        // An unmapped state shows its raw number, because the fallback passed to the lookup is the
        // state's text.
        response.setStatus(getTransactionStateTranslation(paymentTransaction.getCurrentState(), request.getLanguage()));
        response.setTotalAmount(paymentTransaction.getTotalAmount());
        // The credited totals include only approved credits (state 20). Pending and rejected
        // credits do not reduce what appears as remaining.
        response.setTotalAmountCredited(getTotalAmountCredited(paymentTransaction));
        response.setTotalTaxCredited(getTotalTaxCredited(paymentTransaction));
        response.setCurrency(paymentTransaction.getCurrency());

        // Sort the rows by orderNo and rowNo
        List<PaymentTransactionRow> trans = new ArrayList<PaymentTransactionRow>();
        trans.addAll(paymentTransaction.getPaymentTransactionRows());
        // Sorts a copy of the rows by a text key. Row numbers below 10 are zero-padded, so for
        // order 7, row 2 becomes "7-02" and sorts before row 10 ("7-10").
        Collections.sort(trans, new Comparator<PaymentTransactionRow>() {
            @Override
            public int compare(PaymentTransactionRow o1, PaymentTransactionRow o2) {

                // Prepare string to sort with
                String s1 = o1.getOrderNo() + "-" + (o1.getRowNo() < 10 ? "0" + o1.getRowNo() : o1.getRowNo());
                String s2 = o2.getOrderNo() + "-" + (o2.getRowNo() < 10 ? "0" + o2.getRowNo() : o2.getRowNo());

                return s1.compareTo(s2);
            }
        });

        // Rows are added to the response in the sorted order produced above.
        for (PaymentTransactionRow paymentTransactionRow : trans) {
            TransactionRow row = new TransactionRow();
            convertTo(paymentTransactionRow, row);
            response.getTransactionRows().add(row);
        }

        // State changes and credits are both turned into StateAndCreditHistory entries and
        // appended to one list, which is sorted afterwards.
        for (StateChangeHistory stateChangeHistory : paymentTransaction.getStateChangeHistories()) {
            StateAndCreditHistory sac = new StateAndCreditHistory();
            convertTo(stateChangeHistory, sac, request);
            response.getStatesAndCreditsHistory().add(sac);
        }

        for (Credit credit : paymentTransaction.getCredits()) {
            StateAndCreditHistory sac = new StateAndCreditHistory();
            convertTo(credit, sac, request);
            response.getStatesAndCreditsHistory().add(sac);
        }

        // Sort the history list...
        Collections.sort(response.getStatesAndCreditsHistory(), new Comparator<StateAndCreditHistory>() {
            @Override
            public int compare(StateAndCreditHistory o1, StateAndCreditHistory o2) {
                // Every entry must have a non-null timestamp; the credit conversion ensures this
                // by falling back to the request time.
                return o1.getTimestamp().compareTo(o2.getTimestamp());
            }
        });
    }

    protected void convertTo(Credit credit, StateAndCreditHistory sac, GetTransactionDetailsRequest request) {
        // A decided credit shows its authorisation time and the deciding user. A pending credit
        // has neither, so it shows the request time and the requester.
        sac.setTimestamp(credit.getAuthorisationTimestamp() != null ? credit.getAuthorisationTimestamp() : credit.getRequestTimestamp());
        sac.setStatus(getCreditStateTranslation(credit.getState(), request.getLanguage()));
        sac.setUser(credit.getAuthorisedByUser() != null ? credit.getAuthorisedByUser() : credit.getRequestedByUser());
        // Amount and tax are passed as text because the history entry holds them as strings.
        sac.setAmount(credit.getAmount().toString());
        sac.setTax(credit.getTax().toString());
    }

    protected void convertTo(StateChangeHistory stateChangeHistory, StateAndCreditHistory sac, GetTransactionDetailsRequest request) {
        sac.setTimestamp(stateChangeHistory.getTimestamp());
        // State changes use the same state labels as the transaction status.
        sac.setStatus(getTransactionStateTranslation(stateChangeHistory.getState(), request.getLanguage()));
        // State changes carry no user of their own, so they are attributed to a configured,
        // language-specific system label with "SYSTEM" as the default.
        sac.setUser(configuration.getLiveValueForLanguage(Key.AdminLangSystemUser, request.getLanguage(), "SYSTEM"));
    }

    protected void convertTo(PaymentTransactionRow paymentTransactionRow, TransactionRow row) {
        // Copies the row fields one to one; no amounts are recomputed here.
        row.setArticleId(paymentTransactionRow.getArticleId());
        row.setArticleName(paymentTransactionRow.getArticleName());
        row.setArticlePrice(paymentTransactionRow.getArticlePrice());
        row.setCustomerId(paymentTransactionRow.getCustomerId());
        row.setDeliveryId(paymentTransactionRow.getDeliveryId());
        row.setOrderNo(paymentTransactionRow.getOrderNo());
        row.setQuantity(paymentTransactionRow.getQuantity());
        row.setQuantityDecimals(paymentTransactionRow.getQuantityDecimals());
        row.setReferenceText(paymentTransactionRow.getReferenceText());
        row.setTax(paymentTransactionRow.getTax());
        row.setTotalPrice(paymentTransactionRow.getTotalPrice());
    }

    protected String getTransactionStateTranslation(long state, String language) {
        // Looks up the label for a transaction state. If no key exists or no text is configured,
        // the number itself is shown, for example "70".
        return configuration.getLiveValueForLanguage(TRANSACTION_STATE_LANGUAGE_MAP.get(state), language, Long.toString(state));
    }

    protected String getCreditStateTranslation(long state, String language) {
        // Same lookup for credit states 10, 20 and 30, with the number as the fallback text.
        return configuration.getLiveValueForLanguage(CREDIT_STATE_LANGUAGE_MAP.get(state), language, Long.toString(state));
    }

    protected String getPaymentMethodNameTranslation(String name, String language) {
        // Unknown codes, including the empty string used when the method is undetermined, are
        // returned without any configuration lookup.
        Key key = PAYMENT_METHOD_LANGUAGE_MAP.get(name);
        if (key == null) {
            return name;
        }
        return configuration.getLiveValueForLanguage(key, language, name);
    }

    /**
     * Registers a credit request in the DB. The actual crediting is not
     * performed until another user has approved the credit.
     */
    @Override
    public void initialiseCredit(InitialiseCreditRequest request, String soapUserName) throws PaymentServiceException {
        // Checks run in this order: request validation, user name, state 50, provider blocklist,
        // pending-credit check, local limits, then the provider's own view. Only after all of them
        // pass is a credit created in state 10.
        final String adminAlertSource = "PaymentAdminService - initialiseCredit";

        // Validate request
        validator.validate(request);

        // Validate user name
        if (soapUserName == null) {
            LOGGER.error(adminAlertSource + " " + ErrorSpec.NoUserNameSupplied);
            throw new PaymentServiceException(ErrorSpec.NoUserNameSupplied);
        }

        // Loads the transaction after the request and the user have been checked.
        PaymentTransaction paymentTransaction = paymentSolutionManagerDAO.getPaymentTransaction(request.getPaymentTransactionId());

        // Validate state
        validateIsInState(paymentTransaction, 50L);

        // Validate creditable
        String[] uncreditableBanksAndCards = configuration.getLiveValue(Key.UncreditableBankCardList).split("[\\s,]");
        // Uses the bank name when present, otherwise the card name, and refuses the credit if it
        // equals any entry of the configured list. For example, with the list "X,Y", no bank name
        // and card name "Y", crediting is not supported.
        for (String bankOrCard : uncreditableBanksAndCards) {
            if (bankOrCard.equals(paymentTransaction.getBankName() != null ? paymentTransaction.getBankName() : paymentTransaction.getCardName())) {
                LOGGER.error(adminAlertSource + " " + ErrorSpec.CreditingNotSupported);
                throw new PaymentServiceException(ErrorSpec.CreditingNotSupported);
            }
        }

        // Check so that no already requested credit exists
        if (paymentTransaction.hasRequestedCredit()) {
            // Only one pending credit per transaction may exist, because every later limit check
            // counts approved credits only.
            LOGGER.debug(adminAlertSource + " " + ErrorSpec.CreditRequestAlreadyExists);
            throw new PaymentServiceException(ErrorSpec.CreditRequestAlreadyExists);
        }

        // These totals count approved credits (state 20) only and form the baseline for both
        // limits below.
        long totalAmountCredited = getTotalAmountCredited(paymentTransaction);
        long totalTaxCredited = getTotalTaxCredited(paymentTransaction);

        // Validate correct amount
        if (totalAmountCredited + request.getAmount() > paymentTransaction.getTotalAmount()) {
            // Example: total 1000, already credited 600. A request of 500 gives 1100, which
            // exceeds 1000 and is refused, while a request of 400 reaches exactly 1000 and is
            // allowed.
            LOGGER.debug(adminAlertSource + " " + ErrorSpec.CreditAmountTooHigh);
            throw new PaymentServiceException(ErrorSpec.CreditAmountTooHigh);
        }

        // Validate correct tax
        if (totalTaxCredited + request.getTax() > paymentTransaction.getTotalTax()) {
            // Tax is limited in the same way against the transaction's total tax, independently of
            // the amount.
            LOGGER.debug(adminAlertSource + " " + ErrorSpec.CreditTaxTooHigh);
            throw new PaymentServiceException(ErrorSpec.CreditTaxTooHigh);
        }

        // Query PSP to find out if there already is something somewhere that is
        // interfering
        PspTransaction pspTransaction = pspHandler.query(paymentTransaction);
        // A null result from the provider query skips all provider checks and the credit is
        // recorded on local checks alone.
        if (pspTransaction != null) {

            if (!pspTransaction.isPaymentComitted()) {
                // A successful query that does not report a committed payment means the provider's
                // transaction is in an unexpected state. The two calls after the if then deal with
                // a missing transaction or other return codes.
                if (pspTransaction.isCallSuccessful()) {

                    // -- Transaction state is unexpected
                    processIllegalState(pspTransaction, adminAlertSource, ErrorSpec.TechnicalErrorCreditPSPWrongState);
                }

                // -- Unknown problem in PSP
                validateExistsButDontChangeState(paymentTransaction, pspTransaction, adminAlertSource, ErrorSpec.TechnicalErrorCreditPSPTransactionNotExist);
                processUnexpectedReturnCode(pspTransaction, adminAlertSource, ErrorSpec.TechnicalErrorCreditPSPCheckAlarmList);
            }

            // Validate correct credit amount in PSP if such exists and report
            // possible discrepancy
            if (!pspTransaction.hasNotBeenCredited() && !pspTransaction.isCredited()) {
                // Reporting neither "not credited" nor "credited" is taken to mean that a credit
                // is still being processed at the provider, so no new request is registered.
                LOGGER.debug(adminAlertSource + " " + ErrorSpec.CreditingInProgress);
                throw new PaymentServiceException(ErrorSpec.CreditingInProgress);
            }
            if (pspTransaction.isCredited()) {
                long amountCreditedInPsp = pspTransaction.getAmountCredited();
                // The provider's credited amount is checked too. For example, with total 1000, 700
                // credited at the provider and a request of 400, the sum 1100 raises a
                // CreditAmountMismatch alert and refuses the request.
                if (amountCreditedInPsp + request.getAmount() > paymentTransaction.getTotalAmount()) {
                    // The alert arguments are the requested amount, the locally approved total,
                    // the subsystem name and the amount the provider reports.
                    adminAlertPoster.postAdminAlert(adminAlertSource, pspTransaction.getPaymentTransactionId(), DescriptionResourceKey.CreditAmountMismatch,
                            new String[] { "" + request.getAmount(), "" + totalAmountCredited, pspTransaction.getSubsystemName(), "" + amountCreditedInPsp });
                    LOGGER.debug(adminAlertSource + " " + ErrorSpec.CreditedAmountMismatch);
                    throw new PaymentServiceException(ErrorSpec.CreditedAmountMismatch);
                }
            }
        }

        // Create credit
        Credit credit = new Credit();
        // The credit stores the requested amount and tax, and starts in state 10 with the
        // requester recorded, as finaliseCredit requires.
        credit.setAmount(request.getAmount());
        credit.setPaymentTransaction(paymentTransaction);
        credit.setRequestTimestamp(new Timestamp(System.currentTimeMillis()));
        credit.setRequestedByUser(soapUserName);
        credit.setState(10L);
        credit.setTax(request.getTax());
        credit.setCause(request.getCause());

        // Adding the credit to the transaction's collection makes it count for hasRequestedCredit
        // on this loaded object, besides persisting it through the DAO.
        paymentTransaction.getCredits().add(credit);
        paymentSolutionManagerDAO.createCredit(credit);
        paymentSolutionManagerDAO.updatePaymentTransaction(paymentTransaction);
    }

    @Override
    public GetInitialisedCreditsResponse getInitialisedCredits(String soapUserName) throws PaymentServiceException {
        // Validate user name
        if (soapUserName == null) {
            // The caller's name is required because it is the argument of the DAO query below.
            LOGGER.error("getInitialisedCredits " + ErrorSpec.NoUserNameSupplied);
            throw new PaymentServiceException(ErrorSpec.NoUserNameSupplied);
        }

        List<InitialisedCredit> initialisedCredits = new LinkedList<InitialisedCredit>();
        // Lists the pending credits the DAO returns for this user name, copying each one into the
        // web service structure.
        for (Credit credit : paymentSolutionManagerDAO.getInitialisedCredits(soapUserName)) {
            InitialisedCredit initialisedCredit = new InitialisedCredit();
            initialisedCredit.setId(credit.getCreditId());
            initialisedCredit.setPaymentTransactionId(credit.getPaymentTransaction().getPaymentTransactionId());
            // Copies the Timestamp into a plain Date for the response.
            initialisedCredit.setRequestTimestamp(new Date(credit.getRequestTimestamp().getTime()));
            initialisedCredit.setRequestedByUser(credit.getRequestedByUser());
            initialisedCredit.setAmount(credit.getAmount());
            initialisedCredit.setTax(credit.getTax());
            initialisedCredit.setCause(credit.getCause());
            initialisedCredits.add(initialisedCredit);
        }

        GetInitialisedCreditsResponse response = new GetInitialisedCreditsResponse();
        response.setInitialisedCredits(initialisedCredits);

        return response;
    }

    /**
     * Get total amount credited for this transaction.
     *
     * @param paymentTransaction
     *            The payment transaction to examine.
     * @return The amount credited.
     */
    private long getTotalAmountCredited(PaymentTransaction paymentTransaction) {
        // Sums only approved credits. For example, credits of 300 (state 20), 200 (state 10) and
        // 100 (state 30) give a total of 300.
        long totalAmountCredited = 0L;
        for (Credit credit : paymentTransaction.getCredits()) {
            if (credit.getState() == 20L) {
                totalAmountCredited += credit.getAmount();
            }
        }
        return totalAmountCredited;
    }

    /**
     * Find out whether GUI should show a possibility for user to credit this
     * transaction. The transaction needs to be finalised.
     *
     * @param paymentTransaction
     *            The transaction to be credited.
     * @return True if creditable at the moment.
     */
    private boolean isCreditable(PaymentTransaction paymentTransaction) {
        // True only in state 50 with no pending credit and something left to credit. Total 1000
        // with 1000 already credited gives false, while 999 credited gives true.
        return paymentTransaction.getCurrentState() == 50L && !paymentTransaction.hasRequestedCredit()
                && paymentTransaction.getTotalAmount() > getTotalAmountCredited(paymentTransaction);

    }

    /**
     * Get total tax credited for this transaction.
     *
     * @param paymentTransaction
     *            The payment transaction to examine.
     * @return The tax credited.
     */
    private long getTotalTaxCredited(PaymentTransaction paymentTransaction) {
        // Same rule as getTotalAmountCredited, applied to tax: only state-20 credits count.
        long totalTaxCredited = 0L;
        for (Credit credit : paymentTransaction.getCredits()) {
            if (credit.getState() == 20L) {
                totalTaxCredited += credit.getTax();
            }
        }
        return totalTaxCredited;
    }

    /**
     * Find out whether this transaction is cancellable at this moment.
     *
     * @param paymentTransaction
     * @return true if transaction is cancellable.
     */
    private boolean isCancellable(PaymentTransaction paymentTransaction) {
        // Uses the same state and pending-cancel checks that initialiseCancel enforces.
        return paymentTransaction.getCurrentState() == 20L && !paymentTransaction.hasRequestedCancel();
    }

    /**
     * Approves or disapproves the initialised credit.
     */
    @Override
    public void finaliseCredit(FinaliseCreditRequest request, String soapUserName) throws PaymentServiceException {
        // Unlike finaliseCancel, this loads and checks the credit's state before validating the
        // user name. A call without a user name on a decided credit therefore fails with
        // WrongCreditState.
        final String adminAlertSource = "PaymentAdminService - finaliseCredit";
        // Only a credit still in state 10 can be decided. A credit already at 20 or 30 is refused
        // with WrongCreditState.
        Credit credit = paymentSolutionManagerDAO.getCredit(request.getCreditId());

        // Don't allow to manually approve a credit other than in INITIALISED
        // state
        if (!credit.getState().equals(10L)) {
            LOGGER.error(adminAlertSource + " " + ErrorSpec.WrongCreditState);
            throw new PaymentServiceException(ErrorSpec.WrongCreditState);
        }

        // Validate user name
        if (soapUserName == null) {
            LOGGER.error(adminAlertSource + " " + ErrorSpec.NoUserNameSupplied);
            throw new PaymentServiceException(ErrorSpec.NoUserNameSupplied);
        }

        // Don't allow the same person to initiate and approve a credit
        if (credit.getRequestedByUser().equals(soapUserName)) {
            // Enforces the two-person rule: the requester stored by initialiseCredit may not
            // decide their own credit.
            LOGGER.error(adminAlertSource + " " + ErrorSpec.SameUserRequestAndApproveCredit);
            throw new PaymentServiceException(ErrorSpec.SameUserRequestAndApproveCredit);
        }

        if (request.isApproved()) {

            // The amount and tax limits are checked again at approval time against the credits
            // approved so far, not against the values seen at initialisation.
            PaymentTransaction paymentTransaction = credit.getPaymentTransaction();

            long totalAmountCredited = getTotalAmountCredited(paymentTransaction);
            long totalTaxCredited = getTotalTaxCredited(paymentTransaction);

            // Validate correct amount
            if (totalAmountCredited + credit.getAmount() > paymentTransaction.getTotalAmount()) {
                LOGGER.debug(adminAlertSource + " " + ErrorSpec.CreditAmountTooHigh);
                throw new PaymentServiceException(ErrorSpec.CreditAmountTooHigh);
            }

            // Validate correct tax
            if (totalTaxCredited + credit.getTax() > paymentTransaction.getTotalTax()) {
                LOGGER.debug(adminAlertSource + " " + ErrorSpec.CreditTaxTooHigh);
                throw new PaymentServiceException(ErrorSpec.CreditTaxTooHigh);
            }

            // Check PSP if credit has been done
            boolean shouldPerformCreditWithPsp;
            // Decides whether the provider still has to perform the credit: with no query result,
            // or when nothing has been credited there yet, it must. A failed query call throws
            // PspInteractionError, and an unrecognised crediting status raises an alert and
            // throws.
            PspTransaction pspTransaction = pspHandler.query(paymentTransaction);
            if (pspTransaction != null) {
                if (!pspTransaction.isCallSuccessful()) {
                    LOGGER.error(adminAlertSource + " " + ErrorSpec.PspInteractionError + "Subsystem error code: " + pspTransaction.getSubsystemStatus());
                    throw new PaymentServiceException(ErrorSpec.PspInteractionError, "Subsystem error code: " + pspTransaction.getSubsystemStatus());
                } else if (pspTransaction.hasNotBeenCredited()) {
                    shouldPerformCreditWithPsp = true;
                } else if (pspTransaction.isCredited()) {

                    // Correct amount credited but no update of administration
                    // DB?
                    long amountCreditedInPsp = pspTransaction.getAmountCredited();
                    // Example: 300 approved locally and a credit of 200. If the provider reports
                    // 500, the credit already happened there and only the local state is updated.
                    // If it reports 300, the credit is performed. Any other figure, such as 400,
                    // raises a mismatch alert.
                    if (amountCreditedInPsp == totalAmountCredited + credit.getAmount()) {
                        shouldPerformCreditWithPsp = false;
                        LOGGER.warn("Crediting already performed in PSP -- will simply update the database at our end");

                        // Credit already done for some amount -> Verify that
                        // it matches the previously registered credits
                    } else if (amountCreditedInPsp == totalAmountCredited) {
                        shouldPerformCreditWithPsp = true;
                    } else {
                        adminAlertPoster.postAdminAlert(adminAlertSource, pspTransaction.getPaymentTransactionId(), DescriptionResourceKey.CreditAmountMismatch,
                                new String[] { "" + credit.getAmount(), "" + totalAmountCredited, pspTransaction.getSubsystemName(), "" + amountCreditedInPsp });
                        LOGGER.error(ErrorSpec.CreditedAmountMismatch + "Subsystem error code: " + pspTransaction.getSubsystemStatus());
                        throw new PaymentServiceException(ErrorSpec.CreditedAmountMismatch, "Subsystem error code: " + pspTransaction.getSubsystemStatus());
                    }
                } else {
                    adminAlertPoster.postAdminAlert(adminAlertSource, pspTransaction.getPaymentTransactionId(),
                            DescriptionResourceKey.UnexpectedPspCreditState, new String[] { pspTransaction.getSubsystemCreditingStatus() });
                    LOGGER.debug(ErrorSpec.TechnicalErrorCreditPSPCheckAlarmList);
                    throw new PaymentServiceException(ErrorSpec.TechnicalErrorCreditPSPCheckAlarmList);
                }
            } else {
                shouldPerformCreditWithPsp = true;
            }

            // Credit the transaction in PSP
            if (shouldPerformCreditWithPsp) {
                // Throws on any provider failure it recognises, so the credit is not marked
                // approved in that case.
                performCreditWithPsp(paymentTransaction, credit, adminAlertSource);

                // If external invoice, download the invoice
                if (paymentTransaction.getPaymentMethod().isExternalInvoice()) {
                    // An external invoice transaction gets its invoice downloaded again only when
                    // the provider credit was performed in this call, not when it had already been
                    // done there.
                    downloadAndStoreInvoice(paymentTransaction);
                }
            }

            // Change state in administration
            credit.setState(20L);

        } else {
            // Don't credit and update state in administration
            credit.setState(30L);
        }

        // Update credit in administration
        credit.setAuthorisedByUser(soapUserName);
        // Approval and rejection both record the deciding user and the time on the loaded credit.
        credit.setAuthorisationTimestamp(new Timestamp(System.currentTimeMillis()));
    }

    protected void performCreditWithPsp(PaymentTransaction paymentTransaction, Credit credit, String adminAlertSource) throws PaymentServiceException {
        // Sends the credit to the provider. A successful result returns at once; otherwise the
        // inherited checks run one by one, each with its own error spec, before the refusal case
        // and the generic handler.
        PspInteractionResult interactionResult = pspHandler.credit(credit);
        if (!interactionResult.isCreditedOk()) {
            validateExistsButDontChangeState(paymentTransaction, interactionResult, adminAlertSource, ErrorSpec.TechnicalErrorCreditPSPTransactionNotExist);
            validateNotIllegalParameters(interactionResult, adminAlertSource, ErrorSpec.TechnicalErrorCreditPaymentCheckAlarmList);
            validateLegalState(interactionResult, adminAlertSource, ErrorSpec.TechnicalErrorCreditPSPWrongState);
            validateFunctionNotSupported(interactionResult, adminAlertSource, ErrorSpec.TechnicalErrorCreditPSPCreditNotSupported);

            // -- Credit request denied -> Post admin alert to admin and send
            // error message back
            if (interactionResult.isCreditRefused()) {
                // A refused credit raises an alert naming the subsystem and throws
                // TechnicalErrorCreditPSPCreditDenied.
                adminAlertPoster.postAdminAlert(adminAlertSource, interactionResult.getPaymentTransactionId(), DescriptionResourceKey.CreditRefused,
                        new String[] { interactionResult.getSubsystemName() });
                throw new PaymentServiceException(ErrorSpec.TechnicalErrorCreditPSPCreditDenied);
            }

            // -- Other unexpected error
            processUnexpectedReturnCode(interactionResult, adminAlertSource, ErrorSpec.TechnicalErrorPSPWithReturnCode);
        }
    }

    /**
     * Get a list of all cancels waiting for approval.
     */
    @Override
    public GetInitialisedCancelsResponse getInitialisedCancels(String soapUserName) throws PaymentServiceException {

        // Validate user name
        if (soapUserName == null) {
            // The caller's name is required for the DAO query. Unlike the other checks, this one
            // is not logged before throwing.
            throw new PaymentServiceException(ErrorSpec.NoUserNameSupplied);
        }

        // Copies each pending cancel returned by the DAO for this user into the web service
        // structure.
        List<InitialisedCancel> initialisedCancels = new LinkedList<InitialisedCancel>();
        for (Cancel cancel : paymentSolutionManagerDAO.getInitialisedCancels(soapUserName)) {
            InitialisedCancel initialisedCancel = new InitialisedCancel();
            initialisedCancel.setId(cancel.getCancelId());
            initialisedCancel.setPaymentTransactionId(cancel.getPaymentTransaction().getPaymentTransactionId());
            // A cancel has no amount of its own, so the transaction's total amount is reported as
            // the amount affected.
            initialisedCancel.setAmount(cancel.getPaymentTransaction().getTotalAmount());
            initialisedCancel.setRequestTimestamp(new Date(cancel.getRequestTimestamp().getTime()));
            initialisedCancel.setRequestedByUser(cancel.getRequestedByUser());
            initialisedCancel.setCause(cancel.getCause());
            initialisedCancels.add(initialisedCancel);
        }

        GetInitialisedCancelsResponse response = new GetInitialisedCancelsResponse();
        response.setInitialisedCancels(initialisedCancels);

        return response;
    }

    @Override
    public GetAdminReceiptResponse getAdminReceipt(GetAdminReceiptRequest request) throws PaymentServiceException {
        GetAdminReceiptResponse response = new GetAdminReceiptResponse();
        // Delegates to the inherited receipt lookup with null as the second argument; the same
        // receipt structure serves the admin view.
        response.setReceipt(getReceiptInternal(request.getReceiptId(), null));
        return response;
    }

    @Override
    public void postAdminAlert(PostAdminAlertRequest request) {
        // Unpacks the request and uses the three-argument variant, so both entry points create
        // alerts in the same way.
        postAdminAlert(request.getRaisedBy(), request.getPaymentTransactionId(), request.getFreetextDescription());
    }

    @Override
    public void postAdminAlert(String raisedBy, long paymentTransactionId, String freetextDescription) {
        // Stores a free-text alert through the DAO. Nothing is sent to the provider.
        paymentSolutionManagerDAO.createAdminAlert(raisedBy, paymentTransactionId, freetextDescription);
    }

    @Override
    public GetAdminAlertsResponse getAdminAlerts(GetAdminAlertsRequest request) {
        // Closed alerts are returned only when the request asks for them.
        List<AdminAlert> adminAlerts = paymentSolutionManagerDAO.getAdminAlerts(request.isIncludeClosed());

        // Convert to web service structure
        LinkedList<se.brarafen.cisp.app.paymentsolution.model.api.AdminAlert> wsAdminAlerts = new LinkedList<se.brarafen.cisp.app.paymentsolution.model.api.AdminAlert>();
        for (AdminAlert adminAlert : adminAlerts) {
            // Copies each entity field by field into the web service AdminAlert of the same simple
            // name, which is why both are written with full package names.
            se.brarafen.cisp.app.paymentsolution.model.api.AdminAlert wsAdminAlert = new se.brarafen.cisp.app.paymentsolution.model.api.AdminAlert();
            wsAdminAlert.setAdminAlertId(adminAlert.getAdminAlertId());
            wsAdminAlert.setDateCreated(adminAlert.getDateCreated());
            wsAdminAlert.setRaisedBy(adminAlert.getRaisedBy());
            wsAdminAlert.setState(adminAlert.getState());
            // The transaction id is read through getPaymentTransactionIdNullSafe instead of the
            // plain id getter.
            wsAdminAlert.setPaymentTransactionId(adminAlert.getPaymentTransactionIdNullSafe());
            wsAdminAlert.setFreetextDescription(adminAlert.getFreetextDescription());
            wsAdminAlerts.add(wsAdminAlert);
        }

        GetAdminAlertsResponse response = new GetAdminAlertsResponse();
        response.setAdminAlerts(wsAdminAlerts);

        return response;
    }

    @Override
    public void closeAdminAlert(CloseAdminAlertRequest request) {
        // Closes one alert by id through the DAO; no check on its current state happens here.
        paymentSolutionManagerDAO.closeAdminAlert(request.getAdminAlertId());
    }

    @Override
    public void downloadAndStoreInvoice(DownloadAndStoreInvoiceRequest request) throws PaymentServiceException {
        // Public entry point: loads the transaction by id and applies the same guard as the credit
        // path.
        PaymentTransaction paymentTransaction = paymentSolutionManagerDAO.getPaymentTransaction(request.getTransactionId());
        downloadAndStoreInvoice(paymentTransaction);
    }

    /**
     * Fetches and attaches the invoice of an external invoice transaction that
     * has passed the reserved state. Otherwise does nothing.
     *
     * @param paymentTransaction
     *            The transaction that user wants the invoice for.
     * @throws PaymentServiceException
     */
    private void downloadAndStoreInvoice(PaymentTransaction paymentTransaction) throws PaymentServiceException {
        // Fetches the invoice only for a non-null external invoice transaction whose state number
        // is above 20. For example, state 50 qualifies, while 20 or 10 does nothing and returns
        // silently.
        if (paymentTransaction != null && paymentTransaction.getPaymentMethod().isExternalInvoice() && paymentTransaction.getCurrentState() > 20) {

            // If external invoice system, fetch and attach invoice
            paymentServiceManager.fetchAndAttachInvoice(paymentTransaction);
        }
    }

}
