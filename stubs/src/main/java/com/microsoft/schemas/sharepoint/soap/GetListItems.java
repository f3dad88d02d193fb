/*
 * Stand-in for a generated client class of the SharePoint Lists web service (Lists.asmx, moss.wsdl,
 * outside this program): the request of GetListItems.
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
 * JAXB fills and writes the seven child elements straight from the fields, in propOrder sequence.
 * query, viewFields and queryOptions are mixed-content wrappers. Their getContent creates the list
 * on its first call and returns that same live list, so callers add text and DOM elements to it
 * rather than setting it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "listName", "viewName", "query", "viewFields", "rowLimit", "queryOptions", "webID" })
@XmlRootElement(name = "GetListItems")
public class GetListItems {

    @XmlElement(name = "listName")
    protected String listName;

    @XmlElement(name = "viewName")
    protected String viewName;

    @XmlElement(name = "query")
    protected GetListItems.Query query;

    @XmlElement(name = "viewFields")
    protected GetListItems.ViewFields viewFields;

    @XmlElement(name = "rowLimit")
    protected String rowLimit;

    @XmlElement(name = "queryOptions")
    protected GetListItems.QueryOptions queryOptions;

    @XmlElement(name = "webID")
    protected String webID;

    public String getListName() {
        return listName;
    }

    public void setListName(String value) {
        this.listName = value;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String value) {
        this.viewName = value;
    }

    public GetListItems.Query getQuery() {
        return query;
    }

    public void setQuery(GetListItems.Query value) {
        this.query = value;
    }

    public GetListItems.ViewFields getViewFields() {
        return viewFields;
    }

    public void setViewFields(GetListItems.ViewFields value) {
        this.viewFields = value;
    }

    public String getRowLimit() {
        return rowLimit;
    }

    public void setRowLimit(String value) {
        this.rowLimit = value;
    }

    public GetListItems.QueryOptions getQueryOptions() {
        return queryOptions;
    }

    public void setQueryOptions(GetListItems.QueryOptions value) {
        this.queryOptions = value;
    }

    public String getWebID() {
        return webID;
    }

    public void setWebID(String value) {
        this.webID = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "content" })
    public static class Query {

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

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "content" })
    public static class ViewFields {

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

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "content" })
    public static class QueryOptions {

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
