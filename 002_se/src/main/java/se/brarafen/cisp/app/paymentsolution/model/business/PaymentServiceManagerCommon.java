/*
 * Declares the payment operations shared by the local and remote bean views, both of which extend
 * this interface without changing these signatures. Every operation except getPaymentMethods and
 * fetchAndAttachInvoice takes one API request object and returns its matching response type. Each
 * operation reports failure by throwing a declared payment exception.
 */
package se.brarafen.cisp.app.paymentsolution.model.business;

import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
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

public interface PaymentServiceManagerCommon {
	/**
	 * The PSP secret is passed as a separate argument alongside the request, so callers must
	 * supply both for each initialisation.
	 */
	public InitialisePaymentResponse initialisePayment(InitialisePaymentRequest initialisePaymentRequest,
			String pspSecret) throws PaymentServiceException;

	/**
	 * Takes no request at all, so callers get the available payment methods without naming a
	 * transaction.
	 */
	public GetPaymentMethodsResponse getPaymentMethods() throws PaymentServiceException;

	public GetPaymentResultResponse getPaymentResult(GetPaymentResultRequest getPaymentServiceResultRequest)
			throws PaymentServiceException;

	/**
	 * This is the only operation here that declares FinalisePaymentException instead of
	 * PaymentServiceException, so callers handle finalisation failures through that type.
	 */
	public FinalisePaymentResponse finalisePayment(FinalisePaymentRequest finalisePaymentRequest)
			throws FinalisePaymentException;

	public CaptureResponse capture(CaptureRequest captureRequest) throws PaymentServiceException;

	public GetReceiptResponse getReceipt(GetReceiptRequest getReceiptRequest) throws PaymentServiceException;

	public DirectPaymentResponse directPayment(DirectPaymentRequest directPaymentRequest)
			throws PaymentServiceException;

	/**
	 * Uses the general GetAddressesRequest and GetAddressesResponse types.
	 */
	public GetAddressesResponse getLegalAddresses(GetAddressesRequest getAddressesRequest)
			throws PaymentServiceException;
	
	/**
	 * Unlike the other operations, this one works on a domain PaymentTransaction and returns
	 * nothing.
	 */
	public void fetchAndAttachInvoice(PaymentTransaction paymentTransaction) throws PaymentServiceException;
}
