/*
 * Stand-in server for Pablo's SkickaService web service (outside this program): the giro checks,
 * and the paid bookings (kept in PabloBookings; each gets a consignment number, a booking without
 * order number, booking id, product code, addresses or total price is refused with status 10, an
 * order number registered before with status 100) and the batches of ready deliveries (every
 * paid booking neither regretted nor handled is handed in when it goes into a batch; the order
 * numbers the caller names when it marks the batch come again in the next batch).
 * A bankgiro number has 7 or 8 digits, a plusgiro number 2 to 8; the last digit is the check
 * digit of the others (modulus 10). The holder and whether the account takes OCR references come
 * from the table giro-accounts.csv; the reference of an OCR account is checked by its own check
 * digit (0: right, 1: wrong).
 */
package se.brarafen.stubs.pablo;


import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import javax.ejb.Stateless;
import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import se.brarafen.pablo.serviceapi.ISkickaService;
import se.brarafen.pablo.skickaservice.serviceapi.ArrayOfforbrukadLeveransData;
import se.brarafen.pablo.skickaservice.serviceapi.BokningSvarsDataDetalj;
import se.brarafen.pablo.skickaservice.serviceapi.ForbrukadLeveransData;
import se.brarafen.pablo.skickaservice.serviceapi.KontinfoData;
import se.brarafen.pablo.skickaservice.serviceapi.LeveransBatch;
import se.brarafen.pablo.skickaservice.serviceapi.SkickaData;
import se.brarafen.stubs.Table;

@Stateless(name = "SkickaService")
@WebService(serviceName = "se.brarafen.pablo.services.SkickaService", portName = "SkickaService", targetNamespace = "http://serviceapi.pablo.brarafen.se/",
        endpointInterface = "se.brarafen.pablo.serviceapi.ISkickaService")
public class SkickaStandIn implements ISkickaService {

    @Override
    public KontinfoData valideraBankgiro(String kontonummer, String referens) {
        return validate("BG", kontonummer, referens, 7);
    }

    @Override
    public KontinfoData valideraPlusgiro(String kontonummer, String referens) {
        return validate("PG", kontonummer, referens, 2);
    }

    @Override
    public List<BokningSvarsDataDetalj> registreraBetaldLeverans(List<SkickaData> skickaData) {
        List<BokningSvarsDataDetalj> answers = new ArrayList<BokningSvarsDataDetalj>();
        for (SkickaData data : skickaData) {
            BokningSvarsDataDetalj answer = new BokningSvarsDataDetalj();
            answer.setOrderNumber(data.getOrderNumber());
            if (data.getOrderNumber() == null || data.getBookingId() == null || data.getProductCode() == null
                    || data.getFromAddress() == null || data.getToAddress() == null || data.getTotalPrice() == null) {
                answer.setStatus(10);
            } else if (PabloBookings.byOrderNumber(data.getOrderNumber()) != null) {
                answer.setStatus(100);
            } else {
                answer.setConsignmentNr(PabloBookings.register(data).consignmentNr);
            }
            answers.add(answer);
        }
        return answers;
    }

    @Override
    public LeveransBatch hamtaKlaraLeveranser() {
        LeveransBatch batch = new LeveransBatch();
        batch.setBatchid(UUID.randomUUID().toString());
        batch.setLeveranser(new ArrayOfforbrukadLeveransData());
        for (PabloBookings.Booking booking : PabloBookings.all()) {
            synchronized (booking) {
                if (booking.regretted == null && !booking.handled) {
                    if (booking.handedIn == null) {
                        booking.handedIn = new Date();
                    }
                    booking.batchId = batch.getBatchid();
                    ForbrukadLeveransData delivery = new ForbrukadLeveransData();
                    delivery.setOrdernr(booking.data.getOrderNumber());
                    delivery.setForbrukadTid(xmlDate(booking.handedIn));
                    batch.getLeveranser().getLeveranser().add(delivery);
                }
            }
        }
        return batch;
    }

    @Override
    public boolean klarmarkeraLeveransbatch(String leveransbatchId, List<String> ejKlaraOrdernr) {
        boolean known = false;
        for (PabloBookings.Booking booking : PabloBookings.all()) {
            synchronized (booking) {
                if (leveransbatchId != null && leveransbatchId.equals(booking.batchId)) {
                    known = true;
                    booking.handled = ejKlaraOrdernr == null || !ejKlaraOrdernr.contains(booking.data.getOrderNumber());
                }
            }
        }
        return known;
    }

    static XMLGregorianCalendar xmlDate(Date date) {
        if (date == null) {
            return null;
        }
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
        } catch (DatatypeConfigurationException exc) {
            throw new IllegalStateException(exc);
        }
    }

    private static KontinfoData validate(String type, String kontonummer, String referens, int minDigits) {
        String digits = kontonummer == null ? "" : kontonummer.replaceAll("[ -]", "");
        KontinfoData data = new KontinfoData();
        data.setKontoNummer(kontonummer);
        data.setReferens(referens);
        data.setValidKontoFormat(digits.matches("[0-9]{" + minDigits + ",8}"));
        data.setValid(data.isValidKontoFormat() && checkDigitIsRight(digits));
        String[] account = account(type, digits);
        if (data.isValid() && account != null) {
            data.setKontoInnehavare(account[2]);
            data.setOCRKonto(Boolean.parseBoolean(account[3]));
            if (data.isOCRKonto() && referens != null) {
                data.setRefCheckStatus(referens.matches("[0-9]{2,25}") && checkDigitIsRight(referens) ? 0 : 1);
            }
        }
        return data;
    }

    /** Modulus 10: from the right, every second digit doubled (its digits added), the sum ends in 0. */
    private static boolean checkDigitIsRight(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                digit = digit > 9 ? digit - 9 : digit;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static String[] account(String type, String digits) {
        for (String[] columns : Table.rows("/giro-accounts.csv")) {
            if (columns.length == 4 && columns[0].equals(type) && columns[1].replaceAll("[ -]", "").equals(digits)) {
                return columns;
            }
        }
        return null;
    }
}
