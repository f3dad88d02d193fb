/*
 * Handles a produce request in three stages. First it loads each requested order from
 * orderService, keeps only prices with a positive price and VAT, pairs them by position with the
 * request's order rows to set delivery ids, and queues every order whose status is not
 * "Completed". Queued orders are then sent one by one to c2pDistributionService. Each outcome is
 * recorded in a map keyed by order id, written back through updateStatusOnOrders, and orders that
 * went through are registered with sapService. Failures are mailed to the admin address through
 * sendEmail. A lookup failure or any distribution failure ends in
 * ProduceTechnicalException_Exception; otherwise a SUCCESS response with a confirmation URL is
 * returned.
 */
package se.brarafen.service.produceservice;

import com.postennorden.eshop.OrderConsignmentInfo;
import com.postennorden.eshop.OrderInfo;
import com.postennorden.eshop.OrderRowInfo;
import com.postennorden.eshop.ProduceRequest;
import com.postennorden.eshop.ProduceResponse2;
import com.postennorden.eshop.ProduceTechnicalError;
import com.postennorden.eshop.ProduceTechnicalException;
import com.postennorden.eshop.ProduceTechnicalException_Exception;
import com.postennorden.eshop.ResponseStatus;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

import se.brarafen.cisp.ebrevproduce.channel2print.Channel2PrintDistributionException;
import se.brarafen.cisp.ebrevproduce.channel2print.Channel2PrintDistributionResult;
import se.brarafen.cisp.ebrevproduce.channel2print.Channel2PrintDistributionService;
import se.brarafen.cisp.ebrevproduce.ebrevorder.EbrevOrderException;
import se.brarafen.cisp.ebrevproduce.ebrevorder.EbrevOrderService;
import se.brarafen.cisp.ebrevproduce.ebrevorder.model.ArticlePrice;
import se.brarafen.cisp.ebrevproduce.ebrevorder.model.Order;
import se.brarafen.cisp.ebrevproduce.sap.SAPService;
import se.brarafen.cisp.ebrevproduce.sap.SAPServiceException;
import se.brarafen.service.mail.api.MailBodyContent;
import se.brarafen.service.mail.api.MailServiceException;
import se.brarafen.service.mail.business.MailServiceRemoteI;
import se.brarafen.service.produceservice.configuration.ProduceConfigurationService;

@Stateless
@Local(ProduceManagerLocal.class)
public class ProduceManagerBeanImpl implements ProduceManagerLocal {

  private static final Logger logger = Logger.getLogger(ProduceManagerBeanImpl.class);

  /**
   * Supplies the admin mail address used by sendEmail and the base of the confirmation URL on
   * success.
   */
  @EJB
  protected ProduceConfigurationService configurations;

  @EJB
  protected MailServiceRemoteI mailService;

  @EJB
  protected EbrevOrderService orderService;

  @EJB
  protected SAPService sapService;

  @EJB
  protected Channel2PrintDistributionService c2pDistributionService;


