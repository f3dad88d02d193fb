package se.brarafen.cisp.app.skickaservicecommunicator.model.business;

import java.util.List;

import se.brarafen.cisp.app.skickaservicecommunicator.exception.SkickaServiceCommunicatorTechnicalException;
import se.brarafen.pablo.skickaservice.serviceapi.BokningSvarsDataDetalj;
import se.brarafen.pablo.skickaservice.serviceapi.LeveransBatch;
import se.brarafen.pablo.skickaservice.serviceapi.SkickaData;

/**
 * Interface to the SkickaService connector.
 */
public interface SkickaServiceConnectorLocal {
    // Constants
    // =========
    // - status constants returned by SkickaService
    public static final int SVARSTATUS_OK = 0;
    /**
     * Values as returned by SkickaService. Each status needs a text in the bean's map, keyed by
     * value, or createTextMessageFromSvarsStatus returns "Unknown status". The values must
     * therefore stay distinct.
     */
    public static final int SVARSTATUS_BEFINTLIGT_ORDERNUMMER = 100; // ordernumret finns redan registrerat
    public static final int SVARSTATUS_BEFINTLIGT_BOKNINGID = 101; // bokningsidet finns redan registrerat
    public static final int SVARSTATUS_BEFINTLIGT_TRANSAKTIONID = 102; // transaktionsidet finns redan registrerat
    /**
     * The codes fall into groups: 1xx already registered, 2xx generation errors, 300 a storage
     * error and 400 a failed transaction. The values 401 to 433 below each name one faulty field.
     */
    public static final int SVARSTATUS_DBFEL_I_LEVERANSSTATUS = 300; // internt fel vid lagring av leveransstatus
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_FORSANDLESEID = 210; // internt fel vid generering av forsandleseid
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_LOPNUMMER = 200; // internt fel vid generering av kollinummer tex felaktig kollinummertyp eller att serien tagit slut
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION = 400; // internt fel vid skapandet av transaktionsposten
    public static final int SVARSTATUS_FELAKTIG_INDATA = 10; // någon av de obligatoriska fälten är ej satta
    /**
     * The only negative status. It marks an item that was not handled at all, while every error
     * code is positive.
     */
    public static final int SVARSTATUS_OBEHANDLAD = -1; // OBEHANDLAD om en förändelse inte behandlats
    public static final int SVARSTATUS_SYSTEMFEL = 1; //Ett ej specialiserat fel

    /**
     * Each value from 401 to 433 is used exactly once, so any new field code has to avoid this
     * whole range.
     */
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_EPOST = 412; // Fel avsändarens E-post formatet ej korrekt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_ADR1 = 407; // Fel avsändarens adress1 ej satt 
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_ADR2 = 408; // Fel avsändarens adress2 ej satt 
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_NAMN = 406; // Fel avsändarens namn ej satt 
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_POSTNR = 410; // Fel avsändarens postnr formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_POSTORT = 411; // Fel avsändarens postort ej satt 
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_BGKONTO = 424; // Fel bgkonto formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_BOKNINGSID = 403; // Fel bokningsId ej satt 
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_FORSID = 401; // Fel försändelsId formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_LANDKOD = 418; // Fel mottagarens landkod formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_BREDD = 429; // Fel mätdata bredd formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_DIAMETER = 430; // Fel mätdata diameter formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_HOJD = 431; // Fel mätdata höjd formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_LANGD = 432; // Fel mätdata längd formatet ej korrekt eller ej satt
    /**
     * 413 concerns the receiver's receipt email and 421 the receiver's own email. The comments on
     * the two lines read alike, but the texts in the bean tell them apart.
     */
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_KVITTENS_EPOST = 413; // Fel E-post formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_EPOST = 421; // Fel E-post formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_LAND = 419; // Fel mottagarens land
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_NAMN = 409; // Fel mottagarens namn ej satt 
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_ADR1 = 414; // Fel mottagarens adress1 ej satt 
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_ADR2 = 415; // Fel mottagarens adress2 ej satt 
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_POSTNR = 416; // Fel mottagarens postnr formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_POSTORT = 417; // Fel mottagarens postort ej satt 
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_SMS = 420; // Fel sms formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_ORDERNR = 405; // Fel ordernr ej satt 
    /**
     * 425 means the PF amount has a wrong format or is not set, while 20 below means the amount is
     * too large or too small.
     */
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PF_BELOPP = 425; // Fel pf belopp formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PF_OCR = 426; // Fel pf ocr formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PG_KONTO = 423; // Fel pg konto formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PRODUKTKOD = 402; // Fel produktkod ej satt 
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PF_REF = 427; // Fel pf ref ej satt 
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_TRANSAKTION_ID = 404; // Fel transaktionsId formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_TTX = 422; // Fel mottagarens ttx till ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_VARDEBELOPP = 433; // Fel vardebelopp formatet ej korrekt eller ej satt
    public static final int SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_VIKT = 428; // Fel mätdata vikt formatet ej korrekt eller ej satt

    /**
     * Lies outside the 4xx field range even though it also concerns the PF amount, so it is not
     * grouped with the field codes.
     */
    public static final int SVARSTATUS_PF_BELOPP_FELAKTIGT = 20; // pf-beloppet är antingen för stort eller för litet
    
    // Business logic
    // ==============

    /**
     * This method receives registration info for payed delivery orders
     * and registers these at SkickaService (some type of Pablo service).
     *  
     * Calls SkickaService' operation registreraBetaldLeverans
     * 
     * @param listSkickaData
     * @return a List of instances of BokningSvarsDataDetalj
     * @throws SkickaServiceCommunicatorTechnicalException
     */
    List<BokningSvarsDataDetalj> registerPayedBooking(List<SkickaData> listSkickaData) throws SkickaServiceCommunicatorTechnicalException;

    /**
     * This method retrieves delivery statuses (that are "ready") from SkickaService (some type of Pablo service). 
     * 
     * Calls SkickaService' operation hamtaKlaraLeveranser
     * 
     * @return the retrieved LeveransBatch
     * @throws SkickaServiceCommunicatorTechnicalException
     */
    LeveransBatch getReadyDeliveries() throws SkickaServiceCommunicatorTechnicalException;

     /**
     * This method lets SkickaService (some type of Pablo service) know that the delivery batch (retrieved by the method getReadyDeliveries)
     * has been handled by this client. 
     * 
     * Calls SkickaService' operation klarmarkeraLeveransbatch
     * 
     * @param batchId 
     * @param orderNrsNotProcessed 
     * @return the answer from SkickaService
     * @throws SkickaServiceCommunicatorTechnicalException 
     */
    boolean informHandledDeliveries(String batchId, List<String> orderNrsNotProcessed) throws SkickaServiceCommunicatorTechnicalException;

    /**
     * Returns a text describing the given answer status, or "Unknown status".
     * 
     * @param svarsStatus
     * @return the text for the status
     */
    String createTextMessageFromSvarsStatus(int svarsStatus);
    
    /**
     * Returns the address used when connecting to Skicka Service.
     * @return The address of the Skicka Service. 
     */
    String getSkickaServiceAddress();
}
