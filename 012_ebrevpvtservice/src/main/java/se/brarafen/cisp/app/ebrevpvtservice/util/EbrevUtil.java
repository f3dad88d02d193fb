/*
 * Validates a ServiceCombinationInfo before pricing, checking in order that it is non-null, has
 * destination groups, and has at least one page and one sheet.
 */
package se.brarafen.cisp.app.ebrevpvtservice.util;

import se.brarafen.cisp.app.ebrevpvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.request.price.ServiceCombinationInfo;

public class EbrevUtil {

    /**
     * The first failed check throws PvtServiceTechnicalException with its message, so the method
     * returns true only when every check passes; for example, 0 pages and 0 sheets reports only
     * the page check.
     */
    public static boolean validateServiceInfo(ServiceCombinationInfo si) throws PvtServiceTechnicalException {
        boolean result = true;
        if (si == null) {
            result = false;
            throw new PvtServiceTechnicalException("ServiceCombinationInfo object is null");
        }
        if (si.getDestinationGroups() == null) {
            result = false;
            throw new PvtServiceTechnicalException("ServiceCombinationInfo's destinationGroups is null");
        }
        if (si.getNumberOfPages() <= 0) {
            result = false;
            throw new PvtServiceTechnicalException("getNumberOfPages is less or equal 0");
        }
        if (si.getNumberOfSheets() <= 0) {
            result = false;
            throw new PvtServiceTechnicalException("getNumberOfSheets is less or equal 0");
        }

        return result;
    }
}
