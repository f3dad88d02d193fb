/*
 * Serializable price for one destination within a service combination, holding the destination id,
 * the priced combination and its discount. The last two keep the pricing service's own
 * ValuedServiceCombination and Amount types. These are the same types that calculateTotal and
 * calculateDiscount on PvtCommunicatorLocal return, so their results can be stored without
 * conversion.
 */
package se.brarafen.cisp.app.ebrevpvtservice.model.business.response.price;

import java.io.Serializable;

import se.brarafen.pricing.service.ws.ebrev.Amount;
import se.brarafen.pricing.service.ws.ebrev.ValuedServiceCombination;

public class ServiceDestinationPrice implements Serializable {
    private String destinationId;
    /**
     * The priced combination as the pricing service computed it; its discount is held on its own
     * in the field below.
     */
    private ValuedServiceCombination valuedServiceCombination;
    private Amount discount;

    public ServiceDestinationPrice() {
    }

    public ServiceDestinationPrice(String destinationId, ValuedServiceCombination valuedServiceCombination,
                                   Amount discount) {
        this.destinationId = destinationId;
        this.valuedServiceCombination = valuedServiceCombination;
        this.discount = discount;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public void setValuedServiceCombination(ValuedServiceCombination valuedServiceCombination) {
        this.valuedServiceCombination = valuedServiceCombination;
    }

    public ValuedServiceCombination getValuedServiceCombination() {
        return valuedServiceCombination;
    }

    public void setDiscount(Amount discount) {
        this.discount = discount;
    }

    public Amount getDiscount() {
        return discount;
    }
}
