package se.brarafen.utils.interceptors;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The largest number of bean instances that ran at once, and when that was.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class InstanceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement
    private long nrOfInstances;
    @XmlElement
    private Date time;

    public InstanceInfo() {
        // For JAXB
    }

    public InstanceInfo(long nrOfInstances, Date time) {
        this.nrOfInstances = nrOfInstances;
        this.time = time;
    }

    public long getNrOfInstances() {
        return nrOfInstances;
    }

    public Date getTime() {
        return time;
    }
}
