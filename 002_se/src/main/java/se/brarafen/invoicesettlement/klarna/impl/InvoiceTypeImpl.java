/*
 * Backs InvoiceType with a single unqualified "invno" child that holds a long. Each accessor takes
 * the store's monitor and checks that the object is still attached. Getters read the first invno
 * child, and setters reuse it or create it when missing, so repeated sets overwrite one element.
 */
package se.brarafen.invoicesettlement.klarna.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML InvoiceType(@).
 *
 * This is a complex type.
 */
public class InvoiceTypeImpl extends XmlComplexContentImpl implements se.brarafen.invoicesettlement.klarna.InvoiceType {
    private static final long serialVersionUID = 1L;
    /**
     * The namespace is empty, so only an unqualified invno child matches.
     */
    private static final QName INVNO$0 = new QName("", "invno");

    public InvoiceTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "invno" element
     */
    public long getInvno() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(INVNO$0, 0);
            // A missing invno element reads as 0, the same as a stored 0; xgetInvno returns null
            // in that case, which tells the two apart.
            if (target == null) {
                return 0;
            }
            return target.getLongValue();
        }
    }

    /**
     * Gets (as xml) the "invno" element
     */
    public XmlLong xgetInvno() {
        synchronized (monitor()) {
            check_orphaned();
            XmlLong target = null;
            target = (XmlLong) get_store().find_element_user(INVNO$0, 0);
            return target;
        }
    }

    /**
     * Sets the "invno" element
     */
    public void setInvno(long invno) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(INVNO$0, 0);
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user(INVNO$0);
            }
            target.setLongValue(invno);
        }
    }

    /**
     * Sets (as xml) the "invno" element
     */
    public void xsetInvno(XmlLong invno) {
        synchronized (monitor()) {
            check_orphaned();
            XmlLong target = null;
            target = (XmlLong) get_store().find_element_user(INVNO$0, 0);
            // Like setInvno, this creates the element only if it is absent, then sets it from the
            // given XmlLong.
            if (target == null) {
                target = (XmlLong) get_store().add_element_user(INVNO$0);
            }
            target.set(invno);
        }
    }
}
