/*
 * Puts the three SkickaService operations behind a local stateless session bean: registering paid
 * bookings, fetching the batch of ready deliveries, and marking a batch as handled. Each public
 * method reads a logging flag from the configuration service and passes it to a package-private
 * overload. That overload calls the injected communicator, times the call, logs the request and
 * response at DEBUG, checks the answer's shape and sends every Throwable through handleThrowable.
 * handleThrowable turns each failure into a SkickaServiceCommunicatorTechnicalException carrying
 * an error category. A static table maps SkickaService answer status codes to readable text.
 */
package se.brarafen.cisp.app.skickaservicecommunicator.model.business;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.net.ssl.SSLHandshakeException;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.http.HTTPException;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.log4j.Logger;
import org.jboss.ws.core.WSTimeoutException;

import se.brarafen.cisp.app.skickaservicecommunicator.exception.SkickaServiceCommunicatorTechnicalException;
import se.brarafen.pablo.skickaservice.serviceapi.BokningSvarsDataDetalj;
import se.brarafen.pablo.skickaservice.serviceapi.LeveransBatch;
import se.brarafen.pablo.skickaservice.serviceapi.SkickaData;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;

/**
 * SkickaServiceConnector contains the logic for SkickaService Web service calls to registration and status checking of deliveries.
 */
@Stateless
@Local(SkickaServiceConnectorLocal.class)
public class SkickaServiceConnectorBean implements SkickaServiceConnectorLocal
{
    // Constants
    // =========

    // Variables
    // =========
    @EJB
    private ConfigurationServiceRemoteI cs;
    
    /**
     * Performs the actual web service calls; this bean only adds validation, logging and mapping
     * of failures around them.
     */
    @EJB
    private SkickaServiceCommunicatorLocal skickaServiceCommunicator;

    // Static variables
    private static final Logger log = Logger.getLogger(SkickaServiceConnectorBean.class);
    
    /**
     * Filled once in the static block and only read afterwards, so all bean instances share it
     * without writes; keyed by the SVARSTATUS constants inherited from
     * SkickaServiceConnectorLocal.
     */
    private static final Map<Integer, String> mapStatusToString = new HashMap<Integer, String>();
    
