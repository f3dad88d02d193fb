package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Access is by property, so the XML is defined by the getters and their XmlElement annotations,
 * not by the fields. A field without a getter is never written.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public class StateAndCreditHistory implements Serializable
{
  /**
   * Keep this value as long as the serialized form stays compatible. Changing it makes earlier
   * serialized rows fail to deserialize.
   */
  private static final long serialVersionUID = -5069387954931276317L;
  
	/** State and credit history row timestamp. */
	private Date timestamp;
	/** Status. */
	private String status;
	/** Operator id (if non-null indicates that the status transition was authorised by an operator.) */
	private String user;
	/**
	 *  The same as TPSTemplate Summarise.
    TPSActionType: Initalise Credit or Finalise Credit
    Additionally: Receipt may not yet have been authorised
	 *  */
	private String amount;
	/**
	 *  The same as TPSTemplate Summarise.
    TPSActionType: Initalise Credit or Finalise Credit
    Additionally: Receipt may not yet have been authorised
	 *  */
	private String tax;
	
	/**
	 * The caller's Date object is stored as is, and the getter returns it the same way. Mutating
	 * that Date later changes this row's timestamp.
	 */
	@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = {"EI_EXPOSE_REP2"}, justification = "OK")
	public void setTimestamp(Date timestamp)
	{
		this.timestamp = timestamp;
	}
	
	/** Returns State and credit history row timestamp. */
	@XmlElement(required = true)
	@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = {"EI_EXPOSE_REP"}, justification = "OK")
	public Date getTimestamp()
	{
		return timestamp;
	}
	
	public void setStatus(String status)
	{
		this.status = status;
	}

	/** Returns Status. */
	@XmlElement(required = true)
	public String getStatus()
	{
		return status;
	}

	public void setUser(String user)
	{
		this.user = user;
	}
	
	/**
	 * Returns Operator id (if non-null indicates that the status transition was authorised by an operator.)
	 */
	@XmlElement(required = false)
	public String getUser()
	{
		return user;
	}	
	
	/**
	 * Amount and tax are kept as text. No number format or unit is checked here, unlike the long
	 * amounts on Transaction.
	 */
	public void setAmount(String amount)
	{
		this.amount = amount;
	}
	
	/**
	 * Returns The same as TPSTemplate Summarise.
    TPSActionType: Initalise Credit or Finalise Credit
    Additionally: Receipt may not yet have been authorised.
	 */
	@XmlElement(required = false)
	public String getAmount()
	{
		return amount;
	}	
	
	public void setTax(String tax)
	{
		this.tax = tax;
	}
	
	/**
	 * Returns The same as TPSTemplate Summarise.
    TPSActionType: Initalise Credit or Finalise Credit
    Additionally: Receipt may not yet have been authorised.
	 */
	@XmlElement(required = false)
	public String getTax()
	{
		return tax;
	}
}
