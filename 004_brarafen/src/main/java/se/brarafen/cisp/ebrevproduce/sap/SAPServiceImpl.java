/*
 * Sends an order's prices to a SAP delivered-service SOAP endpoint, one request per ArticlePrice.
 * init runs after injection, obtains the port once and binds the endpoint address and credentials
 * from ProduceConfigurationService; registerOrder relies on that port. For each price,
 * registerOrder builds a header and service record from configuration plus the order's customer
 * id. It converts amounts to hundredths, stamps today's date, sends the request and checks the
 * highest severity in the returned log. Any failure leaves the method as a SAPServiceException.
 */
package se.brarafen.cisp.ebrevproduce.sap;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceRef;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import se.brarafen.cisp.ebrevproduce.ebrevorder.EbrevOrderException;
import se.brarafen.cisp.ebrevproduce.ebrevorder.model.ArticlePrice;
import se.brarafen.cisp.ebrevproduce.ebrevorder.model.Order;
import se.brarafen.gdt.i_postenglobal.Log;
import se.brarafen.gdt.i_postenglobal.LogItem;
import se.brarafen.service.produceservice.configuration.ProduceConfigurationService;
import se.brarafen.ws.drbyran.i_portal_ws.DTDeliveredServiceRequest;
import se.brarafen.ws.drbyran.i_portal_ws.DTDeliveredServiceResponse;
import se.brarafen.ws.drbyran.i_portal_ws.SIDeliveredServiceRequestOs;
import se.brarafen.ws.drbyran.i_portal_ws.SrvPDeliveredServiceSIDeliveredServiceRequestOs;

@Stateless
@Local(SAPService.class)
public class SAPServiceImpl implements SAPService {

    private static final Logger logger = Logger.getLogger(SAPServiceImpl.class);

    @EJB
    private ProduceConfigurationService configurations;

    @WebServiceRef(wsdlLocation = "Srv_PDeliveredService_SI_DeliveredService_request_os.wsdl")
    private SrvPDeliveredServiceSIDeliveredServiceRequestOs sapservice;
    private SIDeliveredServiceRequestOs sIDeliveredServiceRequestOs;

