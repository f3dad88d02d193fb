package se.brarafen.cisp.app.pvtservice.model.integration;

import se.brarafen.cisp.app.pvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.pablo.skickaservice.serviceapi.KontinfoData;

/**
 * This local interface declares the services that are available in the 'SkickaServiceCommunicator'. 
 * These services makes calls to the Pablo ServiceWeb (Skicka Service)	.
 */
public interface SkickaServiceCommunicatorLocal {
	
	/**
	 * Validates the bankgiro account data. 
	 * 
	 * @param kontonummer
	 * 		Account number
	 * @param referens
	 * 		OCR number 
	 * @return
	 * 		Result from the Pablo Skicka Service.
	 * @throws PvtServiceTechnicalException
	 * 		Thrown if the properties for the connection to the Pablo Skicka Service could not be set.
	 */
	KontinfoData valideraBankgiro(String kontonummer, String referens) throws PvtServiceTechnicalException;
	
	/**
	 * Validates the plusgiro account data. 
	 * 
	 * @param kontonummer
	 * 		Account number
	 * @param referens
	 * 		OCR number 
	 * @return
	 * 		Result from the Pablo Skicka Service.
	 * @throws PvtServiceTechnicalException
	 * 		Thrown if the properties for the connection to the Pablo Skicka Service could not be set.
	 */
	KontinfoData valideraPlusgiro(String kontonummer, String referens) throws PvtServiceTechnicalException;
}
