/*
 * Stateless EJB that reads the calling user's name from a SOAP message's header by passing the
 * MessageContext to SOAPUtils, so web service beans can inject it.
 */
package se.brarafen.cisp.app.paymentsolution.model.util;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.xml.ws.handler.MessageContext;

import se.brarafen.utils.http.SOAPUtils;

@Stateless(name = "PostenUtilsEJB")
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
public class PostenUtilsBean implements PostenUtilsLocal
{
    public String getUserNameFromHeader(MessageContext messageContext)
    {
        // The result and its behaviour for a missing header or user come entirely from SOAPUtils.
        return SOAPUtils.getUserNameFromHeader(messageContext);
    }
}
