package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.StringUtils;

/**
 * Request used when you want to get the language codes for a language specified in the "language" attribute (for
 * example "sv").
 * 
 */
@XmlAccessorType(XmlAccessType.NONE)
public class GetLanguageCodesRequest implements Serializable {

	private static final long serialVersionUID = 4546399882274461577L;

	/**
	 * JAXB writes this field directly, so XML input reaches it untrimmed; only setter calls trim.
	 */
	@XmlElement(required = true)
	private String language;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		// Null becomes "", so the getter returns null only when the field was never set.
		this.language = StringUtils.trimToEmpty(language);
	}
}
