/*
 * Stand-in server for the SharePoint Lists web service (Lists.asmx, outside this program). It holds
 * the list items of sharepoint-lists.xml in memory: GetListItems answers the rows of a list that
 * match a CAML <Eq> on one field and lie in the folder of the query options, up to the row limit;
 * UpdateListItems carries out each <Method Cmd="Update"> of a batch on the item with its ID.
 */
package se.brarafen.stubs.sharepoint;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.jws.WebService;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

import com.microsoft.schemas.sharepoint.soap.GetListItems;
import com.microsoft.schemas.sharepoint.soap.GetListItemsResponse;
import com.microsoft.schemas.sharepoint.soap.ListsSoap;
import com.microsoft.schemas.sharepoint.soap.UpdateListItems;
import com.microsoft.schemas.sharepoint.soap.UpdateListItemsResponse;

@Stateless(name = "ListsStandIn")
@WebService(serviceName = "Lists", portName = "ListsSoap", targetNamespace = "http://schemas.microsoft.com/sharepoint/soap/",
        endpointInterface = "com.microsoft.schemas.sharepoint.soap.ListsSoap")
public class ListsStandIn implements ListsSoap {

    private static final Logger log = Logger.getLogger(ListsStandIn.class);

    private static final String ROWSET = "#RowsetSchema";

    private static Document lists;

    /** The value of a field (without ows_) of the list item with the ID, or null. */
    public static synchronized String field(String listName, String id, String fieldName) {
        for (Element row : rows(listName)) {
            if (id.equals(row.getAttribute("ows_ID"))) {
                return row.getAttribute("ows_" + fieldName);
            }
        }
        return null;
    }

    @Override
    public synchronized GetListItemsResponse.GetListItemsResult getListItems(String listName, String viewName, GetListItems.Query query,
            GetListItems.ViewFields viewFields, String rowLimit, GetListItems.QueryOptions queryOptions, String webID) {
        // Only the first Eq found anywhere in the query is applied, so And, Or and other CAML
        // operators are ignored here, unlike SharePoint, which evaluates the whole Where clause.
        Element eq = query == null ? null : first(query.getContent(), "Eq");
        Element folder = queryOptions == null ? null : first(queryOptions.getContent(), "Folder");
        String field = eq == null ? null : ((Element) eq.getElementsByTagName("FieldRef").item(0)).getAttribute("Name");
        String value = eq == null ? null : eq.getElementsByTagName("Value").item(0).getTextContent();
        // An empty or missing rowLimit throws NumberFormatException here, whereas SharePoint then
        // falls back on the view's row limit.
        int limit = Integer.parseInt(rowLimit);
        try {
            Document answer = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element listitems = answer.createElementNS("http://schemas.microsoft.com/sharepoint/soap/", "listitems");
            listitems.setAttribute("xmlns:rs", "urn:schemas-microsoft-com:rowset");
            listitems.setAttribute("xmlns:z", ROWSET);
            Element data = answer.createElementNS("urn:schemas-microsoft-com:rowset", "rs:data");
            listitems.appendChild(data);
            int count = 0;
            for (Element row : rows(listName)) {
                if (count < limit && (field == null || value.equals(row.getAttribute("ows_" + field)))
                        && (folder == null || folder.getTextContent().trim().equals(row.getAttribute("folder")))) {
                    Element zrow = answer.createElementNS(ROWSET, "z:row");
                    NamedNodeMap attributes = row.getAttributes();
                    for (int i = 0; i < attributes.getLength(); i++) {
                        // viewName and viewFields are ignored and every ows_ attribute is copied,
                        // whereas SharePoint returns only the fields of the view or of viewFields.
                        if (attributes.item(i).getNodeName().startsWith("ows_")) {
                            zrow.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
                        }
                    }
                    data.appendChild(zrow);
                    count++;
                }
            }
            data.setAttribute("ItemCount", String.valueOf(count));
            log.info("SharePoint list " + listName + ": " + count + " items for " + field + "=" + value);
            GetListItemsResponse.GetListItemsResult result = new GetListItemsResponse.GetListItemsResult();
            result.getContent().add(listitems);
            return result;
        } catch (Exception exc) {
            throw new IllegalStateException("Cannot answer the list items.", exc);
        }
    }

