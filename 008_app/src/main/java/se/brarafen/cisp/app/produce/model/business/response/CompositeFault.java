package se.brarafen.cisp.app.produce.model.business.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Model composed of a list of Faults.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class CompositeFault implements Serializable
{
    /**
     * Constructor
     */
    public CompositeFault()
    {
    }

    /**
     * Add a fault to the composite model.
     *
     * @param item the Fault to add.
     */
    public void add(final Fault item)
    {
        // Null faults are dropped, so this method never adds a null to the list.
        if (item != null)
        {
            this.faults.add(item);
        }
    }

    /**
     * Add a list of Faults to the composite model.
     *
     * @param items a list of Faults to add.
     */
    public void addAll(final List<Fault> items)
    {
        // A null or empty list leaves the faults unchanged.
        if (items != null && items.size() > 0)
        {
            this.faults.addAll(items);
        }
    }

    /**
     * Get Fault list.
     * @return a List with Faults.
     */
    public List<Fault> getFaults()
    {
        // Returns the live list, so changes made through it are seen by isEmpty and by XML output.
        return faults;
    }

    /**
     * Mark whether CompositeFault contains any faults or not.
     * @return true if faults is empty, otherwise false.
     */
    public boolean isEmpty()
    {
        return faults.size() == 0;
    }

    /**
     * List composed of a Fault list.
     */
    @XmlElement(required = true)
    private List<Fault> faults = new ArrayList<Fault>();
}
