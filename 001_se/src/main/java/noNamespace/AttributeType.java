/*
 * Binds a schema type whose content is a string, since it extends XmlString, and which also
 * carries two attributes, name and value. Each attribute has a plain string getter and setter, an
 * XmlString getter and setter, an isSet test and an unset. With that set, an attribute left out of
 * the document can be told apart from one set to an empty string. Instances come from the nested
 * Factory, whose methods pass the static SchemaType field and any options to the context type
 * loader and cast the returned object to this interface. AttributesType holds an ordered list of
 * these.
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
 * Java type: noNamespace.AttributeType
 *
 * Automatically generated - do not modify.
 */
public interface AttributeType extends XmlString
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance typed by the type field, using the context class loader's type
         * loader and default options; it starts with neither attribute set, as far as isSetName
         * and isSetValue report.
         */
        public static noNamespace.AttributeType newInstance()
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Lets the caller pass creation options; the no-argument form is this call with null.
         */
        public static noNamespace.AttributeType newInstance( XmlOptions options )
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /**
         * Parses the string as XML whose content is read as this type; bad XML is reported as
         * XmlException.
         */
        public static noNamespace.AttributeType parse(java.lang.String xmlAsString) throws XmlException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /**
         * The options adjust loading of the string; the plain form passes null.
         */
        public static noNamespace.AttributeType parse(java.lang.String xmlAsString, XmlOptions options)
          throws XmlException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /**
         * Opening or reading the file can fail with IOException, separate from XmlException for
         * content that does not parse.
         */
        public static noNamespace.AttributeType parse(java.io.File file) throws XmlException, IOException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static noNamespace.AttributeType parse(java.io.File file, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /**
         * Loads whatever the URL returns and parses it, so network or I/O trouble shows up as
         * IOException.
         */
        public static noNamespace.AttributeType parse(java.net.URL u) throws XmlException, IOException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static noNamespace.AttributeType parse(java.net.URL u, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /**
         * Byte input, so the XML parser detects the encoding itself.
         */
        public static noNamespace.AttributeType parse(java.io.InputStream is) throws XmlException, IOException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static noNamespace.AttributeType parse(java.io.InputStream is, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /**
         * Character input that the Reader has already decoded, so the parser skips encoding
         * detection.
         */
        public static noNamespace.AttributeType parse(java.io.Reader r) throws XmlException, IOException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static noNamespace.AttributeType parse(java.io.Reader r, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /**
         * Takes its input from a StAX XMLStreamReader, pulling events rather than reading text.
         */
        public static noNamespace.AttributeType parse(XMLStreamReader sr) throws XmlException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static noNamespace.AttributeType parse(XMLStreamReader sr, XmlOptions options)
          throws XmlException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /**
         * Wraps existing DOM content instead of parsing serialized XML.
         */
        public static noNamespace.AttributeType parse(Node node) throws XmlException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static noNamespace.AttributeType parse(Node node, XmlOptions options)
          throws XmlException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /**
         * Accepts the XmlBeans XMLInputStream event API, which adds XMLStreamException to the
         * declared failures.
         */
        public static noNamespace.AttributeType parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static noNamespace.AttributeType parse(XMLInputStream xis, XmlOptions options)
          throws XmlException, XMLStreamException
        {
          return (noNamespace.AttributeType) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /**
         * Returns a pass-through stream that checks the events of xis against this type while they
         * are read, instead of returning a parsed object.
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
     * Looked up once, at interface initialization, through this interface's own class loader. Note
     * the name clash below: getValue and setValue work on the attribute named value, not on the
     * element's text. That text comes from the inherited XmlString methods such as getStringValue.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(AttributeType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD6FE4EE616EC22D12B21D04D71718066").resolveHandle("attributetypee82dtype");
    
    /**
     * Gets the "name" attribute
     */
    java.lang.String getName();
    
    /**
     * Gets (as xml) the "name" attribute
     */
    org.apache.xmlbeans.XmlString xgetName();
    
    /**
     * True if has "name" attribute
     */
    boolean isSetName();
    
    /**
     * Sets the "name" attribute
     */
    void setName(java.lang.String name);
    
    /**
     * Sets (as xml) the "name" attribute
     */
    void xsetName(org.apache.xmlbeans.XmlString name);
    
    /**
     * Unsets the "name" attribute
     */
    void unsetName();
    
    /**
     * Gets the "value" attribute
     */
    java.lang.String getValue();
    
    /**
     * Gets (as xml) the "value" attribute
     */
    org.apache.xmlbeans.XmlString xgetValue();
    
    /**
     * True if has "value" attribute
     */
    boolean isSetValue();
    
    /**
     * Sets the "value" attribute
     */
    void setValue(java.lang.String value);
    
    /**
     * Sets (as xml) the "value" attribute
     */
    void xsetValue(org.apache.xmlbeans.XmlString value);
    
    /**
     * Unsets the "value" attribute
     */
    void unsetValue();
}
