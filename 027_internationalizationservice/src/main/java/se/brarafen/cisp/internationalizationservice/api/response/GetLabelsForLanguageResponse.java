/*
 * Reply to getLabelsForLanguage: the Response status fields plus a list of labels, bound field by
 * field.
 */
package se.brarafen.cisp.internationalizationservice.api.response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.internationalizationservice.domain.entity.I18NLabel;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetLabelsForLanguageResponse")
public class GetLabelsForLanguageResponse extends Response {

  /**
   * Starts empty, so addLabel works without calling setLabels first. Calling setLabels(null) would
   * make a later addLabel throw NullPointerException.
   */
  @XmlElement
  private List<I18NLabel> labels = new ArrayList<I18NLabel>();

  public GetLabelsForLanguageResponse() {

  }

  public GetLabelsForLanguageResponse(Response response) {
    super(response);
  }

  public void addLabel(I18NLabel label) {
    labels.add(label);
  }

  public void setLabels(List<I18NLabel> labels) {
    this.labels = labels;
  }

  public List<I18NLabel> getLabels() {
    return labels;
  }

}