    @Override
    public synchronized UpdateListItemsResponse.UpdateListItemsResult updateListItems(String listName, UpdateListItems.Updates updates) {
        Element batch = first(updates.getContent(), "Batch");
        try {
            Document answer = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element results = answer.createElementNS("http://schemas.microsoft.com/sharepoint/soap/", "Results");
            NodeList methods = batch.getElementsByTagName("Method");
            for (int m = 0; m < methods.getLength(); m++) {
                Element method = (Element) methods.item(m);
                NodeList fields = method.getElementsByTagName("Field");
                Element row = null;
                for (int f = 0; f < fields.getLength(); f++) {
                    Element field = (Element) fields.item(f);
                    if ("ID".equals(field.getAttribute("Name"))) {
                        for (Element candidate : rows(listName)) {
                            if (field.getTextContent().equals(candidate.getAttribute("ows_ID"))) {
                                row = candidate;
                            }
                        }
                    }
                }
                String errorCode = "0x00000000";
                // Only Cmd Update is carried out; New and Delete, which SharePoint supports, fail
                // here with the same code as an item not found.
                if (!"Update".equals(method.getAttribute("Cmd")) || row == null) {
                    errorCode = "0x81020016";
                } else {
                    for (int f = 0; f < fields.getLength(); f++) {
                        Element field = (Element) fields.item(f);
                        row.setAttribute("ows_" + field.getAttribute("Name"), field.getTextContent());
                    }
                }
                Element result = answer.createElementNS("http://schemas.microsoft.com/sharepoint/soap/", "Result");
                result.setAttribute("ID", method.getAttribute("ID") + "," + method.getAttribute("Cmd"));
                Element code = answer.createElementNS("http://schemas.microsoft.com/sharepoint/soap/", "ErrorCode");
                code.setTextContent(errorCode);
                result.appendChild(code);
                results.appendChild(result);
                log.info("SharePoint list " + listName + ": " + method.getAttribute("Cmd") + " of item " + method.getAttribute("ID") + " gives " + errorCode);
            }
            UpdateListItemsResponse.UpdateListItemsResult answerResult = new UpdateListItemsResponse.UpdateListItemsResult();
            answerResult.getContent().add(results);
            return answerResult;
        } catch (Exception exc) {
            throw new IllegalStateException("Cannot update the list items.", exc);
        }
    }

    private static List<Element> rows(String listName) {
        if (lists == null) {
            try {
                lists = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(ListsStandIn.class.getResourceAsStream("/sharepoint-lists.xml"));
            } catch (Exception exc) {
                throw new IllegalStateException("Cannot read the SharePoint lists.", exc);
            }
        }
        List<Element> rows = new ArrayList<Element>();
        NodeList listElements = lists.getElementsByTagName("list");
        for (int l = 0; l < listElements.getLength(); l++) {
            Element list = (Element) listElements.item(l);
            if (list.getAttribute("name").equals(listName)) {
                NodeList rowElements = list.getElementsByTagName("row");
                for (int r = 0; r < rowElements.getLength(); r++) {
                    rows.add((Element) rowElements.item(r));
                }
            }
        }
        // A list that exists but has no rows is reported as missing here, while SharePoint answers
        // it with ItemCount 0.
        if (rows.isEmpty()) {
            throw new IllegalArgumentException("List does not exist: " + listName);
        }
        return rows;
    }

    private static Element first(List<Object> content, String localName) {
        for (Object node : content) {
            if (node instanceof Element) {
                Element element = (Element) node;
                if (localName.equals(element.getLocalName()) || localName.equals(element.getNodeName())) {
                    return element;
                }
                NodeList found = element.getElementsByTagName(localName);
                if (found.getLength() > 0) {
                    return (Element) found.item(0);
                }
            }
        }
        return null;
    }
}
