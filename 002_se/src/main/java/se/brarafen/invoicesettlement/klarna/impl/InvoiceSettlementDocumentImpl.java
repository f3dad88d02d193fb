/*
 * Wraps a document whose content is a single unqualified InvoiceSettlement element of
 * InvoiceSettlementType, with read, replace and append access to it. Each accessor locks the
 * shared monitor, checks that the object is still attached, and then works on the backing element
 * store. The getter and setter address the first matching child, while addNewInvoiceSettlement
 * appends another.
 */
package se.brarafen.invoicesettlement.klarna.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

import se.brarafen.invoicesettlement.klarna.InvoiceSettlementDocument;
import se.brarafen.invoicesettlement.klarna.InvoiceSettlementType;

/**
 * An XML document.
 * This is a document type whose content is basically single element.
 */
public class InvoiceSettlementDocumentImpl extends XmlComplexContentImpl implements InvoiceSettlementDocument {
    private static final long serialVersionUID = 1L;
    /**
     * The namespace URI is empty, so only an element that carries no namespace matches.
     */
    private static final QName INVOICESETTLEMENT$0 = new QName("", "InvoiceSettlement");

    public InvoiceSettlementDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "InvoiceSettlement" element
     */
    public se.brarafen.invoicesettlement.klarna.InvoiceSettlementType getInvoiceSettlement() {
        // Locking on monitor() orders this access against other operations on the same store;
        // check_orphaned then rejects use of an object that has been detached from its document.
        synchronized (monitor()) {
            check_orphaned();
            InvoiceSettlementType target = null;
            target = (InvoiceSettlementType) get_store().find_element_user(INVOICESETTLEMENT$0, 0);
            // A missing element yields null, not an empty instance, so callers must check before
            // use.
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "InvoiceSettlement" element
     */
    public void setInvoiceSettlement(se.brarafen.invoicesettlement.klarna.InvoiceSettlementType invoiceSettlement) {
        synchronized (monitor()) {
            check_orphaned();
            InvoiceSettlementType target = null;
            target = (InvoiceSettlementType) get_store().find_element_user(INVOICESETTLEMENT$0, 0);
            // Creates the element only when it is missing, so repeated sets overwrite the first
            // element and add no siblings.
            if (target == null) {
                target = (InvoiceSettlementType) get_store().add_element_user(INVOICESETTLEMENT$0);
            }
            target.set(invoiceSettlement);
        }
    }

    /**
     * Appends and returns a new empty "InvoiceSettlement" element
     */
    public se.brarafen.invoicesettlement.klarna.InvoiceSettlementType addNewInvoiceSettlement() {
        synchronized (monitor()) {
            check_orphaned();
            InvoiceSettlementType target = null;
            // Always appends, even when an InvoiceSettlement element already exists; get and set
            // keep working on the first one.
            target = (InvoiceSettlementType) get_store().add_element_user(INVOICESETTLEMENT$0);
            return target;
        }
    }
}
