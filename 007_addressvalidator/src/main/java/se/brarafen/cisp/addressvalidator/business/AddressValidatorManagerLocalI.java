/*
 * Local business view called by the web service bean. Besides the two service operations, it
 * exposes the steps of the send chain, each of which reports failure as a SendToPSNException
 * carrying a response status.
 */
package se.brarafen.cisp.addressvalidator.business;

import java.io.File;

import se.brarafen.cisp.addressvalidator.api.request.GetOrdersRequest;
import se.brarafen.cisp.addressvalidator.api.request.SendFileToPSNRequest;
import se.brarafen.cisp.addressvalidator.api.response.GetOrdersResponse;
import se.brarafen.cisp.addressvalidator.api.response.SendFileToPSNResponse;
import se.brarafen.cisp.addressvalidator.domain.entity.AddressValidOrder;
import se.brarafen.cisp.addressvalidator.exception.SendToPSNException;

/**
 * 
 *         Interface for the AddressValidatorManagerBean.
 */
public interface AddressValidatorManagerLocalI {
	
	public SendFileToPSNResponse sendFileToPSN(SendFileToPSNRequest request);
	
	/**
	 * Both arrays must have the same length, with filenames[i] naming filesToZip[i]; unequal
	 * lengths are reported with status ILLEGAL.
	 */
	public File zipFiles(byte[][] filesToZip, String[] filenames) throws SendToPSNException;
	
	public File createOrderfile(SendFileToPSNRequest request, AddressValidOrder avOrder) throws SendToPSNException;
	
	public String generatePassword();

	public boolean sendViaTFS(File addressOrderZip) throws SendToPSNException;

	public GetOrdersResponse getOrdersByCustomerIds(GetOrdersRequest request);

	public byte[] toByteArray(File f) throws SendToPSNException;
}
