/*
 * Reads and writes consignment and label entities through a container-injected JPA EntityManager
 * inside a stateless EJB. Most finders build a JPQL string piece by piece, adding a condition only
 * for each filter that was given, then bind the same filters by name in a second pass, so the two
 * passes must stay in step. The static helpers appendWhereOrAnd and appendWhereOrOr put WHERE
 * before the first condition and a joiner before later ones. Database failures are logged and
 * rethrown as ItemNotesInternalFunctionalException with DB_ERROR, while the setters change managed
 * entities in place. A flag read from the injected configuration service decides how much
 * collection content goes into log messages.
 */
package se.brarafen.cisp.app.itemnotes.domain;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.itemnotes.commons.DBConnectionInfo;
import se.brarafen.cisp.app.itemnotes.domain.entity.Address;
import se.brarafen.cisp.app.itemnotes.domain.entity.Consignment;
import se.brarafen.cisp.app.itemnotes.domain.entity.ConsignmentStatus;
import se.brarafen.cisp.app.itemnotes.domain.entity.Label;
import se.brarafen.cisp.app.itemnotes.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesInternalFunctionalException;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;

/**
 * Data access implementation class.
 */
@Stateless
@Local(ItemNotesDAOLocal.class)
public class ItemNotesDAO implements ItemNotesDAOLocal {
	/**
	 * Shared by all instances of the bean; query strings go to debug, failures to error, and empty
	 * results or missing rows to warn.
	 */
	private static final Logger log = Logger.getLogger(ItemNotesDAO.class);
	/**
	 * Container-managed persistence context for unit itemnotesPU; every query and update in this
	 * class goes through it.
	 */
	@PersistenceContext(unitName = "itemnotesPU")
	private EntityManager em;
	
	/**
	 * Configuration service, read only by logCollectionDetails.
	 */
	@EJB
	private ConfigurationServiceRemoteI cs;
	
