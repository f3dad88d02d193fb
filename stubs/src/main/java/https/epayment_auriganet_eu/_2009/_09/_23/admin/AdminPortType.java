/*
 * Stand-in for the generated port interface of the Auriga ePayment admin web service (a payment
 * service provider outside this program): the operations the payment solution calls.
 */
package https.epayment_auriganet_eu._2009._09._23.admin;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

import eu.auriganet.epayment.webservice.admin.x2009.x09.x23.AdminExtendedResponse;
import eu.auriganet.epayment.webservice.admin.x2009.x09.x23.AdminResponse;

@WebService(name = "AdminPortType", targetNamespace = "https://epayment.auriganet.eu/2009/09/23/admin")
public interface AdminPortType {

    @WebMethod
    @WebResult(name = "pingResponse")
    AdminResponse ping();

    @WebMethod
    @WebResult(name = "annulResponse")
    AdminResponse annul(@WebParam(name = "merchantId") long merchantId, @WebParam(name = "transactionId") long transactionId,
            @WebParam(name = "mac") String mac);

    @WebMethod
    @WebResult(name = "queryResponse")
    AdminExtendedResponse query(@WebParam(name = "merchantId") long merchantId, @WebParam(name = "customerRefNo") String customerRefNo,
            @WebParam(name = "mac") String mac);

    @WebMethod
    @WebResult(name = "confirmResponse")
    AdminResponse confirm(@WebParam(name = "merchantId") long merchantId, @WebParam(name = "transactionId") long transactionId,
            @WebParam(name = "deliveryDate") String deliveryDate, @WebParam(name = "mac") String mac);

    @WebMethod
    @WebResult(name = "creditResponse")
    AdminResponse credit(@WebParam(name = "merchantId") long merchantId, @WebParam(name = "transactionId") long transactionId,
            @WebParam(name = "amount") Long amount, @WebParam(name = "tax") Long tax, @WebParam(name = "mac") String mac);
}
