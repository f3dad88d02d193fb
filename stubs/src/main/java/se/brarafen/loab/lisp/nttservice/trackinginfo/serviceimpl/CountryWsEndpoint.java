/*
 * Stand-in for the generated client interface of the country web service (CountryWs, outside this
 * program), written in the wsimport style. se.brarafen.stubs.country.CountryWsStandIn is its
 * stand-in server.
 */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceimpl;

import javax.jws.WebParam;
import javax.jws.WebService;

import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CountryRequest;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CountryResponse;

@WebService(name = "CountryWsEndpoint", targetNamespace = CountryWs.NAMESPACE)
public interface CountryWsEndpoint {

    CountryResponse getAllCountries(@WebParam(name = "request") CountryRequest request);
}
