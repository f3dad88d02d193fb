/*
 * XML Type:  PaymentTransactionRowType
 * Namespace: http://brarafen.se/paymentsolutionSAP
 * Java type: se.brarafen.paymentsolutionSAP.PaymentTransactionRowType
 *
 * Automatically generated - do not modify.
 */
package se.brarafen.paymentsolutionSAP.impl;
/**
 * An XML PaymentTransactionRowType(@http://brarafen.se/paymentsolutionSAP).
 *
 * This is a complex type.
 */
public class PaymentTransactionRowTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements se.brarafen.paymentsolutionSAP.PaymentTransactionRowType
{
    /**
     * Fixed stream identifier for Java serialization; changing it makes previously serialized rows
     * unreadable.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Created by the XmlBeans type system for a store node rather than by callers; sType fixes the
     * schema type, which decides which nested value classes the store hands back for each child
     * element.
     */
    public PaymentTransactionRowTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Eleven element names share one namespace; a typo in either part of any name makes its getter
     * return null or 0L and its setter add an element the schema does not expect.
     */
    private static final javax.xml.namespace.QName COMPANYCODE$0 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "companyCode");
    private static final javax.xml.namespace.QName CUSTOMERID$2 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "customerId");
    private static final javax.xml.namespace.QName DELIVERYID$4 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "deliveryId");
    private static final javax.xml.namespace.QName ARTICLEID$6 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "articleId");
    private static final javax.xml.namespace.QName QUANTITY$8 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "quantity");
    private static final javax.xml.namespace.QName REFERENCETEXT$10 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "referenceText");
    private static final javax.xml.namespace.QName AMOUNT$12 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "amount");
    private static final javax.xml.namespace.QName TAXAMOUNT$14 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "taxAmount");
    private static final javax.xml.namespace.QName TAXRATE$16 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "taxRate");
    private static final javax.xml.namespace.QName TAXCOUNTRY$18 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "taxCountry");
    private static final javax.xml.namespace.QName TAXCODE$20 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "taxCode");
    
    
    /**
     * Gets the "companyCode" element
     */
    public java.lang.String getCompanyCode()
    {
        // Locking the store's shared monitor keeps this read consistent with writes made through
        // any other object viewing the same document.
        synchronized (monitor())
        {
            // Fails fast when this row has been detached from its document, for example after its
            // element was removed, so a stale reference cannot read or write a dead node.
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(COMPANYCODE$0, 0);
            // Only the first companyCode child is consulted; null signals that the element is
            // absent, while a present but empty element yields an empty string.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "companyCode" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode xgetCompanyCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode target = null;
            // The cast holds because the store materialises this child as the nested companyCode
            // restriction type, so the caller gets the typed value; the result is null when the
            // element is missing.
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode)get_store().find_element_user(COMPANYCODE$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "companyCode" element
     */
    public void setCompanyCode(java.lang.String companyCode)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(COMPANYCODE$0, 0);
            // Find-or-add: the first call on a row without companyCode creates the element and
            // each later call overwrites that same element, so this method never adds a second
            // companyCode.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(COMPANYCODE$0);
            }
            target.setStringValue(companyCode);
        }
    }
    
    /**
     * Sets (as xml) the "companyCode" element
     */
    public void xsetCompanyCode(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode companyCode)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode target = null;
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode)get_store().find_element_user(COMPANYCODE$0, 0);
            if (target == null)
            {
                target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode)get_store().add_element_user(COMPANYCODE$0);
            }
            // Copies the argument's value into the stored element; the passed object is not
            // attached, so later changes to it do not reach this row.
            target.set(companyCode);
        }
    }
    
    /**
     * Gets the "customerId" element
     */
    public java.lang.String getCustomerId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CUSTOMERID$2, 0);
            // Null here means no customerId element exists, which is distinct from one with empty
            // text.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "customerId" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId xgetCustomerId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId target = null;
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId)get_store().find_element_user(CUSTOMERID$2, 0);
            // Returns the live child, so editing it edits the row; nothing is created on read, so
            // check for null before use.
            return target;
        }
    }
    
    /**
     * Sets the "customerId" element
     */
    public void setCustomerId(java.lang.String customerId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CUSTOMERID$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(CUSTOMERID$2);
            }
            // Writes the string as the element's text; calling with "C1" then "C2" leaves one
            // customerId holding "C2".
            target.setStringValue(customerId);
        }
    }
    
    /**
     * Sets (as xml) the "customerId" element
     */
    public void xsetCustomerId(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId customerId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId target = null;
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId)get_store().find_element_user(CUSTOMERID$2, 0);
            // Reading with find_element_user first is what stops repeated xset calls from
            // appending extra customerId elements.
            if (target == null)
            {
                target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId)get_store().add_element_user(CUSTOMERID$2);
            }
            target.set(customerId);
        }
    }
    
    /**
     * Gets the "deliveryId" element
     */
    public java.lang.String getDeliveryId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DELIVERYID$4, 0);
            // deliveryId follows the same lookup as the other identifiers: first matching child or
            // null, never a created element.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "deliveryId" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId xgetDeliveryId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId target = null;
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId)get_store().find_element_user(DELIVERYID$4, 0);
            // Typed as the nested deliveryId restriction, so the value can be validated against
            // that type's facets.
            return target;
        }
    }
    
    /**
     * Sets the "deliveryId" element
     */
    public void setDeliveryId(java.lang.String deliveryId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DELIVERYID$4, 0);
            if (target == null)
            {
                // A new element is added only when none exists; otherwise the existing one is
                // reused.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(DELIVERYID$4);
            }
            target.setStringValue(deliveryId);
        }
    }
    
    /**
     * Sets (as xml) the "deliveryId" element
     */
    public void xsetDeliveryId(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId deliveryId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId target = null;
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId)get_store().find_element_user(DELIVERYID$4, 0);
            if (target == null)
            {
                target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId)get_store().add_element_user(DELIVERYID$4);
            }
            // Replaces the content of the existing element rather than swapping in the argument
            // node.
            target.set(deliveryId);
        }
    }
    
    /**
     * Gets the "articleId" element
     */
    public java.lang.String getArticleId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ARTICLEID$6, 0);
            // Absent articleId reads as null; only the setters below create the element.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "articleId" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId xgetArticleId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId target = null;
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId)get_store().find_element_user(ARTICLEID$6, 0);
            // Null when articleId is missing; otherwise the live restricted-type node.
            return target;
        }
    }
    
    /**
     * Sets the "articleId" element
     */
    public void setArticleId(java.lang.String articleId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ARTICLEID$6, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(ARTICLEID$6);
            }
            // A row that lacked articleId gains exactly one after this call; later calls only
            // change its text.
            target.setStringValue(articleId);
        }
    }
    
    /**
     * Sets (as xml) the "articleId" element
     */
    public void xsetArticleId(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId articleId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId target = null;
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId)get_store().find_element_user(ARTICLEID$6, 0);
            if (target == null)
            {
                target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId)get_store().add_element_user(ARTICLEID$6);
            }
            // Copies the value from the argument, leaving the caller's object detached from this
            // row.
            target.set(articleId);
        }
    }
    
    /**
     * Gets the "quantity" element
     */
    public java.math.BigDecimal getQuantity()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(QUANTITY$8, 0);
            // A missing quantity reads as null rather than zero, unlike amount and taxAmount, so
            // an absent quantity is distinguishable from a quantity of 0.
            if (target == null)
            {
                return null;
            }
            // Decimal text is read as a BigDecimal, so a quantity written as 1.5 comes back as
            // exactly 1.5 with no binary rounding.
            return target.getBigDecimalValue();
        }
    }
    
    /**
     * Gets (as xml) the "quantity" element
     */
    public org.apache.xmlbeans.XmlDecimal xgetQuantity()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDecimal target = null;
            target = (org.apache.xmlbeans.XmlDecimal)get_store().find_element_user(QUANTITY$8, 0);
            // Gives the XmlDecimal node itself, for validation or raw access when getQuantity's
            // plain number is not enough.
            return target;
        }
    }
    
    /**
     * Sets the "quantity" element
     */
    public void setQuantity(java.math.BigDecimal quantity)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(QUANTITY$8, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(QUANTITY$8);
            }
            // setQuantity(new BigDecimal("2")) then setQuantity(new BigDecimal("3")) leaves a
            // single quantity element holding 3.
            target.setBigDecimalValue(quantity);
        }
    }
    
    /**
     * Sets (as xml) the "quantity" element
     */
    public void xsetQuantity(org.apache.xmlbeans.XmlDecimal quantity)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDecimal target = null;
            target = (org.apache.xmlbeans.XmlDecimal)get_store().find_element_user(QUANTITY$8, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlDecimal)get_store().add_element_user(QUANTITY$8);
            }
            // Reuses the existing quantity element when present, so the row keeps one quantity.
            target.set(quantity);
        }
    }
    
    /**
     * Gets the "referenceText" element
     */
    public java.lang.String getReferenceText()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REFERENCETEXT$10, 0);
            // referenceText reads as null when absent, like the identifier fields.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "referenceText" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText xgetReferenceText()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText target = null;
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText)get_store().find_element_user(REFERENCETEXT$10, 0);
            // Live referenceText node typed as its restriction, or null if the row has none.
            return target;
        }
    }
    
    /**
     * Sets the "referenceText" element
     */
    public void setReferenceText(java.lang.String referenceText)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REFERENCETEXT$10, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(REFERENCETEXT$10);
            }
            // Sets the text of the one referenceText element, creating it on the first call.
            target.setStringValue(referenceText);
        }
    }
    
    /**
     * Sets (as xml) the "referenceText" element
     */
    public void xsetReferenceText(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText referenceText)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText target = null;
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText)get_store().find_element_user(REFERENCETEXT$10, 0);
            if (target == null)
            {
                target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText)get_store().add_element_user(REFERENCETEXT$10);
            }
            // The argument's value is copied in; the argument itself is not linked into the
            // document.
            target.set(referenceText);
        }
    }
    
    /**
     * Gets the "amount" element
     */
    public long getAmount()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(AMOUNT$12, 0);
            // A missing amount reads as 0L, the same as an element holding 0; use xgetAmount,
            // which returns null when absent, to tell them apart.
            if (target == null)
            {
                return 0L;
            }
            // amount is typed as a long, so only whole numbers are readable; text such as 12.50 is
            // not a valid long and cannot be returned here.
            return target.getLongValue();
        }
    }
    
    /**
     * Gets (as xml) the "amount" element
     */
    public org.apache.xmlbeans.XmlLong xgetAmount()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(AMOUNT$12, 0);
            // Null when amount is absent, which is the one way to tell a missing amount from a
            // zero one.
            return target;
        }
    }
    
    /**
     * Sets the "amount" element
     */
    public void setAmount(long amount)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(AMOUNT$12, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(AMOUNT$12);
            }
            // setAmount(100) on a new row adds the element; setAmount(250) afterwards overwrites
            // it, leaving one amount of 250.
            target.setLongValue(amount);
        }
    }
    
    /**
     * Sets (as xml) the "amount" element
     */
    public void xsetAmount(org.apache.xmlbeans.XmlLong amount)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(AMOUNT$12, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlLong)get_store().add_element_user(AMOUNT$12);
            }
            // Copies the XmlLong's value into the existing or newly added amount element.
            target.set(amount);
        }
    }
    
    /**
     * Gets the "taxAmount" element
     */
    public long getTaxAmount()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TAXAMOUNT$14, 0);
            // taxAmount shares amount's default: an absent element reads as 0L, indistinguishable
            // here from a stored 0.
            if (target == null)
            {
                return 0L;
            }
            return target.getLongValue();
        }
    }
    
    /**
     * Gets (as xml) the "taxAmount" element
     */
    public org.apache.xmlbeans.XmlLong xgetTaxAmount()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(TAXAMOUNT$14, 0);
            // Use this null check when a missing taxAmount must be handled differently from zero
            // tax.
            return target;
        }
    }
    
    /**
     * Sets the "taxAmount" element
     */
    public void setTaxAmount(long taxAmount)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TAXAMOUNT$14, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(TAXAMOUNT$14);
            }
            // Creates taxAmount on first write and overwrites it afterwards, keeping one element.
            target.setLongValue(taxAmount);
        }
    }
    
    /**
     * Sets (as xml) the "taxAmount" element
     */
    public void xsetTaxAmount(org.apache.xmlbeans.XmlLong taxAmount)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(TAXAMOUNT$14, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlLong)get_store().add_element_user(TAXAMOUNT$14);
            }
            // The stored element takes the argument's value; the argument node stays separate.
            target.set(taxAmount);
        }
    }
    
    /**
     * Gets the "taxRate" element
     */
    public java.math.BigDecimal getTaxRate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TAXRATE$16, 0);
            // Like quantity, taxRate reads as null when absent, so a missing rate is
            // distinguishable from a rate of 0.
            if (target == null)
            {
                return null;
            }
            // Returned as a BigDecimal, so a rate such as 25.00 keeps its decimal form instead of
            // being forced into a long as amount and taxAmount are.
            return target.getBigDecimalValue();
        }
    }
    
    /**
     * Gets (as xml) the "taxRate" element
     */
    public org.apache.xmlbeans.XmlDecimal xgetTaxRate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDecimal target = null;
            target = (org.apache.xmlbeans.XmlDecimal)get_store().find_element_user(TAXRATE$16, 0);
            // The XmlDecimal node for taxRate, or null if the row has none.
            return target;
        }
    }
    
    /**
     * Sets the "taxRate" element
     */
    public void setTaxRate(java.math.BigDecimal taxRate)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TAXRATE$16, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(TAXRATE$16);
            }
            // Same find-or-add as the other setters, so repeated calls change one taxRate element.
            target.setBigDecimalValue(taxRate);
        }
    }
    
    /**
     * Sets (as xml) the "taxRate" element
     */
    public void xsetTaxRate(org.apache.xmlbeans.XmlDecimal taxRate)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDecimal target = null;
            target = (org.apache.xmlbeans.XmlDecimal)get_store().find_element_user(TAXRATE$16, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlDecimal)get_store().add_element_user(TAXRATE$16);
            }
            // Copies the value into the single taxRate element, adding it first when missing.
            target.set(taxRate);
        }
    }
    
    /**
     * Gets the "taxCountry" element
     */
    public java.lang.String getTaxCountry()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TAXCOUNTRY$18, 0);
            // taxCountry reads as null when absent, matching the other string fields.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "taxCountry" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry xgetTaxCountry()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry target = null;
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry)get_store().find_element_user(TAXCOUNTRY$18, 0);
            // Live restricted-type node for taxCountry; no element is created by this read.
            return target;
        }
    }
    
    /**
     * Sets the "taxCountry" element
     */
    public void setTaxCountry(java.lang.String taxCountry)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TAXCOUNTRY$18, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(TAXCOUNTRY$18);
            }
            // First call adds taxCountry, later calls only replace its text.
            target.setStringValue(taxCountry);
        }
    }
    
    /**
     * Sets (as xml) the "taxCountry" element
     */
    public void xsetTaxCountry(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry taxCountry)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry target = null;
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry)get_store().find_element_user(TAXCOUNTRY$18, 0);
            if (target == null)
            {
                target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry)get_store().add_element_user(TAXCOUNTRY$18);
            }
            // The argument's value is copied; later edits to the argument do not change this row.
            target.set(taxCountry);
        }
    }
    
    /**
     * Gets the "taxCode" element
     */
    public java.lang.String getTaxCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TAXCODE$20, 0);
            // taxCode is the only element of this row with isSet and unset methods; getTaxCode
            // still returns null when it is absent.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "taxCode" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode xgetTaxCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode target = null;
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode)get_store().find_element_user(TAXCODE$20, 0);
            // Null both before the first set and after unsetTaxCode.
            return target;
        }
    }
    
    /**
     * True if has "taxCode" element
     */
    public boolean isSetTaxCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts taxCode children instead of fetching one, so it is true for any present
            // element, even one with empty text, and false only when none exists.
            return get_store().count_elements(TAXCODE$20) != 0;
        }
    }
    
    /**
     * Sets the "taxCode" element
     */
    public void setTaxCode(java.lang.String taxCode)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // After unsetTaxCode this lookup finds nothing and a fresh element is added, so set
            // after unset restores taxCode.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TAXCODE$20, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(TAXCODE$20);
            }
            target.setStringValue(taxCode);
        }
    }
    
    /**
     * Sets (as xml) the "taxCode" element
     */
    public void xsetTaxCode(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode taxCode)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode target = null;
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode)get_store().find_element_user(TAXCODE$20, 0);
            if (target == null)
            {
                target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode)get_store().add_element_user(TAXCODE$20);
            }
            // Copies the restricted value into the one taxCode element, creating it when absent.
            target.set(taxCode);
        }
    }
    
    /**
     * Unsets the "taxCode" element
     */
    public void unsetTaxCode()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first taxCode child; guard the call with isSetTaxCode, since the store
            // rejects an index for which no matching element exists.
            get_store().remove_element(TAXCODE$20, 0);
        }
    }
    /**
     * An XML companyCode(@http://brarafen.se/paymentsolutionSAP).
     *
     * This is an atomic type that is a restriction of se.brarafen.paymentsolutionSAP.PaymentTransactionRowType$CompanyCode.
     */
    public static class CompanyCodeImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CompanyCode
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Holds companyCode text; as a JavaStringHolderEx it checks values against the restricting
         * type's facets when validation on set is active.
         */
        public CompanyCodeImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType, false);
        }
        
        /**
         * Protected so a subclass of this restriction can pass its own base-holder flag instead of
         * the fixed false above.
         */
        protected CompanyCodeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
    /**
     * An XML customerId(@http://brarafen.se/paymentsolutionSAP).
     *
     * This is an atomic type that is a restriction of se.brarafen.paymentsolutionSAP.PaymentTransactionRowType$CustomerId.
     */
    public static class CustomerIdImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.CustomerId
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Value holder for customerId text, checked against that restriction's facets by the base
         * holder.
         */
        public CustomerIdImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType, false);
        }
        
        /**
         * Lets subclasses choose the base-holder flag that the public constructor fixes to false.
         */
        protected CustomerIdImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
    /**
     * An XML deliveryId(@http://brarafen.se/paymentsolutionSAP).
     *
     * This is an atomic type that is a restriction of se.brarafen.paymentsolutionSAP.PaymentTransactionRowType$DeliveryId.
     */
    public static class DeliveryIdImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.DeliveryId
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Value holder for deliveryId, the type the store returns from xgetDeliveryId.
         */
        public DeliveryIdImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType, false);
        }
        
        protected DeliveryIdImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
    /**
     * An XML articleId(@http://brarafen.se/paymentsolutionSAP).
     *
     * This is an atomic type that is a restriction of se.brarafen.paymentsolutionSAP.PaymentTransactionRowType$ArticleId.
     */
    public static class ArticleIdImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ArticleId
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Value holder for articleId, with facet checks done by the base holder.
         */
        public ArticleIdImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType, false);
        }
        
        protected ArticleIdImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
    /**
     * An XML referenceText(@http://brarafen.se/paymentsolutionSAP).
     *
     * This is an atomic type that is a restriction of se.brarafen.paymentsolutionSAP.PaymentTransactionRowType$ReferenceText.
     */
    public static class ReferenceTextImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.ReferenceText
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Value holder for referenceText, returned by xgetReferenceText.
         */
        public ReferenceTextImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType, false);
        }
        
        protected ReferenceTextImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
    /**
     * An XML taxCountry(@http://brarafen.se/paymentsolutionSAP).
     *
     * This is an atomic type that is a restriction of se.brarafen.paymentsolutionSAP.PaymentTransactionRowType$TaxCountry.
     */
    public static class TaxCountryImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCountry
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Value holder for taxCountry, returned by xgetTaxCountry.
         */
        public TaxCountryImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType, false);
        }
        
        protected TaxCountryImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
    /**
     * An XML taxCode(@http://brarafen.se/paymentsolutionSAP).
     *
     * This is an atomic type that is a restriction of se.brarafen.paymentsolutionSAP.PaymentTransactionRowType$TaxCode.
     */
    public static class TaxCodeImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements se.brarafen.paymentsolutionSAP.PaymentTransactionRowType.TaxCode
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Value holder for taxCode, the element that can also be tested with isSetTaxCode and
         * removed with unsetTaxCode.
         */
        public TaxCodeImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType, false);
        }
        
        /**
         * Same two-constructor pattern as the other nested holders: public with the flag false,
         * protected for subclasses.
         */
        protected TaxCodeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
}
