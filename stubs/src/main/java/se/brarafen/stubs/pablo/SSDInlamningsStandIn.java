/*
 * Stand-in server for Pablo's SSDInlamningsService web service (outside this program): the
 * drop-off points for a booking kept in PabloBookings, from the table pablo-inlamningsstallen.csv
 * with their opening hours per weekday (1 = Sunday). findInlamningsStalle gives the three points
 * nearest to the sender's postcode; filterInlamningsStalle the points of the given production
 * point codes. Status 22: no booking id given, 10: no booking with that id, 20: the booking has no
 * sender postcode.
 */
package se.brarafen.stubs.pablo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.jws.WebService;

import se.brarafen.pablo.server.applikation.inlamning.Address;
import se.brarafen.pablo.serviceapi.ArrayOfInlamningsstalle;
import se.brarafen.pablo.serviceapi.ArrayOfOppettidData;
import se.brarafen.pablo.serviceapi.ArrayOfStopptidData;
import se.brarafen.pablo.serviceapi.FindInlamningSvarsData;
import se.brarafen.pablo.serviceapi.ISSDInlamningsService;
import se.brarafen.pablo.serviceapi.Inlamningsstalle;
import se.brarafen.pablo.serviceapi.OppettidData;
import se.brarafen.pablo.serviceapi.StopptidData;
import se.brarafen.pablo.skickaservice.serviceapi.AdressData;
import se.brarafen.stubs.Table;

@Stateless(name = "SSDInlamningsService")
@WebService(serviceName = "se.brarafen.pablo.services.SSDInlamningsService", portName = "SSDInlamningsService", targetNamespace = "http://serviceapi.pablo.brarafen.se/",
        endpointInterface = "se.brarafen.pablo.serviceapi.ISSDInlamningsService")
public class SSDInlamningsStandIn implements ISSDInlamningsService {

    private static final int NEAREST = 3;

    @Override
    public FindInlamningSvarsData findInlamningsStalle(String bokningsId) {
        FindInlamningSvarsData answer = answer(bokningsId);
        if (answer.getStatus() == 0) {
            final int zip = Integer.parseInt(answer.getStartAdress().getPostnr().replaceAll("[^0-9]", ""));
            List<Inlamningsstalle> points = points();
            Collections.sort(points, new Comparator<Inlamningsstalle>() {
                @Override
                public int compare(Inlamningsstalle one, Inlamningsstalle other) {
                    return Math.abs(Integer.parseInt(one.getPostnr()) - zip) - Math.abs(Integer.parseInt(other.getPostnr()) - zip);
                }
            });
            answer.getInlamningsstallen().getInlamningsstallen().addAll(points.subList(0, Math.min(NEAREST, points.size())));
        }
        return answer;
    }

    @Override
    public FindInlamningSvarsData filterInlamningsStalle(List<String> produktionstalleKoder, String bokningsId) {
        FindInlamningSvarsData answer = answer(bokningsId);
        if (answer.getStatus() == 0) {
            for (Inlamningsstalle point : points()) {
                if (produktionstalleKoder != null && produktionstalleKoder.contains(point.getProductionPointId())) {
                    answer.getInlamningsstallen().getInlamningsstallen().add(point);
                }
            }
        }
        return answer;
    }

    private static FindInlamningSvarsData answer(String bokningsId) {
        FindInlamningSvarsData answer = new FindInlamningSvarsData();
        answer.setInlamningsstallen(new ArrayOfInlamningsstalle());
        if (bokningsId == null || bokningsId.trim().length() == 0) {
            answer.setStatus(22);
            return answer;
        }
        List<PabloBookings.Booking> bookings = PabloBookings.byBookingId(bokningsId);
        if (bookings.isEmpty()) {
            answer.setStatus(10);
            return answer;
        }
        AdressData from = bookings.get(0).data.getFromAddress();
        if (from.getZip() == null || !from.getZip().replaceAll("[^0-9]", "").matches("[0-9]{5}")) {
            answer.setStatus(20);
            return answer;
        }
        answer.setOrdernr(bookings.get(0).data.getOrderNumber());
        Address start = new Address();
        start.setAdress(from.getStreet());
        start.setPostnr(from.getZip());
        start.setPostort(from.getCity());
        answer.setStartAdress(start);
        answer.setUppgiftsDag(SkickaStandIn.xmlDate(new Date()));
        return answer;
    }

    private static List<Inlamningsstalle> points() {
        List<Inlamningsstalle> points = new ArrayList<Inlamningsstalle>();
        for (String[] columns : Table.rows("/pablo-inlamningsstallen.csv")) {
            if (columns.length != 9) {
                continue;
            }
            Inlamningsstalle point = new Inlamningsstalle();
            point.setSsid(columns[0]);
            point.setProductionPointId(columns[1]);
            point.setTyp(columns[2]);
            point.setNamn(columns[3]);
            point.setAdress(columns[4]);
            point.setPostnr(columns[5]);
            point.setPostort(columns[6]);
            point.setOppettider(new ArrayOfOppettidData());
            point.setStopptider(new ArrayOfStopptidData());
            String[] days = columns[7].split("\\|");
            for (int day = 1; day <= days.length; day++) {
                OppettidData hours = new OppettidData();
                hours.setVeckodag(day);
                String[] periods = days[day - 1].split("/");
                if (!"-".equals(periods[0])) {
                    hours.setStarttid1(periods[0].split("-")[0]);
                    hours.setStopptid1(periods[0].split("-")[1]);
                    StopptidData stop = new StopptidData();
                    stop.setVeckodag(day);
                    stop.setStopptid(columns[8]);
                    point.getStopptider().getStopptider().add(stop);
                }
                if (periods.length > 1) {
                    hours.setStarttid2(periods[1].split("-")[0]);
                    hours.setStopptid2(periods[1].split("-")[1]);
                }
                point.getOppettider().getOppettider().add(hours);
            }
            points.add(point);
        }
        return points;
    }
}
