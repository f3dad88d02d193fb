/*
 * JAX-WS handler that turns per-port SAP header fields into HTTP request headers. Callers first
 * store values with addSAPHeaderToRequest in the port's request context under SAP_HEADERS. On each
 * outbound message, handleMessage reads that map from the message context and merges it into the
 * HTTP request headers, keeping any other headers. The fields are sent only while this handler is
 * in the port's handler chain.
 */
package se.brarafen.utils.soap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Sends the SAP header fields that a call has set with addSAPHeaderToRequest as the HTTP headers
 * that SAP PI's SOAP adapter reads (XHeaderName1..3).
 */
public class SAPHeadersHandler implements SOAPHandler<SOAPMessageContext> {

    /** Request-context key of the fields set for the next calls of a port. */
    public static final String SAP_HEADERS = SAPHeadersHandler.class.getName() + ".headers";

    /** Sets one header field for the following calls of this port. */
    @SuppressWarnings("unchecked")
    public static void addSAPHeaderToRequest(BindingProvider bindingProvider, SAPHeaderField field, String value) {
        Map<String, Object> requestContext = bindingProvider.getRequestContext();
        // The map lives in the request context and is changed in place, so fields stay for later
        // calls on the same port; setting a field again replaces its value.
        Map<String, String> fields = (Map<String, String>) requestContext.get(SAP_HEADERS);
        if (fields == null) {
            fields = new HashMap<String, String>();
            requestContext.put(SAP_HEADERS, fields);
        }
        fields.put(field.getHeaderName(), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(SOAPMessageContext context) {
        // Only outbound messages are changed; inbound responses pass through untouched.
        if (Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY))) {
            Map<String, String> fields = (Map<String, String>) context.get(SAP_HEADERS);
            if (fields != null && !fields.isEmpty()) {
                Map<String, List<String>> httpHeaders = (Map<String, List<String>>) context.get(MessageContext.HTTP_REQUEST_HEADERS);
                // Headers already present are copied into a new map rather than edited in the
                // context's own map; the copy is then put back.
                httpHeaders = httpHeaders == null ? new HashMap<String, List<String>>() : new HashMap<String, List<String>>(httpHeaders);
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    // A null value sends nothing for that field, and a header of the same name
                    // that was already there is kept.
                    if (field.getValue() != null) {
                        httpHeaders.put(field.getKey(), new ArrayList<String>(Collections.singletonList(field.getValue())));
                    }
                }
                context.put(MessageContext.HTTP_REQUEST_HEADERS, httpHeaders);
            }
        }
        // Returning true lets the rest of the handler chain run.
        return true;
    }

    @Override
    public boolean handleFault(SOAPMessageContext context) {
        // Faults pass on unchanged.
        return true;
    }

    @Override
    public void close(MessageContext context) {
    }

    @Override
    public Set<QName> getHeaders() {
        return Collections.emptySet();
    }
}
