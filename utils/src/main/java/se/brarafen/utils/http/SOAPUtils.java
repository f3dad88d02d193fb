package se.brarafen.utils.http;

import java.util.List;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;

/**
 * Helpers for SOAP clients.
 */
public final class SOAPUtils {

    private SOAPUtils() {
    }

    /** Adds the handler to the end of the client's handler chain, unless the chain holds it already. */
    @SuppressWarnings("rawtypes")
    public static void addHandlerToChain(BindingProvider bindingProvider, Handler handler) {
        List<Handler> chain = bindingProvider.getBinding().getHandlerChain();
        if (!chain.contains(handler)) {
            chain.add(handler);
            bindingProvider.getBinding().setHandlerChain(chain);
        }
    }
}
