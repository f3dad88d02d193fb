/*
 * Carries out the two service operations. A lookup collects stored orders for each customer id
 * through the DAO. Sending a file runs a fixed chain: decode the Base64 address data, give the
 * order a generated password, persist the order, write an order file, record both files, zip the
 * address data with the order file, and hand the zip to the transfer service. Helpers turn each
 * failure into a SendToPSNException with a status. The send method then marks the transaction for
 * rollback and returns that status, and it deletes the temporary files either way.
 */
package se.brarafen.cisp.addressvalidator.business;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

import se.brarafen.cisp.addressvalidator.api.request.GetOrdersRequest;
import se.brarafen.cisp.addressvalidator.api.request.SendFileToPSNRequest;
import se.brarafen.cisp.addressvalidator.api.response.GetOrdersResponse;
import se.brarafen.cisp.addressvalidator.api.response.ResponseStatus;
import se.brarafen.cisp.addressvalidator.api.response.SendFileToPSNResponse;
import se.brarafen.cisp.addressvalidator.domain.AddressValidatorDAOLocalI;
import se.brarafen.cisp.addressvalidator.domain.entity.AddressValidFile;
import se.brarafen.cisp.addressvalidator.domain.entity.AddressValidOrder;
import se.brarafen.cisp.addressvalidator.domain.valueobject.AddressValidatorFile;
import se.brarafen.cisp.addressvalidator.domain.valueobject.AddressValidatorOrder;
import se.brarafen.cisp.addressvalidator.domain.valueobject.FileType;
import se.brarafen.cisp.addressvalidator.exception.SendToPSNException;
import se.brarafen.cisp.addressvalidator.integration.TFSServiceBeanLocalI;
import se.brarafen.utils.Base64Coder;

/**
 * 
 *         This bean handles the business logic for the address validator.
 *
 */
@Stateless
public class AddressValidatorManagerBean implements AddressValidatorManagerLocalI{
	
	private static final Logger log = Logger.getLogger(AddressValidatorManagerBean.class);
	@EJB private AddressValidatorDAOLocalI addressValidatorDAO;
	@EJB private TFSServiceBeanLocalI tfsServiceBean;
	/**
	 * Used only to mark the current container transaction for rollback when a send fails, so order
	 * and file rows written earlier are not committed.
	 */
	@Resource private SessionContext sessionContext;
	
