package noNamespace.impl;

import javax.xml.namespace.QName;

import noNamespace.AttributeType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * XML-bean for element "attribute".
 */
public class AttributeTypeImpl extends JavaStringHolderEx implements AttributeType {
	private static final long serialVersionUID = 1L;
	
	/** qname for attribute "name" */
	private static final QName NAME_QNAME = new QName("", "name");

	/** qname for attribute "value" */
	private static final QName VALUE_QNAME = new QName("", "value");

	/**
	 * Instantiates new AttributeTypeImpl.
	 * 
	 * @param sType the sType
	 */
	public AttributeTypeImpl(SchemaType sType) {
		// Passes true as the holder's flag; the protected constructor below lets a subclass supply
		// its own value instead.
		super(sType, true);
	}


	/**
	 * Instantiates new AttributeTypeImpl.
	 * 
	 * @param sType the sType
	 * @param b the boolean for simple.
	 */
	protected AttributeTypeImpl(SchemaType sType, boolean b) {
		super(sType, b);
	}

	/**
	 * This method returns the value of this complex types attribute 'Name'.
	 * 
	 * @return String representation of complex type attribute.
	 */
	public String getName() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(NAME_QNAME);
			// null means the 'name' attribute is not present on this element.
			return (target == null) ? null : target.getStringValue();
		}
	}

	/**
	 * This method returns the complex types attribute 'Name'.
	 * 
	 * @return XmlString representation of the complex type attribute.
	 */
	public XmlString xgetName() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_attribute_user(NAME_QNAME);
			return target;
		}
	}

	/**
	 * This method checks if the complex type attribute 'Name' has been set.
	 * 
	 * @return boolean - true if set, false if not-set.
	 */
	public boolean isSetName() {
		synchronized (monitor()) {
			check_orphaned();
			// Tests presence only: an attribute that is present with an empty value still counts
			// as set.
			return get_store().find_attribute_user(NAME_QNAME) != null;
		}
	}

	/**
	 * This method sets the value of this complex types attribute 'Name'.
	 * @param name
	 */
	public void setName(java.lang.String name) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(NAME_QNAME);
			// Adds the attribute only when it is absent; an element carries at most one 'name', so
			// an existing one is overwritten in place.
			if (target == null) {
				target = (SimpleValue) get_store().add_attribute_user(NAME_QNAME);
			}
			target.setStringValue(name);
		}
	}

	/**
	 * This method sets the value of this complex types attribute 'Name'.
	 * @param name
	 */
	public void xsetName(org.apache.xmlbeans.XmlString name) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_attribute_user(NAME_QNAME);
			if (target == null) {
				target = (XmlString) get_store().add_attribute_user(NAME_QNAME);
			}
			// set() writes the argument's content into the attribute already in the store; the
			// argument itself is not attached to this element.
			target.set(name);
		}
	}

	/**
	 * This method removes the optional (non required) complex type attribute 'Name'.
	 */
	public void unsetName() {
		synchronized (monitor()) {
			check_orphaned();
			// Afterwards getName() and xgetName() return null and isSetName() returns false until
			// the attribute is set again.
			get_store().remove_attribute(NAME_QNAME);
		}
	}

	/**
	 * This method returns the current value of the complex type attribute 'Value'.
	 * 
	 * @return String representation of the Value attribute.
	 */
	public String getValue() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(VALUE_QNAME);
			// null means the 'value' attribute is absent; use isSetValue() to test presence
			// without reading.
			return (target == null) ? null : target.getStringValue();
		}
	}

	/**
	 * This method returns the complex type xml bean representation of complex type attribute 'Value'.
	 * 
	 * @return XmlString complex type representation.
	 */
	public XmlString xgetValue() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_attribute_user(VALUE_QNAME);
			return target;
		}
	}

	/**
	 * This method checks to see if the complex type attribute 'Value' has been set.
	 * 
	 * @return boolean true if complex type attribute is set.
	 */
	public boolean isSetValue() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().find_attribute_user(VALUE_QNAME) != null;
		}
	}

	/**
	 * This method sets the value of this complex types attribute 'Value'.
	 * @param value
	 */
	public void setValue(java.lang.String value) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(VALUE_QNAME);
			// Same find-or-add rule as setName: the single 'value' attribute is created on first
			// use and overwritten after that.
			if (target == null) {
				target = (SimpleValue) get_store().add_attribute_user(VALUE_QNAME);
			}
			target.setStringValue(value);
		}
	}

	
	/**
	 * This method sets the value of this complex types attribute 'Value'.
	 * @param value
	 */
	public void xsetValue(org.apache.xmlbeans.XmlString value) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_attribute_user(VALUE_QNAME);
			if (target == null) {
				target = (XmlString) get_store().add_attribute_user(VALUE_QNAME);
			}
			target.set(value);
		}
	}

	
	/**
	 * This method removes the complex types optional attribute 'Value'.
	 */
	public void unsetValue() {
		synchronized (monitor()) {
			check_orphaned();
			// Afterwards getValue() and xgetValue() return null until setValue or xsetValue adds
			// the attribute again.
			get_store().remove_attribute(VALUE_QNAME);
		}
	}
}
