/*
 * Declares the address book operations as a SOAP web service contract that is also an EJB remote
 * business interface, so SOAP clients and remote EJB callers share one method set. Every operation
 * takes a userName next to its payload. Contacts and distribution lists travel as the
 * requestresponse classes, and operations returning several items declare the concrete ArrayList
 * type.
 */
package se.brarafen.cisp.addressbook.model.ws;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Remote;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import se.brarafen.cisp.addressbook.model.ws.requestresponse.ContactRequest;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.ContactResponse;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.DistributionListRequest;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.DistributionListResponse;

@Remote
@WebService
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
public interface AddressBookServiceEndpoint {
	
	@WebMethod
	ContactResponse createContact(@WebParam(name = "contact") ContactRequest contact,
			@WebParam(name = "distListReq") DistributionListRequest distListReq,
			@WebParam(name = "userName") String userName);

	@WebMethod
	ContactResponse update(@WebParam(name = "contact") ContactRequest contact,
			@WebParam(name = "userName") String userName);

	/**
	 * The list is bound under the single element name contact, so three contacts arrive as three
	 * repeated contact elements, while the result of the whole batch comes back in one
	 * ContactResponse.
	 */
	@WebMethod
	ContactResponse delete(@WebParam(name = "contact") List<ContactRequest> contacts,
			@WebParam(name = "userName") String userName);

	@WebMethod
	ArrayList<ContactResponse> getAllContactsFromList(
			@WebParam(name = "distListReq") DistributionListRequest distListReq,
			@WebParam(name = "userName") String userName);

	/**
	 * Here userName is the first parameter, unlike every other operation in this interface, so
	 * callers building arguments by position must follow this order.
	 */
	@WebMethod
	ContactResponse getContact(@WebParam(name = "userName") String userName,@WebParam(name = "contactId") Long contactId);

	@WebMethod
	ArrayList<ContactResponse> searchContactsFromList(
			@WebParam(name = "searchParam") String searchParam,
			@WebParam(name = "distListReq") DistributionListRequest distListReq,
			@WebParam(name = "userName") String userName);

	@WebMethod
	ContactResponse createAllContacts(@WebParam(name = "contact") List<ContactRequest> contact,
			@WebParam(name = "distributionListRequest") DistributionListRequest distributionListRequest,
			@WebParam(name = "userName") String userName);

	@WebMethod
	DistributionListResponse createDistributionList(
			@WebParam(name = "distributionListRequest") DistributionListRequest distributionListRequest,
			@WebParam(name = "userName") String userName);

	@WebMethod
	DistributionListResponse addContactToDistributionList(@WebParam(name = "distributionListRequest")
			DistributionListRequest distributionListRequest, @WebParam(name = "contactRequest")
			List<ContactRequest> contactRequest, @WebParam(name = "userName") String userName);
	
	@WebMethod
	DistributionListResponse removeContactFromDistributionList(@WebParam(name = "distributionListRequest")
			DistributionListRequest distributionList, @WebParam(name = "contactRequest")
			List<ContactRequest> contactRequestList, @WebParam(name = "userName") String userName);
	
	@WebMethod
	DistributionListResponse deleteDistributionList(@WebParam(name = "distributionListRequest")
			List<DistributionListRequest> distributionListRequest, @WebParam(name = "userName") String userName);
	
	@WebMethod
	DistributionListResponse updateDistributionList(@WebParam(name = "distributionListRequest")
			DistributionListRequest distributionListRequest, @WebParam(name = "userName") String userName);
	
	@WebMethod
	ArrayList<DistributionListResponse> getAllDistributionList(@WebParam(name = "userName") String userName);
	
	@WebMethod
	ArrayList<ContactResponse> searchFromTeleAddress(@WebParam(name = "name")String name, @WebParam(name = "city")String city, @WebParam(name = "userName") String userName);
	
	@WebMethod
	ArrayList<DistributionListResponse> searchDistributionList(
			@WebParam(name = "searchParam") String searchParam,	@WebParam(name = "userName") String userName);
	
	@WebMethod
	ArrayList<DistributionListResponse> getContactDLDetails(@WebParam(name = "contactId") Long ContactId, @WebParam(name = "userName") String userName);
}
