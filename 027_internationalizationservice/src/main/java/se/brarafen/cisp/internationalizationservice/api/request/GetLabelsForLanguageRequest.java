/*
 * Request for getLabelsForLanguage: it adds no fields to RequestBase and is marked for bean
 * validation.
 */
package se.brarafen.cisp.internationalizationservice.api.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.FIELD)
@ValidationBean
public class GetLabelsForLanguageRequest extends RequestBase {

}
