/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "requestContext", propOrder = { "consumerId", "channelId", "locale" })
public class RequestContext implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String consumerId;
    protected String channelId;
    protected String locale;

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String value) {
        this.consumerId = value;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String value) {
        this.channelId = value;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String value) {
        this.locale = value;
    }
}
