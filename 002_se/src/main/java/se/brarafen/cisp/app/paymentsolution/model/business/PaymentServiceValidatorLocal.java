/*
 * Local EJB contract for request validation, with one overload per request family. Callers pass
 * the request before processing, and an implementation may fill defaults into it or throw
 * PaymentServiceException.
 */
package se.brarafen.cisp.app.paymentsolution.model.business;

import javax.ejb.Local;

import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.api.FinalisePaymentRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialisePaymentBaseRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.ReceiptRequestBase;

@Local
public interface PaymentServiceValidatorLocal {
	void validateAndSetDefaults(InitialisePaymentBaseRequest request) throws PaymentServiceException;
	void validateAndSetDefaults(ReceiptRequestBase request) throws PaymentServiceException;
	void validateAndSetDefaults(FinalisePaymentRequest request) throws PaymentServiceException;
}