	/**
	 * {@inheritDoc}
	 */
	public GetOrdersResponse getOrdersByCustomerIds(GetOrdersRequest request) {
		
		// Orders for all ids are appended in request order into one list; an empty id list gives a
		// success response with an empty list.
		ArrayList<AddressValidatorOrder> orders = new ArrayList<AddressValidatorOrder>();
		try {
			for (Long id : request.getCustomerIds()) {
				log.debug("Getting orders for customerid " + id + "...");
				orders.addAll(addressValidatorDAO.getAddressValidatorOrdersByCustomerId(id));
			}
		} catch (Throwable t) {
			log.error("Error when getting orders for customerids. ");
			return new GetOrdersResponse(ResponseStatus.GENERAL_FUNCTIONAL_ERROR,
					t.getMessage());
		}
		return new GetOrdersResponse(orders);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public SendFileToPSNResponse sendFileToPSN(SendFileToPSNRequest request) {
		// Declared outside the try so the finally block can delete whichever temporary files were
		// already created.
		File orderfile = null;
		File addressfileEmpty = null;
		File addressOrderZip = null;
		String[] filenames;
		byte[][] filesToZip;
		AddressValidOrder avOrder;
		try{
			// Decoding runs first, so malformed address data fails with ILLEGAL before anything is
			// written to the database.
			decodeAddressdata(request);
			// The password must be on the order before the order is turned into an entity and
			// saved.
			request.getOrder().setPassword(generatePassword());
			avOrder = saveAddressValidOrderToDB(request);
			// Needs the saved entity, so it can only run after the order is persisted.
			orderfile = createOrderfile(request, avOrder);
			saveFileToDB(avOrder, orderfile, FileType.ORDERFILE);
			// Only the client's file name is used here, because saveFileToDB stores just the name
			// for this file type.
			addressfileEmpty = new File(request.getAddressfile().getFilename());
			saveFileToDB(avOrder, addressfileEmpty, FileType.CUSTOMER_ADDRESSFILE);
			// Names and contents are paired by index: entry 0 is the decoded address data under
			// the client's file name, and entry 1 is the order file.
			filenames = new String[] {request.getAddressfile().getFilename(), orderfile.getName()};
			filesToZip = new byte[][] {request.getAddressfile().getData(), 
					toByteArray(orderfile)};
			addressOrderZip = zipFiles(filesToZip, filenames);
			sendViaTFS(addressOrderZip);
			
		} catch (SendToPSNException e) {
			log.error("Error: " + e.getResponseMessage() + " in AddressValidatorManagerBean.sendFileToPSN.");
			// Rolls back the order and file rows so a failed send leaves nothing stored.
			sessionContext.setRollbackOnly();
			return new SendFileToPSNResponse(e.getStatus(),
					e.getResponseMessage());
		} catch (Throwable t) {
			log.error("Unknown error in method sendFileToPSN. ");
			sessionContext.setRollbackOnly();
			return new SendFileToPSNResponse(ResponseStatus.GENERAL_FUNCTIONAL_ERROR,
					t.getMessage());
		} finally {
			try {
				// Runs on success and failure alike; a failed delete is only logged and never
				// changes the response.
				if(addressOrderZip != null && !addressOrderZip.delete()) {
					log.error("Zipfile not deleted. ");
				}
				if (orderfile != null && !orderfile.delete()) {
					log.error("Orderfile " + orderfile.getName() + " not deleted.");
				}
			} catch (Throwable t) {
				log.error("Error when trying to delete file. ");
			}
		}
		// Reached only on success; the order number is the id the order received when it was
		// saved.
		SendFileToPSNResponse response = new SendFileToPSNResponse();
		response.setOrderNo(avOrder.getId());
		return response;
	}

	/**
	 * {@inheritDoc}
	 */
	public File createOrderfile(SendFileToPSNRequest request,
			AddressValidOrder avOrder) throws SendToPSNException {
		// Only an IOException is turned into GENERAL_FUNCTIONAL_ERROR; other runtime failures
		// propagate to the caller's catch-all.
		OrderfileCreator oc = new OrderfileCreator();
		try {
			File orderfile = oc.createOrderfile(request, avOrder);
			log.info("Orderfile " + orderfile.getName() + " created.");
			return orderfile;
		} catch (IOException e) {
			log.error("Error: " + e.getMessage() + " in AddressValidatorManagerBean.createOrderfile.");
			throw new SendToPSNException(e.getMessage(), e.getCause(), ResponseStatus.GENERAL_FUNCTIONAL_ERROR,
					"Orderfile could not be created.");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public File zipFiles(byte[][] filesToZip, String[] filenames) throws SendToPSNException {
		// An IOException maps to GENERAL_FUNCTIONAL_ERROR, and an IllegalArgumentException maps to
		// ILLEGAL, reported as unequal counts of file names and files.
		Zipper z = new Zipper();
		try {
			File zipfile = z.createZip(filesToZip, filenames);
			log.info("Zipfile " + zipfile.getName() + " created.");
			return zipfile;
		} catch (IOException e) {
			log.error("Error: " + e.getMessage() + " in AddressValidatorManagerBean.zipFiles.");
			throw new SendToPSNException(ResponseStatus.GENERAL_FUNCTIONAL_ERROR,
					"Couldn't create zipfile.");
		} catch (IllegalArgumentException e) {
			log.error("Error: " + e.getMessage() + " in AddressValidatorManagerBean.zipFiles.");
			throw new SendToPSNException(e.getMessage(), e.getCause(), ResponseStatus.ILLEGAL,
				"The amount of filenames and files to zip are not the same.");
			
		}
	}

	
	
	
	/******** Private Methods ********/

	
	/**
	 * Saves the AddressValidOrder to DB.
	 * 		Creation date is set to the current date.
	 * @param request the SendFileToPSNRequest holding the order to be saved.
	 * @return the saved AddressValidOrder.
	 * @throws SendToPSNException
	 * 		gives status DB_ERROR when failing to save.
	 */
	private AddressValidOrder saveAddressValidOrderToDB(SendFileToPSNRequest request) throws SendToPSNException {
		try {
			// The creation date comes from the server clock. The instance returned by the DAO is
			// used from here on, since its id becomes the order number.
			AddressValidOrder vaOrder =
			new AddressValidOrder(request.getOrder(), new Date());
			vaOrder = addressValidatorDAO.putAddressValidOrder(vaOrder);
			log.debug("Order saved in DB.");
			return vaOrder;
		} catch (Throwable t) {
			log.error("Could not save order to DB.");
			throw new SendToPSNException(ResponseStatus.DB_ERROR,"Could not save order to DB.");
		}
	}
	
	/**
	 * Saves a File of specified type to DB.
	 * 
	 * @param avOrder
	 * 		the order which the file is created for.
	 * @param file
	 * 		the File to be saved
	 * @param type
	 * 		what type to save.
	 * @throws SendToPSNException
	 * 		gives status DB_ERROR when failing to save.
	 */
	private void saveFileToDB(AddressValidOrder avOrder, File file, FileType type) throws SendToPSNException {
		AddressValidFile avFile = null;
		// The customer address file is recorded by name only; every other type has its bytes read
		// from disk first.
		if (type == FileType.CUSTOMER_ADDRESSFILE) {
			avFile = new AddressValidFile(file.getName());
		} else {
			// Read outside the try, so a read failure keeps its GENERAL_FUNCTIONAL_ERROR status
			// instead of becoming DB_ERROR.
			avFile = new AddressValidFile(file.getName(), toByteArray(file));
		}
			
		try {
			addressValidatorDAO.putFile(avFile, avOrder, type.id());
			log.debug(type.toString().toLowerCase() + " saved to DB.");
		} catch (Throwable t) {
			log.error("Error: " + t.getMessage() + " in AddressValidatorManagerBean.saveFileToDB.");
			throw new SendToPSNException(ResponseStatus.DB_ERROR,
					"Could not save " + type.toString().toLowerCase() + " to DB.");
		}
	}
	
	/**
	 * Decodes the addressData from request and sets it to the AddressValidatorFile object. 
	 * @param request the SendFileToPSNRequest.
	 * @throws SendToPSNException
	 * 		give status ILLEGAL if failing to decode.
	 */
	private void decodeAddressdata(SendFileToPSNRequest request) throws SendToPSNException {
		try {
			// Stores the decoded bytes on the same request object, so later steps read them from
			// there.
			request.getAddressfile().setData(Base64Coder.decode(
					request.getAddressfile().getDataString()));
			log.debug("Addressdata decoded.");
		} catch (IllegalArgumentException e) {
			log.error("Error: " + e.getMessage() + " in AddressValidatorManagerBean.decodeAddressdata.");
			throw new SendToPSNException(e.getMessage(), e.getCause(), ResponseStatus.ILLEGAL,
					"Could not decode addressData. Check that the string in Base64encoded.");
		}
	}
	
	/**
	 * Gives a random password.
	 * @see {@link se.brarafen.cisp.addressvalidator.business.PasswordGenerator}
	 * @return the created password.
	 */
	public String generatePassword() {
		return PasswordGenerator.generatePassword();
	}
	
	public boolean sendViaTFS(File addressOrderZip) throws SendToPSNException {
		// Returns true on success and throws on every failure, so it never returns false.
		ByteArrayCreator bac = new ByteArrayCreator();
		try {
			AddressValidatorFile file =
				new AddressValidatorFile(addressOrderZip.getName(), bac.fileToByteArray(addressOrderZip));
			
			tfsServiceBean.sendFileToTFS(file);
			log.info("File sent via TFS. ");
		} catch (FileNotFoundException e) {
			log.error("Could not find file to be sent to TFS. ");
			throw new SendToPSNException(ResponseStatus.INVALID_INPUT,
					"Could not find file to be sent to TFS.");
		} catch (IOException e) {
			log.error("IOException in TFS.");
			throw new SendToPSNException(ResponseStatus.TFS_ERROR,
					"IOException in TFS.");
		} catch (Throwable t) {
			log.error("Error when sending file to TFS.");
			throw new SendToPSNException(ResponseStatus.TFS_ERROR,
					"Error when sending file to TFS.");
		}
		return true;
	}
	
	/*
	 * {@inheritDoc}
	 */
	public byte[] toByteArray(File f) throws SendToPSNException {
		// Every read failure maps to GENERAL_FUNCTIONAL_ERROR, differing only in the message
		// returned to the client.
		ByteArrayCreator bac = new ByteArrayCreator();
		try {
			byte[] baFile = bac.fileToByteArray(f);
			return baFile;
		} catch (FileNotFoundException e) {
			log.error("Error: " + e.getMessage() + " in ToByteArray.FileToByteArray.");
			throw new SendToPSNException(e.getMessage(), e.getCause(), ResponseStatus.GENERAL_FUNCTIONAL_ERROR,
					"Orderfile could not be created because the file wasn't found.");
		} catch (IOException e) {
			log.error("Error: " + e.getMessage() + " in ToByteArray.FileToByteArray.");
			throw new SendToPSNException(e.getMessage(), e.getCause(), ResponseStatus.GENERAL_FUNCTIONAL_ERROR,
					"Orderfile could not be created.");
		} catch (Throwable t) {
			log.error("Error: " + t.getMessage() + " in ToByteArray.FileToByteArray.");
			throw new SendToPSNException(t.getMessage(), t.getCause(), ResponseStatus.GENERAL_FUNCTIONAL_ERROR,
					"Could not create byte[] from file.");
		}
	}
	
	
	
}
