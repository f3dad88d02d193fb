/*
 * Stand-in server for SAP PI's complaint search service (CRM, outside this program). It searches
 * the complaints that ComplaintsStandIn kept, by complaint id, item id, reason and customer
 * numbers (payer, sender or principal party, comma separated) and registration dates
 * ("yyyy-MM-dd HH:mm:ss"), and only among the company's own complaints (XHeaderName1).
 */
package se.brarafen.stubs.sap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.jws.WebService;
import javax.xml.ws.WebServiceContext;

import se.brarafen.ws.complaint.i_portal_ws.DTCustomerComplaintCRMCreateRequestV2.CustomerComplaint;
import se.brarafen.ws.complaintsearchretrieve.i_portal_ws.DTComplaintSearchRetrieveRequest;
import se.brarafen.ws.complaintsearchretrieve.i_portal_ws.DTComplaintSearchRetrieveResponse;
import se.brarafen.ws.complaintsearchretrieve.i_portal_ws.SIComplaintSearchRetrieveSyncOB;

@Stateless(name = "SI_ComplaintSearchRetrieve_Sync_OB")
@WebService(serviceName = "Srv_DComplaints_SI_ComplaintSearchRetrieve_Sync_OB", portName = "HTTP_Port",
        targetNamespace = "http://brarafen.se/ws/ComplaintSearchRetrieve/i_portal_ws",
        endpointInterface = "se.brarafen.ws.complaintsearchretrieve.i_portal_ws.SIComplaintSearchRetrieveSyncOB")
public class ComplaintSearchStandIn implements SIComplaintSearchRetrieveSyncOB {

    @Resource
    private WebServiceContext context;

    @Override
    public DTComplaintSearchRetrieveResponse siComplaintSearchRetrieveSyncOB(DTComplaintSearchRetrieveRequest request) {
        DTComplaintSearchRetrieveResponse response = new DTComplaintSearchRetrieveResponse();
        String company = SapStandIns.header(context, "XHeaderName1");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (DTComplaintSearchRetrieveRequest.Retrieve retrieve : request.getRetrieve()) {
            for (ComplaintsStandIn.Kept kept : ComplaintsStandIn.complaints.values()) {
                CustomerComplaint complaint = kept.complaint;
                String itemId = complaint.getItem() == null ? null : complaint.getItem().getItemId();
                String reason = complaint.getItem() == null ? null : complaint.getItem().getCode();
                if ((company != null && !company.equals(kept.company)) || !matches(retrieve.getComplaintID(), kept.id)
                        || !matches(retrieve.getItemID(), itemId) || !matches(retrieve.getComplaintReason(), reason)
                        || !customerMatches(retrieve.getCustomerNumber(), complaint) || !between(format, retrieve, kept.registered)) {
                    continue;
                }
                DTComplaintSearchRetrieveResponse.Search search = new DTComplaintSearchRetrieveResponse.Search();
                search.setComplaintNumber(kept.id);
                search.setComplaintReason(reason);
                search.setStatus("Öppen");
                search.setRegistrationDate(format.format(kept.registered));
                search.setItemID(itemId);
                search.setComplaintReference(complaint.getItem() == null ? null : complaint.getItem().getComplaintReference());
                search.setSender(name(complaint, "SND"));
                search.setRecepient(name(complaint, "RCV"));
                search.setComplaintRegisteredby(complaint.getCommunication() == null ? null
                        : complaint.getCommunication().getFirstName() + " " + complaint.getCommunication().getLastName());
                response.getSearch().add(search);
            }
        }
        return response;
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    private static boolean customerMatches(String customerNumbers, CustomerComplaint complaint) {
        if (customerNumbers == null || customerNumbers.isEmpty()) {
            return true;
        }
        List<String> wanted = Arrays.asList(customerNumbers.split(","));
        if (complaint.getItem() != null && wanted.contains(complaint.getItem().getPayerAccount())) {
            return true;
        }
        for (CustomerComplaint.Party party : complaint.getParty()) {
            if (("SND".equals(party.getRoleName()) || "OW".equals(party.getRoleName())) && party.getId() != null && wanted.contains(party.getId().getValue())) {
                return true;
            }
        }
        return false;
    }

    private static boolean between(SimpleDateFormat format, DTComplaintSearchRetrieveRequest.Retrieve retrieve, long registered) {
        try {
            return (retrieve.getRegistrationFromDate() == null || retrieve.getRegistrationFromDate().isEmpty()
                    || format.parse(retrieve.getRegistrationFromDate()).getTime() <= registered)
                    && (retrieve.getRegistrationToDate() == null || retrieve.getRegistrationToDate().isEmpty()
                            || format.parse(retrieve.getRegistrationToDate()).getTime() >= registered);
        } catch (ParseException exc) {
            throw new IllegalArgumentException("A registration date is not 'yyyy-MM-dd HH:mm:ss'.", exc);
        }
    }

    private static String name(CustomerComplaint complaint, String roleName) {
        for (CustomerComplaint.Party party : complaint.getParty()) {
            if (roleName.equals(party.getRoleName()) && party.getPerson() != null && party.getPerson().getName() != null) {
                return party.getPerson().getName().getFirstName() + " " + party.getPerson().getName().getLastName();
            }
        }
        return null;
    }
}
