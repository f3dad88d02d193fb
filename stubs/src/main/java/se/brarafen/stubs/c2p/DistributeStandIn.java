/*
 * Stand-in server for the Adobe LiveCycle service PostenC2P/Distribute (Channel2Print, the print
 * shop's entry, outside this program). It records each document it takes for printing and answers
 * error code 0; it answers error code 1 for a destination other than "stralfors", and refuses with
 * a fault order or address XML that is not well formed and an address XML without any recipient.
 */
package se.brarafen.stubs.c2p;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.jws.WebService;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.Holder;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import com.adobe.idp.services.PostenC2PDistributeDistribute;
import com.adobe.idp.services.XML;

@Stateless(name = "DistributeStandIn")
@WebService(serviceName = "PostenC2P_Distribute_DistributeService", portName = "Distribute", targetNamespace = "http://adobe.com/idp/services",
        endpointInterface = "com.adobe.idp.services.PostenC2PDistributeDistribute")
public class DistributeStandIn implements PostenC2PDistributeDistribute {

    private static final Logger log = Logger.getLogger(DistributeStandIn.class);

    private static final List<String> DISTRIBUTED = new ArrayList<String>();

    /** The documents taken for printing so far, as "destination/documentId". */
    public static synchronized List<String> distributed() {
        return new ArrayList<String>(DISTRIBUTED);
    }

    @Override
    public void invoke(String destination, String documentId, XML orderXML, XML addressXML, Holder<Integer> errorCode, Holder<String> errorText) {
        String error = null;
        if (!"stralfors".equals(destination)) {
            error = "Unknown destination '" + destination + "'.";
        } else {
            Document order = parse(orderXML);
            Document addresses = parse(addressXML);
            if (order == null || addresses == null) {
                throw new IllegalArgumentException("Order or address XML of document " + documentId + " is not well formed.");
            } else if (addresses.getElementsByTagName("recipient").getLength() == 0) {
                throw new IllegalArgumentException("The address XML of document " + documentId + " holds no recipient.");
            }
        }
        errorCode.value = error == null ? 0 : 1;
        errorText.value = error;
        if (error == null) {
            synchronized (DistributeStandIn.class) {
                DISTRIBUTED.add(destination + "/" + documentId);
            }
            log.info("Channel2Print took document " + documentId + " for " + destination);
        } else {
            log.info("Channel2Print rejected document " + documentId + ": " + error);
        }
    }

    private static Document parse(XML xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml.getDocument())));
        } catch (Exception exc) {
            return null;
        }
    }
}