  @Override
  public ProduceResponse2 produce(final ProduceRequest produceRequest) throws ProduceTechnicalException_Exception {
      // identify the server name, included in error messages
      String hostname = null;
      try {
        InetAddress addr = InetAddress.getLocalHost();

        // Get IP Address
        addr.getHostAddress(); 

        // Get hostname
        hostname = addr.getHostName();
      } catch (Exception e){
        // hostname stays null
      }


      // Kept for the confirmation URL built at the end.
      String bookingId = produceRequest.getBookingId();
    final ProduceResponse2 produceResponse = new ProduceResponse2();

    logger.debug("Handling produce signal. " + "BookingId: " + produceRequest.getBookingId() + ", BuyerEmail: "
        + produceRequest.getBuyerEMail() + ", TransactionId: " + produceRequest.getTransactionId());
    // get order data from eBREV
    List<Order> c2pOrders = new ArrayList<Order>();
    // No setter is called afterwards, so the entries added below reach the response only through
    // the list this getter returns.
    List<OrderConsignmentInfo> orderConsignmentInfos = produceResponse.getOrderConsignmentInfos();
    // Distribution starts only after this loop, so an EbrevOrderException for any single order
    // aborts the whole request before any order is sent.
    try {
      List<OrderInfo> orderInfos = produceRequest.getOrders();
      for (OrderInfo orderInfo : orderInfos) {
          logger.debug("OrderNumber: " + orderInfo.getOrderNumber());
          if (orderInfo.getOrderRows() != null) {
              logger.debug("OrderNumber: " + orderInfo.getOrderRows().size() + " contains numbers of subOrders");
              if (!orderInfo.getOrderRows().isEmpty()) {
                      for (OrderRowInfo orderRowInfo: orderInfo.getOrderRows()) {
                          logger.debug("OrderRow_LeveransId: " + orderRowInfo.getLeveransId());
                          logger.debug("OrderRowNumber: " + orderRowInfo.getOrderRowNumber());
                      }
              }
          }

        // The request's order number serves as the lookup id.
        Order order = orderService.getOrderById(orderInfo.getOrderNumber());
	// Keeps a price only when both price and VAT are non-null and strictly greater than zero, and
	// replaces the order's prices with that list; for example (10, 2.5), (0, 0), (5, 1.25) keeps
	// the first and the third.
	List<ArticlePrice> prices = new ArrayList<ArticlePrice>();
        for (int i = 0; i < order.getPrices().size(); i++) {
          ArticlePrice price = order.getPrices().get(i);
	  if (price.getPrice() != null && price.getPrice().compareTo(BigDecimal.ZERO) > 0 && price.getPriceVat() != null && price.getPriceVat().compareTo(BigDecimal.ZERO) > 0) {
            prices.add(price);
	  }
	}
	order.setPrices(prices);
	
        // Prices and rows are paired by position, so the counts must match: with two kept prices
        // and two rows, price 0 takes row 0's LeveransId and price 1 takes row 1's; three rows
        // against two prices throws, and the catch below handles it.
        if (order.getPrices().size() == orderInfo.getOrderRows().size()) { 

          for (int i = 0; i < orderInfo.getOrderRows().size(); i++) {
            OrderRowInfo orderRowInfo = orderInfo.getOrderRows().get(i);
            ArticlePrice price = order.getPrices().get(i);
            price.setDeliveryId(orderRowInfo.getLeveransId());
          }
        } else {
          throw new EbrevOrderException(
              "Number of non-negative PVT prices for order '" + order.getId() + "' does not match the number of order rows. " +
              "Unable to map deliveryId to orderrows." + "from server: " + hostname
          );
        }

        // The status comparison is case-sensitive; "Completed" orders skip distribution but still
        // get a consignment entry below, while "Error" and any other status are queued.
        if ("Completed".equals(order.getStatus())) {
          // skip orders that already have been produced
          logger.info("Order '" + order.getOrderNumber() + "' has already been produced. Will be skipped.");
        } else {
          if ("Error".equals(order.getStatus())) {
            // orders that have failed gets another chance.
            logger.info("Order '" + order.getOrderNumber()
                + "' failed in its last attempt to be produced. Will try again.");
          }
          c2pOrders.add(order);
        }

        // One entry is made per requested order, skipped ones included, and only the order number
        // is set on it.
        OrderConsignmentInfo orderConsignmentInfo = new OrderConsignmentInfo();
        orderConsignmentInfo.setOrderNumber(orderInfo.getOrderNumber());
        orderConsignmentInfos.add(orderConsignmentInfo);

          for (OrderRowInfo orderRowInfo : orderInfo.getOrderRows()) {
              logger.debug("OrderRowNumber: " + orderRowInfo.getOrderRowNumber() + ", LeveransId: " + orderRowInfo.getLeveransId());
          }
      }
    } catch (EbrevOrderException ex) {
      // The status fields set here never reach the caller, because the exception thrown right
      // after replaces the response.
      sendEmail("Error fetching order information from eBREV. See error message: " + ex.getMessage() + "from server: " + hostname);
      logger.error("Error fetching order information from eBREV", ex);
      produceResponse.setStatus(ResponseStatus.GENERAL_FUNCTIONAL_ERROR);
      produceResponse.setStatusMsg("A technical error has occured in eBREV");
      ProduceTechnicalException exception = new ProduceTechnicalException();
      exception.setProduceTechnicalError(ProduceTechnicalError.FAILURE);
      throw new ProduceTechnicalException_Exception("A technical error has occured in eBREV" + "from server: " + hostname, exception);
    }

    // deliver orders to channel to print/strålfors
    Map<String, Boolean> orderStatusMap = new HashMap<String, Boolean>();
    // A single failure clears this flag, but the loop goes on, so every queued order is still
    // attempted.
    boolean success = true;
    for (int i = 0; i < c2pOrders.size(); i++) {
      Order order = c2pOrders.get(i);
      try {
        // Each order is sent with its document id, a fixed channel name, its order XML and its
        // address XML.
        Channel2PrintDistributionResult result =
            c2pDistributionService.distribute(order.getDocumentId(), "stralfors", order.getOrderXml(), order.getAddressXml());

          logger.debug("order.getOrderXml: " + order.getOrderXml());
          logger.debug("order.getAddressXmls: " + order.getAddressXml());
        // A null error code counts as failure just like a non-zero one; unlike the exception
        // branch, this branch logs but sends no mail.
        if (result.getErrorCode() != null && result.getErrorCode() == 0) {
          logger.info("Successfully sent order " + order.getOrderNumber() + " to Channel2Print.");
          orderStatusMap.put(order.getId(), Boolean.TRUE);
        } else {
          logger.error("Failed to send order " + order.getOrderNumber() + " to Channel2Print. Error code: "
              + result.getErrorCode() + ", Error message: " + result.getErrorMessage());
          orderStatusMap.put(order.getId(), Boolean.FALSE);
          success = false;
        }
      } catch (Channel2PrintDistributionException ex) {
        sendEmail("Exception occured when sending order " + order.getOrderNumber() + " to Channel2Print. See error message: "
            + ex.getMessage() + "from server: " + hostname);
        logger.error("Exception occured when sending order " + order.getOrderNumber() + " to Channel2Print.", ex);
        orderStatusMap.put(order.getId(), Boolean.FALSE);
        success = false;
      }
    }

    // set status on orders
    try {
      // The update runs even after distribution failures, and with an empty map if every order was
      // skipped; its own failure is mailed and logged but does not change the response.
      orderService.updateStatusOnOrders(orderStatusMap);
    } catch (EbrevOrderException ex) {
      sendEmail("Error occured when updating status of orders in SharePoint. See error message: " + ex.getMessage() + "from server: " + hostname);
      logger.error("Error occured when updating status of orders in SharePoint", ex);
    }

    // register orders in SAP
    for (int i = 0; i < c2pOrders.size(); i++) {
      Order order = c2pOrders.get(i);
      // Only orders that Channel2Print took now are registered. A SAP failure is
      // mailed and logged and does not affect the response.
      if (Boolean.TRUE.equals(orderStatusMap.get(order.getId()))) {
        try {
          sapService.registerOrder(order);
        } catch (SAPServiceException ex) {
          sendEmail("Error occured when registering order information in SAP. See error message: " 
	      + ex.getMessage() + "from server: " + hostname);
          logger.error("Error occured when registering order information in SAP", ex);
        }
      }
    }
	
	
    

    // The outcome depends only on distribution: if no order was queued, for example because all
    // were "Completed", success stays true and SUCCESS is returned, whatever happened in the
    // status update or registration.
    if (success) {
      // success
      produceResponse.setStatus(ResponseStatus.SUCCESS);
      // The configured base and the booking id are joined without encoding, so base B and booking
      // id 123 give "B?bookingid=123".
      produceResponse.setOrderConfirmationUrl(configurations.getOrderConfirmationPageUrl() + "?bookingid=" + bookingId);
      produceResponse.setUrl(null);
      produceResponse.setUrlText(null);
      return produceResponse;
    } else {
      // complete failure
      produceResponse.setStatus(ResponseStatus.GENERAL_FUNCTIONAL_ERROR);
      produceResponse.setStatusMsg("A technical error has occured in eBrev");
      ProduceTechnicalException exception = new ProduceTechnicalException();
      exception.setProduceTechnicalError(ProduceTechnicalError.FAILURE);
      throw new ProduceTechnicalException_Exception("A technical error has occured in eBrev" + "from server: " + hostname, exception);
    }
  }

  /**
   * Sends the text as a UTF-8 plain-text body with a fixed subject, from and to the configured
   * admin address; a mail failure is only logged, so a notification failure never interrupts
   * produce.
   */
  private void sendEmail(String info) {
    String systemAdminEmail = configurations.getSystemAdminEmail();

    String subject = "Ebrev system error notification";
    String body = info;
    MailBodyContent[] mailBodyContents = {new MailBodyContent(body, "text/plain; charset=\"utf-8\"")};
    String from = systemAdminEmail;
    List<String> toAddresses = new ArrayList<String>();
    toAddresses.add(systemAdminEmail);
    try {
      mailService.sendMailAsync(from, toAddresses, null, null, subject, mailBodyContents, null, null);
    } catch (MailServiceException msExc) {
      logger.error("Failed to send email.", msExc);
    }
  }
}
