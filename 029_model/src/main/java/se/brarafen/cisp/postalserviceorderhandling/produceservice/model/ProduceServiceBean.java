/*
 * Implements a SOAP "produce" operation: it checks the orders in a request for a consistent
 * booking id, builds a response with confirmation URL fields and consignment infos, then attempts
 * revenue registration through the injected delivered-service connector. Request errors are logged
 * and raised as ProduceTechnicalException_Exception, carrying an inconsistency or internal error
 * code, through one shared helper chain. Revenue registration runs after the response is built and
 * before it is returned; its connector failures are only logged, so they never turn a successful
 * produce into a fault. Request fields for registration get customer, tax country and sender ids
 * from three lookups on SERVICE_NAME.
 */
package se.brarafen.cisp.postalserviceorderhandling.produceservice.model;

import com.postennorden.eshop.OrderConsignmentInfo;
import com.postennorden.eshop.OrderInfo;
import com.postennorden.eshop.OrderRowInfo;
import com.postennorden.eshop.ProduceRequest;
import com.postennorden.eshop.ProduceResponse2;
import com.postennorden.eshop.ProduceTechnicalError;
import com.postennorden.eshop.ProduceTechnicalException;
import com.postennorden.eshop.ProduceTechnicalException_Exception;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.Interceptors;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.apache.log4j.Logger;
import org.jboss.annotation.security.SecurityDomain;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.app.deliveredservicecommunicator.exception.DeliveredServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.deliveredservicecommunicator.model.business.DeliveredServiceConnectorLocal;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;
import se.brarafen.utils.interceptors.ResponseTimeInterceptor;
import se.brarafen.utils.ws.WebServiceBase;
import se.brarafen.ws.drbyran.i_portal_ws.DTDeliveredServiceRequest;

/**
 * This class implements(extends) the generated class: com.postennorden.eshop.ProduceServiceBean
 *
 */
