/*
 * Stand-in for the client interface of Pablo's SkickaService web service (outside this program),
 * in the wsimport style: the giro checks; the paid bookings and the batches of ready deliveries.
 */
package se.brarafen.pablo.serviceapi;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

import se.brarafen.pablo.skickaservice.serviceapi.BokningSvarsDataDetalj;
import se.brarafen.pablo.skickaservice.serviceapi.KontinfoData;
import se.brarafen.pablo.skickaservice.serviceapi.LeveransBatch;
import se.brarafen.pablo.skickaservice.serviceapi.SkickaData;

@WebService(name = "ISkickaService", targetNamespace = "http://serviceapi.pablo.brarafen.se/")
public interface ISkickaService {

    @WebMethod
    @WebResult(name = "out")
    KontinfoData valideraBankgiro(@WebParam(name = "kontonummer") String kontonummer, @WebParam(name = "referens") String referens);

    @WebMethod
    @WebResult(name = "out")
    KontinfoData valideraPlusgiro(@WebParam(name = "kontonummer") String kontonummer, @WebParam(name = "referens") String referens);

    @WebMethod
    @WebResult(name = "out")
    List<BokningSvarsDataDetalj> registreraBetaldLeverans(@WebParam(name = "skickaData") List<SkickaData> skickaData);

    @WebMethod
    @WebResult(name = "out")
    LeveransBatch hamtaKlaraLeveranser();

    @WebMethod
    @WebResult(name = "out")
    boolean klarmarkeraLeveransbatch(@WebParam(name = "leveransbatchId") String leveransbatchId, @WebParam(name = "ejKlaraOrdernr") List<String> ejKlaraOrdernr);
}
