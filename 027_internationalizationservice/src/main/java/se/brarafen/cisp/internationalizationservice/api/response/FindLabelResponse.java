/*
 * Reply to findLabel: the Response status fields plus at most one label, bound field by field. The
 * copy constructor builds error replies, which have no label.
 */
package se.brarafen.cisp.internationalizationservice.api.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.internationalizationservice.domain.entity.I18NLabel;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindLabelResponse")
public class FindLabelResponse extends Response {

  @XmlElement
  private I18NLabel label;

  public FindLabelResponse() {

  }

  public FindLabelResponse(Response response) {
    super(response);
  }

  public void setLabel(I18NLabel label) {
    this.label = label;
  }

  public I18NLabel getLabel() {
    return label;
  }

}
