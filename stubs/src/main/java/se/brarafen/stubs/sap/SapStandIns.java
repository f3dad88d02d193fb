/*
 * Shared parts of the stand-in servers of SAP PI's services (outside this program): the
 * adapter's header fields, the tables the stand-ins ship with, and SAP logs.
 */
package se.brarafen.stubs.sap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import com.sap.xi.basis.global.Log;
import com.sap.xi.basis.global.LogItem;

final class SapStandIns {

    private SapStandIns() {
    }

    /** An HTTP header of the call (SAP PI's XHeaderName1..3), any case of its name, or null. */
    @SuppressWarnings("unchecked")
    static String header(WebServiceContext context, String name) {
        Map<String, List<String>> headers = (Map<String, List<String>>) context.getMessageContext().get(MessageContext.HTTP_REQUEST_HEADERS);
        if (headers != null) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if (name.equalsIgnoreCase(header.getKey()) && header.getValue() != null && !header.getValue().isEmpty()) {
                    return header.getValue().get(0);
                }
            }
        }
        return null;
    }

    /** The rows of a ';'-separated table on the class path; '#' lines are comments. */
    static List<String[]> table(String resource) {
        List<String[]> rows = new ArrayList<String[]>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(SapStandIns.class.getResourceAsStream(resource), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    String[] columns = line.split(";", -1);
                    for (int i = 0; i < columns.length; i++) {
                        columns[i] = columns[i].trim();
                    }
                    rows.add(columns);
                }
            }
        } catch (IOException | NullPointerException exc) {
            throw new IllegalStateException("Cannot read the table " + resource, exc);
        }
        return rows;
    }

    /** A log with one item, or a log with no item (severity 1) when typeID is null. */
    static Log log(int severity, String typeID, String note) {
        Log log = new Log();
        log.setMaximumLogItemSeverityCode(String.valueOf(severity));
        if (typeID != null) {
            LogItem item = new LogItem();
            item.setSeverityCode(String.valueOf(severity));
            item.setTypeID(typeID);
            item.setNote(note);
            log.getItem().add(item);
        }
        return log;
    }
}
