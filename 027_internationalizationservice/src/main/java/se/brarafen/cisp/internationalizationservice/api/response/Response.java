/*
 * Base reply that every operation returns, carrying a status, an optional message and an optional
 * composite fault. The setters are private, so a Response cannot change after construction.
 */
package se.brarafen.cisp.internationalizationservice.api.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "Response")
public class Response implements Serializable {

  @XmlElement(required = true)
  private ResponseStatus status;

  @XmlElement
  private String statusMsg = null;

  @XmlElement
  private CompositeFault compositeFault = null;

  /**
   * For SUCCESS, the message and fault arguments are ignored and stay null. Any other status
   * stores the fault as given, and replaces a null or empty message with a default. For example,
   * (INVALID_INPUT, "", null) gives the default message and no fault.
   */
  public Response(ResponseStatus status, String statusMsg, CompositeFault compositeFault) {
    setStatus(status);
    if (!ResponseStatus.SUCCESS.equals(status)) {
      if ((statusMsg == null) || (statusMsg.length() == 0)) {
        setStatusMsg("Fuctional error");
      } else {
        setStatusMsg(statusMsg);
      }
      setCompositeFault(compositeFault);
    }
  }

  public Response(ResponseStatus status, String statusMsg) {
    this(status, statusMsg, null);
  }

  public Response(ResponseStatus status) {
    this(status, null, null);
  }

  /**
   * Re-runs the rule above on the source's values and shares the same CompositeFault object rather
   * than copying it.
   */
  public Response(Response response) {
    this(
        response.getStatus(),
        response.getStatusMsg(),
        response.getCompositeFault()
    );
  }

  /**
   * The only way to get SUCCESS with an empty message rather than null; it also gives XML binding
   * a no-argument constructor.
   */
  public Response() {
    setStatus(ResponseStatus.SUCCESS);
    setStatusMsg("");
  }

  public ResponseStatus getStatus() {
    return status;
  }

  public String getStatusMsg() {
    return statusMsg;
  }

  public CompositeFault getCompositeFault() {
    return compositeFault;
  }

  private void setStatus(ResponseStatus status) {
    this.status = status;
  }

  private void setStatusMsg(String statusMsg) {
    this.statusMsg = statusMsg;
  }

  private void setCompositeFault(CompositeFault compositeFault) {
    this.compositeFault = compositeFault;
  }

}
