/*
 * Declares loading one Order by an identifier and writing a per-order success flag back as a
 * status.
 */
package se.brarafen.cisp.ebrevproduce.ebrevorder;

import java.util.Map;

import se.brarafen.cisp.ebrevproduce.ebrevorder.model.Order;

public interface EbrevOrderService {
    Order getOrderById(String orderId) throws EbrevOrderException;
    
    void updateStatusOnOrders(Map<String, Boolean> result) throws EbrevOrderException;
}
