package noNamespace.impl;

import javax.xml.namespace.QName;

import noNamespace.PartyType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * XML-bean for element party.
 */
public class PartyTypeImpl extends XmlComplexContentImpl implements PartyType {
	private static final long serialVersionUID = 1L;

	/** qname for child element "mail" */
	private static final QName MAIL_QNAME = new QName("", "mail");

	/** qname for attribute "type" */
	private static final QName TYPE_QNAME = new QName("", "type");

	/**
	 * Instantiates new PartyTypeImpl.
	 * 
	 * @param sType the sType
	 */
	public PartyTypeImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Gets the mail.
	 * 
	 * @return mail
	 */
	public String getMail() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(MAIL_QNAME, 0);
			// Only the first 'mail' child is read; null when the element is absent.
			return (target == null) ? null : target.getStringValue();
		}
	}

	/**
	 * Gets the mail Xmlbean.
	 * 
	 * @return mail
	 */
	public org.apache.xmlbeans.XmlString xgetMail() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(MAIL_QNAME, 0);
			return target;
		}
	}

	/**
	 * Sets the mail.
	 * 
	 * @param mail
	 */
	public void setMail(java.lang.String mail) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(MAIL_QNAME, 0);
			// 'mail' is a child element, created on the first set and overwritten in place after
			// that.
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(MAIL_QNAME);
			}
			target.setStringValue(mail);
		}
	}

	/**
	 * Sets the mail Xmlbean.
	 * 
	 * @param mail
	 */
	public void xsetMail(org.apache.xmlbeans.XmlString mail) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(MAIL_QNAME, 0);
			if (target == null) {
				target = (XmlString) get_store().add_element_user(MAIL_QNAME);
			}
			// set() writes the argument's content into the existing 'mail' element; the argument
			// itself is not attached.
			target.set(mail);
		}
	}

	/**
	 * Gets the type.
	 * 
	 * @return type
	 */
	public String getType() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_attribute_user(TYPE_QNAME);
			// 'type' is an attribute here, unlike 'mail'; null when it is absent.
			return (target == null) ? null : target.getStringValue();
		}
	}

	/**
	 * Gets the type Xmlbean.
	 * 
	 * @return type
	 */
	public org.apache.xmlbeans.XmlString xgetType() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_attribute_user(TYPE_QNAME);
			return target;
		}
	}

	/**
	 * Checks to see if type has been set.
	 * 
	 * @return boolean true if set
	 */
	public boolean isSetType() {
		synchronized (monitor()) {
			check_orphaned();
			// Tests presence only, not whether the value is empty.
			return get_store().find_attribute_user(TYPE_QNAME) != null;
		}
	}

	/**
	 * Sets the type.
	 * 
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
	 * Sets the type Xmlbean.
	 * 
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
	 * Unsets the type.
	 */
	public void unsetType() {
		synchronized (monitor()) {
			check_orphaned();
			// Afterwards getType() and xgetType() return null and isSetType() returns false;
			// 'mail' is unaffected.
			get_store().remove_attribute(TYPE_QNAME);
		}
	}
}
