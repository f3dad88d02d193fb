package se.brarafen.cisp.app.paymentsolution.model.business.job;

import javax.ejb.Local;

/**
 * The local interface for the job method processPaidTransactions.
 * 
 */
@Local
public interface ProcessPaidTransactionsLocal {

  /**
   * Marks transactions reported as paid as PAID, sorts them by batch, creates
   * the sap file and sends it to the TFS ftp server, based on what is
   * configured in the dynamic configuration system. This method also
   * increments the SAP file index.
   */
  void processPaidTransactions();
}
