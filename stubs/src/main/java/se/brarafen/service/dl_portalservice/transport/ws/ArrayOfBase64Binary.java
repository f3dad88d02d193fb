/*
 * Stand-in for a generated type of the Direct Link BMS portal web service (outside this program).
 */
package se.brarafen.service.dl_portalservice.transport.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfBase64Binary")
public class ArrayOfBase64Binary {

    @XmlElement(nillable = true)
    protected List<byte[]> base64Binary;

    public List<byte[]> getBase64Binary() {
        if (base64Binary == null) {
            base64Binary = new ArrayList<byte[]>();
        }
        return this.base64Binary;
    }
}
