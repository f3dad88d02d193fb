/*
 * Local EJB view for building a configured Klarna client from a PSP and client IP, and for running
 * the proxy setup on its own.
 */
package se.brarafen.cisp.app.paymentsolution.model.integration.connector.invoicingprovider.klarna;

import com.klarna.api.Klarna;

import javax.ejb.Local;

import se.brarafen.cisp.app.paymentsolution.domain.PSP;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;

@Local
public interface KlarnaFactoryLocal {

    Klarna createKlarna(PSP psp, String clientIp) throws PaymentServiceException;

    void ensureProxyConfigured();

}
