/*
 * Stand-in for Auriga ePayment (a payment service provider outside this program): the payments its
 * payment page took, its merchants (auriga-merchants.csv, "merchant id;secret word") and what
 * customers pay with (auriga-instruments.csv). Every message is MAC-signed: the MD5 hex of its
 * values in their order, followed by the merchant's secret word.
 */
package se.brarafen.stubs.auriga;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class AurigaPayments {

    /** A payment as the page took it. */
    static final class Payment {
        long merchantId;
        String customerRefNo;
        long transactionId;
        long amount;
        long vat;
        String currency;
        String paymentMethod;
        String cardNum;
        String cardType;
        String expDate;
        String issuingBank;
        String authCode;
        String statusCode;
        long creditedAmount;
        /** The delivery date (yyyyMMdd) of its confirm. */
        String deliveryDate;
    }

    private static final Map<Long, Payment> BY_TRANSACTION_ID = new ConcurrentHashMap<Long, Payment>();
    private static final Map<String, Payment> BY_CUSTOMER_REF_NO = new ConcurrentHashMap<String, Payment>();
    private static final AtomicLong NEXT_TRANSACTION_ID = new AtomicLong(System.currentTimeMillis() / 1000);

    private AurigaPayments() {
    }

    static void add(Payment payment) {
        payment.transactionId = NEXT_TRANSACTION_ID.incrementAndGet();
        BY_TRANSACTION_ID.put(payment.transactionId, payment);
        BY_CUSTOMER_REF_NO.put(payment.merchantId + ":" + payment.customerRefNo, payment);
    }

    static Payment byTransactionId(long merchantId, long transactionId) {
        Payment payment = BY_TRANSACTION_ID.get(transactionId);
        return payment != null && payment.merchantId == merchantId ? payment : null;
    }

    static Payment byCustomerRefNo(long merchantId, String customerRefNo) {
        return BY_CUSTOMER_REF_NO.get(merchantId + ":" + customerRefNo);
    }

    /** The merchant's secret word, or null for an unknown merchant. */
    static String secret(long merchantId) {
        for (String[] row : table("/auriga-merchants.csv", 2)) {
            if (row[0].equals(String.valueOf(merchantId))) {
                return row[1];
            }
        }
        return null;
    }

    /** The rows of auriga-instruments.csv: kind, number or code, type or bank, expiry, status code. */
    static List<String[]> instruments() {
        return table("/auriga-instruments.csv", 5);
    }

    /** The MAC of the values (nulls left out) with the secret word. */
    static String mac(String secret, Object... values) {
        StringBuilder text = new StringBuilder();
        for (Object value : values) {
            if (value != null) {
                text.append(value);
            }
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.append(secret).toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException exc) {
            throw new IllegalStateException(exc);
        }
    }

    private static List<String[]> table(String resource, int columns) {
        List<String[]> rows = new ArrayList<String[]>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(AurigaPayments.class.getResourceAsStream(resource), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] row = line.split(";", -1);
                if (!line.startsWith("#") && row.length == columns) {
                    rows.add(row);
                }
            }
        } catch (IOException exc) {
            throw new IllegalStateException("Cannot read " + resource, exc);
        }
        return rows;
    }
}
