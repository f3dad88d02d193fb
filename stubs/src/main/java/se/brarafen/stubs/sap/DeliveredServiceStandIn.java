/*
 * Stand-in server for the SAP PI delivered-service interface (revenue posting, outside this
 * program). It keeps each posting it takes (sender, delivery and article), answers a posting it
 * already holds with SAP's "already registered" log item, and refuses a posting whose total is not
 * its amount without tax plus its tax.
 */
package se.brarafen.stubs.sap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;
import javax.jws.WebService;

import org.apache.log4j.Logger;

import se.brarafen.gdt.i_postenglobal.Log;
import se.brarafen.gdt.i_postenglobal.LogItem;
import se.brarafen.ws.drbyran.i_portal_ws.DTDeliveredServiceRequest;
import se.brarafen.ws.drbyran.i_portal_ws.DTDeliveredServiceResponse;
import se.brarafen.ws.drbyran.i_portal_ws.SIDeliveredServiceRequestOs;

@Stateless(name = "DeliveredServiceStandIn")
@WebService(serviceName = "Srv_PDeliveredService_SI_DeliveredService_request_os", portName = "HTTP_Port",
        targetNamespace = "http://brarafen.se/ws/drbyran/i_portal_ws", endpointInterface = "se.brarafen.ws.drbyran.i_portal_ws.SIDeliveredServiceRequestOs")
public class DeliveredServiceStandIn implements SIDeliveredServiceRequestOs {

    private static final Logger log = Logger.getLogger(DeliveredServiceStandIn.class);

    /** SAP's type of the log item that tells a posting is already registered. */
    static final String ALREADY_REGISTERED = "001(ZFI_PAYMENT_SOLUTION)";

    private static final Map<String, DTDeliveredServiceRequest.Service> POSTINGS = new LinkedHashMap<String, DTDeliveredServiceRequest.Service>();

    /** The postings taken so far, keyed "sender/delivery/article". */
    public static synchronized List<String> postings() {
        return new ArrayList<String>(POSTINGS.keySet());
    }

    @Override
    public DTDeliveredServiceResponse siDeliveredServiceRequestOs(DTDeliveredServiceRequest request) {
        DTDeliveredServiceRequest.Service service = request.getService();
        String key = request.getHeader().getSenderID() + "/" + service.getDeliveryID() + "/" + service.getArticleID();
        DTDeliveredServiceResponse response = new DTDeliveredServiceResponse();
        Log sapLog = new Log();
        response.setLog(sapLog);
        synchronized (DeliveredServiceStandIn.class) {
            if (service.getTotalAmount() != service.getAmountNoTax() + service.getTaxAmount()) {
                answer(sapLog, "3", "002(ZFI_PAYMENT_SOLUTION)", "TotalAmount is not AmountNoTax + TaxAmount.");
            } else if (POSTINGS.containsKey(key)) {
                answer(sapLog, "3", ALREADY_REGISTERED, "Revenue already registered for " + key + ".");
            } else {
                POSTINGS.put(key, service);
                answer(sapLog, "1", "000(ZFI_PAYMENT_SOLUTION)", "Revenue registered.");
            }
        }
        log.info("SAP delivered service " + key + ": " + sapLog.getItem().get(0).getNote());
        return response;
    }

    private static void answer(Log sapLog, String severity, String typeID, String note) {
        LogItem item = new LogItem();
        item.setSeverityCode(severity);
        item.setTypeID(typeID);
        item.setNote(note);
        sapLog.getItem().add(item);
        sapLog.setMaximumLogItemSeverityCode(severity);
        sapLog.setBusinessDocumentProcessingResultCode("1".equals(severity) ? "3" : "5");
    }
}
