package se.brarafen.cisp.app.opspvtservice.model.integration;

import se.brarafen.cisp.app.opspvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.opspvtservice.model.business.common.BasicInfoAboutAdditionalService;
import se.brarafen.cisp.app.opspvtservice.model.business.common.Frequency;
import se.brarafen.cisp.app.opspvtservice.model.business.common.InfoAboutOtherPostalService;
import se.brarafen.cisp.app.opspvtservice.model.business.common.OtherPostalService;

/**
 * Local business interface of the PVT connector. Every method except getPvtAddress reports PVT
 * communication problems as PvtServiceTechnicalException, with the cause mapped to a
 * PvtTechnicalError. getInfoAboutOtherPostalService may return a result cached per bean instance
 * for the configured time.
 */
public interface PvtConnectorLocal {

    /**
     * Get all information (base and additional services) about an other postal service.
     * 
     * @param otherPostalService
     *            The identifier of the other postal service of interest.
     * @param frequency
     *            Frequency of the other postal service.
     * @return The information about the base service and the additional services.
     */
    public abstract InfoAboutOtherPostalService getInfoAboutOtherPostalService(
            OtherPostalService otherPostalService, Frequency frequency)
            throws PvtServiceTechnicalException;

    /**
     * Get the basic information about an additional service (the basic information is the
     * information that PVT delivers and does not include the price, since this is dependent on
     * which other postal service this additional service is used with).
     */
    public abstract BasicInfoAboutAdditionalService getBasicInfoAboutOtherPostalAdditionalService(
            String additionalServiceCode) throws PvtServiceTechnicalException;

    /**
     * Get the PVT version, just to test if we have a connection to PVT.
     */
    public abstract String getPvtVersion() throws PvtServiceTechnicalException;

    /**
     * Get the address of the PVT system that this module is connected to.
     */
    public abstract String getPvtAddress();

}
