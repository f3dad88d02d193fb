package noNamespace.impl;

import javax.xml.namespace.QName;

import noNamespace.LayoutType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * XML-bean for element "layout".
 */
public class LayoutTypeImpl extends JavaStringHolderEx implements LayoutType {
	private static final long serialVersionUID = 1L;

	/** qname for attribute "type" */
	private static final QName TYPE_QNAME = new QName("", "type");

	/**
	 * Instantiates new LayoutTypeImpl.
	 * 
	 * @param sType the sType
	 */
	public LayoutTypeImpl(SchemaType sType) {
		// Passes true as the holder's flag; the protected constructor lets a subclass choose it.
		super(sType, true);
	}

	/**
	 * Instantiates new LayoutTypeImpl.
	 * 
	 * @param sType the sType
	 * @param b the boolean for 'simple'
	 */
	protected LayoutTypeImpl(SchemaType sType, boolean b) {
		super(sType, b);
	}

	/**
	 * This method returns the layout type
	 * 
	 * @return String attribute type.
	 */
	public String getType() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(TYPE_QNAME);
			// null means the 'type' attribute is absent; the element's own text is held by the
			// string holder, not by this attribute.
			return (target == null) ? null : target.getStringValue();
		}
	}

	/**
	 * This method returns the XmlBean representation of the layout for this attribute.
	 * 
	 * @return XmlString.
	 */
	public XmlString xgetType() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_attribute_user(TYPE_QNAME);
			return target;
		}
	}

	/**
	 * This method checks to see if the xml type has been set for this attribute.
	 * @return boolean - true if set and  false if not set.
	 */
	public boolean isSetType() {
		synchronized (monitor()) {
			check_orphaned();
			// Tests presence only, not whether the value is empty.
			return get_store().find_attribute_user(TYPE_QNAME) != null;
		}
	}

	/**
	 * This method sets the attribute value for this attribute type.
	 * @param type
	 */
	public void setType(java.lang.String type) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(TYPE_QNAME);
			// Creates 'type' on first use; later calls overwrite the same attribute.
			if (target == null) {
				target = (SimpleValue) get_store().add_attribute_user(TYPE_QNAME);
			}
			target.setStringValue(type);
		}
	}

	/**
	 * This method sets the XML bean xml representation of this complex attribute.
	 * @param type
	 */
	public void xsetType(org.apache.xmlbeans.XmlString type) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_attribute_user(TYPE_QNAME);
			if (target == null) {
				target = (XmlString) get_store().add_attribute_user(TYPE_QNAME);
			}
			target.set(type);
		}
	}

	/**
	 * This method unsets the layout complex type attribute.
	 */
	public void unsetType() {
		synchronized (monitor()) {
			check_orphaned();
			// Afterwards getType() and xgetType() return null and isSetType() returns false.
			get_store().remove_attribute(TYPE_QNAME);
		}
	}
}
