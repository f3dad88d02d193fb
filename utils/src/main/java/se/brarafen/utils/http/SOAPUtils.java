package se.brarafen.utils.http;

import java.util.List;
import java.util.Map;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;

/**
 * Helpers for SOAP calls: the handler chains of the clients, and values the caller sends as HTTP
 * headers of the request.
 */
public final class SOAPUtils {

    /** The HTTP header that carries the end user on whose behalf a system calls. */
    public static final String USER_NAME_HEADER = "userName";

    private SOAPUtils() {
    }

    /**
     * Adds a handler to the end of a client's handler chain, once: a handler already in the chain
     * is not added again (the communicators call this before every request).
     */
    @SuppressWarnings("rawtypes")
    public static void addHandlerToChain(BindingProvider bindingProvider, Handler handler) {
        List<Handler> chain = bindingProvider.getBinding().getHandlerChain();
        if (!chain.contains(handler)) {
            chain.add(handler);
            bindingProvider.getBinding().setHandlerChain(chain);
        }
    }

    /** The end user named in the request's userName header, or null. */
    public static String getUserNameFromHeader(MessageContext messageContext) {
        return getHeaderValue(messageContext, USER_NAME_HEADER);
    }

    /** The first value of the request's HTTP header of this name (any case), or null. */
    @SuppressWarnings("unchecked")
    public static String getHeaderValue(MessageContext messageContext, String name) {
        if (messageContext == null) {
            return null;
        }
        Map<String, List<String>> headers = (Map<String, List<String>>) messageContext.get(MessageContext.HTTP_REQUEST_HEADERS);
        if (headers == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (name.equalsIgnoreCase(header.getKey()) && header.getValue() != null && !header.getValue().isEmpty()) {
                return header.getValue().get(0);
            }
        }
        return null;
    }
}
