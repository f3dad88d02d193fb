/*
 * Local EJB view used to inject the SOAP-header user-name lookup.
 */
package se.brarafen.cisp.app.paymentsolution.model.util;

import javax.ejb.Local;
import javax.xml.ws.handler.MessageContext;

@Local
public interface PostenUtilsLocal
{
    String getUserNameFromHeader(MessageContext messageContext);
}
