/*
 * Fetches a freight-handling PDF for a booking id from an external SOAP service and wraps the
 * result for callers. The public getItemNotesPDF registers an attachment handler on the
 * communicator's binding provider and clears attachments before and after the call. It then
 * delegates to the package-level overload, which calls genereraFrakthandling, checks the returned
 * status, and reads exactly one attachment as bytes. Any throwable on that path is funnelled
 * through handleThrowable, which always throws a FrakthandlingsCommunicatorTechnicalException
 * whose error category depends on the failure type. A static map turns the interface's status
 * codes into readable text.
 */
package se.brarafen.cisp.app.frakthandlingscommunicator.model.business;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.activation.DataHandler;
import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.net.ssl.SSLHandshakeException;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.http.HTTPException;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.log4j.Logger;
import org.jboss.ws.core.WSTimeoutException;

import se.brarafen.cisp.app.frakthandlingscommunicator.exception.FrakthandlingsCommunicatorTechnicalException;
import se.brarafen.cisp.app.frakthandlingscommunicator.model.business.response.GetItemNotesPDFResponse;
import se.brarafen.pablo.frakthandlingutskriftservice.FrakthandlingUtskriftSvarData;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;
import se.brarafen.utils.attachment.AttachmentHandler;
import se.brarafen.utils.http.SOAPUtils;

//******************************************************************************
/**
 * The EJB used to access the pablo Frakthandling endpoint.
 *
 */
@Stateless
@Local(FrakthandlingsConnectorLocal.class)
public class FrakthandlingsConnectorBean implements FrakthandlingsConnectorLocal
{
   /**
    * Configuration service; it supplies the logging flag and the keystore and truststore settings
    * checked in handleThrowable.
    */
   @EJB private ConfigurationServiceRemoteI cs;
   /**
    * Communicator that owns the binding provider and performs the actual genereraFrakthandling
    * call; attachments are read back through its binding provider.
    */
   @EJB private FrakthandlingsCommunicatorLocal frakthandlingsCommunicator;
   
   private static final Logger log = Logger.getLogger(FrakthandlingsConnectorBean.class);

   private AttachmentHandler attachmentHandler  =  null;
   /**
    * Keys are the status constants inherited from FrakthandlingsConnectorLocal (OK 0, INTERNT_FEL
    * 1, INGEN_TRAFF 2); filled once when the class is loaded.
    */
   private static final Map<Integer, String> mapStatusToString;
   static
   {
      mapStatusToString = new HashMap<Integer, String>();
      mapStatusToString.put(OK, "OK");
      mapStatusToString.put(INGEN_TRAFF, "ingen träff, det givna id kunde inte hittas (INGEN_TRAFF)");
      mapStatusToString.put(INTERNT_FEL, "internt fel vid generering av frakthandling (INTERNT_FEL)");
   }
   
   //***************************************************************************
   @PostConstruct
   public void initialize()
   {
      // Any RuntimeException is logged and rethrown, so the container still sees the construction
      // failure instead of getting a bean with a null attachmentHandler.
      try
      {
         log.debug("Enters 'initialize'.");
         long startTime = System.currentTimeMillis();

         attachmentHandler  =  new AttachmentHandler();

         if (log.isDebugEnabled())
         {
            long endTime = System.currentTimeMillis();
            log.debug("Time for 'initialize' = " + (endTime - startTime)/1000.0 + " seconds.");
         }
      }
      catch (RuntimeException rtExc)
      {
         log.error("Failed to initialize.", rtExc);
         throw rtExc;
      }
   }

   //***************************************************************************
   /**
    * Calls the pablo Frakthandling service to get the frakthandling for the
    * given booking id.  The response of the pablo service is converted
    * to the attachment byte sequence specified in this response.
    * 
    * @param p_bookingId The booking id.
    * @return GetItemNotesResponse containg the attachment as a byte sequence.
    * 
    * @throws FrakthandlingsCommunicatorTechnicalException
    */
   @Override
   public GetItemNotesPDFResponse getItemNotesPDF(String p_bookingId)
   throws FrakthandlingsCommunicatorTechnicalException
   {
      // The same communicator's binding provider is fetched again when attachments are read, so
      // the handler is attached to the provider the response arrives on.
      BindingProvider bindingProvider  =  frakthandlingsCommunicator.getBindingProvider();

      SOAPUtils.addHandlerToChain(bindingProvider, attachmentHandler);
      // Clearing before the call keeps attachments left from an earlier request on this provider
      // from being read as this response's attachment.
      clearAllAttachments(bindingProvider);
      // The logging flag is read from configuration on every request rather than cached in the
      // bean.
      try
      {
         // Make SOAP call to pablo frakthandling.
         return getItemNotesPDF(p_bookingId, logCollectionDetails());
      }
      finally
      {
         // Runs on both the normal return and the exception path, so no attachment stays on the
         // provider after the request.
         clearAllAttachments(bindingProvider);
      }
   }

