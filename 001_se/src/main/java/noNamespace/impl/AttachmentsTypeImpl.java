package noNamespace.impl;

import javax.xml.namespace.QName;

import noNamespace.AttachmentsType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * XML-bean for element "attachments".
 */
public class AttachmentsTypeImpl extends XmlComplexContentImpl implements AttachmentsType {
	private static final long serialVersionUID = 1L;

	/** qname for child element "attachment" */
	private static final QName ATTACHMENT_QNAME = new QName("", "attachment");

	/**
	 * Instantiates a new AttachmentsTypeImpl.
	 * 
	 * @param sType the sType
	 */
	public AttachmentsTypeImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * This method returns the value of this complex types field 'attachment'.
	 * 
	 * @return String value of the attachment, or null if not present
	 */
	public String getAttachment() {
		synchronized (monitor()) {
			// Fails before any store access if this bean has been detached from its document, so
			// the store calls below always act on a live tree.
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(ATTACHMENT_QNAME, 0);
			// Only the first 'attachment' child, at index 0, is read; null means the element is
			// absent.
			return (target == null) ? null : target.getStringValue();
		}
	}

	/**
	 * This method returns the XmlBean representation of this complex types field 'attachment'.
	 * 
	 * @return XmlString representation of the field.
	 */
	public XmlString xgetAttachment() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(ATTACHMENT_QNAME, 0);
			return target;
		}
	}

	/**
	 * This method sets the value of this complex types field 'attachment'.
	 * @param attachment
	 */
	public void setAttachment(java.lang.String attachment) {
		// The lookup and the optional add run under one monitor, so two threads setting at once
		// cannot both append an 'attachment'.
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(ATTACHMENT_QNAME, 0);
			// Reuses the first existing element, so repeated calls overwrite it rather than adding
			// a second 'attachment'.
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(ATTACHMENT_QNAME);
			}
			target.setStringValue(attachment);
		}
	}

	/**
	 * This method sets the XmlBean value of this complex types field 'attachment'.
	 * @param attachment
	 */
	public void xsetAttachment(org.apache.xmlbeans.XmlString attachment) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(ATTACHMENT_QNAME, 0);
			if (target == null) {
				target = (XmlString) get_store().add_element_user(ATTACHMENT_QNAME);
			}
			target.set(attachment);
		}
	}
}
