/*
 * Contract for reading and updating SharePoint list items through the Lists SOAP service; the
 * shorter getListItems form sends no query options.
 */
package se.brarafen.cisp.ebrevproduce.sharepoint;

import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

public interface SharePointListService {

    List<NamedNodeMap> getListItems(String listName, String queryXml, String rowLimit) throws SharePointListServiceException;

    List<NamedNodeMap> getListItems(String listName, String queryXml, String queryOptionXml, String rowLimit) throws SharePointListServiceException;

    Element updateListItems(String listname, String caml) throws SharePointListServiceException;

}
