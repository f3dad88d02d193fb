/*
 * Declares the single operation that reports an order's prices to SAP.
 */
package se.brarafen.cisp.ebrevproduce.sap;

import se.brarafen.cisp.ebrevproduce.ebrevorder.model.Order;

public interface SAPService {

    public void registerOrder(Order order) throws SAPServiceException;

}
