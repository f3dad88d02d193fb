package se.brarafen.cisp.app.paymentsolution.model.pdf;

import javax.ejb.Local;

import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;

/**
 * Interface for PDF-Receipt-Generator
 */
@Local
public interface PdfReceiptGeneratorLocal {
	
	/**
	 * Generate the pdf of a receipt
	 * 
	 * @param paymentTransaction
	 *            The transaction for other (unpersisted) receipts that should be
	 *            included
	 * @param receiptId
	 *            The receipt that should be included (this is only necessary if
	 *            it does not appear on the transaction)
	 */
	public byte[] generate(PaymentTransaction paymentTransaction, long receiptId) throws PaymentServiceException;
	
}
