/*
 * Checks admin requests against search rules and configured limits before they are used, throwing
 * PaymentServiceException on the first rule broken. For a transaction search it enforces that
 * orderNo and referenceText need a date interval and exclude each other, that at least one key is
 * given, and that receiptId, paymentTransactionId and cardAuthCode each stand alone. It then
 * limits the amount and date ranges. For a credit it checks the amount and tax against configured
 * minimums. Limits are read from configuration on each call, so changed values apply without a
 * redeploy.
 */
package se.brarafen.cisp.app.paymentsolution.model.business;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.commons.lang.time.DateUtils;

import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.api.GetTransactionsRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialiseCreditRequest;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationCommon;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationLocal;

/**
 * SUPPORTS joins the caller's transaction when one exists and runs without one otherwise; the bean
 * reads configuration and does not write.
 */
@Stateless(name = "PaymentAdminServiceValidatorEJB")
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
public class PaymentAdminServiceValidatorBean implements PaymentAdminServiceValidatorLocal {

    @EJB
    protected ConfigurationLocal configuration;

    /**
     * The order of checks decides which message the caller sees, since the first broken rule
     * throws.
     */
    @Override
    public void validate(GetTransactionsRequest request) throws PaymentServiceException {

        // orderNo and referenceText require a date interval
        if ((request.getOrderNo() != null || request.getReferenceText() != null) && !request.hasDateInterval()) {
            throw new PaymentServiceException(
                    PaymentServiceException.ErrorSpec.UnsupportedCombinationOfSearchParameters,
                    "orderNo or referenceText can only be used with a date interval");
        }

        if (request.getOrderNo() != null && request.getReferenceText() != null) {
            throw new PaymentServiceException(
                    PaymentServiceException.ErrorSpec.UnsupportedCombinationOfSearchParameters,
                    "orderNo and referenceText can not be used together");
        }

        // Zero and null both mean unset here, so a request carrying only an amount or date range
        // is rejected.
        if (request.getReceiptId() == 0 && request.getPaymentTransactionId() == 0 && request.getCardAuthCode() == null
                && request.getOrderNo() == null && request.getReferenceText() == null) {
            throw new PaymentServiceException(
                    PaymentServiceException.ErrorSpec.UnsupportedCombinationOfSearchParameters,
                    "must specify at least one of receiptId, paymentTransactionId, cardAuthCode, orderNo or referenceText");
        }

        // The three single-key checks are chained with else, so at most one of these messages is
        // produced; if none fires, the amount range is checked next.
        if (request.getReceiptId() != 0
                && (request.getPaymentTransactionId() != 0 || request.getCardAuthCode() != null || request.getOrderNo() != null
                    || request.getReferenceText() != null || request.hasDateInterval() || request.hasAmountInterval() || request.getCurrency() != null)) {
            throw new PaymentServiceException(
                    PaymentServiceException.ErrorSpec.UnsupportedCombinationOfSearchParameters,
                    "receiptId may not be used together with any other parameters");
        } else if (request.getPaymentTransactionId() != 0
                && (request.getReceiptId() != 0 || request.getCardAuthCode() != null || request.getOrderNo() != null
                    || request.getReferenceText() != null || request.hasDateInterval() || request.hasAmountInterval() || request.getCurrency() != null)) {
            throw new PaymentServiceException(
                    PaymentServiceException.ErrorSpec.UnsupportedCombinationOfSearchParameters,
                    "paymentTransactionId may not be used together with any other parameters");
        } else if (request.getCardAuthCode() != null
                && (request.getPaymentTransactionId() != 0 || request.getReceiptId() != 0 || request.getOrderNo() != null
                    || request.getReferenceText() != null || request.hasDateInterval() || request.hasAmountInterval() || request.getCurrency() != null)) {
            throw new PaymentServiceException(
                    PaymentServiceException.ErrorSpec.UnsupportedCombinationOfSearchParameters,
                    "cardAuthCode may not be used together with any other parameters");
        } else if (request.hasAmountInterval()) {
            // A configured value that is not a number throws NumberFormatException, which is
            // unchecked and not wrapped in PaymentServiceException.
            long maxAmountInterval = Long.parseLong(configuration.getLiveValue(ConfigurationCommon.Key.AdminMaxIntervalAmount));
            // A negative amountFrom counts as 0, so from -50 to 300 is measured as a width of 300.
            long from = (request.getAmountFrom() > 0 ? request.getAmountFrom() : 0);
            long to = request.getAmountTo();

            // A negative amountTo is rejected with the message that amountTo must accompany
            // amountFrom.
            if (to < 0) {
                throw new PaymentServiceException(
                        PaymentServiceException.ErrorSpec.UnsupportedCombinationOfSearchParameters,
                        "must specify amountTo if amountFrom is specified");
            }

            // check for max interval
            if (to - from > maxAmountInterval) {
                // Example: with a maximum of 10000, from 500 and to 12000 give 11500, which is
                // rejected; to 10500 gives exactly 10000, which passes.
                throw new PaymentServiceException(
                        PaymentServiceException.ErrorSpec.UnsupportedCombinationOfSearchParameters,
                        "amount interval (" + to + "-" + from + "=" + (to - from) + ") exceeds maximum of "
                                + maxAmountInterval);
            }
        }

        if (request.hasDateInterval()) {
            // The date check runs outside the else chain, so it applies to every request that has
            // a date interval.
            int maxDateInterval = Integer.parseInt(configuration.getLiveValue(ConfigurationCommon.Key.AdminMaxIntervalDate));

            if (request.getDateFrom() == null || request.getDateTo() == null) {
                throw new PaymentServiceException(
                        PaymentServiceException.ErrorSpec.UnsupportedCombinationOfSearchParameters,
                        "must specify dateFrom if dateTo is specified and vice versa");
            }

            // The limit is dateFrom plus the configured number of days, and only a dateTo strictly
            // after it fails: with 30 days, a dateTo exactly 30 days after dateFrom passes, and
            // one second later fails.
            if (DateUtils.addDays(request.getDateFrom(), maxDateInterval).before(request.getDateTo())) {
                throw new PaymentServiceException(
                        PaymentServiceException.ErrorSpec.UnsupportedCombinationOfSearchParameters,
                        "date interval exceeds maximum of " + maxDateInterval + " days");
            }
        }
    }

    @Override
    public void validate(InitialiseCreditRequest request) throws PaymentServiceException {
        // Amount and tax are each compared with their own configured minimum, and a value equal to
        // the minimum is accepted.
        if (request.getAmount() < Long.parseLong(configuration.getLiveValue(ConfigurationCommon.Key.AdminMinCreditAmount))) {
            throw new PaymentServiceException(PaymentServiceException.ErrorSpec.CreditAmountTooLow);
        }

        if (request.getTax() < Long.parseLong(configuration.getLiveValue(ConfigurationCommon.Key.AdminMinCreditTax))) {
            throw new PaymentServiceException(PaymentServiceException.ErrorSpec.CreditTaxTooLow);
        }
    }
}
