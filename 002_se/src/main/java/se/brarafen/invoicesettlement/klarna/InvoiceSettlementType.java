/*
 * Typed XMLBeans view of the invoiceSettlementType content: a long buntID attribute, a timestamp
 * attribute read as Calendar, and a repeated invoice element of InvoiceType. Each attribute has a
 * plain getter and setter plus x-prefixed forms that work with XmlLong and XmlDateTime values. The
 * invoice list is read whole or by index, counted, replaced, grown through insertNewInvoice and
 * addNewInvoice, and shrunk through removeInvoice. The nested Factory mirrors the document factory
 * but binds every call to this interface's own type constant, and InvoiceSettlementDocument
 * reaches an instance of this type through its invoiceSettlement root element.
 */
package se.brarafen.invoicesettlement.klarna;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML invoiceSettlementType.
 * Automatically generated - do not modify.
 */
public interface InvoiceSettlementType extends XmlObject {
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Creates a standalone, empty instance of this content type that is not wrapped in an
         * invoiceSettlement document; null options mean defaults.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType newInstance() {
            // This lookup uses the current thread's context class loader, unlike type, which was
            // resolved through this interface's class loader.
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .newInstance( InvoiceSettlementType.type, null );
        }

        /**
         * Same as the no-argument form, but the caller's XmlOptions govern how the instance is
         * created.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType newInstance( XmlOptions options ) {
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .newInstance( InvoiceSettlementType.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType parse( java.lang.String xmlAsString )
                throws XmlException {
            // The string is XML text, not a path; it is parsed and typed as this content type
            // rather than as the document type.
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( xmlAsString, InvoiceSettlementType.type, null );
        }

        /**
         * String variant whose options apply to this parse only.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType parse( java.lang.String xmlAsString,
                XmlOptions options ) throws XmlException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( xmlAsString, InvoiceSettlementType.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType parse( java.io.File file )
                throws XmlException, java.io.IOException {
            // Reads and parses the file's contents; read failures surface as IOException and
            // malformed XML as XmlException.
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( file, InvoiceSettlementType.type, null );
        }

        /**
         * File variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType parse( java.io.File file,
                XmlOptions options ) throws XmlException, java.io.IOException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( file, InvoiceSettlementType.type, options );
        }

        /**
         * Opens the URL and parses what it returns, so network or file I/O happens inside this
         * call.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType parse( java.net.URL u )
                throws XmlException, java.io.IOException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( u, InvoiceSettlementType.type, null );
        }

        /**
         * URL variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType parse( java.net.URL u,
                XmlOptions options ) throws XmlException, java.io.IOException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( u, InvoiceSettlementType.type, options );
        }

        /**
         * Parses bytes, so the character encoding comes from the XML declaration or the parser's
         * default, not from the caller.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType parse( java.io.InputStream is )
                throws XmlException, java.io.IOException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( is, InvoiceSettlementType.type, null );
        }

        /**
         * Byte-stream variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType parse( java.io.InputStream is,
                XmlOptions options ) throws XmlException, java.io.IOException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( is, InvoiceSettlementType.type, options );
        }

        /**
         * Takes already decoded characters, so the XML declaration's encoding does not affect
         * decoding.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType parse( java.io.Reader r )
                throws XmlException, java.io.IOException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( r, InvoiceSettlementType.type, null );
        }

        /**
         * Reader variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType parse( java.io.Reader r,
                XmlOptions options ) throws XmlException, java.io.IOException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( r, InvoiceSettlementType.type, options );
        }

        /**
         * Builds the instance from the events of a StAX reader; only XmlException is declared.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType parse( javax.xml.stream.XMLStreamReader sr )
                throws XmlException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( sr, InvoiceSettlementType.type, null );
        }

        /**
         * StAX variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType parse( javax.xml.stream.XMLStreamReader sr,
                XmlOptions options ) throws XmlException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( sr, InvoiceSettlementType.type, options );
        }

        /**
         * Parses from the XMLBeans XMLInputStream event API, which adds its own XMLStreamException
         * to the throws clause.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType
                parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( xis, InvoiceSettlementType.type, null );
        }

        /**
         * XMLInputStream variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType
                parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( xis, InvoiceSettlementType.type, options );
        }

        /**
         * Returns a stream that checks the events of xis against this content type while they are
         * read, instead of building an instance.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, InvoiceSettlementType.type, null );
        }

        /**
         * Validating-stream variant with caller-supplied options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, InvoiceSettlementType.type, options );
        }

        /** @param node the Node from which to create an xml document */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType parse( org.w3c.dom.Node node )
                throws XmlException {
            // Builds the instance from an existing DOM node instead of from text.
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( node, InvoiceSettlementType.type, null );
        }

        /**
         * DOM variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementType parse( org.w3c.dom.Node node,
                XmlOptions options ) throws XmlException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementType) XmlBeans.getContextTypeLoader()
                    .parse( node, InvoiceSettlementType.type, options );
        }

        /**
         * Keeps Factory a holder of static methods only.
         */
        private Factory() {}
    }

    /**
     * Resolved once, when the interface is initialized. It uses the same type-system string as
     * InvoiceSettlementDocument.type but a different handle, so both types are looked up in one
     * type system and every Factory method here is bound to this content type.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                    se.brarafen.invoicesettlement.klarna.InvoiceSettlementType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B" ).resolveHandle( "invoicesettlementtype5da7type" );

    /**
     * Gets the "buntID" attribute
     */
    long getBuntID();

    /**
     * Gets (as xml) the "buntID" attribute
     */
    org.apache.xmlbeans.XmlLong xgetBuntID();

    /**
     * Sets the "buntID" attribute
     */
    void setBuntID( long buntID );

    /**
     * Sets (as xml) the "buntID" attribute
     */
    void xsetBuntID( org.apache.xmlbeans.XmlLong buntID );

    /**
     * Gets the "timestamp" attribute
     */
    java.util.Calendar getTimestamp();

    /**
     * Gets (as xml) the "timestamp" attribute
     */
    org.apache.xmlbeans.XmlDateTime xgetTimestamp();

    /**
     * Sets the "timestamp" attribute
     */
    void setTimestamp( java.util.Calendar timestamp );

    /**
     * Sets (as xml) the "timestamp" attribute
     */
    void xsetTimestamp( org.apache.xmlbeans.XmlDateTime timestamp );

    /**
     * Gets array of all "invoice" elements
     */
    se.brarafen.invoicesettlement.klarna.InvoiceType[] getInvoiceArray();

    /**
     * Gets ith "invoice" element
     */
    se.brarafen.invoicesettlement.klarna.InvoiceType getInvoiceArray( int i );

    /**
     * Returns number of "invoice" element
     */
    int sizeOfInvoiceArray();

    /**
     * Sets array of all "invoice" element
     */
    void setInvoiceArray( se.brarafen.invoicesettlement.klarna.InvoiceType[] invoiceArray );

    /**
     * Sets ith "invoice" element
     */
    void setInvoiceArray( int i, se.brarafen.invoicesettlement.klarna.InvoiceType invoice );

    /**
     * Inserts and returns a new empty value (as xml) as the ith "invoice" element
     */
    se.brarafen.invoicesettlement.klarna.InvoiceType insertNewInvoice( int i );

    /**
     * Appends and returns a new empty value (as xml) as the last "invoice" element
     */
    se.brarafen.invoicesettlement.klarna.InvoiceType addNewInvoice();

    /**
     * Removes the ith "invoice" element
     */
    void removeInvoice( int i );
}
