/*
 * Stand-in for the booking register of Pablo (outside this program), shared by the stand-ins of
 * SkickaService, SkickaKundtjanstService, SSDInlamningsService and FrakthandlingUtskriftService:
 * the paid bookings registered through SkickaService, kept in memory while the start runs.
 * A booking is paid when registered, handed in ("förbrukad") when it is delivered in a batch of
 * ready deliveries, and regretted while it is paid and not handed in.
 */
package se.brarafen.stubs.pablo;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.brarafen.pablo.skickaservice.serviceapi.SkickaData;

final class PabloBookings {

    static final class Booking {
        final SkickaData data;
        final String consignmentNr;
        final Date paid = new Date();
        Date handedIn;
        Date regretted;
        String batchId;
        boolean handled;

        Booking(SkickaData data, String consignmentNr) {
            this.data = data;
            this.consignmentNr = consignmentNr;
        }
    }

    private static final Map<String, Booking> BOOKINGS = new LinkedHashMap<String, Booking>();
    /** Starts from the clock, so that a restarted stand-in gives no number twice. */
    private static int serial = 10000000 + (int) (System.currentTimeMillis() / 1000 % 80000000);

    private PabloBookings() {
    }

    /** Registers a booking under its order number and gives it a new consignment number. */
    static synchronized Booking register(SkickaData data) {
        Booking booking = new Booking(data, consignmentNr(serial++));
        BOOKINGS.put(data.getOrderNumber(), booking);
        return booking;
    }

    static synchronized Booking byOrderNumber(String orderNumber) {
        return BOOKINGS.get(orderNumber);
    }

    static synchronized List<Booking> byBookingId(String bookingId) {
        List<Booking> bookings = new ArrayList<Booking>();
        for (Booking booking : BOOKINGS.values()) {
            if (booking.data.getBookingId() != null && booking.data.getBookingId().equals(bookingId)) {
                bookings.add(booking);
            }
        }
        return bookings;
    }

    static synchronized List<Booking> all() {
        return new ArrayList<Booking>(BOOKINGS.values());
    }

    /** An S10 item number: PA, eight digits, the check digit (weights 8 6 4 2 3 5 9 7) and SE. */
    static String consignmentNr(int number) {
        String digits = String.format("%08d", number);
        int[] weights = { 8, 6, 4, 2, 3, 5, 9, 7 };
        int sum = 0;
        for (int i = 0; i < 8; i++) {
            sum += (digits.charAt(i) - '0') * weights[i];
        }
        int check = 11 - sum % 11;
        check = check == 10 ? 0 : check == 11 ? 5 : check;
        return "PA" + digits + check + "SE";
    }
}
