/*
 * Carries out cancel, capture, credit and query operations for payment transactions against the
 * admin web service, as a stateless EJB with a required container transaction. Each operation
 * takes the merchant id from the PSP user name and resolves the provider reference id, querying
 * first when the transaction lacks one. It signs the request with an MD5 MAC over its parameters
 * plus the PSP password and calls a port from the injected factory. The call is logged through the
 * DAO with its timing and any fault, and the response MAC is checked before the result is wrapped.
 */
package se.brarafen.cisp.app.paymentsolution.model.integration.connector.psp.auriga;

import eu.auriganet.epayment.webservice.admin.x2009.x09.x23.AdminExtendedResponse;
import eu.auriganet.epayment.webservice.admin.x2009.x09.x23.AdminResponse;

import https.epayment_auriganet_eu._2009._09._23.admin.AdminPortType;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.domain.Credit;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspInteractionResult;
import se.brarafen.cisp.app.paymentsolution.model.integration.persistence.PaymentSolutionManagerDAOLocal;

@Stateless(name = "AurigaConnectorEJB")
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class AurigaConnectorBean implements AurigaConnectorLocal {

	/**
	 * These names are the labels recorded with each logged call and the operation names passed
	 * into the response wrappers.
	 */
	protected static final String CREDIT_FUNCTION_NAME = "credit";
	protected static final String QUERY_FUNCTION_NAME = "query";
	protected static final String CONFIRM_FUNCTION_NAME = "confirm";
	protected static final String ANNUL_FUNCTION_NAME = "annul";

	/**
	 * Status that a ping response must carry; the comparison ignores case.
	 */
	protected static final String AURIGA_OK_STATUS = "A";

	/**
	 * As false, both validateMac overloads always check the response MAC.
	 */
	private static final boolean IGNORE_MAC_ERROR = false;

	private static final Logger LOGGER = Logger.getLogger(AurigaConnectorBean.class);

	/**
	 * Internal class containing and resolving which reference id to use.
	 * 
	 * When the payment transaction has no reference id, the result of an
	 * Auriga query is used to resolve it.
	 * 
	 */
	private static final class DerivedReferenceId {
		/**
		 * A value of 0 or less here is what makes deriveReferenceId run a query.
		 */
		private final long referenceIdFromPt;
		/**
		 * Null when the transaction already had a positive reference id; otherwise it holds the
		 * wrapped query result.
		 */
		private final AurigaResponse aurigaResponse;

		public DerivedReferenceId(PaymentTransaction paymentTransaction, AurigaResponse aurigaResponse) {
			this.referenceIdFromPt = paymentTransaction.getReferenceId();
			this.aurigaResponse = aurigaResponse;
		}

		/**
		 * Only a positive id is usable; when the query also yields 0 or less, callers return the
		 * query response instead of calling the service.
		 */
		public boolean hasEffectiveReferenceId() {
			return getEffectiveReferenceId() > 0;
		}

		/**
		 * When a query was made, its reference id is used; for example, a stored 0 and a query
		 * reference of 789 give 789.
		 */
		public long getEffectiveReferenceId() {
			return aurigaResponse == null ? referenceIdFromPt : aurigaResponse.getReferenceId();
		}

		public AurigaResponse getAurigaResponse() {
			return aurigaResponse;
		}
	}

	@EJB
	protected AurigaAdminPortFactoryLocal adminPortFactory;

	@EJB
	protected PaymentSolutionManagerDAOLocal dao;

	/**
	 * Creates a new port on each call, and this call is not logged through the DAO.
	 */
	public boolean ping() throws PaymentServiceException {
		return AURIGA_OK_STATUS.equalsIgnoreCase(adminPortFactory.createAdminServicePort().ping().getStatus());
	}

	@Override
	public AurigaResponse cancel(PaymentTransaction paymentTransaction) throws PaymentServiceException {
		long merchantId = deriveMerchantId(paymentTransaction);

		DerivedReferenceId derivedReferenceId = deriveReferenceId(paymentTransaction);
		// getAurigaResponse is never null here, because a stored id of 0 or less always triggers a
		// query, and that query result becomes the answer.
		if (!derivedReferenceId.hasEffectiveReferenceId())
			return derivedReferenceId.getAurigaResponse();

		LOGGER.info("Cancelling payment transaction " + paymentTransaction.getPaymentTransactionId());

		// The MAC string is merchant id, then reference id, then the PSP password; merchant 123
		// and reference 456 hash "123456" followed by the password.
		String mac = createMd5Hash(paymentTransaction, merchantId, derivedReferenceId.getEffectiveReferenceId());

		long t0 = System.currentTimeMillis();
		AdminPortType port = adminPortFactory.createAdminServicePort();
		Throwable fault = null;
		AdminResponse response;
		try {
			response = port.annul(merchantId, derivedReferenceId.getEffectiveReferenceId(), mac);
		} catch (Throwable t) {
			// The fault is kept so that the finally block records it before the wrapped exception
			// propagates.
			fault = t;
			throw new PaymentServiceException(PaymentServiceException.ErrorSpec.PspInteractionError, t);
		} finally {
			// Runs on success and on failure, so every attempted call is recorded with its start
			// time, elapsed milliseconds and fault, which is null on success.
			dao.logFunctionCall(adminPortFactory.getEndpointUrl(port), ANNUL_FUNCTION_NAME, t0,
					System.currentTimeMillis() - t0, fault);
		}

		// A response whose MAC does not match throws MacError instead of being returned.
		validateMac(paymentTransaction, response);
		return new AurigaResponse(ANNUL_FUNCTION_NAME, response);

	}

	private DerivedReferenceId deriveReferenceId(final PaymentTransaction paymentTransaction)
			throws PaymentServiceException {
		// A query is made only when the stored reference id is 0 or less; a failing query throws
		// and stops the calling operation.
		DerivedReferenceId derivedReferenceId = new DerivedReferenceId(paymentTransaction,
				paymentTransaction.getReferenceId() <= 0 ? new AurigaResponse(QUERY_FUNCTION_NAME,
						queryInternal(paymentTransaction)) : null);
		return derivedReferenceId;
	}

	private AdminExtendedResponse queryInternal(PaymentTransaction paymentTransaction) throws PaymentServiceException {
		long merchantId = deriveMerchantId(paymentTransaction);
		// The query is keyed by this system's payment transaction id as a string, so no provider
		// reference is needed.
		String ptId = "" + paymentTransaction.getPaymentTransactionId();

		LOGGER.info("Calling \"query\" for transaction " + ptId);

		String mac = createMd5Hash(paymentTransaction, merchantId, ptId);

		AdminPortType port = adminPortFactory.createAdminServicePort();
		Throwable fault = null;
		long t0 = System.currentTimeMillis();
		AdminExtendedResponse response;
		try {
			response = port.query(merchantId, ptId, mac);
		} catch (Throwable t) {
			fault = t;
			throw new PaymentServiceException(PaymentServiceException.ErrorSpec.PspInteractionError, t);
		} finally {
			dao.logFunctionCall(adminPortFactory.getEndpointUrl(port), QUERY_FUNCTION_NAME, t0,
					System.currentTimeMillis() - t0, fault);
		}
		validateMac(paymentTransaction, response);
		return response;
	}

	/**
	 * The PSP user name must be numeric; otherwise Long.parseLong throws NumberFormatException,
	 * which is not caught here.
	 */
	private long deriveMerchantId(PaymentTransaction paymentTransaction) {
		return Long.parseLong(paymentTransaction.getPsp().getUserName());
	}

	/**
	 * Appends the string form of each non-null parameter in argument order, then the PSP password,
	 * and hashes the result; null parameters add nothing.
	 */
	protected String createMd5Hash(PaymentTransaction paymentTransaction, Object... params)
			throws PaymentServiceException {
		StringBuilder buf = new StringBuilder(256);

		for (Object param : params)
			if (param != null)
				buf.append(param.toString());

		buf.append(paymentTransaction.getPsp().getPassword());
		return createMd5Hash(buf.toString());
	}

	private String createMd5Hash(String s) throws PaymentServiceException {
		try {
			StringBuilder sbMd5Hash = new StringBuilder();

			MessageDigest m = MessageDigest.getInstance("MD5");
			// Hashing the UTF-8 bytes keeps the result independent of the platform default
			// charset.
			m.update(s.getBytes("UTF-8"));
			byte[] data = m.digest();
			// Each byte becomes two lowercase hex digits, high nibble first, giving 32 characters.
			// For the byte 0xAB, (b >> 4) & 0xF is 10 and b & 0xF is 11, which gives "ab". The
			// mask also removes the sign extension of negative bytes.
			for (byte element : data) {
				sbMd5Hash.append(Character.forDigit((element >> 4) & 0xF, 16));
				sbMd5Hash.append(Character.forDigit((element & 0xF), 16));
			}
			return sbMd5Hash.toString();

		} catch (Exception e) {
			// Any failure here, such as an unavailable algorithm or charset, becomes an
			// InternalServerError.
			throw new PaymentServiceException(PaymentServiceException.ErrorSpec.InternalServerError, "Unable to create MD5 hash", e);
		}
	}

	@Override
	public AurigaResponse capture(PaymentTransaction paymentTransaction) throws PaymentServiceException {
		LOGGER.info("Capturing payment transaction " + paymentTransaction.getPaymentTransactionId());

		long merchantId = deriveMerchantId(paymentTransaction);

		final DerivedReferenceId derivedReferenceId = deriveReferenceId(paymentTransaction);
		if (!derivedReferenceId.hasEffectiveReferenceId())
			return derivedReferenceId.getAurigaResponse();

		// The delivery date is today as eight digits (year, month, day) in the server's default
		// time zone. It is computed once so that the MAC and the call use the same string.
		String deliveryDate = new SimpleDateFormat("yyyyMMdd").format(new Date());

		String mac = createMd5Hash(paymentTransaction, merchantId, derivedReferenceId.getEffectiveReferenceId(),
				deliveryDate);

		long t0 = System.currentTimeMillis();
		AdminPortType port = adminPortFactory.createAdminServicePort();
		AdminResponse response;
		Throwable fault = null;
		try {
			response = port.confirm(merchantId, derivedReferenceId.getEffectiveReferenceId(), deliveryDate, mac);
		} catch (Throwable t) {
			fault = t;
			throw new PaymentServiceException(PaymentServiceException.ErrorSpec.PspInteractionError, t);
		} finally {
			dao.logFunctionCall(adminPortFactory.getEndpointUrl(port), CONFIRM_FUNCTION_NAME, t0,
					System.currentTimeMillis() - t0, fault);
		}
		validateMac(paymentTransaction, response);
		return new AurigaResponse(CONFIRM_FUNCTION_NAME, response);
	}

	private void validateMac(PaymentTransaction paymentTransaction, AdminExtendedResponse response)
			throws PaymentServiceException {
		if (IGNORE_MAC_ERROR)
			return;

		// The expected MAC covers the extended response's fields in this fixed order, and the
		// order matters because the values are simply concatenated. The comparison ignores case,
		// so an uppercase hex MAC also matches.
		if (!(createMd5Hash(paymentTransaction, response.getCustomerrefno(), response.getTransactionId(),
				response.getStatus(), response.getStatusCode(), response.getCreditStatusCode(), response.getAuthCode(),
				response.getThreeDSecure(), response.getBatchId(), response.getCurrency(), response.getPaymentMethod(),
				response.getComment(), response.getCardNum(), response.getExpDate(), response.getCardType(),
				response.getRiskScore(), response.getIssuingBank(), response.getIpCountry(),
				response.getIssuingCountry(), response.getAuthorizedAmount(), response.getFeeAmount(),
				response.getCreditAmount()).equalsIgnoreCase(response.getMac())))

			throw new PaymentServiceException(PaymentServiceException.ErrorSpec.MacError);
	}

	private void validateMac(PaymentTransaction paymentTransaction, AdminResponse response)
			throws PaymentServiceException {
		if (IGNORE_MAC_ERROR)
			return;

		// For the plain response, the MAC covers only the customer reference, transaction id,
		// status, status code and comment.
		if (!(createMd5Hash(paymentTransaction, response.getCustomerrefno(), response.getTransactionId(),
				response.getStatus(), response.getStatusCode(), response.getComment()).equalsIgnoreCase(response
				.getMac())))
			throw new PaymentServiceException(PaymentServiceException.ErrorSpec.MacError);
	}

	@Override
	public AurigaTransaction query(PaymentTransaction paymentTransaction) throws PaymentServiceException {
		// Unlike the other operations, query always calls the service, even when the transaction
		// already has a reference id.
		return new AurigaTransaction(QUERY_FUNCTION_NAME, queryInternal(paymentTransaction));
	}

	@Override
	public PspInteractionResult credit(Credit credit) throws PaymentServiceException {
		long merchantId = deriveMerchantId(credit.getPaymentTransaction());

		final DerivedReferenceId derivedReferenceId = deriveReferenceId(credit.getPaymentTransaction());
		if (!derivedReferenceId.hasEffectiveReferenceId())
			return derivedReferenceId.getAurigaResponse();

		LOGGER.info("Crediting payment transaction " + credit.getPaymentTransaction().getPaymentTransactionId()
				+ " credit " + credit.getCreditId());

		// Amount and tax come after merchant id and reference id in the signed string, in the same
		// order the call sends them.
		String mac = createMd5Hash(credit.getPaymentTransaction(), merchantId, derivedReferenceId.getEffectiveReferenceId(),
				credit.getAmount(), credit.getTax());

		long t0 = System.currentTimeMillis();
		AdminPortType port = adminPortFactory.createAdminServicePort();
		Throwable fault = null;
		AdminResponse response;
		try {
			response = port.credit(merchantId, derivedReferenceId.getEffectiveReferenceId(),
					credit.getAmount(), credit.getTax(), mac);
		} catch (Throwable t) {
			fault = t;
			throw new PaymentServiceException(PaymentServiceException.ErrorSpec.PspInteractionError, t);
		} finally {
			dao.logFunctionCall(adminPortFactory.getEndpointUrl(port), CREDIT_FUNCTION_NAME, t0,
					System.currentTimeMillis() - t0, fault);
		}
		validateMac(credit.getPaymentTransaction(), response);
		return new AurigaResponse(CREDIT_FUNCTION_NAME, response);
	}

}
