package se.brarafen.cisp.app.complaintservice.model.integration.sap;

import com.sap.xi.basis.global.Log;
import com.sap.xi.basis.global.LogItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.complaintservice.exception.ComplaintServiceException;
import se.brarafen.cisp.app.complaintservice.exception.ComplaintServiceInternalFunctionalException;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ComplaintResponseError;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.CompositeFault;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.Fault;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.FaultCode;
import se.brarafen.utils.Parameter;

/**
 * Reads a SAP XI Log and either returns a severity code or throws an exception holding one Fault
 * per error item.
 */
public class SAPLogHandler {


    /**
     * SAP sends these severity levels as strings, and they are compared only after
     * Integer.parseInt.
     */
    public final static int SAP_OK      = 1;
    public final static int SAP_WARNING = 2;
    public final static int SAP_ERROR   = 3;
    public final static int SAP_FATAL   = 4;


    /**
     * Maps a SAP TypeID, a message number followed by the message class in parentheses, to a
     * FaultCode. It is filled on the first call with a non-null log.
     */
    private static volatile Map<String, FaultCode> sapErrorMap = null;     // NOSONAR

    /** Our neat logger. */
    private static final Logger log = Logger.getLogger(SAPLogHandler.class);


    /**
     * Init 'sapErrorMap' - mapping from SAP TypeId to corresponding fault code.
     * 
     */
    private static void initSapErrorMap() {
        // Keys must match a TypeID exactly. Any TypeID not listed here becomes
        // UNKNOWN_ERROR_FROM_SAP.
        // Filled locally and published only when complete.
        Map<String, FaultCode> sapErrorMap = new HashMap<String, FaultCode>();

        // No entries found for the parcel id.
        sapErrorMap.put("004(/ZMC_CRM_WS_NW/)", FaultCode.NO_ENTRIES_FOR_PARCEL_ID);

        // No transactions found for the parcel id.
        sapErrorMap.put("005(/ZMC_CRM_WS_NW/)", FaultCode.NO_TRANSACTIONS_FOR_PARCEL_ID);

        // The complaint has already been created for the parcel id.
        sapErrorMap.put("006(/ZMC_CRM_WS_NW/)", FaultCode.COMPLAINT_ALREADY_CREATED_FOR_PARCEL_ID);

        // Wrong process type.
        sapErrorMap.put("009(/ZMC_CRM_WS_NW/)", FaultCode.WRONG_PROCESS_TYPE);

        // Inaccurate parameter in iso code.
        sapErrorMap.put("010(/ZMC_CRM_WS_NW/)", FaultCode.INACCURATE_PARAMETER_IN_ISO_CODE);

        // Error has occured during selection of the transaction.
        sapErrorMap.put("011(/ZMC_CRM_WS_NW/)", FaultCode.ERROR_OCCURED_WHEN_SELECTING_TRANSACTION);

        // Error occurred while sending email.
        sapErrorMap.put("012(/ZMC_CRM_WS_NW/)", FaultCode.ERROR_OCCURED_WHEN_SENDING_EMAIL);

        // Email has been sent to the customer. 
        sapErrorMap.put("013(/ZMC_CRM_WS_NW/)", FaultCode.EMAIL_SENT_TO_CUSTOMER);

        // Attached document too large.
        sapErrorMap.put("014(/ZMC_CRM_WS_NW/)", FaultCode.ATTACHED_DOCUMENT_TOO_LARGE);

        // Complaint <Complaint ID> has been created.
        sapErrorMap.put("015(/ZMC_CRM_WS_NW/)", FaultCode.COMPLAINT_CREATED_WITH_ID);

        // No partner data found for sender.
        sapErrorMap.put("016(/ZMC_CRM_WS_NW/)", FaultCode.NO_PARTNER_DATA_FOR_SENDER);

        // No partner data found for receiver.
        sapErrorMap.put("017(/ZMC_CRM_WS_NW/)", FaultCode.NO_PARTNER_DATA_FOR_RECEIVER);

        // No partner data found for principal.
        sapErrorMap.put("018(/ZMC_CRM_WS_NW/)", FaultCode.NO_PARTNER_DATA_FOR_PRINCIPAL);

        // Complaint could not be created.
        sapErrorMap.put("020(/ZMC_CRM_WS_NW/)", FaultCode.COMPLAINT_COULD_NOT_BE_CREATED);

        SAPLogHandler.sapErrorMap = sapErrorMap;
    }


