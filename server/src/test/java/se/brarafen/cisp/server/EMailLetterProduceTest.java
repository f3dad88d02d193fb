/*
 * SOAP tests of the e-letter produce service and of a second produce endpoint. They check both the
 * answers and what each stub recorded: documents distributed for print, order fields in the list
 * stub, revenue postings and outgoing mail. produce() builds one booking from order numbers. Stub
 * state is shared, so each test uses its own booking and orders.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import se.brarafen.stubs.c2p.DistributeStandIn;
import se.brarafen.stubs.sap.DeliveredServiceStandIn;
import se.brarafen.stubs.sharepoint.ListsStandIn;

/**
 * 004 /EMailLetter produce over SOAP: orders read from SharePoint, printed through Channel2Print,
 * their status written back and their revenue posted to SAP.
 */
public class EMailLetterProduceTest {

    private static final String NS = "http://eshop.postennorden.com/";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    /**
     * Each order gets one row, number 1, whose delivery ID is 'L-' plus the order number. For
     * example EB-1001 gives L-EB-1001, which is the middle part of the expected postings.
     */
    private static String[] produce(String bookingId, String... orderNumbers) throws Exception {
        StringBuilder body = new StringBuilder("<ns:produce><arg0><bookingId>").append(bookingId).append("</bookingId>");
        for (String orderNumber : orderNumbers) {
            body.append("<orders><orderNumber>").append(orderNumber).append("</orderNumber><orderRows><orderRowNumber>1</orderRowNumber><leveransId>L-")
                    .append(orderNumber).append("</leveransId></orderRows></orders>");
        }
        return TestContainer.soap("/EMailLetter/ProduceServiceBean", NS, body.append("</arg0></ns:produce>").toString(), "rulemoss", "rulemoss");
    }

    @Test
    public void producePrintsMarksCompletedAndPostsRevenue() throws Exception {
        String[] answer = produce("B77", "EB-1001", "EB-1002");
        assertTrue(answer[1], answer[1].contains("<status>SUCCESS</status>") && answer[1].contains("confirmation?bookingid=B77"));
        assertTrue(DistributeStandIn.distributed().contains("stralfors/doc-5001-bw") && DistributeStandIn.distributed().contains("stralfors/doc-5002-bw"));
        // Rows 1 and 2 of the Order list are expected to hold the status written back after
        // printing.
        assertEquals("Completed", ListsStandIn.field("Order", "1", "EbrevStatus"));
        assertEquals("Completed", ListsStandIn.field("Order", "2", "EbrevStatus"));
        assertTrue(DeliveredServiceStandIn.postings().contains("10003/L-EB-1001/EBREV-A"));
        assertTrue(DeliveredServiceStandIn.postings().contains("10003/L-EB-1002/EBREV-B"));
    }

    @Test
    public void orderThatChannel2PrintRejectsIsMarkedErrorAndMailed() throws Exception {
        String[] answer = produce("B78", "EB-1003");
        // A rejected print fails the whole call with a 500 and FAILURE. The order is marked Error,
        // no revenue is posted, and the admin gets a mail naming the order.
        assertEquals("500", answer[0]);
        assertTrue(answer[1], answer[1].contains("<produceTechnicalError>FAILURE</produceTechnicalError>"));
        assertEquals("Error", ListsStandIn.field("Order", "3", "EbrevStatus"));
        assertTrue(!DeliveredServiceStandIn.postings().contains("10003/L-EB-1003/EBREV-B"));
        assertTrue(PostalServiceOrderHandlingTest.outboxHolds("To: [ebrev.admin@ops.example]", "EB-1003"));
    }

    @Test
    public void opsProduceAnswersAsItsOwnCodeDoes() throws Exception {
        // With no orders in the request, this endpoint is expected to answer 200.
        String[] answer = TestContainer.soap("/PostalServiceProduce/ProduceServiceBean", NS,
                "<ns:produce><arg0><bookingId>B79</bookingId></arg0></ns:produce>", "rulemoss", "rulemoss");
        assertEquals("200", answer[0]);
    }

    @Test
    public void opsProduceChecksTheOrdersItIsGiven() throws Exception {
        // Given an order, the same endpoint answers a 500 with INCONSITENCY_ERROR, spelled as the
        // service spells it.
        String[] answer = TestContainer.soap("/PostalServiceProduce/ProduceServiceBean", NS, "<ns:produce><arg0><bookingId>B80</bookingId><orders><orderNumber>OPS-1</orderNumber>"
                + "<orderRows><orderRowNumber>1</orderRowNumber><leveransId>L-OPS-1</leveransId></orderRows></orders></arg0></ns:produce>", "rulemoss", "rulemoss");
        assertEquals("500", answer[0]);
        assertTrue(answer[1], answer[1].contains("<produceTechnicalError>INCONSITENCY_ERROR</produceTechnicalError>"));
    }
}
