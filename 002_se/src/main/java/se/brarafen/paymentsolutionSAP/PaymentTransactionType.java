package se.brarafen.paymentsolutionSAP;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML paymentTransactionType.
 *
 * This is a complex type.
 */
public interface PaymentTransactionType extends XmlObject
{
    /**
     * Resolved once, when the interface is first initialized, from the compiled schema type system
     * found through this interface's own class loader. Every type in this package uses the same
     * type system name, so the schema classes and their type system resources must be deployed
     * together. If the lookup fails, every use of this interface fails.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(PaymentTransactionType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("paymenttransactiontype47dftype");

    /**
     * Gets the "creditInstitute" element
     */
    java.lang.String getCreditInstitute();
    
    /**
     * Gets (as xml) the "creditInstitute" element
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute xgetCreditInstitute();
    
    /**
     * Sets the "creditInstitute" element
     */
    void setCreditInstitute(java.lang.String creditInstitute);
    
    /**
     * Sets (as xml) the "creditInstitute" element
     */
    void xsetCreditInstitute(se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute creditInstitute);
    
    /**
     * Gets the "paymentTransactionReferenceID" element
     */
    long getPaymentTransactionReferenceID();
    
    /**
     * Gets (as xml) the "paymentTransactionReferenceID" element
     */
    org.apache.xmlbeans.XmlLong xgetPaymentTransactionReferenceID();
    
    /**
     * Sets the "paymentTransactionReferenceID" element
     */
    void setPaymentTransactionReferenceID(long paymentTransactionReferenceID);
    
    /**
     * Sets (as xml) the "paymentTransactionReferenceID" element
     */
    void xsetPaymentTransactionReferenceID(org.apache.xmlbeans.XmlLong paymentTransactionReferenceID);
    
    /**
     * Gets the "dateCommitted" element
     */
    java.util.Calendar getDateCommitted();
    
    /**
     * Gets (as xml) the "dateCommitted" element
     */
    org.apache.xmlbeans.XmlDateTime xgetDateCommitted();
    
    /**
     * Sets the "dateCommitted" element
     */
    void setDateCommitted(java.util.Calendar dateCommitted);
    
    /**
     * Sets (as xml) the "dateCommitted" element
     */
    void xsetDateCommitted(org.apache.xmlbeans.XmlDateTime dateCommitted);
    
    /**
     * Gets the "datePaid" element
     */
    java.util.Calendar getDatePaid();
    
    /**
     * Gets (as xml) the "datePaid" element
     */
    org.apache.xmlbeans.XmlDateTime xgetDatePaid();
    
    /**
     * Sets the "datePaid" element
     */
    void setDatePaid(java.util.Calendar datePaid);
    
    /**
     * Sets (as xml) the "datePaid" element
     */
    void xsetDatePaid(org.apache.xmlbeans.XmlDateTime datePaid);
    
    /**
     * Gets the "totalAmount" element
     */
    long getTotalAmount();
    
    /**
     * Gets (as xml) the "totalAmount" element
     */
    org.apache.xmlbeans.XmlLong xgetTotalAmount();
    
    /**
     * Sets the "totalAmount" element
     */
    void setTotalAmount(long totalAmount);
    
    /**
     * Sets (as xml) the "totalAmount" element
     */
    void xsetTotalAmount(org.apache.xmlbeans.XmlLong totalAmount);
    
    /**
     * Gets the "totalTaxAmount" element
     */
    long getTotalTaxAmount();
    
    /**
     * Gets (as xml) the "totalTaxAmount" element
     */
    org.apache.xmlbeans.XmlLong xgetTotalTaxAmount();
    
    /**
     * Sets the "totalTaxAmount" element
     */
    void setTotalTaxAmount(long totalTaxAmount);
    
    /**
     * Sets (as xml) the "totalTaxAmount" element
     */
    void xsetTotalTaxAmount(org.apache.xmlbeans.XmlLong totalTaxAmount);
    
    /**
     * Gets array of all "paymentTransactionRow" elements
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionRowType[] getPaymentTransactionRowArray();
    
    /**
     * Gets ith "paymentTransactionRow" element
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionRowType getPaymentTransactionRowArray(int i);
    
    /**
     * Returns number of "paymentTransactionRow" element
     */
    int sizeOfPaymentTransactionRowArray();
    
    /**
     * Sets array of all "paymentTransactionRow" element
     */
    void setPaymentTransactionRowArray(se.brarafen.paymentsolutionSAP.PaymentTransactionRowType[] paymentTransactionRowArray);
    
