/* Stand-in for a generated SAP global data type (see package-info): how to reach a person. */
package se.brarafen.gdt.i_postenglobal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DT_Communication", propOrder = { "firstName", "lastName", "feedback", "email", "street", "postalCode", "city", "telephone" })
public class DTCommunication {

    @XmlElement(name = "FirstName")
    protected String firstName;
    @XmlElement(name = "LastName")
    protected String lastName;
    @XmlElement(name = "Feedback")
    protected String feedback;
    @XmlElement(name = "Email")
    protected String email;
    @XmlElement(name = "Street")
    protected String street;
    @XmlElement(name = "PostalCode")
    protected String postalCode;
    @XmlElement(name = "City")
    protected String city;
    @XmlElement(name = "Telephone")
    protected String telephone;

    public String getFirstName() { return firstName; }
    public void setFirstName(String value) { this.firstName = value; }
    public String getLastName() { return lastName; }
    public void setLastName(String value) { this.lastName = value; }
    public String getFeedback() { return feedback; }
    public void setFeedback(String value) { this.feedback = value; }
    public String getEmail() { return email; }
    public void setEmail(String value) { this.email = value; }
    public String getStreet() { return street; }
    public void setStreet(String value) { this.street = value; }
    public String getPostalCode() { return postalCode; }
    public void setPostalCode(String value) { this.postalCode = value; }
    public String getCity() { return city; }
    public void setCity(String value) { this.city = value; }
    public String getTelephone() { return telephone; }
    public void setTelephone(String value) { this.telephone = value; }
}
