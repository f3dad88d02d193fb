/* Stand-in for the generated port interface of SAP's complaint search service (see package-info). */
package se.brarafen.ws.complaintsearchretrieve.i_portal_ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "SI_ComplaintSearchRetrieve_Sync_OB", targetNamespace = "http://brarafen.se/ws/ComplaintSearchRetrieve/i_portal_ws")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SIComplaintSearchRetrieveSyncOB {

    @WebMethod(operationName = "SI_ComplaintSearchRetrieve_Sync_OB", action = "http://sap.com/xi/WebService/soap1.1")
    @WebResult(name = "MT_ComplaintSearchRetrieveResponse", targetNamespace = "http://brarafen.se/ws/ComplaintSearchRetrieve/i_portal_ws", partName = "MT_ComplaintSearchRetrieveResponse")
    DTComplaintSearchRetrieveResponse siComplaintSearchRetrieveSyncOB(
            @WebParam(name = "MT_ComplaintSearchRetrieveRequest", targetNamespace = "http://brarafen.se/ws/ComplaintSearchRetrieve/i_portal_ws", partName = "MT_ComplaintSearchRetrieveRequest")
            DTComplaintSearchRetrieveRequest request);
}
