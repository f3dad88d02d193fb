/*
 * Response wrapper that JAXB marshals from its single annotated field, a list of ExceptionInfo
 * entries.
 */
package se.brarafen.cisp.app.itemnotes.commons.ws.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType( name = "SystemGetExceptionInfoResponse" )
public class SystemGetExceptionInfoResponse implements Serializable {

	public SystemGetExceptionInfoResponse() {}
	
	public SystemGetExceptionInfoResponse(List<ExceptionInfo> exceptionInfoInfos) {
		this.exceptionInfoInfos = exceptionInfoInfos;
	}

	/**
	 * Each entry is written as an element named exceptionInfoInfos, after the field, even though
	 * the getter is getExceptionInfos. With access type NONE, the getter plays no part in the XML.
	 */
	@XmlElement
	private List<ExceptionInfo> exceptionInfoInfos;

	// ----- Getters and Setters ------------------------------------------------------------------
	/**
	 * @return the exceptionInfoInfos
	 */
	public List<ExceptionInfo> getExceptionInfos() {
		return exceptionInfoInfos;
	}
}