    /**
     * Return a value indicating if we found any errors in the log.
     * Throw a ComplaintServiceInternalFunctionalException if the "maximum log item severity code"
     * is larger than 2 (warning), or if it is a warning and some log item has an error.
     * 
     * @param sapLog Log	a SAP Log instance. It is possible for this parameter to be null.
     *                      If so, no error in log has been found.
     * 
     * @return int   a code indicating the "severity" of any errors in the SAP log.
     *               SAP_OK     : No error.
     *               SAP_WARNING: Warning.
     * 
     * @throws ComplaintServiceException   thrown if a severity code is not an integer, or
     *               (as ComplaintServiceInternalFunctionalException) if errors were found in the log.
     * 
     */
    public static int checkForErrorsInSAPLog(Log sapLog) throws ComplaintServiceException {

        // No error if SAP log is null.
        if (sapLog == null) {
            return SAP_OK;
        }

        if (sapErrorMap == null) {
            initSapErrorMap();
        }

        // Check log item severity code from the SAP log.
        String maximumLogItemSeverityCode = sapLog.getMaximumLogItemSeverityCode();
        log.info("maximumLogItemSeverityCode = '" + maximumLogItemSeverityCode + "'.");

        // Fine if 'maximumLogItemSeverityCode' is null.
        if (maximumLogItemSeverityCode == null) {
            // A null maximum counts as OK, and the items are not inspected.
            return SAP_OK;
        }

        int maxLogItemSeverityCode;
        try {
            // A blank or non-numeric value cannot be parsed, so it is reported as
            // ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM.
            maxLogItemSeverityCode = Integer.parseInt(maximumLogItemSeverityCode);
        } catch (NumberFormatException nfExc) {
            String info = "maximumLogItemSeverityCode is not an integer ('" + maximumLogItemSeverityCode + "').";
            log.warn(info);
            throw new ComplaintServiceException(info, ComplaintResponseError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
        }

        // A maximum of OK returns at once, even if individual items would report worse.
        if (maxLogItemSeverityCode == SAP_OK) {
            return SAP_OK;
        }

        // Make a string buffer that we use for some logging if necessary.
        StringBuilder strBuf = new StringBuilder("maximumLogItemSeverityCode = " + maximumLogItemSeverityCode);
        strBuf.append(" (");
        strBuf.append(convertSAPSeverityCodeToString(maxLogItemSeverityCode));
        strBuf.append(")."); 

        // When the item list is null, compositeFault stays null and the TypeID list stays empty,
        // but a non-warning maximum is still thrown.
        List<LogItem> listLogItems = sapLog.getItem();
        List<String> listTypeIDsWithError = new ArrayList<String>();
        CompositeFault compositeFault = null;

        if (listLogItems != null) {

            LogItem logItem;
            String severityCode;
            int sevCode;
            String typeID;

            // Init composite fault.
            compositeFault = new CompositeFault();

            for (Iterator<LogItem> iter = listLogItems.iterator(); iter.hasNext();) {
                logItem = iter.next();
                severityCode = logItem.getSeverityCode();
                log.info("SeverityCode = '" + severityCode + "'.");

                try {
                    // One unparsable item aborts the whole check, and faults gathered so far are
                    // dropped.
                    sevCode = Integer.parseInt(severityCode);
                } catch (NumberFormatException nfExc) {
                    String info = "severityCode is not an integer ('" + severityCode + "').";
                    log.warn(info);
                    throw new ComplaintServiceException(info, ComplaintResponseError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
                }

                if (sevCode != SAP_OK) {
                    typeID = logItem.getTypeID();
                    // Warnings are logged like errors, but only non-warning items become faults.
                    strBuf.append("\nseverityCode = " + severityCode + ", typeID = '" + typeID + "' (");
                    strBuf.append(convertSAPSeverityCodeToString(sevCode));
                    strBuf.append(").");
                    // Any level other than OK or WARNING counts as an error. That covers 3, 4 and
                    // unlisted values such as 7.
                    if (sevCode != SAP_WARNING) {
                        listTypeIDsWithError.add(typeID);

                        // Create a corresponding fault and add it to the 'compositeFault'.
                        FaultCode faultCode = sapErrorMap.get(logItem.getTypeID());
                        String faultMsg = logItem.getNote();

                        // If 'getTypeID' is not mapped to a valid 'FaultCode', then we set the fault code 
                        // to 'FaultCode.UNKNOWN_ERROR_FROM_SAP' and the 'faultMsg' to a value that contains the
                        // SAP 'severityCode', the SAP 'typeID', as well as the 'getNote' that we got from the
                        // SAP log.
                        if (faultCode == null) {
                            faultCode = FaultCode.UNKNOWN_ERROR_FROM_SAP;
                            faultMsg  = "Unknown Error from SAP: severityCode = " + severityCode +
                                ", typeID = '" + typeID + "' , faultmsg=" + faultMsg + "'";
                        }
                        Fault fault = new Fault((List<Parameter>)null, faultCode, faultMsg);
                        compositeFault.add(fault);
                    }
                }
            }
        }

        log.info(strBuf.toString());

        // A plain warning without any log item errors is returned; anything else is thrown.
        if (maxLogItemSeverityCode == SAP_WARNING && listTypeIDsWithError.size() == 0) {
            return maxLogItemSeverityCode;
        }

        String info = "maxLogItemSeverityCode from SAP = " + maxLogItemSeverityCode +
                      " (" + convertSAPSeverityCodeToString(maxLogItemSeverityCode) + ").";
        log.warn(info);
        // TypeIDs keep item order and duplicates, and they line up one-to-one with the faults in
        // compositeFault.
        ComplaintServiceInternalFunctionalException customerOpinionServiceInternalFunctionalException =
            new ComplaintServiceInternalFunctionalException(info, compositeFault, listTypeIDsWithError);
        throw customerOpinionServiceInternalFunctionalException;
    }


    /**
     * Return a string for the given severity code.
     * 
     * @param severityCode   severityCode (SAP_OK, SAP_WARNING, SAP_ERROR or SAP_FATAL).
     * 
     * @return String   a severity description.
     * 
     */
    private static String convertSAPSeverityCodeToString(int severityCode) {
        if (severityCode == SAP_OK) {
            return "Ok";
        }

        if (severityCode == SAP_WARNING) {
            return "Warning";
        }

        if (severityCode == SAP_ERROR) {
            return "Error";
        }

        if (severityCode == SAP_FATAL) {
            return "Fatal";
        }

        // Unlisted codes give null, which shows up as "(null)" in the log text.
        return null;
    }
}
