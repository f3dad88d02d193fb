/*
 * Price response that carries a list of ServiceCombinationPrice entries on top of the status,
 * message and fault handled by Response. The list is never initialized here, so it stays null
 * until setServiceCombinationPrices is called.
 */
package se.brarafen.cisp.app.ebrevpvtservice.model.business.response.price;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

import se.brarafen.cisp.app.ebrevpvtservice.model.business.response.CompositeFault;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.response.Response;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.response.ResponseStatus;

public class ServiceCombinationPriceResponse extends Response{

    @XmlElement(required=true)
    private List<ServiceCombinationPrice> serviceCombinationPrices;

    public ServiceCombinationPriceResponse() {
        // A new response defaults to SUCCESS with no status message and no fault; error responses
        // go through the three-argument constructor instead.
        this(ResponseStatus.SUCCESS, null, null);
    }

    public ServiceCombinationPriceResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault){
        super(status, statusMsg, compositeFault);
    }

    public List<ServiceCombinationPrice> getServiceCombinationPrices() {
        return serviceCombinationPrices;
    }

    public void setServiceCombinationPrices(List<ServiceCombinationPrice> serviceCombinationPrices) {
        this.serviceCombinationPrices = serviceCombinationPrices;
    }
}
