/*
 * Local EJB view of the address-validator data access bean, covering order, file, file-type and
 * state persistence and lookups. getProvidedAddressFileNameByOrderId is public on the bean but not
 * declared here, so local clients cannot reach it through this view.
 */
package se.brarafen.cisp.addressvalidator.domain;

import java.util.ArrayList;

import se.brarafen.cisp.addressvalidator.domain.entity.AddressValidFile;
import se.brarafen.cisp.addressvalidator.domain.entity.AddressValidFileType;
import se.brarafen.cisp.addressvalidator.domain.entity.AddressValidOrder;
import se.brarafen.cisp.addressvalidator.domain.entity.AddressValidState;
import se.brarafen.cisp.addressvalidator.domain.valueobject.AddressValidatorOrder;
import se.brarafen.cisp.addressvalidator.domain.valueobject.OrderState;

public interface AddressValidatorDAOLocalI {

	/**
	 * Always resets the order's state to UNDEFINED and returns the same instance after its insert
	 * is flushed.
	 */
	public AddressValidOrder putAddressValidOrder(AddressValidOrder addressValidOrder);
	public AddressValidFile putFile(AddressValidFile avFile, AddressValidOrder avOrder, AddressValidFileType avFileType);
	/**
	 * Looks up the file type by id and then delegates to the overload that takes the entity.
	 */
	public AddressValidFile putFile(AddressValidFile avFile, AddressValidOrder avOrder, Long filetypeid);
	public AddressValidOrder getAddressValidOrderById(Long orderid);
	public ArrayList<AddressValidatorOrder> getAddressValidatorOrdersByCustomerId(Long customerId);
	public AddressValidFileType getAddressValidFileTypeById(Long avFileTypeId);
	/**
	 * Returns null when no state row exists for the enum's id.
	 */
	public AddressValidState getStateById(OrderState oState);

}