   //***************************************************************************
   /**
    * Clears all attachments.
    * @param p_bindingProvider The binding provider.
    */
   private static void clearAllAttachments(BindingProvider p_bindingProvider)
   {
      // Every throwable from the cleanup is swallowed, so clearing can never replace the result or
      // the technical exception of the actual call.
      try
      {
         AttachmentHandler.clearAllAttachments(p_bindingProvider);
      }
      catch (Throwable thr) { /* Ignore */ }
   }

   //***************************************************************************
   /**
    * Calls the pablo Frakthandling service to get the frakthandling for the
    * given booking id.  The response of the pablo service is converted
    * to the attachment byte sequence specified in this response.
    * @param p_bookingId The booking id.
    * @param p_logCollDetails true if the collection details of the response
    *                         shall be logged, false otherwise.
    * @return GetItemNotesResponse containg the attachment as a byte sequence.
    * 
    * @throws FrakthandlingsCommunicatorTechnicalException
    */
   GetItemNotesPDFResponse getItemNotesPDF(String p_bookingId, boolean p_logCollDetails)
   throws FrakthandlingsCommunicatorTechnicalException
   {
      // Each branch of the try below either assigns this or throws, so the value returned at the
      // end is the one set by the branch that ran.
      GetItemNotesPDFResponse getItemNotesPDFResponse  =  null;

      try
      {
         // Starts as null because the call below may fail; a failed call leaves via
         // handleThrowable, and a null answer from a successful call is handled further down.
         FrakthandlingUtskriftSvarData frakthandlingUtskriftSvarData  =  null;
         log.debug("Calls 'frakthandlingsCommunicator.genereraFrakthandling' " +
                   "with input = '" + p_bookingId + "'.");
         long startTime = System.currentTimeMillis();

         try
         {
            frakthandlingUtskriftSvarData = frakthandlingsCommunicator.genereraFrakthandling(p_bookingId);
         }
         catch (Throwable thr)
         {
            log.error("Got uncontrolled throwable when making 'genereraFrakthandling' call, " +
                      "with parameter '" + p_bookingId + "', to Frakthandlings Service.",
                      thr);
            // handleThrowable always throws; the converted exception then reaches the outer catch,
            // whose second handleThrowable call rethrows it unchanged because it is already a
            // FrakthandlingsCommunicatorTechnicalException.
            handleThrowable(thr);
         }
         if (log.isDebugEnabled())
         {
            long endTime = System.currentTimeMillis();
            String msg = "Response from Frakthandlings Service " +
                         "('frakthandlingsCommunicator.genereraFrakthandling'): " +
                         "'" + Utils.toString(frakthandlingUtskriftSvarData,
                                              "se.brarafen", "  ",
                                              true, p_logCollDetails) +
                         "\nResponse time = " + (endTime - startTime)/1000.0 +
                         " seconds.";
            log.debug(msg);
         }
         // A null answer becomes ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM; the thrown exception passes
         // through the outer catch without being rewrapped.
         if (frakthandlingUtskriftSvarData == null)
         {
            String info = "Received null answer from Frakthandlings Service ('genereraFrakthandling').";
            log.error(info);
            throw new FrakthandlingsCommunicatorTechnicalException(info,
                                   FrakthandlingsCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM); 
         }

         int status = frakthandlingUtskriftSvarData.getStatus();
         // Only status 0 leads to reading an attachment; for example status 2 (INGEN_TRAFF)
         // returns a response carrying just the code 2, and the caller can turn it into text with
         // createTextMessageFromSvarsStatus.
         if (status != OK)
         {
            // Something was not OK, the status is passed on in the response.
            getItemNotesPDFResponse = new GetItemNotesPDFResponse(status);
         }
         else
         {
            DataHandler[] dataHandlers = AttachmentHandler.getAttachmentsFromResponse(frakthandlingsCommunicator.getBindingProvider());
            log.debug("Received attachments:");
            // A missing or empty attachment array produces an error-message response, not an
            // exception.
            if ((dataHandlers == null) || (dataHandlers.length == 0))
            {
               String errorMessage = "Received no attachment when calling " +
                                     "frakthandlingsCommunicator.genereraFrakthandling " +
                                     "with input = '" + p_bookingId + "'.";
               getItemNotesPDFResponse = new GetItemNotesPDFResponse(errorMessage);
            }
            else
            {
               // For example, three attachments yield the message "Received several attachments
               // (3) ..." and no bytes are returned.
               if (dataHandlers.length != 1)
               {
                  // Only one attachment is expected.
                  String errorMessage = "Received several attachments (" +
                                        dataHandlers.length + ") when " +
                                        "calling frakthandlingsCommunicator.genereraFrakthandling " +
                                        "with input = '" + p_bookingId + "'.";
                  getItemNotesPDFResponse = new GetItemNotesPDFResponse(errorMessage);
               }
               else
               {
                  // We received exactly one attachment.
                  // Extract the data from the attachment.
                  DataHandler dataHandler = dataHandlers[0];
                  Object content = dataHandler.getContent();
                  if (log.isDebugEnabled())
                  {
                     log.debug("Attachment content: '" + content + "'\n, class = '" + content.getClass() + "'.");
                     log.debug("Attachment content type: '" + dataHandler.getContentType() + "'.");
                     log.debug("Attachment data handler: '" + dataHandler + "'.");
                     log.debug("Attachment data handler name: '" + dataHandler.getName() + "'.");
                  }
                  // An IOException from here or while reading the bytes goes to the outer catch,
                  // where handleThrowable maps it to
                  // FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM unless the keystore or
                  // truststore check returns a message first.
                  InputStream inputStream = dataHandler.getInputStream();
                  if (log.isDebugEnabled())
                  {
                     log.debug("Attachment inputStream: '" + inputStream + "'.");
                  }
                  // Get bytes from input stream.
                  byte[] attachBytes = Utils.getBytesFromInputStream(inputStream);
                  // A zero-length attachment is logged as an error and reported as a message
                  // response.
                  if ((attachBytes == null) || (attachBytes.length == 0))
                  {
                     // Received empty attachment.
                     String msg = "Received empty attachment when calling " +
                                  "frakthandlingsCommunicator.genereraFrakthandling " +
                                  "with input = '" + p_bookingId + "'.";
                     log.error(msg);
                     getItemNotesPDFResponse = new GetItemNotesPDFResponse(msg);
                  }
                  else
                  {
                     // Return the bytes of the attachment.
                     getItemNotesPDFResponse = new GetItemNotesPDFResponse(attachBytes);
                  }
               }
            }
         }
      }
      catch (Throwable thr)
      {
         // Also catches the exceptions thrown from inside the try itself, so every failure on this
         // path leaves as a FrakthandlingsCommunicatorTechnicalException.
         handleThrowable(thr);
      }

      return getItemNotesPDFResponse;
   }

