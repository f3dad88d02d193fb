/*
 * Stand-in server for the country web service (CountryWs, outside this program): lists the
 * countries of the table countries.csv with their names in the asked locale's language (Swedish
 * for "sv", English otherwise). A call without a locale is answered with fault code 1.
 */
package se.brarafen.stubs.country;


import javax.ejb.Stateless;
import javax.jws.WebService;

import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CompositeFault;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CountryDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CountryRequest;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CountryResponse;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.Fault;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceimpl.CountryWs;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceimpl.CountryWsEndpoint;
import se.brarafen.stubs.Table;

@Stateless(name = "CountryWs")
@WebService(serviceName = "CountryWs", portName = "CountryWsBeanPort", targetNamespace = CountryWs.NAMESPACE,
        endpointInterface = "se.brarafen.loab.lisp.nttservice.trackinginfo.serviceimpl.CountryWsEndpoint")
public class CountryWsStandIn implements CountryWsEndpoint {

    @Override
    public CountryResponse getAllCountries(CountryRequest request) {
        CountryResponse response = new CountryResponse();
        String locale = request == null ? null : request.getLocale();
        if (locale == null || locale.trim().isEmpty()) {
            Fault fault = new Fault();
            fault.setFaultCode("1");
            fault.setExplanationText("No locale given");
            response.setCompositeFault(new CompositeFault());
            response.getCompositeFault().setFaults(new CompositeFault.Faults());
            response.getCompositeFault().getFaults().getFault().add(fault);
            return response;
        }
        int nameColumn = locale.toLowerCase().startsWith("sv") ? 2 : 1;
        response.setCountries(new CountryResponse.Countries());
        for (String[] columns : Table.rows("/countries.csv")) {
            if (columns.length == 3) {
                CountryDto country = new CountryDto();
                country.setCountryCode(columns[0]);
                country.setCountry(columns[nameColumn]);
                response.getCountries().getCountry().add(country);
            }
        }
        return response;
    }
}
