/*
 * Local business view of the pricing gateway bean. It declares four pricing queries and a version
 * lookup, each able to throw PvtServiceTechnicalException, plus a lookup of the configured service
 * address. PvtCommunicator implements it, and PvtCommunicatorRemote offers the same operations
 * remotely.
 */
package se.brarafen.cisp.app.opspvtservice.model.integration;

import java.util.List;

import se.brarafen.cisp.app.opspvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.pricing.service.ws.AdditionalService;
import se.brarafen.pricing.service.ws.BaseService;
import se.brarafen.pricing.service.ws.OtherPostalServiceQuery;
import se.brarafen.pricing.service.ws.ValuedServiceCombination;

public interface PvtCommunicatorLocal {

	public ValuedServiceCombination getOtherPostalService(String asc, OtherPostalServiceQuery opsq) 
			throws PvtServiceTechnicalException;
	
	public BaseService getBaseService(String asc, List<String> locale) 
			throws PvtServiceTechnicalException;

	public AdditionalService getAdditionalService(String asc, List<String> locale) 
			throws PvtServiceTechnicalException;

	public ValuedServiceCombination validateOtherPostalService(OtherPostalServiceQuery opsq,
			ValuedServiceCombination vsc) 
					throws PvtServiceTechnicalException;
	
	public String getVersion() throws PvtServiceTechnicalException;
	
	/**
	 * The only operation declared without PvtServiceTechnicalException; in PvtCommunicator it only
	 * reads configuration.
	 */
	public String getPvtAddress();
}
