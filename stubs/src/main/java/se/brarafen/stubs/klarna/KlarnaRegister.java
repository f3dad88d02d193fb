/*
 * Stand-in for Klarna's invoice service (outside this program): its e-stores
 * (klarna-estores.csv, "eid;secret"), its register of persons and companies (klarna-register.csv)
 * and the reservations and invoices it was asked to make. The stand-in Klarna client
 * (com.klarna.api.Klarna) works on it; KlarnaInvoicePage serves its invoices.
 */
package se.brarafen.stubs.klarna;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class KlarnaRegister {

    /** A reservation, and the invoice it became once activated. */
    public static final class Reservation {
        public final String pno;
        public final double amount;
        public final List<String> articles = new ArrayList<String>();
        public String invoiceNumber;
        public double returnedAmount;
        public int emailed;

        Reservation(String pno, double amount) {
            this.pno = pno;
            this.amount = amount;
        }
    }

    private static final Map<String, Reservation> RESERVATIONS = new ConcurrentHashMap<String, Reservation>();
    private static final Map<String, Reservation> INVOICES = new ConcurrentHashMap<String, Reservation>();
    /** Reservation and invoice numbers: 16 digits, as Klarna's invoice numbers are longer than 14 (002's admin search tells them so). */
    private static final AtomicLong NEXT_NUMBER = new AtomicLong(1000000000000000L + System.currentTimeMillis() / 1000);

    private KlarnaRegister() {
    }

    /** Whether the e-store has that secret. */
    public static boolean isEstore(Integer eid, String secret) {
        for (String[] row : table("/klarna-estores.csv", 2)) {
            if (row[0].equals(String.valueOf(eid)) && row[1].equals(secret)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The register's row of a personal or organisation number (number, first name, last name,
     * company name, street, zip, city, credit limit), or null.
     */
    public static String[] person(String pno) {
        for (String[] row : table("/klarna-register.csv", 8)) {
            if (row[0].equals(pno)) {
                return row;
            }
        }
        return null;
    }

    public static String reserve(String pno, double amount, List<String> articles) {
        Reservation reservation = new Reservation(pno, amount);
        reservation.articles.addAll(articles);
        String number = String.valueOf(NEXT_NUMBER.incrementAndGet());
        RESERVATIONS.put(number, reservation);
        return number;
    }

    public static Reservation reservation(String number) {
        return RESERVATIONS.get(number);
    }

    public static void cancel(String number) {
        RESERVATIONS.remove(number);
    }

    /** Turns the reservation into an invoice; its number. */
    public static String activate(String reservationNumber) {
        Reservation reservation = RESERVATIONS.remove(reservationNumber);
        reservation.invoiceNumber = String.valueOf(NEXT_NUMBER.incrementAndGet());
        INVOICES.put(reservation.invoiceNumber, reservation);
        return reservation.invoiceNumber;
    }

    public static Reservation invoice(String invoiceNumber) {
        return invoiceNumber == null ? null : INVOICES.get(invoiceNumber);
    }

    private static List<String[]> table(String resource, int columns) {
        List<String[]> rows = new ArrayList<String[]>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(KlarnaRegister.class.getResourceAsStream(resource), StandardCharsets.UTF_8))) {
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
