/*
 * Declares the XML binding for a complex type that holds one long-valued "invno" element, which
 * can be read and written as a plain long or as an XmlLong. The static type handle ties the
 * interface to its schema entry. The nested Factory sends every way of building an instance
 * through the context type loader with that handle: empty creation, or parsing a string, file,
 * URL, byte stream, character reader, StAX reader, DOM node or XMLInputStream. Each Factory
 * overload comes as a pair, one passing null options and one passing the caller's XmlOptions.
 * InvoiceTypeImpl backs the accessors with the element store.
 */
package se.brarafen.invoicesettlement.klarna;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML InvoiceType(@).
 *
 * This is a complex type.
 */
public interface InvoiceType extends XmlObject {
    /**
     * Resolved once, when the interface is initialised: the type system is looked up through the
     * class loader that loaded InvoiceType, and the handle string picks this complex type out of
     * it. Every Factory method passes this value, so changing it changes what all of them create,
     * parse and validate against.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(InvoiceType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s5BF1CA28382917C92F30F48F93ED618B").resolveHandle("invoicetype71fetype");

    /**
     * Gets the "invno" element
     */
    long getInvno();

    /**
     * Gets (as xml) the "invno" element
     */
    XmlLong xgetInvno();

    /**
     * Sets the "invno" element
     */
    void setInvno(long invno);

    /**
     * Sets (as xml) the "invno" element
     */
    void xsetInvno(XmlLong invno);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Creates an empty instance of this type that is not attached to any parsed document,
         * using default options. The loader is asked for exactly this type, and the cast relies on
         * that.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType newInstance() {
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().newInstance(se.brarafen.invoicesettlement.klarna.InvoiceType.type, null);
        }

        /**
         * Works like the no-argument form but passes the caller's options to the loader; null is
         * accepted, since the other overload passes it.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType newInstance(XmlOptions options) {
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().newInstance(se.brarafen.invoicesettlement.klarna.InvoiceType.type, options);
        }

        /** @param xmlAsString the string value to parse */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // Parses the whole string against this type; a parse failure surfaces as XmlException.
            // The other one-argument overloads below also pass null options.
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(xmlAsString, se.brarafen.invoicesettlement.klarna.InvoiceType.type, null);
        }

        /**
         * The options are forwarded unchanged to the loader's parse.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(xmlAsString, se.brarafen.invoicesettlement.klarna.InvoiceType.type, options);
        }

        /** @param file the file from which to load an xml document */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reads the file and parses it; read problems surface as IOException, separate from
            // XmlException for bad XML.
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(file, se.brarafen.invoicesettlement.klarna.InvoiceType.type, null);
        }

        /**
         * File variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(file, se.brarafen.invoicesettlement.klarna.InvoiceType.type, options);
        }

        /** @param u the url from which to load an xml document */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The document is fetched from the URL before parsing, so fetch or access failures
            // appear as IOException.
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(u, se.brarafen.invoicesettlement.klarna.InvoiceType.type, null);
        }

        /**
         * URL variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(u, se.brarafen.invoicesettlement.klarna.InvoiceType.type, options);
        }

        /** @param is the inputstream from which to load an xml document */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Byte-stream variant: the input is read as raw bytes, unlike the Reader overloads,
            // which take decoded characters.
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(is, se.brarafen.invoicesettlement.klarna.InvoiceType.type, null);
        }

        /**
         * Byte-stream variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(is, se.brarafen.invoicesettlement.klarna.InvoiceType.type, options);
        }

        /** @param r the reader from which to load an xml document */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Character-stream variant: the text arrives already decoded, so no byte decoding
            // applies.
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(r, se.brarafen.invoicesettlement.klarna.InvoiceType.type, null);
        }

        /**
         * Reader variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(r, se.brarafen.invoicesettlement.klarna.InvoiceType.type, options);
        }

        /** @param sr the xml stream reader from which to load an xml document */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            // Builds the instance from a StAX reader; this overload declares only XmlException and
            // no I/O exception.
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(sr, se.brarafen.invoicesettlement.klarna.InvoiceType.type, null);
        }

        /**
         * StAX variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(sr, se.brarafen.invoicesettlement.klarna.InvoiceType.type, options);
        }

        /** @param node the DOM node from which to load an xml document */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            // Builds the instance from an existing DOM node; no I/O is involved.
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(node, se.brarafen.invoicesettlement.klarna.InvoiceType.type, null);
        }

        /**
         * DOM variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(node, se.brarafen.invoicesettlement.klarna.InvoiceType.type, options);
        }

        /**
         * Parses from the XMLBeans XMLInputStream type; stream errors are declared as
         * XMLStreamException alongside XmlException.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(xis, se.brarafen.invoicesettlement.klarna.InvoiceType.type, null);
        }

        /**
         * XMLInputStream variant with caller-supplied options.
         */
        public static se.brarafen.invoicesettlement.klarna.InvoiceType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (se.brarafen.invoicesettlement.klarna.InvoiceType) XmlBeans.getContextTypeLoader().parse(xis, se.brarafen.invoicesettlement.klarna.InvoiceType.type, options);
        }

        /**
         * Returns a stream that wraps the given one and validates its events against this type as
         * they are read; it does not build an instance.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, se.brarafen.invoicesettlement.klarna.InvoiceType.type, null);
        }

        /**
         * Validating-stream variant with caller-supplied options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, se.brarafen.invoicesettlement.klarna.InvoiceType.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
