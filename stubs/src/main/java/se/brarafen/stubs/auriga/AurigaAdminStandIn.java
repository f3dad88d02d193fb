/*
 * Stand-in server for the Auriga ePayment admin web service (outside this program). It answers
 * query, confirm, annul and credit from the payments its payment page (AurigaPaymentPage) took,
 * checks the MAC of each call with the merchant's secret word and signs its answers the same way.
 * Status "A" = call accepted, "E" = refused; status codes as Auriga's: 0 paid/ok, 1 denied,
 * 3 annulled, 6 authorised, 9 confirmed; errors 4 unknown merchant, 12 wrong MAC, 45 wrong state,
 * 48 no such transaction, 67 credit refused. As the acquirer does, a confirmed payment is settled
 * (paid, 0) from the delivery date its confirm gave.
 */
package se.brarafen.stubs.auriga;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.ejb.Stateless;
import javax.jws.WebService;

import org.apache.log4j.Logger;

import eu.auriganet.epayment.webservice.admin.x2009.x09.x23.AdminExtendedResponse;
import eu.auriganet.epayment.webservice.admin.x2009.x09.x23.AdminResponse;
import https.epayment_auriganet_eu._2009._09._23.admin.AdminPortType;

@Stateless(name = "AurigaAdminService")
@WebService(serviceName = "AdminService", portName = "AdminServicePort", targetNamespace = "https://epayment.auriganet.eu/2009/09/23/admin",
        endpointInterface = "https.epayment_auriganet_eu._2009._09._23.admin.AdminPortType")
public class AurigaAdminStandIn implements AdminPortType {

    private static final Logger log = Logger.getLogger(AurigaAdminStandIn.class);

    @Override
    public AdminResponse ping() {
        AdminResponse response = new AdminResponse();
        response.setStatus("A");
        return response;
    }

    @Override
    public AdminExtendedResponse query(long merchantId, String customerRefNo, String mac) {
        AdminExtendedResponse response = new AdminExtendedResponse();
        response.setCustomerrefno(customerRefNo);
        String secret = AurigaPayments.secret(merchantId);
        AurigaPayments.Payment payment = AurigaPayments.byCustomerRefNo(merchantId, customerRefNo);
        if (refused(response, secret, mac, merchantId, customerRefNo) == null) {
            if (payment == null) {
                answer(response, "E", "48");
            } else {
                synchronized (payment) {
                    if ("9".equals(payment.statusCode) && payment.deliveryDate.compareTo(new SimpleDateFormat("yyyyMMdd").format(new Date())) <= 0) {
                        payment.statusCode = "0";
                    }
                }
                response.setTransactionId(String.valueOf(payment.transactionId));
                answer(response, "A", payment.statusCode);
                response.setCreditStatusCode(payment.creditedAmount > 0 ? "0" : "4");
                response.setAuthCode(payment.authCode);
                response.setBatchId(payment.cardNum == null ? null : String.valueOf(payment.transactionId % 100000));
                response.setCurrency(payment.currency);
                response.setPaymentMethod(payment.paymentMethod);
                response.setCardNum(payment.cardNum);
                response.setExpDate(payment.expDate);
                response.setCardType(payment.cardType);
                response.setIssuingBank(payment.issuingBank);
                response.setAuthorizedAmount(String.valueOf(payment.amount));
                response.setCreditAmount(String.valueOf(payment.creditedAmount));
            }
        }
        response.setMac(secret == null ? null : AurigaPayments.mac(secret, response.getCustomerrefno(), response.getTransactionId(),
                response.getStatus(), response.getStatusCode(), response.getCreditStatusCode(), response.getAuthCode(),
                response.getThreeDSecure(), response.getBatchId(), response.getCurrency(), response.getPaymentMethod(),
                response.getComment(), response.getCardNum(), response.getExpDate(), response.getCardType(), response.getRiskScore(),
                response.getIssuingBank(), response.getIpCountry(), response.getIssuingCountry(), response.getAuthorizedAmount(),
                response.getFeeAmount(), response.getCreditAmount()));
        log.info("query " + merchantId + "/" + customerRefNo + ": " + response.getStatus() + response.getStatusCode());
        return response;
    }

    @Override
    public AdminResponse confirm(long merchantId, long transactionId, String deliveryDate, String mac) {
        AdminResponse response = change("confirm", merchantId, transactionId, mac, "6", "9", "45", null, deliveryDate);
        if ("A".equals(response.getStatus())) {
            AurigaPayments.byTransactionId(merchantId, transactionId).deliveryDate = deliveryDate;
        }
        return response;
    }

    @Override
    public AdminResponse annul(long merchantId, long transactionId, String mac) {
        return change("annul", merchantId, transactionId, mac, "6", "3", "45", null);
    }

    @Override
    public AdminResponse credit(long merchantId, long transactionId, Long amount, Long tax, String mac) {
        return change("credit", merchantId, transactionId, mac, null, null, "67", amount, amount, tax);
    }

    /**
     * Moves a payment from one status code to another (confirm, annul) or credits it (newCode
     * null): a credit needs a confirmed or paid payment and no more than was paid in all.
     */
    private static AdminResponse change(String function, long merchantId, long transactionId, String mac, String fromCode, String toCode,
            String wrongStateCode, Long creditAmount, Object... signedValues) {
        AdminResponse response = new AdminResponse();
        String secret = AurigaPayments.secret(merchantId);
        Object[] values = new Object[signedValues.length + 2];
        values[0] = merchantId;
        values[1] = transactionId;
        System.arraycopy(signedValues, 0, values, 2, signedValues.length);
        if (refused(response, secret, mac, values) == null) {
            AurigaPayments.Payment payment = AurigaPayments.byTransactionId(merchantId, transactionId);
            if (payment == null) {
                answer(response, "E", "48");
            } else {
                response.setCustomerrefno(payment.customerRefNo);
                response.setTransactionId(String.valueOf(transactionId));
                synchronized (payment) {
                    if (toCode != null && payment.statusCode.equals(fromCode)) {
                        payment.statusCode = toCode;
                        answer(response, "A", "0");
                    } else if (toCode == null && ("9".equals(payment.statusCode) || "0".equals(payment.statusCode))
                            && creditAmount != null && creditAmount > 0 && payment.creditedAmount + creditAmount <= payment.amount) {
                        payment.creditedAmount += creditAmount;
                        answer(response, "A", "0");
                    } else {
                        answer(response, "E", wrongStateCode);
                    }
                }
            }
        }
        response.setMac(secret == null ? null : AurigaPayments.mac(secret, response.getCustomerrefno(), response.getTransactionId(),
                response.getStatus(), response.getStatusCode(), response.getComment()));
        log.info(function + " " + merchantId + "/" + transactionId + ": " + response.getStatus() + response.getStatusCode());
        return response;
    }

    /** Sets the refusal of an unknown merchant or a wrong MAC on the response; null when neither. */
    private static AdminResponse refused(AdminResponse response, String secret, String mac, Object... values) {
        if (secret == null) {
            return answer(response, "E", "4");
        }
        if (mac == null || !AurigaPayments.mac(secret, values).equalsIgnoreCase(mac)) {
            return answer(response, "E", "12");
        }
        return null;
    }

    private static AdminResponse answer(AdminResponse response, String status, String statusCode) {
        response.setStatus(status);
        response.setStatusCode(statusCode);
        return response;
    }
}
