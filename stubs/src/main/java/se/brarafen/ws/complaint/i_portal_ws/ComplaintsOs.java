/* Stand-in for the generated port interface of SAP's complaint service (see package-info). */
package se.brarafen.ws.complaint.i_portal_ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "Complaints_os", targetNamespace = "http://brarafen.se/ws/complaint/i_portal_ws")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ComplaintsOs {

    @WebMethod(operationName = "FindComplaint", action = "http://sap.com/xi/WebService/soap1.1")
    @WebResult(name = "MT_FindItemIdResponse", targetNamespace = "http://brarafen.se/ws/complaint/i_portal_ws", partName = "MT_FindItemIdResponse")
    DTFindItemIdResponse findComplaint(
            @WebParam(name = "MT_FindItemIdQuery", targetNamespace = "http://brarafen.se/ws/complaint/i_portal_ws", partName = "MT_FindItemIdQuery") DTFindItemIdQuery query)
            throws P2StandardMessageFault;

    @WebMethod(operationName = "CreateComplaintV2", action = "http://sap.com/xi/WebService/soap1.1")
    @WebResult(name = "MT_CustomerComplaintCRMCreateConfirmation", targetNamespace = "http://brarafen.se/ws/complaint/i_portal_ws", partName = "MT_CustomerComplaintCRMCreateConfirmation")
    DTCustomerComplaintCRMCreateConfirmation createComplaintV2(
            @WebParam(name = "MT_CustomerComplaintCRMCreateRequestV2", targetNamespace = "http://brarafen.se/ws/complaint/i_portal_ws", partName = "MT_CustomerComplaintCRMCreateRequestV2")
            DTCustomerComplaintCRMCreateRequestV2 request) throws P2StandardMessageFault;
}
