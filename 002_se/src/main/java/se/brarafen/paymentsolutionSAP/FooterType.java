/*
 * Binds the FooterType schema type to Java through XmlBeans, exposing one long element,
 * NoOfDeposits, both as a primitive and as an XmlLong through the x-prefixed accessors. The static
 * type field resolves the SchemaType when the interface is initialized. Every static Factory
 * method hands that SchemaType to the context type loader, which creates, parses or wraps the
 * input, and the result is cast back to FooterType. Each overload without XmlOptions passes null,
 * which gives the loader's default options, so the two forms of each method differ only in that
 * argument.
 */
package se.brarafen.paymentsolutionSAP;

/**
 * XmlBeans interface for the FooterType schema type.
 *
 * This is a complex type.
 */
public interface FooterType extends org.apache.xmlbeans.XmlObject
{
    /**
     * When FooterTypeClasses.footerTypeClass is still null, loads the class by name and stores it
     * there. Uses that class's loader to find the compiled type system named by the string, then
     * resolves this type's handle in it. If the class cannot be loaded, loadClass throws
     * NoClassDefFoundError, initialization of this interface fails, and any later use of type
     * fails as well.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader((FooterTypeClasses.footerTypeClass==null ? (FooterTypeClasses.footerTypeClass = FooterTypeClasses.loadClass("se.brarafen.paymentsolutionSAP.FooterType")) : FooterTypeClasses.footerTypeClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("footertype1182type");
    
    /**
     * Gets the "NoOfDeposits" element
     */
    long getNoOfDeposits();
    
    /**
     * Gets (as xml) the "NoOfDeposits" element
     */
    org.apache.xmlbeans.XmlLong xgetNoOfDeposits();
    
    /**
     * Sets the "NoOfDeposits" element
     */
    void setNoOfDeposits(long NoOfDeposits);
    
    /**
     * Sets (as xml) the "NoOfDeposits" element
     */
    void xsetNoOfDeposits(org.apache.xmlbeans.XmlLong NoOfDeposits);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Returns a new, empty FooterType built by the context type loader, which depends on the
         * current thread's context class loader; the null second argument selects default options.
         */
        public static se.brarafen.paymentsolutionSAP.FooterType newInstance() {
          // The cast holds because the loader builds an instance of exactly the SchemaType passed
          // to it.
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( se.brarafen.paymentsolutionSAP.FooterType.type, null );
        }
        
        /**
         * Lets the caller's XmlOptions steer how the instance is created; passing null gives the
         * same result as the no-argument form.
         */
        public static se.brarafen.paymentsolutionSAP.FooterType newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( se.brarafen.paymentsolutionSAP.FooterType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static se.brarafen.paymentsolutionSAP.FooterType parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML text and binds it to FooterType; malformed text is
          // reported through XmlException.
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, se.brarafen.paymentsolutionSAP.FooterType.type, null );
        }
        
        /**
         * The options govern parsing; null behaves like the one-argument overload.
         */
        public static se.brarafen.paymentsolutionSAP.FooterType parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, se.brarafen.paymentsolutionSAP.FooterType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.FooterType parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reading from disk can fail separately from parsing, so this overload declares
          // IOException besides XmlException.
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, se.brarafen.paymentsolutionSAP.FooterType.type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.FooterType parse( java.io.File file, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, se.brarafen.paymentsolutionSAP.FooterType.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.FooterType parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The URL is opened and read by the loader, so connection or read failures arrive as
          // IOException.
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, se.brarafen.paymentsolutionSAP.FooterType.type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.FooterType parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, se.brarafen.paymentsolutionSAP.FooterType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.FooterType parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The parser decodes the raw bytes itself, taking the encoding from the XML rather than
          // from the caller.
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, se.brarafen.paymentsolutionSAP.FooterType.type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.FooterType parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, se.brarafen.paymentsolutionSAP.FooterType.type, options );
        }
        
        /** @param r a Reader from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.FooterType parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // A Reader already supplies characters, so any encoding declared inside the XML plays no
          // part in decoding here.
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, se.brarafen.paymentsolutionSAP.FooterType.type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.FooterType parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, se.brarafen.paymentsolutionSAP.FooterType.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.FooterType parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException {
          // Binds from a caller-supplied StAX reader; unlike the byte and character sources, no
          // IOException is declared.
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, se.brarafen.paymentsolutionSAP.FooterType.type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.FooterType parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, se.brarafen.paymentsolutionSAP.FooterType.type, options );
        }
        
        /** @param node a Node from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.FooterType parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException {
          // Binds from an existing DOM node instead of raw text, so only XmlException is declared.
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, se.brarafen.paymentsolutionSAP.FooterType.type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.FooterType parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException {
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, se.brarafen.paymentsolutionSAP.FooterType.type, options );
        }
        
        /** @param xis an XMLInputStream from which to load an xml document */
        public static se.brarafen.paymentsolutionSAP.FooterType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses XmlBeans' own XMLInputStream API, which adds XMLStreamException to the declared
          // failures.
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, se.brarafen.paymentsolutionSAP.FooterType.type, null );
        }
        
        public static se.brarafen.paymentsolutionSAP.FooterType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (se.brarafen.paymentsolutionSAP.FooterType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, se.brarafen.paymentsolutionSAP.FooterType.type, options );
        }
        
        /**
         * Wraps the stream so that it is validated against this type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream, not a FooterType. The given stream is wrapped so that its events are
          // checked against this type as they are read, with default options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, se.brarafen.paymentsolutionSAP.FooterType.type, null );
        }
        
        /**
         * Options variant of the validating wrapper; null matches the overload above.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, se.brarafen.paymentsolutionSAP.FooterType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
