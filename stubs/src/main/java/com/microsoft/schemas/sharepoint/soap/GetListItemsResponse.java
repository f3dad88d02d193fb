/*
 * Stand-in for a generated client class of the SharePoint Lists web service (Lists.asmx, moss.wsdl,
 * outside this program): the answer of GetListItems.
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

/**
 * The GetListItemsResult element is unmarshalled as mixed content, with text and unbound elements
 * kept in document order in getContent. getContent creates an empty list on its first call, but
 * the wrapper itself stays null when the element is absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getListItemsResult" })
@XmlRootElement(name = "GetListItemsResponse")
public class GetListItemsResponse {

    @XmlElement(name = "GetListItemsResult")
    protected GetListItemsResponse.GetListItemsResult getListItemsResult;

    public GetListItemsResponse.GetListItemsResult getGetListItemsResult() {
        return getListItemsResult;
    }

    public void setGetListItemsResult(GetListItemsResponse.GetListItemsResult value) {
        this.getListItemsResult = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "content" })
    public static class GetListItemsResult {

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
