/*
 * Integration tests that drive the delivered-service connector bean of an embedded OpenEJB
 * container directly, without SOAP, and then check what its stub recorded. start() boots the
 * shared TestContainer once and looks the connector up; posting() builds a request, and failure()
 * sends one while expecting the technical exception. Each test uses its own delivery ID, so checks
 * on the stub's postings list do not depend on what other tests posted.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Collections;

import javax.xml.datatype.DatatypeFactory;

import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.spi.ContainerSystem;
import org.junit.BeforeClass;
import org.junit.Test;

import se.brarafen.cisp.app.deliveredservicecommunicator.exception.DeliveredServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.deliveredservicecommunicator.model.business.DeliveredServiceCommunicatorTechnicalError;
import se.brarafen.cisp.app.deliveredservicecommunicator.model.business.DeliveredServiceConnectorLocal;
import se.brarafen.stubs.sap.DeliveredServiceStandIn;
import se.brarafen.ws.drbyran.i_portal_ws.DTDeliveredServiceRequest;

/** 011 revenueRegistrate through the SAP PI client, its handlers and the SAP log check. */
public class DeliveredServiceTest {

    /**
     * Set once by start() before any test runs, and shared by all tests of the class.
     */
    private static DeliveredServiceConnectorLocal connector;

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
        // Looks the bean up by its portable global name: module, then bean name, then '!' and the
        // fully qualified name of the local interface.
        connector = (DeliveredServiceConnectorLocal) SystemInstance.get().getComponent(ContainerSystem.class).getJNDIContext()
                .lookup("global/deliveredservicecommunicator/DeliveredServiceConnectorBean!" + DeliveredServiceConnectorLocal.class.getName());
    }

    /**
     * Net 10000 plus tax 2500 is 12500, so a totalAmount of 12500 is consistent and any other
     * value is not. The expected stub entry joins sender ID, delivery ID and article ID, e.g.
     * 10004/D-1/4711.
     */
    private static DTDeliveredServiceRequest posting(String deliveryId, long totalAmount) throws Exception {
        DTDeliveredServiceRequest request = new DTDeliveredServiceRequest();
        request.setHeader(new DTDeliveredServiceRequest.Header());
        request.getHeader().setSenderID("10004");
        DTDeliveredServiceRequest.Service service = new DTDeliveredServiceRequest.Service();
        service.setCompanyCode("FO91");
        service.setCustomerID("20587085");
        service.setDeliveryID(deliveryId);
        service.setArticleID("4711");
        service.setAmountNoTax(10000L);
        service.setTaxAmount(2500L);
        service.setTotalAmount(totalAmount);
        service.setTaxRate(new BigDecimal("25.00"));
        service.setTaxCountry("SE");
        service.setCurrency("SEK");
        service.setDateCommitted(DatatypeFactory.newInstance().newXMLGregorianCalendar("2026-12-17"));
        request.setService(service);
        return request;
    }

    private static DeliveredServiceCommunicatorTechnicalError failure(DTDeliveredServiceRequest request) {
        try {
            connector.revenueRegistrate(request);
            // fail() throws an AssertionError, so the return below is never reached; the compiler
            // still needs it.
            fail("registered");
            return null;
        } catch (DeliveredServiceCommunicatorTechnicalException exc) {
            return exc.getdeliveredServiceCommunicatorTechnicalError();
        }
    }

    @Test
    public void revenueReachesSapOnceAndAgainGivesAlreadyRegistered() throws Exception {
        // The same request is sent twice and neither call may throw; Collections.frequency then
        // proves the stub recorded it exactly once.
        connector.revenueRegistrate(posting("D-1", 12500L));
        connector.revenueRegistrate(posting("D-1", 12500L));
        assertEquals(1, Collections.frequency(DeliveredServiceStandIn.postings(), "10004/D-1/4711"));
    }

    @Test
    public void sapErrorInTheLogIsATechnicalError() throws Exception {
        // A total of 99 disagrees with net plus tax. That posting must end as the generic
        // external-system error and leave no entry behind.
        assertEquals(DeliveredServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM, failure(posting("D-2", 99L)));
        assertTrue(!DeliveredServiceStandIn.postings().contains("10004/D-2/4711"));
    }

    @Test
    public void postingMissingARequiredFieldIsStoppedByThePayloadValidation() throws Exception {
        DTDeliveredServiceRequest request = posting("D-3", 12500L);
        request.getService().setCustomerID(null);
        // The handler's error reaches the connector wrapped by the container (the communicator is a bean).
        assertEquals(DeliveredServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM, failure(request));
        assertTrue(!DeliveredServiceStandIn.postings().contains("10004/D-3/4711"));
    }
}
