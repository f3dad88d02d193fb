/*
 * An XML document type.
 * Localname: paymentsolutionSAP
 * Namespace: http://brarafen.se/paymentsolutionSAP
 * Java type: se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument
 *
 * Automatically generated - do not modify.
 */
package se.brarafen.paymentsolutionSAP.impl;
/**
 * A document containing one paymentsolutionSAP(@http://brarafen.se/paymentsolutionSAP) element.
 *
 * This is a complex type.
 */
public class PaymentsolutionSAPDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Receives the schema type resolved for the document; the document holds a single root
     * element, read and written through the base class store.
     */
    public PaymentsolutionSAPDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The root is found by this namespace plus local name, so a document whose root has another
     * name makes getPaymentsolutionSAP return null.
     */
    private static final javax.xml.namespace.QName PAYMENTSOLUTIONSAP$0 = 
        new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "paymentsolutionSAP");
    
    
    /**
     * Gets the "paymentsolutionSAP" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument.PaymentsolutionSAP getPaymentsolutionSAP()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument.PaymentsolutionSAP target = null;
            // Index 0 picks the first root element; a document without one gives null.
            target = (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument.PaymentsolutionSAP)get_store().find_element_user(PAYMENTSOLUTIONSAP$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "paymentsolutionSAP" element
     */
    public void setPaymentsolutionSAP(se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument.PaymentsolutionSAP paymentsolutionSAP)
    {
        // KIND_SETTERHELPER_SINGLETON makes the helper reuse the root if present and create it
        // otherwise, then copy the given element's content into it. The argument itself is
        // therefore not attached to the document.
        generatedSetterHelperImpl(paymentsolutionSAP, PAYMENTSOLUTIONSAP$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "paymentsolutionSAP" element
     */
    public se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument.PaymentsolutionSAP addNewPaymentsolutionSAP()
    {
        synchronized (monitor())
        {
            check_orphaned();
            se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument.PaymentsolutionSAP target = null;
            // Unlike setPaymentsolutionSAP, this appends without first looking for an existing
            // root, and hands back the new empty element for the caller to fill.
            target = (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument.PaymentsolutionSAP)get_store().add_element_user(PAYMENTSOLUTIONSAP$0);
            return target;
        }
    }
    /**
     * An XML paymentsolutionSAP(@http://brarafen.se/paymentsolutionSAP).
     *
     * This is a complex type.
     */
    public static class PaymentsolutionSAPImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument.PaymentsolutionSAP
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * The root element content has a single header and footer, each read at index 0, and a
         * repeating list of deposit elements. All access goes through the store of the enclosing
         * document.
         */
        public PaymentsolutionSAPImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Each child of the root is matched by this namespace and its local name.
         */
        private static final javax.xml.namespace.QName HEADER$0 = 
            new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "header");
        private static final javax.xml.namespace.QName DEPOSIT$2 = 
            new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "deposit");
        private static final javax.xml.namespace.QName FOOTER$4 = 
            new javax.xml.namespace.QName("http://brarafen.se/paymentsolutionSAP", "footer");
        
        
        /**
         * Gets the "header" element
         */
        public se.brarafen.paymentsolutionSAP.HeaderType getHeader()
        {
            synchronized (monitor())
            {
                check_orphaned();
                se.brarafen.paymentsolutionSAP.HeaderType target = null;
                // A missing header gives null; getHeader never creates one.
                target = (se.brarafen.paymentsolutionSAP.HeaderType)get_store().find_element_user(HEADER$0, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "header" element
         */
        public void setHeader(se.brarafen.paymentsolutionSAP.HeaderType header)
        {
            // The singleton helper creates the header when absent and otherwise overwrites it with
            // a copy of the given content.
            generatedSetterHelperImpl(header, HEADER$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
        }
        
        /**
         * Appends and returns a new empty "header" element
         */
        public se.brarafen.paymentsolutionSAP.HeaderType addNewHeader()
        {
            synchronized (monitor())
            {
                check_orphaned();
                se.brarafen.paymentsolutionSAP.HeaderType target = null;
                // Appends a new empty header without checking for an existing one, unlike
                // setHeader.
                target = (se.brarafen.paymentsolutionSAP.HeaderType)get_store().add_element_user(HEADER$0);
                return target;
            }
        }
        
        /**
         * Gets array of all "deposit" elements
         */
        public se.brarafen.paymentsolutionSAP.DepositType[] getDepositArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // The deposits are copied into an array sized to the current count, so the array
                // is a snapshot whose entries are the deposit nodes held in the document.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(DEPOSIT$2, targetList);
                se.brarafen.paymentsolutionSAP.DepositType[] result = new se.brarafen.paymentsolutionSAP.DepositType[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "deposit" element
         */
        public se.brarafen.paymentsolutionSAP.DepositType getDepositArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                se.brarafen.paymentsolutionSAP.DepositType target = null;
                // Zero-based index; a missing deposit at i gives IndexOutOfBoundsException, for
                // example index 2 when there are 2 deposits.
                target = (se.brarafen.paymentsolutionSAP.DepositType)get_store().find_element_user(DEPOSIT$2, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "deposit" element
         */
        public int sizeOfDepositArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts the deposit children present now; valid indexes for getDepositArray(int)
                // run from 0 to this value minus one.
                return get_store().count_elements(DEPOSIT$2);
            }
        }
        
        /**
         * Sets array of all "deposit" element  WARNING: This method is not atomicaly synchronized.
         */
        public void setDepositArray(se.brarafen.paymentsolutionSAP.DepositType[] depositArray)
        {
            // check_orphaned runs first, so a detached object fails before arraySetterHelper makes
            // the deposits match the given array.
            check_orphaned();
            arraySetterHelper(depositArray, DEPOSIT$2);
        }
        
        /**
         * Sets ith "deposit" element
         */
        public void setDepositArray(int i, se.brarafen.paymentsolutionSAP.DepositType deposit)
        {
            // The array-item kind overwrites the deposit at i and does not append, so i must name
            // an existing deposit.
            generatedSetterHelperImpl(deposit, DEPOSIT$2, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "deposit" element
         */
        public se.brarafen.paymentsolutionSAP.DepositType insertNewDeposit(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                se.brarafen.paymentsolutionSAP.DepositType target = null;
                // Deposits at i and after shift up by one; for example, inserting at 1 among A and
                // B gives A, new, B.
                target = (se.brarafen.paymentsolutionSAP.DepositType)get_store().insert_element_user(DEPOSIT$2, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "deposit" element
         */
        public se.brarafen.paymentsolutionSAP.DepositType addNewDeposit()
        {
            synchronized (monitor())
            {
                check_orphaned();
                se.brarafen.paymentsolutionSAP.DepositType target = null;
                // The returned deposit is the node in the document, so filling it through this
                // object fills the document.
                target = (se.brarafen.paymentsolutionSAP.DepositType)get_store().add_element_user(DEPOSIT$2);
                return target;
            }
        }
        
        /**
         * Removes the ith "deposit" element
         */
        public void removeDeposit(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later deposits move down one index, so when removing several, go from the
                // highest index down to avoid skipping one.
                get_store().remove_element(DEPOSIT$2, i);
            }
        }
        
        /**
         * Gets the "footer" element
         */
        public se.brarafen.paymentsolutionSAP.FooterType getFooter()
        {
            synchronized (monitor())
            {
                check_orphaned();
                se.brarafen.paymentsolutionSAP.FooterType target = null;
                // A missing footer gives null; getFooter never creates one.
                target = (se.brarafen.paymentsolutionSAP.FooterType)get_store().find_element_user(FOOTER$4, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * Sets the "footer" element
         */
        public void setFooter(se.brarafen.paymentsolutionSAP.FooterType footer)
        {
            // Creates the footer when absent, otherwise overwrites it with a copy of the given
            // content.
            generatedSetterHelperImpl(footer, FOOTER$4, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
        }
        
        /**
         * Appends and returns a new empty "footer" element
         */
        public se.brarafen.paymentsolutionSAP.FooterType addNewFooter()
        {
            synchronized (monitor())
            {
                check_orphaned();
                se.brarafen.paymentsolutionSAP.FooterType target = null;
                // Like addNewHeader, this appends without checking for an existing footer.
                target = (se.brarafen.paymentsolutionSAP.FooterType)get_store().add_element_user(FOOTER$4);
                return target;
            }
        }
    }
}
