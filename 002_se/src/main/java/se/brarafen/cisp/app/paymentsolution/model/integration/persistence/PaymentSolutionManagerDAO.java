/*
 * Reads and writes the payment domain entities through one JPA entity manager, with every method
 * joining the caller's transaction or starting one (REQUIRED), except logFunctionCall. Most id
 * lookups use find and turn a missing row into a PaymentServiceException with a matching
 * ErrorSpec. Name and key lookups use single-result queries and wrap any failure with the original
 * exception as cause, which getLookupVariableByKeyCreateIfNotExists relies on. Writes either
 * persist a new object and return that same instance, or merge and return the managed copy, which
 * callers should keep in place of the argument.
 */
package se.brarafen.cisp.app.paymentsolution.model.integration.persistence;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.domain.AdminAlert;
import se.brarafen.cisp.app.paymentsolution.domain.Cancel;
import se.brarafen.cisp.app.paymentsolution.domain.Client;
import se.brarafen.cisp.app.paymentsolution.domain.Credit;
import se.brarafen.cisp.app.paymentsolution.domain.FunctionCallLog;
import se.brarafen.cisp.app.paymentsolution.domain.LookupVariable;
import se.brarafen.cisp.app.paymentsolution.domain.PSP;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentMethod;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.domain.Receipt;
import se.brarafen.cisp.app.paymentsolution.domain.StateChangeHistory;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException.ErrorSpec;

/**
 * Used to read and write objects to the data store.
 */
