/*
 * Declares the SOAP contract of a payment web service as a JAX-WS endpoint interface, which a
 * client proxy can use or a server can implement. Each operation takes at most one request object.
 * That object travels as a child element named arg0 inside a wrapper element named after the
 * operation. The result comes back inside a matching wrapper whose name ends in Response. Both
 * wrapper classes live in this package, while the request and response payloads come from the api
 * package. Failures surface as checked fault exceptions whose fault bean is carried in the SOAP
 * fault detail.
 */
package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import se.brarafen.cisp.app.paymentsolution.model.api.GetAddressesResponse;

/**
 * The same namespace is repeated in every RequestWrapper and ResponseWrapper, in the package
 * XmlSchema and in the WebFault of PaymentServiceException_Exception; keeping them in step keeps
 * all wrapper elements in one namespace. Parameters and results use an empty namespace, so arg0
 * and the default return element appear unqualified inside the namespaced wrappers. Of the nine
 * operations, getPaymentMethods takes no argument and getVersion declares no fault and returns a
 * plain string. finalisePayment declares FinalisePaymentException_Exception, and every other
 * operation declares PaymentServiceException_Exception. Renaming a method, localName or className
 * changes the wire contract seen by existing peers.
 */
@WebService(targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", name = "PaymentServiceEndpoint")
public interface PaymentServiceEndpoint {


    /**
     * 
     * @param arg0
     * @return
     *     returns se.brarafen.cisp.app.paymentsolution.model.api.CaptureResponse
     * @throws PaymentServiceException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "capture", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.Capture")
    @ResponseWrapper(localName = "captureResponse", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.CaptureResponse")
    public se.brarafen.cisp.app.paymentsolution.model.api.CaptureResponse capture(
        @WebParam(name = "arg0", targetNamespace = "")
        se.brarafen.cisp.app.paymentsolution.model.api.CaptureRequest arg0)
        throws PaymentServiceException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns se.brarafen.cisp.app.paymentsolution.model.api.DirectPaymentResponse
     * @throws PaymentServiceException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "directPayment", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.DirectPayment")
    @ResponseWrapper(localName = "directPaymentResponse", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.DirectPaymentResponse")
    public se.brarafen.cisp.app.paymentsolution.model.api.DirectPaymentResponse directPayment(
        @WebParam(name = "arg0", targetNamespace = "")
        se.brarafen.cisp.app.paymentsolution.model.api.DirectPaymentRequest arg0)
        throws PaymentServiceException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns se.brarafen.cisp.app.paymentsolution.model.api.FinalisePaymentResponse
     * @throws FinalisePaymentException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "finalisePayment", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.FinalisePayment")
    @ResponseWrapper(localName = "finalisePaymentResponse", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.FinalisePaymentResponse")
    public se.brarafen.cisp.app.paymentsolution.model.api.FinalisePaymentResponse finalisePayment(
        @WebParam(name = "arg0", targetNamespace = "")
        se.brarafen.cisp.app.paymentsolution.model.api.FinalisePaymentRequest arg0)
        throws FinalisePaymentException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns se.brarafen.cisp.app.paymentsolution.model.api.GetAddressesResponse
     * @throws PaymentServiceException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getLegalAddresses", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.GetLegalAddresses")
    @ResponseWrapper(localName = "getLegalAddressesResponse", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.GetLegalAddressesResponse")
    public GetAddressesResponse getLegalAddresses(
        @WebParam(name = "arg0", targetNamespace = "")
        se.brarafen.cisp.app.paymentsolution.model.api.GetAddressesRequest arg0)
        throws PaymentServiceException_Exception
    ;

    /**
     * 
     * @return
     *     returns se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentMethodsResponse
     * @throws PaymentServiceException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPaymentMethods", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.GetPaymentMethods")
    @ResponseWrapper(localName = "getPaymentMethodsResponse", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.GetPaymentMethodsResponse")
    public se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentMethodsResponse getPaymentMethods()
        throws PaymentServiceException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentResultResponse
     * @throws PaymentServiceException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPaymentResult", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.GetPaymentResult")
    @ResponseWrapper(localName = "getPaymentResultResponse", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.GetPaymentResultResponse")
    public se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentResultResponse getPaymentResult(
        @WebParam(name = "arg0", targetNamespace = "")
        se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentResultRequest arg0)
        throws PaymentServiceException_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns se.brarafen.cisp.app.paymentsolution.model.api.GetReceiptResponse
     * @throws PaymentServiceException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getReceipt", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.GetReceipt")
    @ResponseWrapper(localName = "getReceiptResponse", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.GetReceiptResponse")
    public se.brarafen.cisp.app.paymentsolution.model.api.GetReceiptResponse getReceipt(
        @WebParam(name = "arg0", targetNamespace = "")
        se.brarafen.cisp.app.paymentsolution.model.api.GetReceiptRequest arg0)
        throws PaymentServiceException_Exception
    ;

    /**
     * 
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getVersion", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.GetVersion")
    @ResponseWrapper(localName = "getVersionResponse", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.GetVersionResponse")
    public String getVersion();

    /**
     * 
     * @param arg0
     * @return
     *     returns se.brarafen.cisp.app.paymentsolution.model.api.InitialisePaymentResponse
     * @throws PaymentServiceException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "initialisePayment", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.InitialisePayment")
    @ResponseWrapper(localName = "initialisePaymentResponse", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", className = "se.brarafen.cisp.app.paymentsolution.model.ws.InitialisePaymentResponse")
    public se.brarafen.cisp.app.paymentsolution.model.api.InitialisePaymentResponse initialisePayment(
        @WebParam(name = "arg0", targetNamespace = "")
        se.brarafen.cisp.app.paymentsolution.model.api.PaymentRequest arg0)
        throws PaymentServiceException_Exception
    ;

}
