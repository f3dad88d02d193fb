/*
 * Wraps an Auriga extended admin response as a PspTransaction, passing its customer reference,
 * transaction id, status and status code to AurigaResponse and keeping the raw response for card,
 * bank, batch and crediting data. The constructor reformats the expiry date once and warns when
 * the card number is null. getTransactionState turns the call status and status code into a
 * numeric state, returning -1 to leave the state unchanged.
 */
package se.brarafen.cisp.app.paymentsolution.model.integration.connector.psp.auriga;

import eu.auriganet.epayment.webservice.admin.x2009.x09.x23.AdminExtendedResponse;

import java.util.regex.Pattern;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspTransaction;

public class AurigaTransaction extends AurigaResponse implements PspTransaction
{

	private static final String AURIGA_CREDIT_STATUS_CREDITED = "0";
	private static final String AURIGA_CREDIT_STATUS_NOT_CREDITED = "4";
	private static final Logger LOGGER = Logger.getLogger(AurigaTransaction.class);
	private final AdminExtendedResponse response;
	/** Effective expiry date, in mm/yy format when reported as yymm, otherwise as reported. */
	private final String effectiveExpiryDate;

	/**
	 * Instantiates a new auriga transaction.
	 * 
	 * @param wsFunctionName
	 *            the ws function name
	 * @param response
	 *            the response
	 */
	public AurigaTransaction(final String wsFunctionName, final AdminExtendedResponse response)
	{
		super(wsFunctionName, response.getCustomerrefno(), response.getTransactionId(), response.getStatus(), response.getStatusCode());
		this.response = response;
		if (response.getExpDate() == null)
		{
			effectiveExpiryDate = null;
		}
		else
		{
			String expDate = response.getExpDate();
			// A four-digit yymm value is swapped to mm/yy, so 2512 becomes 12/25; any other
			// non-null value is kept as reported, with a warning.
			if (Pattern.matches("\\d\\d\\d\\d", expDate))
			{
				expDate = expDate.substring(2) + '/' + expDate.substring(0, 2);
			}
			else
			{
				LOGGER.warn("Unexpected value format for expire date (" + expDate + "). Expected format is 4 digits (yymm)");
			}
			effectiveExpiryDate = expDate;
		}
		if (response.getCardNum() == null)
		{
			LOGGER.warn("Got null for card number");
		}
	}

	@Override
	public boolean isCaptured()
	{
		// Only status code 9 counts as captured here, unlike isCapturedOk, which tests code 0.
		return isCallSuccessful() && STATUS_CODE_CONFIRMED.equals(response.getStatusCode());
	}

	@Override
	public String getBatchId()
	{
		return response.getBatchId();
	}

	@Override
	public boolean isBankPayment()
	{
		// Any payment method other than KORTINSE counts as a bank payment.
		return !response.getPaymentMethod().equals("KORTINSE");
	}

	@Override
	public long getTransactionState(final boolean captureNow)
	{
		LOGGER.info("Auriga response: " + response.getStatus() + response.getStatusCode());
		final long newTransactionState;
		// Accepted calls map by status code: annulled or denied gives 1000, paid or authorised
		// gives 40 for bank and 30 for other payments, confirmed gives 30, and any other code
		// gives -1.
		if (isCallSuccessful())
		{
			if (STATUS_CODE_ANNULLED.equals(response.getStatusCode()))
			{
				newTransactionState = 1000L;
			}
			else if (STATUS_CODE_OK_OR_PAID.equals(response.getStatusCode()))
			{
				if (isBankPayment())
				{
					newTransactionState = 40L;
				}
				else
				{
					newTransactionState = 30L;
				}
			}
			else if (STATUS_CODE_DENIED.equals(response.getStatusCode()))
			{
				newTransactionState = 1000L;
			}
			else if (STATUS_CODE_CONFIRMED.equals(response.getStatusCode()))
			{
				newTransactionState = 30L;
			}
			else if (STATUS_CODE_AUTHORISED.equals(response.getStatusCode()))
			{
				if (isBankPayment())
				{
					newTransactionState = 40L;
				}
				else
				{
					newTransactionState = 30L;
				}
			}
			else
			{
				// unknown status - do not update
				newTransactionState = -1;
				LOGGER.info("Not changing state for Auriga response: " + response.getStatus() + response.getStatusCode());
			}
		}

		else if (ERROR_CODE_TRANSACTION_NOT_EXISTS.equals(response.getStatusCode()))
		{
			// A refused call whose code says the transaction does not exist gives 2000; any other
			// refused call gives 1000.
			newTransactionState = 2000L;
		}
		else
		{
			newTransactionState = 1000L;
		}
		return newTransactionState;
	}

	@Override
	public String getSubsystemStatus()
	{
		return response.getStatus() + response.getStatusCode();
	}

	// --------- auriga returned meta data

	@Override
	public String getAuthCode()
	{
		return response.getAuthCode();
	}

	@Override
	public String getBankName()
	{
		return response.getPaymentMethod();
	}

	@Override
	public String getCardExpiryDate()
	{
		return effectiveExpiryDate;
	}

	@Override
	public String getCardName()
	{
		return response.getCardType();
	}

	@Override
	public String getCardNumber()
	{
		return response.getCardNum();
	}

	@Override
	public long getAmountCredited()
	{
		try
		{
			// A missing or non-numeric credit amount is logged and read as 0.
			return Long.parseLong(response.getCreditAmount());
		}
		catch (final Throwable t)
		{
			LOGGER.warn("Unable to parse credit amount", t);
			return 0;
		}
	}

	@Override
	public boolean hasNotBeenCredited()
	{
		// Both credit checks read the credit status code, not the main status code, and require an
		// accepted call.
		return isCallSuccessful() && (AURIGA_CREDIT_STATUS_NOT_CREDITED.equals(response.getCreditStatusCode()));
	}

	@Override
	public boolean isCredited()
	{
		return isCallSuccessful() && (AURIGA_CREDIT_STATUS_CREDITED.equals(response.getCreditStatusCode()));
	}

    @Override
    public String getSubsystemCreditingStatus()
    {
        return response.getCreditStatusCode();
    }

}
