package se.brarafen.cisp.app.itemnotes.commons;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.log4j.Logger;

/**
 * Handler to be used to log SOAP messages for <b>server</b> SOAP messages.
 */
public class SoapLoggingServerHandler extends SoapLoggingHandler
{
	/**
	 * This logger is for the handler's own diagnostics. It is also the fallback when no logger can
	 * be found for the message's interface.
	 */
	private Logger log = Logger.getLogger(getClass());

	// Use a Map to avoid creating the logger name for every message.
	private static Map<StringPair, String> mapToLoggerName = new HashMap<StringPair, String>();

	/**
	 * Method called when receiving or sending a message.
	 * 
	 * @param messageContext	The SOAP message context.
	 * 
	 * @return				<code>true</code> to continue processing.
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

	private boolean handle(final SOAPMessageContext messageContext)
	{
		// The logger name comes from the message's WSDL interface, so each service logs to its own
		// category.
		Logger loggerToUse = getLoggerToUse(messageContext);
		if (loggerToUse.isInfoEnabled())
		{
			boolean outbound = ((Boolean) messageContext
					.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)).booleanValue();
			// On the server side an inbound message is the client's request, and an outbound one
			// is our response.
			String msg = "Incomming request";
			if (outbound)
			{
				msg = "Outgoing response";
			}
			SOAPMessage sOAPMessage = messageContext.getMessage();
			logSoapMessage(sOAPMessage, msg, loggerToUse);
		}
		
		// Allow outbound processing to continue as normal.
		return true;
	}

	// Find (Create) the Logger for this message context (once for any message).
	// Note: If Logger not found, use this class.
	private Logger getLoggerToUse(final SOAPMessageContext messageContext)
	{
		Logger loggerToUse = null;
		
		try
		{
			final String interfaceKey = "javax.xml.ws.wsdl.interface";
			// When this property is absent or is not a QName, the class logger is used.
			final Object interfaceinterfaceValue = messageContext.get(interfaceKey);
			if (interfaceinterfaceValue instanceof QName)
			{
				QName qName = (QName) interfaceinterfaceValue;
				String namespaceURI = qName.getNamespaceURI();
				String localPart = qName.getLocalPart();
				
				StringPair stringPair = new StringPair(namespaceURI, localPart);
				
				String logName;
				// Synchronize, since many threads will handle *same* logger.
				synchronized (mapToLoggerName)
				{
					// The map is a plain HashMap shared by all instances, so the lookup and the
					// insert must stay in one synchronized block.
					logName = mapToLoggerName.get(stringPair);
					if (logName == null)
					{
						int startPos;
						if (namespaceURI.startsWith("http://"))
						{
							startPos = "http://".length();
						}
						else if (namespaceURI.startsWith("https://"))
						{
							startPos = "https://".length();
						}
						else
						{
							startPos = 0;
						}
	
						int leng = "/".length();
						int endPos;
						if (namespaceURI.length() - startPos > leng && namespaceURI.endsWith("/"))
						{
							endPos = namespaceURI.length() - leng;
						}
						else
						{
							endPos = namespaceURI.length();
						}
	
						StringBuffer strBufLoggerName = new StringBuffer(namespaceURI.substring(startPos, endPos));
						logName = strBufLoggerName.toString();
						String[] parts = logName.split("\\.");
						
						strBufLoggerName = new StringBuffer();
						// loop backwards
						for (int index=parts.length-1; index >= 0; index --)
						{
							strBufLoggerName.append(parts[index]);
							if (index - 1 >= 0)
							{
								strBufLoggerName.append(".");
							}
						}
						
						// An empty local part adds nothing, so the name then ends with the
						// reversed namespace.
						if (localPart != null && localPart.length() > 0)
						{
							strBufLoggerName.append("." + localPart);
						}
	
						// Reversed namespace parts followed by the local part.
						logName = strBufLoggerName.toString();
						// Add to Map for use next time.
						mapToLoggerName.put(stringPair, logName);
					}
				}

				log.debug("loggerName: '" + logName + "'.");
				
				try
				{
					// Only the name is cached in the map, and Log4j returns the logger for that
					// name.
					loggerToUse = Logger.getLogger(logName);
				}
				catch (final Throwable thr)
				{
					log.warn("Error getting logger with name: '" + logName + "'!", thr);
				}
			}
		}
		catch (final Throwable thr)
		{
			log.warn("Error getting logger information.", thr);
		}
		
		// A missing interface property or any failure above ends here, so a logger is always
		// returned.
		if (loggerToUse == null)
		{
			loggerToUse = Logger.getLogger(this.getClass());
		}
		
		return loggerToUse;
	}

	// Key for the logger name Map: namespace URI and local part.
	private static class StringPair
	{
		private String string1;
		private String string2;
		
		public StringPair(String string1, String string2)
		{
			this.string1 = string1;
			this.string2 = string2;
		}

		/**
		 * hashCode and equals both count two null parts as equal, so a pair with null parts still
		 * works as a map key.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((string1 == null) ? 0 : string1.hashCode());
			result = prime * result + ((string2 == null) ? 0 : string2.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			StringPair other = (StringPair) obj;
			if (string1 == null) {
				if (other.string1 != null)
					return false;
			} else if (!string1.equals(other.string1))
				return false;
			if (string2 == null) {
				if (other.string2 != null)
					return false;
			} else if (!string2.equals(other.string2))
				return false;
			return true;
		}
	}
}
