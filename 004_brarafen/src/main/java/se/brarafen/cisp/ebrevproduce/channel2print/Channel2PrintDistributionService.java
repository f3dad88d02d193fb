/*
 * Declares the single call that sends a document with its order and address XML for distribution.
 */
package se.brarafen.cisp.ebrevproduce.channel2print;

public interface Channel2PrintDistributionService {
    Channel2PrintDistributionResult distribute(String documentId, String destination,
            String order, String address)
            throws Channel2PrintDistributionException;
}
