/*
 * Tests a SOAP handler built from a WSDL. An outbound message whose body matches the WSDL's schema
 * is accepted. One whose body does not match is rejected with a ValidatorException that names the
 * bad value. A file without such a schema fails when the handler is constructed.
 */
package se.brarafen.cisp.app.itemnotes.commons;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.junit.Test;

import se.brarafen.cisp.app.itemnotes.commons.validate.ValidatorException;

/** The payload of an outgoing message is checked against the schema in the WSDL's types. */
public class SoapPayLoadHandlerTest {

    /**
     * Builds a minimal SOAPMessageContext: the payload is wrapped in an envelope and body, parsed
     * into a SOAPMessage, and served by a dynamic proxy.
     */
    private static SOAPMessageContext outbound(String payload) throws Exception {
        String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"http://se.posten.isu.isuws.intf/\">"
                + "<soapenv:Body>" + payload + "</soapenv:Body></soapenv:Envelope>";
        SOAPMessage message = MessageFactory.newInstance().createMessage(null, new ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8)));
        // The proxy answers getMessage with the parsed message, and a call whose first argument is
        // the outbound-property key with TRUE, so the handler treats the message as outgoing;
        // every other call gets null.
        return (SOAPMessageContext) Proxy.newProxyInstance(SOAPMessageContext.class.getClassLoader(), new Class<?>[] { SOAPMessageContext.class },
                (proxy, method, args) -> method.getName().equals("getMessage") ? message
                        : MessageContext.MESSAGE_OUTBOUND_PROPERTY.equals(args == null ? null : args[0]) ? Boolean.TRUE : null);
    }

    @Test
    public void validPayloadPassesAndInvalidIsRejected() throws Exception {
        // servicepoint.wsdl comes with the stubs (the ISU client)
        SoapPayLoadHandler handler = new SoapPayLoadHandler("servicepoint.wsdl");
        assertTrue(handler.handleMessage(outbound("<ns:getServicestalleStatus><ssid>1001</ssid></ns:getServicestalleStatus>")));
        try {
            // The ssid here is not a number, so the schema check must throw instead of returning.
            handler.handleMessage(outbound("<ns:getServicestalleStatus><ssid>not a number</ssid></ns:getServicestalleStatus>"));
            fail("an invalid payload was let through");
        } catch (ValidatorException exc) {
            // The exception's own message doubles as the assertion text, so a failing run shows
            // what was reported.
            assertTrue(exc.getMessage(), exc.getMessage().contains("not a number"));
        }
    }

    @Test(expected = ValidatorException.class)
    public void aWsdlWithoutSchemaGivesNoHandler() {
        // This file has no schema in WSDL types, so the constructor itself must throw.
        new SoapPayLoadHandler("META-INF/ejb-jar.xml");
    }
}
