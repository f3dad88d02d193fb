/*
 * Stand-in for a generated client class of the identity (IdWS) web service (outside this program),
 * written by hand in the wsimport style: the result codes of a call and the id the service gave the request.
 */
package se.brarafen.iamtim.identityservice.model.ws;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class Response {
    protected List<CodeMessage> codeMessages = new ArrayList<CodeMessage>();
    protected long requestId;

    public List<CodeMessage> getCodeMessages() {
        return codeMessages;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long value) {
        this.requestId = value;
    }
}