   //***************************************************************************
   /* (non-Javadoc)
    * @see se.brarafen.cisp.app.frakthandlingscommunicator.model.business.FrakthandlingsConnectorLocal#createTextMessageFromSvarsStatus(int)
    */
   @Override
   public String createTextMessageFromSvarsStatus(int p_status)
   {
      // The int is autoboxed to an Integer key; for example 1 gives the INTERNT_FEL text and 7
      // gives no entry, so "Unknown status" is returned.
      String message = mapStatusToString.get(p_status);
      if (message == null)
      {
         message = "Unknown status";
      }
      
      return message;
   }

   //***************************************************************************
   private boolean logCollectionDetails()
   {
      // Looks up the log_collection_details key in the FrakthandlingsCommunicator section of the
      // configuration service; the result is passed as the last argument of Utils.toString when
      // the response is logged.
      return cs.getBoolean("FrakthandlingsCommunicator", "log_collection_details", true);
   }

   //***************************************************************************
   /**
    * Converts the incoming throwable to an appropriate 
    * FrakthandlingsCommunicatorTechnicalException and throws it.
    * @param p_thr The throwable to be converted.
    * @throws FrakthandlingsCommunicatorTechnicalException
    */
   private void handleThrowable(Throwable p_thr)
   throws FrakthandlingsCommunicatorTechnicalException
   {
      FrakthandlingsCommunicatorTechnicalException frakthandlingsCommunicatorTechnicalException  =  null;

      // An exception that is already of the target type is rethrown as it is, which stops double
      // wrapping when this method is called twice on the same failure.
      if (p_thr instanceof FrakthandlingsCommunicatorTechnicalException)
      {
         throw (FrakthandlingsCommunicatorTechnicalException) p_thr;
      }
      else if (p_thr instanceof WSTimeoutException)
      {
         // Only a WSTimeoutException thrown directly is handled here; one wrapped as the cause of
         // a WebServiceException is handled in that branch below.
         frakthandlingsCommunicatorTechnicalException = 
            new FrakthandlingsCommunicatorTechnicalException(p_thr.getMessage(),
                FrakthandlingsCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
      }
      else
      {
         // Check if the truststore or keystore files can be missing.
         String message = se.brarafen.cisp.app.itemnotes.commons.Utils.checkKeystoreOrTruststoreFilesDoesNotExist(cs,
                             "FrakthandlingsCommunicator",
                             "frakthandlings_service_keystore_file",
                             "pablokeystore",
                             "frakthandlings_service_truststore_file",
                             "pablotruststore");
         // A non-null message from the keystore and truststore check overrides every later type
         // check, so even a SOAP fault becomes INTERNAL_ERROR if those files are reported missing;
         // the original message is appended after it.
         if (message != null)
         {
            message += ".\n" + p_thr.getMessage();
            frakthandlingsCommunicatorTechnicalException = 
               new FrakthandlingsCommunicatorTechnicalException(message,
                   FrakthandlingsCommunicatorTechnicalError.INTERNAL_ERROR);            
         }
         else if (p_thr instanceof SOAPFaultException)
         {
            // In JAX-WS, SOAPFaultException is a subclass of WebServiceException, so this branch
            // has to come before the general WebServiceException test.
            frakthandlingsCommunicatorTechnicalException = 
                  new FrakthandlingsCommunicatorTechnicalException(p_thr.getMessage(),
                      FrakthandlingsCommunicatorTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM);
         }
         else if (p_thr instanceof WebServiceException)
         {
            // Check if the cause is an SSL handshake failure or a timeout.
            Throwable cause = p_thr.getCause();
            // The SSL check runs on the cause before the timeout check, so an SSL handshake
            // failure in the cause is reported as a connection failure.
            SSLHandshakeException sSLHandshakeException = se.brarafen.cisp.app.itemnotes.commons.Utils.checkIfIncludesSSLHandshakeException(cause);
            if (sSLHandshakeException != null)
            {
               frakthandlingsCommunicatorTechnicalException = 
                  new FrakthandlingsCommunicatorTechnicalException(
                        "The truststore/keystore files used may be invalid. " +
                        sSLHandshakeException.getMessage(),
                        FrakthandlingsCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
            }
            else if ((cause != null) && (cause instanceof WSTimeoutException))
            {
               frakthandlingsCommunicatorTechnicalException = 
                  new FrakthandlingsCommunicatorTechnicalException(p_thr.getMessage(),
                       FrakthandlingsCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
            }
            else if (p_thr instanceof HTTPException)
            {
               // HTTPException is also a WebServiceException subclass, so it is reached only
               // inside this branch; for example 503 maps to EXTERNAL_SYSTEM_INTERNAL_ERROR and
               // 404 maps to UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM.
               int status  =  ((HTTPException) p_thr).getStatusCode();
               // 500 Internal Server Error, 503 Service Unavailable
               if ((status == 500) ||
                   (status == 503))
               {
                  frakthandlingsCommunicatorTechnicalException = 
                     new FrakthandlingsCommunicatorTechnicalException(p_thr.getMessage(),
                          FrakthandlingsCommunicatorTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
               }
               else
               {
                  frakthandlingsCommunicatorTechnicalException = 
                     new FrakthandlingsCommunicatorTechnicalException(p_thr.getMessage(),
                           FrakthandlingsCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
               }
            }
            else
            {
               frakthandlingsCommunicatorTechnicalException = 
                  new FrakthandlingsCommunicatorTechnicalException(p_thr.getMessage(),
                      FrakthandlingsCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
               
            }
         }
         else if (p_thr instanceof IOException)
         {
            frakthandlingsCommunicatorTechnicalException = 
                  new FrakthandlingsCommunicatorTechnicalException(p_thr.getMessage(),
                      FrakthandlingsCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
         }
         else
         {
            frakthandlingsCommunicatorTechnicalException = 
               new FrakthandlingsCommunicatorTechnicalException(p_thr.getMessage(),
                   FrakthandlingsCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
         }
      }
      // Every branch above either throws directly or assigns the exception, so a non-null
      // exception is logged and thrown here.
      log.error("Will throw FrakthandlingsCommunicatorTechnicalException",
                frakthandlingsCommunicatorTechnicalException);
      throw frakthandlingsCommunicatorTechnicalException;
   }

   //***************************************************************************
   @Override
   public String getFrakthandlingsServiceAddress()
   {
      // Delegates directly to the communicator, which holds the endpoint address.
      return frakthandlingsCommunicator.getFrakthandlingsServiceAddress();
   }

}
/******************************************************************************/
