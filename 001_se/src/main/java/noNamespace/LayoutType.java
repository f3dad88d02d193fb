/*
 * Binds a schema type with string content, since it extends XmlString, plus one optional attribute
 * named type. The attribute has plain string and XmlString getters and setters, an isSet test and
 * an unset. Because of that set, leaving the attribute out of the document differs from setting it
 * to an empty string. Instances come from the nested Factory, whose methods pass the static
 * SchemaType field and any options to the context type loader and cast the result to this
 * interface.
 */
package noNamespace;

import java.io.IOException;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML schema type.
 * Namespace: 
 * Java type: noNamespace.LayoutType
 *
 * Automatically generated - do not modify.
 */
public interface LayoutType extends XmlString
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance through the context class loader's type loader with default
         * options.
         */
        public static noNamespace.LayoutType newInstance()
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Lets the caller pass creation options; the form above passes null.
         */
        public static noNamespace.LayoutType newInstance( XmlOptions options )
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /**
         * Parses the string as XML of this type; malformed input raises XmlException.
         */
        public static noNamespace.LayoutType parse(java.lang.String xmlAsString) throws XmlException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /**
         * The options tune loading of the string; the plain form passes null.
         */
        public static noNamespace.LayoutType parse(java.lang.String xmlAsString, XmlOptions options)
          throws XmlException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /**
         * Trouble opening or reading the file comes out as IOException, apart from XmlException
         * for content.
         */
        public static noNamespace.LayoutType parse(java.io.File file) throws XmlException, IOException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static noNamespace.LayoutType parse(java.io.File file, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /**
         * Parses whatever the URL delivers, so retrieval failures show up as IOException.
         */
        public static noNamespace.LayoutType parse(java.net.URL u) throws XmlException, IOException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static noNamespace.LayoutType parse(java.net.URL u, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /**
         * Byte input, so the parser detects the encoding.
         */
        public static noNamespace.LayoutType parse(java.io.InputStream is) throws XmlException, IOException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static noNamespace.LayoutType parse(java.io.InputStream is, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /**
         * Character input that the Reader has already decoded.
         */
        public static noNamespace.LayoutType parse(java.io.Reader r) throws XmlException, IOException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static noNamespace.LayoutType parse(java.io.Reader r, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /**
         * Takes input as StAX events from an XMLStreamReader.
         */
        public static noNamespace.LayoutType parse(XMLStreamReader sr) throws XmlException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static noNamespace.LayoutType parse(XMLStreamReader sr, XmlOptions options)
          throws XmlException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /**
         * Builds the instance from an in-memory DOM node.
         */
        public static noNamespace.LayoutType parse(Node node) throws XmlException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static noNamespace.LayoutType parse(Node node, XmlOptions options)
          throws XmlException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /**
         * Uses the XmlBeans XMLInputStream event API, which can also fail with XMLStreamException.
         */
        public static noNamespace.LayoutType parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static noNamespace.LayoutType parse(XMLInputStream xis, XmlOptions options)
          throws XmlException, XMLStreamException
        {
          return (noNamespace.LayoutType) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /**
         * Returns a stream that passes on the events of xis while validating them against this
         * type, not a parsed object.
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
     * Looked up once, at interface initialization, through this interface's own class loader.
     * Despite the shared name, getType, setType and the other accessors below work on the schema
     * attribute called type and never on this field. The schema type of an instance is this field,
     * or the result of the inherited schemaType().
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(LayoutType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD6FE4EE616EC22D12B21D04D71718066").resolveHandle("layouttype34adtype");
    
    /**
     * Gets the "type" attribute
     */
    java.lang.String getType();
    
    /**
     * Gets (as xml) the "type" attribute
     */
    org.apache.xmlbeans.XmlString xgetType();
    
    /**
     * True if has "type" attribute
     */
    boolean isSetType();
    
    /**
     * Sets the "type" attribute
     */
    void setType(java.lang.String type);
    
    /**
     * Sets (as xml) the "type" attribute
     */
    void xsetType(org.apache.xmlbeans.XmlString type);
    
    /**
     * Unsets the "type" attribute
     */
    void unsetType();
}