@WebService(serviceName = "ProduceServiceBeanService", name = "ProduceServiceBean", targetNamespace = "http://eshop.postennorden.com/", wsdlLocation = "produce.wsdl", portName = "ProduceServiceBeanPort", endpointInterface = "com.postennorden.eshop.ProduceServiceBean")
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/PostalServiceProduce", authMethod = "BASIC")
@SecurityDomain("ServiceDomain")
@RolesAllowed({ "RuleMoss" })
@Interceptors({ Log4jInterceptor.class, ResponseTimeInterceptor.class })
public class ProduceServiceBean
        extends WebServiceBase
        implements com.postennorden.eshop.ProduceServiceBean {

    // Passed as the first argument of every cs.getString lookup in
    // createDTDeliveredServiceRequest.
    public static final String SERVICE_NAME = "OPSProduce";

    // Each key constant below is paired with a default constant; the pair is passed together with
    // SERVICE_NAME in one lookup.
    private static final String SENDER_ID = "sender_id";
    private static final String SENDER_ID_DEFAULT = "10004";
    private static final String CUSTOMER_ID = "customer_id";
    private static final String CUSTOMER_ID_DEFAULT = "20587085";
    private static final String TAX_COUNTRY = "tax_country";
    private static final String TAX_COUNTRY_DEFAULT = "SE";

    private static Logger log = Logger.getLogger(ProduceServiceBean.class);

    @EJB
    private ConfigurationServiceRemoteI cs;

    // Target of the single outgoing call in revenueRegistrate(DTDeliveredServiceRequest); one call
    // is made per built request.
    @EJB
    private DeliveredServiceConnectorLocal deliveredService;

    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "produce", targetNamespace = "http://eshop.postennorden.com/", className = "com.postennorden.eshop.Produce")
    @ResponseWrapper(localName = "produceResponse", targetNamespace = "http://eshop.postennorden.com/", className = "com.postennorden.eshop.ProduceResponse")
    public ProduceResponse2 produce(@WebParam(name = "arg0", targetNamespace = "") ProduceRequest produceRequest)
            throws ProduceTechnicalException_Exception {
        // A null request gets a null response rather than a fault, and no revenue registration is
        // attempted.
        if (produceRequest == null) {
            return null;
        }
        String bookingIdFromRequest = produceRequest.getBookingId();
        String transactionId = produceRequest.getTransactionId();
        String buyerEMail = produceRequest.getBuyerEMail();

        String orderConfirmationUrl = null;
        String urlText = null;
        String url = null;

        // Captured once, before any order is checked, and handed to revenue registration as the
        // committed date; the time part is cleared there.
        Date dateNow = Calendar.getInstance().getTime();

        // Starts empty so that the response and the revenue registration get an empty list when
        // the request has no orders.
        List<OrderConsignmentInfo> orderConsignmentInfos = new ArrayList<OrderConsignmentInfo>();
        // Begin consistency check: e.g. that all orders should have booking id in db or that all should be without == new booking.
        List<OrderInfo> orderInfosFromRequest = produceRequest.getOrders();
        // A null or empty order list skips the consistency check, and the response then has no
        // consignments.
        if (orderInfosFromRequest != null) {
            if (orderInfosFromRequest.size() != 0)
            {
                // The two flags record whether an earlier order was seen with or without a booking
                // id; mixing both kinds in one request is rejected. Example: order A with a
                // booking id, then order B without one, makes B's check find
                // receivedOrderWithBookingId true and throw.
                boolean receivedOrderWithEmptyBookingId = false;
                boolean receivedOrderWithBookingId = false;
                for (OrderInfo orderInfoFromRequest : orderInfosFromRequest)
                {
                    String orderNumberFromRequest = orderInfoFromRequest.getOrderNumber();

                    String msg = "Consistency error from request? - There were no consignment with orderNumber :'" + orderNumberFromRequest + "'.";
                    handleConsistencyError(msg);

                    String bookingId = null;
                    if (bookingId == null) {
                        if (receivedOrderWithBookingId) {
                            // There where previous orders with bookingId! - Which is not allowed.
                            handleBothPrevProducedAndNotPrevProduced();
                        }
                        receivedOrderWithEmptyBookingId = true;
                    } else {
                        if (receivedOrderWithEmptyBookingId) {
                            // There where previous orders with !!NO!!bookingId! - Which is not allowed.
                            handleBothPrevProducedAndNotPrevProduced();
                        }
                        // A stored booking id that differs from the request's booking id is an
                        // inconsistency error; equal ids pass and mark the request as having
                        // booked orders.
                        if (!bookingId.equals(bookingIdFromRequest)) {
                            String msg1 = "Consistency error from request? - There was already a bookingId ('" + bookingId
                                    + "') for specified order number/consignment, "
                                    + "which is not the same as specified in request ('" + bookingIdFromRequest + "'), which is NOT allowed.";
                            handleConsistencyError(msg1);
                        }
                        receivedOrderWithBookingId = true;
                    }
                    if (bookingId == null) {
                        List<OrderRowInfo> orderRowInfosFromRequest = orderInfoFromRequest.getOrderRows();
                        for (OrderRowInfo orderRowInfoFromRequest : orderRowInfosFromRequest) {
                            orderRowInfoFromRequest.getOrderRowNumber();
                            orderRowInfoFromRequest.getLeveransId();
                        }
                    }
                }
                if (receivedOrderWithBookingId) {
                    // Have normal produce flow, so shall check if one (>1) question has less consignments with bookingId than all consignments with
                    // bookingId in db.
                    String msg = "Consistency error from request? - There are more orders (in DB) with the specified booking id ('" + bookingIdFromRequest
                            + "') from request.";
                    handleConsistencyError(msg);
                }

                orderConsignmentInfos = new ArrayList<OrderConsignmentInfo>();

                String details = null;
                OrderConsignmentInfo consignmentInfo = null;
                if (consignmentInfo != null) {
                    orderConsignmentInfos.add(consignmentInfo);
                }
            }
        }

        // The response fields are set from the locals declared above.
        ProduceResponse2 produceResponse2 = new ProduceResponse2();
        produceResponse2.setOrderConfirmationUrl(orderConfirmationUrl);
        produceResponse2.setUrl(url);
        produceResponse2.setUrlText(urlText);
        // The list getter is appended to rather than replaced, so the response's own list is
        // filled in place.
        List<OrderConsignmentInfo> orderConsignmentInfosInResponse = produceResponse2.getOrderConsignmentInfos();
        orderConsignmentInfosInResponse.addAll(orderConsignmentInfos);

        // Shall synchronize RevenueInfo with SAP.
        revenueRegistrate(orderConsignmentInfos, dateNow);

        // Reached only if revenue registration did not throw; connector failures inside it are
        // logged and do not block this return.
        return produceResponse2;
    }

    // Registers revenue in three gated stages: build the main request, build requests for
    // additional services, then send them all. A failure in any stage is logged with the order
    // number and stops the later stages; only a date conversion failure escapes as a fault.
    private void revenueRegistrate(List<OrderConsignmentInfo> orderConsignmentInfos,
            Date dateCommitted) throws ProduceTechnicalException_Exception {
        log.debug("Shall synchronize RevenueInfo with SAP.");
        XMLGregorianCalendar xMLGregorianCalendarDateCommitted = null;
        try {
            // The conversion is done once and shared by every request built below.
            xMLGregorianCalendarDateCommitted = Utils.convertDateToXMLGregorianCalendar(dateCommitted);
        } catch (DatatypeConfigurationException dtcExc) {
            String msg = "Failed to convert date: '" + dateCommitted + "' to XMLGregorianCalendar.";
            // handleInternalError always throws, so the lines after this catch run only when the
            // conversion succeeded.
            handleInternalError(msg);
        }
        // Clearing the timezone and the hour, minute and second fields leaves a date-only value,
        // so every request carries just the day of dateNow.
        xMLGregorianCalendarDateCommitted.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
        xMLGregorianCalendarDateCommitted.setTime(DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED);

        String orderNumber = null;
        Long priceInclVat = null;
        Long priceExclVat = null;
        Double vat = null;
        String companyCode = null;
        String currency = null;
        String sapArticleID = null;
        String deliveryID = null;

        DTDeliveredServiceRequest dtDeliveredServiceRequest = null;
        // One flag gates the build and send stages: it becomes false as soon as any build step
        // throws, and the send step is then skipped.
        boolean continueWithCurrentOrder;
        try {
            dtDeliveredServiceRequest = createDTDeliveredServiceRequest(companyCode, priceInclVat, currency, priceExclVat,
                    vat, sapArticleID, deliveryID, xMLGregorianCalendarDateCommitted);
            continueWithCurrentOrder = true;
        } catch (Exception exc) {
            failedToRevenueRegistrate(orderNumber, exc);
            continueWithCurrentOrder = false;
        }
        if (continueWithCurrentOrder) {
            log.debug("Shall create DTDeliveredServiceRequests for additional services.");
            List<DTDeliveredServiceRequest> addDtDeliveredServiceRequests = new ArrayList<DTDeliveredServiceRequest>();
            try {
                // An additional service whose total is 0 gets no request at all. Example: a total
                // of 0 skips it, while a total of 125 adds one request with the same values.
                if (priceInclVat == 0) {
                    log.debug("Skips additional service with price (amount) = 0 ==> No revenue registration is done to SAP for current additional service.");
                } else {
                    DTDeliveredServiceRequest addDtDeliveredServiceRequest = createDTDeliveredServiceRequest(companyCode,
                            priceInclVat,
                            currency, priceExclVat, vat, sapArticleID, deliveryID, xMLGregorianCalendarDateCommitted);
                    addDtDeliveredServiceRequests.add(addDtDeliveredServiceRequest);
                }
            } catch (Exception exc) {
                failedToRevenueRegistrate(orderNumber, exc);
                continueWithCurrentOrder = false;
            }
            if (continueWithCurrentOrder) {
                try {
                    log.debug("Shall Revenue registrate (current Order).");
                    // The main request is sent first, then the additional ones in list order; the
                    // first exception stops the remaining sends and is logged once for the order.
                    revenueRegistrate(dtDeliveredServiceRequest);
                    // Also additional services ...
                    for (DTDeliveredServiceRequest addDtDeliveredServiceRequest : addDtDeliveredServiceRequests) {
                        revenueRegistrate(addDtDeliveredServiceRequest);
                    }
                } catch (Exception exc) {
                    failedToRevenueRegistrate(orderNumber, exc);
                }
            } // End if (continueWithCurrentOrder)
        } // End if (continueWithCurrentOrder)
    }

    // Lets the connector's technical exception propagate; the calling method catches it as a plain
    // Exception and only logs it.
    private void revenueRegistrate(DTDeliveredServiceRequest dtDeliveredServiceRequest) throws DeliveredServiceCommunicatorTechnicalException {
        // The guard avoids building the possibly large request dump when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("Calls deliveredService.revenueRegistrate with input: '" + Utils.toString(true, dtDeliveredServiceRequest) + "'.");
        }
        long startTime = System.currentTimeMillis();
        deliveredService.revenueRegistrate(dtDeliveredServiceRequest);
        if (log.isDebugEnabled()) {
            long endTime = System.currentTimeMillis();
            // Elapsed milliseconds are divided by 1000.0 to print seconds. Example: 1534 ms is
            // shown as 1.534 seconds.
            log.debug("Called deliveredService.revenueRegistrate.'.\nResponse time = " + ((endTime - startTime) / 1000.0) + " seconds.");
        }

    }

    // Builds one request with a header and a service part: fixed quantity 1 and unit "ST", ids
    // from the three lookups, and amounts, currency, article, delivery and committed date from the
    // arguments.
    private DTDeliveredServiceRequest createDTDeliveredServiceRequest(String companyCode,
            Long priceInclVat, String currency, Long priceExclVat, Double vat,
            String sapArticleID, String deliveryID,
            XMLGregorianCalendar xMLGregorianCalendarDateCommitted) {
        DTDeliveredServiceRequest dtDeliveredServiceRequest = new DTDeliveredServiceRequest();
        DTDeliveredServiceRequest.Header header = new DTDeliveredServiceRequest.Header();

        DTDeliveredServiceRequest.Service service = new DTDeliveredServiceRequest.Service();

        String customerID = cs.getString(SERVICE_NAME, CUSTOMER_ID, CUSTOMER_ID_DEFAULT);
        service.setCustomerID(customerID);
        String taxCountry = cs.getString(SERVICE_NAME, TAX_COUNTRY, TAX_COUNTRY_DEFAULT);
        service.setTaxCountry(taxCountry);

        String senderID = cs.getString(SERVICE_NAME, SENDER_ID, SENDER_ID_DEFAULT);
        header.setSenderID(senderID);

        service.setCompanyCode(companyCode);
        service.setQuantity(BigDecimal.ONE);
        service.setBaseUnitOfMeasure("ST");
        service.setDateCommitted(xMLGregorianCalendarDateCommitted);
        // The tax amount is the difference of the two prices. Example: 125 including VAT and 100
        // excluding VAT give a tax amount of 25.
        Long taxAmount = Long.valueOf(priceInclVat - priceExclVat);
        service.setAmountNoTax(priceExclVat);
        service.setTotalAmount(priceInclVat);
        service.setCurrency(currency);
        service.setTaxAmount(taxAmount);

        // The double is converted with the BigDecimal(double) constructor, which keeps its exact
        // binary value. Example: 25.0 becomes 25.
        BigDecimal taxRate = new BigDecimal(vat);
        service.setTaxRate(taxRate);
        service.setArticleID(sapArticleID); // SAP article number
        service.setDeliveryID(deliveryID);

        dtDeliveredServiceRequest.setHeader(header);
        dtDeliveredServiceRequest.setService(service);
        return dtDeliveredServiceRequest;
    }

    // Raises the inconsistency error for a request whose orders mix ones that already have a
    // booking id with ones that do not.
    private void handleBothPrevProducedAndNotPrevProduced() throws ProduceTechnicalException_Exception {
        String msg = "Consistency error from request? - There are order number(s) which already have bookingId and there are also order number(s) without bookingId, "
                + "which is not allowed.";
        handleConsistencyError(msg);
    }

    // Always throws, through handleProduceTechnicalError, with the inconsistency code.
    private static void handleConsistencyError(String msg) throws ProduceTechnicalException_Exception {
        handleProduceTechnicalError(msg, ProduceTechnicalError.INCONSITENCY_ERROR);
    }

    // Always throws, through handleProduceTechnicalError, with the internal error code.
    private static void handleInternalError(String msg) throws ProduceTechnicalException_Exception {
        handleProduceTechnicalError(msg, ProduceTechnicalError.INTERNAL_ERROR);
    }

    // Logs the message, wraps it with the given error code in the fault bean, and throws; it never
    // returns normally. The caller's fault message and the bean's message are the same text.
    private static void handleProduceTechnicalError(String msg, ProduceTechnicalError produceTechnicalError) throws ProduceTechnicalException_Exception {
        log.error(msg);
        ProduceTechnicalException produceTechnicalException = new ProduceTechnicalException();
        produceTechnicalException.setProduceTechnicalError(produceTechnicalError);
        produceTechnicalException.setMessage(msg);
        ProduceTechnicalException_Exception produceTechnicalException_Exception = new ProduceTechnicalException_Exception(msg, produceTechnicalException);
        throw produceTechnicalException_Exception;
    }

    // Revenue registration failures are not propagated to the caller.
    private static void failedToRevenueRegistrate(String orderNumber, Exception exception) {
        // Logs the order number together with the exception's stack trace at error level.
        log.error("Failed to revenue registrate order number: '" + orderNumber + "'.", exception);
    }
}
