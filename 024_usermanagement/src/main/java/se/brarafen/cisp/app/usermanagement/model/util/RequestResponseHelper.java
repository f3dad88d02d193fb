/*
 * Static mappers between web service request/response objects and DTOs, with no shared state.
 * getBasicAccountDTO copies a SaveBasicAccountRequest into a new BasicAccountDTO field by field.
 * getCompanyInformationResponse converts each CompanyDTO in a CompanyInformationDTO into a
 * CompanyInformation entry, copies the paging counters and marks the response Ok.
 */
package se.brarafen.cisp.app.usermanagement.model.util;

import java.util.ArrayList;
import java.util.List;

import se.brarafen.cisp.app.usermanagement.dto.BasicAccountDTO;
import se.brarafen.cisp.app.usermanagement.dto.CompanyDTO;
import se.brarafen.cisp.app.usermanagement.dto.CompanyInformationDTO;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException.ErrorSpec;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.CompanyInformation;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.GetCompanyInformationResponse;
import se.brarafen.cisp.app.usermanagement.model.ws.requestresponse.SaveBasicAccountRequest;

/**
 * 
 * RequestResponseHelper. Class with all mappings between web service request and response classes.
 */
public class RequestResponseHelper {
	/**
	 * Gets the BasicAccountDTO object filled from the SaveBasicAccountRequest.
	 * 
	 * @param saveBasicAccountRequest - service request object
	 * @return basicAccountDTO - BasicAccountDTO object
	 */
	public static BasicAccountDTO getBasicAccountDTO(SaveBasicAccountRequest saveBasicAccountRequest) {
		// A fresh DTO per call; any DTO field without a matching set call below keeps its default
		// value.
		BasicAccountDTO basicAccountDTO = new BasicAccountDTO();
		basicAccountDTO.setType(saveBasicAccountRequest.getType());
		basicAccountDTO.setPassword(saveBasicAccountRequest.getPassword());
		basicAccountDTO.setFirstName(saveBasicAccountRequest.getFirstName());
		basicAccountDTO.setLastName(saveBasicAccountRequest.getLastName());
		basicAccountDTO.setSmsNumber(saveBasicAccountRequest.getSmsNumber());
		basicAccountDTO.setEmail(saveBasicAccountRequest.getEmail());
		basicAccountDTO.setLanguage(saveBasicAccountRequest.getLanguage());
		basicAccountDTO.setCoAddress(saveBasicAccountRequest.getCoAddress());
		basicAccountDTO.setStreetAddress(saveBasicAccountRequest.getStreetAddress());
		basicAccountDTO.setHouseNumber(saveBasicAccountRequest.getHouseNumber());
		basicAccountDTO.setPostalCode(saveBasicAccountRequest.getPostalCode());
		basicAccountDTO.setCity(saveBasicAccountRequest.getCity());
		basicAccountDTO.setCountry(saveBasicAccountRequest.getCountry());
		basicAccountDTO.setPersonalCodeNumber(saveBasicAccountRequest.getPersonalCodeNumber());
		basicAccountDTO.setCompanyCode(saveBasicAccountRequest.getCompanyCode());
		basicAccountDTO.setActivationUrl(saveBasicAccountRequest.getActivationUrl());
		basicAccountDTO.setConditionsAccepted(saveBasicAccountRequest.isConditionsAccepted());
		// Language and languageForWelcomeEmail are copied as two separate fields, so the welcome
		// e-mail language can differ from the account language.
		basicAccountDTO.setLanguageForWelcomeEmail(saveBasicAccountRequest.getLanguageForWelcomeEmail());
		return basicAccountDTO;
	}

	/**
	 * Gets the GetCompanyInformationResponse object filled from the CompanyInformationDTO list.
	 * 
	 * @param companyInformationDTO - Company information list
	 * @return GetCompanyInformationResponse - Response to get company information request
	 */
	public static GetCompanyInformationResponse getCompanyInformationResponse(
			CompanyInformationDTO companyInformationDTO) {

		GetCompanyInformationResponse getCompanyInformationResponse = new GetCompanyInformationResponse();
		// Entries are added in the order the DTO list returns them; an empty company list gives an
		// empty response list.
		List<CompanyInformation> companyInformationList = new ArrayList<CompanyInformation>();

		// A null list from getCompanyInformation would throw NullPointerException in this loop.
		for (CompanyDTO companyDTO : companyInformationDTO.getCompanyInformation()) {

			CompanyInformation companyInformation = new CompanyInformation();
			companyInformation.setCompanyCode(companyDTO.getCompanyCode());
			companyInformation.setLegalName(companyDTO.getLegalName());
			companyInformation.setPopularName(companyDTO.getPopularName());
			companyInformationList.add(companyInformation);
		}
		getCompanyInformationResponse.setCompanyInformationList(companyInformationList);
		// Paging values pass through unchanged: start 0, end 9 and 42 total hits arrive in the
		// response as the same three numbers, however many entries the loop built.
		getCompanyInformationResponse.setStartIndex(companyInformationDTO.getStartIndex());
		getCompanyInformationResponse.setEndIndex(companyInformationDTO.getEndIndex());
		getCompanyInformationResponse.setNoOfTotalHits(companyInformationDTO.getNoOfTotalHits());
		// This method always adds the Ok code and message, so any error for the request has to be
		// reported outside it.
		getCompanyInformationResponse.addCodeMessage(ErrorSpec.Ok.getErrorCode(),
				ErrorSpec.Ok.getMessage());

		return getCompanyInformationResponse;
	}
}
