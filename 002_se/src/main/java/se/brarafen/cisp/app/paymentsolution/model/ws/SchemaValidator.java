/*
 * Validates SOAP payloads against XSD schemas inside a JAX-WS logical handler chain. The
 * constructor asks the subclass for schema resource names, loads them as class-path resources and
 * compiles them into one Schema. handleMessage checks each payload with a fresh validator. When
 * validation fails, it logs the message pretty-printed and throws a SOAP fault, which the runtime
 * sends back as the answer. Faults themselves are passed along without validation.
 */
package se.brarafen.cisp.app.paymentsolution.model.ws;

import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.ws.handler.LogicalHandler;
import javax.xml.ws.handler.LogicalMessageContext;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.log4j.Logger;

/**
 * Logical handler that validates the payload of every message, in either direction, against
 * schemas compiled once per handler instance. An invalid message is answered with a SOAP fault
 * carrying the reason (fault code Client for a request, Server for a reply).
 */
public abstract class SchemaValidator implements LogicalHandler<LogicalMessageContext> {

	private final static Logger LOGGER = Logger.getLogger(SchemaValidator.class);
	/**
	 * Compiled once in the constructor and shared by every message this handler sees. A Schema can
	 * be used across threads, so only validators are created per message.
	 */
	private Schema schema;

	protected abstract String[] getSchemaResourceNames();

	/**
	 * getSchemaResourceNames runs during this superclass constructor, before subclass fields are
	 * set, so an override must not depend on subclass state. Names without a leading slash resolve
	 * against this class's package. Any failure, such as a missing resource or an invalid schema,
	 * is logged and rethrown unchecked, so the handler cannot be built.
	 */
	public SchemaValidator() {

		try {
			String[] schemaResourceNames = getSchemaResourceNames();
			StreamSource[] sources = new StreamSource[schemaResourceNames.length];

			for ( 
					int i = 0; 
					i < schemaResourceNames.length; 
					i++) {
				sources[i] = new StreamSource(
						SchemaValidator.class.getResourceAsStream(schemaResourceNames[i])
				);
			}

			schema = 
					SchemaFactory. 
					newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI). 
					newSchema(sources); 
			
			LOGGER.info("Created validator");
		} catch (Throwable t) {
			LOGGER.error("Error creating validator", t);
			throw new RuntimeException(t);
		} 
	}

	public boolean handleMessage(LogicalMessageContext messageContext) {
		try {
			Source source = null;
			source = messageContext.getMessage().getPayload();
			// A new Validator is made for every message because Validator instances are not
			// thread-safe. Returning true lets the chain carry on.
			schema.newValidator().validate(source);
			return true;
		} catch (Exception ex) {
			String message = getMessage(messageContext);
			
			// Log the message but prevent the (unlikely) exception of it breaking logging
			try {
				LOGGER.info(message);
			} catch (Throwable thr) {}

			// Stop further processing: the runtime answers the fault instead, without calling the
			// endpoint for a request
			String errMsg = "Rejected invalid request XML (" + ex.getClass().getSimpleName() + "): " + ex.getMessage();
			LOGGER.info(errMsg);
			// The message direction decides the fault code: a reply that fails validation is
			// reported as a Server fault, a request as a Client fault.
			boolean outbound = Boolean.TRUE.equals(messageContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY));
			try {
				throw new SOAPFaultException(SOAPFactory.newInstance().createFault(errMsg,
						new QName(SOAPConstants.URI_NS_SOAP_ENVELOPE, outbound ? "Server" : "Client")));
			} catch (SOAPException se) {
				throw new RuntimeException(se);
			}
		}
	}

	private static String getMessage(LogicalMessageContext messageContext) {
		Source source = messageContext.getMessage().getPayload();
		StringBuffer message = new StringBuffer("\n");

		if (source != null) {
			// The direction is read only when a payload exists, and it picks the Outbound or
			// Inbound label.
			boolean outbound = (Boolean) messageContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);

			try {
				if (outbound) {
					message.append("Outbound");
				} else {
					message.append("Inbound");
				}
				message.append(" message:\nPayload:\n");
				message.append(getStringFromSource(source));
			} catch (Throwable thr) {
				message.append("Failed to get Soap payload.");
			}
		}

		return message.toString();
	}

	/**
	 * Pretty-prints with two-space indentation through the xml.apache.org indent-amount output
	 * property. On a TransformerException it prints the trace and returns null, which the
	 * StringBuffer in getMessage appends as the text "null".
	 */
	private static String getStringFromSource(Source source) {
		try {
			StringWriter writer = new StringWriter();
			StreamResult result = new StreamResult(writer);
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			transformer.transform(source, result);
			writer.flush();
			return writer.toString();
		} catch (TransformerException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Faults pass through unvalidated; returning true continues fault processing along the chain.
	 */
	public boolean handleFault(LogicalMessageContext messageContext) {
		return true;
	}

	/**
	 * Nothing to release, since the handler keeps no per-message state.
	 */
	public void close(MessageContext context) {
	}
}
