/*
 * Carries the user id whose agreement is looked up; JAXB binds only the annotated field, and the
 * bean passes the id as-is to the DAO lookup.
 */
package se.brarafen.cisp.app.enduseragreementservice.model.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class FindEndUserAgreementRequest implements Serializable {

	@XmlElement
	private Long user;

	public FindEndUserAgreementRequest() {}
	
	public void setUser(Long user) {
		this.user = user;
	}

	public Long getUser() {
		return user;
	}
	
}
