/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "faultBase", propOrder = { "code", "message", "paramValues" })
public class FaultBase implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String code;
    protected String message;
    protected ParamValues paramValues;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public ParamValues getParamValues() {
        return paramValues;
    }

    public void setParamValues(ParamValues value) {
        this.paramValues = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "paramValue" })
    public static class ParamValues implements Serializable {

        private static final long serialVersionUID = 1L;

        protected List<ParamValue> paramValue;

        public List<ParamValue> getParamValue() {
            if (paramValue == null) {
                paramValue = new ArrayList<ParamValue>();
            }
            return this.paramValue;
        }
    }
}
