package se.brarafen.paymentsolutionSAP;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one paymentsolutionSAP element.
 *
 * This is a complex type.
 */
public interface PaymentsolutionSAPDocument extends XmlObject
{
    /**
     * Resolved from the same type system as the other types in this package. This type stands for
     * a whole document whose single root is the paymentsolutionSAP element, not for the element
     * itself.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(PaymentsolutionSAPDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("paymentsolutionsap4b00doctype");

    /**
     * Gets the "paymentsolutionSAP" element
     */
    se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument.PaymentsolutionSAP getPaymentsolutionSAP();
    
    /**
     * Sets the "paymentsolutionSAP" element
     */
    void setPaymentsolutionSAP(se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument.PaymentsolutionSAP paymentsolutionSAP);
    
    /**
     * Appends and returns a new empty "paymentsolutionSAP" element
     */
    se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument.PaymentsolutionSAP addNewPaymentsolutionSAP();
    
    /**
     * A factory class with static methods for creating
     * instances of this type.
     */
    public static final class Factory
    {
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument newInstance() {
          // The new document has no root element yet. Call addNewPaymentsolutionSAP() first, then
          // fill in the header, deposits and footer through the returned element.
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument newInstance( XmlOptions options ) {
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( java.lang.String xmlAsString ) throws XmlException {
          // The expected type is a document type, so the root element must be paymentsolutionSAP;
          // XmlBeans rejects any other root with XmlException. Checking the content against the
          // schema still needs a separate validate() call on the result.
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException {
          // Same as the single-argument form, but the given options control parsing; the shorter
          // overloads pass null, meaning the defaults.
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( java.io.File file ) throws XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( java.io.File file, XmlOptions options ) throws XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( java.net.URL u ) throws XmlException, java.io.IOException {
          // Opens and reads the resource at the URL, so this may perform network I/O and can raise
          // IOException.
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( java.net.URL u, XmlOptions options ) throws XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( java.io.InputStream is ) throws XmlException, java.io.IOException {
          // The parser takes the encoding from the bytes and the XML declaration; the root-element
          // check described above applies here too.
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( java.io.InputStream is, XmlOptions options ) throws XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( java.io.Reader r ) throws XmlException, java.io.IOException {
          // The characters are already decoded, so an encoding named in the XML declaration is not
          // used to decode them.
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( java.io.Reader r, XmlOptions options ) throws XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( javax.xml.stream.XMLStreamReader sr ) throws XmlException {
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options ) throws XmlException {
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( org.w3c.dom.Node node ) throws XmlException {
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( org.w3c.dom.Node node, XmlOptions options ) throws XmlException {
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream that checks events against the document type while they are read, so
          // a wrong root or invalid content is reported during reading.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * An XML paymentsolutionSAP element.
     *
     * This is a complex type.
     */
    public interface PaymentsolutionSAP extends XmlObject
    {
        /**
         * The root element's type, resolved from the same shared type system. It holds a single
         * header, any number of deposit elements and a single footer, matching the single and
         * array accessors below.
         */
        public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(PaymentsolutionSAP.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("paymentsolutionsap8ec1elemtype");
        
        /**
         * Gets the "header" element
         */
        se.brarafen.paymentsolutionSAP.HeaderType getHeader();
        
        /**
         * Sets the "header" element
         */
        void setHeader(se.brarafen.paymentsolutionSAP.HeaderType header);
        
        /**
         * Appends and returns a new empty "header" element
         */
        se.brarafen.paymentsolutionSAP.HeaderType addNewHeader();
        
        /**
         * Gets array of all "deposit" elements
         */
        se.brarafen.paymentsolutionSAP.DepositType[] getDepositArray();
        
        /**
         * Gets ith "deposit" element
         */
        se.brarafen.paymentsolutionSAP.DepositType getDepositArray(int i);
        
        /**
         * Returns number of "deposit" element
         */
        int sizeOfDepositArray();
        
        /**
         * Sets array of all "deposit" element
         */
        void setDepositArray(se.brarafen.paymentsolutionSAP.DepositType[] depositArray);
        
        /**
         * Sets ith "deposit" element
         */
        void setDepositArray(int i, se.brarafen.paymentsolutionSAP.DepositType deposit);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "deposit" element
         */
        se.brarafen.paymentsolutionSAP.DepositType insertNewDeposit(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "deposit" element
         */
        se.brarafen.paymentsolutionSAP.DepositType addNewDeposit();
        
        /**
         * Removes the ith "deposit" element
         */
        void removeDeposit(int i);
        
        /**
         * Gets the "footer" element
         */
        se.brarafen.paymentsolutionSAP.FooterType getFooter();
        
        /**
         * Sets the "footer" element
         */
        void setFooter(se.brarafen.paymentsolutionSAP.FooterType footer);
        
        /**
         * Appends and returns a new empty "footer" element
         */
        se.brarafen.paymentsolutionSAP.FooterType addNewFooter();
        
        /**
         * A factory class with static methods for creating
         * instances of this type.
         */
        public static final class Factory
        {
            public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument.PaymentsolutionSAP newInstance() {
              // Creates the element on its own, outside any document. To build a complete file,
              // start from PaymentsolutionSAPDocument.Factory.newInstance() and call
              // addNewPaymentsolutionSAP(), so the tree saves as a paymentsolutionSAP document.
              return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument.PaymentsolutionSAP) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            public static se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument.PaymentsolutionSAP newInstance(XmlOptions options) {
              return (se.brarafen.paymentsolutionSAP.PaymentsolutionSAPDocument.PaymentsolutionSAP) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
}
