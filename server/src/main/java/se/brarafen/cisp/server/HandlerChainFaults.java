package se.brarafen.cisp.server;

import org.apache.cxf.endpoint.Endpoint;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.endpoint.ServerRegistry;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.jaxws.support.JaxWsEndpointImpl;
import org.apache.cxf.message.Message;
import org.apache.cxf.transport.MessageObserver;
import org.apache.openejb.server.cxf.transport.util.CxfUtil;

/**
 * On an EJB web service with a JAX-WS handler chain (@HandlerChain), the container runs the
 * handlers and the bean in an inner CXF chain whose fault observer writes the fault at once; the
 * outer chain then writes an empty answer after it, all with HTTP 200. This observer, installed on
 * each such endpoint, makes the inner chain throw the bean's exception on instead, so that the
 * outer chain answers with one fault (HTTP 500), as for the services without handlers.
 */
final class HandlerChainFaults implements MessageObserver {

    private static final String INNER_CHAIN = "org.apache.openejb.server.cxf.ejb.EjbInterceptor";

    private final MessageObserver outFaultObserver;

    private HandlerChainFaults(MessageObserver outFaultObserver) {
        this.outFaultObserver = outFaultObserver;
    }

    /** Installs the observer on every deployed web service that has handlers. */
    static void install() {
        for (Server server : CxfUtil.getBus().getExtension(ServerRegistry.class).getServers()) {
            Endpoint endpoint = server.getEndpoint();
            if (endpoint instanceof JaxWsEndpointImpl && !((JaxWsEndpointImpl) endpoint).getJaxwsBinding().getHandlerChain().isEmpty()
                    && !(endpoint.getOutFaultObserver() instanceof HandlerChainFaults)) {
                endpoint.setOutFaultObserver(new HandlerChainFaults(endpoint.getOutFaultObserver()));
            }
        }
    }

    @Override
    public void onMessage(Message message) {
        boolean inner = StackWalker.getInstance().walk(frames -> frames.anyMatch(frame -> INNER_CHAIN.equals(frame.getClassName())));
        Exception exception = message.getContent(Exception.class);
        if (!inner || exception == null) {
            outFaultObserver.onMessage(message);
            return;
        }
        // the bean's own exception, as the container would have thrown it without handlers
        throw HandlerChainFaults.<RuntimeException>rethrow(exception instanceof Fault && exception.getCause() != null ? exception.getCause() : exception);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
