/*
 * Local EJB contract for validating admin requests: each validate overload returns normally when
 * the request is accepted and throws PaymentServiceException when it is not.
 */
package se.brarafen.cisp.app.paymentsolution.model.business;

import javax.ejb.Local;

import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.api.GetTransactionsRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialiseCreditRequest;

@Local
public interface PaymentAdminServiceValidatorLocal {

    public void validate(GetTransactionsRequest request) throws PaymentServiceException;

    public void validate(InitialiseCreditRequest request) throws PaymentServiceException;
}
