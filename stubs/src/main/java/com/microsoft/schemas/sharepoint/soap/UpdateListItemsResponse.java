/*
 * Stand-in for a generated client class of the SharePoint Lists web service (Lists.asmx, moss.wsdl,
 * outside this program): the answer of UpdateListItems.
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
@XmlType(name = "", propOrder = { "updateListItemsResult" })
@XmlRootElement(name = "UpdateListItemsResponse")
public class UpdateListItemsResponse {

    @XmlElement(name = "UpdateListItemsResult")
    protected UpdateListItemsResponse.UpdateListItemsResult updateListItemsResult;

    public UpdateListItemsResponse.UpdateListItemsResult getUpdateListItemsResult() {
        return updateListItemsResult;
    }

    public void setUpdateListItemsResult(UpdateListItemsResponse.UpdateListItemsResult value) {
        this.updateListItemsResult = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "content" })
    public static class UpdateListItemsResult {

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
