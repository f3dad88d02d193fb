package se.brarafen.cisp.app.kundtjanstservicecommunicator.model.business;

import java.util.List;

import se.brarafen.cisp.app.kundtjanstservicecommunicator.exception.KundtjanstServiceCommunicatorTechnicalException;
import se.brarafen.pablo.kundtjanstservice.serviceapi.AngraLeveransStatus;
import se.brarafen.pablo.kundtjanstservice.serviceapi.LeveransStatus;

public interface KundtjanstServiceConnectorLocal {

	/**
	 * ANGRASTATUS and LEVERANSSTATUS codes overlap on 1 and 100. createTextMessageFromSvarsStatus
	 * uses one table for both, so its text for such a code cannot depend on which set it came
	 * from; it is the ANGRASTATUS text.
	 */
	int ANGRASTATUS_OK = 0;
	int ANGRASTATUS_EJ_ANGRINGSBAR = 1;
	int ANGRASTATUS_EJ_BEHANDLAD = -1;
	int ANGRASTATUS_FEL_OKAND_ORDER = 100;
	int ANGRASTATUS_INTERNTFEL = 10;
	
	int LEVERANSSTATUS_ANGRADBETALNING = 3;
	int LEVERANSSTATUS_BETALD = 2;
	int LEVERANSSTATUS_OBETALD = 1;
	int LEVERANSSTATUS_FORBRUKAD = 4;
	int LEVERANSSTATUS_FEL_OKAND_ORDER = 100;

	public List<LeveransStatus> getLeveransStatusByOrder(List<String> listOrdernumbers) throws KundtjanstServiceCommunicatorTechnicalException;

	public List<LeveransStatus> getLeveransStatusByBookingId(String arknr) throws KundtjanstServiceCommunicatorTechnicalException;
	public List<AngraLeveransStatus> regretPurchaseByBookingId( String arknr) throws KundtjanstServiceCommunicatorTechnicalException;
	public List<AngraLeveransStatus> regretPurchaseByOrder(List<String> listOrdernumbers) throws KundtjanstServiceCommunicatorTechnicalException;

	public String createTextMessageFromSvarsStatus(int svarsStatus);

	String getKundtjanstServiceAddress();
    
}