	@Override
	public Long createConsignment(Consignment consignment) throws ItemNotesInternalFunctionalException {
		try {
			// Read before persisting so the debug line after persist can use it; the flag is
			// passed to Utils.toString along with the consignment.
			boolean logCollDetails = logCollectionDetails();
			
			// After persist the consignment is managed, so later changes to it in the same
			// persistence context are written without another call.
			em.persist(consignment);
			if (log.isDebugEnabled()) {
				log.debug("Persisted consignment: '" + Utils.toString(logCollDetails, consignment) + "'.");
			}
			// The id is read from the instance as it stands after persist.
			return consignment.getId();
		} catch (Exception exc) {
			// The flag from the try block is out of scope here, so it is fetched again for the
			// error message.
			boolean logCollDetails = logCollectionDetails();
			String msg = "Got exception when trying to persist consignment: '" + Utils.toString(logCollDetails, consignment) + "'.";
			log.error(msg, exc);
			// Wraps whatever persist threw, keeping it as the cause, so callers see one exception
			// type with status DB_ERROR.
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.DB_ERROR, msg, exc);
			throw itemNotesInternalFunctionalException;
		}
	}
	
	@Override
	public void removeConsignment(Consignment consignment) throws ItemNotesInternalFunctionalException {
		// The argument must be a managed instance, as returned by the finders in the same
		// persistence context; remove only schedules the delete.
		em.remove(consignment);
		// Flushing runs the delete now, so a database error surfaces from this call rather than at
		// commit. Exceptions here are not wrapped and reach the caller as the EntityManager threw
		// them.
		em.flush();		
	}
	
	@Override
	public Consignment findConsignment(Long consignmentId) throws ItemNotesInternalFunctionalException {
		Consignment consignment = null;
		try {
			// Returns null when no row has this id; only an exception from find leads to DB_ERROR.
			consignment = em.find(Consignment.class, consignmentId);
		} catch (Exception exc) {
			String msg = "Got exception when trying to find consignment with id: '" + consignmentId + "'.";
			log.error(msg, exc);
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.DB_ERROR, msg, exc);
			throw itemNotesInternalFunctionalException;
		}
		return consignment;
	}

	/**
	 * Find payed consignments.
	 * @param startDate specifies period start date, or null.
	 * @param endDate specifies period end date, or null. Note, found consignments have a payed date less than 
	 * the end date (excludes consignments payed on the end date).
	 * @return consignment statistics data list.
	 */
	@Override
	public List<ConsignmentStatisticsData> findPayedConsignments(Date startDate, Date endDate) throws ItemNotesInternalFunctionalException {
		List<ConsignmentStatisticsData> consignmentStatisticsDatas = null;
		try {
			// The base query already has a WHERE clause on payedDate, so unpaid consignments are
			// never returned and each optional bound is joined with AND. It selects three scalar
			// fields rather than the entity, so each result row is an Object[] in select order.
			StringBuffer queryStringBuffer = new StringBuffer("SELECT bookingId, payedDate, baseServiceName FROM se.brarafen.cisp.app.itemnotes.domain.entity.Consignment c WHERE c.payedDate IS NOT NULL");
			if(startDate != null) {
				// Passing false forces AND, because the WHERE keyword is already in the base
				// string.
				appendWhereOrAnd(queryStringBuffer, false);
				queryStringBuffer.append("c.payedDate >= :startDate");				
			}
			if(endDate != null) {
				appendWhereOrAnd(queryStringBuffer, false);
				// Strictly less than, so the period is half-open. Example: startDate at midnight
				// of day one and endDate at midnight of day three cover exactly days one and two.
				queryStringBuffer.append("c.payedDate < :endDate");				
			}
			String queryString = queryStringBuffer.toString();
			log.debug("queryString = '" + queryString + "'.");

			Query query = em.createQuery(queryString);
			// Parameters are bound only when their condition was appended; binding a name absent
			// from the query would make setParameter fail.
			if (startDate != null) {
				query.setParameter("startDate", startDate);
			}
			if (endDate != null) {
				query.setParameter("endDate", endDate);				
			}
			consignmentStatisticsDatas = new ArrayList<ConsignmentStatisticsData>();
    		List<Object[]> resultList = query.getResultList();
    		// A null result list leaves the empty list built just above, so the method returns an
    		// empty list rather than null.
    		if(resultList != null) {
    			for(Object[] data:resultList) {
    				String bookingId = (String) data[0];
    				// The payed date comes back as java.sql.Timestamp; copying its milliseconds
    				// into a plain Date gives callers a java.util.Date for the same instant.
    				Date payedDate = new Date(((java.sql.Timestamp) data[1]).getTime());
    				String baseServiceName = (String) data[2];
    				ConsignmentStatisticsData consignmentStatisticsData = new ConsignmentStatisticsData(bookingId, payedDate, baseServiceName);
    				consignmentStatisticsDatas.add(consignmentStatisticsData);
    			}
    		}
		} catch (javax.persistence.NoResultException exc) {
			String msg = "Got exception indicating no consignments found with the specified attributes.";
			log.warn(msg, exc);
			// No match is treated as an empty result, not an error, as the interface promises.
			consignmentStatisticsDatas = new ArrayList<ConsignmentStatisticsData>();
		} catch (Exception exc) {
			String msg = "Got exception when trying to find consignments with the specified attributes.";
			log.error(msg, exc);
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.DB_ERROR, msg, exc);
			// Any other failure, including a ClassCastException from the row casts above, ends
			// here as DB_ERROR.
			throw itemNotesInternalFunctionalException;
		}
		return consignmentStatisticsDatas;
	}
	
	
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
	 * @param companyCode
	 * @return
	 */
	@Override
	public List<Consignment> findConsignments(String orderNumber, String consignmentNr, String bookingId, String baseServiceOrderRowNumber, String baseServiceLeveransId, String transactionId, String baseServiceSapProductId, ConsignmentStatus consignmentStatus, String buyerEMail, Date payedDateFrom, Date payedDateTo, String companyCode, String externalMarketPlace, String externalMarketPlaceBookingId) throws ItemNotesInternalFunctionalException {
		List<Consignment> consignments = null;
		try {
			StringBuffer queryStringBuffer = new StringBuffer("SELECT c FROM se.brarafen.cisp.app.itemnotes.domain.entity.Consignment c");
			
			// True until the first condition is appended; it selects WHERE for the first filter
			// and AND for every later one. Example: with only bookingId and companyCode given, the
			// query ends "WHERE c.bookingId LIKE :bookingId AND c.companyCode LIKE :companyCode";
			// with every argument null there is no WHERE and all consignments are returned.
			boolean firstCondition = true;
			if (orderNumber != null) {
				appendWhereOrAnd(queryStringBuffer, firstCondition);
				firstCondition = false;
				// LIKE is used for the string filters, so a value containing '%' or '_' acts as a
				// pattern; a value without them matches only equal strings.
				queryStringBuffer.append("c.orderNumber LIKE :orderNumber");
			}
			if (consignmentNr != null) {
				appendWhereOrAnd(queryStringBuffer, firstCondition);
				firstCondition = false;
				queryStringBuffer.append("c.consignmentNr LIKE :consignmentNr");
			}
			if (bookingId != null) {
				appendWhereOrAnd(queryStringBuffer, firstCondition);
				firstCondition = false;
				queryStringBuffer.append("c.bookingId LIKE :bookingId");
			}
			if (baseServiceOrderRowNumber != null) {
				appendWhereOrAnd(queryStringBuffer, firstCondition);
				firstCondition = false;
				queryStringBuffer.append("c.baseServiceOrderRowNumber LIKE :baseServiceOrderRowNumber");
			}
			if (baseServiceLeveransId != null) {
				appendWhereOrAnd(queryStringBuffer, firstCondition);
				firstCondition = false;
				queryStringBuffer.append("c.baseServiceLeveransId LIKE :baseServiceLeveransId");
			}
			if (transactionId != null) {
				appendWhereOrAnd(queryStringBuffer, firstCondition);
				firstCondition = false;
				queryStringBuffer.append("c.transactionId LIKE :transactionId");
			}
			if (baseServiceSapProductId != null) {
				appendWhereOrAnd(queryStringBuffer, firstCondition);
				firstCondition = false;
				queryStringBuffer.append("c.baseServiceSapProductId LIKE :baseServiceSapProductId");
			}
			if (consignmentStatus != null) {
				appendWhereOrAnd(queryStringBuffer, firstCondition);
				firstCondition = false;
				queryStringBuffer.append("c.consignmentStatus LIKE :consignmentStatus");
			}
			if (buyerEMail != null) {
				appendWhereOrAnd(queryStringBuffer, firstCondition);
				firstCondition = false;
				queryStringBuffer.append("c.buyerEMail LIKE :buyerEMail");
			}
			if (payedDateFrom != null) {
				// Truncates the lower bound to 00:00:00.000 of its day in the JVM default time
				// zone, so the whole first day is included. Example: 14:30 becomes 00:00 of that
				// day.
				Calendar cal = Calendar.getInstance();
				cal.setTime(payedDateFrom);
				cal.set(Calendar.HOUR_OF_DAY, 0);
			    cal.set(Calendar.MINUTE, 0);
			    cal.set(Calendar.SECOND, 0);
			    cal.set(Calendar.MILLISECOND, 0);
			    // The truncated value replaces the argument so the binding further down uses it.
			    payedDateFrom = cal.getTime();
				appendWhereOrAnd(queryStringBuffer, firstCondition);
				firstCondition = false;
				queryStringBuffer.append("c.payedDate >= :payedDateFrom");				
			}
			if (payedDateTo != null) {
				Calendar cal = Calendar.getInstance();
				cal.setTime(payedDateTo);
				// Extends the upper bound to 23:59:59.999 of its day, and the comparison is
				// inclusive, so unlike findPayedConsignments the last day is fully included.
				// Example: 14:30 becomes 23:59:59.999, so a payment at 18:00 that day matches.
				cal.set(Calendar.HOUR_OF_DAY, 23);
			    cal.set(Calendar.MINUTE, 59);
			    cal.set(Calendar.SECOND, 59);
			    cal.set(Calendar.MILLISECOND, 999);
			    payedDateTo = cal.getTime();
				appendWhereOrAnd(queryStringBuffer, firstCondition);
				firstCondition = false;
				queryStringBuffer.append("c.payedDate <= :payedDateTo");				
			}
			if (companyCode != null) {
				appendWhereOrAnd(queryStringBuffer, firstCondition);
				firstCondition = false;
				queryStringBuffer.append("c.companyCode LIKE :companyCode");
			}
			if (externalMarketPlace != null) {
				appendWhereOrAnd(queryStringBuffer, firstCondition);
				firstCondition = false;
				queryStringBuffer.append("c.externalMarketPlace LIKE :externalMarketPlace");
			}
			if (externalMarketPlaceBookingId != null) {
				appendWhereOrAnd(queryStringBuffer, firstCondition);
				firstCondition = false;
				queryStringBuffer.append("c.externalMarketPlaceBookingId LIKE :externalMarketPlaceBookingId");
			}
			
			log.debug("queryString = '" + queryStringBuffer.toString() + "'.");

			// Each binding below repeats the null test of its condition above; adding a filter
			// needs a change in both places with the same parameter name.
			Query query = em.createQuery(queryStringBuffer.toString());
			if (orderNumber != null) {
				query.setParameter("orderNumber", orderNumber);
			}
			if (consignmentNr != null) {
				query.setParameter("consignmentNr", consignmentNr);
			}
			if (bookingId != null) {
				query.setParameter("bookingId", bookingId);
			}
			if (baseServiceOrderRowNumber != null) {
				query.setParameter("baseServiceOrderRowNumber", baseServiceOrderRowNumber);
			}
			if (baseServiceLeveransId != null) {
				query.setParameter("baseServiceLeveransId", baseServiceLeveransId);
			}
			if (transactionId != null) {
				query.setParameter("transactionId", transactionId);
			}
			if (baseServiceSapProductId != null) {
				query.setParameter("baseServiceSapProductId", baseServiceSapProductId);
			}
			if (consignmentStatus != null) {
				// The status is bound as the ConsignmentStatus object itself, not as a string.
				query.setParameter("consignmentStatus", consignmentStatus);
			}
			if (buyerEMail != null) {
				query.setParameter("buyerEMail", buyerEMail);
			}
			if (payedDateFrom != null) {
				query.setParameter("payedDateFrom", payedDateFrom);
			}
			if (payedDateTo != null) {
				query.setParameter("payedDateTo", payedDateTo);
			}
			if (companyCode != null) {
				query.setParameter("companyCode", companyCode);
			}
			if (externalMarketPlace != null) {
				query.setParameter("externalMarketPlace", externalMarketPlace);
			}
			if (externalMarketPlaceBookingId != null) {
				query.setParameter("externalMarketPlaceBookingId", externalMarketPlaceBookingId);
			}			
			consignments = query.getResultList();
			// Guards against a null list so callers always get a list from this path.
			if (consignments == null) {
				consignments = new ArrayList<Consignment>();
			}
		} catch (javax.persistence.NoResultException e) {
			String msg = "Got exception indicating no consignments found with the specified attributes.";
			log.warn(msg, e);
			// Treated as no hits: an empty list is returned.
			consignments = new ArrayList<Consignment>();
		} catch (Exception exc) {
			String msg = "Got exception when trying to find consignments with the specified attributes.";
			log.error(msg, exc);
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.DB_ERROR, msg, exc);
			throw itemNotesInternalFunctionalException;
		}
		return consignments;
	}
	
	@Override
	public Consignment findConsignment(String orderNumber) throws ItemNotesInternalFunctionalException {
		Consignment consignment = null;
		// Searches by order number alone through the general finder, so the order number is
		// matched with LIKE.
		List<Consignment> consignments = findConsignments(orderNumber, null, null, null, null, null, null, (ConsignmentStatus) null, null, null, null, null, null, null);
		// Zero hits leave consignment null, so an unknown order number yields null.
		if ((consignments == null) || (consignments.size() == 0)) {
			// no consignment found
		} else if (consignments.size() > 1) {
			String msg = "Consistency error - OrderNumber should be unique:'" + orderNumber + "' (" + consignments.size() + " hits).";
			log.error(msg);
			// More than one hit is reported as INCONSITENCY_ERROR, since order numbers are
			// expected to be unique; the hit count goes into the message.
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.INCONSITENCY_ERROR, msg);
			throw itemNotesInternalFunctionalException;
		} else {
			consignment = consignments.get(0);
		}
 		return consignment;
	}
	
	@Override
	public List<Consignment> findConsignmentsByOrderNumbers(Collection<String> orderNumbers) throws ItemNotesInternalFunctionalException {
		List<Consignment> consignments = null;
		// A null collection gives null and an empty one an empty list; the empty case must not
		// reach the query, which without any condition would return every consignment.
		if (orderNumbers == null) {
			// do nothing. Return null.
		} else if (orderNumbers.size() == 0) {
			// do nothing. Return empty list.
			consignments = new ArrayList<Consignment>();
		} else {
			try {
				StringBuffer queryStringBuffer = new StringBuffer("SELECT c FROM se.brarafen.cisp.app.itemnotes.domain.entity.Consignment c");
				boolean firstCondition = true;
				// Adds one condition per element, named orderNumber0, orderNumber1 and so on,
				// joined with OR. Example: three order numbers give "WHERE c.orderNumber =
				// :orderNumber0 OR c.orderNumber = :orderNumber1 OR c.orderNumber =
				// :orderNumber2".
				for (int i=0; i<orderNumbers.size(); i++) {
					appendWhereOrOr(queryStringBuffer, firstCondition);
					firstCondition = false;
					queryStringBuffer.append("c.orderNumber = :orderNumber" + i);
				}
				log.debug("queryString = '" + queryStringBuffer.toString() + "'.");
	
				Query query = em.createQuery(queryStringBuffer.toString());
				{
					// Binds in the collection's iteration order with a counter from 0, so the
					// names match those appended above; the block limits the counter's scope. A
					// duplicate order number just repeats a condition.
					int i=0;
					for(String orderNumber:orderNumbers) {
						query.setParameter("orderNumber" + i, orderNumber);
						i++;
					}
				}
				consignments = query.getResultList();
			} catch (javax.persistence.NoResultException e) {
				String msg = "Got exception indicating no consignments found with the specified orderNumbers:" + Utils.toString(logCollectionDetails(), orderNumbers);
				log.warn(msg, e);
				// Unlike findConsignments, the no-result case here yields null rather than an
				// empty list.
				consignments = null;
			} catch (Exception exc) {
				String msg = "Got exception when trying to find consignments with the specified orderNumbers:" + Utils.toString(logCollectionDetails(), orderNumbers);
				log.error(msg, exc);
				ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.DB_ERROR, msg, exc);
				throw itemNotesInternalFunctionalException;
			}
		}
		return consignments;
	}
	
	@Override
	public List<Consignment> findConsignments(String bookingId) throws ItemNotesInternalFunctionalException {
		List<Consignment> consignments = findConsignments(null, null, bookingId, null, null, null, null, (ConsignmentStatus) null, null, null, null, null, null, null);
		return consignments;
	}
	
	@Override
	public List<Label> findLabels(Collection<String> prodIds) throws ItemNotesInternalFunctionalException {
		List<Label> labels = null;
		// Same null and empty handling as findConsignmentsByOrderNumbers: null gives null, empty
		// gives an empty list without querying.
		if (prodIds == null) {
			// do nothing. Return null.
		} else if (prodIds.size() == 0) {
			// do nothing. Return empty list.
			labels = new ArrayList<Label>();
		} else {
			try {
				StringBuffer queryStringBuffer = new StringBuffer("SELECT l FROM se.brarafen.cisp.app.itemnotes.domain.entity.Label l");
				boolean firstCondition = true;
				// One equality condition per prodId, named prodId0 upward and joined with OR; the
				// binding loop below must use the same names in the same order.
				for (int i=0; i<prodIds.size(); i++) {
					appendWhereOrOr(queryStringBuffer, firstCondition);
					firstCondition = false;
					queryStringBuffer.append("l.prodId = :prodId" + i);
				}
				log.debug("queryString = '" + queryStringBuffer.toString() + "'.");
	
				Query query = em.createQuery(queryStringBuffer.toString());
				{
					int i=0;
					for(String prodId:prodIds) {
						query.setParameter("prodId" + i, prodId);
						i++;
					}
				}
				labels = query.getResultList();
			} catch (javax.persistence.NoResultException e) {
				String msg = "Got exception indicating no labels found with the specified prodIds:" + Utils.toString(logCollectionDetails(), prodIds);
				log.warn(msg, e);
				// The no-result case yields null, as in findConsignmentsByOrderNumbers.
				labels = null;
			} catch (Exception exc) {
				String msg = "Got exception when trying to find labels with the specified prodIds:" + Utils.toString(logCollectionDetails(), prodIds);
				log.error(msg, exc);
				ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.DB_ERROR, msg, exc);
				throw itemNotesInternalFunctionalException;
			}
		}
		return labels;
	}
	
    @Override
	public List<Label> getAllLabels() throws ItemNotesInternalFunctionalException {
		List<Label> labels = null;
		try {
			// No conditions, so every label is loaded in one query.
			StringBuffer queryStringBuffer = new StringBuffer("SELECT l FROM se.brarafen.cisp.app.itemnotes.domain.entity.Label l");
			log.debug("queryString = '" + queryStringBuffer.toString() + "'.");

			Query query = em.createQuery(queryStringBuffer.toString());
			labels = query.getResultList();
		} catch (javax.persistence.NoResultException e) {
			String msg = "Got exception indicating no labels found.";
			log.warn(msg, e);
			// The no-result case gives an empty list, as the interface describes.
			labels = new ArrayList<Label>();
		} catch (Exception exc) {
			String msg = "Got exception when trying to find labels.";
			log.error(msg, exc);
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.DB_ERROR, msg, exc);
			throw itemNotesInternalFunctionalException;
		}
		return labels;
	}
	
	@Override
	public Consignment setFromAddressEMail(String orderNumber, String fromAddressEMail) throws ItemNotesInternalFunctionalException {
		// Looked up through findConsignment(String), so more than one match throws
		// INCONSITENCY_ERROR before anything changes.
		Consignment consignment = findConsignment(orderNumber);
		if (consignment == null) {
			String msg = "There is no consignment with order number '" + orderNumber + "'.";
			log.warn(msg);
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.ILLEGAL, msg);
			throw itemNotesInternalFunctionalException;			
		} else {
			Address fromAddress = consignment.getFromAddress();
			// The consignment is managed, so setting the e-mail on its from address is enough for
			// the change to be written when the persistence context is flushed; no merge is
			// called. A null value is stored as given.
			fromAddress.setEMail(fromAddressEMail);
			return consignment;
		}
	}
	
	@Override
	public void setBuyerEMail(String bookingId, String buyerEMail) throws ItemNotesInternalFunctionalException {
		// Every consignment matching the booking id through the general finder's LIKE condition is
		// updated.
		List<Consignment> consignments = findConsignments(bookingId);
		if ((consignments == null) || (consignments.size() == 0)) {
			String msg = "There is no consignment(s) for booking id '" + bookingId + "'.";
			log.warn(msg);
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.ILLEGAL, msg);
			throw itemNotesInternalFunctionalException;
		} else {
			for(Consignment consignment:consignments) {
				// Changes the managed entities in place; as in setFromAddressEMail, nothing is
				// persisted explicitly here.
				consignment.setBuyerEMail(buyerEMail);
			}
		}
	}
	
	@Override
	public DBConnectionInfo getDBConnectionInfo() throws ItemNotesInternalFunctionalException {
		DBConnectionInfo dBConnectionInfo = null;
		try {
			// Passes the provider's underlying object from getDelegate, cast to EntityManager, to
			// a helper in the commons package, which builds the connection information from it.
			dBConnectionInfo = se.brarafen.cisp.app.itemnotes.commons.Utils.getDBConnectionInfo((EntityManager) em.getDelegate());
		} catch (Exception exc) {
			String msg = "Got exception when trying to get DB connection information.";
			log.error(msg, exc);
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.DB_ERROR, msg, exc);
			throw itemNotesInternalFunctionalException;
		}
		return dBConnectionInfo;
	}
	
	/**
	 * Writes " WHERE " before the first condition and " AND " before the others; the spaces on
	 * both sides keep tokens apart whatever came before.
	 */
	static void appendWhereOrAnd(StringBuffer queryStringBuffer, boolean firstCondition) {
		queryStringBuffer.append(" ");
	    if (firstCondition) {
	    	queryStringBuffer.append("WHERE");
	    } else {
	    	queryStringBuffer.append("AND");		
	    }
		queryStringBuffer.append(" ");
	}
	
	/**
	 * Same as appendWhereOrAnd but joins later conditions with OR, for matching any one of several
	 * values.
	 */
	static void appendWhereOrOr(StringBuffer queryStringBuffer, boolean firstCondition) {
		queryStringBuffer.append(" ");
	    if (firstCondition) {
	    	queryStringBuffer.append("WHERE");
	    } else {
	    	queryStringBuffer.append("OR");		
	    }
		queryStringBuffer.append(" ");
	}
	
	/**
	 * Asks the configuration service on each call, under group "ItemNotes" and key
	 * "log_collection_details", passing true as the third argument; the result decides how much
	 * Utils.toString writes for collections in log messages.
	 */
	private boolean logCollectionDetails() {
		return cs.getBoolean("ItemNotes", "log_collection_details", true);
	}
}
