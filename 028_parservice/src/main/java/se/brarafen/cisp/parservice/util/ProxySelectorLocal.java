/*
 * Local EJB view through which callers trigger the one-time proxy setup.
 */
package se.brarafen.cisp.parservice.util;

import javax.ejb.Local;

@Local
public interface ProxySelectorLocal {
	void ensureProxyConfigured(); 
}
