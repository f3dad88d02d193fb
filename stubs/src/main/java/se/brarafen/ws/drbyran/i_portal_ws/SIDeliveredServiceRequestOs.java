/*
 * Stand-in for the generated client interface SI_DeliveredService_request_os of the SAP PI
 * delivered-service interface (revenue posting, outside this program).
 */
package se.brarafen.ws.drbyran.i_portal_ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "SI_DeliveredService_request_os", targetNamespace = "http://brarafen.se/ws/drbyran/i_portal_ws")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SIDeliveredServiceRequestOs {

    @WebMethod(operationName = "SI_DeliveredService_request_os", action = "http://sap.com/xi/WebService/soap1.1")
    @WebResult(name = "MT_DeliveredServiceResponse", targetNamespace = "http://brarafen.se/ws/drbyran/i_portal_ws", partName = "MT_DeliveredServiceResponse")
    DTDeliveredServiceResponse siDeliveredServiceRequestOs(
            @WebParam(name = "MT_DeliveredServiceRequest", targetNamespace = "http://brarafen.se/ws/drbyran/i_portal_ws", partName = "MT_DeliveredServiceRequest")
            DTDeliveredServiceRequest mtDeliveredServiceRequest);
}
