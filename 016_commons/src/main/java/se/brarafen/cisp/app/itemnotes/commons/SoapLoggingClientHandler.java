package se.brarafen.cisp.app.itemnotes.commons;

import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.log4j.Logger;

/**
 * Handler to be used to log SOAP messages for <b>client</b> SOAP messages.
 */
public class SoapLoggingClientHandler extends SoapLoggingHandler
{
	/**
	 * Stays null when the no-argument constructor is used, and then nothing is logged.
	 */
	private Logger logger;

	/**
	 * Constructor 
	 */
	public SoapLoggingClientHandler()
	{
		// do nothing.
	}

	/**
	 * Constructor 
	 * 
	 * @param loggerClass		Logger class
	 */
	public SoapLoggingClientHandler(final Class<?> loggerClass)
	{
		logger = Logger.getLogger(loggerClass);
	}

	/**
	 * Constructor 
	 * 
	 * @param loggerName		Logger name
	 */
	public SoapLoggingClientHandler(final String loggerName)
	{
		logger = Logger.getLogger(loggerName);
	}

	/**
	 * Method called when receiving or sending a message.
	 * 
	 * @param messageContext	The SOAP message context.
	 * 
	 * @return			<code>true</code> to continue processing.
	 */
	@Override
	public boolean handleMessage(final SOAPMessageContext messageContext)
	{
		return handle(messageContext);
	}

	/**
	 * Method called when receiving or sending a fault.
	 * 
	 * @param messageContext	The SOAP message context.
	 * 
	 * @return			<code>true</code> to continue processing.
	 */
	@Override
	public boolean handleFault(final SOAPMessageContext messageContext)
	{
		return handle(messageContext);
	}

	/**
	 * Logs only when a logger is set and INFO is enabled. It always returns true so the handler
	 * chain is never stopped.
	 */
	private boolean handle(final SOAPMessageContext messageContext)
	{
		if (logger != null && logger.isInfoEnabled())
		{
			// On the client side an outbound message is the request we send, and an inbound one is
			// the service's response.
			boolean outbound = ((Boolean) messageContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)).booleanValue();
			String msg = "Incomming response";
			if (outbound)
			{
				msg = "Outgoing request";
			}
			SOAPMessage sOAPMessage = messageContext.getMessage();
			logSoapMessage(sOAPMessage, msg, logger);
		}
		
		// "Allow outbound processing to continue as normal":
		return true;
	}
}
