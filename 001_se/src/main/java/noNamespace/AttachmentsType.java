/*
 * Binds an XML schema type that carries a single string "attachment" value and gives typed access
 * to it on top of the generic XmlObject tree. Instances come from the nested Factory. Each Factory
 * method either creates an empty instance or parses one of several XML sources. All of them hand
 * the static SchemaType field and any options to the context type loader, then cast the result
 * back to this interface. The attachment can be read or written as a plain Java string or as an
 * XmlString.
 */
package noNamespace;

import java.io.IOException;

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
 * An XML schema type.
 * Namespace: 
 * Java type: noNamespace.AttachmentsType
 *
 * Automatically generated - do not modify.
 */
public interface AttachmentsType extends XmlObject
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a fresh, empty instance of this schema type through the type loader tied to the
         * current thread's context class loader; the null options mean library defaults apply.
         */
        public static noNamespace.AttachmentsType newInstance()
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Same as the no-argument form, but the caller's options steer how the instance is
         * created.
         */
        public static noNamespace.AttachmentsType newInstance( XmlOptions options )
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /**
         * Parses the whole string as XML and types the result by the type field; malformed XML
         * surfaces as XmlException.
         */
        public static noNamespace.AttachmentsType parse(java.lang.String xmlAsString) throws XmlException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /**
         * The options let the caller shape how the string is loaded; the single-argument form
         * passes null instead.
         */
        public static noNamespace.AttachmentsType parse(java.lang.String xmlAsString, XmlOptions options)
          throws XmlException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /**
         * Besides XmlException for bad XML, failures to open or read the file come out as
         * IOException.
         */
        public static noNamespace.AttachmentsType parse(java.io.File file) throws XmlException, IOException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static noNamespace.AttachmentsType parse(java.io.File file, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /**
         * Fetches the content behind the URL and parses it, with the same split between
         * XmlException and IOException as the file form.
         */
        public static noNamespace.AttachmentsType parse(java.net.URL u) throws XmlException, IOException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static noNamespace.AttachmentsType parse(java.net.URL u, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /**
         * Parses from raw bytes, so the XML parser works out the character encoding rather than
         * the caller.
         */
        public static noNamespace.AttachmentsType parse(java.io.InputStream is) throws XmlException, IOException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static noNamespace.AttachmentsType parse(java.io.InputStream is, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /**
         * Parses from a character stream whose bytes the Reader has already decoded, so no
         * encoding detection is needed here.
         */
        public static noNamespace.AttachmentsType parse(java.io.Reader r) throws XmlException, IOException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static noNamespace.AttachmentsType parse(java.io.Reader r, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /**
         * Builds the instance from events pulled out of a StAX XMLStreamReader instead of text.
         */
        public static noNamespace.AttachmentsType parse(XMLStreamReader sr) throws XmlException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static noNamespace.AttachmentsType parse(XMLStreamReader sr, XmlOptions options)
          throws XmlException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /**
         * Builds the instance from an existing DOM node rather than serialized XML.
         */
        public static noNamespace.AttachmentsType parse(Node node) throws XmlException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static noNamespace.AttachmentsType parse(Node node, XmlOptions options)
          throws XmlException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /**
         * Reads from the XmlBeans XMLInputStream event API, whose read errors arrive as
         * XMLStreamException next to XmlException.
         */
        public static noNamespace.AttachmentsType parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static noNamespace.AttachmentsType parse(XMLInputStream xis, XmlOptions options)
          throws XmlException, XMLStreamException
        {
          return (noNamespace.AttachmentsType) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /**
         * Builds no object: it returns a stream that passes on the events of xis while validating
         * them against this schema type, so validation happens as the caller reads.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
          throws XmlException, XMLStreamException
        {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Resolved once, when the interface is initialized, from a named type system found through
     * this interface's own class loader, while the Factory methods create and parse through the
     * context class loader's type loader; every Factory method depends on this handle to fix the
     * schema type.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(AttachmentsType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD6FE4EE616EC22D12B21D04D71718066").resolveHandle("attachmentstype2d81type");
    
    /**
     * Gets the "attachment" value
     */
    java.lang.String getAttachment();
    
    /**
     * Gets (as xml) the "attachment" value
     */
    org.apache.xmlbeans.XmlString xgetAttachment();
    
    /**
     * Sets the "attachment" value
     */
    void setAttachment(java.lang.String attachment);
    
    /**
     * Sets (as xml) the "attachment" value
     */
    void xsetAttachment(org.apache.xmlbeans.XmlString attachment);
}
