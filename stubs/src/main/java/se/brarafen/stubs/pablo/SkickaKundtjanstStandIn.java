/*
 * Stand-in server for Pablo's SkickaKundtjanstService web service (outside this program): the
 * status of the paid bookings kept in PabloBookings (2 paid, 3 regretted, 4 handed in, 100 order
 * number unknown), regrettable while paid and not later than 30 days after the payment; a regret
 * answers 0 and is kept, 1 when the delivery cannot be regretted, 100 for an unknown order number.
 */
package se.brarafen.stubs.pablo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.jws.WebService;

import se.brarafen.pablo.kundtjanstservice.serviceapi.AngraLeveransStatus;
import se.brarafen.pablo.kundtjanstservice.serviceapi.LeveransStatus;
import se.brarafen.pablo.serviceapi.ISkickaKundtjanstService;

@Stateless(name = "SkickaKundtjanstService")
@WebService(serviceName = "se.brarafen.pablo.services.SkickaKundtjanstService", portName = "SkickaService", targetNamespace = "http://serviceapi.pablo.brarafen.se/",
        endpointInterface = "se.brarafen.pablo.serviceapi.ISkickaKundtjanstService")
public class SkickaKundtjanstStandIn implements ISkickaKundtjanstService {

    private static final int VALID_DAYS = 30;

    @Override
    public List<LeveransStatus> getLeveransStatus(List<String> ordernr) {
        List<LeveransStatus> answers = new ArrayList<LeveransStatus>();
        for (String orderNumber : ordernr) {
            answers.add(status(orderNumber, PabloBookings.byOrderNumber(orderNumber)));
        }
        return answers;
    }

    @Override
    public List<LeveransStatus> getLeveransStatusByBokningsid(String bokningsid) {
        List<LeveransStatus> answers = new ArrayList<LeveransStatus>();
        for (PabloBookings.Booking booking : PabloBookings.byBookingId(bokningsid)) {
            answers.add(status(booking.data.getOrderNumber(), booking));
        }
        return answers;
    }

    @Override
    public List<AngraLeveransStatus> angraBetaldLeverans(List<String> ordernr) {
        List<AngraLeveransStatus> answers = new ArrayList<AngraLeveransStatus>();
        for (String orderNumber : ordernr) {
            answers.add(regret(orderNumber, PabloBookings.byOrderNumber(orderNumber)));
        }
        return answers;
    }

    @Override
    public List<AngraLeveransStatus> angraBetaldLeveransByBokningsid(String bokningsid) {
        List<AngraLeveransStatus> answers = new ArrayList<AngraLeveransStatus>();
        for (PabloBookings.Booking booking : PabloBookings.byBookingId(bokningsid)) {
            answers.add(regret(booking.data.getOrderNumber(), booking));
        }
        return answers;
    }

    private static LeveransStatus status(String orderNumber, PabloBookings.Booking booking) {
        LeveransStatus status = new LeveransStatus();
        status.setOrdernr(orderNumber);
        if (booking == null) {
            status.setStatus(100);
            return status;
        }
        synchronized (booking) {
            status.setStatus(booking.regretted != null ? 3 : booking.handedIn != null ? 4 : 2);
            status.setAngringsbar(regrettable(booking));
            status.setSistaGiltighetsdag(SkickaStandIn.xmlDate(lastValidDay(booking)));
            status.setInlamnadTid(SkickaStandIn.xmlDate(booking.handedIn));
            status.setAngradTid(SkickaStandIn.xmlDate(booking.regretted));
        }
        return status;
    }

    private static AngraLeveransStatus regret(String orderNumber, PabloBookings.Booking booking) {
        AngraLeveransStatus status = new AngraLeveransStatus();
        status.setOrdernr(orderNumber);
        if (booking == null) {
            status.setStatus(100);
            return status;
        }
        synchronized (booking) {
            if (regrettable(booking)) {
                booking.regretted = new Date();
                status.setStatus(0);
            } else {
                status.setStatus(1);
            }
        }
        return status;
    }

    private static boolean regrettable(PabloBookings.Booking booking) {
        return booking.regretted == null && booking.handedIn == null && new Date().before(lastValidDay(booking));
    }

    private static Date lastValidDay(PabloBookings.Booking booking) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(booking.paid);
        calendar.add(Calendar.DAY_OF_MONTH, VALID_DAYS);
        return calendar.getTime();
    }
}
