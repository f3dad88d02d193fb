/*
 * Stand-in server for SAP PI's customer opinion service (CRM, outside this program). It keeps
 * each opinion it is sent (with the company and locale headers and the names of its attachments)
 * under a new CRM id and confirms with that id; an opinion without type, or a call without a
 * locale (XHeaderName2), gets SAP's errors 009 and 010 in the log.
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

import se.brarafen.ws.opinion.i_portal_ws.CustomerOpinionCRMCreateOs;
import se.brarafen.ws.opinion.i_portal_ws.DTCustomerOpinionCRMCreateConfirmation;
import se.brarafen.ws.opinion.i_portal_ws.DTCustomerOpinionCRMCreateRequest;
import se.brarafen.ws.opinion.i_portal_ws.DTCustomerOpinionCRMCreateRequestV2;

@Stateless(name = "CustomerOpinionCRMCreate_os")
@WebService(serviceName = "XIE5940B0C40953B73B9536800Ebba7Eb6Service", portName = "HTTP_Port", targetNamespace = "http://brarafen.se/ws/opinion/i_portal_ws",
        endpointInterface = "se.brarafen.ws.opinion.i_portal_ws.CustomerOpinionCRMCreateOs")
public class CustomerOpinionStandIn implements CustomerOpinionCRMCreateOs {

    private static final Logger log = Logger.getLogger(CustomerOpinionStandIn.class);
    private static final AtomicInteger lastId = new AtomicInteger(4711);
    private static final Map<String, Object[]> opinions = new ConcurrentHashMap<String, Object[]>();

    @Resource
    private WebServiceContext context;

    /** What was kept under a CRM id: the request, the company, the locale, the attachment names. */
    public static Object[] opinion(String id) {
        return opinions.get(id);
    }

    @Override
    public DTCustomerOpinionCRMCreateConfirmation customerOpinionCRMCreateOs(DTCustomerOpinionCRMCreateRequest request) {
        return keep(request, request == null || request.getCustomerOpinion() == null ? null : request.getCustomerOpinion().getType());
    }

    @Override
    public DTCustomerOpinionCRMCreateConfirmation customerOpinionCRMCreateV2Os(DTCustomerOpinionCRMCreateRequestV2 request) {
        return keep(request, request == null || request.getCustomerOpinion() == null ? null : request.getCustomerOpinion().getType());
    }

    @SuppressWarnings("unchecked")
    private DTCustomerOpinionCRMCreateConfirmation keep(Object request, String type) {
        DTCustomerOpinionCRMCreateConfirmation confirmation = new DTCustomerOpinionCRMCreateConfirmation();
        String locale = SapStandIns.header(context, "XHeaderName2");
        if (locale == null || !locale.matches("[a-z]{2}_[A-Z]{2}")) {
            confirmation.setLog(SapStandIns.log(3, "010", "Felaktig parameter i ISO kod (" + locale + ")"));
            return confirmation;
        }
        if (type == null || type.trim().isEmpty()) {
            confirmation.setLog(SapStandIns.log(3, "009", "Felaktig processtype () har angivits"));
            return confirmation;
        }
        List<String> attachmentNames = new ArrayList<String>();
        Map<String, DataHandler> attachments = (Map<String, DataHandler>) context.getMessageContext().get(MessageContext.INBOUND_MESSAGE_ATTACHMENTS);
        if (attachments != null) {
            attachmentNames.addAll(attachments.keySet());
        }
        String id = String.format("%010d", lastId.incrementAndGet());
        opinions.put(id, new Object[] { request, SapStandIns.header(context, "XHeaderName1"), locale, attachmentNames });
        log.info("SAP stand-in: customer opinion " + id + " created, type " + type + ", attachments " + attachmentNames);
        BusinessTransactionDocumentID documentId = new BusinessTransactionDocumentID();
        documentId.setValue(id);
        DTCustomerOpinionCRMCreateConfirmation.CustomerOpinion created = new DTCustomerOpinionCRMCreateConfirmation.CustomerOpinion();
        created.setID(documentId);
        confirmation.setCustomerOpinion(created);
        confirmation.setLog(SapStandIns.log(1, "007", "Synpunkt " + id + " har skapats"));
        return confirmation;
    }
}
