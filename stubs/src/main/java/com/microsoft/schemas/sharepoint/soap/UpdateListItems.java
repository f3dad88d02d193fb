/*
 * Stand-in for a generated client class of the SharePoint Lists web service (Lists.asmx, moss.wsdl,
 * outside this program): the request of UpdateListItems.
 */
package com.microsoft.schemas.sharepoint.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "listName", "updates" })
@XmlRootElement(name = "UpdateListItems")
public class UpdateListItems {

    @XmlElement(name = "listName")
    protected String listName;

    @XmlElement(name = "updates")
    protected UpdateListItems.Updates updates;

    public String getListName() {
        return listName;
    }

    public void setListName(String value) {
        this.listName = value;
    }

    public UpdateListItems.Updates getUpdates() {
        return updates;
    }

    public void setUpdates(UpdateListItems.Updates value) {
        this.updates = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "content" })
    public static class Updates {

        @XmlMixed
        @XmlAnyElement
        protected List<Object> content;

        public List<Object> getContent() {
            if (content == null) {
                content = new ArrayList<Object>();
            }
            return this.content;
        }
    }
}
