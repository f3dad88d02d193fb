/*
 * Stand-in server for SAP PI's complaint service (CRM, outside this program). It keeps each
 * complaint it is sent (with its parties, item, the company and locale headers and the names of
 * its attachments) under a new CRM id, answers whether an item has complaints from what it kept,
 * and checks as SAP does: a second complaint for an item (006), no sender (016) or receiver (017)
 * party, or no locale (010) give error logs. ComplaintSearchStandIn searches what it kept.
 */
package se.brarafen.stubs.sap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.activation.DataHandler;
import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.jws.WebService;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.apache.log4j.Logger;

import com.sap.xi.basis.global.BusinessTransactionDocumentID;

import se.brarafen.ws.complaint.i_portal_ws.ComplaintsOs;
import se.brarafen.ws.complaint.i_portal_ws.DTCustomerComplaintCRMCreateConfirmation;
import se.brarafen.ws.complaint.i_portal_ws.DTCustomerComplaintCRMCreateRequestV2;
import se.brarafen.ws.complaint.i_portal_ws.DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint;
import se.brarafen.ws.complaint.i_portal_ws.DTFindItemIdQuery;
import se.brarafen.ws.complaint.i_portal_ws.DTFindItemIdResponse;

@Stateless(name = "Complaints_os")
@WebService(serviceName = "XIComplaintService", portName = "HTTP_Port", targetNamespace = "http://brarafen.se/ws/complaint/i_portal_ws",
        endpointInterface = "se.brarafen.ws.complaint.i_portal_ws.ComplaintsOs")
public class ComplaintsStandIn implements ComplaintsOs {

    private static final Logger log = Logger.getLogger(ComplaintsStandIn.class);
    private static final String MESSAGE_CLASS = "(/ZMC_CRM_WS_NW/)";
    private static final AtomicInteger lastId = new AtomicInteger(8000000);

    /** A complaint that was kept: what was sent, its headers, its attachments and when. */
    public static class Kept {
        public final String id;
        public final CustomerComplaint complaint;
        public final String company;
        public final String locale;
        public final List<String> attachmentNames;
        public final long registered = System.currentTimeMillis();

        Kept(String id, CustomerComplaint complaint, String company, String locale, List<String> attachmentNames) {
            this.id = id;
            this.complaint = complaint;
            this.company = company;
            this.locale = locale;
            this.attachmentNames = attachmentNames;
        }
    }

    static final Map<String, Kept> complaints = new ConcurrentHashMap<String, Kept>();

    @Resource
    private WebServiceContext context;

    /** The complaint kept under a CRM id, or null. */
    public static Kept complaint(String id) {
        return complaints.get(id);
    }

    @Override
    public DTFindItemIdResponse findComplaint(DTFindItemIdQuery query) {
        DTFindItemIdResponse response = new DTFindItemIdResponse();
        response.setBusinessTransactionCheck(new DTFindItemIdResponse.BusinessTransactionCheck());
        String itemId = query == null || query.getItem() == null ? null : query.getItem().getItemId();
        for (Kept kept : complaints.values()) {
            if (kept.complaint.getItem() != null && kept.complaint.getItem().getItemId() != null && kept.complaint.getItem().getItemId().equals(itemId)) {
                DTFindItemIdResponse.BusinessTransaction transaction = new DTFindItemIdResponse.BusinessTransaction();
                transaction.setBusinessTransactionDocumentID(documentId(kept.id));
                transaction.setItemId(itemId);
                response.getBusinessTransaction().add(transaction);
            }
        }
        response.getBusinessTransactionCheck().setComplaintEntriesIndicator(!response.getBusinessTransaction().isEmpty());
        response.setLog(response.getBusinessTransaction().isEmpty() ? SapStandIns.log(2, "004" + MESSAGE_CLASS, "Inga poster för kolli-id " + itemId)
                : SapStandIns.log(1, null, null));
        return response;
    }

    @Override
    @SuppressWarnings("unchecked")
    public DTCustomerComplaintCRMCreateConfirmation createComplaintV2(DTCustomerComplaintCRMCreateRequestV2 request) {
        DTCustomerComplaintCRMCreateConfirmation confirmation = new DTCustomerComplaintCRMCreateConfirmation();
        CustomerComplaint complaint = request == null ? null : request.getCustomerComplaint();
        String locale = SapStandIns.header(context, "XHeaderName2");
        if (locale == null || !locale.matches("[a-z]{2}_[A-Z]{2}")) {
            confirmation.setLog(SapStandIns.log(3, "010" + MESSAGE_CLASS, "Felaktig parameter i ISO kod (" + locale + ")"));
            return confirmation;
        }
        if (!hasParty(complaint, "SND")) {
            confirmation.setLog(SapStandIns.log(3, "016" + MESSAGE_CLASS, "Partnerdata saknas för avsändare"));
            return confirmation;
        }
        if (!hasParty(complaint, "RCV")) {
            confirmation.setLog(SapStandIns.log(3, "017" + MESSAGE_CLASS, "Partnerdata saknas för mottagare"));
            return confirmation;
        }
        String itemId = complaint.getItem() == null ? null : complaint.getItem().getItemId();
        for (Kept kept : complaints.values()) {
            if (itemId != null && kept.complaint.getItem() != null && itemId.equals(kept.complaint.getItem().getItemId())) {
                confirmation.setLog(SapStandIns.log(3, "006" + MESSAGE_CLASS, "Reklamation " + kept.id + " finns redan för kolli-id " + itemId));
                return confirmation;
            }
        }
        List<String> attachmentNames = new ArrayList<String>();
        Map<String, DataHandler> attachments = (Map<String, DataHandler>) context.getMessageContext().get(MessageContext.INBOUND_MESSAGE_ATTACHMENTS);
        if (attachments != null) {
            attachmentNames.addAll(attachments.keySet());
        }
        String id = String.valueOf(lastId.incrementAndGet());
        complaints.put(id, new Kept(id, complaint, SapStandIns.header(context, "XHeaderName1"), locale, attachmentNames));
        log.info("SAP stand-in: complaint " + id + " created for item " + itemId + ", attachments " + attachmentNames);
        confirmation.setCustomerComplaint(new DTCustomerComplaintCRMCreateConfirmation.CustomerComplaint());
        confirmation.getCustomerComplaint().setID(documentId(id));
        confirmation.setLog(SapStandIns.log(1, "015" + MESSAGE_CLASS, "Reklamation " + id + " har skapats"));
        return confirmation;
    }

    private static boolean hasParty(CustomerComplaint complaint, String roleName) {
        if (complaint != null) {
            for (CustomerComplaint.Party party : complaint.getParty()) {
                if (roleName.equals(party.getRoleName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static BusinessTransactionDocumentID documentId(String id) {
        BusinessTransactionDocumentID documentId = new BusinessTransactionDocumentID();
        documentId.setValue(id);
        return documentId;
    }
}
