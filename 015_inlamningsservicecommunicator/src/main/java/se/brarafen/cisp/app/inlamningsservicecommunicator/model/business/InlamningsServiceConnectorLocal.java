package se.brarafen.cisp.app.inlamningsservicecommunicator.model.business;

import java.util.List;

import se.brarafen.cisp.app.inlamningsservicecommunicator.exception.InlamningsServiceCommunicatorTechnicalException;
import se.brarafen.pablo.serviceapi.FindInlamningSvarsData;

/**
 * Interface that an classes implementing the connection to the inlamningsservice must use
 */
public interface InlamningsServiceConnectorLocal {
    /**
     * OK code used by the connector to return info to the user
     */
    public static final int SVARSTATUS_OK = 0;

    public static final int SVARSTATUS_SYSTEMFEL = 1;

    public static final int SVARSTATUS_FELAKTIG_INDATA = 10;

    /**
     * Every value must stay unique, since createTextMessageFromSvarsStatus turns each code into
     * one message. Codes 20 to 22 share one range, so a related new code fits at 23.
     */
    public static final int SVARSTATUS_ADRESS_SAKNAS = 20;

    public static final int SVARSTATUS_ADRESS_EJ_KORDINATSATT = 21;

    public static final int SVARSTATUS_BOKNINGSID_SAKNAS = 22;

    /**
     * The only negative code, so it cannot clash with OK or any error value.
     */
    public static final int SVARSTATUS_OBEHANDLAD = -1;

    /**
     * Filters inlamningsstalles based on postalcode and service.
     * 
     * @throws InlamningsServiceCommunicatorTechnicalException
     */
    public FindInlamningSvarsData filterInlamningsStalle(List<String> postCodes,
            String service) throws InlamningsServiceCommunicatorTechnicalException;

    public FindInlamningSvarsData findReceivingPlace(String bookingId)
            throws InlamningsServiceCommunicatorTechnicalException;

    /**
     * Creates a message based on a status code. Status codes are stored in the class
     * {@link InlamningsServiceConnectorLocal}
     */
    public String createTextMessageFromSvarsStatus(int status);

    /**
     * @return Plain text address path
     */
    public String getInlamningsServiceAddress();

}
