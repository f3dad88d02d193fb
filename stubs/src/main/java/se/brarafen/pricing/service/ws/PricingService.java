/*
 * Stand-in for the client interface of the PVT pricing web service (outside this program), in the
 * wsimport style: the operations of PVT 12 (used by 020) and PVT 14 (used by 018) together.
 */
package se.brarafen.pricing.service.ws;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

@WebService(name = "PricingService", targetNamespace = "http://ws.service.pricing.brarafen.se/")
public interface PricingService {

    @WebMethod
    @WebResult(name = "return")
    String getVersion();

    @WebMethod
    @WebResult(name = "return")
    AdditionalService getAdditionalService(@WebParam(name = "additionalServiceCode") String additionalServiceCode,
            @WebParam(name = "locale") List<String> locale);

    @WebMethod
    @WebResult(name = "return")
    BaseService getBaseService(@WebParam(name = "baseServiceCode") String baseServiceCode, @WebParam(name = "locale") List<String> locale);

    @WebMethod
    @WebResult(name = "return")
    ValuedServiceCombination getOtherPostalService(@WebParam(name = "otherPostalService") String otherPostalService,
            @WebParam(name = "query") OtherPostalServiceQuery query);

    @WebMethod
    @WebResult(name = "return")
    ValuedServiceCombination validateOtherPostalService(@WebParam(name = "query") OtherPostalServiceQuery query,
            @WebParam(name = "serviceCombination") ValuedServiceCombination serviceCombination);

    @WebMethod
    @WebResult(name = "return")
    List<Destination> getDestinations(@WebParam(name = "query") ServiceQuery query, @WebParam(name = "locale") List<String> locale);

    @WebMethod
    @WebResult(name = "return")
    ServiceCombination getServiceCombinationInformation(@WebParam(name = "query") ServiceQuery query,
            @WebParam(name = "serviceCombination") ValuedServiceCombination serviceCombination, @WebParam(name = "locale") List<String> locale);

    @WebMethod
    @WebResult(name = "return")
    List<ValuedServiceCombination> getServiceCombinations(@WebParam(name = "query") ServiceQuery query,
            @WebParam(name = "supply") List<String> supply);

    @WebMethod
    @WebResult(name = "return")
    SizeWeightLimits getSizeWeightLimits(@WebParam(name = "query") ServiceQuery query, @WebParam(name = "supply") List<String> supply);

    @WebMethod
    @WebResult(name = "return")
    ValuedServiceCombination validateServiceCombination(@WebParam(name = "query") ServiceQuery query,
            @WebParam(name = "serviceCombination") ValuedServiceCombination serviceCombination);
}
