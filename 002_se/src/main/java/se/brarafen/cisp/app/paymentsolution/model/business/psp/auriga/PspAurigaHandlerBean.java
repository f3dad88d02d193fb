/*
 * Builds the signed payment request URL that sends a payment transaction to Auriga, and checks or
 * reads the response URLs that come back from it. getPaymentUrl takes the PSP's base URL, merchant
 * name and password from the transaction, translates currency, payment method and language through
 * the lowercase lookup tables below, and lets AurigaUrl append the MD5 MAC when the URL is turned
 * into a string. Any value missing from a table stops the build with a PaymentServiceException.
 * For responses, derivePaymentTransactionId reads Customer_refno without any MAC check, while
 * validateResponseUrl checks the MAC against the PSP's password.
 */
package se.brarafen.cisp.app.paymentsolution.model.business.psp.auriga;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.domain.PSP;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.util.UrlWrapper;

/**
 * Psp handling operations for Auriga.
 *
 */
@Stateless(name = "PspAurigaHandlerEJB")
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
public class PspAurigaHandlerBean implements PspAurigaHandlerLocal {

    private final static Logger LOGGER = Logger.getLogger(PspAurigaHandlerBean.class);

    /**
     * Sent as the Version parameter, which is also one of the request MAC source fields, so
     * changing it changes every computed MAC.
     */
    private static final String AURIGA_VERSION = "3";
    /**
     * The same parameter name carries the transaction id out in the request and is read back from
     * the response; it is a MAC source field for request, response and cancel URLs.
     */
    private static final String AURIGA_PAYMENT_TRANSACTION_ID = "Customer_refno";
    private static final String COMPACT_DATE_FORMAT_PATTERN = "yyyyMMddHHmm";
    protected static final String AURIGA_PAYMENT_METHOD_CARD = "KORTINSE";
    protected static final String AURIGA_PAYMENT_METHOD_CARD_OR_BANK = "PAYPAGE";


    /**
     * Keys are lowercased so the lookup in getAurigaPaymentMethodName, which also lowercases,
     * ignores case. BANK and CARD_OR_BANK both map to PAYPAGE; bank payments are told apart only
     * by the Exclude_method parameter added in getPaymentUrl.
     */
    private static final HashMap<String, String> AURIGA_PAYMENT_METHOD_NAMES = new HashMap<String, String>();

    static {
        AURIGA_PAYMENT_METHOD_NAMES.put("CARD".toLowerCase(), AURIGA_PAYMENT_METHOD_CARD);
        AURIGA_PAYMENT_METHOD_NAMES.put("CARD_OR_BANK".toLowerCase(),
                AURIGA_PAYMENT_METHOD_CARD_OR_BANK);
        AURIGA_PAYMENT_METHOD_NAMES.put("BANK".toLowerCase(), AURIGA_PAYMENT_METHOD_CARD_OR_BANK);
    }

    /**
     * Keyed by lowercase ISO 4217 code, e.g. "Sek" becomes "sek" and then "SEK"; a code not listed
     * here makes getAurigaCurrency throw UnsupportedCurrency.
     */
    private static final HashMap<String, String> AURIGA_CURRENCIES;
    static {
        AURIGA_CURRENCIES = new HashMap<String, String>();
        AURIGA_CURRENCIES.put("cad", "CAD");
        AURIGA_CURRENCIES.put("chf", "CHF");
        AURIGA_CURRENCIES.put("dkk", "DKK");
        AURIGA_CURRENCIES.put("eur", "EUR");
        AURIGA_CURRENCIES.put("gbp", "GBP");
        AURIGA_CURRENCIES.put("nok", "NOK");
        AURIGA_CURRENCIES.put("sek", "SEK");
        AURIGA_CURRENCIES.put("usd", "USD");
    }

    /**
     * Maps lowercase ISO 639-1 codes to Auriga's three-letter codes, e.g. "SV" becomes "sv" and
     * then "SWE"; other languages throw UnsupportedLanguage.
     */
    private static final HashMap<String, String> AURIGA_LANUAGES;

    static {
        AURIGA_LANUAGES = new HashMap<String, String>();
        AURIGA_LANUAGES.put("sv", "SWE");
        AURIGA_LANUAGES.put("fi", "FIN");
        AURIGA_LANUAGES.put("da", "DAN");
        AURIGA_LANUAGES.put("no", "NOR");
        AURIGA_LANUAGES.put("en", "ENG");
        AURIGA_LANUAGES.put("fr", "FRA");
        AURIGA_LANUAGES.put("it", "ITA");
        AURIGA_LANUAGES.put("de", "DEU");
    }

