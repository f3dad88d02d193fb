/*
 * XML Type:  HeaderType
 * Namespace: http://brarafen.se/paymentsolutionSAP
 * Java type: se.brarafen.paymentsolutionSAP.HeaderType
 *
 * Automatically generated - do not modify.
 */
package se.brarafen.paymentsolutionSAP.impl;
/**
 * An XML HeaderType(@http://brarafen.se/paymentsolutionSAP).
 *
 * This is a complex type.
 */
public class HeaderTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements se.brarafen.paymentsolutionSAP.HeaderType
{
    /**
     * Fixed stream identifier for Java serialization; serialized headers stay readable only while
     * this value is unchanged.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Instances are built by the XmlBeans type system around an existing store node; sType binds
     * the object to the schema type that drives the typed views returned below.
     */
    public HeaderTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Lookups match namespace and local name together, so both strings must equal the schema; a
     * mismatch makes getters return 0L or null and setters add an unexpected element.
     */
    private static final javax.xml.namespace.QName FILENO$0 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "FileNo");
    private static final javax.xml.namespace.QName FILEREFERENCE$2 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "FileReference");
    
    
    /**
     * Gets the "FileNo" element
     */
    public long getFileNo()
    {
        // Locking the store's shared monitor keeps this read from interleaving with writes made
        // through other objects over the same document.
        synchronized (monitor())
        {
            // Fails fast when this object has been detached from its document, so a stale
            // reference cannot read a removed node.
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(FILENO$0, 0);
            // An absent FileNo reads as 0L, exactly like an element holding 0; callers that must
            // tell the two apart use xgetFileNo, which returns null when missing.
            if (target == null)
            {
                return 0L;
            }
            return target.getLongValue();
        }
    }
    
    /**
     * Gets (as xml) the "FileNo" element
     */
    public org.apache.xmlbeans.XmlLong xgetFileNo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(FILENO$0, 0);
            // Returns the live element, not a snapshot: changes made through it land in the
            // document.
            return target;
        }
    }
    
    /**
     * Sets the "FileNo" element
     */
    public void setFileNo(long fileNo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(FILENO$0, 0);
            // Find-or-add keeps a single FileNo: setFileNo(5) on an empty header creates the
            // element, a later setFileNo(9) overwrites it, leaving one element holding 9.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(FILENO$0);
            }
            target.setLongValue(fileNo);
        }
    }
    
    /**
     * Sets (as xml) the "FileNo" element
     */
    public void xsetFileNo(org.apache.xmlbeans.XmlLong fileNo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlLong target = null;
            target = (org.apache.xmlbeans.XmlLong)get_store().find_element_user(FILENO$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlLong)get_store().add_element_user(FILENO$0);
            }
            // Takes the argument's value into the stored element; the passed object is not itself
            // inserted into the document.
            target.set(fileNo);
        }
    }
    
    /**
     * Gets the "FileReference" element
     */
    public java.lang.String getFileReference()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(FILEREFERENCE$2, 0);
            if (target == null)
            {
                // Null means no FileReference element exists, which differs from an element with
                // empty text.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "FileReference" element
     */
    public org.apache.xmlbeans.XmlString xgetFileReference()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(FILEREFERENCE$2, 0);
            return target;
        }
    }
    
    /**
     * Sets the "FileReference" element
     */
    public void setFileReference(java.lang.String fileReference)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(FILEREFERENCE$2, 0);
            if (target == null)
            {
                // Elements are created only on first write, never by the getters.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(FILEREFERENCE$2);
            }
            target.setStringValue(fileReference);
        }
    }
    
    /**
     * Sets (as xml) the "FileReference" element
     */
    public void xsetFileReference(org.apache.xmlbeans.XmlString fileReference)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(FILEREFERENCE$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(FILEREFERENCE$2);
            }
            target.set(fileReference);
        }
    }
}
