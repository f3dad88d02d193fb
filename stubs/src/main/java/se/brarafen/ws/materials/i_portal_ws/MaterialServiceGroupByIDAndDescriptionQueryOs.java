/* Stand-in for the generated port interface of SAP's material service query (see package-info). */
package se.brarafen.ws.materials.i_portal_ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "MaterialServiceGroupByIDAndDescriptionQuery_os", targetNamespace = "http://brarafen.se/ws/materials/i_portal_ws")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface MaterialServiceGroupByIDAndDescriptionQueryOs {

    @WebMethod(operationName = "MaterialServiceGroupByIDAndDescriptionQuery_os", action = "http://sap.com/xi/WebService/soap1.1")
    @WebResult(name = "MT_MaterialServiceGroupByIDAndDescriptionResponse", targetNamespace = "http://brarafen.se/ws/materials/i_portal_ws", partName = "MT_MaterialServiceGroupByIDAndDescriptionResponse")
    DTMaterialServiceGroupByIDAndDescriptionResponse materialServiceGroupByIDAndDescriptionQueryOs(
            @WebParam(name = "MT_MaterialServiceGroupByIDAndDescriptionQuery", targetNamespace = "http://brarafen.se/ws/materials/i_portal_ws", partName = "MT_MaterialServiceGroupByIDAndDescriptionQuery")
            DTMaterialServiceGroupByIDAndDescriptionQuery query) throws P2StandardMessageFault;
}
