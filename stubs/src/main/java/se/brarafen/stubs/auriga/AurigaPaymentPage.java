/*
 * Stand-in for the payment page of Auriga ePayment (outside this program), served at
 * /stubs/auriga/payment. A GET with the payment URL that the payment solution made checks its MAC
 * with the merchant's secret word and takes the payment the way a customer would: with the card
 * (Card_num) or bank (Bank) given, else the first card of auriga-instruments.csv, or its first bank
 * when the card is excluded. It answers 302 to the Response_URL with Auriga's MAC-signed answer.
 */
package se.brarafen.stubs.auriga;

import java.util.Random;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.ejb.Singleton;
import javax.ejb.Startup;
import javax.ejb.Timeout;
import javax.ejb.TimerConfig;
import javax.ejb.TimerService;

import org.apache.log4j.Logger;
import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.server.httpd.HttpListener;
import org.apache.openejb.server.httpd.HttpListenerRegistry;
import org.apache.openejb.server.httpd.HttpRequest;
import org.apache.openejb.server.httpd.HttpResponse;

@Singleton
@Startup
public class AurigaPaymentPage implements HttpListener {

    static final String PATH = "/stubs/auriga/payment";

    private static final Logger log = Logger.getLogger(AurigaPaymentPage.class);

    /** The parameters of a payment URL that its MAC covers, in their order. */
    private static final String[] REQUEST_MAC_PARAMETERS = { "Merchant_id", "Version", "Customer_refno", "Currency", "Amount", "VAT",
            "Payment_method", "Purchase_date", "Response_URL", "Goods_description", "Language", "Capture_now", "Comment", "To_accnt",
            "From_accnt", "Payson_guarantee", "Country", "Cancel_URL", "Exclude_method", "Exclude_card", "OCR_number",
            "Personal_identity", "Last_dayofpayment", "Name", "Street_address", "Complementary_address", "City_address",
            "Postalcode_address", "Card_fee", "Auth_null" };

    private final Random random = new Random();

    @Resource
    private TimerService timerService;

    /** The container's HTTP server is there once the deployment is done: until then, this tries again. */
    @PostConstruct
    @Timeout
    public void register() {
        HttpListenerRegistry registry = SystemInstance.get().getComponent(HttpListenerRegistry.class);
        if (registry == null) {
            timerService.createSingleActionTimer(500, new TimerConfig(null, false));
            return;
        }
        registry.addHttpListener(this, PATH);
        log.info("The Auriga payment page stand-in is served at " + PATH);
    }

    @Override
    public void onMessage(HttpRequest request, HttpResponse response) throws Exception {
        String merchantId = request.getParameter("Merchant_id");
        String secret = merchantId == null || !merchantId.matches("\\d{1,18}") ? null : AurigaPayments.secret(Long.parseLong(merchantId));
        Object[] signed = new Object[REQUEST_MAC_PARAMETERS.length];
        for (int i = 0; i < signed.length; i++) {
            signed[i] = parameter(request, REQUEST_MAC_PARAMETERS[i]);
        }
        String mac = request.getParameter("MAC");
        if (secret == null || mac == null || !AurigaPayments.mac(secret, signed).equalsIgnoreCase(mac)) {
            log.info("Payment page: refused a payment URL of merchant " + merchantId + " (unknown merchant or wrong MAC).");
            response.setStatus(400);
            response.getWriter().write("Unknown merchant or wrong MAC.");
            return;
        }
        AurigaPayments.Payment payment = new AurigaPayments.Payment();
        payment.merchantId = Long.parseLong(merchantId);
        payment.customerRefNo = request.getParameter("Customer_refno");
        payment.amount = Long.parseLong(request.getParameter("Amount"));
        payment.vat = request.getParameter("VAT") == null ? 0 : Long.parseLong(request.getParameter("VAT"));
        payment.currency = request.getParameter("Currency");
        String[] instrument = choose(request.getParameter("Card_num"), request.getParameter("Bank"),
                "KORTINSE".equals(request.getParameter("Exclude_method")));
        if (instrument == null) {
            response.setStatus(400);
            response.getWriter().write("Unknown card or bank.");
            return;
        }
        if ("card".equals(instrument[0])) {
            payment.paymentMethod = "KORTINSE";
            payment.cardNum = instrument[1].substring(0, 6) + "******" + instrument[1].substring(instrument[1].length() - 4);
            payment.cardType = instrument[2];
            payment.expDate = instrument[3];
        } else {
            payment.paymentMethod = instrument[1];
            payment.issuingBank = instrument[2];
        }
        payment.statusCode = instrument[4];
        payment.authCode = "1".equals(payment.statusCode) ? null : String.format("%06d", random.nextInt(1000000));
        AurigaPayments.add(payment);

        String[][] answer = { { "Merchant_id", merchantId }, { "Version", request.getParameter("Version") },
                { "Customer_refno", payment.customerRefNo }, { "Transaction_id", String.valueOf(payment.transactionId) }, { "Status", "A" },
                { "Status_code", payment.statusCode }, { "AuthCode", payment.authCode }, { "Currency", payment.currency },
                { "Payment_method", payment.paymentMethod }, { "Card_num", payment.cardNum }, { "Exp_date", payment.expDate },
                { "Card_type", payment.cardType }, { "Issuing_bank", payment.issuingBank }, { "Authorized_amount", String.valueOf(payment.amount) } };
        StringBuilder location = new StringBuilder(parameter(request, "Response_URL"));
        Object[] answerValues = new Object[answer.length];
        for (int i = 0; i < answer.length; i++) {
            answerValues[i] = answer[i][1];
            if (answer[i][1] != null) {
                location.append(location.indexOf("?") < 0 ? '?' : '&').append(answer[i][0]).append('=').append(answer[i][1]);
            }
        }
        location.append("&MAC=").append(AurigaPayments.mac(secret, answerValues));
        log.info("Payment page: payment " + payment.transactionId + " of merchant " + merchantId + ", reference " + payment.customerRefNo
                + ": status code " + payment.statusCode);
        response.setStatus(302);
        response.setHeader("Location", location.toString());
    }

    /**
     * The value of a parameter. The container's HTTP server joins "//" in the query to "/", so the
     * "//" after the scheme of an address given as a value is put back.
     */
    private static String parameter(HttpRequest request, String name) {
        String value = request.getParameter(name);
        return value == null ? null : value.replaceFirst("^(https?):/(?!/)", "$1://");
    }

    /** The card or bank the customer chose, or null when the table has none such. */
    private static String[] choose(String cardNum, String bank, boolean cardExcluded) {
        for (String[] instrument : AurigaPayments.instruments()) {
            if (cardNum != null ? "card".equals(instrument[0]) && instrument[1].equals(cardNum)
                    : bank != null ? "bank".equals(instrument[0]) && instrument[1].equals(bank)
                    : (cardExcluded ? "bank" : "card").equals(instrument[0])) {
                return instrument;
            }
        }
        return null;
    }
}