@Stateless
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class PaymentSolutionManagerDAO implements PaymentSolutionManagerDAOLocal {
	private static final Logger LOGGER = Logger.getLogger(PaymentSolutionManagerDAO.class);

	/**
	 * Entity manager for the payment service persistence unit.
	 */
	@PersistenceContext(unitName = "PaymentServiceJPA")
	protected EntityManager entityManager;

	@Override
	public Client getClient(final long clientId) throws PaymentServiceException {

		Client client = this.entityManager.find(Client.class, clientId);
		if (client == null) {
			throw new PaymentServiceException(ErrorSpec.NoSuchClient);
		}
		return client;
	}

	/**
	 * Keeps the newest state in the transaction's current-state fields and moves each earlier
	 * state into StateChangeHistory rows. For example, setting 10 and then 20 leaves current state
	 * 20 and one history row for 10, carrying 10's timestamp, subsystem status and comment.
	 */
	@Override
	public PaymentTransaction changeState(PaymentTransaction paymentTransaction,
	                                      final long newState,
	                                      final String subsystemStatus,
	                                      final String transitionComment) {

		// A current state of 0 means nothing has been set yet, so the first call writes no history
		// row. The copy must happen before the fields below are overwritten, or the outgoing state
		// would be lost.
		if (paymentTransaction.getCurrentState() != 0L) {
			// Create new history entry, except for initial state
			StateChangeHistory stateChange = new StateChangeHistory();
			stateChange.setState(paymentTransaction.getCurrentState());
			stateChange.setTimestamp(paymentTransaction.getCurrentStateTimestamp());
			stateChange.setSubsystemStatus(paymentTransaction
			                .getCurrentStateSubsystemStatus());
			stateChange.setTransitionComment(paymentTransaction
			                .getCurrentStateTransitionComment());
			stateChange.setPaymentTransaction(paymentTransaction);
			// The entry is added to the transaction's collection and linked back to it, so both
			// sides of the relation agree before persist.
			paymentTransaction.getStateChangeHistories().add(stateChange);
			this.entityManager.persist(stateChange);
		}
		paymentTransaction.setCurrentState(newState);
		paymentTransaction.setCurrentStateTimestamp(new Timestamp(System
		                .currentTimeMillis()));
		paymentTransaction.setCurrentStateSubsystemStatus(subsystemStatus);
		paymentTransaction.setCurrentStateTransitionComment(transitionComment);
		// merge returns the managed instance; the argument may remain detached, so callers must
		// use the returned object.
		paymentTransaction = this.entityManager.merge(paymentTransaction);
		return paymentTransaction;
	}

	/**
	 * persist makes the passed instance itself managed, so it is returned as is; any generated id
	 * is assigned by flush at the latest.
	 */
	@Override
	public PaymentTransaction createPaymentTransaction(
	                final PaymentTransaction paymentTransaction) {

		this.entityManager.persist(paymentTransaction);
		return paymentTransaction;
	}

	@Override
	public PaymentMethod getPaymentMethod(final long id) throws PaymentServiceException {

		PaymentMethod paymentMethod = this.entityManager.find(PaymentMethod.class, id);
		if (paymentMethod == null) {
			throw new PaymentServiceException(ErrorSpec.IllegalPaymentMethod);
		}
		// A disabled method gives the same IllegalPaymentMethod error as a missing one, so callers
		// can't tell them apart.
		if (!paymentMethod.getEnabled()) {
			throw new PaymentServiceException(ErrorSpec.IllegalPaymentMethod);
		}
		return paymentMethod;
	}

	@Override
	public List<PaymentMethod> getPaymentMethods() {

		// Lists only enabled methods, matching the enabled check in getPaymentMethod.
		String ql = "from " + PaymentMethod.class.getName() + " where enabled=1";
		Query query = this.entityManager.createQuery(ql);
		List<PaymentMethod> result = query.getResultList();
		return result;
	}

	@Override
	public PaymentTransaction getPaymentTransaction(final long paymentTransactionId)
	                throws PaymentServiceException {

		PaymentTransaction paymentTransaction = this.entityManager.find(
		                PaymentTransaction.class, paymentTransactionId);
		if (paymentTransaction == null) {
			throw new PaymentServiceException(ErrorSpec.PaymentTransactionNotFound);
		}
		return paymentTransaction;
	}

	@Override
	public Receipt getReceipt(final long receiptId) throws PaymentServiceException {

		Receipt receipt = this.entityManager.find(Receipt.class, receiptId);
		if (receipt == null) {
			throw new PaymentServiceException(ErrorSpec.ReceiptNotFound);
		}
		return receipt;
	}

	@Override
	public PaymentTransaction updatePaymentTransaction(
	                final PaymentTransaction paymentTransaction) {

		PaymentTransaction result = this.entityManager.merge(paymentTransaction);
		return result;
	}

	@Override
	public PSP getPsp(final String typeName) throws PaymentServiceException {

		try {
			// getSingleResult throws both when no row matches and when several do. Either case,
			// and any other failure, is reported as PSPNotFound with the original exception as
			// cause.
			final Query query = this.entityManager
			                .createQuery("from " + PSP.class.getName()
			                                + " where type_name=:typeName");
			query.setParameter("typeName", typeName);
			return (PSP) query.getSingleResult();
		} catch (Throwable t) {
			final ErrorSpec errorSpec = ErrorSpec.PSPNotFound;
			throw new PaymentServiceException(errorSpec,
			                "No PSP with name " + typeName + " found", t);
		}
	}

	/**
	 * Unlike the name lookup, this returns null instead of throwing when no PSP has the id.
	 */
	@Override
	public PSP getPsp(final long pspId) {

		PSP result = this.entityManager.find(PSP.class, pspId);
		return result;
	}

	@Override
	public List<PSP> getPsps() {

		String jpqlStr = "from " + PSP.class.getName();
		Query query = this.entityManager.createQuery(jpqlStr);
		List<PSP> result = query.getResultList();
		return result;
	}

	@Override
	public Receipt createReceipt(final Receipt receipt) {

		this.entityManager.persist(receipt);
		return receipt;
	}

	@Override
	public Receipt updateReceipt(final Receipt receipt) {

		Receipt result = this.entityManager.merge(receipt);
		return result;
	}

	@Override
	public List<PaymentTransaction> findPaymentTransactionsByState(final Long state)
	                throws PaymentServiceException {

		return findPaymentTransactionsByState(state, -1L);

	}

	/**
	 * A negative time means no age condition; the one-argument overload passes -1 for that.
	 */
	@Override
	public List<PaymentTransaction> findPaymentTransactionsByState(final Long state,
	                                                               final long time)
	                throws PaymentServiceException {

		// With time >= 0, the query also requires current_state_time_stamp to be earlier than
		// current_timestamp() minus (1 / 86400) * time, and time is bound as an int.
		final boolean includeTime = time >= 0L;

		final Query query = this.entityManager.createQuery(
		                "from " + PaymentTransaction.class.getName()
		                                + " where current_state = :state"
		                                + (includeTime ? " and current_state_time_stamp < current_timestamp() - "
		                                                + "((1 / 86400) * :time)"
		                                               : ""));
		query.setParameter("state", state);
		if (includeTime) {
			query.setParameter("time", (int)time);
		}
		List<PaymentTransaction> result = query.getResultList();
		return result;
	}

	@Override
	public PaymentMethod getPaymentMethodByName(final String name)
	                throws PaymentServiceException {

		try {
			final Query query = this.entityManager.createQuery(
			                "from " + PaymentMethod.class.getName() + " where name=:name");
			query.setParameter("name", name);
			return (PaymentMethod) query.getSingleResult();
		} catch (Throwable t) {
			final ErrorSpec errorSpec = ErrorSpec.IllegalPaymentMethod;
			throw new PaymentServiceException(errorSpec,
			                "No payment method with name " + name + " found", t);
		}
	}

	@Override
	public LookupVariable getLookupVariableByKey(final String key)
	                throws PaymentServiceException {

		try {
			final Query query = this.entityManager.createQuery(
			                "from " + LookupVariable.class.getSimpleName()
			                                + " where key=:key");
			query.setParameter("key", key);
			return (LookupVariable) query.getSingleResult();
		} catch (Throwable t) {
			final ErrorSpec errorSpec = ErrorSpec.LookupVariableNotConfigured;
			throw new PaymentServiceException(errorSpec,
			                "No lookup variable with key " + key + " found", t);
		}
	}

	@Override
	public LookupVariable getLookupVariableByKeyCreateIfNotExists(final String key,
	                                                              final String defaultValue)
	                throws PaymentServiceException {

		// A missing row leads to a new row holding the default value. Any other lookup failure
		// is passed on.
		LookupVariable result;
		try {
			result = this.getLookupVariableByKey(key);
		} catch (PaymentServiceException pse) {
			// getLookupVariableByKey keeps the query exception as cause, so NoResultException
			// means there is no row. Anything else, such as several rows for the key, is rethrown
			// unchanged.
			if (!(pse.getCause() instanceof NoResultException)) {
				throw pse;
			}
			// The new row is persisted in the current transaction and returned at once, so later
			// reads in that transaction can see it.
			result = this.createLookupVariable(key, defaultValue);
		}
		return result;
	}

	@Override
	public LookupVariable updateLookupVariable(final LookupVariable lookupVariable) {

		LookupVariable result = this.entityManager.merge(lookupVariable);
		return result;
	}

	@Override
	public LookupVariable createLookupVariable(final String key, final String value) {

		final LookupVariable result = new LookupVariable();

		result.setKey(key);
		result.setValue(value);
		this.entityManager.persist(result);
		return result;
	}

	@Override
	public List<PaymentTransaction> getPaymentTransactionsByCardAuthCode(final String
	                cardAuthCode) {

		final Query query = this.entityManager.createQuery(
		                "from " + PaymentTransaction.class.getName()
		                                + " where card_auth_code=:cardAuthCode");
		query.setParameter("cardAuthCode", cardAuthCode);
		return query.getResultList();
	}

	@Override
	public List<PaymentTransaction> getPaymentTransactionsForBankAndReferences(final String bank,
	                                                                           final List<Long> references) {

		final String method = "getPaymentTransactionsForBankAndReferences: ";
		List<PaymentTransaction> result = null;
		final int maxReferenceIdsPerQuery = 1000;

		final String jpqlQueryBase = "from " + PaymentTransaction.class.getName()
		                + " where bankName=:bank";

		// A null or empty reference list runs no query and returns an immutable empty list.
		if ((references != null) && (references.size() != 0)) {
			StringBuilder queryString = new StringBuilder(
			                jpqlQueryBase);
			// The references are split into sub lists, each bound to its own IN clause
			final int nrOfSubLists = (references.size() + maxReferenceIdsPerQuery - 1)
			                / maxReferenceIdsPerQuery;
			LOGGER.debug(method + "Nr. of references to find payment transactions for: "
			                + references.size() + ".  Nr. of sub lists = " + nrOfSubLists
			                + ".");
			// With 2500 references, nrOfSubLists is (2500 + 999) / 1000 = 3. That builds " and
			// (referenceId in (:references1) or referenceId in (:references2) or referenceId in
			// (:references3))". The brackets keep the or clauses under the bank condition.
			for (int i = 1; i <= nrOfSubLists; i++) {
				if (i == 1) {
					queryString.append(" and (");
				} else {
					queryString.append(" or ");
				}
				queryString.append("referenceId in (:references" + i + ")");
			}

			queryString.append(")");
			final Query query = this.entityManager.createQuery(queryString
			                .toString());

			query.setParameter("bank", bank);
			int startIndex, endIndex = 0;
			// Binds consecutive slices, with endIndex carried over as the next start. For 2500
			// references these are [0,1000) and [1000,2000), and the last list takes the rest,
			// [2000,2500), so no id is skipped or repeated.
			for (int i = 1; i <= nrOfSubLists; i++) {
				startIndex = endIndex;
				if (i == nrOfSubLists) {
					endIndex = references.size();
				} else {
					endIndex = startIndex + maxReferenceIdsPerQuery;
				}
				query.setParameter("references" + i, references.subList(startIndex,
				                endIndex));
			}
			result = query.getResultList();
		} else {
			result = Collections.<PaymentTransaction>emptyList();
		}
		return result;
	}

	@Override
	public List<PaymentTransaction> getPaymentTransactions(final String orderNo,
	                                                       final String refText,
	                                                       final Date dateFrom,
	                                                       final Date dateTo,
	                                                       final long amountFrom,
	                                                       final long amountTo,
	                                                       final String currency,
	                                                       final int maxHits,
	                                                       final Collection<Long>
	                                                       excludeStates) {

		// distinct is needed because the left joins to rows and history yield one result row per
		// combination, which would repeat a transaction.
		final SimpleQueryBuilder wcb = new SimpleQueryBuilder(this.entityManager,
		                new StringBuilder().append("select distinct pt from ")
		                                .append(PaymentTransaction.class.getName())
		                                .append(" as pt ")
		                                .append("left join pt.paymentTransactionRows as ptr ")
		                                .append("left join pt.stateChangeHistories as sch")
		                                .toString());
		if (orderNo != null) {
			// Order number and reference text match as case-insensitive prefixes; for example,
			// "AB" becomes lower(ptr.orderNo) like "ab%".
			wcb.addCriterion("lower(ptr.orderNo)", SimpleQueryBuilder.ComparisonOperator.Like,
			                (orderNo.toLowerCase()) + "%");
		}
		if (refText != null) {
			wcb.addCriterion("lower(ptr.referenceText)", SimpleQueryBuilder.ComparisonOperator.Like,
			                (refText.toLowerCase()) + "%");
		}
		// A date bound first limits the joined history entries to state 10, then compares their
		// timestamps. Only transactions with a history entry for state 10 inside the range match.
		if ((dateFrom != null) || (dateTo != null)) {
			wcb.addCriterion("sch.state", SimpleQueryBuilder.ComparisonOperator.Equals, 10L);
			if (dateFrom != null) {
				wcb.addCriterion("sch.timestamp", SimpleQueryBuilder.ComparisonOperator.GreaterThanOrEquals, dateFrom);
			}
			if (dateTo != null) {
				wcb.addCriterion("sch.timestamp", SimpleQueryBuilder.ComparisonOperator.LessThanOrEquals, dateTo);
			}
		}
		// A negative amount bound means no limit on that side; passing -1 for both leaves the
		// amount unrestricted.
		if (amountFrom >= 0) {
			wcb.addCriterion("pt.totalAmount", SimpleQueryBuilder.ComparisonOperator.GreaterThanOrEquals, amountFrom);
		}
		if (amountTo >= 0) {
			wcb.addCriterion("pt.totalAmount", SimpleQueryBuilder.ComparisonOperator.LessThanOrEquals, amountTo);
		}
		if (currency != null) {
			wcb.addCriterion("pt.currency", SimpleQueryBuilder.ComparisonOperator.Equals, currency);
		}
		// excludeStates is iterated directly, so callers pass an empty collection for no
		// exclusions. Each state adds its own not-equals criterion on the current state.
		for (Long excludeState : excludeStates) {
			wcb.addCriterion("pt.currentState", SimpleQueryBuilder.ComparisonOperator.NotEquals, excludeState);
		}

		final Query query = wcb.createQuery();

		// A negative maxHits leaves the result size unlimited; 0 or more caps it after the
		// distinct selection.
		if (maxHits >= 0) {
			query.setMaxResults(maxHits);
		}

		final List<PaymentTransaction> result = query.getResultList();
		return result;
	}

	@Override
	public Credit createCredit(final Credit credit) {

		this.entityManager.persist(credit);
		return credit;
	}

	@Override
	public List<Credit> getInitialisedCredits(final String userName) throws
	                PaymentServiceException {

		// Returns credits in state 10 that were requested by a user other than userName.
		// getInitialisedCancels applies the same rule to cancels.
		final Query query = this.entityManager.createQuery("from "
		                + Credit.class.getName()
		                + " where state=:state and requested_by_user!=:user");
		query.setParameter("state", Long.valueOf(10L));
		query.setParameter("user", userName);
		return query.getResultList();
	}

	@Override
	public Credit getCredit(final long creditId) throws PaymentServiceException {

		Credit credit = this.entityManager.find(Credit.class, creditId);
		if (credit == null) {
			throw new PaymentServiceException(ErrorSpec.CreditNotFound);
		}
		return credit;
	}

	@Override
	public Cancel getCancel(final long cancelId) throws PaymentServiceException {

		Cancel credit = this.entityManager.find(Cancel.class, cancelId);
		if (credit == null) {
			throw new PaymentServiceException(ErrorSpec.CancelNotFound);
		}
		return credit;
	}

	/**
	 * REQUIRES_NEW suspends any caller transaction, so the log row commits even if the caller's
	 * own work later rolls back.
	 */
	@Override
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public FunctionCallLog logFunctionCall(final String endpointDescription,
	                                       final String functionName,
	                                       final long timestamp,
	                                       final long durationMs,
	                                       final Throwable fault) {

		FunctionCallLog fcl = new FunctionCallLog();
		fcl.setEndpointDescription(endpointDescription);
		fcl.setFunctionName(functionName);
		fcl.setTimestamp(new Timestamp(timestamp));
		fcl.setDurationMs(durationMs);
		// Only the fault's class name is stored, not its message; without a fault the failure
		// description stays unset.
		if (fault != null) {
			fcl.setFailureDescription(fault.getClass().getName());
		}
		this.entityManager.persist(fcl);
		return fcl;

	}

	@Override
	public Cancel createCancel(final Cancel cancel) {

		this.entityManager.persist(cancel);
		return cancel;
	}

	@Override
	public List<Cancel> getInitialisedCancels(final String userName) throws
	                PaymentServiceException {

		final Query query = this.entityManager.createQuery("from "
		                + Cancel.class.getName() + " where state=:state and requested_by_user!=:user");
		query.setParameter("state", Long.valueOf(10L));
		query.setParameter("user", userName);
		return query.getResultList();
	}

	@Override
	public AdminAlert createAdminAlert(final String raisedBy,
	                                   final long paymentTransactionId,
	                                   final String freetextDescription) {

		// New alerts start in state 10, which getAdminAlerts treats as open.
		AdminAlert adminAlert = new AdminAlert();
		adminAlert.setState(10L);
		adminAlert.setDateCreated(new Timestamp(System.currentTimeMillis()));
		adminAlert.setPaymentTransactionId(paymentTransactionId);
		adminAlert.setRaisedBy(raisedBy);
		String fta = freetextDescription;
		// Longer descriptions are cut to 512 characters; a 600-character text keeps its first 512,
		// and null passes through unchanged.
		if ((fta != null) && (fta.length() > 512)) {
			fta = fta.substring(0, 512);
		}
		adminAlert.setFreetextDescription(fta);
		this.entityManager.persist(adminAlert);
		return adminAlert;
	}

	@Override
	public List<AdminAlert> getAdminAlerts(final boolean includeClosed) {

		final StringBuilder sql = new StringBuilder(256);
		sql.append("from ").append(AdminAlert.class.getName());
		// Without closed alerts, only state 10 rows are listed, so an alert closed by
		// closeAdminAlert drops out.
		if (!includeClosed) {
			sql.append(" where state=10");
		}
		final List<AdminAlert> result = this.entityManager.createQuery(sql
		                .toString())
		                .getResultList();
		return result;
	}

	@Override
	public void closeAdminAlert(final long adminAlertId) {

		AdminAlert adminAlert = this.entityManager.find(AdminAlert.class,
		                adminAlertId);
		// State 20 takes the alert out of the open-only list in getAdminAlerts.
		adminAlert.setState(20L);
		this.entityManager.merge(adminAlert);
	}

	@Override
	public void deletePaymentTransaction(final PaymentTransaction paymentTransaction) {

		this.entityManager.remove(paymentTransaction);
	}
}
