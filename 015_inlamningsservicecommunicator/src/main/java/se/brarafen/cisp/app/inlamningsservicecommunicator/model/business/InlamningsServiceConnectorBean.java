/*
 * Stateless facade over the communicator bean that turns every lookup failure into the checked
 * technical exception with a category. Each public lookup reads the log-detail flag from
 * configuration and delegates to a package-visible overload that takes the flag. The overload
 * times the call, logs the response at debug level and rejects a null answer as
 * ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM. It routes any Throwable through handleThrowable, which
 * classifies by type, by a keystore and truststore check and by HTTP status. The bean also maps
 * numeric response status codes to text.
 */
package se.brarafen.cisp.app.inlamningsservicecommunicator.model.business;

import java.io.IOException;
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

import se.brarafen.cisp.app.inlamningsservicecommunicator.exception.InlamningsServiceCommunicatorTechnicalException;
import se.brarafen.pablo.serviceapi.FindInlamningSvarsData;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;

@Stateless
@Local(InlamningsServiceConnectorLocal.class)
public class InlamningsServiceConnectorBean implements InlamningsServiceConnectorLocal {

    @EJB
    private ConfigurationServiceRemoteI cs;

    @EJB
    private InlamningsServiceCommunicatorLocal inlamningsServiceCommunicator;

    private static final Logger log = Logger.getLogger(InlamningsServiceConnectorBean.class);

    /**
     * Filled once in the static initializer; after that the class only reads it.
     */
    private static final Map<Integer, String> mapStatusToString = new HashMap<Integer, String>();

    static {
        mapStatusToString.put(0, "OK");
        mapStatusToString.put(21, "Adress ej koordinatsatt");
        mapStatusToString.put(20, "Adress saknas");
        mapStatusToString.put(10, "Bokning med angivet id saknas.");
        mapStatusToString.put(-1, "Förändelse/order har inte behandlats.");
        mapStatusToString.put(1, "System fel.");
        mapStatusToString.put(22, "Bokningsid saknas.");
    }

    @Override
    public FindInlamningSvarsData filterInlamningsStalle(List<String> produktionstalleKoder,
            String bokningsId) throws InlamningsServiceCommunicatorTechnicalException {
        // Reads the flag on every call, then delegates. Callers in the package can use the
        // overload with an explicit flag.
        return filterInlamningsStalle(produktionstalleKoder, bokningsId, logCollectionDetails());
    }

