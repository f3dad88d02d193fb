/*
 * XML Type:  PaymentTransactionType
 * Namespace: http://brarafen.se/paymentsolutionSAP
 * Java type: se.brarafen.paymentsolutionSAP.PaymentTransactionType
 *
 * Automatically generated - do not modify.
 */
package se.brarafen.paymentsolutionSAP.impl;
/**
 * An XML PaymentTransactionType(@http://brarafen.se/paymentsolutionSAP).
 *
 * This is a complex type.
 */
public class PaymentTransactionTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements se.brarafen.paymentsolutionSAP.PaymentTransactionType
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Receives the schema type the XMLBeans runtime resolved for PaymentTransactionType. This
     * class keeps no field values of its own, and every accessor below reads and writes child
     * elements through the base class store.
     */
    public PaymentTransactionTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Children are looked up in the store by namespace plus local name, so each local name here
     * must match the schema element exactly. A mismatch would make the getters find nothing and
     * return their defaults (null or 0L).
     */
    private static final javax.xml.namespace.QName CREDITINSTITUTE$0 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "creditInstitute");
    private static final javax.xml.namespace.QName PAYMENTTRANSACTIONREFERENCEID$2 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "paymentTransactionReferenceID");
    private static final javax.xml.namespace.QName DATECOMMITTED$4 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "dateCommitted");
    private static final javax.xml.namespace.QName DATEPAID$6 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "datePaid");
    private static final javax.xml.namespace.QName TOTALAMOUNT$8 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "totalAmount");
    private static final javax.xml.namespace.QName TOTALTAXAMOUNT$10 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "totalTaxAmount");
    /**
     * paymentTransactionRow is the only child handled as a repeating list; every other name in
     * this class is read and written at index 0.
     */
    private static final javax.xml.namespace.QName PAYMENTTRANSACTIONROW$12 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "paymentTransactionRow");
    private static final javax.xml.namespace.QName NOOFPAYMENTTRANSACTIONROWS$14 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "noOfPaymentTransactionRows");
    
    
    /**
     * Gets the "creditInstitute" element
     */
    public java.lang.String getCreditInstitute()
    {
        // All accessors lock the store's shared monitor, so the lookup and the read happen as one
        // step relative to other threads using the same document. check_orphaned raises an
        // exception if this object has been detached from its document, for example after its
        // element was removed.
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Index 0 selects the first creditInstitute child; if a document holds more than one,
            // only the first is read.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CREDITINSTITUTE$0, 0);
            if (target == null)
            {
                // A missing element gives null, not an empty string, so callers can tell absent
                // from blank.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "creditInstitute" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute xgetCreditInstitute()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute target = null;
            // Returns the typed node held in the document rather than a copy, so changes made
            // through it change the document. It gives null when the element is absent, unlike
            // setCreditInstitute, which creates it.
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute)get_store().find_element_user(CREDITINSTITUTE$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "creditInstitute" element
     */
    public void setCreditInstitute(java.lang.String creditInstitute)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CREDITINSTITUTE$0, 0);
            // Find-or-create: the element is added only when none exists, so repeated calls
            // overwrite the same node instead of adding more creditInstitute children.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(CREDITINSTITUTE$0);
            }
            target.setStringValue(creditInstitute);
        }
    }
    
    /**
     * Sets (as xml) the "creditInstitute" element
     */
    public void xsetCreditInstitute(se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute creditInstitute)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute target = null;
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute)get_store().find_element_user(CREDITINSTITUTE$0, 0);
            if (target == null)
            {
                target = (se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute)get_store().add_element_user(CREDITINSTITUTE$0);
            }
            // set copies the content of the passed object into this document's own node. The
            // argument is not attached to the document, so later edits to it do not show here.
            target.set(creditInstitute);
        }
    }
    
    /**
     * Gets the "paymentTransactionReferenceID" element
     */
    public long getPaymentTransactionReferenceID()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PAYMENTTRANSACTIONREFERENCEID$2, 0);
            if (target == null)
            {
                // A missing reference ID reads as 0L, the same as a stored zero; to tell them
                // apart, check xgetPaymentTransactionReferenceID for null.
                return 0L;
            }
            return target.getLongValue();
        }
    }
    
    /**
     * Gets (as xml) the "paymentTransactionReferenceID" element
     */
    public org.apache.xmlbeans.XmlLong xgetPaymentTransactionReferenceID()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(PAYMENTTRANSACTIONREFERENCEID$2, 0);
            // Gives null when paymentTransactionReferenceID is absent; otherwise gives the XmlLong
            // node held in the document, whose text may be read or changed through it.
            return target;
        }
    }
    
    /**
     * Sets the "paymentTransactionReferenceID" element
     */
    public void setPaymentTransactionReferenceID(long paymentTransactionReferenceID)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PAYMENTTRANSACTIONREFERENCEID$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(PAYMENTTRANSACTIONREFERENCEID$2);
            }
            // setLongValue writes the number as the element's text, replacing whatever text was
            // there; for example, 4711 becomes the text 4711.
            target.setLongValue(paymentTransactionReferenceID);
        }
    }
    
    /**
     * Sets (as xml) the "paymentTransactionReferenceID" element
     */
    public void xsetPaymentTransactionReferenceID(org.apache.xmlbeans.XmlLong paymentTransactionReferenceID)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(PAYMENTTRANSACTIONREFERENCEID$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlLong)get_store().add_element_user(PAYMENTTRANSACTIONREFERENCEID$2);
            }
            // Same find-or-create step as setPaymentTransactionReferenceID, but the value comes
            // from an XmlLong whose content is copied, rather than from a Java long.
            target.set(paymentTransactionReferenceID);
        }
    }
    
    /**
     * Gets the "dateCommitted" element
     */
    public java.util.Calendar getDateCommitted()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DATECOMMITTED$4, 0);
            if (target == null)
            {
                // A missing dateCommitted gives null, so no default date is invented.
                return null;
            }
            return target.getCalendarValue();
        }
    }
    
    /**
     * Gets (as xml) the "dateCommitted" element
     */
    public org.apache.xmlbeans.XmlDateTime xgetDateCommitted()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDateTime target = null;
            // Gives the XmlDateTime node itself, which keeps the element's text as stored, whereas
            // getDateCommitted converts it to a Calendar.
            target = (org.apache.xmlbeans.XmlDateTime)get_store().find_element_user(DATECOMMITTED$4, 0);
            return target;
        }
    }
    
    /**
     * Sets the "dateCommitted" element
     */
    public void setDateCommitted(java.util.Calendar dateCommitted)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DATECOMMITTED$4, 0);
            if (target == null)
            {
                // The dateCommitted element is created on the first set only; later sets rewrite
                // its text.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(DATECOMMITTED$4);
            }
            target.setCalendarValue(dateCommitted);
        }
    }
    
    /**
     * Sets (as xml) the "dateCommitted" element
     */
    public void xsetDateCommitted(org.apache.xmlbeans.XmlDateTime dateCommitted)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDateTime target = null;
            target = (org.apache.xmlbeans.XmlDateTime)get_store().find_element_user(DATECOMMITTED$4, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlDateTime)get_store().add_element_user(DATECOMMITTED$4);
            }
            // set copies the given XmlDateTime's content into the stored node, so the caller's
            // object stays separate from the document.
            target.set(dateCommitted);
        }
    }
    
    /**
     * Gets the "datePaid" element
     */
    public java.util.Calendar getDatePaid()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DATEPAID$6, 0);
            if (target == null)
            {
                // datePaid follows the same rules as dateCommitted: null when absent, created on
                // first set.
                return null;
            }
            // Each call builds the Calendar from the stored text, so editing the returned Calendar
            // does not change the document; call setDatePaid to store a change.
            return target.getCalendarValue();
        }
    }
    
    /**
     * Gets (as xml) the "datePaid" element
     */
    public org.apache.xmlbeans.XmlDateTime xgetDatePaid()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDateTime target = null;
            target = (org.apache.xmlbeans.XmlDateTime)get_store().find_element_user(DATEPAID$6, 0);
            return target;
        }
    }
    
    /**
     * Sets the "datePaid" element
     */
    public void setDatePaid(java.util.Calendar datePaid)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DATEPAID$6, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(DATEPAID$6);
            }
            target.setCalendarValue(datePaid);
        }
    }
    
    /**
     * Sets (as xml) the "datePaid" element
     */
    public void xsetDatePaid(org.apache.xmlbeans.XmlDateTime datePaid)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDateTime target = null;
            target = (org.apache.xmlbeans.XmlDateTime)get_store().find_element_user(DATEPAID$6, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlDateTime)get_store().add_element_user(DATEPAID$6);
            }
            // Copies the content of the given XmlDateTime into the stored datePaid node, creating
            // that node first when it is missing.
            target.set(datePaid);
        }
    }
    
    /**
     * Gets the "totalAmount" element
     */
    public long getTotalAmount()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TOTALAMOUNT$8, 0);
            if (target == null)
            {
                // totalAmount defaults to 0L when missing, so a transaction without this element
                // reads as a zero total.
                return 0L;
            }
            return target.getLongValue();
        }
    }
    
    /**
     * Gets (as xml) the "totalAmount" element
     */
    public org.apache.xmlbeans.XmlLong xgetTotalAmount()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            // Returns null when totalAmount is absent, which is the only way to tell a missing
            // total from one stored as 0.
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(TOTALAMOUNT$8, 0);
            return target;
        }
    }
    
    /**
     * Sets the "totalAmount" element
     */
    public void setTotalAmount(long totalAmount)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TOTALAMOUNT$8, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(TOTALAMOUNT$8);
            }
            // Find-or-create keeps a single totalAmount element; a second call replaces the number
            // instead of adding a new element.
            target.setLongValue(totalAmount);
        }
    }
    
    /**
     * Sets (as xml) the "totalAmount" element
     */
    public void xsetTotalAmount(org.apache.xmlbeans.XmlLong totalAmount)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(TOTALAMOUNT$8, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlLong)get_store().add_element_user(TOTALAMOUNT$8);
            }
            target.set(totalAmount);
        }
    }
    
    /**
     * Gets the "totalTaxAmount" element
     */
    public long getTotalTaxAmount()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TOTALTAXAMOUNT$10, 0);
            if (target == null)
            {
                // totalTaxAmount also reads as 0L when missing; nothing here relates it to
                // totalAmount or checks that one does not exceed the other.
                return 0L;
            }
            return target.getLongValue();
        }
    }
    
    /**
     * Gets (as xml) the "totalTaxAmount" element
     */
    public org.apache.xmlbeans.XmlLong xgetTotalTaxAmount()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(TOTALTAXAMOUNT$10, 0);
            return target;
        }
    }
    
    /**
     * Sets the "totalTaxAmount" element
     */
    public void setTotalTaxAmount(long totalTaxAmount)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TOTALTAXAMOUNT$10, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(TOTALTAXAMOUNT$10);
            }
            // Writes the tax total the same way as setTotalAmount, creating totalTaxAmount on
            // first use.
            target.setLongValue(totalTaxAmount);
        }
    }
    
    /**
     * Sets (as xml) the "totalTaxAmount" element
     */
    public void xsetTotalTaxAmount(org.apache.xmlbeans.XmlLong totalTaxAmount)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(TOTALTAXAMOUNT$10, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlLong)get_store().add_element_user(TOTALTAXAMOUNT$10);
            }
            target.set(totalTaxAmount);
        }
    }
    
    /**
     * Gets array of all "paymentTransactionRow" elements
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionRowType[] getPaymentTransactionRowArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Rows are gathered into a new list and copied into an array of exactly that size, so
            // the result is a snapshot. Rows added or removed later do not change its length,
            // though each entry is the row node held in the document.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(PAYMENTTRANSACTIONROW$12, targetList);
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType[] result = new se.brarafen.paymentsolutionSAP.PaymentTransactionRowType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "paymentTransactionRow" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionRowType getPaymentTransactionRowArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType target = null;
            // Index i is zero-based. When the store has no row at i it returns null, which is
            // turned into IndexOutOfBoundsException; for example, with 3 rows, indices 0 to 2
            // succeed and 3 throws.
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType)get_store().find_element_user(PAYMENTTRANSACTIONROW$12, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "paymentTransactionRow" element
     */
    public int sizeOfPaymentTransactionRowArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts the paymentTransactionRow children present now. Nothing in this class updates
            // noOfPaymentTransactionRows when rows are added, inserted or removed, so the two
            // values are independent.
            return get_store().count_elements(PAYMENTTRANSACTIONROW$12);
        }
    }
    
    /**
     * Sets array of all "paymentTransactionRow" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setPaymentTransactionRowArray(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType[] paymentTransactionRowArray)
    {
        // check_orphaned runs before the helper, so a detached object fails before any row is
        // changed; arraySetterHelper then makes the rows match the given array.
        check_orphaned();
        arraySetterHelper(paymentTransactionRowArray, PAYMENTTRANSACTIONROW$12);
    }
    
    /**
     * Sets ith "paymentTransactionRow" element
     */
    public void setPaymentTransactionRowArray(int i, se.brarafen.paymentsolutionSAP.PaymentTransactionRowType paymentTransactionRow)
    {
        // KIND_SETTERHELPER_ARRAYITEM makes the helper overwrite the row already at i instead of
        // appending, so i must name an existing row. Use insertNewPaymentTransactionRow or
        // addNewPaymentTransactionRow to grow the list.
        generatedSetterHelperImpl(paymentTransactionRow, PAYMENTTRANSACTIONROW$12, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "paymentTransactionRow" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionRowType insertNewPaymentTransactionRow(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType target = null;
            // Rows at i and after move up by one; for example, with rows A and B, inserting at 0
            // leaves the new empty row at 0, A at 1 and B at 2.
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType)get_store().insert_element_user(PAYMENTTRANSACTIONROW$12, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "paymentTransactionRow" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentTransactionRowType addNewPaymentTransactionRow()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentTransactionRowType target = null;
            // The appended row is empty; fill it through the returned object, which is the node
            // held in the document.
            target = (se.brarafen.paymentsolutionSAP.PaymentTransactionRowType)get_store().add_element_user(PAYMENTTRANSACTIONROW$12);
            return target;
        }
    }
    
    /**
     * Removes the ith "paymentTransactionRow" element
     */
    public void removePaymentTransactionRow(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Rows after i move down one index, so removing several rows by rising index skips
            // some. For example, with rows A, B and C, removing 0 then 1 deletes A and C; remove
            // from the highest index down.
            get_store().remove_element(PAYMENTTRANSACTIONROW$12, i);
        }
    }
    
    /**
     * Gets the "noOfPaymentTransactionRows" element
     */
    public long getNoOfPaymentTransactionRows()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(NOOFPAYMENTTRANSACTIONROWS$14, 0);
            if (target == null)
            {
                // noOfPaymentTransactionRows reads as 0L when missing, whatever the actual number
                // of paymentTransactionRow children.
                return 0L;
            }
            return target.getLongValue();
        }
    }
    
    /**
     * Gets (as xml) the "noOfPaymentTransactionRows" element
     */
    public org.apache.xmlbeans.XmlLong xgetNoOfPaymentTransactionRows()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(NOOFPAYMENTTRANSACTIONROWS$14, 0);
            // Returns null when the count element is absent, letting callers tell a missing count
            // from an explicit 0.
            return target;
        }
    }
    
    /**
     * Sets the "noOfPaymentTransactionRows" element
     */
    public void setNoOfPaymentTransactionRows(long noOfPaymentTransactionRows)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(NOOFPAYMENTTRANSACTIONROWS$14, 0);
            if (target == null)
            {
                // Created on first set. The stored count is whatever the caller passes and is not
                // checked against sizeOfPaymentTransactionRowArray.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(NOOFPAYMENTTRANSACTIONROWS$14);
            }
            target.setLongValue(noOfPaymentTransactionRows);
        }
    }
    
    /**
     * Sets (as xml) the "noOfPaymentTransactionRows" element
     */
    public void xsetNoOfPaymentTransactionRows(org.apache.xmlbeans.XmlLong noOfPaymentTransactionRows)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(NOOFPAYMENTTRANSACTIONROWS$14, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlLong)get_store().add_element_user(NOOFPAYMENTTRANSACTIONROWS$14);
            }
            target.set(noOfPaymentTransactionRows);
        }
    }
    /**
     * An XML creditInstitute(@http://brarafen.se/paymentsolutionSAP).
     *
     * This is an atomic type that is a restriction of se.brarafen.paymentsolutionSAP.PaymentTransactionType$CreditInstitute.
     */
    public static class CreditInstituteImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * CreditInstituteImpl holds the creditInstitute text as a string value of the restricted
         * schema type passed in. The public constructor fixes the base class flag to false, while
         * the protected one lets a subclass pass its own value.
         */
        public CreditInstituteImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType, false);
        }
        
        protected CreditInstituteImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
    }
}
