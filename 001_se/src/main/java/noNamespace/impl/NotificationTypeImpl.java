package noNamespace.impl;

import javax.xml.namespace.QName;

import noNamespace.AttachmentsType;
import noNamespace.AttributesType;
import noNamespace.LayoutType;
import noNamespace.NotificationType;
import noNamespace.PartyType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * XML-bean for element "notification".
 */
public class NotificationTypeImpl extends XmlComplexContentImpl implements NotificationType {
	private static final long serialVersionUID = 1L;

	/** qname for child element "layout" */
	private static final QName LAYOUT_QNAME = new QName("", "layout");

	/** qname for child element "party" */
	private static final QName PARTY_QNAME = new QName("", "party");

	/** qname for child element "attributes" */
	private static final QName ATTRIBUTES_QNAME = new QName("", "attributes");

	/** qname for child element "attachments" */
	private static final QName ATTACHMENTS_QNAME = new QName("", "attachments");

	/** qname for attribute "type" */
	private static final QName TYPE_QNAME = new QName("", "type");

	/**
	 * Instantiates the NotificationTypeImpl.
	 * 
	 * @param sType the sType
	 */
	public NotificationTypeImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Gets the layout.
	 * @return LayoutType
	 */
	public LayoutType getLayout() {
		synchronized (monitor()) {
			check_orphaned();
			LayoutType target = null;
			target = (LayoutType) get_store().find_element_user(LAYOUT_QNAME, 0);
			// Only the first 'layout' child is returned; null when none exists.
			return (target == null) ? null : target;
		}
	}

	/**
	 * Sets the layout.
	 * @param layout
	 */
	public void setLayout(LayoutType layout) {
		synchronized (monitor()) {
			check_orphaned();
			LayoutType target = null;
			target = (LayoutType) get_store().find_element_user(LAYOUT_QNAME, 0);
			// Reuses the first 'layout' if present, so repeated calls overwrite it instead of
			// adding another.
			if (target == null) {
				target = (LayoutType) get_store().add_element_user(LAYOUT_QNAME);
			}
			target.set(layout);
		}
	}

	/**
	 * Adds a new layout.
	 * @return LayoutType
	 */
	public LayoutType addNewLayout() {
		synchronized (monitor()) {
			check_orphaned();
			LayoutType target = null;
			// Appends unconditionally: after setLayout or an earlier call a second 'layout' is
			// added, and getLayout still returns the first.
			target = (LayoutType) get_store().add_element_user(LAYOUT_QNAME);
			return target;
		}
	}

	/**
	 * Gets the party array.
	 * @return PartyType[] an array of PartyTypes
	 */
	public PartyType[] getPartyArray() {
		synchronized (monitor()) {
			check_orphaned();
			java.util.List targetList = new java.util.ArrayList();
			get_store().find_all_element_users(PARTY_QNAME, targetList);
			// An element with no 'party' children yields an empty array, never null.
			PartyType[] result = new PartyType[targetList.size()];
			targetList.toArray(result);
			return result;
		}
	}

	/**
	 * Gets an element from the party array.
	 * @param index
	 * @return PartyType the party at the given index
	 */
	public PartyType getPartyArray(int index) {
		synchronized (monitor()) {
			check_orphaned();
			PartyType target = null;
			target = (PartyType) get_store().find_element_user(PARTY_QNAME, index);
			if (target == null) {
				// A missing child at this index is reported as IndexOutOfBoundsException instead
				// of returning null.
				throw new IndexOutOfBoundsException();
			}
			return target;
		}
	}
	
