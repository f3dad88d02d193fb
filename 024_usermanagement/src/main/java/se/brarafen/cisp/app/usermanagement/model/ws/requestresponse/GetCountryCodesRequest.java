package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.StringUtils;

/**
 * Request used when you want to get the country codes for a language specified in the "language" attribute (for example
 * "sv").
 * 
 */
@XmlAccessorType(XmlAccessType.NONE)
public class GetCountryCodesRequest implements Serializable {

    private static final long serialVersionUID = -1292604572066204908L;

    /**
     * JAXB fills this annotated field directly when reading XML, so values from XML skip the
     * trimming in the setter.
     */
    @XmlElement(required = true)
    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        // Null becomes "", and " sv " is stored as "sv".
        this.language = StringUtils.trimToEmpty(language);
    }
}
