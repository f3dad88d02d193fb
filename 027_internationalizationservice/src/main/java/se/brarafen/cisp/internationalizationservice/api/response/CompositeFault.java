package se.brarafen.cisp.internationalizationservice.api.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Det kan finnas flera fel i indatan, då vill man returnera alla fel, inte bara det första.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class CompositeFault implements Serializable {

  @XmlElement(required = true)
  private List<Fault> faults = new ArrayList<Fault>();

  /**
   * Null faults are dropped, so add never puts null in the list.
   */
  public void add(Fault fault) {
    if (fault != null) {
      faults.add(fault);
    }
  }

  /**
   * A null or empty list is ignored. Other elements are added as given, nulls included.
   */
  public void addAll(List<Fault> faults) {
    if ((faults != null) && (faults.size() > 0)) {
      this.faults.addAll(faults);
    }
  }

  public List<Fault> getFaults() {
    return faults;
  }

  /**
   * True until a non-null fault has been added.
   */
  public boolean isEmpty() {
    return faults.size() == 0;
  }

}
