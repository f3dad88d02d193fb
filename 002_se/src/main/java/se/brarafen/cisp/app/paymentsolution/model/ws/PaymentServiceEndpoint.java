package se.brarafen.cisp.app.paymentsolution.model.ws;

import java.rmi.Remote;

import javax.jws.WebMethod;
import javax.jws.WebService;

import se.brarafen.cisp.app.paymentsolution.exception.FinalisePaymentException;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.api.CaptureRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.CaptureResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.DirectPaymentRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.DirectPaymentResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.FinalisePaymentRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.FinalisePaymentResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetAddressesRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetAddressesResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentMethodsResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentResultRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetPaymentResultResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetReceiptRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetReceiptResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialisePaymentRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialisePaymentResponse;

/**
 * Operations published as PaymentService. Every operation except getVersion declares a checked
 * exception, which the client receives as a SOAP fault. finalisePayment declares its own exception
 * type.
 */
@WebService
public interface PaymentServiceEndpoint extends Remote {

	/**
	 * 
	 * Returns the payment methods available.
	 * 
	 * @return A list of available payment methods
	 * @throws PaymentServiceException
	 */
	@WebMethod
	public GetPaymentMethodsResponse getPaymentMethods()
			throws PaymentServiceException;

	/**
	 * Initialises a payment
	 * 
	 * @param request
	 *            the details of the payment to initialise
	 * @return initialised payment details
	 * @throws PaymentServiceException
	 */
	@WebMethod
	public InitialisePaymentResponse initialisePayment(
			InitialisePaymentRequest request)
			throws PaymentServiceException;

	/**
	 * Finalise a payment.
	 * 
	 * @param request
	 *            the details for the payment to finalise
	 * @return the payment result
	 * @throws FinalisePaymentException
	 */
	@WebMethod
	public FinalisePaymentResponse finalisePayment(
			FinalisePaymentRequest request)
			throws FinalisePaymentException;

	/**
	 * Gets the result for a payment.
	 * 
	 * @param request
	 *            the details of the payment to get the result for
	 * @return the payment result
	 * @throws PaymentServiceException
	 */
	@WebMethod
	public GetPaymentResultResponse getPaymentResult(
			GetPaymentResultRequest request)
			throws PaymentServiceException;

	/**
	 * Captures a payment.
	 * 
	 * @param request
	 *            the details of the payment to capture
	 * @return the capture result
	 * @throws PaymentServiceException
	 */
	@WebMethod
	public CaptureResponse capture(CaptureRequest request)
			throws PaymentServiceException;

	/**
	 * Get a receipt for a payment.
	 * 
	 * @param request
	 *            the details of the payment to get a receipt for
	 * @return the payment receipt
	 * @throws PaymentServiceException
	 */
	@WebMethod
	GetReceiptResponse getReceipt(GetReceiptRequest request)
			throws PaymentServiceException;

	/**
	 * Forwarded to the manager unchanged. Failures arrive as PaymentServiceException.
	 */
	@WebMethod
	DirectPaymentResponse directPayment(DirectPaymentRequest request)
			throws PaymentServiceException;

	/**
	 * Forwarded to the manager unchanged. Failures arrive as PaymentServiceException.
	 */
	@WebMethod
	GetAddressesResponse getLegalAddresses(GetAddressesRequest request)
			throws PaymentServiceException;

	/**
	 * Returns the build details and the manager's connection configuration as plain text. It
	 * declares no checked exception, but runtime failures still go through the interceptor.
	 */
	@WebMethod
	public String getVersion();
}
