/*
 * Stand-in for a generated client class of the identity (IdWS) web service (outside this program),
 * written by hand in the wsimport style: the persons with an authority, by key.
 */
package se.brarafen.iamtim.identityservice.model.ws;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class GetAuthorityPersonListReturn extends Response {
    protected AuthorityPersonList authorityPersonList;

    public AuthorityPersonList getAuthorityPersonList() {
        return authorityPersonList;
    }

    public void setAuthorityPersonList(AuthorityPersonList value) {
        this.authorityPersonList = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class AuthorityPersonList {
        protected List<Entry> entry = new ArrayList<Entry>();

        public List<Entry> getEntry() {
            return entry;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        public static class Entry {
            protected String key;
            protected String value;

            public String getKey() {
                return key;
            }

            public void setKey(String value) {
                this.key = value;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
