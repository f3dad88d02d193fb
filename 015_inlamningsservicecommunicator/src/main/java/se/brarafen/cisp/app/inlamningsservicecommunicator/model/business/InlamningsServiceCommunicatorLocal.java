/*
 * Local contract implemented by the communicator bean. It offers two lookups by booking id, one
 * narrowed by production point codes, plus the currently configured endpoint address.
 */
package se.brarafen.cisp.app.inlamningsservicecommunicator.model.business;

import java.util.List;

import se.brarafen.cisp.app.inlamningsservicecommunicator.exception.InlamningsServiceCommunicatorTechnicalException;
import se.brarafen.pablo.serviceapi.FindInlamningSvarsData;

public interface InlamningsServiceCommunicatorLocal {
    FindInlamningSvarsData filterInlamningsStalle(List<String> produktionstalleKoder, String bokningsId)
                    throws InlamningsServiceCommunicatorTechnicalException;

    FindInlamningSvarsData findInlamningsStalle(String bokningsId) throws InlamningsServiceCommunicatorTechnicalException;

    String getInlamningsServiceAddress();
}
