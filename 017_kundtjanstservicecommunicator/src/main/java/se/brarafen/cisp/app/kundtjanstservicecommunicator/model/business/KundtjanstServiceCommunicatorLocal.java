/*
 * Local business interface of the communicator bean. Two operations take a single bokningsid and
 * two take a list of ids; the getLeveransStatus pair returns LeveransStatus lists and the
 * angraBetaldLeverans pair returns AngraLeveransStatus lists. Each remote operation declares the
 * technical exception; only the address getter does not.
 */
package se.brarafen.cisp.app.kundtjanstservicecommunicator.model.business;

import java.util.List;

import se.brarafen.cisp.app.kundtjanstservicecommunicator.exception.KundtjanstServiceCommunicatorTechnicalException;
import se.brarafen.pablo.kundtjanstservice.serviceapi.AngraLeveransStatus;
import se.brarafen.pablo.kundtjanstservice.serviceapi.LeveransStatus;

public interface KundtjanstServiceCommunicatorLocal {


        public List<LeveransStatus> getLeveransStatusByBokningsid(String bokningsid) throws KundtjanstServiceCommunicatorTechnicalException;

        public List<AngraLeveransStatus> angraBetaldLeveransByBokningsid(String bokningsid) throws KundtjanstServiceCommunicatorTechnicalException;

        public List<LeveransStatus> getLeveransStatus(List<String> ids) throws KundtjanstServiceCommunicatorTechnicalException;

        public List<AngraLeveransStatus> angraBetaldLeverans(List<String> ids) throws KundtjanstServiceCommunicatorTechnicalException;

        public String getKundtjanstServiceAddress();
}
