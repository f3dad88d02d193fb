package se.brarafen.cisp.app.itemnotes.commons;

import java.net.URL;

import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.Validator;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.log4j.Logger;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import se.brarafen.cisp.app.itemnotes.commons.validate.DOMUtils;
import se.brarafen.cisp.app.itemnotes.commons.validate.SchemaExtractor;
import se.brarafen.cisp.app.itemnotes.commons.validate.ValidatorException;

/**
 * This handler is used to validate the payload of outgoing Soap messages against the schema of a WSDL.
 */
public class SoapPayLoadHandler implements Handler<MessageContext> 
{
	private static final Logger log = Logger.getLogger(SoapPayLoadHandler.class);

	/**
	 * Only the String constructor sets these fields. The default constructor leaves validator
	 * null, and such a handler lets every message through unvalidated.
	 */
	private String wsdlFileName = null;
	private URL urlWSDL = null;
	private Validator validator = null;


	/**
	 * Default constructor
	 */
	public SoapPayLoadHandler()
	{
		// Do nothing!
	}

	/**
	 * Constructor
	 */
	public SoapPayLoadHandler(final String wsdlFileName)
	{
		this.wsdlFileName = wsdlFileName;
		// Use the context ClassLoader of the current thread.
		urlWSDL = Thread.currentThread().getContextClassLoader().getResource(wsdlFileName);
		// If the validator cannot be built, construction fails, so an instance made this way
		// always holds a validator.
		if (!setValidator())
		{
			String msg = "Failed to create schema validator for WSDL: '" + wsdlFileName + "'.";
			throw new ValidatorException(msg);
		}
	}

	// Create the Validator from the schema of the WSDL; false on failure.
	private boolean setValidator()
	{
		Schema schema = null;
		try
		{
			schema = SchemaExtractor.getSchema(urlWSDL);
		}
		catch (final Throwable thr)
		{
			log.error("Failed to get schema for WSDL: '" + wsdlFileName + "'.", thr);
			return false;
		}
		if (schema == null)
		{
			log.error("Failed to get schema for WSDL: '" + wsdlFileName + "'.");
			return false;
		}
		
		this.validator = schema.newValidator();
		return true;
	}

	/**
	 * This method is called by the Web Service framework.<br/>
	 * There should normally be nothing to change here for any WS implementation.<p>
	 * 
	 * @param messageContext the Web Service Message Context
	 * @return true, always.
	 */
	@Override
	public boolean handleMessage(final MessageContext messageContext) 
	{
		// Only outbound messages are validated, and only when there is a validator. Inbound ones
		// pass through untouched.
		boolean outbound = ((Boolean) messageContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)).booleanValue();

		// This cast requires the handler to be registered on a SOAP binding.
		SOAPMessageContext sOAPMessageContext = (SOAPMessageContext) messageContext;
		if (outbound && validator != null)
		{
			SOAPMessage sOAPMessage = sOAPMessageContext.getMessage();
			SOAPBody soapBody = null;
			try
			{
				soapBody = sOAPMessage.getSOAPBody();
			}
			catch (final Throwable thr)
			{
				// Without a body there is nothing to validate, so the message is let through.
				log.error("Failed to get Soap body.");
				// "Allow outbound processing to continue as normal", even if there is an error.
				return true;
			}
			NodeList nodeListSoapBodyChildren = soapBody.getChildNodes();
			// Only the first child of the body is validated, as the payload element. Any further
			// children are ignored.
			Node nodeSoapRequest = nodeListSoapBodyChildren.item(0);

			try
			{
				// Validate vs. WSDL
				validator.validate(new DOMSource(nodeSoapRequest));
			}
			catch (final SAXException sAXException)
			{
				StringBuffer msg = new StringBuffer("SOAP Body request is invalid - " + sAXException.getMessage());
				// Add NodeList to the ValidatorException
				try
				{
					msg.append(":\n" + DOMUtils.node2String(nodeSoapRequest));
				}
				catch (final Throwable thr)
				{
					msg.append(".");
				}
				// An invalid payload is rejected by throwing. The exception message includes the
				// payload XML when it can be serialized.
				throw new ValidatorException(msg.toString(), sAXException);
			}
			catch (final Throwable thr)
			{
				String msg = null;
				try
				{
					msg = "Failed to validate SOAP Body request:\n" + DOMUtils.node2String(nodeSoapRequest);
				}
				catch (final Throwable th)
				{
					msg = "Failed to validate SOAP Body request.";
				}
				throw new ValidatorException(msg, thr);
			}
		}

		// "Allow outbound processing to continue as normal":
		return true;
	}

	/**
	 * This method is called by the Web Service framework.<br/>
	 * There should normally be nothing to change here for any WS implementation.<p>
	 * 
	 * @param context the Web Service Message Context
	 * @return true, always.
	 */
  @Override
	public boolean handleFault(final MessageContext context) 
  {
    // Faults are never validated.
    return true;
  }  

	/**
	 * This method is called by the Web Service framework.<br/>
	 * There should normally be nothing to change here for any WS implementation.<p>
	 * 
	 * @param context the Web Service Message Context
	 */
  @Override
	public void close(final MessageContext context) 
  {
  }
}
