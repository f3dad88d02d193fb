package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Obs. Not all fields below will be returned from all backend systems.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public class Transaction implements Serializable
{
  private static final long serialVersionUID = 3253208393905970730L;

	/**
	 * Primitive fields have no null. An id or amount that was never set reads and marshals as 0
	 * rather than being left out.
	 */
	private long paymentTransactionId;
	private Date paymentTransactionDate;
	private long receiptId;
	private String cardAuthCode;
	private long totalAmount;
	/**
	 * A backend that does not fill these flags leaves them false. A missing value therefore reads
	 * as neither creditable nor cancellable.
	 */
	private boolean creditable;
	private boolean cancellable;
	private String currency;
	
  /**
   * Returns Payment Transaction Id in PST100 system.
   */
	@XmlElement(required = true)
	public long getPaymentTransactionId()
	{
		return paymentTransactionId;
	}
	public void setPaymentTransactionId(long paymentTransactionId)
	{
		this.paymentTransactionId = paymentTransactionId;
	}

	/** Returns Timestamp of payment. */
	@XmlElement(required = true)
	@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = {"EI_EXPOSE_REP"}, justification = "OK")
  public Date getPaymentTransactionDate()
	{
		return paymentTransactionDate;
	}
  /**
   * The Date reference is kept without copying, so later changes to the caller's object show
   * through the getter.
   */
  @edu.umd.cs.findbugs.annotations.SuppressWarnings(value = {"EI_EXPOSE_REP2"}, justification = "OK")
  public void setPaymentTransactionDate(Date paymentTransactionDate)
	{
		this.paymentTransactionDate = paymentTransactionDate;
	}

  /** Returns Unique ReceiptId from PST600 system. */
	@XmlElement(required = true)
	public long getReceiptId()
	{
		return receiptId;
	}
	public void setReceiptId(long receiptId)
	{
		this.receiptId = receiptId;
	}
	
	/**
	 * Returns Card auth code from Payment Gateway.
	 */
	@XmlElement(required = false)
	public String getCardAuthCode()
	{
		return cardAuthCode;
	}
	public void setCardAuthCode(String cardAuthCode)
	{
		this.cardAuthCode = cardAuthCode;
	}
	
  /** Returns Total amount to charge. */
	@XmlElement(required = true)
	public long getTotalAmount()
	{
		return totalAmount;
	}
	public void setTotalAmount(long totalAmount)
	{
		this.totalAmount = totalAmount;
	}
	
  /** Returns If the transaction is creditable (see doc for creditable criteria). */
	@XmlElement(required = true)
	public boolean isCreditable()
	{
		return creditable;
	}
	public void setCreditable(boolean creditable)
	{
		this.creditable = creditable;
	}
	
  /** Returns If the transaction is cancellable (see doc for criteria). */
	@XmlElement(required = true)
	public boolean isCancellable()
	{
		return cancellable;
	}
	public void setCancellable(boolean cancellable)
	{
		this.cancellable = cancellable;
	}

	public void setCurrency(String currency)
	{
		this.currency = currency;
	}
	
	/**
	 * Returns ISO 4217 Currency
	 */
	@XmlElement(required = true)
	public String getCurrency()
	{
		return currency;
	}	
}
