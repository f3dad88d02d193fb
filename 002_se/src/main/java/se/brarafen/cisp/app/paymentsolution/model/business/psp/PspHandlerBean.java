/*
 * Routes PSP operations to provider-specific beans according to the PSP attached to the
 * transaction. getPspToUse picks the first enabled PSP from the DAO whose Klarna flag matches the
 * payment method's external-invoice flag. For an Auriga PSP, payment URL lookup and response
 * validation go to aurigaHandler, while cancel, capture, query and credit go to aurigaConnector. A
 * Klarna PSP gets null for the payment URL and the query, and its credits go to klarnaConnector.
 * Each combination not handled is logged and raises PSPNotFound.
 */
package se.brarafen.cisp.app.paymentsolution.model.business.psp;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.domain.Credit;
import se.brarafen.cisp.app.paymentsolution.domain.PSP;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentMethod;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.business.psp.auriga.PspAurigaHandlerLocal;
import se.brarafen.cisp.app.paymentsolution.model.integration.connector.invoicingprovider.ExternalInvoiceConnectorLocal;
import se.brarafen.cisp.app.paymentsolution.model.integration.connector.psp.auriga.AurigaConnectorLocal;
import se.brarafen.cisp.app.paymentsolution.model.integration.persistence.PaymentSolutionManagerDAOLocal;
import se.brarafen.utils.Utils;

/**
 * Session Bean implementation to handle PSP interactions across supported PSPs.
 */
