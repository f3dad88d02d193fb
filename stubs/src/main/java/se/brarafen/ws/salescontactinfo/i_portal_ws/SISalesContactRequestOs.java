/* Stand-in for the generated port interface of SAP's sales contact service (see package-info). */
package se.brarafen.ws.salescontactinfo.i_portal_ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "SI_SalesContact_request_os", targetNamespace = "http://brarafen.se/ws/salescontactinfo/i_portal_ws")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SISalesContactRequestOs {

    @WebMethod(operationName = "SI_SalesContact_request_os", action = "http://sap.com/xi/WebService/soap1.1")
    @WebResult(name = "MT_SalesContactResponse", targetNamespace = "http://brarafen.se/ws/salescontactinfo/i_portal_ws", partName = "MT_SalesContactResponse")
    DTSalesContactResponse siSalesContactRequestOs(
            @WebParam(name = "MT_SalesContactRequest", targetNamespace = "http://brarafen.se/ws/salescontactinfo/i_portal_ws", partName = "MT_SalesContactRequest") DTSalesContactRequest request);
}
