/*
 * Binds a schema type that holds an ordered, repeatable list of "attribute" child elements, each
 * an AttributeType. Callers can read the list whole or by index, count it, replace it whole or one
 * slot at a time, and insert, append or remove single entries. For example, with three entries,
 * insertNewAttribute(1) returns a new empty entry at index 1 and shifts the old entries at 1 and 2
 * to 2 and 3. sizeOfAttributeArray() then goes from 3 to 4, while addNewAttribute() would have
 * placed the new entry at index 3. Instances come from the nested Factory, which types every new
 * or parsed object with the static type field.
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
 * Java type: noNamespace.AttributesType
 *
 * Automatically generated - do not modify.
 */
public interface AttributesType extends XmlObject
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance through the context class loader's type loader; until entries
         * are added, sizeOfAttributeArray reports zero.
         */
        public static noNamespace.AttributesType newInstance()
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        /**
         * Same creation with caller-supplied options; the no-argument form passes null.
         */
        public static noNamespace.AttributesType newInstance( XmlOptions options )
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /**
         * Parses the string as XML typed by the type field; content that does not parse raises
         * XmlException.
         */
        public static noNamespace.AttributesType parse(java.lang.String xmlAsString) throws XmlException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /**
         * The options change how the string is loaded; the single-argument form uses null.
         */
        public static noNamespace.AttributesType parse(java.lang.String xmlAsString, XmlOptions options)
          throws XmlException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /**
         * Reads the file and parses it, so file access failures surface as IOException.
         */
        public static noNamespace.AttributesType parse(java.io.File file) throws XmlException, IOException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static noNamespace.AttributesType parse(java.io.File file, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        /**
         * Retrieves the URL's content and parses it, reporting fetch failures as IOException.
         */
        public static noNamespace.AttributesType parse(java.net.URL u) throws XmlException, IOException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static noNamespace.AttributesType parse(java.net.URL u, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        /**
         * Byte input, so the parser itself works out the encoding.
         */
        public static noNamespace.AttributesType parse(java.io.InputStream is) throws XmlException, IOException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static noNamespace.AttributesType parse(java.io.InputStream is, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        /**
         * Character input whose decoding the Reader has already done.
         */
        public static noNamespace.AttributesType parse(java.io.Reader r) throws XmlException, IOException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static noNamespace.AttributesType parse(java.io.Reader r, XmlOptions options)
          throws XmlException, IOException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        /**
         * Pulls its input as events from a StAX XMLStreamReader.
         */
        public static noNamespace.AttributesType parse(XMLStreamReader sr) throws XmlException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }
        
        public static noNamespace.AttributesType parse(XMLStreamReader sr, XmlOptions options)
          throws XmlException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }
        
        /**
         * Builds the instance from DOM content that is already in memory.
         */
        public static noNamespace.AttributesType parse(Node node) throws XmlException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static noNamespace.AttributesType parse(Node node, XmlOptions options)
          throws XmlException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }
        
        /**
         * Reads the XmlBeans XMLInputStream event API, which adds XMLStreamException as a possible
         * failure.
         */
        public static noNamespace.AttributesType parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static noNamespace.AttributesType parse(XMLInputStream xis, XmlOptions options)
          throws XmlException, XMLStreamException
        {
          return (noNamespace.AttributesType) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        /**
         * Yields a stream that relays the events of xis and validates them against this type as
         * they pass, rather than a parsed instance.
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
     * Resolved once, when the interface is initialized, from a named type system reached through
     * this interface's own class loader. Every Factory method passes this handle so the loader
     * builds the list type.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(AttributesType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD6FE4EE616EC22D12B21D04D71718066").resolveHandle("attributestype47datype");
    
    /**
     * Gets array of all "attribute" elements
     */
    AttributeType[] getAttributeArray();
    
    /**
     * Gets ith "attribute" element
     */
    AttributeType getAttributeArray(int i);
    
    /**
     * Returns number of "attribute" element
     */
    int sizeOfAttributeArray();
    
    /**
     * Sets array of all "attribute" element
     */
    void setAttributeArray(AttributeType[] attributeArray);
    
    /**
     * Sets ith "attribute" element
     */
    void setAttributeArray(int i, AttributeType attribute);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "attribute" element
     */
    AttributeType insertNewAttribute(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "attribute" element
     */
    AttributeType addNewAttribute();
    
    /**
     * Removes the ith "attribute" element
     */
    void removeAttribute(int i);
}
