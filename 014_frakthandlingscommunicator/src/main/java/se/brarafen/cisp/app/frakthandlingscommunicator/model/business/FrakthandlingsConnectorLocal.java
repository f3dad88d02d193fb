/*
 * Local EJB contract for fetching a booking's freight-handling PDF, turning service status codes
 * into text, and exposing the service address, along with the status codes the service returns.
 */
package se.brarafen.cisp.app.frakthandlingscommunicator.model.business;

import se.brarafen.cisp.app.frakthandlingscommunicator.exception.FrakthandlingsCommunicatorTechnicalException;
import se.brarafen.cisp.app.frakthandlingscommunicator.model.business.response.GetItemNotesPDFResponse;

//******************************************************************************
/**
 * The interface to the EJB used to access the pablo Frakthandling endpoint.
 *
 */
public interface FrakthandlingsConnectorLocal
{
   /**
    * Compared with the status of the service answer; only OK (0) leads to the attachment being
    * read.
    */
   public static final int OK          = 0;
   public static final int INGEN_TRAFF = 2;
   public static final int INTERNT_FEL = 1;

   public GetItemNotesPDFResponse getItemNotesPDF(String p_bookingId)
   throws FrakthandlingsCommunicatorTechnicalException;
   
   /**
    * Returns "Unknown status" for codes other than the three constants.
    */
   public String createTextMessageFromSvarsStatus(int p_status);
   
   public String getFrakthandlingsServiceAddress();
}
/******************************************************************************/
