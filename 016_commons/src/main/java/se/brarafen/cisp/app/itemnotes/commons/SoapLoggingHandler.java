package se.brarafen.cisp.app.itemnotes.commons;

import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.itemnotes.commons.validate.DOMUtils;

/**
 * Abstract base class for SOAP message handlers to be used to log SOAP messages.
 */
public abstract class SoapLoggingHandler implements Handler<SOAPMessageContext>
{
	// Should be possible to override in implementation classes
	
	/**
	 * Close this JAX-WS handler instance.
	 */
	@Override
	public void close(final MessageContext messageContext)
	{
		// Anything to close?
	}

	/**
	 * Log SOAP the message.
	 * <p>
	 * <b>Never</b> throws an exception!
	 * 
	 * @param sOAPMessage	SOAP message
	 * @param msg			Message
	 * @param logger		Logger
	 */
	static void logSoapMessage(final SOAPMessage sOAPMessage, final String msg, final Logger logger)
	{
		// Every Throwable is swallowed here, including one from a null logger, so logging can
		// never break message processing.
		try
		{
			if (sOAPMessage == null)
			{
				logger.warn(msg + " There was no SOAP message available.");
			}
			else
			{
				// Get message as XMl String
				String xml = DOMUtils.node2String(sOAPMessage.getSOAPPart());
				// THE LOGGING!!!
				logger.info(msg + " message:\n" + xml);
			}
		}
		catch (final Throwable t)
		{
			// Never throw an exception from a JAX WS Handler!
		}
	}
}
