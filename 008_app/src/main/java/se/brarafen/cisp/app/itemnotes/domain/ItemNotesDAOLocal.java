package se.brarafen.cisp.app.itemnotes.domain;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import se.brarafen.cisp.app.itemnotes.commons.DBConnectionInfo;
import se.brarafen.cisp.app.itemnotes.domain.entity.Consignment;
import se.brarafen.cisp.app.itemnotes.domain.entity.ConsignmentStatus;
import se.brarafen.cisp.app.itemnotes.domain.entity.Label;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesInternalFunctionalException;

/**
 * Data access interface class.
 */
public interface ItemNotesDAOLocal {

	/**
	 * Persist consignment to DB.
	 * The consignment instance parameter is added to the persistance context.
	 * 
	 * @param consignment
	 * @return created consignment id.
	 * @throws ItemNotesInternalFunctionalException
	 */
	public Long createConsignment(Consignment consignment) throws ItemNotesInternalFunctionalException;
	
	/**
	 * Removes the given consignment instance.
	 * @param consignment
	 * @throws ItemNotesInternalFunctionalException
	 */
	public void removeConsignment(Consignment consignment) throws ItemNotesInternalFunctionalException;
	
	/**
	 * Find consignment with id.
	 * @param consignmentId
	 * @return
	 * @throws ItemNotesInternalFunctionalException
	 */
	public Consignment findConsignment(Long consignmentId) throws ItemNotesInternalFunctionalException;
	
	/**
	 * Find consignments.
	 * @param orderNumber
	 * @param consignmentNr
	 * @param bookingId
	 * @param baseServiceOrderRowNumber
	 * @param baseServiceLeveransId
	 * @param transactionId
	 * @param baseServiceSapProductId
	 * @param consignmentStatus
	 * @param buyerEMail may contain SQL '%' wildcard.
	 * @return
	 */
	public List<Consignment> findConsignments(String orderNumber, String consignmentNr, String bookingId, String baseServiceOrderRowNumber, String baseServiceLeveransId, String transactionId, String baseServiceSapProductId, ConsignmentStatus consignmentStatus, String buyerEMail, Date payedDateFrom, Date payedDateTo, String companyCode, String externalMarketPlace, String externalMarketPlaceBookingId) throws ItemNotesInternalFunctionalException;
	
	/**
	 * Find consignment with order Number.
	 * @param orderNumber
	 * @return
	 * @throws ItemNotesInternalFunctionalException
	 */
	public Consignment findConsignment(String orderNumber) throws ItemNotesInternalFunctionalException;
	/**
	 * Returns null for a null collection, and an empty list for an empty one without touching the
	 * database. Otherwise it returns consignments whose order number equals one of the given
	 * values exactly, with no LIKE wildcards. Order numbers with no match are simply absent, so
	 * the list can be shorter than the input. If JPA reports no result, the return is null rather
	 * than an empty list. Other database failures come as DB_ERROR.
	 */
	public List<Consignment> findConsignmentsByOrderNumbers(Collection<String> orderNumbers) throws ItemNotesInternalFunctionalException;
	/**
	 * Returns every consignment whose booking id matches with LIKE, so '%' and '_' act as
	 * wildcards, and one booking id can cover several consignments. A null booking id adds no
	 * condition and returns all consignments. Never returns null: an empty list means nothing
	 * matched. Database failures come as DB_ERROR.
	 */
	public List<Consignment> findConsignments(String bookingId) throws ItemNotesInternalFunctionalException;
	
	/**
	 * Find consignmentes that are payed, of specified periode.
	 * @param startDate specifies period start date
	 * @param endDate specifies period end date. Note, found consignments have a payed date less than
	 * the end date (excludes consignments payed on the end date).
	 * @return consignment statistics data list of payed consignments. The list is empty, if there are no 
	 * payed consignments within the specified period.
	 */
	public List<ConsignmentStatisticsData> findPayedConsignments(Date startDate, Date endDate) throws ItemNotesInternalFunctionalException;
	
	/**
	 * Find labels with prodIds.
	 * @param prodIds Collection of prodIds to find labels for.
	 * @return List of labels matching prodIds, or null if prodIds is null.
	 * @throws ItemNotesInternalFunctionalException
	 */
	public List<Label> findLabels(Collection<String> prodIds) throws ItemNotesInternalFunctionalException;
	
	/**
	 * Get all labels.
	 * @return List of labels. If no labels are found, the returned list will be empty.
	 * @throws ItemNotesInternalFunctionalException
	 */
	public List<Label> getAllLabels() throws ItemNotesInternalFunctionalException;
	
	/**
	 * Set buyer from address E-mail on a consignment.
	 * @param orderNumber
	 * @param fromAddressEMail E-mail address String, or null.
	 * @return the consignment.
	 * @throws ItemNotesInternalFunctionalException if no such consignment was found.
	 */
	public Consignment setFromAddressEMail(String orderNumber, String fromAddressEMail) throws ItemNotesInternalFunctionalException;
	
	/**
	 * Sets buyer E-mail address consignment(s) with bookingId.
	 * @param bookingId
	 * @param buyerEMail E-mail address String, or null.
	 * @throws ItemNotesInternalFunctionalException if no such consignment(s) were found.
	 */
	public void setBuyerEMail(String bookingId, String buyerEMail) throws ItemNotesInternalFunctionalException;
	
	/**
	 * Get DB connection information.
	 * @return
	 */
	public DBConnectionInfo getDBConnectionInfo() throws ItemNotesInternalFunctionalException;
}