	/**
	 * Returns the number of elements in the party array.
	 * @return int the size of the array
	 */
	public int sizeOfPartyArray() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(PARTY_QNAME);
		}
	}

	/**
	 * Sets the whole of the party array.
	 * @param partyArray
	 */
	public void setPartyArray(PartyType[] partyArray) {
		synchronized (monitor()) {
			check_orphaned();
			// Replaces the existing 'party' children with the array's contents, so the count
			// afterwards equals the array length.
			arraySetterHelper(partyArray, PARTY_QNAME);
		}
	}

	/**
	 * Set a particular value in the party array.
	 * 
	 * @param i the array index to set the party
	 * @param party PartyType instance to set
	 */
	public void setPartyArray(int i, PartyType party) {
		synchronized (monitor()) {
			check_orphaned();
			PartyType target = null;
			target = (PartyType) get_store().find_element_user(PARTY_QNAME, i);
			// Only an existing position can be set; this never appends a 'party'.
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			target.set(party);
		}
	}

	/**
	 * Inserts a party at the given index.
	 * 
	 * @param i the index for a PartyType
	 * @return PartyType a new instance of a PartyType
	 */
	public PartyType insertNewParty(int i) {
		synchronized (monitor()) {
			check_orphaned();
			PartyType target = null;
			// Later parties shift up; e.g. inserting at 0 among two makes the old first party
			// index 1.
			target = (PartyType) get_store().insert_element_user(PARTY_QNAME, i);
			return target;
		}
	}

	/**
	 * Adds a new party
	 * @return PartyType a new instance of a PartyType
	 */
	public PartyType addNewParty() {
		synchronized (monitor()) {
			check_orphaned();
			PartyType target = null;
			target = (PartyType) get_store().add_element_user(PARTY_QNAME);
			return target;
		}
	}

	/**
	 * Removes an element at the given index.
	 * @param i
	 */
	public void removeParty(int i) {
		synchronized (monitor()) {
			check_orphaned();
			// Later parties shift down by one; e.g. removing index 1 of three moves the old index
			// 2 to index 1.
			get_store().remove_element(PARTY_QNAME, i);
		}
	}

	/**
	 * Returns the attributes.
	 * @return AttributesType attribute types for this notification
	 */
	public AttributesType getAttributes() {
		synchronized (monitor()) {
			check_orphaned();
			AttributesType target = null;
			target = (AttributesType) get_store().find_element_user(ATTRIBUTES_QNAME, 0);
			// Only the first 'attributes' child is returned; null when none exists.
			return (target == null) ? null : target;
		}
	}

	/**
	 * Sets the attributes.
	 * @param attributes
	 */
	public void setAttributes(AttributesType attributes) {
		synchronized (monitor()) {
			check_orphaned();
			AttributesType target = null;
			target = (AttributesType) get_store().find_element_user(ATTRIBUTES_QNAME, 0);
			if (target == null) {
				// Find-or-add: an existing 'attributes' element is overwritten rather than
				// duplicated.
				target = (AttributesType) get_store().add_element_user(ATTRIBUTES_QNAME);
			}
			target.set(attributes);
		}
	}

	/**
	 * Adds new attributes.
	 * @return AttributesType
	 */
	public AttributesType addNewAttributes() {
		synchronized (monitor()) {
			check_orphaned();
			AttributesType target = null;
			// Appends even when 'attributes' already exists; getAttributes keeps returning the
			// first.
			target = (AttributesType) get_store().add_element_user(ATTRIBUTES_QNAME);
			return target;
		}
	}

	/**
	 * Get the attachments.
	 * @return AttachmentsType
	 */
	public AttachmentsType getAttachments() {
		synchronized (monitor()) {
			check_orphaned();
			AttachmentsType target = null;
			target = (AttachmentsType) get_store().find_element_user(ATTACHMENTS_QNAME, 0);
			// Only the first 'attachments' child is returned; null when none exists.
			return (target == null) ? null : target;
		}
	}

	/**
	 * Set the attachments.
	 * @param attachments
	 */
	public void setAttachments(AttachmentsType attachments) {
		synchronized (monitor()) {
			check_orphaned();
			AttachmentsType target = null;
			target = (AttachmentsType) get_store().find_element_user(ATTACHMENTS_QNAME, 0);
			if (target == null) {
				// Find-or-add: an existing 'attachments' element is overwritten rather than
				// duplicated.
				target = (AttachmentsType) get_store().add_element_user(ATTACHMENTS_QNAME);
			}
			target.set(attachments);
		}
	}

	/**
	 * Adds new attachments.
	 * @return AttachmentsType a new instance of an AttachmentsType
	 */
	public AttachmentsType addNewAttachments() {
		synchronized (monitor()) {
			check_orphaned();
			AttachmentsType target = null;
			// Appends even when 'attachments' already exists; getAttachments keeps returning the
			// first.
			target = (AttachmentsType) get_store().add_element_user(ATTACHMENTS_QNAME);
			return target;
		}
	}

	/**
	 * Return the type of notification.
	 * @return String the type
	 */
	public String getType() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			// 'type' is an attribute of 'notification', so it is looked up with the attribute
			// calls, not as a child element.
			target = (SimpleValue) get_store().find_attribute_user(TYPE_QNAME);
			return (target == null) ? null : target.getStringValue();
		}
	}

	/**
	 * Return the Xml Bean representation of the notification type.
	 * @return XmlString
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
	 * Checks if the Type has been set,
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
	 * Sets the notification type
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
	 * Sets an XmlBean
	 * @param type the type of this notification 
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
	 * Unsets the type of notification
	 */
	public void unsetType() {
		synchronized (monitor()) {
			check_orphaned();
			// Afterwards getType() and xgetType() return null and isSetType() returns false.
			get_store().remove_attribute(TYPE_QNAME);
		}
	}
}
