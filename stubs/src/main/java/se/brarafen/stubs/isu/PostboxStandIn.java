/*
 * Stand-in server for the ISU post-box web service (outside this program). It hands out post-box
 * numbers "<ssid>-<n>" at the service points of isu-servicepoints.csv that have post boxes, as many
 * as the table has free, and refuses an order without service point, company name or organization
 * number.
 */
package se.brarafen.stubs.isu;

import java.util.HashMap;
import java.util.Map;

import javax.ejb.Stateless;
import javax.jws.WebService;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.log4j.Logger;

import intf.isuws.isu.posten.se.Boxanlaggning;
import intf.isuws.isu.posten.se.Postbox;

@Stateless(name = "PostboxService")
@WebService(serviceName = "PostboxService", portName = "PostboxPort", targetNamespace = "http://se.posten.isu.isuws.intf/",
        endpointInterface = "intf.isuws.isu.posten.se.Postbox")
public class PostboxStandIn implements Postbox {

    private static final Logger log = Logger.getLogger(PostboxStandIn.class);

    /** Post boxes handed out per service point. */
    private static final Map<Long, Integer> HANDED_OUT = new HashMap<Long, Integer>();

    @Override
    public String createPostboxArende(String id, Long ssid, String foretagsnamn, String orgnr, String gatuadress, String postnummer,
            String postort, String namn, String telefon, String email, String onskemal, String faktadrgata, String faktadrpostnr,
            String faktadrort, String firmatecknare, XMLGregorianCalendar startdatum, boolean redankund) {
        if (ssid == null || foretagsnamn == null || foretagsnamn.isEmpty() || orgnr == null || orgnr.isEmpty()) {
            throw new IllegalArgumentException("Service point, company name and organization number are required.");
        }
        Boxanlaggning boxanlaggning = ServicestalleStandIn.readTable().get(ssid);
        if (boxanlaggning == null || !boxanlaggning.getBoxanlaggning()) {
            throw new IllegalArgumentException("Service point " + ssid + " has no post boxes.");
        }
        synchronized (HANDED_OUT) {
            int handedOut = HANDED_OUT.containsKey(ssid) ? HANDED_OUT.get(ssid) : 0;
            if (handedOut >= boxanlaggning.getLedig()) {
                throw new IllegalArgumentException("Service point " + ssid + " has no free post box.");
            }
            HANDED_OUT.put(ssid, handedOut + 1);
            String number = ssid + "-" + (handedOut + 1);
            log.info("ISU post box " + number + " for " + foretagsnamn + " (" + orgnr + "), order " + id + ", from " + startdatum);
            return number;
        }
    }
}
