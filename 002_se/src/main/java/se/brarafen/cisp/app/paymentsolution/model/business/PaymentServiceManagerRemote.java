/*
 * Remote view of the shared payment operations, adding no methods.
 */
package se.brarafen.cisp.app.paymentsolution.model.business;

import javax.ejb.Remote;

@Remote
public interface PaymentServiceManagerRemote extends PaymentServiceManagerCommon {
}
