/*
 * Serializable holder that pairs a service combination name with its price per destination, as one
 * entry of a ServiceCombinationPriceResponse. The constructor and setters store the given list
 * reference itself, so later changes to that list show through getServiceDestinationPrices.
 */
package se.brarafen.cisp.app.ebrevpvtservice.model.business.response.price;

import java.io.Serializable;
import java.util.List;

public class ServiceCombinationPrice  implements Serializable {
    private String name;
    private List<ServiceDestinationPrice> serviceDestinationPrices;

    public ServiceCombinationPrice() {
    }

    public ServiceCombinationPrice(String name, List<ServiceDestinationPrice> serviceDestinationPrices) {
        this.name = name;
        this.serviceDestinationPrices = serviceDestinationPrices;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ServiceDestinationPrice> getServiceDestinationPrices() {
        return serviceDestinationPrices;
    }

    public void setServiceDestinationPrices(List<ServiceDestinationPrice> serviceDestinationPrices) {
        this.serviceDestinationPrices = serviceDestinationPrices;
    }
}
