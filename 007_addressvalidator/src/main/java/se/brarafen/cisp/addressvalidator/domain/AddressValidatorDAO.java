/*
 * JPA-backed stateless session bean that stores and loads address-validation orders, their files,
 * file types and states. Writes flush at once, so generated ids can be read right after
 * persisting. Customer order listings are built by first querying the orders and then running one
 * extra query per order for the customer's address file name.
 */
package se.brarafen.cisp.addressvalidator.domain;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;

import se.brarafen.cisp.addressvalidator.domain.entity.AddressValidFile;
import se.brarafen.cisp.addressvalidator.domain.entity.AddressValidFileType;
import se.brarafen.cisp.addressvalidator.domain.entity.AddressValidOrder;
import se.brarafen.cisp.addressvalidator.domain.entity.AddressValidState;
import se.brarafen.cisp.addressvalidator.domain.valueobject.AddressValidatorOrder;
import se.brarafen.cisp.addressvalidator.domain.valueobject.FileType;
import se.brarafen.cisp.addressvalidator.domain.valueobject.OrderState;

@Stateless
@Local(AddressValidatorDAOLocalI.class)
public class AddressValidatorDAO implements AddressValidatorDAOLocalI {
	
	private static final Logger log = Logger.getLogger(AddressValidatorDAO.class);
	
	@PersistenceContext(unitName = "addressvalidatorPU")
	private EntityManager entityManager;

	/**
	 * Any state already on the order is overwritten with UNDEFINED before persisting. If that
	 * state row is missing, the order is saved with a null state.
	 */
	@Override
	public AddressValidOrder putAddressValidOrder(AddressValidOrder addressValidOrder) {
	
		AddressValidState avState = getStateById(OrderState.UNDEFINED);
		addressValidOrder.setAddressValidState(avState);
		
		entityManager.persist(addressValidOrder);
		// The flush forces the insert now, so getId() returns the generated id in the log line and
		// to the caller.
		entityManager.flush();
		
		log.debug("Order "+addressValidOrder.getId()+" saved to DB.");
		
		return addressValidOrder;
	}

	@Override
	public AddressValidState getStateById(OrderState oState) {

		// Returns null when no row has the enum's id.
		AddressValidState avState =  entityManager.find(AddressValidState.class, oState.id());
		
		return avState;
	}

	@Override
	public AddressValidFile putFile(AddressValidFile avFile, AddressValidOrder avOrder, Long filetypeid) {
		// An unknown id yields a null file type, which is passed on unchanged.
		AddressValidFileType avFileType = getAddressValidFileTypeById(filetypeid);
		return putFile(avFile, avOrder, avFileType);
	}
	
	@Override
	public AddressValidFile putFile(AddressValidFile avFile, AddressValidOrder avOrder, AddressValidFileType avFileType) {

		// Links the file to its order and type before persist, so both references go in with the
		// insert.
		avFile.setAddressValidOrder(avOrder);
		avFile.setAddressValidFiletype(avFileType);
		
		entityManager.persist(avFile);
		entityManager.flush();
		
		log.debug("File "+avFile.getId()+" saved to DB. It belongs to order "+avOrder.getId()+".");

		return avFile;
	}

	@Override
	public AddressValidFileType getAddressValidFileTypeById(Long avFileTypeId) {
		
		AddressValidFileType avFileType = entityManager.find(AddressValidFileType.class, avFileTypeId);
		
		return avFileType;
	}

	@Override
	public AddressValidOrder getAddressValidOrderById(Long orderid) {
		
		AddressValidOrder addressValidOrder =  entityManager.find(AddressValidOrder.class, orderid);
		
		return addressValidOrder;
	}
	
	@Override
	public ArrayList<AddressValidatorOrder> getAddressValidatorOrdersByCustomerId(Long customerId) {
		
		// The id is concatenated into the JPQL text, so a null customerId becomes "= null" in the
		// query.
		String sql = "SELECT O FROM ADDRESS_VALID_ORDER O WHERE O.customerId = "+customerId;
		Query query = entityManager.createQuery(sql);
		List<AddressValidOrder> o = query.getResultList();
		
		log.info(o.size()+" orders found for customer with id: "+customerId+".");
		
		return createAVOrderArrayList(o);
	}
	
	public String getProvidedAddressFileNameByOrderId(Long orderid, FileType type) {
		
		// Returns the first matching name, or "" when the order has no file of that type. The
		// query has no ORDER BY, so if there are several matches, which one is "first" is not
		// fixed.
		String sql = "SELECT F.filename FROM ADDRESS_VALID_FILE F WHERE F.addressValidOrder = "+orderid+" AND F.addressValidFiletype = "+type.id();
		Query query = entityManager.createQuery(sql);
		List<String> filename = query.getResultList();
		
		if(filename.size() == 0) {
			return "";
		} else {
			return filename.get(0);
		}
		
	}
	
	/**
	 * Wraps each entity in the value object and adds its customer address file name. For N orders
	 * this runs N extra queries.
	 */
	private ArrayList<AddressValidatorOrder> createAVOrderArrayList(List<AddressValidOrder> o) {
		
		ArrayList<AddressValidatorOrder> orders = new ArrayList<AddressValidatorOrder>();
		
		AddressValidatorOrder avOrderTmp = null;
		String filenameTmp = null;
		
		for(AddressValidOrder order : o) {
			
			avOrderTmp = new AddressValidatorOrder(order);
			
			// The value object's order number is used as the order id for the file lookup.
			filenameTmp = getProvidedAddressFileNameByOrderId(avOrderTmp.getOrderno(), FileType.CUSTOMER_ADDRESSFILE);
			avOrderTmp.setProvidedAddressfileName(filenameTmp);
			
			orders.add(avOrderTmp);
		}
		
		return orders;
	}
	
}
