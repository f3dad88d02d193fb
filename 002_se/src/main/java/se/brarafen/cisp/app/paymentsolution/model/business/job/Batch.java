/*
 * Groups payment transactions under a key taken from the first transaction given to the
 * constructor: its batch id as text, its currency and a payment method name. addTransaction
 * appends later transactions without checking them against that key, and getTransactions returns
 * the backing list itself, so callers can change it.
 */
package se.brarafen.cisp.app.paymentsolution.model.business.job;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import se.brarafen.cisp.app.paymentsolution.domain.PaymentMethod;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;

public class Batch {

	private final LinkedList<PaymentTransaction> transactions = new LinkedList<PaymentTransaction>();
	private final String effectiveBatchId;
	private final String effectiveCurrency;
	private final String effectivePaymentMethod;

	public Batch(PaymentTransaction paymentTransaction) {
		getTransactions().add(paymentTransaction);
		effectiveBatchId = "" + paymentTransaction.getBatchId();
		effectiveCurrency = paymentTransaction.getCurrency();

		final PaymentMethod paymentMethod = paymentTransaction.getPaymentMethod();
		final String pmName = paymentMethod.getName();
		// A combined card-or-bank method is settled per transaction: a blank card number (null,
		// empty or spaces) gives BANK, anything else gives CARD, and every other method name is
		// kept as it is.
		if ("CARD_OR_BANK".equals(pmName)) {
			effectivePaymentMethod = (StringUtils.isBlank(paymentTransaction.getCardNo())) ? "BANK" : "CARD";
		} else {
			effectivePaymentMethod = pmName;
		}
	}

	public void addTransaction(PaymentTransaction paymentTransaction) {
		transactions.add(paymentTransaction);
	}

	public String getEffectiveBatchId() {
		return effectiveBatchId;
	}

	public String getEffectiveCurrency() {
		return effectiveCurrency;
	}

	public String getEffectivePaymentMethod() {
		return effectivePaymentMethod;
	}

	public List<PaymentTransaction> getTransactions() {
		return transactions;
	}

}
