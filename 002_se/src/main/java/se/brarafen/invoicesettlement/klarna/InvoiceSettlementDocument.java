/*
 * Typed XMLBeans view of an XML document whose root element is invoiceSettlement, with content of
 * InvoiceSettlementType. The nested Factory creates empty instances or parses XML from strings,
 * files, URLs, byte streams, readers, StAX readers and DOM nodes. Every Factory method hands the
 * static type constant to the context type loader and casts the result to this interface. The
 * root's content is read and replaced through getInvoiceSettlement, setInvoiceSettlement and
 * addNewInvoiceSettlement. Because type is resolved through this interface's own class loader, the
 * type system it names must be reachable from that loader.
 */
package se.brarafen.invoicesettlement.klarna;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document type.
 * Localname: invoiceSettlement
 * Java type: se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument
 *
 * Automatically generated - do not modify.
 */
public interface InvoiceSettlementDocument extends XmlObject
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document bound to type, using default options because null is passed;
         * the root element still has to be added, for example through addNewInvoiceSettlement.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument newInstance() {
          // The lookup goes through the type loader of the current thread's context class loader,
          // while type itself was resolved through this interface's class loader, so both loaders
          // must see the same schema.
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().newInstance( se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, null );
        }
        
        /**
         * Same as the no-argument form, but the caller's XmlOptions govern how the new instance is
         * created.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument newInstance( XmlOptions options ) {
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().newInstance( se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( String xmlAsString ) throws XmlException {
          // The string is XML text to parse, not a file name or path, and the result is typed as
          // this document.
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, null );
        }
        
        /**
         * Options passed here apply to this parse only, in place of the defaults chosen when null
         * is passed.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( String xmlAsString, XmlOptions options ) throws XmlException {
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( File file ) throws XmlException, IOException {
          // Reads and parses the file's contents; a read failure surfaces as IOException and
          // malformed XML as XmlException, as the throws clause allows.
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( file, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, null );
        }
        
        /**
         * File variant that lets the caller tune parsing through XmlOptions.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( File file, XmlOptions options ) throws XmlException, IOException {
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( file, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, options );
        }
        
        /**
         * Opens the URL and parses what it returns, so the call performs I/O and can fail with
         * IOException before any XML is seen.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( URL u ) throws XmlException, IOException {
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( u, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, null );
        }
        
        /**
         * URL variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( URL u, XmlOptions options ) throws XmlException, IOException {
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( u, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, options );
        }
        
        /**
         * Parses bytes from the stream, so the character encoding is taken from the XML itself
         * rather than from the caller.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( InputStream is ) throws XmlException, IOException {
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( is, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, null );
        }
        
        /**
         * Byte-stream variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( InputStream is, XmlOptions options ) throws XmlException, IOException {
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( is, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, options );
        }
        
        /**
         * Takes characters that are already decoded, so an encoding named in the XML declaration
         * plays no part in decoding.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( Reader r ) throws XmlException, IOException {
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( r, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, null );
        }
        
        /**
         * Reader variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( Reader r, XmlOptions options ) throws XmlException, IOException {
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( r, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, options );
        }
        
        /**
         * Builds the document from the events of a StAX reader; only XmlException is declared
         * here.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( XMLStreamReader sr ) throws XmlException {
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( sr, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, null );
        }
        
        /**
         * StAX variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( XMLStreamReader sr, XmlOptions options ) throws XmlException {
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( sr, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, options );
        }
        
        /**
         * Parses from the XMLBeans XMLInputStream event API, which also declares that API's own
         * XMLStreamException.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( XMLInputStream xis ) throws XmlException, XMLStreamException {
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( xis, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, null );
        }
        
        /**
         * XMLInputStream variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( xis, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, options );
        }
        
        /**
         * Returns a stream that checks the events of xis against type while they are read, instead
         * of building a document from them.
         */
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis ) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, null );
        }
        
        /**
         * Validating-stream variant with caller-supplied options.
         */
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, options );
        }
        
        /** @param node the Node from which to create an xml document */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( Node node ) throws XmlException {
          // Builds the document from an existing DOM node instead of from text.
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( node, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, null );
        }
        
        /**
         * DOM variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument parse( Node node, XmlOptions options ) throws XmlException {
          return (se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument) XmlBeans.getContextTypeLoader().parse( node, se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.type, options );
        }
        
        /**
         * Keeps Factory a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "invoiceSettlement" element
     */
    se.brarafen.invoicesettlement.klarna.InvoiceSettlementType getInvoiceSettlement();
    
    /**
     * Sets the "invoiceSettlement" element
     */
    void setInvoiceSettlement( se.brarafen.invoicesettlement.klarna.InvoiceSettlementType invoiceSettlement );
    
    /**
     * Appends and returns a new empty "invoiceSettlement" element
     */
    se.brarafen.invoicesettlement.klarna.InvoiceSettlementType addNewInvoiceSettlement();
    
    /**
     * Schema type that every Factory method passes to the loader; it is set once, when the
     * interface is initialized, by loading the type system named by the first string through this
     * interface's class loader and picking this document type with the handle in the second
     * string.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
        se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument.class.
        getClassLoader(), "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B"
        ).resolveHandle( "invoicesettlement6cbddoctype" );
    
}
