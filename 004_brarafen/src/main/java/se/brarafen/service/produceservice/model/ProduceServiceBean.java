/*
 * Exposes one SOAP operation that hands each produce request straight to an injected local manager
 * bean and returns its response unchanged. The container enforces HTTP basic authentication
 * against the named security domain and the listed role before the method runs.
 */
package se.brarafen.service.produceservice.model;

import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.jboss.annotation.security.SecurityDomain;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.service.produceservice.ProduceManagerLocal;
import se.brarafen.utils.ws.WebServiceBase;

/**
 * NEVER means the container starts no transaction here and rejects a caller that arrives inside
 * one.
 */
@WebService(name = "ProduceServiceBean", targetNamespace = "http://eshop.postennorden.com/")
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/EMailLetter", authMethod = "BASIC")
@SecurityDomain(value = "ServiceDomain")
@RolesAllowed(value = {"RuleMoss"})
public class ProduceServiceBean extends WebServiceBase implements com.postennorden.eshop.ProduceServiceBean {
	
	// Injected by the container; the bean keeps no per-client state.
	@EJB
	ProduceManagerLocal	produceManager;

	
	@WebMethod(action = "")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "produce", targetNamespace = "http://eshop.postennorden.com/", className = "com.postennorden.eshop.Produce")
    @ResponseWrapper(localName = "produceResponse", targetNamespace = "http://eshop.postennorden.com/", className = "com.postennorden.eshop.ProduceResponse")
    public com.postennorden.eshop.ProduceResponse2 produce(
        com.postennorden.eshop.ProduceRequest produceRequest)
        throws com.postennorden.eshop.ProduceTechnicalException_Exception
    {
        // The declared technical exception reaches the caller as a SOAP fault.
        return produceManager.produce(produceRequest);
    }

}
