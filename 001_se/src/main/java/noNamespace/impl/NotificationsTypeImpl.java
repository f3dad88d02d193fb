/*
 * Exposes the single "notification" child of a "notifications" element through the XMLBeans
 * backing store. Every method locks the bean's monitor and checks the bean is still attached
 * before reading or writing the child by its QName.
 */
package noNamespace.impl;

import javax.xml.namespace.QName;

import noNamespace.NotificationType;
import noNamespace.NotificationsType;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * XML-bean for element "notifications".
 */
public class NotificationsTypeImpl extends XmlComplexContentImpl implements NotificationsType {
	private static final long serialVersionUID = 1L;
	
	/** qname for child element "notification" */
	private static final QName NOTIFICATION_QNAME = new QName("", "notification");

	/**
	 * Instantiates new NotificationsTypeImpl.
	 * 
	 * @param sType SchemaType instance
	 */
	public NotificationsTypeImpl(org.apache.xmlbeans.SchemaType sType) {
		super(sType);
	}

	/**
	 * Gets the notification.
	 * @return NotificationType
	 */
	public NotificationType getNotification() {
		synchronized (monitor()) {
			check_orphaned();
			NotificationType target = null;
			// Index 0 means only the first "notification" child is read, and null comes back when
			// there is none.
			target = (NotificationType) get_store().find_element_user(NOTIFICATION_QNAME, 0);
			return (target == null) ? null : target;
		}
	}

	/**
	 * Sets the notification.
	 * @param notification
	 */
	public void setNotification(noNamespace.NotificationType notification) {
		synchronized (monitor()) {
			check_orphaned();
			NotificationType target = null;
			target = (NotificationType) get_store().find_element_user(NOTIFICATION_QNAME, 0);
			// The child is created only when absent, so an existing first child is overwritten in
			// place rather than duplicated.
			if (target == null) {
				target = (NotificationType) get_store().add_element_user(NOTIFICATION_QNAME);
			}
			target.set(notification);
		}
	}

	/**
	 * Adds new notification.
	 * @return NotificationType
	 */
	public NotificationType addNewNotification() {
		synchronized (monitor()) {
			check_orphaned();
			NotificationType target = null;
			// This appends unconditionally, so a second child can appear while getNotification
			// keeps returning the first.
			target = (NotificationType) get_store().add_element_user(NOTIFICATION_QNAME);
			return target;
		}
	}
}
