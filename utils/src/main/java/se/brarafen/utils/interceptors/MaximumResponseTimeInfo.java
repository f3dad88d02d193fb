/*
 * JAXB- and serialization-friendly snapshot of one maximum response time, copied from a
 * MaxResponseTimeInfo, with milliseconds converted to seconds and the class name attached.
 */
package se.brarafen.utils.interceptors;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Report of a maximum response time, in seconds.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class MaximumResponseTimeInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement
    private Double maxResponseTime;
    @XmlElement
    private Date timeMaxResponseTime;
    @XmlElement
    private String method;
    @XmlElement(name = "class")
    private String clas;

    public MaximumResponseTimeInfo() {
        // For JAXB
    }

    public MaximumResponseTimeInfo(MaxResponseTimeInfo info, String clas) {
        // Dividing by 1000.0 forces floating point, so 1234 ms becomes 1.234 rather than 1; before
        // any call this is 0.0, with null time and method.
        this.maxResponseTime = info.getMaxResponseTime() / 1000.0;
        this.timeMaxResponseTime = info.getTimeMaxResponseTime();
        this.method = info.getMethod();
        this.clas = clas;
    }

    public Double getMaxResponseTime() {
        return maxResponseTime;
    }

    public Date getTimeMaxResponseTime() {
        return timeMaxResponseTime;
    }

    public String getMethod() {
        return method;
    }

    public String getClas() {
        return clas;
    }
}