    @Override
    public String getPaymentUrl(final PaymentTransaction paymentTransaction) throws PaymentServiceException {

        final PSP psp = paymentTransaction.getPsp();
        // The password becomes the MAC secret. With RequestUrl the constructor verifies only when
        // the base URL already contains a MAC parameter.
        final UrlWrapper url = new AurigaUrl(psp.getBaseUrl(), psp.getPassword(), AurigaUrl.Type.RequestUrl);
        url.addParameter("Merchant_id", psp.getUserName());
        url.addParameter("Version", AURIGA_VERSION);
        url.addParameter(AURIGA_PAYMENT_TRANSACTION_ID, paymentTransaction.getPaymentTransactionId().longValue());
        url.addParameter("Currency", getAurigaCurrency(paymentTransaction));
        url.addParameter("Amount", paymentTransaction.getTotalAmount().longValue());
        url.addParameter("VAT", paymentTransaction.getTotalTax().longValue());
        url.addParameter("Payment_method", getAurigaPaymentMethodName(paymentTransaction));
        url.addParameter("Purchase_date", getPurchaseDate(paymentTransaction));
        url.addParameter("Response_URL", paymentTransaction.getClient().getAcceptUrl());
        url.addParameter("Language", getAurigaLanguage(paymentTransaction));
        url.addParameter("Cancel_URL", paymentTransaction.getClient().getCancelUrl());
        // Bank payments exclude the card method
        if (paymentTransaction.getPaymentMethod().isBank()) url.addParameter("Exclude_method", AURIGA_PAYMENT_METHOD_CARD);
        // The MAC is computed inside toString from the parameters present at this moment, so every
        // parameter must be added before this call. If the base URL already carried a MAC,
        // toString returns the URL without computing a new one.
        return url.toString();
    }

    private String getAurigaCurrency(final PaymentTransaction paymentTransaction) throws PaymentServiceException {
        final String aurigaCurrency = AURIGA_CURRENCIES.get(paymentTransaction.getCurrency().toLowerCase());
        if (aurigaCurrency == null) {
            LOGGER.error(PaymentServiceException.ErrorSpec.UnsupportedCurrency
                    + " the ISO 4217 currency-code " + paymentTransaction.getCurrency() + " is not supported by PSP "
                    + "Auriga");
            throw new PaymentServiceException(
                    PaymentServiceException.ErrorSpec.UnsupportedCurrency,
                    "the ISO 4217 currency-code " + paymentTransaction.getCurrency() + " is not supported by PSP "
                            + "Auriga");
        }
        return aurigaCurrency;
    }

    private String getAurigaPaymentMethodName(final PaymentTransaction paymentTransaction)
            throws PaymentServiceException {
        final String apmn = AURIGA_PAYMENT_METHOD_NAMES.get(paymentTransaction.getPaymentMethod().getName().toLowerCase());
        if (apmn == null) {
            LOGGER.error("No payment method found for "  + paymentTransaction.getPaymentMethod().getName());
            throw new PaymentServiceException(PaymentServiceException.ErrorSpec.IllegalPaymentMethod);
        }
        return apmn;
    }

    private String getAurigaLanguage(final PaymentTransaction paymentTransaction) throws PaymentServiceException {
        final String aurigaLanguage = AURIGA_LANUAGES.get(paymentTransaction.getLanguage().toLowerCase());
        if (aurigaLanguage == null) {
            LOGGER.error(PaymentServiceException.ErrorSpec.UnsupportedLanguage
                    + "the ISO 639-1 language " + paymentTransaction.getLanguage() + " is not supported by PSP "
                    + "Auriga");
            throw new PaymentServiceException(
                    PaymentServiceException.ErrorSpec.UnsupportedLanguage,
                    "the ISO 639-1 language " + paymentTransaction.getLanguage() + " is not supported by PSP "
                            + "Auriga");
        }
        return aurigaLanguage;
    }

    private String getPurchaseDate(final PaymentTransaction paymentTransaction) throws PaymentServiceException {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // pattern yields twelve digits (year, month, day, 24-hour hour, minute) in the default
        // time zone.
        final SimpleDateFormat df = new SimpleDateFormat(COMPACT_DATE_FORMAT_PATTERN);
        return df.format(new Date(paymentTransaction.findLatestStateChange(10L).getTime()));
    }

    @Override
    public long derivePaymentTransactionId(final String url) throws PaymentServiceException {
        // The null secret skips the MAC check, so the id can be read without knowing the PSP's
        // password; -1 is passed as the fallback value for the parameter.
        return new AurigaUrl(url, null, AurigaUrl.Type.ResponseUrl).getLongParameter(AURIGA_PAYMENT_TRANSACTION_ID, -1L);
    }

    @Override
    public void validateResponseUrl(final String responseUrl, final PSP psp) throws PaymentServiceException {
        // The object is discarded because the constructor's check is the whole validation: with a
        // non-null password a response URL is always checked, and a missing or mismatching MAC
        // (compared ignoring case) throws MacError.
        new AurigaUrl(responseUrl, psp.getPassword(), AurigaUrl.Type.ResponseUrl);
    }

}
