/*
 * Backs the settlement complex type with three unqualified child elements: a single long "buntID",
 * a single dateTime "timestamp" and a repeating "invoice" of InvoiceType. Each method takes the
 * store's monitor and checks that the object is still attached before it touches the element
 * store. Scalar getters read the first matching child, and setters reuse that child or create it
 * when it is missing. The x-forms exchange XmlLong and XmlDateTime objects in place of plain
 * values. The invoice list is addressed by zero-based position, and the whole-array, indexed,
 * insert, append and remove operations all work on the same ordered set of children.
 */
package se.brarafen.invoicesettlement.klarna.impl;

import java.util.Calendar;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import se.brarafen.invoicesettlement.klarna.InvoiceType;

/**
 * An XML InvoiceSettlementType(@).
 *
 * This is a complex type.
 */
public class InvoiceSettlementTypeImpl extends XmlComplexContentImpl implements se.brarafen.invoicesettlement.klarna.InvoiceSettlementType {
    private static final long serialVersionUID = 1L;
    /**
     * All three QNames use an empty namespace, so only unqualified child elements match.
     */
    private static final QName BUNTID$0 = new QName("", "buntID");
    private static final QName TIMESTAMP$2 = new QName("", "timestamp");
    private static final QName INVOICE$4 = new QName("", "invoice");

    public InvoiceSettlementTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "buntID" element
     */
    public long getBuntID() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(BUNTID$0, 0);
            // A missing buntID reads as 0, which cannot be told apart from a stored 0; xgetBuntID
            // returns null in that case and so separates the two.
            if (target == null) {
                return 0;
            }
            return target.getLongValue();
        }
    }

    /**
     * Gets (as xml) the "buntID" element
     */
    public XmlLong xgetBuntID() {
        synchronized (monitor()) {
            check_orphaned();
            XmlLong target = null;
            target = (XmlLong) get_store().find_element_user(BUNTID$0, 0);
            return target;
        }
    }

    /**
     * Sets the "buntID" element
     */
    public void setBuntID(long buntID) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(BUNTID$0, 0);
            // Creates the element on the first set; later calls overwrite that first element and
            // do not add a second.
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user(BUNTID$0);
            }
            target.setLongValue(buntID);
        }
    }

    /**
     * Sets (as xml) the "buntID" element
     */
    public void xsetBuntID(XmlLong buntID) {
        synchronized (monitor()) {
            check_orphaned();
            XmlLong target = null;
            target = (XmlLong) get_store().find_element_user(BUNTID$0, 0);
            if (target == null) {
                target = (XmlLong) get_store().add_element_user(BUNTID$0);
            }
            target.set(buntID);
        }
    }

    /**
     * Gets the "timestamp" element
     */
    public Calendar getTimestamp() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(TIMESTAMP$2, 0);
            // Unlike getBuntID, a missing timestamp reads as null, because Calendar is an object
            // type.
            if (target == null) {
                return null;
            }
            return target.getCalendarValue();
        }
    }

    /**
     * Gets (as xml) the "timestamp" element
     */
    public XmlDateTime xgetTimestamp() {
        synchronized (monitor()) {
            check_orphaned();
            XmlDateTime target = null;
            target = (XmlDateTime) get_store().find_element_user(TIMESTAMP$2, 0);
            return target;
        }
    }

    /**
     * Sets the "timestamp" element
     */
    public void setTimestamp(Calendar timestamp) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(TIMESTAMP$2, 0);
            if (target == null) {
                target = (SimpleValue) get_store().add_element_user(TIMESTAMP$2);
            }
            // The Calendar value is written into the element as its dateTime content.
            target.setCalendarValue(timestamp);
        }
    }

    /**
     * Sets (as xml) the "timestamp" element
     */
    public void xsetTimestamp(XmlDateTime timestamp) {
        synchronized (monitor()) {
            check_orphaned();
            XmlDateTime target = null;
            target = (XmlDateTime) get_store().find_element_user(TIMESTAMP$2, 0);
            if (target == null) {
                target = (XmlDateTime) get_store().add_element_user(TIMESTAMP$2);
            }
            target.set(timestamp);
        }
    }

    /**
     * Gets array of all "invoice" elements
     */
    public se.brarafen.invoicesettlement.klarna.InvoiceType[] getInvoiceArray() {
        synchronized (monitor()) {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Collects every invoice child in document order; with no invoices the result is an
            // empty array, never null.
            get_store().find_all_element_users(INVOICE$4, targetList);
            se.brarafen.invoicesettlement.klarna.InvoiceType[] result = new se.brarafen.invoicesettlement.klarna.InvoiceType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets ith "invoice" element
     */
    public se.brarafen.invoicesettlement.klarna.InvoiceType getInvoiceArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            InvoiceType target = null;
            target = (InvoiceType) get_store().find_element_user(INVOICE$4, i);
            // An index past the last invoice finds nothing and throws; with three invoices, i = 3
            // raises IndexOutOfBoundsException.
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Returns number of "invoice" element
     */
    public int sizeOfInvoiceArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(INVOICE$4);
        }
    }

    /**
     * Sets array of all "invoice" element
     */
    public void setInvoiceArray(se.brarafen.invoicesettlement.klarna.InvoiceType[] invoiceArray) {
        synchronized (monitor()) {
            check_orphaned();
            // Replaces the whole invoice list, so that afterwards the invoice children match the
            // given array.
            arraySetterHelper(invoiceArray, INVOICE$4);
        }
    }

    /**
     * Sets ith "invoice" element
     */
    public void setInvoiceArray(int i, se.brarafen.invoicesettlement.klarna.InvoiceType invoice) {
        synchronized (monitor()) {
            check_orphaned();
            InvoiceType target = null;
            target = (InvoiceType) get_store().find_element_user(INVOICE$4, i);
            // Only replaces an existing invoice and never extends the list; use addNewInvoice or
            // insertNewInvoice to grow it.
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            target.set(invoice);
        }
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "invoice" element
     */
    public se.brarafen.invoicesettlement.klarna.InvoiceType insertNewInvoice(int i) {
        synchronized (monitor()) {
            check_orphaned();
            InvoiceType target = null;
            // The new empty invoice goes before the current i-th one and later invoices move up by
            // one; with i = 0 it becomes the first.
            target = (InvoiceType) get_store().insert_element_user(INVOICE$4, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "invoice" element
     */
    public se.brarafen.invoicesettlement.klarna.InvoiceType addNewInvoice() {
        synchronized (monitor()) {
            check_orphaned();
            InvoiceType target = null;
            // Appends after the last invoice, so the new element's index equals the size before
            // the call; with two invoices it becomes index 2.
            target = (InvoiceType) get_store().add_element_user(INVOICE$4);
            return target;
        }
    }

    /**
     * Removes the ith "invoice" element
     */
    public void removeInvoice(int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Removing shifts later invoices down: after index 0 is removed from three invoices,
            // the former index 1 is now 0.
            get_store().remove_element(INVOICE$4, i);
        }
    }
}