    /**
     * Sets ith "paymentTransactionRow" element
     */
    void setPaymentTransactionRowArray(int i, se.brarafen.paymentsolutionSAP.PaymentTransactionRowType paymentTransactionRow);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "paymentTransactionRow" element
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionRowType insertNewPaymentTransactionRow(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "paymentTransactionRow" element
     */
    se.brarafen.paymentsolutionSAP.PaymentTransactionRowType addNewPaymentTransactionRow();
    
    /**
     * Removes the ith "paymentTransactionRow" element
     */
    void removePaymentTransactionRow(int i);
    
    /**
     * Gets the "noOfPaymentTransactionRows" element
     */
    long getNoOfPaymentTransactionRows();
    
    /**
     * Gets (as xml) the "noOfPaymentTransactionRows" element
     */
    org.apache.xmlbeans.XmlLong xgetNoOfPaymentTransactionRows();
    
    /**
     * Sets the "noOfPaymentTransactionRows" element
     */
    void setNoOfPaymentTransactionRows(long noOfPaymentTransactionRows);
    
    /**
     * Sets (as xml) the "noOfPaymentTransactionRows" element
     */
    void xsetNoOfPaymentTransactionRows(org.apache.xmlbeans.XmlLong noOfPaymentTransactionRows);
    
    /**
     * A factory class with static methods for creating
     * instances of this type.
     */
    public static final class Factory
    {
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType newInstance() {
          // The context type loader searches the current thread's context class loader, not the
          // loader used for the type field above, so both must be able to see this type system.
          // The instance starts empty: no element is present until a setter or addNew method is
          // called.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * The shorter overloads pass null options, which means the default options. Pass options
         * here to change how the instance is created.
         */
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType newInstance( XmlOptions options ) {
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( java.lang.String xmlAsString ) throws XmlException {
          // Parsing builds the XML tree and ties it to this type, but it does not run schema
          // validation. Call validate() on the result when the content must be checked, for
          // example that required elements are present and long values are well formed. Malformed
          // XML raises XmlException.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /**
         * Same as the single-argument form, but the given options control parsing.
         */
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException {
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( java.io.File file ) throws XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( java.io.File file, XmlOptions options ) throws XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( java.net.URL u ) throws XmlException, java.io.IOException {
          // Opens and reads the resource at the URL, so this may perform network I/O and can raise
          // IOException as well as XmlException.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( java.net.URL u, XmlOptions options ) throws XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( java.io.InputStream is ) throws XmlException, java.io.IOException {
          // The parser takes the character encoding from the bytes and the XML declaration, as any
          // XML parser does.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( java.io.InputStream is, XmlOptions options ) throws XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( java.io.Reader r ) throws XmlException, java.io.IOException {
          // The characters are already decoded, so an encoding named in the XML declaration is not
          // used to decode them.
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( java.io.Reader r, XmlOptions options ) throws XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( javax.xml.stream.XMLStreamReader sr ) throws XmlException {
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options ) throws XmlException {
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( org.w3c.dom.Node node ) throws XmlException {
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( org.w3c.dom.Node node, XmlOptions options ) throws XmlException {
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentTransactionType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (se.brarafen.paymentsolutionSAP.PaymentTransactionType) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so that events are checked against this type while they are read,
          // instead of only after a full parse.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * An XML creditInstitute element.
     *
     * This is a string type.
     */
    public interface CreditInstitute extends org.apache.xmlbeans.XmlString
    {
        /**
         * The element's own string type, resolved from the same type system as the outer type.
         * xgetCreditInstitute returns values of this type, and xsetCreditInstitute takes them.
         */
        public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(CreditInstitute.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("creditinstitute1177elemtype");
        
        /**
         * A factory class with static methods for creating
         * instances of this type.
         */
        public static final class Factory
        {
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute newValue(java.lang.Object obj) {
              // Builds a value of this string type from a plain Java object through the schema
              // type, for use with xsetCreditInstitute when the caller holds an XML value rather
              // than a String.
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute) type.newValue( obj ); }
            
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute newInstance() {
              // Creates a detached value with no content. Set its string value before passing it
              // to xsetCreditInstitute.
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            public static se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute newInstance(XmlOptions options) {
              return (se.brarafen.paymentsolutionSAP.PaymentTransactionType.CreditInstitute) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
}
