package se.brarafen.cisp.app.paymentsolution.model.business.psp.auriga;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Locale;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.util.UrlWrapper;

/**
 * Representation of a URL to Auriga
 *
 * All the URLs from Auriga must be MAC (message authentication code) signed with a secret code stored in the PSP entity
 */
public class AurigaUrl extends UrlWrapper {

    private final static Logger LOGGER = Logger.getLogger(AurigaUrl.class);

    private static final String MAC_PARAMETER_NAME = "MAC";

    public enum Type {
        RequestUrl(new String[] {
                "Merchant_id", "Version", "Customer_refno", "Currency", "Amount", "VAT",
                "Payment_method", "Purchase_date", "Response_URL", "Goods_description", "Language", "Capture_now",
                "Comment",
                "To_accnt", "From_accnt", "Payson_guarantee", "Country", "Cancel_URL", "Exclude_method", "Exclude_card",
                "OCR_number", "Personal_identity", "Last_dayofpayment", "Name", "Street_address",
                "Complementary_address", "City_address", "Postalcode_address", "Card_fee", "Auth_null" }),
        ResponseUrl(new String[] {
                "Merchant_id", "Version", "Customer_refno", "Transaction_id", "Status", "Status_code",
                "AuthCode", "3DSec", "Batch_id", "Currency", "Payment_method", "Card_num", "Exp_date", "Card_type",
                "Risk_score",
                "Issuing_bank", "Ip_country", "Issuing_country", "Authorized_amount", "Fee_amount" }),
        CancelUrl(new String[] { "Merchant_id", "Customer_refno" });

        private final String[] macSourceParameterNames;

        Type(final String[] macSourceParameterNames) {
            this.macSourceParameterNames = macSourceParameterNames;
        }

        @edu.umd.cs.findbugs.annotations.SuppressWarnings
        public String[] getMacSourceParameterNames() {
            return macSourceParameterNames;
        }
    }

    private final String secretWord;
    private final Type type;

    /**
     * Object-oriented representation of a URL in Auriga format.
     * The PSP's secret 'password' is used to sign and verify the URL using MAC (message authentication code)
     *
     * @param url        the input URL
     * @param secretWord the PSP's secret word. If null then do not MAC sign or verify
     * @param type       of url
     * @throws se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException in case of bad url or if the computed MAC does not match a preset one (a response URL must have one)
     */
    public AurigaUrl(final String url, final String secretWord, final Type type) throws PaymentServiceException {
        super(url);
        this.secretWord = secretWord;
        this.type = type;
        if (secretWord != null && (hasPresetMac() || type == Type.ResponseUrl)) {
            // validate
            if (!macMatches(createMac(), getParameter(MAC_PARAMETER_NAME))) {
                LOGGER.error(PaymentServiceException.ErrorSpec.MacError);
                throw new PaymentServiceException(PaymentServiceException.ErrorSpec.MacError);
            }
        }
    }

    private boolean hasPresetMac() {
        return hasParameter(MAC_PARAMETER_NAME);
    }

    private static boolean macMatches(final String computedMac, final String presetMac) {
        if (computedMac == null || presetMac == null) {
            return false;
        }
        final Charset utf8 = Charset.forName("UTF-8");
        return MessageDigest.isEqual(
                computedMac.toLowerCase(Locale.ENGLISH).getBytes(utf8),
                presetMac.toLowerCase(Locale.ENGLISH).getBytes(utf8));
    }

    @Override
    public String toString() {
        return hasPresetMac() ? super.toString() :
                new StringBuilder()
                        .append(super.toString())
                        .append("&").append(MAC_PARAMETER_NAME).append("=").append(createMac())
                        .toString();
    }

    private String createMac() {
        final StringBuilder buf = new StringBuilder(512);
        for (final String parameterName : type.getMacSourceParameterNames()) {
            final String value = getParameter(parameterName);
            if (value != null) {
                buf.append(value);
            }
        }
        buf.append(secretWord);
        return createMd5Hash(buf.toString());
    }

    private String createMd5Hash(final String value) {
        try {
            final StringBuilder sbMd5Hash = new StringBuilder(512);
            final MessageDigest m;
            m = MessageDigest.getInstance("MD5");
            m.update(value.getBytes("UTF-8"));
            final byte[] data = m.digest();
            for (byte element : data) {
                sbMd5Hash.append(Character.forDigit((element >> 4) & 0xF, 16));
                sbMd5Hash.append(Character.forDigit((element & 0xF), 16));
            }
            return sbMd5Hash.toString();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
