/*
 * Stand-in for the Klarna Java API (vendor library outside this program, served by no registry):
 * the client of Klarna's invoice service, with the calls the payment solution makes. It works on
 * the stand-in service se.brarafen.stubs.klarna.KlarnaRegister: a reservation is accepted for a
 * person or company of its register within the credit limit, activation makes it an invoice.
 * Error codes as Klarna's: 2103 credit overrun, 2106 customer not accepted, 2301 no such person,
 * 2401 no such reservation, 2402 no such invoice, 9104 wrong e-store or secret.
 */
package com.klarna.api;

import java.util.ArrayList;
import java.util.List;

import se.brarafen.stubs.klarna.KlarnaRegister;

public class Klarna {

    public static final int LIVE = 0;
    public static final int BETA = 1;

    private KlarnaConfig config;
    private String clientIP;
    private final List<String> articles = new ArrayList<String>();
    private final KlarnaAddr[] addresses = new KlarnaAddr[3];
    private String reference;
    private String orderId;

    public void config(KlarnaConfig config) {
        this.config = config;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public void addArticle(int qty, String artNo, String title, double price, double vat, double discount, int flags) throws KlarnaException {
        if (title == null || title.isEmpty()) {
            throw new KlarnaException(3101, "Article title missing");
        }
        articles.add(qty + " x " + title + " (" + artNo + ") " + price);
    }

    public void setAddress(int type, KlarnaAddr address) throws KlarnaException {
        if (address == null || address.getStreet() == null || address.getZip() == null || address.getCity() == null) {
            throw new KlarnaException(3201, "Address incomplete");
        }
        addresses[type] = address;
    }

    public void setReference(String reference) throws KlarnaException {
        this.reference = reference;
    }

    public void setEstoreInfo(String orderId, String userId) throws KlarnaException {
        this.orderId = orderId;
    }

    /** Reserves the amount: the reservation number and the order status (1 accepted). */
    public String[] reserveAmount(String pno, String phone, double amount, int gender, int pclass) throws KlarnaException {
        checkEstore();
        String[] person = KlarnaRegister.person(pno);
        if (person == null) {
            throw new KlarnaException(2106, "Customer not accepted");
        }
        if (amount > Double.parseDouble(person[7])) {
            throw new KlarnaException(2103, "Customer credit overrun");
        }
        return new String[] { KlarnaRegister.reserve(pno, amount, articles), String.valueOf(KlarnaFlags.OrderStatus.ACCEPTED.intVal()) };
    }

    /** Activates the reservation: the risk status and the invoice number. */
    public String[] activateReservation(String pno, String rno, String phone, String email, int gender, int pclass, int encoding)
            throws KlarnaException {
        checkEstore();
        KlarnaRegister.Reservation reservation = KlarnaRegister.reservation(rno);
        if (reservation == null || !reservation.pno.equals(pno)) {
            throw new KlarnaException(2401, "No such reservation");
        }
        return new String[] { "ok", KlarnaRegister.activate(rno) };
    }

    public boolean cancelReservation(String rno) throws KlarnaException {
        checkEstore();
        if (KlarnaRegister.reservation(rno) == null) {
            throw new KlarnaException(2401, "No such reservation");
        }
        KlarnaRegister.cancel(rno);
        return true;
    }

    /** Credits an amount of the invoice; the invoice number. */
    public String returnAmount(String invNo, double amount, double vat) throws KlarnaException {
        KlarnaRegister.Reservation invoice = invoice(invNo);
        synchronized (invoice) {
            if (amount <= 0 || invoice.returnedAmount + amount > invoice.amount + 0.005) {
                throw new KlarnaException(2102, "Amount");
            }
            invoice.returnedAmount += amount;
        }
        return invNo;
    }

    public String emailInvoice(String invNo) throws KlarnaException {
        invoice(invNo).emailed++;
        return invNo;
    }

    /** The register's address of the personal or organisation number. */
    public List<KlarnaAddr> getAddresses(String pno) throws KlarnaException {
        checkEstore();
        String[] person = KlarnaRegister.person(pno);
        if (person == null) {
            throw new KlarnaException(2301, "No such person");
        }
        KlarnaAddr address = new KlarnaAddr();
        address.setFirstName(person[1].isEmpty() ? null : person[1]);
        address.setLastName(person[2].isEmpty() ? null : person[2]);
        address.setCompany(!person[3].isEmpty());
        address.setCompanyName(person[3].isEmpty() ? null : person[3]);
        address.setStreet(person[4]);
        address.setZipCode(person[5]);
        address.setCity(person[6]);
        address.setCountry(KlarnaCountry.SE);
        List<KlarnaAddr> result = new ArrayList<KlarnaAddr>();
        result.add(address);
        return result;
    }

    private KlarnaRegister.Reservation invoice(String invNo) throws KlarnaException {
        checkEstore();
        KlarnaRegister.Reservation invoice = KlarnaRegister.invoice(invNo);
        if (invoice == null) {
            throw new KlarnaException(2402, "No such invoice");
        }
        return invoice;
    }

    private void checkEstore() throws KlarnaException {
        if (config == null || !KlarnaRegister.isEstore(config.getEid(), config.getSecret())) {
            throw new KlarnaException(9104, "Wrong e-store or secret");
        }
    }
}