    @PostConstruct
    public void init() {
        // The port and its request context are reused by every registerOrder call on this bean
        // instance, so endpoint and credentials are fixed when the instance is created.
        sIDeliveredServiceRequestOs = sapservice.getHTTPPort();
        BindingProvider bindingProvider = (BindingProvider) sIDeliveredServiceRequestOs;
        bindingProvider.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, configurations.getSAPEndpoint());
        bindingProvider.getRequestContext().put(BindingProvider.USERNAME_PROPERTY, configurations.getSAPUsername());
        bindingProvider.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, configurations.getSAPPassword());
    }

    @Override
    public void registerOrder(Order order) throws SAPServiceException {
        try {
            String senderID = configurations.getSAPSenderId();
            String companyCode = configurations.getSAPCompanyCode();
            // Built from the configured rate's float value and rounded to two decimals when set
            // below, so a rate of 25 is sent as 25.00.
            BigDecimal taxRate = new BigDecimal(configurations.getSAPTaxRate().floatValue());
            logger.debug("configurations.getSAPTaxRate(): " + configurations.getSAPTaxRate());
            logger.debug("taxRate: " + taxRate);
            logger.debug("configurations.getSAPCustomerId: " + configurations.getSAPCustomerId());
            String taxCountry = configurations.getSAPTaxCountry();
            String currency = configurations.getSAPCurrency();
            String customerId = order.getCustomerId();
            // A null, empty or whitespace-only customer id stops the call before any request is
            // sent; the EbrevOrderException is caught below and rewrapped as a
            // SAPServiceException.
            if (StringUtils.isBlank(customerId)) {
                throw new EbrevOrderException("Ebrev CustomerID can not be empty. ");
            }

            BigDecimal ORE_MULTIPLY = new BigDecimal("100");

            // Each price is a separate SAP call, made in list order. When one fails, the prices
            // already sent are not resent or undone here, and the rest are not sent. An empty
            // price list sends nothing and returns normally.
            for (ArticlePrice articlePrice : order.getPrices()) {
                DTDeliveredServiceRequest dtDeliveredServiceRequest = new DTDeliveredServiceRequest();
                DTDeliveredServiceRequest.Header header = new DTDeliveredServiceRequest.Header();
                header.setSenderID(senderID);
                dtDeliveredServiceRequest.setHeader(header);

                DTDeliveredServiceRequest.Service service = new DTDeliveredServiceRequest.Service();
                service.setCompanyCode(companyCode);
                service.setTaxRate(taxRate.setScale(2, RoundingMode.HALF_UP));
                service.setTaxCountry(taxCountry);
                service.setCurrency(currency);
                service.setCustomerID(customerId);
                service.setDeliveryID(articlePrice.getDeliveryId());
                service.setArticleID(articlePrice.getItemNo());
                // Amounts go out in hundredths as whole numbers, and longValue drops any fraction
                // left after scaling: 12.345 becomes 1234.5 and then 1234.
                long amountNoTax = articlePrice.getPrice().multiply(ORE_MULTIPLY).longValue();
                service.setAmountNoTax(amountNoTax);
                logger.debug("articlePrice.getPrice(): " + amountNoTax);

                long priceVat = articlePrice.getPriceVat().multiply(ORE_MULTIPLY).longValue();
                service.setTotalAmount(priceVat);
                logger.debug("articlePrice.getPriceVat(): " + priceVat);

                // Tax is derived from the two scaled values, not read: a price of 10.00 and a
                // price with VAT of 12.50 give 1000, 1250 and a tax amount of 250.
                long taxAmount = service.getTotalAmount() - service.getAmountNoTax();
                service.setTaxAmount(taxAmount);
                logger.debug("TaxAmount: " + taxAmount);

                // DatatypeFactory.newInstance can throw DatatypeConfigurationException, handled by
                // its own catch below. Only year, month and day are set, so the date carries no
                // time or timezone.
                DatatypeFactory dtf = DatatypeFactory.newInstance();
                XMLGregorianCalendar xgc = dtf.newXMLGregorianCalendar();
                Calendar cal = Calendar.getInstance();
                xgc.setYear(cal.get(Calendar.YEAR));
                xgc.setDay(cal.get(Calendar.DAY_OF_MONTH));
                // Calendar months run 0 to 11 and XML months run 1 to 12: March is 2 here and is
                // sent as 3.
                xgc.setMonth(cal.get(Calendar.MONTH) + 1); // Zero based
                service.setDateCommitted(xgc);

                dtDeliveredServiceRequest.setService(service);
                DTDeliveredServiceResponse dTDeliveredServiceResponse = sIDeliveredServiceRequestOs.siDeliveredServiceRequestOs(dtDeliveredServiceRequest);
                // The response log is written to the debug log. An error or fatal severity (3 or 4)
                // means SAP did not take the price; it ends the loop and reaches the caller.
                Log log = dTDeliveredServiceResponse.getLog();
                // A null or empty item list just skips the per-item logging; the severity check
                // below still runs.
                if (log.getItem() != null && !log.getItem().isEmpty()) {
                    for (LogItem logItem : log.getItem()) {
                        logger.debug("LogItem getNote: " + logItem.getNote());
                        logger.debug("LogItem getSeverityCode: " + logItem.getSeverityCode());
                        logger.debug("LogItem getTypeID: " + logItem.getTypeID());
                    }
                }
                logger.debug("log getBusinessDocumentProcessingResultCode: " + log.getBusinessDocumentProcessingResultCode());
                logger.debug("log getMaximumLogItemSeverityCode: " + log.getMaximumLogItemSeverityCode());
                if ("3".equals(log.getMaximumLogItemSeverityCode()) || "4".equals(log.getMaximumLogItemSeverityCode())) {
                    throw new SAPServiceException("SAP answered severity " + log.getMaximumLogItemSeverityCode() + " for delivery '"
                            + articlePrice.getDeliveryId() + "' of order '" + order.getOrderNumber() + "'");
                }
            }
        } catch (DatatypeConfigurationException ex) {
            throw new SAPServiceException("Error when setting dateCommitted", ex);
        } catch (Exception ex) {
            throw new SAPServiceException("Error when sending order information to SAP", ex);
        }
    }

}
