package se.brarafen.cisp.app.pvtservice.model.integration;

import se.brarafen.cisp.app.pvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.pablo.skickaservice.serviceapi.KontinfoData;

/**
 * This local interface declares the services that are available in the SkickaServiceConnectorBean.
 */
public interface SkickaServiceConnectorLocal {
	
	/**
	 * Validates the bankgiro account.
	 * 
	 * @param kontonummer
	 * 		The account number.
	 * @param referens
	 * 		OCR number.
	 * @return
	 * 		Result from the Pablo Skicka Service.																			
	 * @throws PvtServiceTechnicalException
	 * 			A technical error has occurred when communication with external system. 
	 	 */
	KontinfoData valideraBankgiro(String kontonummer, String referens) throws PvtServiceTechnicalException;

	/**
	 * Validates the plusgiro account.
	 * 
	 * @param kontonummer
	 * 		The account number.
	 * @param referens
	 * 		OCR number.
	 * @return
	 * 		Result from the Pablo Skicka Service.																			
	 * @throws PvtServiceTechnicalException
	 * 			A technical error has occurred when communication with external system. 
	 	 */
	KontinfoData valideraPlusgiro(String kontonummer, String referens) throws PvtServiceTechnicalException;
}
