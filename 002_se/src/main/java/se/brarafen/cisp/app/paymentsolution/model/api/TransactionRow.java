package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Note that the actual quantity is quantity / 10^quantityDecimals
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public class TransactionRow implements Serializable
{
  private static final long serialVersionUID = -6007985599628106477L;

	private String orderNo;
	private String deliveryId;
	private String articleId;
	private String articleName;
	private String customerId;
	/**
	 * The stored quantity is scaled. For example, quantity 2500 with quantityDecimals 3 means 2.5.
	 */
	private long quantity;
	/**
	 * When quantityDecimals is never set it is 0, so quantity is then a plain whole count.
	 */
	private int quantityDecimals;
	/** In minor unit */
	private long articlePrice;
	/** In minor unit */
	private long totalPrice;
	/** In minor unit */
	private long tax;
	private String referenceText;
	
  /**
   * None of the setters validate their input; nulls and negative values are stored unchanged.
   */
  public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}
	
	/** Returns Order_No given by retailer. */
	@XmlElement(required = true)
	public String getOrderNo()
	{
		return orderNo;
	}
	
	public void setDeliveryId(String deliveryId)
	{
		this.deliveryId = deliveryId;
	}
	
	/** Returns Delivery_Id given by Postens logistics product. */
	@XmlElement(required = true)
	public String getDeliveryId()
	{
		return deliveryId;
	}
	
	public void setArticleId(String articleId)
	{
		this.articleId = articleId;
	}
	
	/** Returns Art_No given by Postens ordersystem. */
	@XmlElement(required = true)
	public String getArticleId()
	{
		return articleId;
	}
	
	public void setArticleName(String articleName)
	{
		this.articleName = articleName;
	}
	
	/** Returns Art_Benamning. */
	@XmlElement(required = true)
	public String getArticleName()
	{
		return articleName;
	}
	
	public void setCustomerId(String customerId)
	{
		this.customerId = customerId;
	}
	
	/** Returns Cust_No given by retailer. */
	@XmlElement(required = false)
	public String getCustomerId()
	{
		return customerId;
	}
	
	public void setQuantity(long quantity)
	{
		this.quantity = quantity;
	}
	
	/**
	 * Returns Quantity.
	 * Note that the actual quantity is quantity / 10^quantityDecimals
	 */
	@XmlElement(required = true)
	public long getQuantity()
	{
		return quantity;
	}
	
	public void setQuantityDecimals(int quantityDecimals)
	{
		this.quantityDecimals = quantityDecimals;
	}
	
	/** Returns Decimals in Quantity */
	@XmlElement(required = false)
	public int getQuantityDecimals()
	{
		return quantityDecimals;
	}
	
	/**
	 * Prices are in minor units, so 12345 means 123.45 in a currency with two decimals. Nothing in
	 * this class ties totalPrice or tax to articlePrice times quantity.
	 */
	public void setArticlePrice(long articlePrice)
	{
		this.articlePrice = articlePrice;
	}
	
	/** Returns Price for a specific product (minor unit). */
	@XmlElement(required = true)
	public long getArticlePrice()
	{
		return articlePrice;
	}
	
	public void setTotalPrice(long totalPrice)
	{
		this.totalPrice = totalPrice;
	}
	
	/** Returns Price for a total delivery (minor unit). */
	@XmlElement(required = true)
	public long getTotalPrice()
	{
		return totalPrice;
	}
	
	public void setTax(long tax)
	{
		this.tax = tax;
	}
	
	/** Returns Vat value (minor unit). */
	@XmlElement(required = true)
	public long getTax()
	{
		return tax;
	}
	
	public void setReferenceText(String referenceText)
	{
		this.referenceText = referenceText;
	}
	
	/** Returns Reference text. */
	@XmlElement(required = false)
	public String getReferenceText()
	{
		return referenceText;
	}
}
