/*
 * Carries one authority record (numeric id, name, a timestamp and a user stamp) as a JAXB-bound,
 * Java-serializable value object. Because the access type is NONE, only the four fields marked
 * @XmlElement reach the XML. They are read and written directly rather than through the accessors,
 * so each element takes its field's name.
 */
package se.brarafen.cisp.directlinkusermanagement.api;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class AuthorityData implements Serializable {

    /**
     * Keep this at 1L: changing it makes previously serialized instances fail to deserialize with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @XmlElement
    private long authorityId;
    @XmlElement
    private String authorityName;
    @XmlElement
    private Date timeStamp;
    @XmlElement
    private String userStamp;

    /**
     * JAXB needs this no-argument constructor to create instances while unmarshalling.
     */
    public AuthorityData() {

    }

    public AuthorityData(long authorityId, String authorityName, Date timeStamp, String userStamp) {
        this.authorityId = authorityId;
        this.authorityName = authorityName;
        this.timeStamp = timeStamp;
        this.userStamp = userStamp;
    }

    public long getAuthorityId() {
        return authorityId;
    }

    public void setAuthorityId(long authorityId) {
        this.authorityId = authorityId;
    }

    public String getAuthorityName() {
        return authorityName;
    }

    public void setAuthorityName(String authorityName) {
        this.authorityName = authorityName;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getUserStamp() {
        return userStamp;
    }

    public void setUserStamp(String userStamp) {
        this.userStamp = userStamp;
    }

}
