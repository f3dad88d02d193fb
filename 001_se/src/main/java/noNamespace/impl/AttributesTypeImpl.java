package noNamespace.impl;

import javax.xml.namespace.QName;

import noNamespace.AttributeType;
import noNamespace.AttributesType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * XML-bean for element "attributes".
 */
public class AttributesTypeImpl extends XmlComplexContentImpl implements AttributesType {
	private static final long serialVersionUID = 1L;

	/** qname for child element "attribute" */
	private static final QName ATTRIBUTE_QNAME = new QName("", "attribute");

	/**
	 * Instantiates new AttributesTypeImpl.
	 * 
	 * @param sType the sType
	 */
	public AttributesTypeImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * This method returns the complex type AttributeArray.
	 * 
	 * @return AttributeType[] 'AttributeArray of types
	 */
	public AttributeType[] getAttributeArray() {
		synchronized (monitor()) {
			check_orphaned();
			java.util.List targetList = new java.util.ArrayList();
			get_store().find_all_element_users(ATTRIBUTE_QNAME, targetList);
			// The array is sized from the list just filled, so an element with no 'attribute'
			// children yields an empty array, never null.
			AttributeType[] result = new AttributeType[targetList.size()];
			targetList.toArray(result);
			return result;
		}
	}

	/**
	 * This method returns the complex type AttributeArray for the given index.
	 * 
	 * @return AttributeType 'Attribute'
	 */
	public AttributeType getAttributeArray(int index) {
		synchronized (monitor()) {
			check_orphaned();
			AttributeType target = null;
			target = (AttributeType) get_store().find_element_user(ATTRIBUTE_QNAME, index);
			if (target == null) {
				// A missing child at this index is reported as IndexOutOfBoundsException instead
				// of returning null.
				throw new IndexOutOfBoundsException();
			}
			return target;
		}
	}


	/**
	 * This method returns the complex type size of AttributeArray.
	 * 
	 * @return int 'AttributeArray Size'
	 */
	public int sizeOfAttributeArray() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(ATTRIBUTE_QNAME);
		}
	}

	/**
	 * This method sets the value of this complex types field 'ArrayOfAttributes'.
	 */
	public void setAttributeArray(AttributeType[] attributeArray) {
		synchronized (monitor()) {
			check_orphaned();
			// Replaces the existing 'attribute' children with the array's contents, so afterwards
			// the count matches the array length.
			arraySetterHelper(attributeArray, ATTRIBUTE_QNAME);
		}
	}

	/**
	 * This method sets the value of this complex types field 'Attribute'.
	 */
	public void setAttributeArray(int i, AttributeType attribute) {
		synchronized (monitor()) {
			check_orphaned();
			AttributeType target = null;
			target = (AttributeType) get_store().find_element_user(ATTRIBUTE_QNAME, i);
			// Only an existing position can be set; this never appends, so use addNewAttribute or
			// insertNewAttribute to grow the list.
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			target.set(attribute);
		}
	}

	/**
	 * This method inserts a type at the given index.
	 */
	public AttributeType insertNewAttribute(int i) {
		synchronized (monitor()) {
			check_orphaned();
			AttributeType target = null;
			// Later children shift up by one; e.g. inserting at 1 among three children moves the
			// old index 1 to index 2.
			target = (AttributeType) get_store().insert_element_user(ATTRIBUTE_QNAME, i);
			return target;
		}
	}

	/**
	 * This method adds a new type at the end.
	 */
	public AttributeType addNewAttribute() {
		synchronized (monitor()) {
			check_orphaned();
			AttributeType target = null;
			target = (AttributeType) get_store().add_element_user(ATTRIBUTE_QNAME);
			return target;
		}
	}

	/**
	 * This method removes the type at the given index.
	 */
	public void removeAttribute(int index) {
		synchronized (monitor()) {
			check_orphaned();
			// Later children shift down; e.g. removing index 0 of three leaves the old index 1 at
			// index 0.
			get_store().remove_element(ATTRIBUTE_QNAME, index);
		}
	}
}
