/*
 * XML Type:  DepositType
 * Namespace: http://brarafen.se/paymentsolutionSAP
 * Java type: se.brarafen.paymentsolutionSAP.DepositType
 *
 * Automatically generated - do not modify.
 */
package se.brarafen.paymentsolutionSAP.impl;
/**
 * An XML DepositType(@http://brarafen.se/paymentsolutionSAP).
 *
 * This is a complex type.
 */
public class DepositTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements se.brarafen.paymentsolutionSAP.DepositType
{
    private static final long serialVersionUID = 1L;
    
    /**
     * The XmlBeans type system creates instances with DepositType's schema type, and the base
     * class uses it to pick the Java class of each child element, which is why the casts below
     * hold.
     */
    public DepositTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified names of the child elements, all in one namespace; each accessor below finds,
     * creates or removes children only by these names.
     */
    private static final javax.xml.namespace.QName OWNINGCOMPANYID$0 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "OwningCompanyID");
    private static final javax.xml.namespace.QName PAYMENTMETHOD$2 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "PaymentMethod");
    private static final javax.xml.namespace.QName REFERENCE$4 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "Reference");
    private static final javax.xml.namespace.QName CURRENCY$6 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "Currency");
    /**
     * PaymentTransaction is the only repeating child; the other five are read and written as
     * single elements at index 0.
     */
    private static final javax.xml.namespace.QName PAYMENTTRANSACTION$8 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "PaymentTransaction");
    private static final javax.xml.namespace.QName NOOFPAYMENTTRANSACTIONS$10 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "NoOfPaymentTransactions");
    
    
    /**
     * Gets the "OwningCompanyID" element
     */
    public java.lang.String getOwningCompanyID()
    {
        // Every locked accessor takes the document-wide monitor, so a read never sees a
        // half-finished change made through another object in the same document.
        synchronized (monitor())
        {
            // Throws if this object has been cut loose from its document, for instance after its
            // element was removed.
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Index 0 picks the first OwningCompanyID child; a getter never creates the element.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(OWNINGCOMPANYID$0, 0);
            if (target == null)
            {
                // An absent element reads as null, not as an empty string.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "OwningCompanyID" element
     */
    public se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID xgetOwningCompanyID()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID target = null;
            // Returns the typed element object itself, or null if absent; changes made through it
            // go straight into this document.
            target = (se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID)get_store().find_element_user(OWNINGCOMPANYID$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "OwningCompanyID" element
     */
    public void setOwningCompanyID(java.lang.String owningCompanyID)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(OWNINGCOMPANYID$0, 0);
            // Create on first set: without this branch, the first call on a new deposit would have
            // no element to write to.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(OWNINGCOMPANYID$0);
            }
            // Replaces the element's text, so repeated calls keep exactly one OwningCompanyID
            // element.
            target.setStringValue(owningCompanyID);
        }
    }
    
    /**
     * Sets (as xml) the "OwningCompanyID" element
     */
    public void xsetOwningCompanyID(se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID owningCompanyID)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID target = null;
            target = (se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID)get_store().find_element_user(OWNINGCOMPANYID$0, 0);
            if (target == null)
            {
                target = (se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID)get_store().add_element_user(OWNINGCOMPANYID$0);
            }
            // set copies the value of the given object into this document's element; the caller's
            // object is not attached and stays independent.
            target.set(owningCompanyID);
        }
    }
    
    /**
     * Gets the "PaymentMethod" element
     */
    public se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod.Enum getPaymentMethod()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // The lookup and the enum conversion below happen under the same lock, so the text
            // cannot change in between.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PAYMENTMETHOD$2, 0);
            if (target == null)
            {
                // A missing element gives null, so callers that switch on the result must check
                // for null first.
                return null;
            }
            // getEnumValue maps the stored text to the matching PaymentMethod enumeration
            // constant; the cast holds because the element's schema type is PaymentMethod.
            return (se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod.Enum)target.getEnumValue();
        }
    }
    
    /**
     * Gets (as xml) the "PaymentMethod" element
     */
    public se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod xgetPaymentMethod()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod target = null;
            target = (se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod)get_store().find_element_user(PAYMENTMETHOD$2, 0);
            return target;
        }
    }
    
    /**
     * Sets the "PaymentMethod" element
     */
    public void setPaymentMethod(se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod.Enum paymentMethod)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PAYMENTMETHOD$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(PAYMENTMETHOD$2);
            }
            // Stores the enumeration constant's text form as the element's content.
            target.setEnumValue(paymentMethod);
        }
    }
    
    /**
     * Sets (as xml) the "PaymentMethod" element
     */
    public void xsetPaymentMethod(se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod paymentMethod)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod target = null;
            target = (se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod)get_store().find_element_user(PAYMENTMETHOD$2, 0);
            if (target == null)
            {
                target = (se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod)get_store().add_element_user(PAYMENTMETHOD$2);
            }
            // Copies the given holder's value, so any later change to that holder does not reach
            // this document.
            target.set(paymentMethod);
        }
    }
    
    /**
     * Gets the "Reference" element
     */
    public java.lang.String getReference()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REFERENCE$4, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "Reference" element
     */
    public se.brarafen.paymentsolutionSAP.DepositType.Reference xgetReference()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.DepositType.Reference target = null;
            // The typed Reference holder lets a caller validate just this value against its schema
            // restriction before writing the document.
            target = (se.brarafen.paymentsolutionSAP.DepositType.Reference)get_store().find_element_user(REFERENCE$4, 0);
            return target;
        }
    }
    
    /**
     * Sets the "Reference" element
     */
    public void setReference(java.lang.String reference)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REFERENCE$4, 0);
            if (target == null)
            {
                // The Reference element is only added when none exists; otherwise the existing one
                // is reused.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(REFERENCE$4);
            }
            target.setStringValue(reference);
        }
    }
    
    /**
     * Sets (as xml) the "Reference" element
     */
    public void xsetReference(se.brarafen.paymentsolutionSAP.DepositType.Reference reference)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.DepositType.Reference target = null;
            target = (se.brarafen.paymentsolutionSAP.DepositType.Reference)get_store().find_element_user(REFERENCE$4, 0);
            if (target == null)
            {
                target = (se.brarafen.paymentsolutionSAP.DepositType.Reference)get_store().add_element_user(REFERENCE$4);
            }
            // An existing Reference element is overwritten in place, and its position among its
            // siblings does not change.
            target.set(reference);
        }
    }
    
    /**
     * Gets the "Currency" element
     */
    public java.lang.String getCurrency()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CURRENCY$6, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "Currency" element
     */
    public se.brarafen.paymentsolutionSAP.DepositType.Currency xgetCurrency()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.DepositType.Currency target = null;
            target = (se.brarafen.paymentsolutionSAP.DepositType.Currency)get_store().find_element_user(CURRENCY$6, 0);
            return target;
        }
    }
    
    /**
     * Sets the "Currency" element
     */
    public void setCurrency(java.lang.String currency)
    {
        // The find and the add run under one lock, so two threads setting Currency at the same
        // time cannot each add an element.
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CURRENCY$6, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(CURRENCY$6);
            }
            // The currency text is stored as given; no conversion happens in this setter.
            target.setStringValue(currency);
        }
    }
    
    /**
     * Sets (as xml) the "Currency" element
     */
    public void xsetCurrency(se.brarafen.paymentsolutionSAP.DepositType.Currency currency)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.DepositType.Currency target = null;
            target = (se.brarafen.paymentsolutionSAP.DepositType.Currency)get_store().find_element_user(CURRENCY$6, 0);
            if (target == null)
            {
                target = (se.brarafen.paymentsolutionSAP.DepositType.Currency)get_store().add_element_user(CURRENCY$6);
            }
            target.set(currency);
        }
    }
    
    /**
     * Gets array of all "PaymentTransaction" elements
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionType[] getPaymentTransactionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The store fills this list with the element objects in document order.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(PAYMENTTRANSACTION$8, targetList);
            // Sized from the list so toArray fills this array in place: with three transactions
            // the result has length 3, and with none it is an empty array, never null.
            se.brarafen.paymentsolutionSAP.PaymentTransactionType[] result = new se.brarafen.paymentsolutionSAP.PaymentTransactionType[targetList.size()];
            targetList.toArray(result);
            // The array is a fresh snapshot: adding or removing transactions later does not change
            // it, but its entries are the document's own element objects.
            return result;
        }
    }
    
    /**
     * Gets ith "PaymentTransaction" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionType getPaymentTransactionArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionType target = null;
            // A null result means there is no ith element, which is turned into the exception
            // below; with two transactions, index 2 throws.
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionType)get_store().find_element_user(PAYMENTTRANSACTION$8, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "PaymentTransaction" element
     */
    public int sizeOfPaymentTransactionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts only PaymentTransaction children, so it is independent of the
            // NoOfPaymentTransactions value.
            return get_store().count_elements(PAYMENTTRANSACTION$8);
        }
    }
    
    /**
     * Sets array of all "PaymentTransaction" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setPaymentTransactionArray(se.brarafen.paymentsolutionSAP.PaymentTransactionType[] paymentTransactionArray)
    {
        check_orphaned();
        // Replaces all PaymentTransaction children with the values of the given array, so the
        // resulting count equals the array's length.
        arraySetterHelper(paymentTransactionArray, PAYMENTTRANSACTION$8);
    }
    
    /**
     * Sets ith "PaymentTransaction" element
     */
    public void setPaymentTransactionArray(int i, se.brarafen.paymentsolutionSAP.PaymentTransactionType paymentTransaction)
    {
        // Replaces the value of the existing ith element; unlike insert and add, it never changes
        // the number of transactions.
        generatedSetterHelperImpl(paymentTransaction, PAYMENTTRANSACTION$8, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "PaymentTransaction" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionType insertNewPaymentTransaction(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionType target = null;
            // Inserts before the current ith element and shifts it and later ones up by one; with
            // transactions A and B, inserting at 1 gives A, new, B.
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionType)get_store().insert_element_user(PAYMENTTRANSACTION$8, i);
            // The new element is empty, so the caller fills it through the returned object.
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "PaymentTransaction" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionType addNewPaymentTransaction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionType target = null;
            // Appended after the last PaymentTransaction; NoOfPaymentTransactions is left
            // unchanged.
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionType)get_store().add_element_user(PAYMENTTRANSACTION$8);
            return target;
        }
    }
    
    /**
     * Removes the ith "PaymentTransaction" element
     */
    public void removePaymentTransaction(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later transactions shift down by one, so when removing several by index, go from the
            // highest index down.
            get_store().remove_element(PAYMENTTRANSACTION$8, i);
        }
    }
    
    /**
     * Gets the "NoOfPaymentTransactions" element
     */
    public long getNoOfPaymentTransactions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(NOOFPAYMENTTRANSACTIONS$10, 0);
            if (target == null)
            {
                // An absent element reads as 0, the same as a stored zero;
                // xgetNoOfPaymentTransactions returns null instead, which tells the two apart.
                return 0L;
            }
            return target.getLongValue();
        }
    }
    
    /**
     * Gets (as xml) the "NoOfPaymentTransactions" element
     */
    public org.apache.xmlbeans.XmlLong xgetNoOfPaymentTransactions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(NOOFPAYMENTTRANSACTIONS$10, 0);
            return target;
        }
    }
    
    /**
     * Sets the "NoOfPaymentTransactions" element
     */
    public void setNoOfPaymentTransactions(long noOfPaymentTransactions)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(NOOFPAYMENTTRANSACTIONS$10, 0);
            if (target == null)
            {
                // The count element is absent until the first set: after three
                // addNewPaymentTransaction calls on a new deposit, the getter still returns 0
                // until this setter stores 3.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(NOOFPAYMENTTRANSACTIONS$10);
            }
            target.setLongValue(noOfPaymentTransactions);
        }
    }
    
    /**
     * Sets (as xml) the "NoOfPaymentTransactions" element
     */
    public void xsetNoOfPaymentTransactions(org.apache.xmlbeans.XmlLong noOfPaymentTransactions)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(NOOFPAYMENTTRANSACTIONS$10, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlLong)get_store().add_element_user(NOOFPAYMENTTRANSACTIONS$10);
            }
            // Copies the given XmlLong's value; the argument itself is not attached to this
            // document.
            target.set(noOfPaymentTransactions);
        }
    }
    /**
     * An XML OwningCompanyID(@http://brarafen.se/paymentsolutionSAP).
     *
     * This is an atomic type that is a restriction of se.brarafen.paymentsolutionSAP.DepositType$OwningCompanyID.
     */
    public static class OwningCompanyIDImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements se.brarafen.paymentsolutionSAP.DepositType.OwningCompanyID
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Public constructor for a standalone OwningCompanyID value; it always passes false as the
         * base-class flag.
         */
        public OwningCompanyIDImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType, false);
        }
        
        /**
         * Lets a subclass choose the base-class flag itself.
         */
        protected OwningCompanyIDImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
    /**
     * An XML PaymentMethod(@http://brarafen.se/paymentsolutionSAP).
     *
     * This is an atomic type that is a restriction of se.brarafen.paymentsolutionSAP.DepositType$PaymentMethod.
     */
    public static class PaymentMethodImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements se.brarafen.paymentsolutionSAP.DepositType.PaymentMethod
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Holds the value as one of the schema's enumerated strings, which getEnumValue on the
         * parent turns into a PaymentMethod.Enum constant.
         */
        public PaymentMethodImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType, false);
        }
        
        protected PaymentMethodImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
    /**
     * An XML Reference(@http://brarafen.se/paymentsolutionSAP).
     *
     * This is an atomic type that is a restriction of se.brarafen.paymentsolutionSAP.DepositType$Reference.
     */
    public static class ReferenceImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements se.brarafen.paymentsolutionSAP.DepositType.Reference
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Holds Reference text under the restrictions the schema gives that element.
         */
        public ReferenceImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType, false);
        }
        
        protected ReferenceImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
    /**
     * An XML Currency(@http://brarafen.se/paymentsolutionSAP).
     *
     * This is an atomic type that is a restriction of se.brarafen.paymentsolutionSAP.DepositType$Currency.
     */
    public static class CurrencyImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements se.brarafen.paymentsolutionSAP.DepositType.Currency
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Holds Currency text under the restrictions the schema gives that element.
         */
        public CurrencyImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType, false);
        }
        
        protected CurrencyImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
}