    static {
        // For example, status 0 (SVARSTATUS_OK) maps to "OK" and 10 (SVARSTATUS_FELAKTIG_INDATA)
        // maps to the missing-mandatory-fields text.
        mapStatusToString.put(SVARSTATUS_OK, "OK");
        mapStatusToString.put(SVARSTATUS_BEFINTLIGT_ORDERNUMMER, "Ordernummret finns redan registrerat (BEFINTLIGT_ORDERNUMMER)");
        mapStatusToString.put(SVARSTATUS_BEFINTLIGT_BOKNINGID, "Bokningsidet finns redan registrerat(BEFINTLIGT_BOKNINGID)");
        mapStatusToString.put(SVARSTATUS_BEFINTLIGT_TRANSAKTIONID, "Transaktionsidet finns redan registrerat (BEFINTLIGT_TRANSAKTIONID)");
        mapStatusToString.put(SVARSTATUS_DBFEL_I_LEVERANSSTATUS, "Internt fel vid lagring av leveransstatus (DBFEL_I_LEVERANSSTATUS)");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_FORSANDLESEID,"Internt fel vid generering av försändelsedata (FEL_VID_GENERERING_AV_FORSANDLESEID)");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_LOPNUMMER, "Fel vid generering av kollinummer, felet kan bero på ex. felaktig kollinummertyp eller att serien tagit slut(FEL_VID_GENERERING_AV_LOPNUMMER)");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION, "Fel vid skapandet av transaktion (FEL_VID_GENERERING_AV_TRANSAKTION)");
        mapStatusToString.put(SVARSTATUS_FELAKTIG_INDATA, "Någon av de obligatoriskafälten är ej satta (FELAKTIG_INDATA)");
        mapStatusToString.put(SVARSTATUS_OBEHANDLAD, "Om en förändelse inte behandlats (OBEHANDLAD)");
        mapStatusToString.put(SVARSTATUS_SYSTEMFEL, "Ett ej specialiserat fel (SYSTEMFEL)");
        // The codes from 401 to 433 each name a single faulty field in the booking, such as 412
        // for the sender e-mail or 428 for the weight.
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_EPOST, "Felaktig avs epost");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_ADR1, "Felaktig avs adr1");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_ADR2, "Felaktig avs adr2");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_NAMN, "Felaktigt avs namn");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_POSTNR, "Felaktigt avs postnr");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_POSTORT, "Felaktig avs postort");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_BGKONTO, "Felaktigt BG KONTO");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_BOKNINGSID, "Felaktigt bokningid");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_FORSID, "Felaktigt forsid");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_LANDKOD, "Felaktig mott landkod");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_BREDD, "Felaktigt mått bredd");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_DIAMETER, "Felaktigt mått diameter");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_HOJD, "Felaktigt mått höjd");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_LANGD, "Felaktigt mått längd");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_KVITTENS_EPOST, "Felaktig epost mottagarkvittens");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_EPOST, "Felaktig mott epost");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_LAND, "Felaktig mott land");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_NAMN, "Felaktig mott namn");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_ADR1, "Felaktig mott adr1");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_ADR2, "Felaktig mott adr2");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_POSTNR, "Felaktig mott postnr");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_POSTORT, "Felaktig mott postort");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_SMS, "Felaktig mott smsnr");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_ORDERNR, "Felaktig ordernr");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PF_BELOPP, "Felaktigt PF BELOPP");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PF_OCR, "Felaktigt PFOCR");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PG_KONTO, "Felaktigt PGKONTO");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PRODUKTKOD, "Felaktig produktkkod");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PF_REF, "Felaktig PF REF");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_TRANSAKTION_ID, "Felaktigt transaktionsid");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_TTX, "Felaktig TTX");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_VARDEBELOPP, "Felaktigt värdebelopp");
        mapStatusToString.put(SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_VIKT, "Felaktig vikt");
        mapStatusToString.put(SVARSTATUS_PF_BELOPP_FELAKTIGT, "Pf-beloppet är antingen för stort eller för litet");
    }
    
    /**
     * Constructor
     */
    public SkickaServiceConnectorBean() {
    }
    
    // Business logic
    // ==============

    @Override
    public List<BokningSvarsDataDetalj> registerPayedBooking(List<SkickaData> listSkickaData) throws SkickaServiceCommunicatorTechnicalException {
        // Reads the log_collection_details setting on every call and then delegates to the
        // overload that takes the flag explicitly.
        return registerPayedBooking(listSkickaData, logCollectionDetails());
    }
    
    /**
     * This method receives registration info for payed delivery orders
     * and registers these at SkickaService (some type of Pablo service).
     *  
     * Calls SkickaService' operation registreraBetaldLeverans
     * 
     * @param listSkickaData
     * @param logCollDetails If collections should be logged at log level DEBUG
     * @return a List of instances of BokningSvarsDataDetalj
     * @throws SkickaServiceCommunicatorTechnicalException
     */
    List<BokningSvarsDataDetalj> registerPayedBooking(List<SkickaData> listSkickaData, boolean logCollDetails) throws SkickaServiceCommunicatorTechnicalException {
        // Handle input
        if (listSkickaData == null) {
            // A null input is treated like an empty list, so it falls into the shortcut below
            // instead of failing.
            listSkickaData = new ArrayList<SkickaData>(); 
        }
        if (listSkickaData.size() == 0) { 
            // No web service call is made for an empty request; the caller gets a new, empty
            // mutable list.
            return new ArrayList<BokningSvarsDataDetalj>();  // Short cut
        }
        
        // Initiate return variables
        List<BokningSvarsDataDetalj> listBokningSvarsDataDetalj = null;
        
        // This outer try also catches the size-mismatch exception thrown below; handleThrowable
        // then rethrows it unchanged because it already has the target type.
        try {
            // Call webservice
            if (log.isDebugEnabled()) {
                // The guard keeps the whole input list from being turned into a string when DEBUG
                // is off.
                log.debug("Calls 'iSkickaService.registreraBetaldLeverans' with input = '" + Utils.toString(listSkickaData) + "'.");
            }
            // Taken before the call so that the debug log can report the round-trip time.
            long startTime = System.currentTimeMillis();

            try {
                listBokningSvarsDataDetalj = skickaServiceCommunicator.registreraBetaldLeverans(listSkickaData);
            } catch (Throwable thr) {
                log.error("Got uncontrolled throwable when making 'registreraBetaldLeverans' call, with parameter '" + Utils.toString(logCollDetails, listSkickaData) + "', to Skicka Service.", thr);
                // handleThrowable always throws, so the code after this inner catch runs only when
                // the call returned normally.
                handleThrowable(thr);
            }

            if (log.isDebugEnabled()) { 
                long endTime = System.currentTimeMillis();
                // Elapsed milliseconds are shown as seconds; for example, 1250 ms prints as "1.25
                // seconds".
                String msg = "Response from Skicka Service ('skickaServiceCommunicator.registreraBetaldLeverans'): '" + Utils.toString(listBokningSvarsDataDetalj, "se.brarafen", "  ", true, logCollDetails) + "\nResponse time = " + ((endTime - startTime) / 1000.0) + " seconds.";
                log.debug(msg);
            }
            
            if (listBokningSvarsDataDetalj == null) {
                // A null answer becomes an empty list, so a non-empty request then fails the size
                // check: 3 SkickaData against null reports "with 0 instances, but the question
                // contains 3".
                listBokningSvarsDataDetalj = new ArrayList<BokningSvarsDataDetalj>();
            }
       
            // Check that all instances were returned
            if (listSkickaData.size() != listBokningSvarsDataDetalj.size()) {
                // Only the counts are compared, one answer per request item; the pairing of
                // answers to items is not checked here.
                String info = "Received answer (List with BokningSvarsDataDetalj) from Skicka Service ('registreraBetaldLeverans') with " + listBokningSvarsDataDetalj.size() + " instances, but the question contains " + listSkickaData.size() + " instances.";
                log.error(info);
                throw new SkickaServiceCommunicatorTechnicalException(info, SkickaServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
            }
            
        } catch (Throwable thr) {
            // We do this twice; both here and in internal method
            handleThrowable(thr);
        }
        
        // On normal return the list has exactly as many entries as the input.
        return listBokningSvarsDataDetalj;
    }

    @Override
    public LeveransBatch getReadyDeliveries() throws SkickaServiceCommunicatorTechnicalException {
        // Reads the logging flag and delegates to the overload that takes it as an argument.
        return getReadyDeliveries(logCollectionDetails());
    }
    
    /**
     * This method retrieves delivery statuses (that are "ready") from SkickaService (some type of Pablo service). 
     * 
     * Calls SkickaService' operation hamtaKlaraLeveranser
     * 
     * @param logCollDetails If collections should be logged at log level DEBUG
     * @return the retrieved LeveransBatch, never null
     * @throws SkickaServiceCommunicatorTechnicalException
     */
    LeveransBatch getReadyDeliveries(boolean logCollDetails) throws SkickaServiceCommunicatorTechnicalException {
        // Initiate return variable
        LeveransBatch leveransBatch = null;
        
        try {
            // A constant message, so it needs no isDebugEnabled guard.
            log.debug("Calls 'skickaServiceCommunicator.hamtaKlaraLeveranser' with no input.");
            long startTime = System.currentTimeMillis();
            
            try {
                leveransBatch = skickaServiceCommunicator.hamtaKlaraLeveranser();
            } catch (Throwable thr) {
                log.error("Got uncontrolled throwable when making 'hamtaKlaraLeveranser' call, with no parameters.", thr);
                // Throws, so leveransBatch is only used below after a successful call.
                handleThrowable(thr);
            }

            if (log.isDebugEnabled()) { 
                long endTime = System.currentTimeMillis();
                String msg = "Response from Skicka Service ('skickaServiceCommunicator.hamtaKlaraLeveranser'): '" + Utils.toString(leveransBatch, "se.brarafen", "  ", true, logCollDetails) + "\nResponse time = " + ((endTime - startTime) / 1000.0) + " seconds.";
                log.debug(msg);
            }
            
            // Check returned object
            if (leveransBatch == null) {
                // A null batch is reported as a format error, which is what lets the overload
                // promise a non-null result.
                String info = "Received null answer from Skicka Service ('hamtaKlaraLeveranser').";
                log.error(info);
                throw new SkickaServiceCommunicatorTechnicalException(info, SkickaServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
            }
            
        } catch (Throwable thr) {
            // We do this twice; both here and in internal method
            handleThrowable(thr);
        }
        
        // Non-null here, because every null or failing path has thrown.
        return leveransBatch;
    }

    @Override
    public boolean informHandledDeliveries(String batchId, List<String> orderNrsNotProcessed) throws SkickaServiceCommunicatorTechnicalException {
        // Reads the logging flag and delegates to the overload that takes it as an argument.
        return informHandledDeliveries(batchId, orderNrsNotProcessed, logCollectionDetails());
    }
    
    /**
     * This method lets SkickaService (some type of Pablo service) know that the delivery batch (retrieved by the method getReadyDeliveries)
     * has been handled by this client. 
     * 
     * Calls SkickaService' operation klarmarkeraLeveransbatch
     * 
     * @param batchId 
     * @param orderNrsNotProcessed 
     * @param logCollDetails If collections should be logged at log level DEBUG
     * @return the answer from SkickaService
     * @throws SkickaServiceCommunicatorTechnicalException 
     */
    boolean informHandledDeliveries(String batchId, List<String> orderNrsNotProcessed, boolean logCollDetails) throws SkickaServiceCommunicatorTechnicalException {
        // Initiate return variable
        boolean pabloAnswer = false;
        
        try {
            log.debug("Calls 'skickaServiceCommunicator.klarmarkeraLeveransbatch' with batchId = '" + batchId + "'.");
            long startTime = System.currentTimeMillis();
            
            try {
                // batchId and orderNrsNotProcessed are passed on without checks; the batch id is
                // expected to come from a batch returned by getReadyDeliveries.
                pabloAnswer = skickaServiceCommunicator.klarmarkeraLeveransbatch(batchId, orderNrsNotProcessed);
            } catch (Throwable thr) {
                log.error("Got uncontrolled throwable when making 'klarmarkeraLeveransbatch' call, with batchId = '" + batchId + "'.", thr);
                handleThrowable(thr);
            }

            if (log.isDebugEnabled()) { 
                long endTime = System.currentTimeMillis();
                // Only the boolean answer is logged, because nothing else is returned.
                String msg = "Response from Skicka Service ('skickaServiceCommunicator.klarmarkeraLeveransbatch'): '" + pabloAnswer + "\nResponse time = " + ((endTime - startTime) / 1000.0) + " seconds.";
                log.debug(msg);
            }
            
        } catch (Throwable thr) {
            // We do this twice; both here and in internal method
            handleThrowable(thr);
        }
        
        // A false answer from the service is returned as is and is not turned into an exception.
        return pabloAnswer;
    }

    @Override
    public String createTextMessageFromSvarsStatus(int status) {
        // The int is autoboxed for the lookup; a code that is not in the table, such as 999,
        // yields null and then "Unknown status".
        String message = mapStatusToString.get(status);
        if (message == null) {
            message = "Unknown status";
        }

        return message;
    }

    /**
     * Evaluates if collections should be logged at DEBUG level.
     * 
     * @return true or false
     */
    private boolean logCollectionDetails() {
        // Looked up in the "SkickaServiceCommunicator" section of the configuration service under
        // the key log_collection_details, with true passed as the third argument.
        return cs.getBoolean("SkickaServiceCommunicator", "log_collection_details", true);
    }

    /**
     * Creates according exception from thrown throwable and throws it.
     * 
     * @param thr throwable with info about what went wrong 
     * @throws SkickaServiceCommunicatorTechnicalException
     */
    private void handleThrowable(Throwable thr) throws SkickaServiceCommunicatorTechnicalException {
        // Every branch below either rethrows or assigns this variable, so the final throw always
        // has an exception to throw.
        SkickaServiceCommunicatorTechnicalException skickaServiceCommunicatorTechnicalException = null;
        // An exception that is already of the target type is rethrown without being wrapped or
        // logged again, so two nested handleThrowable calls leave it unchanged.
        if (thr instanceof SkickaServiceCommunicatorTechnicalException) {
            // Nothing more to do
            throw (SkickaServiceCommunicatorTechnicalException)thr;
        } else if (thr instanceof WSTimeoutException) {
            // A direct timeout is classified before the keystore check, so a timeout is never
            // reported as an internal error.
            skickaServiceCommunicatorTechnicalException = new SkickaServiceCommunicatorTechnicalException(thr.getMessage(), SkickaServiceCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
        } else {
            // Checked for every other failure type before the exception type is examined. When it
            // returns a message, that message wins over SOAP, HTTP and IO classification.
            String message = se.brarafen.cisp.app.itemnotes.commons.Utils.checkKeystoreOrTruststoreFilesDoesNotExist(cs, "SkickaServiceCommunicator", "skicka_service_keystore_file", "pablokeystore", "skicka_service_truststore_file", "pablotruststore");
            if (message != null) { 
                // For example, a keystore message followed by the original exception message on a
                // new line.
                message += ".\n" + thr.getMessage();
                skickaServiceCommunicatorTechnicalException = new SkickaServiceCommunicatorTechnicalException(message, SkickaServiceCommunicatorTechnicalError.INTERNAL_ERROR);
            } else if (thr instanceof SOAPFaultException) {
                // Must stay ahead of the WebServiceException branch, because in JAX-WS
                // SOAPFaultException is a subclass of WebServiceException.
                skickaServiceCommunicatorTechnicalException = new SkickaServiceCommunicatorTechnicalException(thr.getMessage(), SkickaServiceCommunicatorTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM);
            } else if (thr instanceof WebServiceException) {
                // Failures at the transport level arrive wrapped in a WebServiceException, so the
                // cause is examined to tell them apart.
                Throwable cause = thr.getCause();
                SSLHandshakeException sSLHandshakeException = se.brarafen.cisp.app.itemnotes.commons.Utils.checkIfIncludesSSLHandshakeException(cause);
                // When the helper finds an SSL handshake failure in the cause, the message points
                // at the truststore or keystore files.
                if (sSLHandshakeException != null) { 
                    skickaServiceCommunicatorTechnicalException = new SkickaServiceCommunicatorTechnicalException("The truststore/keystore files used may be invalid. " + sSLHandshakeException.getMessage(), SkickaServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
                } else if (cause != null && cause instanceof WSTimeoutException) {
                    // A timeout wrapped by the web service layer gets the same category as a
                    // direct WSTimeoutException.
                    skickaServiceCommunicatorTechnicalException = new SkickaServiceCommunicatorTechnicalException(thr.getMessage(), SkickaServiceCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
                } else if (thr instanceof HTTPException) {
                    // HTTPException is also a WebServiceException in JAX-WS, so it is only reached
                    // after the SSL and timeout checks on the cause.
                    int status = ((HTTPException)thr).getStatusCode();
                    // Only 500 and 503 count as an internal error of the external system; any
                    // other status, such as 404, is classed as unknown.
                    if (status == 500 || status == 503) {
                        skickaServiceCommunicatorTechnicalException = new SkickaServiceCommunicatorTechnicalException(thr.getMessage(), SkickaServiceCommunicatorTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
                    } else {
                        skickaServiceCommunicatorTechnicalException = new SkickaServiceCommunicatorTechnicalException(thr.getMessage(), SkickaServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
                    }
                } else {
                    // Any other WebServiceException whose cause matched none of the checks above.
                    skickaServiceCommunicatorTechnicalException = new SkickaServiceCommunicatorTechnicalException(thr.getMessage(), SkickaServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
                } 
            } else if (thr instanceof IOException) {
                // An IOException that is not wrapped in a WebServiceException is treated as a
                // connection failure.
                skickaServiceCommunicatorTechnicalException = new SkickaServiceCommunicatorTechnicalException(thr.getMessage(), SkickaServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
            } else {
                // The catch-all, which also covers unchecked exceptions and Errors from the
                // communicator.
                skickaServiceCommunicatorTechnicalException = new SkickaServiceCommunicatorTechnicalException(thr.getMessage(), SkickaServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
            }
        }
        
        // Logged here in addition to the caller's own error log, with the category-bearing
        // exception as the logged throwable.
        log.error("Will throw SkickaServiceCommunicatorTechnicalException", skickaServiceCommunicatorTechnicalException);
        throw skickaServiceCommunicatorTechnicalException;
    }

    @Override
    public String getSkickaServiceAddress() {
        // Delegates straight to the communicator, without the try/catch mapping used by the other
        // operations.
        return skickaServiceCommunicator.getSkickaServiceAddress();
    }
    
}
