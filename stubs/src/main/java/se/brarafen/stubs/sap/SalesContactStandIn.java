/*
 * Stand-in server for SAP PI's sales contact service (outside this program). It answers from the
 * table sap-customers.csv: a customer's group and sales contacts; an unknown customer gets its
 * number back with no group and no contacts.
 */
package se.brarafen.stubs.sap;

import javax.ejb.Stateless;
import javax.jws.WebService;

import se.brarafen.ws.salescontactinfo.i_portal_ws.DTSalesContactRequest;
import se.brarafen.ws.salescontactinfo.i_portal_ws.DTSalesContactResponse;
import se.brarafen.ws.salescontactinfo.i_portal_ws.SISalesContactRequestOs;

@Stateless(name = "SI_SalesContact_request_os")
@WebService(serviceName = "XI833Ff2E625A0375Eaa33A4A1B48F7945Service", portName = "HTTP_Port", targetNamespace = "http://brarafen.se/ws/salescontactinfo/i_portal_ws",
        endpointInterface = "se.brarafen.ws.salescontactinfo.i_portal_ws.SISalesContactRequestOs")
public class SalesContactStandIn implements SISalesContactRequestOs {

    @Override
    public DTSalesContactResponse siSalesContactRequestOs(DTSalesContactRequest request) {
        if (request == null || request.getPartnerNo() == null || request.getPartnerNo().trim().isEmpty()) {
            throw new IllegalArgumentException("PartnerNo is missing.");
        }
        DTSalesContactResponse response = new DTSalesContactResponse();
        response.setPartnerNo(request.getPartnerNo());
        // C;partner;customer group   S;partner;role;first name;last name;email;phone;international phone
        for (String[] row : SapStandIns.table("/sap-customers.csv")) {
            if (!row[1].equals(request.getPartnerNo().trim())) {
                continue;
            }
            if ("C".equals(row[0])) {
                response.setCustGroup(row[2]);
            } else {
                DTSalesContactResponse.SalesContact contact = new DTSalesContactResponse.SalesContact();
                contact.setRole(row[2]);
                contact.setNameFirst(row[3]);
                contact.setNameLast(row[4]);
                contact.setEmail(row[5]);
                contact.setTeleNo(row[6]);
                contact.setTeleNoInternational(row[7]);
                response.getSalesContact().add(contact);
            }
        }
        return response;
    }
}
