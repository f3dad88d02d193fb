/*
 * Stand-in for the client interface of the PVT bulk-mail pricing web service (outside this
 * program), in the wsimport style.
 */
package se.brarafen.pricing.service.ws.ebrev;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

@WebService(name = "BulkMailService", targetNamespace = "http://ebrev.ws.service.pricing.brarafen.se/")
public interface BulkMailService {

    /** The priced mailing of one destination group. */
    @WebMethod
    @WebResult(name = "return")
    ValuedServiceCombination calculateTotalX(@WebParam(name = "query") BulkMailQuery query);

    /** The volume discount of a priced mailing. */
    @WebMethod
    @WebResult(name = "return")
    Amount calculateDiscount(@WebParam(name = "serviceCombination") ValuedServiceCombination serviceCombination);

    /** The destinations of a bulk-mail product. */
    @WebMethod
    @WebResult(name = "return")
    List<Destination> getServiceDestinationsBM(@WebParam(name = "product") String product);
}
