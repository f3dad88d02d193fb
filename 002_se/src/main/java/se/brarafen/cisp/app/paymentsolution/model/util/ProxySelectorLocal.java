/*
 * Local EJB view used to trigger the one-time install of the payment proxy.
 */
package se.brarafen.cisp.app.paymentsolution.model.util;

import javax.ejb.Local;

@Local
public interface ProxySelectorLocal
{
    void ensureProxyConfigured();
}
