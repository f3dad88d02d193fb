/*
 * Sends a document to a distribution web service through a JAX-WS port. After injection, init
 * binds the port to the endpoint and credentials from the configuration service. Each distribute
 * call on the bean instance then reuses that port, wrapping the order and address strings in
 * request objects and returning the call's two out-parameters as a result. A failure of the call
 * itself becomes Channel2PrintDistributionException, while errors the service reports come back
 * inside the result.
 */
package se.brarafen.cisp.ebrevproduce.channel2print;

import com.adobe.idp.services.PostenC2PDistributeDistribute;
import com.adobe.idp.services.PostenC2PDistributeDistributeService;
import com.adobe.idp.services.XML;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Holder;
import javax.xml.ws.WebServiceRef;

import org.apache.log4j.Logger;

import se.brarafen.service.produceservice.configuration.ProduceConfigurationService;

/**
 * The Class Channel2PrintDistributionServiceImpl.
 *
 * 
 */

@Stateless
@Local(Channel2PrintDistributionService.class)
public class Channel2PrintDistributionServiceImpl implements Channel2PrintDistributionService {


    private static final Logger logger = Logger.getLogger(Channel2PrintDistributionServiceImpl.class);

    @WebServiceRef(wsdlLocation = "c2p.wsdl")
    private PostenC2PDistributeDistributeService postenC2PDistributeDistributeService;

    /**
     * Port created once per bean instance in init and shared by every later distribute call on
     * that instance; it stays null until init has run.
     */
    private PostenC2PDistributeDistribute postenC2PDistributeDistribute;
    
    @EJB
    private ProduceConfigurationService configurationService;

    /**
     * Init for channel2print service.
     */
    @PostConstruct
    public void init() {
        // @PostConstruct runs after injection, so both injected fields are set here; the cast
        // below works because JAX-WS ports implement BindingProvider.
        postenC2PDistributeDistribute = postenC2PDistributeDistributeService.getDistribute();

        BindingProvider bindingProvider = (BindingProvider) postenC2PDistributeDistribute;
        // Replaces the endpoint address taken from the WSDL and sets HTTP authentication
        // credentials for every request sent through this port.
        bindingProvider.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
                configurationService.getChannel2PrintEndpointUrl());
        bindingProvider.getRequestContext().put(BindingProvider.USERNAME_PROPERTY,
                configurationService.getChannel2PrintUsername());
        bindingProvider.getRequestContext().put(BindingProvider.PASSWORD_PROPERTY,
                configurationService.getChannel2PrintPassword());

        logger.debug("configurations.getChannel2PrintEndpointUrl: " + configurationService.getChannel2PrintEndpointUrl());
        logger.debug("configurations.getChannel2PrintUsername: " + configurationService.getChannel2PrintUsername());
        // The password is masked in the log, unlike the endpoint and username.
        logger.debug("configurations.getChannel2PrintPassword: ********");

    }

    /**
     * Performs the distribution on the request passed in.
     *
     * @param documentId the document id
     * @param destination the destination
     * @param order the order XML
     * @param address the address XML
     * @throws Channel2PrintDistributionException the channel2 print exception
     */

    @Override
    public Channel2PrintDistributionResult distribute(String documentId, String destination, String order,
            String address) throws Channel2PrintDistributionException {
        
        XML port2orderXML = new XML();
        port2orderXML.setDocument(order);

        XML port3addressXML = new XML();
        port3addressXML.setDocument(address);

        // Out-parameters filled by the call; each value stays null if the service does not set it.
        Holder<Integer> errorCode = new Holder<>();
        Holder<String> errorText = new Holder<>();

        try {
            // Argument order differs from this method's: destination is passed before documentId.
            postenC2PDistributeDistribute.invoke(destination, documentId, port2orderXML, port3addressXML, errorCode,
                    errorText);        
        } catch (Exception ex){
          throw new Channel2PrintDistributionException("Exception occured in Channel2Print", ex);
        }
        // Errors reported by the service arrive here as a code and text, not as an exception, so
        // callers must inspect the result.
        return new Channel2PrintDistributionResult(errorCode.value, errorText.value);
        
    }

}