@Stateless(name = "PspHandlerEJB")
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class PspHandlerBean implements PspHandlerLocal {

	@EJB
	protected PaymentSolutionManagerDAOLocal paymentSolutionManagerDAO;

	@EJB
	protected AurigaConnectorLocal aurigaConnector;

	@EJB
	protected PspAurigaHandlerLocal aurigaHandler;

	@EJB
	protected ExternalInvoiceConnectorLocal klarnaConnector;

	
	/** Logger for this class. */
	private static final Logger LOGGER = Logger.getLogger(PspHandlerBean.class);

	/**
	 * @param paymentMethod
	 *            info on payment method used/selected in transaction.
	 * @return a PSP.
	 * @throws PaymentServiceException
	 *             when no PSP could be found.
	 */
	public PSP getPspToUse(final PaymentMethod paymentMethod) throws PaymentServiceException {
		final String method = "getPspToUse: ";
		LOGGER.debug(method + "Shall find PSP for paymentMethod: '" + Utils.toString(paymentMethod) + "'.");
		// PSPs are checked in the DAO's order and the first match wins; with two enabled
		// non-Klarna PSPs, a method whose isExternalInvoice is false gets the first one listed.
		for (PSP psp : paymentSolutionManagerDAO.getPsps()) {
			// Disabled PSPs are skipped; a Klarna PSP matches only external-invoice methods, and a
			// non-Klarna PSP matches only the others.
			if (psp.getEnabled() && psp.isKlarna() == paymentMethod.isExternalInvoice()) {
				LOGGER.debug(method + "Founp PSP: '" + Utils.toString(psp) + "' for paymentMethod: '" + Utils.toString(paymentMethod) + "'.");
				return psp;
			}
		}
		// Reached when no enabled PSP matches, including when the PSP list is empty.
		LOGGER.error(PaymentServiceException.ErrorSpec.PSPNotFound + " " + Utils.toString(paymentMethod));
		throw new PaymentServiceException(PaymentServiceException.ErrorSpec.PSPNotFound);
	}

	/*
	 * (non-Javadoc)
	 * @see se.brarafen.cisp.app.paymentsolution.model.business.psp.PspHandlerLocal#getPaymentUrl(se.brarafen.cisp.app.paymentsolution.domain.
	 * PaymentTransaction)
	 */
	public String getPaymentUrl(PaymentTransaction paymentTransaction) throws PaymentServiceException {
		// Auriga is tested first, so a PSP flagged as both Auriga and Klarna is treated as Auriga.
		if (paymentTransaction.getPsp().isAuriga()) {
			return aurigaHandler.getPaymentUrl(paymentTransaction);
		}
		else if (paymentTransaction.getPsp().isKlarna()) {
			// No payment URL is produced for Klarna, so callers must accept null here.
			return null;
		}
		LOGGER.error(PaymentServiceException.ErrorSpec.PSPNotFound + " " + paymentTransaction.getPsp().getDescription());
		throw new PaymentServiceException(PaymentServiceException.ErrorSpec.PSPNotFound);
	}
	
	/*
	 * (non-Javadoc)
	 * @see se.brarafen.cisp.app.paymentsolution.model.business.psp.PspHandlerLocal#cancel(se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction)
	 */
	public PspInteractionResult cancel(final PaymentTransaction paymentTransaction) throws PaymentServiceException {
		// Only Auriga supports cancel; a Klarna transaction falls through to the PSPNotFound
		// error.
		if (paymentTransaction.getPsp().isAuriga()) {
			return aurigaConnector.cancel(paymentTransaction);
		}
		LOGGER.error(PaymentServiceException.ErrorSpec.PSPNotFound + " " + paymentTransaction.getPsp().getDescription());
		throw new PaymentServiceException(PaymentServiceException.ErrorSpec.PSPNotFound);
	}

	/*
	 * (non-Javadoc)
	 * @see se.brarafen.cisp.app.paymentsolution.model.business.psp.PspHandlerLocal#capture(se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction)
	 */
	public PspInteractionResult capture(final PaymentTransaction paymentTransaction) throws PaymentServiceException {
		// Only Auriga supports capture; a Klarna transaction falls through to the PSPNotFound
		// error.
		if (paymentTransaction.getPsp().isAuriga()) {
			return aurigaConnector.capture(paymentTransaction);
		}
		LOGGER.error(PaymentServiceException.ErrorSpec.PSPNotFound + " " + paymentTransaction.getPsp().getDescription());
		throw new PaymentServiceException(PaymentServiceException.ErrorSpec.PSPNotFound);
	}
	
	/*
	 * (non-Javadoc)
	 * @see se.brarafen.cisp.app.paymentsolution.model.business.psp.PspHandlerLocal#query(se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction)
	 */
	public PspTransaction query(final PaymentTransaction paymentTransaction) throws PaymentServiceException {
		if (paymentTransaction.getPsp().isAuriga()) {
			return aurigaConnector.query(paymentTransaction);
		}
		else if (paymentTransaction.getPsp().isKlarna()) {
			// Klarna returns null instead of a PspTransaction, so callers must handle a null query
			// result.
			return null;
		}
		LOGGER.error(PaymentServiceException.ErrorSpec.PSPNotFound + " " + paymentTransaction.getPsp().getDescription());
		throw new PaymentServiceException(PaymentServiceException.ErrorSpec.PSPNotFound);
	}

	/*
	 * (non-Javadoc)
	 * @see se.brarafen.cisp.app.paymentsolution.model.business.psp.PspHandlerLocal#credit(se.brarafen.cisp.app.paymentsolution.domain.Credit)
	 */
	public PspInteractionResult credit(final Credit credit) throws PaymentServiceException {
		if (credit.getPaymentTransaction().getPsp().isAuriga()) {
			return aurigaConnector.credit(credit);
		}
		else if (credit.getPaymentTransaction().getPsp().isKlarna()) {
			// Credit is the one operation routed to klarnaConnector.
			return klarnaConnector.credit(credit);
		}
		LOGGER.error(PaymentServiceException.ErrorSpec.PSPNotFound + " " + credit.getPaymentTransaction().getPsp().getDescription());
		throw new PaymentServiceException(PaymentServiceException.ErrorSpec.PSPNotFound);
	}
	
	/*
	 * (non-Javadoc)
	 * @see se.brarafen.cisp.app.paymentsolution.model.business.psp.PspHandlerLocal#derivePaymentTransactionId(java.lang.String)
	 */
	public long derivePaymentTransactionId(final String responseUrl) {
		try {
			// The URL always goes to the Auriga handler, whatever PSP issued it. A
			// PaymentServiceException is turned into -1, the value the interface promises when no
			// id can be extracted; other exceptions propagate.
			return aurigaHandler.derivePaymentTransactionId(responseUrl);	
		}
		catch (PaymentServiceException e) {
			//Ignore the exception and return -1
			LOGGER.debug("Could not get the transaction id from responseUrl");
			return -1;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see se.brarafen.cisp.app.paymentsolution.model.business.psp.PspHandlerLocal#validateResponseUrl(java.lang.String,
	 * se.brarafen.cisp.app.paymentsolution.domain.PSP)
	 */
	public void validateResponseUrl(String responseUrl, final PSP psp) throws PaymentServiceException {
		// Only Auriga response URLs can be validated; any other PSP raises PSPNotFound.
		if (psp.isAuriga()) {
			aurigaHandler.validateResponseUrl(responseUrl, psp);				
		}
		else {
			LOGGER.error(PaymentServiceException.ErrorSpec.PSPNotFound + " " + psp.getDescription());
			throw new PaymentServiceException(PaymentServiceException.ErrorSpec.PSPNotFound);			
		}
	}
	
}
