/*
 * Stand-in for the generated client interface of the DPD info web service (DpdInfoWs.wsdl,
 * outside this program): which countries and postal codes DPD serves.
 */
package se.brarafen.loab.lisp.dpdinfo.publicapi.serviceimpl;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi.PostalCodesFromTo;

@WebService(name = "DpdInfoWsEndpoint", targetNamespace = "http://serviceimpl.publicapi.dpdinfo.lisp.loab.brarafen.se/")
public interface DpdInfoWsEndpoint {

    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getDPDCountries", targetNamespace = "http://serviceapi.publicapi.dpdinfo.lisp.loab.brarafen.se/", className = "se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi.GetDPDCountries")
    @ResponseWrapper(localName = "getDPDCountriesResponse", targetNamespace = "http://serviceapi.publicapi.dpdinfo.lisp.loab.brarafen.se/", className = "se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi.GetDPDCountriesResponse")
    List<String> getDPDCountries();

    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getValidDPDPostalCodes", targetNamespace = "http://serviceapi.publicapi.dpdinfo.lisp.loab.brarafen.se/", className = "se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi.GetValidDPDPostalCodes")
    @ResponseWrapper(localName = "getValidDPDPostalCodesResponse", targetNamespace = "http://serviceapi.publicapi.dpdinfo.lisp.loab.brarafen.se/", className = "se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi.GetValidDPDPostalCodesResponse")
    List<PostalCodesFromTo> getValidDPDPostalCodes(@WebParam(name = "countryCode", targetNamespace = "") String countryCode);

    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "isValidDPDPostalCode", targetNamespace = "http://serviceapi.publicapi.dpdinfo.lisp.loab.brarafen.se/", className = "se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi.IsValidDPDPostalCode")
    @ResponseWrapper(localName = "isValidDPDPostalCodeResponse", targetNamespace = "http://serviceapi.publicapi.dpdinfo.lisp.loab.brarafen.se/", className = "se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi.IsValidDPDPostalCodeResponse")
    boolean isValidDPDPostalCode(@WebParam(name = "countryCode", targetNamespace = "") String countryCode,
            @WebParam(name = "postalCode", targetNamespace = "") String postalCode);
}
