/*
 * Exposes the payment operations as a stateless session bean that is also a SOAP web service
 * endpoint. Every operation except getVersion hands its request to the injected local payment
 * manager and returns the manager's response unchanged. Only initialisePayment adds data of its
 * own: the caller's IP, resolved by the inherited getClientIp. The NEVER transaction attribute
 * makes each call run without a transaction, and the container rejects a caller that arrives
 * inside one. Messages pass through the handlers named in the handler chain file, and every
 * business method goes through the inherited interceptor that localises or wraps exceptions.
 */
package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.HandlerChain;
import javax.jws.WebService;

import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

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
import se.brarafen.cisp.app.paymentsolution.model.business.PaymentServiceManagerLocal;

@Stateless
@WebService( //
	endpointInterface = "se.brarafen.cisp.app.paymentsolution.model.ws.PaymentServiceEndpoint", // 
	portName = "PaymentServiceEndpointPort", // 
	serviceName = "PaymentService" //
)
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/PaymentsolutionService", //
		urlPattern = "/PaymentService" //
)
@EndpointConfig(configName = ".NET friendly Endpoint")
@HandlerChain(file = "PaymentServiceHandlerChain.xml")
public class PaymentServiceBean extends PaymentServiceCommon implements
		PaymentServiceEndpoint {

	/**
	 * Container-injected local business interface and the only collaborator the operations use, so
	 * each request's real work and its exceptions come from it.
	 */
	@EJB
	protected PaymentServiceManagerLocal paymentServiceManager;

	public InitialisePaymentResponse initialisePayment(
			InitialisePaymentRequest request) throws PaymentServiceException {
		// The client IP is resolved before the manager is called. A failure there surfaces as an
		// UncheckedException PaymentServiceException, and the manager never sees the request.
		return paymentServiceManager.initialisePayment(request, getClientIp());
	}

	public GetPaymentMethodsResponse getPaymentMethods()
			throws PaymentServiceException {
		return paymentServiceManager.getPaymentMethods();
	}

	public GetPaymentResultResponse getPaymentResult(
			GetPaymentResultRequest request) throws PaymentServiceException {
		return paymentServiceManager.getPaymentResult(request);
	}

	@Override
	public CaptureResponse capture(CaptureRequest request)
			throws PaymentServiceException {
		return paymentServiceManager.capture(request);
	}

	@Override
	public FinalisePaymentResponse finalisePayment(
			FinalisePaymentRequest request)
			throws FinalisePaymentException {
		return paymentServiceManager.finalisePayment(request);
	}

	@Override
	public GetReceiptResponse getReceipt(GetReceiptRequest request)
			throws PaymentServiceException {
		return paymentServiceManager.getReceipt(request);
	}

	@Override
	public DirectPaymentResponse directPayment(DirectPaymentRequest request)
			throws PaymentServiceException {
		return paymentServiceManager.directPayment(request);
	}

	@Override
	public GetAddressesResponse getLegalAddresses(GetAddressesRequest request)
			throws PaymentServiceException {
		return paymentServiceManager.getLegalAddresses(request);
	}

	/**
	 * Builds a plain-text report with one 'Label: value' line per fixed build field. The manager's
	 * connection configuration text follows the label 'Connection Configuration Info: ', with no
	 * trailing newline added. The method declares no checked exception, but anything the manager
	 * throws still passes through the inherited interceptor.
	 */
	@Override
	public String getVersion() {
		String method = "getVersion";

		StringBuilder message = new StringBuilder("Build Version Info\n");

		message.append("GroupId: ");
		message.append("se.brarafen.cisp.payment");
		message.append("\n");

		message.append("ArtifactId: ");
		message.append("payment-ejb");
		message.append("\n");

		message.append("Build Name: ");
		message.append("Generic-GenerateDistribution-java_svn");
		message.append("\n");

		message.append("Build Number: ");
		message.append("533");
		message.append("\n");

		message.append("Build Time: ");
		message.append("2011-11-17 11:22:04");
		message.append("\n");

		message.append("Built by: ");
		message.append("builduser");
		message.append("\n");
		
		message.append("Build Version: ");
		message.append("1.2");
		message.append("\n");
		
		// The two-space string is passed to the manager as is, and the text it returns is appended
		// unchanged.
		String connectionConfigurationInfo = paymentServiceManager.getConnectionConfigurationInfo("  ");
		message.append("Connection Configuration Info: ");
		message.append(connectionConfigurationInfo);
			
		// The guard keeps the whole report from being concatenated again when debug logging is
		// off; log is an inherited field.
		if (log.isDebugEnabled()) {
			String msg = method + ": output:" + message.toString();
			log.debug(msg);
		}

		return message.toString();
	}
}
