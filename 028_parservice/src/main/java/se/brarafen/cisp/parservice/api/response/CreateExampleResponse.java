/*
 * Response holding a single example identifier. Its schema type is published as ExampleResponse
 * rather than under the class name, and JAXB binds the field directly.
 */
package se.brarafen.cisp.parservice.api.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExampleResponse")
public class CreateExampleResponse extends Response {
    
    @XmlElement
    private String exampleId;
    
    public void setExampleId(String exampleId) {
        this.exampleId = exampleId;
    }
    
    public String getExampleId() {
        return exampleId;
    }
}
