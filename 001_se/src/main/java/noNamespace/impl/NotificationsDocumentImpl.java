package noNamespace.impl;

import javax.xml.namespace.QName;

import noNamespace.NotificationsDocument;
import noNamespace.NotificationsType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one notifications element.
 *
 * This is a complex type.
 */
public class NotificationsDocumentImpl extends XmlComplexContentImpl  implements NotificationsDocument{
	private static final long serialVersionUID = 1L;
    
    /**
     * The name has no namespace, so only a root 'notifications' element in no namespace is found.
     */
    private static final QName NOTIFICATIONS_QNAME = new QName("", "notifications");
    
    /**
	 * Instantiates new NotificationsDocumentImpl.
	 * 
	 * @param sType the sType
	 */
	public NotificationsDocumentImpl(SchemaType sType) {
	    super(sType);
	}

	/**
	 * Get the notifications.
	 * 
	 * @return notifications
	 */
	public NotificationsType getNotifications() {
		synchronized (monitor())
        {
            check_orphaned();
            NotificationsType target = null;
            target = (NotificationsType)get_store().find_element_user(NOTIFICATIONS_QNAME, 0);
            // null when the document has no 'notifications' root yet.
            return (target == null) ? null : target;
        }
	}

	 /**
	  * Sets the value of 'notifications'.
	  * @param notifications
	  */
	public void setNotifications(noNamespace.NotificationsType notifications) {
		synchronized (monitor())
        {
            check_orphaned();
            NotificationsType target = null;
            target = (NotificationsType)get_store().find_element_user(NOTIFICATIONS_QNAME, 0);
            // Reuses an existing root, so setNotifications never creates a second 'notifications'
            // element.
            if (target == null)
            {
                target = (NotificationsType)get_store().add_element_user(NOTIFICATIONS_QNAME);
            }
            target.set(notifications);
        }
	}

	 /**
	  * Adds a new notifications.
	  * @return NotificationsType the new notifications element
	  */
	public NotificationsType addNewNotifications() {
		synchronized (monitor())
        {
            check_orphaned();
            NotificationsType target = null;
            // Appends a new 'notifications' element even when one exists; getNotifications keeps
            // returning the first.
            target = (NotificationsType)get_store().add_element_user(NOTIFICATIONS_QNAME);
            return target;
        }
	}
}
