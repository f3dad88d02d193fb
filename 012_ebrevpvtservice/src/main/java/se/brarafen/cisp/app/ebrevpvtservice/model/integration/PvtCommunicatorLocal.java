/*
 * Local business view of the pricing service communicator, implemented by PvtCommunicatorBean.
 */
package se.brarafen.cisp.app.ebrevpvtservice.model.integration;

import java.util.List;

import se.brarafen.cisp.app.ebrevpvtservice.api.Destination;
import se.brarafen.cisp.app.ebrevpvtservice.exception.PvtServiceException;
import se.brarafen.pricing.service.ws.ebrev.Amount;
import se.brarafen.pricing.service.ws.ebrev.BulkMailQuery;
import se.brarafen.pricing.service.ws.ebrev.ValuedServiceCombination;

public interface PvtCommunicatorLocal
{
	/**
	 * Calculate price for a number of collections.
	 */
	public ValuedServiceCombination calculateTotal(BulkMailQuery bmq) throws PvtServiceException;

    /**
     * Returns the discount the pricing service computes for an already priced combination, such as
     * one from calculateTotal.
     */
    public Amount calculateDiscount(ValuedServiceCombination vsc) throws PvtServiceException;

    /**
     * Destinations offered by the pricing service, in the API's Destination type.
     */
    public List<Destination> getAvailableDestinations() throws PvtServiceException;

}
