/*
 * JAX-WS client that fixes its service description location once, at class load, and hands out
 * typed proxies for the service's one endpoint port. The static block builds the location, the
 * no-argument constructor passes it with a fixed service name to the Service base class, and the
 * other constructor lets callers supply both.
 */
package se.brarafen.cisp.app.paymentsolution.model.ws;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * JAX-WS client for the PaymentService web service.
 */
@WebServiceClient(name = "PaymentService", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/", wsdlLocation = "file:/opt/posten/piik/cm-workareas/210podo/2011-Source_code/trunk/ProjectsFromTrunk/DirectMarketing/DirectMarketingCampaign/payment-soapclient/src/main/config/PaymentService.wsdl")
public class PaymentService extends Service {

    private final static URL PAYMENTSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(PaymentService.class
            .getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            // The spec below is an absolute file URL, so it replaces this base rather than being
            // resolved against it.
            baseUrl = PaymentService.class.getResource(".");
            url = new URL(
                    baseUrl,
                    "file:/opt/posten/piik/cm-workareas/210podo/2011-Source_code/trunk/ProjectsFromTrunk/DirectMarketing/DirectMarketingCampaign/payment-soapclient/src/main/config/PaymentService.wsdl");
        } catch (MalformedURLException e) {
            // On failure url stays null, so the no-argument constructor hands Service a null
            // location.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/opt/posten/piik/cm-workareas/210podo/2011-Source_code/trunk/ProjectsFromTrunk/DirectMarketing/DirectMarketingCampaign/payment-soapclient/src/main/config/PaymentService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Assigned once, outside the try, so the final field is set on both paths.
        PAYMENTSERVICE_WSDL_LOCATION = url;
    }

    public PaymentService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public PaymentService() {
        super(PAYMENTSERVICE_WSDL_LOCATION,
                new QName("http://ws.model.paymentsolution.app.cisp.brarafen.se/",
                        "PaymentService"));
    }

    /**
     * @return returns PaymentServiceEndpoint
     */
    @WebEndpoint(name = "PaymentServiceEndpointPort")
    public PaymentServiceEndpoint getPaymentServiceEndpointPort() {
        // The port name must match one declared in the service description.
        return super
                .getPort(
                        new QName(
                                "http://ws.model.paymentsolution.app.cisp.brarafen.se/",
                                "PaymentServiceEndpointPort"),
                        PaymentServiceEndpoint.class);
    }

}
