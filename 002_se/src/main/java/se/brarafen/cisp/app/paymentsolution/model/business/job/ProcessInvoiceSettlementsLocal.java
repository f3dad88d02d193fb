package se.brarafen.cisp.app.paymentsolution.model.business.job;

import javax.ejb.Local;

/**
 * 
 * Local interface of the {@code ProcessInvoiceSettlements} functionality.
 * 
 * 
 * @see ProcessInvoiceSettlementsBean
 * 
 * 
 */

@Local
public interface ProcessInvoiceSettlementsLocal extends ProcessInvoiceSettlementsRemote {
}