    /**
     * The logCollDetails flag is used only in rendering the response for the debug log.
     */
    FindInlamningSvarsData filterInlamningsStalle(List<String> produktionstalleKoder,
            String bokningsId, boolean logCollDetails) throws InlamningsServiceCommunicatorTechnicalException {
        FindInlamningSvarsData findInlamningSvarsData = null;
        try {
            if (log.isDebugEnabled()) {
                log.debug("Calls 'inlamningsServiceCommunicator.filterInlamningsStalle' with input parameters productionPoints: '" + Utils.toString(produktionstalleKoder) + "', bookingId: '" + bokningsId + "'.");
            }
            long startTime = System.currentTimeMillis();

            // The inner catch logs the failure with the arguments, and handleThrowable then
            // throws. The outer catch receives that technical exception and handleThrowable
            // rethrows it unchanged, so wrapping happens only once.
            try {
                findInlamningSvarsData = inlamningsServiceCommunicator.filterInlamningsStalle(produktionstalleKoder, bokningsId);
            }
            catch (Throwable thr) {
                log.error("Got uncontrolled throwable when making 'filterInlamningsStalle' call, with parameters productionPoints: '" + Utils.toString(produktionstalleKoder) + "', bookingId: '" + bokningsId + "', to Inlamnings Service.", thr);
                handleThrowable(thr);
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                String msg = "Response from Inlamnings Service ('inlamningsServiceCommunicator.filterInlamningsStalle'): '" + Utils.toString(findInlamningSvarsData, "se.brarafen", "  ", true, logCollDetails) + "\n" + "Response time = " + ((endTime - startTime) / 1000.0) + " seconds.";
                log.debug(msg);
            }
            // A null answer becomes a technical exception. The outer catch passes it through
            // handleThrowable, which rethrows it as is, so this method never returns null.
            if (findInlamningSvarsData == null) {
                String info = "Received null answer from Inlamnings Service ('filterInlamningsStalle').";
                log.error(info);
                throw new InlamningsServiceCommunicatorTechnicalException(info, InlamningsServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
            }
        } catch (Throwable thr) {
            handleThrowable(thr);
        }

        return findInlamningSvarsData;
    }

    @Override
    public FindInlamningSvarsData findReceivingPlace(String bokningsId) throws
            InlamningsServiceCommunicatorTechnicalException {
        // Same pattern as the filter lookup: the flag is read on each call, then the work is
        // delegated.
        return findReceivingPlace(bokningsId, logCollectionDetails());
    }

    FindInlamningSvarsData findReceivingPlace(String bokningsId, boolean logCollDetails) throws
            InlamningsServiceCommunicatorTechnicalException {
        FindInlamningSvarsData findInlamningSvarsData = null;
        try {
            log.debug("Calls 'inlamningsServiceCommunicator.findInlamningsStalle' with input = '" + bokningsId + "'.");
            long startTime = System.currentTimeMillis();

            // Same two-level handling as the filter lookup. The outer catch also covers failures
            // in the debug logging and the null check below.
            try {
                findInlamningSvarsData = inlamningsServiceCommunicator.findInlamningsStalle(bokningsId);
            } catch (Throwable thr) {
                log.error("Got uncontrolled throwable when making 'findInlamningsStalle' call, with parameter '"+bokningsId+"', to Inlamnings Service.",thr);
                handleThrowable(thr);
            }
            if (log.isDebugEnabled()) {
                long endTime = System.currentTimeMillis();
                String msg = "Response from Inlamnings Service ('inlamningsServiceCommunicator.findInlamningsStalle'): '" +
                        Utils.toString(findInlamningSvarsData, "se.brarafen", "  ", true, logCollDetails) + "\n" +
                        "Response time = " + ((endTime - startTime) / 1000.0) + " seconds.";
                log.debug(msg);
            }

            // As in the filter variant, null becomes ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM, so
            // callers get either a non-null response or the exception.
            if (findInlamningSvarsData == null) {
                String info = "Received null answer from Inlamnings Service ('findInlamningsStalle').";
                log.error(info);
                throw new InlamningsServiceCommunicatorTechnicalException(info, InlamningsServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
            }
        } catch (Throwable thr) {
            handleThrowable(thr);
        }

        return findInlamningSvarsData;
    }

    /**
     * Uses the communicator's constants, so both beans share one configuration namespace and
     * default.
     */
    private boolean logCollectionDetails() {
        return cs.getBoolean(InlamningsServiceCommunicator.SERVICE_NAME, InlamningsServiceCommunicator.LOG_COLLECTION_DETAILS, InlamningsServiceCommunicator.LOG_COLLECTION_DETAILS_DEFAULT);
    }

    /**
     * Always throws and never returns normally. An existing technical exception passes through
     * unchanged, and a direct timeout is checked next. If the keystore and truststore check then
     * reports a message, INTERNAL_ERROR is used whatever the throwable's type. Only otherwise is
     * the type classified.
     */
    private void handleThrowable(Throwable thr) throws InlamningsServiceCommunicatorTechnicalException {
        if (thr instanceof InlamningsServiceCommunicatorTechnicalException) {
            throw (InlamningsServiceCommunicatorTechnicalException) thr;
        }

        InlamningsServiceCommunicatorTechnicalException inlamningsServiceCommunicatorTechnicalException;
        // A WSTimeoutException thrown directly maps to TIMEOUT_COM_WITH_EXTERNAL_SYSTEM without
        // consulting the file check.
        if (thr instanceof WSTimeoutException) {
            inlamningsServiceCommunicatorTechnicalException = new InlamningsServiceCommunicatorTechnicalException(thr.getMessage(), InlamningsServiceCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
        } else {
            // Any non-null result from this check decides the category. It is placed before the
            // throwable's message.
            String message = se.brarafen.cisp.app.itemnotes.commons.Utils.checkKeystoreOrTruststoreFilesDoesNotExist(cs, InlamningsServiceCommunicator.SERVICE_NAME, InlamningsServiceCommunicator.INLAMNINGS_SERVICE_KEYSTORE_FILE, InlamningsServiceCommunicator.INLAMNINGS_SERVICE_KEYSTORE_FILE_DEFAULT, InlamningsServiceCommunicator.INLAMNINGS_SERVICE_TRUSTSTORE_FILE, InlamningsServiceCommunicator.INLAMNINGS_SERVICE_TRUSTSTORE_FILE_DEFAULT);
            if (message != null) {
                // For a check result "abc" and throwable message "xyz", the text becomes "abc."
                // followed by a newline and "xyz".
                message = message + ".\n" + thr.getMessage();
                inlamningsServiceCommunicatorTechnicalException = new InlamningsServiceCommunicatorTechnicalException(message, InlamningsServiceCommunicatorTechnicalError.INTERNAL_ERROR);
            } else {
                // SOAPFaultException is itself a WebServiceException subtype, so it must be tested
                // before the broader branch to keep its own category.
                if (thr instanceof SOAPFaultException) {
                    inlamningsServiceCommunicatorTechnicalException = new InlamningsServiceCommunicatorTechnicalException(thr.getMessage(), InlamningsServiceCommunicatorTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM);
                } else if (thr instanceof WebServiceException) {
                    Throwable cause = thr.getCause();
                    // The cause, not the WebServiceException itself, is searched for an SSL
                    // handshake failure. A match is reported as a connection failure with a hint
                    // about the key material.
                    SSLHandshakeException sSLHandshakeException = se.brarafen.cisp.app.itemnotes.commons.Utils.checkIfIncludesSSLHandshakeException(cause);
                    if (sSLHandshakeException != null) {
                        inlamningsServiceCommunicatorTechnicalException = new InlamningsServiceCommunicatorTechnicalException("The truststore/keystore files used may be invalid. " + sSLHandshakeException.getMessage(), InlamningsServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
                    } else if ((cause != null) && (cause instanceof WSTimeoutException)) {
                        inlamningsServiceCommunicatorTechnicalException = new InlamningsServiceCommunicatorTechnicalException(thr.getMessage(), InlamningsServiceCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
                    } else if (thr instanceof HTTPException) {
                        int status = ((HTTPException) thr).getStatusCode();
                        if (status == 500 || status == 503) {
                            inlamningsServiceCommunicatorTechnicalException = new InlamningsServiceCommunicatorTechnicalException(thr.getMessage(), InlamningsServiceCommunicatorTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
                        } else {
                            inlamningsServiceCommunicatorTechnicalException = new InlamningsServiceCommunicatorTechnicalException(thr.getMessage(), InlamningsServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
                        }
                    } else {
                        inlamningsServiceCommunicatorTechnicalException = new InlamningsServiceCommunicatorTechnicalException(thr.getMessage(), InlamningsServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
                    }
                } else if (thr instanceof IOException) {
                    // I/O failures outside the web service wrapper count as connection failures.
                    // Anything else, including other runtime errors, is unknown.
                    inlamningsServiceCommunicatorTechnicalException = new InlamningsServiceCommunicatorTechnicalException(thr.getMessage(), InlamningsServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
                } else {
                    inlamningsServiceCommunicatorTechnicalException = new InlamningsServiceCommunicatorTechnicalException(thr.getMessage(), InlamningsServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
                }
            }
        }
        // Each exception built above carries the throwable's message and a category but not the
        // throwable as its cause.
        log.error("Will throw InlamningsServiceCommunicatorTechnicalException", inlamningsServiceCommunicatorTechnicalException);
        throw inlamningsServiceCommunicatorTechnicalException;
    }

    @Override
    public String createTextMessageFromSvarsStatus(int status) {
        // The int is autoboxed to Integer for the lookup. For example, status 10 finds its mapped
        // text, while an unmapped code such as 5 yields "Unknown status".
        String message = mapStatusToString.get(status);
        if (message == null) {
            message = "Unknown status";
        }
        return message;
    }

    @Override
    public String getInlamningsServiceAddress() {
        // Delegates, so callers see the same configured address that the communicator uses.
        return inlamningsServiceCommunicator.getInlamningsServiceAddress();
    }
}
