package se.brarafen.utils.http;

import java.util.List;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;

/**
 * Helpers for the SOAP clients of the services.
 */
public final class SOAPUtils {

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
}
