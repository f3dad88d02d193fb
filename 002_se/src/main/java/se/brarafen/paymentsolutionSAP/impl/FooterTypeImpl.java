/*
 * XML Type:  FooterType
 * Namespace: http://brarafen.se/paymentsolutionSAP
 * Java type: se.brarafen.paymentsolutionSAP.FooterType
 *
 * Automatically generated - do not modify.
 */
package se.brarafen.paymentsolutionSAP.impl;
/**
 * An XML FooterType(@http://brarafen.se/paymentsolutionSAP).
 *
 * This is a complex type.
 */
public class FooterTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements se.brarafen.paymentsolutionSAP.FooterType
{
    private static final long serialVersionUID = 1L;
    
    public FooterTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified name of the only child element this type reads or writes; every accessor looks it
     * up under this namespace and local name.
     */
    private static final javax.xml.namespace.QName NOOFDEPOSITS$0 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "NoOfDeposits");
    
    
    /**
     * Gets the "NoOfDeposits" element
     */
    public long getNoOfDeposits()
    {
        // Locks on the monitor shared by the whole XML document, so concurrent readers and writers
        // of that document run one at a time.
        synchronized (monitor())
        {
            // Throws if this object has been detached from its document, for example after its
            // element was removed or replaced.
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(NOOFDEPOSITS$0, 0);
            if (target == null)
            {
                // An absent element reads as 0, the same as an explicit zero; xgetNoOfDeposits
                // returns null when the element is missing, which tells the two apart.
                return 0L;
            }
            return target.getLongValue();
        }
    }
    
    /**
     * Gets (as xml) the "NoOfDeposits" element
     */
    public org.apache.xmlbeans.XmlLong xgetNoOfDeposits()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(NOOFDEPOSITS$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "NoOfDeposits" element
     */
    public void setNoOfDeposits(long noOfDeposits)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(NOOFDEPOSITS$0, 0);
            if (target == null)
            {
                // Creates the element on the first set, so a later get finds it; repeated sets
                // overwrite this single element instead of adding more.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(NOOFDEPOSITS$0);
            }
            target.setLongValue(noOfDeposits);
        }
    }
    
    /**
     * Sets (as xml) the "NoOfDeposits" element
     */
    public void xsetNoOfDeposits(org.apache.xmlbeans.XmlLong noOfDeposits)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(NOOFDEPOSITS$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlLong)get_store().add_element_user(NOOFDEPOSITS$0);
            }
            // set copies the value of the given XmlLong into this document's element; the argument
            // is not attached.
            target.set(noOfDeposits);
        }
    }
}
