package se.brarafen.cisp.app.paymentsolution.model.business.job;

import javax.ejb.Remote;

/**
 * 
 * Remote interface of the {@code ProcessInvoiceSettlements} functionality.
 * 
 * 
 * @see ProcessInvoiceSettlementsBean
 * 
 * 
 */

@Remote
public interface ProcessInvoiceSettlementsRemote {

    /**
     * Check if there is any new invoice settlement information available and in
     * that case load it to the Payment DB.
     * 
     * @return {@code true} if information was loaded OR if there was no
     *         information to load, {@code false} if an error occurred.
     * 
     */
    boolean getLatestInvoiceSettlementsAndLoadDb();

}
