/*
 * Rethrows a PaymentServiceException as its own web fault, keeping its error spec and cause and
 * adding the ID of the payment transaction concerned, which is 0 when none is given.
 */
package se.brarafen.cisp.app.paymentsolution.exception;

import javax.xml.ws.WebFault;

@WebFault(name = "FinalisePaymentException", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/")
public class FinalisePaymentException extends PaymentServiceException {
	
	private final long paymentTransactionId;
	
	public FinalisePaymentException(final PaymentServiceException pse) {
		this(pse, 0l);
	}

	public FinalisePaymentException(final PaymentServiceException pse, final long paymentTransactionId) {
		// The wrapped exception's whole message becomes the additional text, so wrapping
		// ReceiptNotFound yields "Receipt not found; Receipt not found"; its localised message is
		// not carried over.
		super(pse.getErrorSpec(), pse.getMessage(), pse.getCause());
		this.paymentTransactionId = paymentTransactionId;
	}

	/**
	 * @return the paymentTransactionId
	 */
	public long getPaymentTransactionId() {
		return paymentTransactionId;
	}
	
}
