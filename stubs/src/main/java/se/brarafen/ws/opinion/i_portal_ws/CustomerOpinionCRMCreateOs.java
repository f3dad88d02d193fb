/* Stand-in for the generated port interface of SAP's customer opinion service (see package-info). */
package se.brarafen.ws.opinion.i_portal_ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "CustomerOpinionCRMCreate_os", targetNamespace = "http://brarafen.se/ws/opinion/i_portal_ws")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface CustomerOpinionCRMCreateOs {

    @WebMethod(operationName = "CustomerOpinionCRMCreate_os", action = "http://sap.com/xi/WebService/soap1.1")
    @WebResult(name = "MT_CustomerOpinionCRMCreateConfirmation", targetNamespace = "http://brarafen.se/ws/opinion/i_portal_ws", partName = "MT_CustomerOpinionCRMCreateConfirmation")
    DTCustomerOpinionCRMCreateConfirmation customerOpinionCRMCreateOs(
            @WebParam(name = "MT_CustomerOpinionCRMCreateRequest", targetNamespace = "http://brarafen.se/ws/opinion/i_portal_ws", partName = "MT_CustomerOpinionCRMCreateRequest")
            DTCustomerOpinionCRMCreateRequest request) throws P2StandardMessageFault;

    @WebMethod(operationName = "CustomerOpinionCRMCreateV2_os", action = "http://sap.com/xi/WebService/soap1.1")
    @WebResult(name = "MT_CustomerOpinionCRMCreateConfirmationV2", targetNamespace = "http://brarafen.se/ws/opinion/i_portal_ws", partName = "MT_CustomerOpinionCRMCreateConfirmationV2")
    DTCustomerOpinionCRMCreateConfirmation customerOpinionCRMCreateV2Os(
            @WebParam(name = "MT_CustomerOpinionCRMCreateRequestV2", targetNamespace = "http://brarafen.se/ws/opinion/i_portal_ws", partName = "MT_CustomerOpinionCRMCreateRequestV2")
            DTCustomerOpinionCRMCreateRequestV2 request) throws P2StandardMessageFault;
}
