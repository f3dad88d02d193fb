/*
 * Stand-in for the client interface of the ISU service-point web service (outside this program).
 */
package intf.isuws.isu.posten.se;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

@WebService(name = "Servicestalle", targetNamespace = "http://se.posten.isu.isuws.intf/")
public interface Servicestalle {

    /** The post-box status of each known service point of the list. */
    @WebMethod
    @WebResult(name = "boxanlaggning")
    List<Boxanlaggning> getServicestalleStatus(@WebParam(name = "ssid") List<Long> ssids);
}
