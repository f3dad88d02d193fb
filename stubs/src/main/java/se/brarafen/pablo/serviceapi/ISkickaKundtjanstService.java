/*
 * Stand-in for the client interface of Pablo's SkickaKundtjanstService web service (outside this program),
 * in the wsimport style: the delivery status and the regret of paid deliveries.
 */
package se.brarafen.pablo.serviceapi;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

import se.brarafen.pablo.kundtjanstservice.serviceapi.AngraLeveransStatus;
import se.brarafen.pablo.kundtjanstservice.serviceapi.LeveransStatus;

@WebService(name = "ISkickaKundtjanstService", targetNamespace = "http://serviceapi.pablo.brarafen.se/")
public interface ISkickaKundtjanstService {

    @WebMethod
    @WebResult(name = "out")
    List<LeveransStatus> getLeveransStatus(@WebParam(name = "ordernr") List<String> ordernr);

    @WebMethod
    @WebResult(name = "out")
    List<LeveransStatus> getLeveransStatusByBokningsid(@WebParam(name = "bokningsid") String bokningsid);

    @WebMethod
    @WebResult(name = "out")
    List<AngraLeveransStatus> angraBetaldLeverans(@WebParam(name = "ordernr") List<String> ordernr);

    @WebMethod
    @WebResult(name = "out")
    List<AngraLeveransStatus> angraBetaldLeveransByBokningsid(@WebParam(name = "bokningsid") String bokningsid);
}
