package se.brarafen.cisp.server;

import org.apache.cxf.message.Exchange;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

/**
 * For a web service bean with a handler chain, the container answers a fault of the bean and then
 * an empty answer after it, two SOAP envelopes in one reply. Put on the web services' bus, this
 * stops the answer of a call whose fault was already sent.
 */
final class SingleFaultAnswer extends AbstractPhaseInterceptor<Message> {

    SingleFaultAnswer() {
        super(Phase.SETUP);
    }

    @Override
    public void handleMessage(Message message) {
        Exchange exchange = message.getExchange();
        if (exchange != null && exchange.getOutFaultMessage() != null && message == exchange.getOutMessage()) {
            message.getInterceptorChain().abort();
        }
    }
}
